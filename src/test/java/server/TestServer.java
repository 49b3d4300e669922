package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import business.core.base.user.UserState;
import foundation.core.base.util.PrefsHelper;
import ran3.in2.hwlxviemuh.sdk.QfqManager;

/**
 * Starts the server stand-in in-process on a free port and points the JVM's HTTP proxy at it; waits for replies.
 */
public final class TestServer {

    private TestServer() {
    }

    public static QfqServer start() throws Exception {
        QfqServer server = new QfqServer();
        int port = server.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** Logs a user in as the app's next launch after a WeChat login does: the saved openid, then auto-login. */
    public static void logIn(String openId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        QfqManager manager = QfqManager.getInstance();
        await(() -> manager.getLoginState() == 1);
        PrefsHelper.putString(app, "login_wx_openid", openId);
        UserState.getInstance().setUser(null);
        manager.autoLogin(app);
        await(() -> manager.isSdkInitialized() && UserState.getInstance().getUser() != null
                && openId.equals(UserState.getInstance().getUser().openId));
    }

    /** Idles the main looper until the condition holds (HTTP answers arrive from a background thread). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
