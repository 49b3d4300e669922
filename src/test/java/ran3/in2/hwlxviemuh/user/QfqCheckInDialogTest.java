/*
 * Drives the check-in activity and its red-packet activity through Robolectric against a test
 * server. Each test logs in a new user, loads the home settings, opens the activity, clicks its
 * buttons and checks the texts, the popups and the coins the server records. Choreographer frames
 * are paused in logIn, so animations advance only when frame() or await() runs the main looper.
 * Every activity opened goes through open(), which collects its controller so closeDialogs can
 * destroy it after the test. await polls against a ten-second limit because HTTP answers come back
 * from another thread.
 */
package ran3.in2.hwlxviemuh.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.AdViewsTest;
import server.QfqServer;
import server.TestServer;
import service.core.common.user.UserDataManager;

/**
 * The 7-day check-in dialog and its red packet, started by intent as the host starts them, for a logged-in user
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class QfqCheckInDialogTest {
    /**
     * Started once for the class and shared by every test; the server-error test replaces it with
     * a fresh one after changing a route.
     */
    private static QfqServer server;
    /**
     * Static so it keeps counting across the per-test instances JUnit creates, giving each test a
     * user the server has not seen.
     */
    private static int users;
    private Application app;
    private String openId;
    /**
     * An instance field, so it starts empty for each test because JUnit builds a new instance per
     * test method.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The dialogs end with the test, so none is left observing the shared home settings. */
    @After
    public void closeDialogs() {
        for (ActivityController<?> controller : opened) {
            // The lifecycle steps run in the order the platform uses; destroying a resumed
            // activity directly would skip its pause and stop callbacks.
            controller.pause().stop().destroy();
        }
        // Restores the default that logIn changed, so frames are no longer held for whatever runs
        // next.
        ShadowChoreographer.setPaused(false);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the views exist by the
        // time the test reads them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @Before
    public void logIn() throws Exception {
        ShadowChoreographer.setPaused(true); // the endless pulse and day animation: frames run only in frame()
        app = RuntimeEnvironment.getApplication();
        // Pre-increment: the first test to run logs in as wx_checkin_1, the second as
        // wx_checkin_2, and so on.
        openId = "wx_checkin_" + ++users;
        TestServer.logIn(openId);
    }

    /** Runs the main looper through the next frames (a pending layout holds back the other messages till then). */
    private static void frame() {
        // idleFor moves the looper clock 50 ms forward and runs whatever falls due, about three 16
        // ms frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits, frame by frame, for the condition (HTTP answers arrive from a background thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock deadline, since the reply thread runs in real time and is not moved by the
        // looper clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails the test with this message once the deadline passes while the condition is
            // still false.
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            // Gives the background thread time to deliver its answer before the looper is run
            // again.
            Thread.sleep(20);
            frame();
        }
    }

    /** As the host does: the home settings are loaded, then the dialog is started. */
    private QfqCheckInDialog openCheckIn() throws Exception {
        // A one-element array so the lambda can write to it; if the refresh reports failure it
        // stays false and await times out.
        boolean[] loaded = {false};
        UserDataManager.getInstance().refreshHomeSetting(ok -> loaded[0] = ok, 0);
        await(() -> loaded[0]);
        QfqCheckInDialog dialog = open(QfqCheckInDialog.class, new Intent(app, QfqCheckInDialog.class));
        // settingModel is filled after the activity starts, so the text checks must wait for it.
        await(() -> dialog.settingModel != null);
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog awaitPopup(Dialog previous) throws Exception {
        // A popup counts only when it differs from the one passed in and is showing, so the
        // doubled-reward popup is not mistaken for the first.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String popupText(Dialog popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }

    /** Plays the reward video to its end: it shows on the next frame, then its 关闭 is clicked. */
    private static void watchVideo(Activity activity) {
        frame();
        AdViewsTest.findText(activity.findViewById(android.R.id.content), "关闭").performClick();
    }

    @Test
    public void checkInShowsTheWeekMarksTodayAndDoublesThroughTheVideo() throws Exception {
        QfqCheckInDialog dialog = openCheckIn();
        // Day amounts come from the loaded settings: day 1 pays 100 and day 6 600, and only day 1
        // is marked claimable for a new user.
        assertEquals("100", text(dialog, R.id.tv_day1_coin));
        assertEquals("600", text(dialog, R.id.tv_day6_coin));
        assertEquals("可领1次", text(dialog, R.id.tv_day1_state));
        assertEquals("第2天", text(dialog, R.id.tv_day2_state));
        LottieAnimationView today = dialog.findViewById(R.id.lv_day1);
        // The Lottie composition loads asynchronously; the visibility check follows once it is
        // set.
        await(() -> today.getComposition() != null);
        assertEquals(View.VISIBLE, today.getVisibility());

        TextView normal = dialog.findViewById(R.id.btn_normal);
        assertEquals("普通签到(100金币)", normal.getText().toString());
        normal.performClick();
        // null as the previous popup means the first showing popup is accepted.
        Dialog popup = awaitPopup(null);
        assertEquals("+100金币", popupText(popup, R.id.qfq_reward_coin_tv));
        assertEquals("100≈0.01元", popupText(popup, R.id.qfq_reward_sub_title_tv));
        // The user is new to the server, so its balance equals the 100 the popup shows.
        assertEquals(100, server.user(openId).coin);

        // The popup button starts the reward video; once it is closed the check-in is doubled,
        // adding 100 more for 200 in all.
        popup.findViewById(R.id.qfq_reward_btn).performClick();
        watchVideo(dialog);
        Dialog doubled = awaitPopup(popup);
        assertEquals("+100金币", popupText(doubled, R.id.qfq_reward_coin_tv));
        assertEquals(200, server.user(openId).coin);
        // The doubled popup offers no further video button.
        assertEquals(View.GONE, doubled.findViewById(R.id.qfq_reward_btn).getVisibility());
        // The check-in activity stays open while the popup shows and finishes only after the
        // popup's close is clicked and a frame runs.
        assertFalse(dialog.isFinishing());
        doubled.findViewById(R.id.qfq_reward_close_tv).performClick();
        frame();
        assertTrue(dialog.isFinishing());

        // Same user reopening the same day: day 1 now reads as claimed.
        QfqCheckInDialog again = openCheckIn();
        assertEquals("已领取", text(again, R.id.tv_day1_state));
        assertEquals("明日再来吧", text(again, R.id.tv_check_in_info));
    }

    /** Started by a host that loaded no home settings (its own sandbox: a new process's store), it loads them. */
    @Test
    @Config(instrumentedPackages = "service.core.common.user")
    public void startedColdItLoadsTheSettingsItself() throws Exception {
        // No refreshHomeSetting before opening: the activity fetches the settings on its own and
        // shows the same day-1 values.
        QfqCheckInDialog dialog = open(QfqCheckInDialog.class, new Intent(app, QfqCheckInDialog.class));
        await(() -> dialog.settingModel != null);
        assertEquals("100", text(dialog, R.id.tv_day1_coin));
        assertEquals("可领1次", text(dialog, R.id.tv_day1_state));
    }

    @Test
    public void aSecondCheckInTheSameDayIsRefusedAsTheServerSays() throws Exception {
        QfqCheckInDialog first = openCheckIn();
        // Both activities load their settings before either checks in, so the second still offers
        // the check-in; its refusal comes from the server's answer.
        QfqCheckInDialog second = openCheckIn();
        first.findViewById(R.id.btn_normal).performClick();
        awaitPopup(null);
        second.findViewById(R.id.btn_normal).performClick();
        await(second::isFinishing);
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
        // Only the first check-in was credited.
        assertEquals(100, server.user(openId).coin);
    }

    @Test
    public void redPacketChecksInAfterTheRewardVideoOnceADay() throws Exception {
        QfqCheckInDialog checkIn = openCheckIn();
        // The red packet button starts QfqCheckInPacketDialog and finishes the check-in activity
        // at once; the intent it started is reused by every packet activity below.
        checkIn.findViewById(R.id.btn_red_packet).performClick();
        assertTrue(checkIn.isFinishing());
        Intent started = shadowOf(checkIn).getNextStartedActivity();
        QfqCheckInPacketDialog packet = open(QfqCheckInPacketDialog.class, started);
        // A new user's streak is at its start, so the packet offers the day-1 amount of 100.
        assertEquals("最高100金币", text(packet, R.id.tv_content));

        // One frame lays out the packet before its open button is clicked.
        frame();
        packet.findViewById(R.id.iv_open).performClick();
        watchVideo(packet);
        Dialog popup = awaitPopup(null);
        assertEquals("+100金币", popupText(popup, R.id.qfq_reward_coin_tv));
        assertEquals(100, server.user(openId).coin);
        assertFalse(packet.isFinishing());
        popup.findViewById(R.id.qfq_reward_close_tv).performClick();
        frame();
        assertTrue(packet.isFinishing());

        // Same intent and same user: after the video the server refuses a second check-in that
        // day, the activity finishes and the coins stay at 100.
        QfqCheckInPacketDialog again = open(QfqCheckInPacketDialog.class, started);
        frame();
        again.findViewById(R.id.iv_open).performClick();
        watchVideo(again);
        await(again::isFinishing);
        assertEquals("今天已经签到过了，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertEquals(100, server.user(openId).coin);

        // A streak past the week's seven entries offers the plain amount.
        UserDataManager.getInstance().getHomeSettingLiveData().getValue().setCheckinKeepDays(8);
        assertEquals("最高1元", text(open(QfqCheckInPacketDialog.class, started), R.id.tv_content));
    }

    @Test
    public void aServerErrorEndsTheCheckInWithTheFailureText() throws Exception {
        QfqCheckInDialog dialog = openCheckIn();
        // The route throws for this test only; the finally block restarts the server, so later
        // tests get the default routes and stopServer stops the running instance.
        server.route("Home/Checkin", r -> {
            throw new IllegalStateException("database down");
        });
        try {
            dialog.findViewById(R.id.btn_normal).performClick();
            await(dialog::isFinishing);
            assertEquals("签到失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
            server = TestServer.start();
        }
    }
}
