/*
 * Activity shown as a reward dialog. It scales in and lets the user watch a rewarded video; on
 * award it posts the returned ad code to the server, then shows a coin feed ad whose end reports
 * success and closes the activity. The caller's ResultCallback travels through a static field set
 * by startDialog before the activity starts, and finish and onDestroy clear it. Failures and a
 * close tap report false; the back key is ignored, and the close button appears only after two
 * seconds.
 */
package ran.ppjvfs.ikrtppaclkjnr.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.Locale;

import common.base.base.click.ClickUtil;
import lib.base.base.ad.AdLoadCallback;
import lib.base.base.ad.FeedAdConfig;
import lib.base.base.http.HttpRequest;
import lib.base.base.http.ToastUtil;
import lib.base.base.util.BaseDataStore;
import lib.ui.base.base.util.StatusBarUtil;
import ran.app.core.R;
import ran.app.core.ad.QfqAdLoaderUtil;
import ran.app.core.sdk.QfqManager;
import ran.app.core.storage.QfqBaseDataModel;
import ran.app.core.storage.QfqRewardModel;
import ran.shared.kit.tool.activity.base.QfqBaseActivity;

public class QfqFloatPackageDialog extends QfqBaseActivity {
    public View rootView;
    public ScaleAnimation scaleAnimation;

    /**
     * Static so startDialog can hand it over before the instance exists; a second startDialog
     * replaces the one held.
     */
    public static ResultCallback callback;

    // 是否处于请求中，用于避免重复点击请求多次
    public boolean requesting;

    public interface ResultCallback {
        /**
         * 领取结果
         * @param completed 是否已领取完成
         */
        void onResult(boolean completed);
    }

    @Override
    public void finish() {
        super.finish();

        if (callback != null) {
            callback = null;
        }
    }

    public static void startDialog(Context context, ResultCallback callback) {
        Intent intent = new Intent(context, QfqFloatPackageDialog.class);
        QfqFloatPackageDialog.callback = callback;
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBar(this, false, "#B3000000", true);

        setContentView(R.layout.view_qfq_float_packet_dialog);

        rootView = findViewById(R.id.root);

        // 执行缩放动画
        scaleAnimation = new ScaleAnimation(
                0,
                1.0f,
                0,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );

        // Grows from 0 to full size around the centre over 400 ms; fillAfter keeps the final scale
        // once the animation ends.
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);

        scaleAnimation.setInterpolator(new LinearInterpolator());

        rootView.startAnimation(scaleAnimation);

        ClickUtil.setOnClick(findViewById(R.id.iv_open), this::requestRewardAd);

        ImageView closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(this::onCloseClicked);
        // The close icon stays hidden for 2000 ms after creation, and back is ignored in the
        // meantime.
        closeView.postDelayed(() -> closeView.setVisibility(View.VISIBLE), 2000);
    }

    @Override
    public void onDestroy() {
        // Stops the scale animation before the view goes away and drops the static callback so
        // nothing is reported after destruction.
        if (rootView != null) {
            rootView.clearAnimation();
        }

        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }

        if (callback != null) {
            callback = null;
        }

        super.onDestroy();
    }

    public final void requestRewardAd() {
        // requesting is cleared in onResult, and a tap before that is ignored.
        if (requesting) {
            return;
        }

        requesting = true;

        QfqAdLoaderUtil.loadRewardVideo(this, "home_envelope_reward", new AdLoadCallback() {
            @Override
            public void onResult(boolean hasAward, String codeId) {
                String msg = "success:" + hasAward + ", codeId:" + codeId;

                requesting = false;

                // Only an awarded view goes on to the server call; otherwise false is reported and
                // the dialog stays open.
                if (hasAward) {
                    awardHongBao(codeId);
                } else {
                    notifyResult(false);
                }
            }

            @Override
            public void onAdClose() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 禁止返回，必须点击关闭
    }

    private void onCloseClicked(View view) {
        notifyResult(false);

        finish();
    }

    public final void awardHongBao(String adCode) {
        HttpRequest request = HttpRequest.create();
        request.setBaseUrl(getBaseUrl());
        request.setPath("api/hong-bao-withdraw/award-float-hong-bao");

        request.addParam("adcode", adCode);

        request.execute(new HttpRequest.ResponseCallback<QfqRewardModel>(QfqRewardModel.class) {
            @Override
            public void onSuccess(QfqRewardModel model) {
                super.onSuccess(model);

                // A null model ends the flow here with no result reported.
                if (model == null) {
                    return;
                }

                // 领取完奖励后，展示金币信息流广告
                showCoinFeedAd(model.coin);
            }

            @Override
            public void onFailure(@Nullable String msg) {
                super.onFailure(msg);

                // 后台失败，提示一下
                if (!TextUtils.isEmpty(msg)) {

                    // 弹回请求失败的原因
                    ToastUtil.show(QfqFloatPackageDialog.this, msg);
                }

                // Reports false without closing, so the user can tap open again or close.
                notifyResult(false);
            }
        });
    }

    public final void notifyResult(boolean completed) {
        // isFinishing keeps the callback from firing after finish. onCloseClicked reports before
        // calling finish, so its false still reaches the caller.
        if (callback != null && !isFinishing()) {
            callback.onResult(completed);
        }

        // 关闭
        if (completed) {
            finish();
        }
    }

    public final void showCoinFeedAd(int coin) {
        FeedAdConfig entity = new FeedAdConfig();
        entity.setAdPosition("home_envelope_feed");
        entity.setStyle(3);
        entity.setTheme("inherit");
        entity.setShowCoin(true);

        entity.setCoin(coin);
        entity.setCoinName("金币");

        QfqBaseDataModel model = BaseDataStore.getInstance().getBaseData();

        String subTitle = null;

        if (model != null && model.ext != null) {
            // Example: coin 10000 and cash 1.0 format as "10000≈1.00元". With no base data or ext,
            // the subtitle is left unset.
            subTitle = String.format(Locale.getDefault(), "%d≈%.2f元",
                    model.ext.getCoin(), model.ext.getCash());
        }
        if (!TextUtils.isEmpty(subTitle)) {
            entity.setSubTitle(subTitle);
        }

        // The completion handler receives the ad code and reports success, which also finishes the
        // activity.
        QfqAdLoaderUtil.showFeedAd(this, "float_packet", entity, codeId -> {
            onCoinAdFinished(codeId);
        });
    }

    private void onCoinAdFinished(String codeId) {
        notifyResult(true);
    }

    public final String getBaseUrl() {
        // The debug flag in the manager's config picks the development host; otherwise the
        // production host is used.
        return QfqManager.getInstance().getConfig().isDebug()
                ? "http://dev-server.example/"
                : "https://api-server.example/";
    }
}
