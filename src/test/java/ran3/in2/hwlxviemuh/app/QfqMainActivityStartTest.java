package ran3.in2.hwlxviemuh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import foundation.core.base.util.PrefsHelper;
import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import ran3.in2.hwlxviemuh.splash.QfqPrivacyActivity;
import ran3.in2.hwlxviemuh.splash.QfqSplashActivity;
import ran3.in2.hwlxviemuh.splash.QfqSplashConfig;
import ran3.in2.hwlxviemuh.splash.QfqSplashManager;
import ran3.in2.hwlxviemuh.view.QfqFloatPacketViewTest;
import server.QfqServer;
import server.TestServer;

/**
 * The start, as a user launches the app: the launcher shows the splash (privacy agreement, loading and login, the
 * splash ad), then the home page with its tabs from the server stand-in.
 * Prints the texts on screen and writes target/qfq-home.png. Run: mvn -B -q test -Dtest=QfqMainActivityStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QfqMainActivityStartTest {
    private static QfqServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launcherShowsTheSplashThenTheHomePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        QfqManager manager = QfqManager.getInstance();
        // Waits for the state (1) that the Application's own first start reaches with no saved
        // openid, so the rerun of onCreate below starts from a settled SDK.
        TestServer.await(() -> manager.getLoginState() == 1);
        // The next launch of an app that a WeChat login has left an openid in; the host loads for half a second.
        PrefsHelper.putString(app, "login_wx_openid", "wx_home");
        app.onCreate();
        // This 500 ms timeout is the 500 in the 500 + AD_SHOW_MILLIS advanced further down; a
        // longer timeout would leave the splash still running at that check.
        QfqSplashManager.getInstance().init(app, new QfqSplashConfig().setLoadSplashTimeout(500));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry is the main activity; the splash is reached
        // only through what that activity starts.
        assertEquals(QfqMainActivity.class.getName(), launch.getComponent().getClassName());
        QfqMainActivity main = Robolectric.buildActivity(QfqMainActivity.class, launch).setup().get();
        // Robolectric does not launch started activities by itself, so the splash is built from
        // the intent the main activity recorded.
        QfqSplashActivity splash = Robolectric.buildActivity(QfqSplashActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Init and login run while the privacy screen is open; waiting here makes the agree step
        // meet an initialised SDK.
        TestServer.await(manager::isSdkInitialized);
        ShadowActivity.IntentForResult privacyRequest = shadowOf(splash).getNextStartedActivityForResult();
        Activity privacy = Robolectric.buildActivity(QfqPrivacyActivity.class, privacyRequest.intent).setup().get();
        privacy.findViewById(R.id.qfq_privacy_agree).performClick();
        // From here on frames (the floating packet drifts without end) come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        // The privacy activity's result code is handed back by hand, because separately built
        // Robolectric activities do not deliver results to each other.
        shadowOf(splash).receiveResult(privacyRequest.intent, shadowOf(privacy).getResultCode(), null);
        System.out.println("splash: " + splash.statusText.getText());
        shadowOf(Looper.getMainLooper()).idle();
        // Covers the 500 ms load timeout set above plus the ad's display time, after which the
        // splash must be finishing.
        QfqFloatPacketViewTest.idleFor(500 + QfqSplashManager.AD_SHOW_MILLIS);
        assertTrue(splash.isFinishing());
        // Lets the main activity handle the splash's end before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        View decor = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // Only visible views count, so the three tab titles are the whole expected list, in
        // view-tree order.
        collectTexts(decor, texts);
        System.out.println("home page: " + texts);
        assertEquals(List.of("首页", "游戏", "我的"), texts);
        assertEquals(View.VISIBLE, main.containerView.getVisibility());
        View floatPacket = main.findViewById(R.id.qfq_float_packet);
        // The floating packet appears after the tabs; the extra 100 ms gives its animation frames
        // to run before the screenshot is drawn.
        TestServer.await(floatPacket::isShown);
        QfqFloatPacketViewTest.idleFor(100);
        System.out.println("floating red packet shown: " + floatPacket.isShown());

        // The bitmap takes the decor view's laid-out size; drawing real pixels relies on the
        // native graphics mode set on the class.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/qfq-home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // compress returns false when it cannot encode, which fails the test.
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot: " + png.getAbsolutePath());

        // The not-installed-app reminder offers the first app on the server's list after its interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        // getLatestDialog is the reminder only if no other dialog was shown after it.
        AlertDialog install = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("install dialog: "
                + ((TextView) install.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        assertTrue(install.isShowing());
    }

    /**
     * Walks depth-first, parent before children; an invisible or gone view cuts off its whole
     * subtree, and TextViews with empty text are skipped. For example, a hidden container holding
     * a titled TextView adds nothing.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
