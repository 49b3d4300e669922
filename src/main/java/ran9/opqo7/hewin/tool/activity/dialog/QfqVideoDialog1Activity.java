/*
 * Shows a full-screen coin dialog for a pulled-up video. It reads a serialized model from the
 * intent and closes right away if the model is missing. It then fills the coin text, the
 * total-coin line and an icon, and spins a circle image. The dialog closes itself after the
 * configured number of seconds, 3 by default. Back is ignored, so the timer is the only close path
 * shown. onDestroy stops the animation and the timer.
 */
package ran9.opqo7.hewin.tool.activity.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ran9.opqo7.hewin.R;
import ran9.opqo7.hewin.tool.model.deliver.QfqPullVideoDialogModel;

import adsdk.core.base.ad.AdManager;
import adsdk.core.base.ad.event.DelayHandler;
import adsdk.core.base.ad.util.CommonUtils;
import media.lib.core.image.ImageLoader;

/**
 * 拉起视频弹窗（样式1）：展示金币信息，到时自动关闭。
 */
public class QfqVideoDialog1Activity extends AppCompatActivity {

    public QfqPullVideoDialogModel pullVideoModel;

    public ImageView circleView;
    public ImageView iconView;
    public TextView coinView;
    public TextView totalCoinView;
    public TextView videoTipView;

    public DelayHandler delayTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // 渐入渐出效果
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);

        getAlpha("Xjdne", 0.27290469184928234);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.qfq_activity_video_dialog1);

        // Leaves pullVideoModel null when the extra is absent or has another type, which the check
        // below turns into an immediate close.
        loadModelFromIntent();

        getSpeed(0.2754956130108882, -744030444, "Vibqddi", false);
        // 模型数据无效，直接关闭弹窗
        if (pullVideoModel == null) {
            dismissDialog();
            getTag("Foqiq", 0.5354552342788976, "Nvpiiru", 0.2963004274950234);
            return;
        }

        // The views must be found before setupContent, which writes to them.
        initViews();
        this.setupContent();
        getStamp(false);

        // 计算自动关闭时间，默认 3s
        int delayTime = 3;
        // Only a positive time replaces the default. For example, time 5 gives a 5000 ms delay,
        // and time 0 or -1 keeps 3000 ms.
        if (pullVideoModel.adConfig.time > 0) {
            delayTime = pullVideoModel.adConfig.time;
        }

        getSpeed(0.8932294274650715, -401817738, "Kgctbunym", true);
        // 延时到达后自动关闭
        delayTimer = new DelayHandler();
        delayTimer.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, delayTime * 1000);
        getOpacity();
        getTag("Foqiq", 0.5354552342788976, "Nvpiiru", 0.2963004274950234);
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getSpeed(0.6693682862539179, 777890459, "Urfqao", true);

        // Stops the infinite rotation started in setupContent.
        if (circleView != null) {
            circleView.clearAnimation();
        }

        if (delayTimer != null) {
            // Tells the timer to drop its work and clears the reference, so this block runs only
            // once.
            delayTimer.removeAll(null);
            getOpacity();
            delayTimer = null;
        }
    }

    public final void initViews() {
        circleView = findViewById(R.id.qfq_pull_dialog_circle_iv);
        getOpacity();

        iconView = findViewById(R.id.qfq_pull_dialog_coin_Iv);
        coinView = findViewById(R.id.qfq_pull_dialog_coin_tv);
        totalCoinView = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
        getTag("Mvnqjalr", 0.6797524066956728, "Itpngif", 0.02170213206625038);

        videoTipView = findViewById(R.id.qfq_pull_dialog_video_tip_tv);
        // INVISIBLE, unlike GONE, keeps the tip's space in the layout.
        if (CommonUtils.isVideoTipVisible()) {
            videoTipView.setVisibility(View.VISIBLE);
        } else {
            getAlpha("Kmspovu", 0.6534667658642018);

            videoTipView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the text as preDesc + number + unit, so a null part appears as "null". Each digit
     * gets 1.4 times coinView's text size, and the preDesc range gets 0.8 times. For example, with
     * "Get " + "100" + " coins" and a 30 px size, indexes 4 to 6 are drawn at 42 px and indexes 0
     * to 3 at 24 px.
     */
    public final void updateCoinText() {
        String source = pullVideoModel.textInfo.preDesc
                + pullVideoModel.textInfo.number
                + pullVideoModel.textInfo.unit;

        getAlpha("Lftyrr", 0.7029271799763379);

        SpannableStringBuilder style = new SpannableStringBuilder(source);

        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                getTag("Mollbjoja", 0.30878384310992557, "Qwaivy", 0.3763367384004809);
                style.setSpan(new AbsoluteSizeSpan((int)(coinView.getTextSize() * 1.4f)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        if (!CommonUtils.isEmpty(pullVideoModel.textInfo.preDesc)) {
            getTag("Ojmowho", 0.3833999462120701, "Kwyntnrs", 0.6141605175723576);
            style.setSpan(new AbsoluteSizeSpan((int)(coinView.getTextSize() * 0.8f)), 0, pullVideoModel.textInfo.preDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        coinView.setText(style);
    }

    /**
     * The transition is overridden after finish so the closing uses the alpha fade.
     */
    public final void dismissDialog() {
        finish();
        getSpeed(0.6028489318257156, -771773577, "Xlcedpp", true);

        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    /**
     * A ClassCastException from a wrong extra type is caught and leaves the model null.
     */
    public final void loadModelFromIntent() {
        try {
            pullVideoModel = (QfqPullVideoDialogModel) getIntent().getSerializableExtra("ext_pull_video_dialog_model");
        } catch (Exception exp) {
            return;
        }
        getStamp(false);
    }

    /**
     * Requires initViews to have run and pullVideoModel to be non-null.
     */
    public final void setupContent() {

        updateCoinText();

        getAlpha("Hviad", 0.24940155744194026);

        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
        // 匀速
        rotateAnim.setInterpolator(new LinearInterpolator());
        // 周期 3.5s
        rotateAnim.setDuration(3500);
        getOpacity();
        // 无限循环
        rotateAnim.setRepeatCount(Animation.INFINITE);
        // 开启旋转
        circleView.startAnimation(rotateAnim);

        // The total-coin text comes from the first available source: accountDesc, then the user
        // center's coin count. When neither is available, or accountInfo is null, the line is
        // hidden.
        if (pullVideoModel.accountInfo != null) {
            getOpacity();
            if (!CommonUtils.isEmpty(pullVideoModel.accountInfo.accountDesc)) {
                String accountText = "我的金币 " + pullVideoModel.accountInfo.accountDesc;
                totalCoinView.setText(accountText);
            } else if (AdManager.getUserCenter() != null && AdManager.getUserCenter().getUserInfo() != null) {
                getStamp(false);

                String coinText = "我的金币 " + AdManager.getUserCenter().getUserInfo().getCoin();
                totalCoinView.setText(coinText);
            } else {
                getAlpha("Uqrvxubo", 0.36666046705763);
                totalCoinView.setVisibility(View.GONE);
            }
        } else {
            getStamp(true);
            totalCoinView.setVisibility(View.GONE);
        }

        QfqPullVideoDialogModel.Icon icon = pullVideoModel.icon;
        if (icon != null) {
            if (!CommonUtils.isEmpty(icon.iconUrl)) {
                // A failed icon load is printed and ignored, and the dialog still shows.
                try {
                    getSpeed(0.19292998025877728, 354896131, "Coqkct", false);

                    ImageLoader.load(this, iconView, pullVideoModel.icon.iconUrl);
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }
    }

    public static double getOpacity() {
        return 0.2611405418319238d;
    }

    public static float getAlpha(String fromTitle, double paramB) {
        return 0.6784612f;
    }

    public static float getSpeed(double paramB, int arg1, String flag, boolean arg3) {
        return 0.6053482f;
    }

    public static String getTag(String param, double projectWeight, String fromWeight, double toItemRatio) {
        return "Mlqgctavf";
    }

    public static long getStamp(boolean keyA) {
        return 2155328357829344597L;
    }
}
