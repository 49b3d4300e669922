/*
 * Opens the ad dialog activities with Robolectric and checks what they show and when they finish.
 * QfqCsjAdDialogActivity reads its ad code from extras, and the two pull-video dialogs read a
 * model parsed from MODEL and close after its time. PopWindowActivity is a minimal subclass of the
 * base pop window that records which callbacks ran. Tests that need server configuration start
 * their own test server and stop it in a finally block.
 */
package ran9.opqo7.hewin.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import adsdk.core.base.ad.util.AdConfigStore;
import lib.core.common.base.helper.NotificationCenter;
import ran3.in2.hwlxviemuh.ad.AdViewsTest;
import ran9.opqo7.hewin.R;
import ran9.opqo7.hewin.tool.activity.base.QfqBasePopAdWindowActivity;
import ran9.opqo7.hewin.tool.activity.dialog.QfqCsjAdDialogActivity;
import ran9.opqo7.hewin.tool.activity.dialog.QfqVideoDialog1Activity;
import ran9.opqo7.hewin.tool.activity.dialog.QfqVideoDialog2Activity;
import ran9.opqo7.hewin.tool.model.QfqAdInfo;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;
import ran9.opqo7.hewin.tool.model.deliver.QfqPullVideoDialog2Model;
import ran9.opqo7.hewin.tool.model.deliver.QfqPullVideoDialogModel;
import server.QfqServer;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

    /** The shortest pop window: its ad fills the screen, and it closes on the finish notification. */
    public static class PopWindowActivity extends QfqBasePopAdWindowActivity {
        /**
         * The view the ad is shown in; tests search it for the ad's text.
         */
        RelativeLayout container;
        /**
         * ready and released only record that onAdReady and releaseResources were called, for the
         * assertions.
         */
        boolean ready;
        boolean released;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            container = new RelativeLayout(this);
            setContentView(container);
            // The finish notification the tests post is named with this id appended.
            popWindowId = "pop1";
            adSlot = new QfqAdSlot.Builder().adCode("home_pop").build();
            // The ad id comes from the adId extra; without it getStringExtra returns null.
            adInfo = new QfqAdInfo(getIntent().getStringExtra("adId"), "csj", 1);
            registerFinishListener();
            showAd(container);
        }

        @Override
        public void onAdFallback() { }

        @Override
        public void releaseResources() {
            released = true;
        }

        @Override
        public void onAdReady() {
            ready = true;
        }

        @Override
        public void prepareAdView() { }
    }

    /**
     * time 2 makes the video dialogs close after about two seconds, and accountDesc supplies the
     * 3000 shown as the total; one test strips it out.
     */
    private static final String MODEL = "{adConfig:{adType:1,adCode:'pull_video',time:2},"
            + "textInfo:{preDesc:'得',number:'100',unit:'金币'},accountInfo:{accountDesc:'3000'}}";

    private static void idle() {
        // idle runs only what is due now and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void csjDialogShowsAdFromExtrasAndFinishesOnDismiss() {
        // The code extra picks the ad, whose text reads 广告 task_dialog.
        Intent intent = new Intent().putExtra("type", 2).putExtra("code", "task_dialog").putExtra("taskId", "t1");
        QfqCsjAdDialogActivity activity = Robolectric.buildActivity(QfqCsjAdDialogActivity.class, intent).setup().get();
        idle();
        View content = activity.findViewById(android.R.id.content);
        assertTrue(AdViewsTest.findText(content, "广告 task_dialog").isShown());
        assertFalse(activity.isFinishing());
        AdViewsTest.findText(content, "关闭").performClick();
        // The click finishes the activity synchronously, with no looper run needed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void csjDialogWithoutCodeFinishesAtOnce() {
        // Without a code extra the activity is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(QfqCsjAdDialogActivity.class).setup().get().isFinishing());
    }

    @Test
    public void videoDialog1ShowsCoinsAndClosesAfterItsTime() throws Exception {
        QfqPullVideoDialogModel model = new QfqPullVideoDialogModel();
        model.jsonToObject(new JSONObject(MODEL));
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // the endless halo rotation must not move the clock
        QfqVideoDialog1Activity activity = Robolectric.buildActivity(QfqVideoDialog1Activity.class,
                new Intent().putExtra("ext_pull_video_dialog_model", model)).setup().get();
        assertEquals("得100金币", ((TextView) activity.findViewById(R.id.qfq_pull_dialog_coin_tv)).getText().toString());
        assertEquals("我的金币 3000", ((TextView) activity.findViewById(R.id.qfq_pull_dialog_total_coin_tv)).getText().toString());
        // With time 2, the dialog is still open at 1.9 s and finishing by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoDialog2ShowsCoinsAndClosesAfterItsTime() throws Exception {
        QfqPullVideoDialog2Model model = new QfqPullVideoDialog2Model();
        model.jsonToObject(new JSONObject(MODEL));
        QfqVideoDialog2Activity activity = Robolectric.buildActivity(QfqVideoDialog2Activity.class,
                new Intent().putExtra("ext_pull_video_dialog_2_model", model)).setup().get();
        assertEquals("得100金币", ((TextView) activity.findViewById(R.id.qfq_pull_dialog2_coin_tv)).getText().toString());
        // Dialog 2 is checked only once, at 2.1 s, past its 2 s time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoDialogWithoutModelFinishesAtOnce() {
        assertTrue(Robolectric.buildActivity(QfqVideoDialog1Activity.class).setup().get().isFinishing());
    }

    @Test
    public void popWindowShowsItsAdAndClosesOnFinishNotification() {
        PopWindowActivity activity = Robolectric.buildActivity(PopWindowActivity.class,
                new Intent().putExtra("adId", "pop_ad_1")).setup().get();
        idle();
        // The ad view's text is 广告 followed by the id from the extra.
        assertEquals("广告 pop_ad_1", AdViewsTest.findText(activity.container, "广告").getText().toString());
        // adShown is a field of the base class, set once the ad is displayed.
        assertTrue(activity.adShown);
        assertTrue(activity.ready);
        // The name is the prefix plus popWindowId, so only a window with id pop1 reacts.
        NotificationCenter.getInstance().post("notification_popwindow_finish" + "pop1", "");
        assertTrue(activity.isFinishing());
    }

    /** A pop window the system closes no longer answers the finish notification. */
    @Test
    public void popWindowDestroyedWithoutCloseStopsListening() {
        // destroy() ends the activity without the close path; the later notification must not
        // reach releaseResources.
        PopWindowActivity activity = Robolectric.buildActivity(PopWindowActivity.class,
                new Intent().putExtra("adId", "pop_ad_1")).setup().destroy().get();
        NotificationCenter.getInstance().post("notification_popwindow_finish" + "pop1", "");
        assertFalse(activity.released);
    }

    @Test
    public void popWindowRetriesWithTheOfficialAdTheServerConfigures() throws Exception {
        QfqServer server = TestServer.start();
        try {
            // Reruns the application's startup against this server; the await waits until the
            // loaded ad config has an official entry for home_pop.
            RuntimeEnvironment.getApplication().onCreate();
            TestServer.await(() -> AdConfigStore.getAdInfo("home_pop", "official", 0) != null);
            PopWindowActivity activity = Robolectric.buildActivity(PopWindowActivity.class,
                    new Intent().putExtra("adId", "pop_ad_1")).setup().get();
            // A second loadAd uses the official ad the config gives for home_pop, and adInfo's
            // channel changes with it.
            activity.loadAd(activity.container);
            idle();
            assertTrue(AdViewsTest.findText(activity.container, "广告 official_pop_1").isShown());
            assertEquals("official", activity.adInfo.getChannel());
        } finally {
            server.stop();
        }
    }

    @Test
    public void videoDialog1ShowsTheLoggedInUsersCoinsWhenThePageGivesNone() throws Exception {
        QfqServer server = TestServer.start();
        try {
            // Set before login, so the balance the dialog shows comes from the server.
            server.user("wx_coins").coin = 4200;
            RuntimeEnvironment.getApplication().onCreate();
            TestServer.logIn("wx_coins");
            QfqPullVideoDialogModel model = new QfqPullVideoDialogModel();
            // Removing accountDesc leaves accountInfo empty, so the dialog shows the logged-in
            // user's 4200 instead.
            model.jsonToObject(new JSONObject(MODEL.replace("accountDesc:'3000'", "")));
            QfqVideoDialog1Activity activity = Robolectric.buildActivity(QfqVideoDialog1Activity.class,
                    new Intent().putExtra("ext_pull_video_dialog_model", model)).setup().get();
            assertEquals("我的金币 4200",
                    ((TextView) activity.findViewById(R.id.qfq_pull_dialog_total_coin_tv)).getText().toString());
        } finally {
            // Stopped in finally, so a failed assertion still shuts the server down.
            server.stop();
        }
    }
}
