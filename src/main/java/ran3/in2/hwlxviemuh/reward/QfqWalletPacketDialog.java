/*
 * Plays a reward video for the wallet's coin supplement and asks the server's Withdraw/Supplement
 * endpoint for coins only when the video grants its award, sending the ad code the video reported.
 * A successful answer reloads the withdraw list and shows the awarded coins in a feed ad dialog.
 * Extras that come with the response are saved to the user data, and error messages go to a toast.
 */
package ran3.in2.hwlxviemuh.reward;

import android.app.Activity;
import android.text.TextUtils;

import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;
import business.core.base.util.ToastUtil;
import lib.base.base.ad.FeedAdConfig;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;
import ran3.in2.hwlxviemuh.storage.QfqExtModel;
import ran3.in2.hwlxviemuh.storage.QfqRewardModel;
import service.core.common.user.UserDataManager;
import service.core.common.withdraw.WithdrawListRepository;

/**
 * The wallet's coin supplement: a reward video, then the server's award for it (Withdraw/Supplement, one of today's
 * videos), shown in the coin dialog with its feed ad.
 */
public class QfqWalletPacketDialog {

    public static void showFor(Activity activity) {
        QfqAdLoaderUtil.loadRewardVideo(activity, "withdraw_supplement_reward", (hasAward, codeId) -> {
            // When hasAward is false no request is made, so the server is never asked for coins
            // the video did not grant.
            if (hasAward) {
                requestAward(activity, codeId);
            }
        });
    }

    private static void requestAward(Activity activity, String codeId) {
        HttpRequest.create(ApiConfig.getBaseUrl(), "Withdraw/Supplement").addParam("adcode", codeId)
                .execute(new HttpRequest.ApiCallback<QfqRewardModel>(QfqRewardModel.class) {
                    @Override
                    public void onModelSuccess(QfqExtModel ext) {
                        UserDataManager.getInstance().saveExt(ext);
                    }

                    @Override
                    public void onSuccess(QfqRewardModel model) {
                        // The withdraw list is reloaded after each award, but the coin count in
                        // the dialog comes from model.coin and not from that list.
                        WithdrawListRepository.refreshWithdrawList();
                        FeedAdConfig config = new FeedAdConfig();
                        config.setAdPosition("withdraw_supplement_feed");
                        config.setShowCoin(true);
                        config.setCoin(model.coin);
                        config.setCoinName("金币");
                        QfqAdLoaderUtil.showFeedAd(activity, "wallet_packet", config, null);
                    }

                    @Override
                    public void onError(String msg) {
                        // A null or empty message shows no toast.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.show(activity, msg);
                        }
                    }
                });
    }
}
