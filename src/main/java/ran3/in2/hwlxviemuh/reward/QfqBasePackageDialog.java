package ran3.in2.hwlxviemuh.reward;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.Locale;

import lib.base.base.ad.FeedAdConfig;
import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;
import ran3.in2.hwlxviemuh.storage.QfqBaseDataModel;
import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;
import service.core.common.user.UserDataManager;

/**
 * A red packet shown as a dialog Activity: the packet scales in, its open button plays the reward video registered
 * by the subclass, and the close button shows after two seconds. Back is disabled. The subclass is told the result
 * through notifyResult(), which runs before every finish.
 */
public abstract class QfqBasePackageDialog extends QfqBaseActivity {

    /** Told the reward video's result with the network's ad id. */
    public interface RewardHandler {
        void onResult(boolean isSuccess, String rewardAdCode);
    }

    /** Told when the coin feed ad closes, with its ad id. */
    public interface AdCallback {
        void onFinish(String codeId);
    }

    public View rootView;
    public ScaleAnimation scaleAnimation;
    // 是否处于请求中，用于避免重复点击请求多次
    public boolean requesting;
    public String source;
    public String rewardAdCode;
    public RewardHandler rewardHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.parseColor("#B3000000"));
        setContentView(R.layout.view_qfq_float_packet_dialog);
        rootView = findViewById(R.id.root);
        // 执行缩放动画
        scaleAnimation = new ScaleAnimation(0, 1.0f, 0, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        rootView.startAnimation(scaleAnimation);
        findViewById(R.id.iv_open).setOnClickListener(v -> requestRewardAd());
        ImageView closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(v -> finish());
        closeView.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 2000);
        initViews();
    }

    /** Where the subclass registers its reward handler. */
    public void initViews() {
    }

    /** Reports the result to the caller; runs before finishing. */
    public void notifyResult() {
    }

    /** The scene the coin feed ad is shown for. */
    public void setSource(String source) {
        this.source = source;
    }

    /** The reward video that the open button plays, and who is told its result. */
    public void registerHandler(String rewardAdCode, RewardHandler handler) {
        this.rewardAdCode = rewardAdCode;
        this.rewardHandler = handler;
    }

    public final void requestRewardAd() {
        if (requesting || rewardHandler == null) {
            return;
        }
        requesting = true;
        QfqAdLoaderUtil.loadRewardVideo(this, rewardAdCode, (hasAward, codeId) -> {
            requesting = false;
            rewardHandler.onResult(hasAward, codeId);
        });
    }

    /** Shows the coin feed ad with the coins granted and the balance, then tells the callback. */
    public void doRequestAd(String adPosition, int coin, AdCallback callback) {
        FeedAdConfig config = new FeedAdConfig();
        config.setAdPosition(adPosition);
        config.setStyle(3);
        config.setTheme("inherit");
        config.setShowCoin(true);
        config.setCoin(coin);
        config.setCoinName("金币");
        QfqBaseDataModel model = UserDataManager.getInstance().getUserInfoLiveData().getValue();
        if (model != null && model.ext != null) {
            config.setSubTitle(String.format(Locale.getDefault(), "%d≈%.2f元", model.ext.getCoin(), model.ext.getCash()));
        }
        QfqAdLoaderUtil.showFeedAd(this, TextUtils.isEmpty(source) ? adPosition : source, config, callback::onFinish);
    }

    @Override
    public void onBackPressed() {
        // 禁止返回，必须点击关闭
    }

    @Override
    public void finish() {
        notifyResult();
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (rootView != null) {
            rootView.clearAnimation();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
        super.onDestroy();
    }
}
