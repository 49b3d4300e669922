package ran3.in2.hwlxviemuh.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.AdViewsTest;
import server.QfqServer;
import server.TestServer;
import server.WithdrawRoutes;
import service.core.common.withdraw.WithdrawListRepository;

/**
 * The wallet as a logged-in user meets it, opened from the full-progress tips the host starts, against the server
 * stand-in: balance and options, refusals, the video tips and reward video before a withdrawal, the captcha for a
 * large amount, and the coin supplement.
 */
@RunWith(RobolectricTestRunner.class)
public class QfqWalletDialogTest {
    /**
     * Every test acts as this one user; logIn and openWallet both address the server's record by
     * it.
     */
    private static final String OPEN_ID = "wx_wallet";
    private static QfqServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        TestServer.logIn(OPEN_ID);
        server.user(OPEN_ID).unionId = "u_wallet";
        WithdrawRoutes.VIDEOS_LEFT.clear();
        WithdrawRoutes.VERIFIED.clear();
    }

    /**
     * Sets the balance on the server before the wallet loads it, then follows the user's path:
     * tips started with 10000, whose action button must start the wallet carrying the statistics
     * tag checked here.
     */
    private QfqWalletDialog openWallet(int coins) throws Exception {
        server.user(OPEN_ID).coin = coins;
        Application app = RuntimeEnvironment.getApplication();
        QfqWithdrawTipsDialog.start(app, 10000);
        Activity tips = Robolectric.buildActivity(QfqWithdrawTipsDialog.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        tips.findViewById(R.id.iv_action).performClick();
        Intent intent = shadowOf(tips).getNextStartedActivity();
        assertEquals("马上提现", intent.getStringExtra("STATISTICS"));
        // Empties the application's queue so the tips launch cannot be mistaken for a later
        // started activity.
        shadowOf(app).clearNextStartedActivities();
        QfqWalletDialog wallet = Robolectric.buildActivity(QfqWalletDialog.class, intent).setup().get();
        // Ready only when the balance shows the coins set above and the 3000 entry is laid out, so
        // both the account answer and the list answer have arrived.
        TestServer.await(() -> text(wallet, R.id.tv_money).equals(String.valueOf(coins)) && item(wallet, 3000) != null);
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list entry of an amount, once the list has been laid out. */
    private static View item(QfqWalletDialog wallet, int coin) {
        // Advances 50 ms so posted layout work runs; only children currently attached to the
        // RecyclerView are searched, and null means the amount is not on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = wallet.findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_money_center)).getText().toString().equals(String.valueOf(coin))) {
                return child;
            }
        }
        return null;
    }

    private static void withdraw(QfqWalletDialog wallet, int coin) {
        // Expects the amount's entry to be on screen, as found by item.
        item(wallet, coin).findViewById(R.id.iv_withdraw).performClick();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Polls until the most recent toast has exactly this text; an earlier toast with other
        // text does not match.
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ShadowActivity.IntentForResult awaitStarted(Activity activity) throws InterruptedException {
        // Peeks first so the entry is taken only once present, then clears the rest so the next
        // call waits for a new start.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        return started;
    }

    /** Finishes the ad stand-in's reward video over the activity. */
    private static void watchRewardVideo(Activity activity) {
        // Idles the main looper so the reward video's view is added before its close text is
        // searched under the content view.
        shadowOf(Looper.getMainLooper()).idle();
        AdViewsTest.findText(activity.findViewById(android.R.id.content), "关闭").performClick();
    }

    @Test
    public void walletShowsBalanceCashAndOptions() throws Exception {
        // 60000 coins show as 6.0 cash; entries read 3000 as 0.3元, 10000 as 1元 and 50000 as 5元,
        // and the remaining count starts at 5.
        QfqWalletDialog wallet = openWallet(60000);
        assertEquals("6.0", text(wallet, R.id.tv_cash));
        assertEquals("今天剩余观看次数:5", text(wallet, R.id.tv_remain_count));
        assertEquals("0.3元", ((TextView) item(wallet, 3000).findViewById(R.id.tv_money_bottom)).getText().toString());
        assertEquals("1元", ((TextView) item(wallet, 10000).findViewById(R.id.tv_money_bottom)).getText().toString());
        assertEquals("5元", ((TextView) item(wallet, 50000).findViewById(R.id.tv_money_bottom)).getText().toString());

        // A later answer without options empties the list shown.
        server.route("Withdraw/GetList", r -> QfqServer.ok(new JSONObject().put("todayVideoTime", 5), server.user(OPEN_ID)));
        try {
            // The wallet is not reopened, so the list emptying shows that it follows the
            // repository's fresh answer.
            WithdrawListRepository.refreshWithdrawList();
            TestServer.await(() -> item(wallet, 3000) == null);
        } finally {
            server.stop();
            server = TestServer.start();
        }
    }

    @Test
    public void withdrawIsRefusedWithTheServersReason() throws Exception {
        QfqWalletDialog wallet = openWallet(60000);
        // With 60000 coins the 50000 withdrawal is still refused; the toast shows the server's own
        // reason as given.
        withdraw(wallet, 50000);
        awaitToast("今天再看3个视频即可提现");

        // The balance is lowered on the server only: asking 10000 against 2000 held gives the 8000
        // shortfall in the toast.
        server.user(OPEN_ID).coin = 2000;
        withdraw(wallet, 10000);
        awaitToast("金币余额不足，还差8000金币");
        // Neither refusal may start a follow-on activity.
        assertNull(shadowOf(wallet).peekNextStartedActivityForResult());
    }

    @Test
    public void withdrawGoesThroughVideoTipsAndRewardVideoThenLowersTheBalance() throws Exception {
        // From 5000 coins, a 3000 withdrawal must leave 5000 − 3000 = 2000, both on the server and
        // on screen, once the video tips and reward video are done.
        QfqWalletDialog wallet = openWallet(5000);
        withdraw(wallet, 3000);
        ShadowActivity.IntentForResult started = awaitStarted(wallet);
        Activity tips = Robolectric.buildActivity(QfqWithdrawVideoTipsActivity.class, started.intent).setup().get();
        assertEquals("+0.3元现金", text(tips, R.id.tv_money));
        // The tips close themselves after three seconds; their result is then passed back to the
        // wallet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tips.isFinishing());
        shadowOf(wallet).receiveResult(started.intent, shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());

        watchRewardVideo(wallet);
        awaitToast("提现0.3元成功，微信稍后到账");
        assertEquals(2000, server.user(OPEN_ID).coin);
        TestServer.await(() -> text(wallet, R.id.tv_money).equals("2000"));

        // The detail screen loads its records from the server; exactly one is expected, for this
        // 0.3元 withdrawal.
        wallet.findViewById(R.id.iv_detail).performClick();
        Activity detail = Robolectric.buildActivity(QfqWithdrawDetailActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        ListView records = detail.findViewById(R.id.lv_records);
        TestServer.await(() -> records.getAdapter() != null && records.getAdapter().getCount() == 1);
        assertTrue(records.getAdapter().getItem(0).toString().endsWith("提现0.3元"));
    }

    @Test
    public void largeWithdrawAsksForTheCaptchaAndAcceptsOnlyTheRightCode() throws Exception {
        // 20000 coins make 10000 affordable, and that amount goes to the captcha dialog instead of
        // straight to the video tips.
        QfqWalletDialog wallet = openWallet(20000);
        withdraw(wallet, 10000);
        ShadowActivity.IntentForResult started = awaitStarted(wallet);
        QfqWithdrawVerifyDialog verify = Robolectric.buildActivity(QfqWithdrawVerifyDialog.class, started.intent)
                .setup().get();
        ImageView captcha = verify.findViewById(R.id.iv_verify_code);
        TestServer.await(() -> captcha.getDrawable() instanceof PictureDrawable);
        String code = WithdrawRoutes.CODES.get(OPEN_ID);
        assertTrue(verify.svgText.contains(">" + code.charAt(0) + "</text>"));

        EditText input = verify.findViewById(R.id.et_verify_code);
        // Picks a code sure to differ from the stored one: 0000, or 1111 when the stored code is
        // itself 0000.
        input.setText(code.equals("0000") ? "1111" : "0000");
        verify.findViewById(R.id.tv_ok).performClick();
        awaitToast("验证码错误");
        // Waits until both a stored code and the dialog's captcha text exist before reading the
        // code to type.
        TestServer.await(() -> WithdrawRoutes.CODES.get(OPEN_ID) != null && verify.svgText != null);

        input.setText(WithdrawRoutes.CODES.get(OPEN_ID));
        verify.findViewById(R.id.tv_ok).performClick();
        TestServer.await(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // Passing RESULT_OK back makes the wallet go on to the video tips, carrying the 10000
        // amount.
        shadowOf(wallet).receiveResult(started.intent, Activity.RESULT_OK, null);
        Intent videoTips = shadowOf(wallet).getNextStartedActivityForResult().intent;
        assertEquals(QfqWithdrawVideoTipsActivity.class.getName(), videoTips.getComponent().getClassName());
        assertEquals(10000, videoTips.getIntExtra("coin", 0));
    }

    @Test
    public void supplementVideoAddsCoinsAndUsesOneOfTodaysVideos() throws Exception {
        // From 0 coins, one supplement video yields 500 coins and takes today's remaining count
        // from 5 to 4.
        QfqWalletDialog wallet = openWallet(0);
        wallet.findViewById(R.id.iv_supplement).performClick();
        watchRewardVideo(wallet);
        TestServer.await(() -> text(wallet, R.id.tv_remain_count).equals("今天剩余观看次数:4")
                && text(wallet, R.id.tv_money).equals("500"));
    }
}
