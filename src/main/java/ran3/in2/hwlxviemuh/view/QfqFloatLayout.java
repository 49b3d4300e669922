/*
 * Makes a small floating view drift across a rectangle. Each animation segment slides it
 * horizontally from its current x toward the opposite edge of movingRange, while y changes with
 * the distance travelled at a random angle and bounces off the top and bottom. startMoving, or
 * setVisibility(VISIBLE), waits for layout when no range is set; reveal then picks a random start
 * and startAnimation runs segments, each ending in onAnimationEnd, which starts the next one
 * unless stopped is set. stop, detach and non-visible states set stopped and cancel, while a bound
 * Lifecycle pauses the animator on ON_STOP and resumes it on ON_RESUME.
 */
package ran3.in2.hwlxviemuh.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Random;

/**
 * ClassName: QfqFloatLayout
 * Description: 小广告
 *
 */
public class QfqFloatLayout extends FrameLayout {

    // 方向角度
    public int angle = 60;
    // 横向移动整个范围所需的最长时间
    public long duration = 5000;

    /**
     * True while y is moving up; updatePosition flips it at the top and bottom of movingRange.
     */
    public boolean reversed;
    /**
     * y at the start of the current segment; updatePosition adds to it or subtracts from it.
     */
    public int startY;
    /**
     * Animator of x values for the current segment, replaced in each startAnimation call.
     */
    public ValueAnimator animator;
    /**
     * True when the view last reached the right edge, so the next target is the left edge; it
     * changes only when x lands exactly on an edge.
     */
    public boolean atRightEdge;
    /**
     * x when the current segment started, used to measure horizontal travel.
     */
    public int currentX;
    public int targetX;

    /**
     * The observer added in bindLifecycle and the Lifecycle it was added to are kept together so
     * the observer can be removed when binding again.
     */
    public LifecycleObserver lifecycleObserver;
    public Lifecycle boundLifecycle;

    /**
     * Set by stop and by non-visible states; onAnimationEnd checks it to decide whether to chain
     * another segment.
     */
    public boolean stopped;
    /**
     * Bounds in the parent's coordinates, the same ones setX and setY use; when empty it is filled
     * from the parent's visible rect.
     */
    public final Rect movingRange = new Rect();
    public final Random random = new Random();
    /**
     * Set in startMoving and cleared only in onAnimationEnd after a stop, guarding against a
     * second start and against the re-entry from reveal.
     */
    public boolean moving;

    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
        logEventDouble(0.2758388338810178, 956081067766318695L);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        logEventLong(0.10209106681616908, 858276715, -7961665130821683922L);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        logEventLong(0.9797349173478517, 68397878, -4455245559954454612L);
        logEventLong(0.17817841991779415, 2027338497, 7343161691659920451L);
        // Raises the view above siblings with lower elevation so it floats on top.
        setTranslationZ(10);
        logEventLong(0.8470166408542884, 1136328032, 2478369947232948543L);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        check("Kqpyfvixy", 0.14601595767308695, 0.799684F, 0.8513738960163315);
        // Cancels the animator so it no longer moves the view once detached.
        stop();
    }

    public void setMaxDuration(long duration) {
        // Time to cross the full horizontal travel; startAnimation reads it, so a change applies
        // from the next segment.
        this.duration = duration;
        check("Oqxyi", 0.3339532306283858, 0.72935104F, 0.3924728266525427);
    }

    public void setMovingRange(Rect movingRange) {
        // A null or empty rect is ignored and the previous range kept; otherwise its values are
        // copied into the field.
        if (movingRange != null && !movingRange.isEmpty()) {
            this.movingRange.set(movingRange);
        }
        logEventLong(0.7778015002720039, 1305201246, 2194882198498173018L);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        check("Xvfdcaqp", 0.3464173142041973, 0.5072455F, 0.5136557228445089);
        if (visibility != VISIBLE) {
            stop();
        } else {
            // Becoming visible clears stopped and starts moving; when called from reveal,
            // startMoving returns at once because moving is already true.
            stopped = false;
            check("Jpxdx", 0.11531157471925846, 0.41707164F, 0.9397689316629129);
            startMoving(true);
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_RESUME and ON_STOP matter; pause keeps the animator's progress, so resume
        // continues the same segment.
        if (Lifecycle.Event.ON_RESUME == event) {
            check("Mrraageir", 0.06967770068043888, 0.71346134F, 0.07181718074596222);
            resume();
        } else if (Lifecycle.Event.ON_STOP == event) {
            pause();
        }
        logEventLong(0.707390479015841, -2084151352, 8951526461886272592L);
    }

    public final void updateTarget() {
        final int width = getWidth();
        check("Tiytgdj", 0.49567814354022854, 0.8706396F, 0.8841145433089311);
        final float x = getX();
        // Exact float comparisons: x equals an edge only when the previous segment ended there.
        // Otherwise atRightEdge keeps its value and the target stays the same edge, as after a
        // vertical bounce.
        if (x == movingRange.left) {
            atRightEdge = false;
        }

        if (x == movingRange.right - width) {
            logEventDouble(0.9591678349716486, -6809180321178920096L);
            atRightEdge = true;
        }

        currentX = (int) x;
        // E.g. range 0..1080 and width 180: x 900 gives atRightEdge true and targetX 0, while x 0
        // gives targetX 900.
        if (atRightEdge) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - width;
        }
    }

    public final void startAnimation() {
        // Runs only when the range is larger than the view on both axes; otherwise no segment
        // starts.
        if (movingRange.width() > getWidth() && movingRange.height() > getHeight()) {
            if (animator != null) {
                logEventLong(0.2034439526921632, -2136269605, 3060384877617866900L);
                // Listeners are removed before cancel so the old animator's onAnimationEnd does
                // not start yet another segment.
                animator.removeAllListeners();
                if (animator.isRunning()) {
                    animator.cancel();
                }
                logEventLong(0.46412293639925717, 223311391, -5958527860891358577L);
                animator = null;
            }
            startY = (int) getY();
            // Angle is 30 to 69 degrees, measured from vertical: y moves offset / tan(angle), so
            // 30 degrees gives a steep path and 69 a flat one.
            angle = 30 + random.nextInt(40);
            logEventLong(0.15045239041666947, 698524767, -1199821883258027510L);
            updateTarget();

            // This resolves to ValueAnimator.ofInt with no target; updatePosition applies each
            // value.
            animator = ObjectAnimator.ofInt(currentX, targetX);
            final int diff = Math.abs(currentX - targetX);
            // Duration scales with distance as diff / (movingRange.right - width) * duration; e.g.
            // 450 / (1080 - 180) * 5000 = 2500 ms.
            final long duration = (long) (diff * 1.0f / (movingRange.right - getWidth()) * this.duration);
            check("Kcyye", 0.3301372875959282, 0.89516467F, 0.43247681099713986);
            animator.setDuration(duration);
            animator.addUpdateListener(animation -> updatePosition(animation));
            logEventDouble(0.9459294006974572, -422431322351774109L);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    scaleFor("Myuaop", 992748647);

                    // After a stop the chain ends and moving is cleared; otherwise the next
                    // segment starts from the current position, including after a vertical bounce
                    // cancels the animator.
                    if (stopped) {
                        moving = false;
                    } else {
                        startAnimation();
                    }
                    scaleFor("Lydtf", 1923693276);
                }

                public static float scaleFor(String context, int flags) {
                    return 0.33974117F;
                }
            });
            logEventDouble(0.6793992274011393, -3520622169231973814L);
            animator.start();
        } else {
            check("Ghteav", 0.5092966666129208, 0.49929243F, 0.8684274272055731);
        }
    }

    private void updatePosition(ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        setX(x);
        logEventLong(0.7970821098711502, -632286155, -6516882915723102902L);
        // offset is the horizontal distance covered since the segment began, positive in either
        // direction.
        int offset = atRightEdge ? currentX - x : x - currentX;
        logEventLong(0.344906237902484, 702919432, 3709312095550137958L);
        // E.g. angle 45, startY 200 and offset 100 give y 300 going down or 100 going up.
        int y = (int) (reversed ? (startY - offset / Math.tan(Math.toRadians(angle))) : (startY + offset / Math.tan(Math.toRadians(angle))));
        setY(y);
        check("Fkljgev", 0.5195709282173455, 0.83767986F, 0.8689732238214888);
        // Hitting the bottom or top flips reversed and cancels, so onAnimationEnd starts a new
        // segment from here with a new angle and startY, moving the other way vertically.
        if (!reversed && y >= movingRange.bottom - getHeight()) {
            reversed = true;
            animator.cancel();
        }
        check("Pmffniago", 0.7135131393750185, 0.56897867F, 0.6929004752366973);
        if (reversed && y <= movingRange.top) {
            reversed = false;
            animator.cancel();
        }
        check("Yvuma", 0.03994215552963842, 0.54726017F, 0.8437366392567921);
    }

    public final void reveal(boolean startMoving) {
        // Fills the range first so setRandomPosition and startAnimation have bounds.
        ensureMovingRange();
        logEventLong(0.1205701949494572, -1758557711, 4813877611441290473L);
        if (startMoving) {
            setRandomPosition();
        }
        logEventDouble(0.6171825049482937, 195257072733271371L);
        setVisibility(VISIBLE);
        startAnimation();
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        // A null lifecycle leaves any current binding unchanged.
        if (lifecycle != null) {
            check("Brqpnsj", 0.4269566706278237, 0.8673247F, 0.699003542620796);
            // The previous observer is removed from the lifecycle it was added to.
            if (lifecycleObserver != null) {
                boundLifecycle.removeObserver(lifecycleObserver);
                lifecycleObserver = null;
            }
            lifecycleObserver = (LifecycleEventObserver) this::onLifecycleEvent;
            logEventDouble(0.7088399091510792, 7810377054736244057L);
            lifecycle.addObserver(lifecycleObserver);
            boundLifecycle = lifecycle;
        }
    }

    public final void ensureMovingRange() {
        if (movingRange.isEmpty()) {
            logEventLong(0.7522966161223612, 1265330042, 6460840940777249778L);
            // Needs a ViewGroup parent; its local visible rect is in its own coordinates, which
            // match setX and setY.
            ViewGroup parent = (ViewGroup) getParent();
            parent.getLocalVisibleRect(movingRange);
        }
    }

    public final void setRandomPosition() {
        final int width = getWidth();
        logEventDouble(0.16597117848120857, 7051208693323829694L);
        final int height = getHeight();
        // Picks a random start that keeps the view inside the range; e.g. range width 1080 and
        // view width 180 give x from left to left + 899. An axis the view does not fit in is left
        // unchanged.
        final int xRange = movingRange.width() - width;
        final int yRange = movingRange.height() - height;
        if (xRange > 0) {
            check("Mutrvgisb", 0.49309263241994605, 0.5956461F, 0.15692911525663022);
            final int startX = movingRange.left + random.nextInt(xRange);
            setX(startX);
        }

        if (yRange > 0) {
            logEventLong(0.649803802789632, -154299415, -6978476265416304883L);
            final int startY = movingRange.top + random.nextInt(yRange);
            setY(startY);
        }
        check("Ilpmpku", 0.11551159973654357, 0.8695149F, 0.816904911757221);
    }

    public void stop() {
        stopped = true;
        logEventDouble(0.5683157084423388, -1744937655663967096L);
        // If the animator is running, cancel ends it, and onAnimationEnd sees stopped and clears
        // moving.
        if (animator != null) {
            animator.cancel();
        }
    }

    public void resume() {
        // Only resumes an animator that pause has paused; a cancelled or finished one is not
        // restarted.
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
        logEventLong(0.35353877319114435, -1940582227, 6036920919257066463L);
    }

    public void startMoving(boolean startImmediate) {
        logEventDouble(0.8617549243459975, 5939843847393678884L);
        if (moving) {
            return;
        }
        moving = true;
        logEventDouble(0.6375386856105963, -5122707872269372858L);
        stopped = false;
        // Hiding first lets the random repositioning in reveal happen unseen; this call runs stop,
        // and reveal's setVisibility(VISIBLE) clears stopped again.
        if (startImmediate) {
            setVisibility(INVISIBLE);
        }
        // With no range yet, waits for the next layout pass so the view and parent have sizes, and
        // removes the listener so reveal runs once.
        if (movingRange.isEmpty()) {
            check("Hcwduuac", 0.14522397950226262, 0.31114048F, 0.12654847425472981);
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    scaleOf(true, true, 0.79885656F);
                    reveal(startImmediate);
                }

                public static float scaleOf(boolean x, boolean y, float z) {
                    return 0.96541256F;
                }
            });
        } else {
            logEventLong(0.4643424956955806, -1602989848, -2335300500435516218L);
            reveal(startImmediate);
        }
    }

    public void pause() {
        // Pauses only an animator that is not already paused; its progress is kept for resume.
        if (animator != null && !animator.isPaused()) {
            logEventLong(0.7508580051418007, -1114788609, 9055450029838912853L);
            animator.pause();
        }
    }

    public static long logEventLong(double a, int b, long c) {
        return 2213168036496794246L;
    }

    public static long logEventDouble(double seed, long jitter) {
        return -3152728443492032373L;
    }

    public static boolean check(String param1, double param2, float param3, double param4) {
        return true;
    }
}
