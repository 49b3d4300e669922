package ran3.in2.hwlxviemuh.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import business.core.base.event.LoginEventBus;
import business.core.base.user.UserModel;
import business.core.base.user.UserState;
import foundation.core.base.util.PrefsHelper;
import server.QfqServer;
import server.TestServer;

/**
 * Login and init through QfqManager as the app drives it, against the server stand-in: the Application has
 * started the SDK (no saved openid, so not logged in) before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class QfqManagerTest {
    private static QfqServer server;
    private final QfqManager manager = QfqManager.getInstance();
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A fresh stand-in (routes as registered) for the next test's start. */
    @After
    public void restartServer() throws Exception {
        server.stop();
        server = TestServer.start();
    }

    @Before
    public void startedWithoutLogin() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.await(() -> manager.getLoginState() == 1);
        assertFalse(manager.isSdkInitialized());
        // Drops any user an earlier test logged in, so each test's assertions see only its own
        // login.
        UserState.getInstance().setUser(null);
    }

    @Test
    public void weChatLoginBindsTheAccountAndKeepsTheProfile() throws Exception {
        PrefsHelper.putString(app, "login_wx_openid", "wx_bind");
        PrefsHelper.putString(app, "login_wx_info_detail",
                "{\"openid\":\"wx_bind\",\"unionid\":\"u_bind\",\"nickname\":\"Ann\",\"headimgurl\":\"http://img/a.png\"}");
        List<Boolean> results = new ArrayList<>();
        manager.addCallback(results::add);
        // Clears after registering so only results from this test's autoLogin are counted; exactly
        // one true is expected.
        results.clear();
        manager.autoLogin(app);
        // Waits until the login event reports true and the in-memory user carries the saved
        // profile's union id.
        TestServer.await(() -> Boolean.TRUE.equals(LoginEventBus.getInstance().loginResult.getValue())
                && "u_bind".equals(UserState.getInstance().getUser().unionId));
        assertEquals(List.of(true), results);
        UserModel user = UserState.getInstance().getUser();
        assertEquals("wx_bind", user.openId);
        assertEquals("Ann", user.nickname);
        assertEquals("http://img/a.png", user.headImgUrl);
        // The flag saved in preferences records that the profile was bound.
        assertTrue(PrefsHelper.getBoolean(app, "login_wx_info_detail_bind_success", false));
    }

    /** A second user logs in with user A in memory: B's login refreshes, binds and sends B's share code as B. */
    @Test
    public void usersLoggedInOneAfterTheOtherEachActAsThemselves() throws Exception {
        // User A is logged in and bound to the share code first, both in memory and on the server.
        TestServer.logIn("wx_a");
        manager.bindShareCode(app);
        TestServer.await(() -> "QFQ2026".equals(UserState.getInstance().getUser().shareCode));
        assertEquals("QFQ2026", server.users.get("wx_a").shareCode);

        PrefsHelper.putString(app, "login_wx_openid", "wx_b");
        PrefsHelper.putString(app, "login_wx_info_detail",
                "{\"openid\":\"wx_b\",\"unionid\":\"u_b\",\"nickname\":\"Bob\",\"headimgurl\":\"http://img/b.png\"}");
        // Logs in as B while A is still the in-memory user.
        manager.autoLogin(app);
        TestServer.await(() -> "u_b".equals(UserState.getInstance().getUser().unionId));
        UserModel user = UserState.getInstance().getUser();
        assertEquals("wx_b", user.openId);
        assertEquals("Bob", user.nickname);
        assertEquals("Bob", server.users.get("wx_b").nickname);
        // A's server record has no union id, so B's profile was not bound to A.
        assertNull(server.users.get("wx_a").unionId);
        manager.bindShareCode(app);
        // The second bind must reach B's record, and the in-memory user must still be B
        // afterwards.
        TestServer.await(() -> "QFQ2026".equals(server.users.get("wx_b").shareCode));
        assertEquals("wx_b", UserState.getInstance().getUser().openId);
    }

    @Test
    public void refusedLoginReportsFailureAndKeepsTheLoginState() throws Exception {
        server.route("v1/login", r -> QfqServer.fail("服务器繁忙", null));
        PrefsHelper.putString(app, "login_wx_openid", "wx_refused");
        List<Boolean> results = new ArrayList<>();
        manager.addCallback(results::add);
        results.clear();
        manager.autoLogin(app);
        // The callback's single false marks that the refused login has been handled.
        TestServer.await(() -> !results.isEmpty());
        assertEquals(List.of(false), results);
        assertEquals(4, manager.getLoginState());
        assertFalse(manager.isSdkInitialized());
        assertNull(UserState.getInstance().getUser());
    }

    @Test
    public void refusedInitReportsFailure() throws Exception {
        server.route("v1/config", r -> QfqServer.fail("appKey无效", null));
        manager.initSdk(app);
        // sdkInitialized turns non-null once the refused config answer has been handled; the state
        // then reads 0 and the SDK counts as not initialised.
        TestServer.await(() -> manager.sdkInitialized != null);
        assertEquals(0, manager.getLoginState());
        assertFalse(manager.isSdkInitialized());
    }
}
