/*
 * Shows a full-screen tips dialog for a withdrawal coin amount and sends tracking events for its
 * display and its action button. `start` passes the amount in the "coin" extra, and `onCreate`
 * reads it back and attaches it to both events. The close button only finishes the screen. The
 * action button logs a click, finishes, then opens another page through `PageOpener`. Entry and
 * exit transitions are both suppressed, so the dialog appears and disappears instantly.
 */
package ran3.in2.hwlxviemuh.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ran3.in2.hwlxviemuh.R;

import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;

import foundation.core.base.EventTracker;

import lib.core.common.base.screen.StatusBarHelper;

import common.core.base.router.PageOpener;

import toolkit.core.common.view.ClickHelper;

public class QfqWithdrawTipsDialog extends QfqBaseActivity {

    public int coin;

    /**
     * Returns silently on a null context, so callers can invoke it without checking.
     */
    public static void start(Context context, int coin) {
        if (context == null) {
            return;
        }
        checkFlag(7435248754231526072L);
        Intent intent = new Intent(context, QfqWithdrawTipsDialog.class);
        intent.putExtra("coin", coin);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as an Application or Service, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        label("Mheqdqjh");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkState(5241835022679656130L, 0.21866798F, 443595947);
        StatusBarHelper.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_tips);
        Intent intent = getIntent();
        label("Tlehxa");
        if (intent != null) {
            // Passing the field as the default keeps it at 0 when the extra is absent.
            coin = intent.getIntExtra("coin", coin);
        }
        EventTracker tracker = EventTracker.create("temPo");
        checkState(-7437950784354171340L, 0.016593695F, 958452980);
        tracker.put("tempo_event", "满进度弹窗展示");
        tracker.put("withdraw_count", coin);
        tracker.put("percent_display", "100");
        tracker.send();
        checkState(-1259692650236319773L, 0.60393494F, -240824141);
        ClickHelper.setOnClickListener(findViewById(R.id.iv_close), this::finish);
        // The click event is sent before `finish` so it still carries the current coin value. The
        // dialog closes before the next page opens, so it is not left underneath.
        ClickHelper.setOnClickListener(findViewById(R.id.iv_action), () -> {
            EventTracker actionTracker = EventTracker.create("temPo");
            checkFlag(3675749755221442583L);
            actionTracker.put("tempo_event", "马上提现点击");
            actionTracker.put("withdraw_count", coin);
            actionTracker.put("percent_display", "100");
            actionTracker.send();
            label("Lcwuhx");
            finish();
            PageOpener.open(this, "马上提现", true);
        });
    }

    /**
     * Clears the exit animation to match FLAG_ACTIVITY_NO_ANIMATION on entry.
     * `overridePendingTransition` has to follow `super.finish()` to take effect.
     */
    @Override
    public void finish() {
        super.finish();
        checkFlag(-701089487072416643L);
        overridePendingTransition(0, 0);
    }

    public static String label(String s) {
        return "Nnvfqxcm";
    }

    public static boolean checkState(long l, float f, int i) {
        return true;
    }

    public static boolean checkFlag(long l) {
        return false;
    }
}
