/*
 * A horizontal scroller that, unless blockIntercept is set, claims every touch gesture from both
 * its children and its parent. After each layout change it jumps back to a starting x offset.
 */
package ran9.opqo7.hewin.tool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import ran9.opqo7.hewin.R;

public class QfqHorizontalScrollView extends HorizontalScrollView {

    public int scrollOriginX;
    public boolean blockIntercept;

    public QfqHorizontalScrollView(Context context) {
        super(context);
        scrollOriginX = 0;
    }

    public QfqHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollOriginX = 0;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QfqHorizontalScrollView);
        // Only this constructor reads the origin_x attribute; the other two leave scrollOriginX at
        // 0 unless a caller sets the field.
        scrollOriginX = (int) typedArray.getDimension(R.styleable.QfqHorizontalScrollView_origin_x, 0);
        typedArray.recycle();
    }

    public QfqHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollOriginX = 0;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children receive events without this view intercepting them.
        // Returning true routes the gesture to this view and stops ancestors from intercepting it.
        if (blockIntercept) {
            return false;
        } else {
            if (getParent() != null)
                getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            scrollTo(scrollOriginX, 0);
        }
    }

}
