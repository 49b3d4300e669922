/*
 * Drives the main screen under Robolectric against a test server where the user wx_main is logged
 * in. Each test launches QfqMainActivity, ends its splash through onLoaded and waits for the home
 * settings before acting. The tests then tap tab titles, call handleWebRoute and onBackPressed,
 * and move the main looper's clock to reach the timed behaviour: the newcomer reward offer and the
 * install reminder. State that outlives a test is reset around each one, so every test starts from
 * the same home data. That state is the server, the float packet switch, the first-reward record,
 * the user's coins and the shared home settings live data.
 */
package ran3.in2.hwlxviemuh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import business.core.base.template.AppSettings;

import ran3.in2.hwlxviemuh.ad.AdViewsTest;
import ran3.in2.hwlxviemuh.app.QfqMainActivity;
import ran3.in2.hwlxviemuh.storage.QfqHomeSettingModel;
import ran3.in2.hwlxviemuh.user.QfqNewcomerRewardDialog;
import ran3.in2.hwlxviemuh.user.VideoRewardTempActivity;
import ran9.opqo7.hewin.tool.activity.QfqWebViewActivity;
import ran9.opqo7.hewin.tool.model.QfqTemplate;
import ran9.opqo7.hewin.tool.model.deliver.QfqDownloadModel;
import server.FloatPacketRoutes;
import server.HomeRoutes;
import server.QfqServer;
import server.TestServer;
import service.core.common.user.UserDataManager;

/**
 * The main screen as a user meets it, logged in against the server stand-in: the home page after the splash,
 * its tabs and web routes, back and exit, the timed newcomer reward and the install reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class QfqBaseMainActivityTest {
    /**
     * Started once for the class and shared by all its tests, so users and routes keep their state
     * between tests; loggedIn resets the parts the tests depend on.
     */
    private static QfqServer server;
    private Application app;
    private QfqMainActivity main;

    /** The floating packet's endless drift would keep the looper from idling: its A/B switch is off here. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        FloatPacketRoutes.showFloatPacket = false;
    }

    @AfterClass
    public static void stopServer() {
        // Put back so that later test classes see the floating packet again.
        FloatPacketRoutes.showFloatPacket = true;
        server.stop();
    }

    @Before
    public void loggedIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.logIn("wx_main");
        // Clears the first-reward record kept on the server side, so a reward taken in one test
        // does not carry into the next.
        HomeRoutes.FIRST_TAKEN.clear();
        ((MutableLiveData<QfqHomeSettingModel>) UserDataManager.getInstance().getHomeSettingLiveData()).setValue(null);
        // Coins start at 0, so the timed reward test can compare the balance with
        // HomeRoutes.FIRST_REWARD exactly.
        server.user("wx_main").coin = 0;
    }

    /** Launches the main screen and ends the splash, as it does when the home may show. */
    private <T extends QfqMainActivity> T showHome(Class<T> type) throws Exception {
        // setup takes the activity through create, start and resume; onLoaded(0) then plays the
        // splash's end with ad platform 0.
        T activity = Robolectric.buildActivity(type).setup().get();
        activity.onLoaded(0);
        // Ending the splash starts the home settings fetch, and the value was reset to null in
        // loggedIn, so a non-null value here is this launch's result.
        TestServer.await(() -> UserDataManager.getInstance().getHomeSettingLiveData().getValue() != null);
        // Drops activities started during launch, so each test's getNextStartedActivity sees only
        // what its own actions start.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text: the click goes to the first view under the finger that takes clicks. */
    private static void click(View root, String text) {
        // findText returns the first TextView, depth first, whose text starts with the given text.
        // The loop climbs its parents to the one with a click listener, the way a tap on a label
        // inside a clickable tab reaches the tab.
        View view = AdViewsTest.findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work posted by the click, such as page switches and started activities, run
        // before the assertions.
        idle();
    }

    @Test
    public void tabsSwitchPagesAndWebRoutesOpenModulesOrPages() throws Exception {
        main = showHome(QfqMainActivity.class);
        View decor = main.getWindow().getDecorView();
        // The template's bottom navigation gives three pages here.
        assertEquals(3, main.pager.getPageSize());

        // Tapping 我的 makes page 2 current: the mine module shows and the home module hides.
        click(decor, "我的");
        assertEquals(2, main.pager.getCurPageIndex());
        assertTrue(main.pager.tabView.findModuleByName("mine").isShowing());
        assertFalse(main.pager.tabView.findModuleByName("home").isShowing());

        // 游戏 is an action tab: the tap opens its URL in QfqWebViewActivity, and the current page
        // stays at 2.
        click(decor, "游戏");
        assertEquals(2, main.pager.getCurPageIndex());
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(QfqWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://test.server.example/web/page?title=游戏", game.getStringExtra("ext_webView_from_url"));

        // handleWebRoute takes a module name. home switches the pager to page 0, and game opens
        // the same web page as the tap did.
        assertTrue(main.handleWebRoute("home"));
        assertEquals(0, main.pager.getCurPageIndex());
        assertTrue(main.handleWebRoute("game"));
        assertEquals(game.getStringExtra("ext_webView_from_url"),
                shadowOf(main).getNextStartedActivity().getStringExtra("ext_webView_from_url"));
        // A qfq_web_ name that is not a tab still opens a web page under the web base, here
        // game/idiom.
        assertTrue(main.handleWebRoute("qfq_web_idiom"));
        assertEquals("http://test.server.example/web/game/idiom",
                shadowOf(main).getNextStartedActivity().getStringExtra("ext_webView_from_url"));
        // An unknown route returns false and starts nothing.
        assertFalse(main.handleWebRoute("qfq_web_unknown"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aDefaultTabPastTheTabsStillLetsATapSwitch() throws Exception {
        // The template is shared, so the default index of 3 is put back to 0 in finally whatever
        // the outcome.
        QfqTemplate.BottomNavigationList navigation = AppSettings.getInstance().getTemplate().getBottomNavigationList();
        // Index 3 lies past the three tabs; a tap on 我的 must still switch to its page.
        navigation.setDefaultIndex(3);
        try {
            main = showHome(QfqMainActivity.class);
            click(main.getWindow().getDecorView(), "我的");
            assertTrue(main.pager.tabView.findModuleByName("mine").isShowing());
        } finally {
            navigation.setDefaultIndex(0);
        }
    }

    @Test
    public void backTwiceSendsTheTaskBackAndTheExitBroadcastFinishes() throws Exception {
        main = showHome(QfqMainActivity.class);
        // The first back only shows the toast 再按一次退出 and leaves the task where it is.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        // A second back moves the task to the back instead of finishing the activity.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());

        // The EXIT_APP broadcast finishes the main screen; idle lets the receiver run first.
        app.sendBroadcast(new Intent("EXIT_APP"));
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void timedStayOffersTheNewcomerRewardAndItsVideoGrantsIt() throws Exception {
        main = showHome(QfqMainActivity.class);
        // The splash closes: the home page resumes and its timer offers the reward.
        main.onPause();
        main.onResume();
        idle();
        // The offer is started for a result with request code 70, so the dialog's answer comes
        // back to the main screen.
        ShadowActivity.IntentForResult offer = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QfqNewcomerRewardDialog.class.getName(), offer.intent.getComponent().getClassName());
        assertEquals(70, offer.requestCode);

        QfqNewcomerRewardDialog dialog = Robolectric.buildActivity(QfqNewcomerRewardDialog.class, offer.intent)
                .setup().get();
        // The dialog shows the reward amount and unit joined, as 2.5元.
        assertEquals("2.5元", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Tapping the action area ends the dialog with RESULT_OK, and the count and unit as
        // extras.
        dialog.findViewById(R.id.ll_action).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        assertEquals(2.5f, result.getFloatExtra("count", 0), 0.001);
        assertEquals("元", result.getStringExtra("unit"));

        // Given that result, the main screen starts VideoRewardTempActivity, which shows the
        // reward with a leading plus sign.
        shadowOf(main).receiveResult(offer.intent, Activity.RESULT_OK, result);
        Intent notice = shadowOf(main).getNextStartedActivity();
        VideoRewardTempActivity temp = Robolectric.buildActivity(VideoRewardTempActivity.class, notice).setup().get();
        assertEquals("+2.5元", ((TextView) temp.findViewById(R.id.tv_content)).getText().toString());

        // Two seconds of clock pass before 关闭 is tapped on the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(main.getWindow().getDecorView(), "关闭");
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        // Coins were reset to 0 in loggedIn, so the balance equals the first reward that was just
        // granted.
        assertEquals(HomeRoutes.FIRST_REWARD, server.user("wx_main").coin);
        View rewardDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AdViewsTest.findText(rewardDialog, "2.5元"));
        // Closing the reward dialog must lead to a home settings refresh with firstStatus 1, the
        // taken state that stops startTimedReward from offering again.
        click(rewardDialog, "关闭");
        TestServer.await(() -> UserDataManager.getInstance().getHomeSettingLiveData().getValue().getFirstStatus() == 1);
    }

    /** The main screen's clock is the test's (its System.currentTimeMillis calls are instrumented). */
    @Test
    @Config(instrumentedPackages = "ran3.in2.hwlxviemuh.QfqBaseMainActivity")
    public void timedRewardCountsOnlyTheStay() throws Exception {
        // Launch and resume bring the first offer at once.
        main = showHome(QfqMainActivity.class);
        main.onPause();
        main.onResume();
        idle();
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        // 10 s of stay are counted. The 100 s while paused are not, and with 40 s more after
        // resume the stay is 50 s and no offer has come. 10 s more make 60 s and bring the next
        // offer, so only resumed time counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        main.onPause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        main.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void reminderOffersAnAppNotInstalled() throws Exception {
        // com.example.weather is installed here, so it is left out of the reminder, and
        // com.example.notes is offered instead.
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.example.weather";
        shadowOf(app.getPackageManager()).installPackage(weather);
        main = showHome(QfqMainActivity.class);
        // Waits until the main screen holds its list of apps not installed.
        TestServer.await(() -> main.noInstallList != null);
        // 180 s of clock bring the reminder dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("随手记", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The positive button starts the download service with a QfqDownloadModel holding the
        // package name and its APK URL.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent download = shadowOf(app).getNextStartedService();
        QfqDownloadModel model = (QfqDownloadModel) download.getSerializableExtra("ext_download_model");
        assertEquals("com.example.notes", model.packageName);
        assertEquals("http://test.server.example/web/app.apk", model.url);
    }
}
