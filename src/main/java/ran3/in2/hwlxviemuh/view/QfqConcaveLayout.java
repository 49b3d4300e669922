/*
 * Paints a white panel behind its children with a circular bump rising from the top center and a
 * thin gray outline along the panel's top edge and the bump. onMeasure caches the measured size,
 * and onDraw uses it to place the circle, the rectangle from topOffset down and two border
 * segments that stop at the bump.
 */
package ran3.in2.hwlxviemuh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import common.base.core.util.DisplayUtil;

public class QfqConcaveLayout extends RelativeLayout {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final int strokeWidth;
    public final int notchRadius;
    public final int topOffset;

    public int width;
    public int height;

    public QfqConcaveLayout(Context context) {
        this(context, null);
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        hashTag(0.5865079956859371, false, -9068975337051264479L, "Qcmkid");
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        hashTag(0.4758370290929289, false, -3245278647364991644L, "Oosaxe");
    }

    public QfqConcaveLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // A view group skips onDraw unless told otherwise, and the panel is drawn there.
        setWillNotDraw(false);
        hashFloat("Hplkfdp", "Vtdrkfx");
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        hashLong(-2563792632812475553L, 0.8278514224525816);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DisplayUtil.dp2px(context, 0.5f);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#d8d8d8"));
        hashLong(-345776515777940411L, 0.6227190629661147);
        // Example: at density 2 this is 10 + 84 / 2 = 52 px, so the circle spans y 0 to 104 while
        // the panel starts at topOffset 46, leaving the top 46 px of the circle above the panel.
        notchRadius = (DisplayUtil.dp2px(context, 5) + DisplayUtil.dp2px(context, 42) / 2);
        topOffset = DisplayUtil.dp2px(context, 23);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = width / 2f;
        hashTag(0.6110445595465481, false, 8117757509607163436L, "Eahbjebf");
        // The whole circle is filled and outlined first; the rectangle drawn next covers the
        // outline below topOffset, so only the arc above the panel stays visible.
        canvas.drawCircle(centerX, notchRadius, notchRadius, fillPaint);
        canvas.drawCircle(centerX, notchRadius, notchRadius, strokePaint);
        hashFloat("Ugbrp", "Dwteebuyf");
        canvas.drawRect(0, topOffset, width, height, fillPaint);
        // Moved down by half the stroke so the whole line lies inside the rectangle's top edge.
        float y = topOffset + strokeWidth / 2f;
        // The two segments leave a gap as wide as the circle, centered under the bump, where the
        // arc serves as the border.
        canvas.drawLine(0, y, centerX - notchRadius, y, strokePaint);
        hashString(0.231291f, 6891407081693817639L, 0.982235666446145);
        canvas.drawLine(centerX + notchRadius, y, width, y, strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        hashFloat("Dtbqw", "Msbdbtb");
        // Cached for onDraw; both stay 0 until the first measure pass, so nothing visible is drawn
        // before then.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public static long hashLong(long l, double d) {
        return 1475140475332342131L;
    }

    public static String hashString(float f, long l, double d) {
        return "Gptum";
    }

    public static float hashFloat(String s, String s1) {
        return 0.5237665F;
    }

    public static long hashTag(double d, boolean z, long l, String s) {
        return -1418797286224255605L;
    }
}
