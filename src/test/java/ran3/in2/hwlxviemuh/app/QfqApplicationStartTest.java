package ran3.in2.hwlxviemuh.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import business.core.base.user.UserState;
import foundation.core.base.util.PrefsHelper;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import server.QfqServer;
import server.TestServer;

/**
 * The start: runs the app's Application under Robolectric against the server stand-in. The first launch has no
 * saved WeChat openid and ends not logged in; after a WeChat login has saved one, the next launch logs in by
 * itself. Run: mvn -B -q test -Dtest=QfqApplicationStartTest
 */
@RunWith(RobolectricTestRunner.class)
public class QfqApplicationStartTest {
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
    public void startsAndLogsIn() throws Exception {
        QfqApplication app = (QfqApplication) RuntimeEnvironment.getApplication();
        QfqManager manager = QfqManager.getInstance();
        TestServer.await(() -> manager.getLoginState() == 1);
        System.out.println("SDK initialised: WeChat app " + manager.getWeChatAppId(app)
                + "; first launch: not logged in (login state " + manager.getLoginState() + ")");
        assertEquals("wx_test_app", manager.getWeChatAppId(app));

        PrefsHelper.putString(app, "login_wx_openid", "wx_openid_start");
        app.onCreate();
        TestServer.await(manager::isSdkInitialized);
        System.out.println("next launch: logged in as " + UserState.getInstance().getUser().openId);
        assertEquals("wx_openid_start", UserState.getInstance().getUser().openId);
        assertTrue(server.users.containsKey("wx_openid_start"));
    }
}
