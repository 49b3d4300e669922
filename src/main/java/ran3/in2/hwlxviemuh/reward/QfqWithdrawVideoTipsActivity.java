/*
 * Shows a reward amount in cash, optionally loads an ad, and runs a three-second progress bar
 * before reporting back to the activity that started it. `start` passes the coin count and ad code
 * as extras and launches the screen for a result. `onCreate` formats the amount, starts the ad
 * load when an ad code is present, and starts a linear animator that drives the bar. When the
 * animation ends, RESULT_OK is set with the same coin count and the screen finishes. `onDestroy`
 * stops that path when the screen goes away early.
 */
package ran3.in2.hwlxviemuh.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ran3.in2.hwlxviemuh.R;

import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;

import lib.core.common.base.screen.StatusBarHelper;

import common.core.base.util.AdLoader;

public class QfqWithdrawVideoTipsActivity extends QfqBaseActivity {

    public ProgressBar progressBar;
    public ValueAnimator animator;
    public int coin;

    /**
     * The caller matches request code 1234 in `onActivityResult` and reads the "coin" extra from
     * the returned intent. A null activity is ignored.
     */
    public static void start(Activity activity, int coin, String adCode) {
        if (activity == null) {
            return;
        }
        probe(0.8350915820415663d);
        Intent intent = new Intent(activity, QfqWithdrawVideoTipsActivity.class);
        intent.putExtra("coin", coin);
        intent.putExtra("adCode", adCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        probe(0.9260722781619553d);
        activity.startActivityForResult(intent, 1234);
    }

    // Back is ignored while the countdown runs.
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        probe(0.9271003381126902d);
        StatusBarHelper.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_video_tips);
        TextView moneyView = findViewById(R.id.tv_money);
        probe(0.8905773376756546d);
        Intent intent = getIntent();
        if (intent != null) {
            String adCode = intent.getStringExtra("adCode");
            if (!TextUtils.isEmpty(adCode)) {
                probe(0.7449017014799221d);
                AdLoader.load(this, adCode);
            }
            // With no extra the coin count is 0. Zero or negative values leave the money text as
            // the layout defines it.
            coin = intent.getIntExtra("coin", 0);
            if (coin > 0) {
                probe(0.17297363892873252d);
                // Coins convert to yuan at 10000 per yuan with one decimal place, so 12345 coins
                // gives 1.2345, shown as "+1.2元现金". The default locale may print a comma instead
                // of a decimal point.
                String moneyStr = String.format(Locale.getDefault(), "%.1f", coin / 10000.0f);
                moneyView.setText(String.format(Locale.getDefault(), "+%s元现金", moneyStr));
            }
        }
        progressBar = findViewById(R.id.progress);
        probe(0.4049157884872221d);
        // The animator yields integers ending at 100. Each update is copied to the progress bar by
        // `updateProgress`.
        animator = ValueAnimator.ofInt(100);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getId(-3845297746801763932L, 0.9198591f, -5720072859120160907L, "Oliduk");
                // The result carries the coin count the screen was started with, so the caller can
                // act on it after the countdown.
                Intent result = new Intent().putExtra("coin", coin);
                setResult(RESULT_OK, result);
                finish();
                getTag();
            }

            public long getId(long j, float f, long j2, String s) {
                return -9047926624092666706L;
            }

            public String getTag() {
                return "Cxalei";
            }
        });
        probe(0.24380050908854367d);
        animator.addUpdateListener(animation -> updateProgress(animation));
        probe(0.5476293690070866d);
        animator.setInterpolator(new LinearInterpolator());
        // Linear interpolation over 3000 ms makes the bar advance at an even rate for three
        // seconds.
        animator.setDuration(3 * 1000L);
        animator.start();
        probe(0.05691257757973556d);
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            probe(0.7247371423140849d);
            // Stops progress updates after destroy. The end listener is removed first, so an
            // interrupted countdown reports no result.
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDestroy();
    }

    private void updateProgress(ValueAnimator animation) {
        // The cast is valid because an animator built with `ofInt` yields Integer values.
        int value = (int) animation.getAnimatedValue();
        probe(0.45169302098938924d);
        progressBar.setProgress(value);
    }

    public static int probe(double sz) {
        return 1223604298;
    }

}
