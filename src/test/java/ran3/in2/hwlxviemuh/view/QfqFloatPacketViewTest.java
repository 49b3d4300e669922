/*
 * Places QfqFloatPacketView in a plain AppCompatActivity, logs a user in on the test server and
 * waits for the view to turn visible after loadConfig. The tests drive the paused looper clock in
 * 16 ms steps to see the packet drift. They tap it to start QfqFloatPackageDialog, play and close
 * the reward video, and check the coin popup, the server balance and how the float view returns or
 * hides. A third test checks that two QfqFloatLayout classes keep bouncing inside a given
 * rectangle.
 */
package ran3.in2.hwlxviemuh.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ran3.in2.hwlxviemuh.ad.AdViewsTest.findText;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import business.core.base.user.UserState;
import ran3.in2.hwlxviemuh.R;
import server.FloatPacketRoutes;
import server.QfqServer;
import server.TestServer;

/**
 * The floating red packet as a host places it: a logged-in user with withdraw options and videos left sees it drift;
 * tapping it opens the packet dialog, whose open button plays the reward video and claims the coins.
 */
@RunWith(RobolectricTestRunner.class)
public class QfqFloatPacketViewTest {
    /**
     * Shared by all tests, which use the same user, so coin checks compare against a balance read
     * just before.
     */
    private static QfqServer server;
    private AppCompatActivity host;
    private QfqFloatPacketView view;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void placeTheViewForALoggedInUser() throws Exception {
        TestServer.logIn("wx_float");
        // Frames (the drift never ends) come only as the clock is advanced, so idling the looper ends.
        ShadowChoreographer.setPaused(true);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(host);
        view = new QfqFloatPacketView(host);
        root.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        host.setContentView(root);
        view.bindLifecycle(host.getLifecycle());
        // The view turns visible only after the configuration answer arrives from the server,
        // hence the await.
        view.loadConfig();
        await(() -> view.getVisibility() == View.VISIBLE);
    }

    /** Runs the clock frame by frame, so animations advance. */
    public static void idleFor(long ms) {
        // Steps of 16 ms, about one frame at 60 Hz, so each paused Choreographer frame runs in
        // turn; idleFor(1000) takes 63 steps, t = 0 to 992.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Waits with the clock running: layout frames wait for it, and replies queue behind them. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 passes: about ten seconds of sleeping and eight seconds of looper clock.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idleFor(16);
        }
        // Asserted after the loop, so a condition that never turns true fails instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }

    private QfqFloatPackageDialog tapThePacket() {
        view.floatLayout.performClick();
        // Tapping hides the floating layout while the dialog is up.
        assertEquals(View.GONE, view.floatLayout.getVisibility());
        // Robolectric records the started activity instead of launching it, so the test builds the
        // dialog from the recorded intent.
        return Robolectric.buildActivity(QfqFloatPackageDialog.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void openingThePacketGrantsCoinsThenPlaysTheCloseAnimation() throws Exception {
        // After a first frame the x position is sampled; a further second of frames must move it
        // by more than half a pixel.
        idleFor(100);
        float x = view.floatLayout.getX();
        idleFor(1000);
        assertNotEquals(x, view.floatLayout.getX(), 0.5f);

        QfqFloatPackageDialog dialog = tapThePacket();
        // Read before opening, since the shared user may already hold coins from another test.
        int coins = server.users.get("wx_float").coin;
        dialog.findViewById(R.id.iv_open).performClick();
        idleFor(100);
        findText(dialog.getWindow().getDecorView(), "关闭").performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The server adds exactly AWARD_COIN to the balance.
        assertEquals(coins + FloatPacketRoutes.AWARD_COIN, server.users.get("wx_float").coin);

        Dialog coinAd = ShadowDialog.getLatestDialog();
        idleFor(100);
        assertNotNull(findText(coinAd.getWindow().getDecorView(), "+200金币"));
        assertTrue(findText(coinAd.getWindow().getDecorView(), "广告 home_envelope_feed").isShown());
        coinAd.findViewById(R.id.qfq_reward_close_tv).performClick();
        await(dialog::isFinishing);
        // Closing the coin popup finishes the dialog, and the view then starts its close
        // animation.
        await(() -> view.animationView.isAnimating());

        // A second later the animation's drawable is cleared and the floating layout shows again.
        idleFor(1000);
        assertNull(view.animationView.getDrawable());
        await(() -> view.floatLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void closingTheDialogReloadsThePacketAndLoggingOutHidesIt() throws Exception {
        QfqFloatPackageDialog dialog = tapThePacket();
        // The close button starts invisible; the test lets two seconds pass before clicking it.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_close).getVisibility());
        idleFor(2000);
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(dialog.isFinishing());
        await(() -> view.floatLayout.getVisibility() == View.VISIBLE);
        // Closing without opening leaves the animation view with no composition.
        assertNull(view.animationView.getComposition());

        // With no user, loadConfig hides the whole view, not only the floating layout.
        UserState.getInstance().setUser(null);
        view.loadConfig();
        await(() -> view.getVisibility() == View.GONE);
    }

    /** Both float layouts, in a range away from the origin: they start, bounce and keep drifting inside it. */
    @Test
    public void floatLayoutsDriftInsideARangeAwayFromTheOrigin() {
        // Left 200, top 150, right 320, bottom 470; for a 50×50 view, x can reach 320 − 50 = 270
        // and y 470 − 50 = 420.
        Rect range = new Rect(200, 150, 320, 470);
        QfqFloatLayout layout = new QfqFloatLayout(host);
        ran.ppjvfs.ikrtppaclkjnr.view.QfqFloatLayout twin = new ran.ppjvfs.ikrtppaclkjnr.view.QfqFloatLayout(host);
        FrameLayout root = new FrameLayout(host);
        root.addView(layout, new FrameLayout.LayoutParams(50, 50));
        root.addView(twin, new FrameLayout.LayoutParams(50, 50));
        host.setContentView(root);
        // One frame lays the views out at their 50×50 size before the range is set.
        idleFor(16);
        layout.setMovingRange(range);
        twin.setMovingRange(range);
        View[] views = {layout, twin};
        for (int i = 0; i < 20; i++) {
            layout.setRandomPosition();
            twin.setRandomPosition();
            for (View v : views) {
                // Random positions never put a view's far edge past the range: x stays at or below
                // 270 and y at or below 420.
                assertTrue(v.getX() <= 270 && v.getY() <= 420);
            }
        }
        layout.startMoving(true);
        twin.startMoving(true);
        // minX starts at the highest and maxX at the lowest x allowed, so the first sample
        // replaces both.
        float[] minX = {270, 270};
        float[] maxX = {200, 200};
        for (int t = 0; t < 30000; t += 16) {
            idleFor(16);
            for (int i = 0; i < 2; i++) {
                float x = views[i].getX();
                float y = views[i].getY();
                // x must stay within 200 to 270; y is allowed 20 px beyond 150 to 420 on each
                // side.
                assertTrue(x + "," + y, x >= 200 && x <= 270 && y >= 130 && y <= 440);
                // Only the last ten of the thirty simulated seconds are sampled, so the check
                // covers drift after many bounces.
                if (t > 20000) {
                    minX[i] = Math.min(minX[i], x);
                    maxX[i] = Math.max(maxX[i], x);
                }
            }
        }
        // Each layout must still span more than 50 of the 70 px of x range late in the run.
        assertTrue(maxX[0] - minX[0] > 50 && maxX[1] - minX[1] > 50);
    }
}
