/*
 * Builds WeChat's answer the way WeChat sends it and feeds it to WXEntryActivity. installWeChat
 * waits for the SDK to start with no one logged in, then installs a package carrying the signature
 * the WeChat SDK compares against. answerFromWeChat sends a response bundle through MMessageActV2
 * and returns the activity intent Robolectric recorded. A sign-in code leads to a logged-in user
 * whose open id the test server derives from the code; share answers are broadcast locally with a
 * result of 1 or 0.
 */
package ran3.in2.hwlxviemuh.wx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import business.core.base.user.UserState;
import foundation.core.base.util.PrefsHelper;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import server.QfqServer;
import server.TestServer;

/**
 * WeChat answering the app through WXEntryActivity, with WeChat installed: a sign-in answer logs the user in, a
 * share answer is broadcast to the web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static QfqServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The SDK has started (no one logged in) and WeChat, signed as the WeChat SDK checks, is installed. */
    @Before
    public void installWeChat() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Waits for the SDK's asynchronous startup to settle before anything else is set up.
        TestServer.await(() -> QfqManager.getInstance().getLoginState() == 1);
        // The signature is read by reflection from the SDK itself, so the installed package
        // matches whatever the SDK checks.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** The intent WeChat sends back to the app's WXEntryActivity with its answer. */
    private Intent answerFromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=wx_test_app";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // send starts an activity, which Robolectric records instead of launching; that recorded
        // intent is what WXEntryActivity receives.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void signInAnswerFetchesTheUserAndLogsIn() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c0de1";
        Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat(resp)).setup();
        // Login completes asynchronously after the activity hands over the code; the wait lets the
        // user fetch finish.
        TestServer.await(QfqManager.getInstance()::isSdkInitialized);
        // The test server answers the code c0de1 with open id wx_c0de1, which ends up both in
        // prefs and on the current user.
        assertEquals("wx_c0de1", PrefsHelper.getString(app, "login_wx_openid"));
        assertEquals("wx_c0de1", UserState.getInstance().getUser().openId);
    }

    @Test
    public void shareAnswerIsBroadcast() {
        List<Integer> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 would mark a broadcast that lacks the extra.
                results.add(intent.getIntExtra("SHARE_RESULT", -1));
            }
        }, new IntentFilter("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE"));
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat(ok)).setup();
        Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat(cancelled)).setup();
        // ERR_OK gives 1 and the cancel gives 0, in the order the answers were sent.
        assertEquals(List.of(1, 0), results);
    }
}
