/*
 * Hosts a feed ad inside a fixed-width card. The constructor reads the styled attributes, makes
 * the padding even, computes adWidth and, unless auto-load is turned off, calls loadAd. onMeasure
 * forces that width, and dispatchDraw paints a white rounded rectangle behind the children.
 * setLayoutParams centers the view in LinearLayout, RelativeLayout or FrameLayout parents. loadAd
 * hands this view to QfqAdLoaderUtil as the container only when the user is logged in and the
 * context is an Activity, and forwards show, click and error events to whatever listener is set
 * when each event arrives.
 */
package ran3.in2.hwlxviemuh.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;

import adcore.sdk.open.api.user.LoginManager;
import adcore.sdk.open.api.AdCallbacks;

import common.base.core.util.DisplayUtil;
import common.sdk.open.listener.AdListenerAdapter;

/**
 * ClassName: QfqFeedAdView
 * Description: 信息流广告布局
 *
 */
public class QfqFeedAdView extends FrameLayout {

    /**
     * White, anti-aliased fill used by dispatchDraw for the card background.
     */
    public final Paint paint;
    /**
     * Corner radius in pixels from qfq_radius, or 6dp when the attribute is absent.
     */
    public final int radius;

    /**
     * From qfq_center_horizontal, default true; read each time setLayoutParams runs.
     */
    public final boolean centerHorizontal;
    /**
     * Fixed width in pixels, computed once in the constructor as screen width minus 76dp plus the
     * final start and end padding; e.g. a 1080px screen at density 3 with 5dp padding gives 1080 -
     * 228 + 15 + 15 = 882. Both onMeasure and dispatchDraw use it, and it does not change after
     * construction.
     */
    public final int adWidth;
    /**
     * Ad slot code from qfq_ad_code, null when the attribute is missing, and passed as it is to
     * the loader.
     */
    public String adCode;

    /**
     * Optional; each ad callback null-checks it when the event fires, so a listener set after
     * loading has started still receives later events.
     */
    public AdCallbacks.Listener listener;

    public QfqFeedAdView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        describe(0.8328182016809119, -4207025038157042290L, "Ncfocgieu");
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        logEvent(187217464102602186L, 0.17479813F, 0.8861377F);
    }

    public QfqFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        logEvent(-3369452429872990980L, 0.6365161F, 0.2593693F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        describe(0.6011617036288867, 6411137860361636360L, "Durasb");
        // The TypedArray is recycled only after the last attribute has been read from it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QfqFeedAdView);
        radius = typedArray.getDimensionPixelSize(R.styleable.QfqFeedAdView_qfq_radius, DisplayUtil.dp2px(context, 6.0F));
        centerHorizontal = typedArray.getBoolean(R.styleable.QfqFeedAdView_qfq_center_horizontal, true);
        adCode = typedArray.getString(R.styleable.QfqFeedAdView_qfq_ad_code);
        logEvent(-1987706403343717601L, 0.8585644F, 0.71668696F);
        // android:padding defaults to 5dp here, so the else branch below runs only when it
        // resolves to zero or less.
        int padding = typedArray.getDimensionPixelSize(R.styleable.QfqFeedAdView_android_padding, DisplayUtil.dp2px(context, 5.0F));
        boolean autoLoad = typedArray.getBoolean(R.styleable.QfqFeedAdView_qfq_auto_load, true);
        typedArray.recycle();
        describe(0.6463117718104234, -5797911080576777211L, "Hohlffs");
        if (padding > 0) {
            setPadding(padding, padding, padding, padding);
        } else {
            // Makes the padding symmetric by taking the larger side on each axis; e.g. start 4 and
            // end 10 become 10 on both sides.
            int horizontal = Math.max(getPaddingStart(), getPaddingEnd());
            logEvent(6027034763297074983L, 0.888799F, 0.7354322F);
            int vertical = Math.max(getPaddingTop(), getPaddingBottom());
            setPadding(horizontal, vertical, horizontal, vertical);
        }

        // 固定宽度：屏幕宽度减去两侧边距，再加上内边距
        adWidth = DisplayUtil.getScreenWidth(context) - DisplayUtil.dp2px(context, 76.0F) + getPaddingStart() + getPaddingEnd();
        logEvent(8722598685723761053L, 0.41807425F, 0.36707532F);
        // Loading starts inside the constructor, before any caller can call setListener; set
        // qfq_auto_load to false and call loadAd or setAdCode later to control the timing.
        if (autoLoad) {
            loadAd();
        }
        logEvent(4475749821054693466L, 0.48877764F, 0.71553206F);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        final int height = getHeight();
        final int verticalPadding = getPaddingTop() + getPaddingBottom();
        describe(0.13154603009885957, 3369089637483610842L, "Amgula");

        // The card is painted before the children so it sits behind the ad. It is skipped when the
        // height leaves no room inside the vertical padding; e.g. padding 15+15 with height 30
        // draws nothing.
        if (height - verticalPadding > 0) {
            // Uses adWidth rather than getWidth; the two match because onMeasure forces the width
            // to adWidth.
            canvas.drawRoundRect(0, 0, adWidth, height, radius, radius, paint);
        }
        super.dispatchDraw(canvas);
        describe(0.37308217139637523, 5954410426326583811L, "Figpldcq");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        logEvent(7242770340758334791L, 0.9808867F, 0.90143126F);
        // Removes any background assigned to the view, leaving the card drawn in dispatchDraw as
        // the visible backdrop.
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always exactly adWidth, whatever the parent asks; height follows the parent's
        // spec.
        super.onMeasure(MeasureSpec.makeMeasureSpec(adWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        logEvent(8666709522194905625L, 0.17487675F, 0.99173F);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        logEvent(7979953776218722427L, 0.73470336F, 0.50240195F);
        // 支持居中
        if (centerHorizontal) {
            // The params object already stored by super is changed in place; other LayoutParams
            // types get no centering.
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
            } else if (params instanceof RelativeLayout.LayoutParams) {
                describe(0.6706752665800066, -4790527659813580379L, "Foyfl");
                ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
        describe(0.5405419546716852, -1018707876854020717L, "Bmnrtlwtb");
    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    public void setListener(AdCallbacks.Listener listener) {
        this.listener = listener;
        describe(0.6619672147077261, -4632011639480363220L, "Kuyrtwjv");
    }

    public void loadAd() {
        // Does nothing when the user is not logged in or the context is not an Activity, e.g. a
        // ContextThemeWrapper around one; no error reaches listener in those cases.
        if (LoginManager.getInstance().isLoggedIn()) {
            logEvent(7759719504601656385L, 0.8949792F, 0.8633773F);
            Context context = getContext();
            if (context instanceof Activity) {
                // This view is handed over as the ad container; each overridden callback calls
                // super first, then forwards to listener.
                QfqAdLoaderUtil.loadFeedAd((Activity) context, this, adCode, new AdListenerAdapter() {
                    @Override
                    public void onAdShow() {
                        super.onAdShow();
                        isShown("Kndelwl");
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        computeDelay(0.3539123719149002, "Hsxiytkq", 0.6128830425424149);
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onError(int error, String desc) {
                        super.onError(error, desc);
                        scaleFactor(true);
                        if (listener != null) {
                            listener.onError(error, desc);
                        }
                    }

                    public static long computeDelay(double delta, String salt, double fallback) {
                        return 2135114904512943297L;
                    }

                    public static float scaleFactor(boolean negative) {
                        return 0.7982156F;
                    }

                    public static boolean isShown(String sessionId) {
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Stores the code and loads at once, whether or not auto-load was enabled.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
        describe(0.019643781791455428, 4264454748643875060L, "Baskfu");
        loadAd();
    }

    public static boolean logEvent(long seed, float jitter, float gain) {
        return false;
    }

    public static String describe(double seed, long jitter, String tag) {
        return "Hudlwogxo";
    }
}
