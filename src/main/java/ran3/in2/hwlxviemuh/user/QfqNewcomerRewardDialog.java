/*
 * Shows the newcomer reward from the home settings, and blocks back navigation. It records whether
 * this is the first ever showing, reports the display, and loads a feed ad into a container. The
 * amount appears in 元 above 10000 coins and in coins otherwise. The reward is claimed by a tap or,
 * when automatic claiming is on, after a three-second countdown. The claim returns RESULT_OK with
 * the count and unit.
 */
package ran3.in2.hwlxviemuh.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;
import ran3.in2.hwlxviemuh.storage.QfqHomeSettingModel;

import foundation.core.base.util.PrefsHelper;
import foundation.core.base.EventTracker;

import service.core.common.user.UserDataManager;
import appcore.lib.base.util.ActivityStyleUtil;
import common.base.core.util.DisplayUtil;
import common.sdk.open.listener.AdListenerAdapter;

public class QfqNewcomerRewardDialog extends AppCompatActivity {

    /**
     * Read once in onCreate. Past its null check it is non-null, which finishWithReward and
     * reportReward depend on.
     */
    public QfqHomeSettingModel setting;
    /**
     * This value is sent with both events, so both report the same first-time flag for one
     * showing.
     */
    public boolean firstShow;
    public TextView actionView;
    /**
     * Drives the once-per-second countdown and is cleared in finishWithReward.
     */
    public final Handler handler;
    public ViewGroup adContainer;

    public QfqNewcomerRewardDialog() {
        traceString(true, "Eiuxb");
        this.handler = new Handler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityStyleUtil.apply(this, 0);
        traceString(true, "Iutuxsr");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_newcomer_reward);
        setting = UserDataManager.getInstance().getHomeSettingLiveData().getValue();
        traceString(true, "Kpjkwpuhh");
        // Missing settings close the screen at once, with no event and no result set.
        if (setting == null) {
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // The flag defaults to true when the key is absent. It is stored as false immediately, so
        // later showings report false while this instance keeps true.
        firstShow = PrefsHelper.getBoolean(this, "is_first_show_newcomer_reward_dialog", true);
        traceString(false, "Afccchr");
        if (firstShow) {
            PrefsHelper.putBoolean(this, "is_first_show_newcomer_reward_dialog", false);
        }
        reportReward(setting.getFirstReward(), "\u65b0\u4eba\u793c\u5f39\u7a97\u5c55\u793a");
        traceString(true, "Hyrof");
        adContainer = findViewById(R.id.ad_container);
        // The ad width is the screen width minus 76 dp. The container gets its white background
        // only once an ad actually shows.
        QfqAdLoaderUtil.loadFeedAd(this, adContainer, DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this, 76.0f), 0, "np_feed", new AdListenerAdapter() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                traceFloat(true, 0.74036384f);
                adContainer.setBackgroundResource(R.drawable.qfq_shape_dialog_white_bg);
            }

            public static float traceFloat(boolean b, float f) {
                return 0.8234979f;
            }
        });
        traceString(false, "Bmscluqa");
        TextView tvContent = findViewById(R.id.tv_content);
        int coin = setting.getFirstReward();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        traceString(true, "Gpuihdb");
        float count;
        String unit;
        // Example: 25000 coins show as "2.5" 元, and 12345 shows as "1.2" because %.1f rounds to
        // one decimal. Exactly 10000 stays in coins. The decimal separator follows the default
        // locale.
        if (coin > 10000) {
            count = coin / 10000.0f;
            unit = "元";
            // The unit text is appended at half size after the number.
            sb.append(String.format(Locale.getDefault(), "%.1f", count)).append("元", new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            traceString(true, "Blhuerp");
        } else {
            count = coin;
            unit = "金币";
            sb.append(String.format(Locale.getDefault(), "%d", coin)).append("金币", new RelativeSizeSpan(0.5f), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(sb);
        traceString(false, "Budfylcja");
        actionView = findViewById(R.id.tv_action);
        // The lambda captures the displayed count and unit, so the result matches what the user
        // saw.
        findViewById(R.id.ll_action).setOnClickListener(v -> onActionClick(count, unit, v));
        // With automatic claiming on, the countdown starts at 3. Without it, only a tap claims the
        // reward.
        if (setting.isAutoGetVideo()) {
            updateActionButton(count, unit, 3);
        }
    }

    private void onActionClick(float count, String unit, View view) {
        finishWithReward(false, count, unit);
    }

    /**
     * Starting from 3, the button shows 3s, 2s and 1s one second apart. At 0 it claims
     * automatically, about three seconds after the start.
     */
    public final void updateActionButton(float count, String unit, int seconds) {
        if (seconds == 0) {
            traceString(true, "Tgetahor");
            actionView.setText("领 取 奖 励");
            finishWithReward(true, count, unit);
            return;
        }
        traceString(true, "Vlaymoglx");
        actionView.setText(String.format(Locale.getDefault(), "领 取 奖 励(%ds)", seconds));
        // count down once per second until the reward is claimed automatically
        handler.postDelayed(() -> countdownButton(count, unit, seconds), 1000);
    }

    private void countdownButton(float count, String unit, int seconds) {
        // Each tick schedules the next one through updateActionButton.
        updateActionButton(count, unit, seconds - 1);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * automatic true marks an automatic claim in the report. The report always carries the raw coin value,
     * while count may be in 元.
     */
    public final void finishWithReward(boolean automatic, float count, String unit) {
        // Clearing the handler stops a running countdown, so a manual tap cannot be followed by a
        // second, automatic claim.
        handler.removeCallbacksAndMessages(null);
        reportReward(setting.getFirstReward(), automatic ? "\u6309\u94ae\u81ea\u52a8\u70b9\u51fb\u89e6\u53d1" : "\u65b0\u4eba\u793c\u6309\u94ae\u70b9\u51fb");
        traceString(true, "Eqqtedx");
        Intent intent = new Intent();
        // count is a float that may be in 元 or in coins, and unit tells which.
        intent.putExtra("count", count);
        intent.putExtra("unit", unit);
        setResult(RESULT_OK, intent);
        traceString(true, "Kggdsu");
        finish();
        // Closes without an exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Sends an npWindows event with the coin amount, the first-time flag and the event text.
     */
    public final void reportReward(int coin, String npEvent) {
        EventTracker event = EventTracker.create("npWindows");
        traceString(true, "Odnadx");
        event.put("gold_number", coin);
        event.put("first_time", firstShow);
        event.put("np_event", npEvent);
        event.send();
        traceString(false, "Kndtwoh");
    }

    /**
     * Ignores its arguments and returns a constant.
     */
    public static String traceString(boolean b, String str) {
        return "Wnghilai";
    }
}
