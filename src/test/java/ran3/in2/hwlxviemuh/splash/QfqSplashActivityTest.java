package ran3.in2.hwlxviemuh.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import adsdk.core.base.api.helper.PermissionHelper;
import foundation.core.base.util.PrefsHelper;
import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import sdk.core.base.listener.MainLoadListener;
import server.QfqServer;
import server.TestServer;

/**
 * The splash as the main screen starts it: the privacy agreement first, then loading and login, then the splash ad,
 * after which the main screen is told. The SDK has started (no one logged in) and the permissions are granted.
 */
@RunWith(RobolectricTestRunner.class)
public class QfqSplashActivityTest {
    private static QfqServer server;
    private Application app;

    /** The main screen: attaches to the splash manager and shows the splash, as the SDK's main activity does. */
    public static class MainScreen extends AppCompatActivity implements MainLoadListener {
        Integer loaded;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            QfqSplashManager.getInstance().attach(this);
            QfqSplashManager.show(this);
        }

        @Override
        public void onLoaded(int adPlatform) {
            loaded = adPlatform;
        }

        @Override
        public void onLoadFailed(String message) {
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void started() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.await(() -> QfqManager.getInstance().getLoginState() == 1);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    private QfqSplashActivity startSplash(MainScreen main) {
        return Robolectric.buildActivity(QfqSplashActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The privacy screen the splash opened answers with the button the user taps. */
    private void answerPrivacy(QfqSplashActivity splash, int button) {
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(70, request.requestCode);
        Activity privacy = Robolectric.buildActivity(QfqPrivacyActivity.class, request.intent).setup().get();
        privacy.findViewById(button).performClick();
        assertTrue(privacy.isFinishing());
        shadowOf(splash).receiveResult(request.intent, shadowOf(privacy).getResultCode(), null);
    }

    @Test
    public void refusingThePrivacyAgreementExits() {
        QfqSplashActivity splash = startSplash(Robolectric.buildActivity(MainScreen.class).setup().get());
        answerPrivacy(splash, R.id.qfq_privacy_refuse);
        assertTrue(splash.isFinishing());
        assertFalse(QfqPrivacyActivity.isAgreed(app));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "EXIT_APP".equals(i.getAction())));
    }

    @Test
    public void afterAgreeingItLoadsLogsInAndEndsInTheMainScreen() throws Exception {
        // The next launch of an app a WeChat login has left an openid in; the host loads for half a second.
        PrefsHelper.putString(app, "login_wx_openid", "wx_splash");
        app.onCreate();
        QfqSplashManager.getInstance().init(app, new QfqSplashConfig().setLoadSplashTimeout(500));
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        QfqSplashActivity splash = startSplash(main);
        // The SDK initialises and logs in while the agreement is read.
        TestServer.await(QfqManager.getInstance()::isSdkInitialized);
        answerPrivacy(splash, R.id.qfq_privacy_agree);
        assertTrue(QfqPrivacyActivity.isAgreed(app));
        assertEquals(View.VISIBLE, splash.progressContainer.getVisibility());
        assertEquals("正在加载资源…1%", splash.statusText.getText().toString());
        assertEquals(1, splash.splashContainer.getChildCount());

        // The loading runs to its end, and the splash ad shows for its time.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, splash.progressBar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QfqSplashManager.AD_SHOW_MILLIS));
        assertTrue(splash.isFinishing());
        assertEquals(Integer.valueOf(0), main.loaded);
    }

    /** With permissions not insisted on, the SDK is told of storage exactly as the user answered. */
    @Test
    public void permissionAnswersArePassedOnAsGiven() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QfqSplashManager.getInstance().init(app, new QfqSplashConfig().setNeedPermission(false));
        QfqSplashActivity splash = startSplash(Robolectric.buildActivity(MainScreen.class).setup().get());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        splash.onRequestPermissionsResult(70, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(PermissionHelper.getInstance().isGranted());
        splash.onRequestPermissionsResult(70, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(PermissionHelper.getInstance().isGranted());
        PermissionHelper.getInstance().setStorageGranted(false);
    }

    @Test
    public void weChatButtonWithoutWeChatShowsTheFailure() {
        PrefsHelper.putBoolean(app, QfqPrivacyActivity.KEY_AGREED, true);
        QfqSplashActivity splash = startSplash(Robolectric.buildActivity(MainScreen.class).setup().get());
        assertEquals(View.VISIBLE, splash.wxLoginButton.getVisibility());
        splash.wxLoginButton.performClick();
        assertEquals(3, QfqManager.getInstance().getLoginState());
        assertEquals("微信登录失败, 点击重试", splash.statusText.getText().toString());
        assertEquals(View.VISIBLE, splash.wxLoginButton.getVisibility());
    }
}
