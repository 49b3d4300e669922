/*
 * Moves the layout inside a rectangle in zigzag legs. Each leg runs horizontally from the current
 * x to the opposite edge of movingRange, while y changes by the horizontal distance divided by
 * tan(angle): downward until the bottom limit, upward until the top. startMoving can hide the view
 * first and waits for one global layout when no range is set. showAndMove then fills the range
 * from the parent, places the view at random and calls runMoveAnimation, which restarts itself
 * from onAnimationEnd until released is set. A bound Lifecycle pauses the animator on ON_STOP and
 * resumes it on ON_RESUME.
 */
package ran.ppjvfs.ikrtppaclkjnr.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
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

public class QfqFloatLayout extends FrameLayout {
    // start and target location
    public int startX;
    /**
     * startY is read from getY() at the start of every leg, and onMoveUpdate measures vertical
     * offsets from it.
     */
    public int startY;
    public int targetX;
    /**
     * When true the leg targets movingRange.left; when false it targets movingRange.right minus
     * the view width. Only updateStartAndTarget changes it.
     */
    public boolean movingRight;

    /**
     * Stays empty until setMovingRange or ensureMovingRange fills it, and while it is empty
     * startMoving waits for a layout pass.
     */
    public final Rect movingRange = new Rect();
    public final Random random = new Random();

    // 一次移动的最大时长
    public long maxDuration = 5 * 1000L;

    // 移动角度
    public int angle = 60;

    public ValueAnimator moveAnimator;
    /**
     * Selects the vertical direction: false moves y down and true moves it up. onMoveUpdate flips
     * it when a limit is crossed.
     */
    public boolean reachedBottom;

    // 是否正在移动
    public boolean isMoving;

    // 是否停止移动
    public boolean released;

    public LifecycleObserver lifecycleObserver;
    public Lifecycle boundLifecycle;

    public QfqFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Raises the view's z so it draws above siblings with a lower z.
        setTranslationZ(10);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 页面销毁的时候，释放掉，不做动画，不再需要
        releaseMoving();
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    /**
     * 设置移动范围
     */
    public void setMovingRange(Rect rect) {
        // Null or empty rectangles are ignored, so a range that is already set is kept.
        if (rect == null || rect.isEmpty()) {
            return;
        }

        movingRange.set(rect);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // Any non-visible state cancels the animator. VISIBLE clears released and calls
        // startMoving(true), which returns at once while a move is under way.
        if (visibility != View.VISIBLE) {
            releaseMoving();
        } else {
            released = false;
            startMoving(true);
        }
    }

    /**
     * 开始移动
     */
    public void startMoving(boolean hideFirst) {
        // Prevents a second chain of animations; isMoving is cleared only in the animator's end
        // callback after released is set.
        if (isMoving) {
            return;
        }

        isMoving = true;
        released = false;

        // The INVISIBLE call re-enters setVisibility, which sets released and cancels any
        // animator. The later VISIBLE call in showAndMove clears released again, and its
        // startMoving call returns because isMoving is already true.
        if (hideFirst) {

            // 隐藏的目的是因为要重设位置，隐藏后，重设置位置，然后再显示
            setVisibility(View.INVISIBLE);
        }

        if (movingRange.isEmpty()) {
            // Before layout the sizes are 0, so the range and position are computed in the first
            // global layout callback. The listener removes itself so it runs once.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showAndMove(hideFirst);
                }
            });
        } else {
            showAndMove(hideFirst);
        }
    }

    /**
     * 继续移动
     * 某些情况下，比如 activity stop 了后，需要停下，再 start 时则调用这个进行移动，而不用再随机位置
     */
    public void resumeMoving() {
        // Only a paused animator is resumed, so the view continues its leg from where it stopped
        // instead of taking a new random spot.
        if (moveAnimator != null && moveAnimator.isPaused()) {
            moveAnimator.resume();
        }
    }

    /**
     * 执行动画移动
     */
    public final void runMoveAnimation() {
        // 移动范围不大于当前 View 时不移动
        if (movingRange.width() <= getWidth() || movingRange.height() <= getHeight()) {
            return;
        }
        // Listeners are removed before cancel so the end callback cannot start another
        // runMoveAnimation from inside this one.
        if (moveAnimator != null) {
            moveAnimator.removeAllListeners();

            if (moveAnimator.isRunning()) {
                moveAnimator.cancel();
            }

            moveAnimator = null;
        }

        startY = (int) getY();

        // 30 - 69 随机角度
        angle = random.nextInt(40) + 30;

        updateStartAndTarget();

        moveAnimator = ObjectAnimator.ofInt(startX, targetX);

        // Duration scales with this leg's share of the widest leg. With movingRange.right 1080,
        // width 180 and distance 450, 450 / 900 * 5000 gives 2500 ms.
        final int distance = Math.abs(startX - targetX);

        // 计算可移动的最大距离以及占比，以便计算动画总时长
        final long totalDistance = (long) (distance * 1.0F / (movingRange.right - getWidth()) * maxDuration);

        moveAnimator.setDuration(totalDistance);

        moveAnimator.addUpdateListener(animation -> onMoveUpdate(animation));

        // Cancel also ends the animator, so this runs both at a horizontal edge and when
        // onMoveUpdate stops a leg at the top or bottom. Unless released, a new leg starts from
        // the current position with a new angle.
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (released) {
                    isMoving = false;
                } else {
                    runMoveAnimation();
                }
            }
        });

        moveAnimator.start();
    }

    private void onMoveUpdate(ValueAnimator animation) {
        int cx = (int) animation.getAnimatedValue();
        setX(cx);

        // deltaX is the distance covered so far toward targetX in the current direction.
        final int deltaX = movingRight ? (startX - cx) : (cx - startX);

        // Example: angle 45 gives tan 1, so 100 px sideways moves y by 100 px; angle 60 gives tan
        // about 1.73, so about 57 px.
        int cy = (int) (reachedBottom
                ? startY - deltaX / Math.tan(Math.toRadians(angle))
                : startY + deltaX / Math.tan(Math.toRadians(angle)));

        setY(cy);

        // Going down, the leg stops once y reaches movingRange.bottom minus the height; going up,
        // once y reaches movingRange.top. Each flip of reachedBottom is followed by cancel, whose
        // end callback begins the next leg.
        if (!reachedBottom && cy >= movingRange.bottom - getHeight()) {
            reachedBottom = true;

            // 到底部了，停止动画
            moveAnimator.cancel();
        }

        if (reachedBottom && cy <= movingRange.top) {
            reachedBottom = false;

            // 到顶部了，停止动画
            moveAnimator.cancel();
        }
    }

    /**
     * Uses the parent's visible area in the parent's own coordinates, and the cast assumes the
     * parent is a ViewGroup. The range is filled only when empty, so a range from setMovingRange
     * wins.
     */
    public final void ensureMovingRange() {
        if (movingRange.isEmpty()) {
            ((ViewGroup) getParent()).getLocalVisibleRect(movingRange);
        }
    }

    /**
     * 设置随机位置
     */
    public final void setRandomPosition() {
        int width = getWidth();
        int height = getHeight();

        // 可允许出现的水平范围
        final int horizontalSpace = movingRange.width();

        // 可允许出现的垂直范围，需要减去自身高度
        final int verticalSpace = movingRange.height() - height;

        // nextInt needs a positive bound, so an axis with no spare room keeps its current
        // position. Example: a range width of 1080 and a view width of 180 give x from left to
        // left + 899.
        if (horizontalSpace - width > 0) {
            int cx = movingRange.left + random.nextInt(horizontalSpace - width);
            setX(cx);
        }

        if (verticalSpace > 0) {
            int cy = movingRange.top + random.nextInt(verticalSpace);
            setY(cy);
        }
    }

    public final void updateStartAndTarget() {
        int width = getWidth();

        float x = getX();

        // Direction flips only when x sits exactly on an edge, where a finished leg leaves it.
        // After a top or bottom stop mid-row, the previous direction is kept.
        if (x == movingRange.left) {
            movingRight = false;
        }

        if (x == movingRange.right - width) {
            movingRight = true;
        }

        startX = (int) x;

        if (movingRight) {
            targetX = movingRange.left;
        } else {
            targetX = movingRange.right - width;
        }
    }

    /**
     * 绑定生命周期，用于控制生命周期，比如当后台时，则暂停移动
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        // A null lifecycle is ignored. The old observer is removed from the lifecycle it was
        // added to.
        if (lifecycle != null) {

            // 移除旧的 observer
            if (lifecycleObserver != null) {
                boundLifecycle.removeObserver(lifecycleObserver);

                lifecycleObserver = null;
            }

            // The lambda is cast to LifecycleEventObserver so every event reaches
            // onLifecycleEvent; only ON_RESUME and ON_STOP act.
            lifecycleObserver = (LifecycleEventObserver) (source, event) -> onLifecycleEvent(source, event);

            lifecycle.addObserver(lifecycleObserver);
            boundLifecycle = lifecycle;
        }
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            resumeMoving();
        } else if (Lifecycle.Event.ON_STOP == event) {
            pauseMoving();
        }
    }

    /**
     * setRandomPosition reads the view size too, so this also needs layout done. Without hideFirst
     * the view keeps its current spot.
     */
    public final void showAndMove(boolean hideFirst) {
        // 初始化移动范围，这一步需要在绘制结束后调用
        ensureMovingRange();

        if (hideFirst) {
            setRandomPosition();
        }

        setVisibility(View.VISIBLE);
        runMoveAnimation();
    }

    /**
     * 暂停移动
     */
    public void pauseMoving() {
        // Pausing keeps the animator and its listeners, so resumeMoving continues the same leg.
        if (moveAnimator != null && !moveAnimator.isPaused()) {
            moveAnimator.pause();
        }
    }

    /**
     * 释放移动
     * 注意，调用了该方法，需要重新调用 startMoving 才能开始
     */
    public void releaseMoving() {
        // Set before cancel so the end callback sees it and clears isMoving instead of starting a
        // new leg.
        released = true;

        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
    }
}
