/*
 * Activity-based dialog for claiming a floating red envelope reward. show starts it and stores the
 * caller's ResultCallback in a static field. handleResult, registered under home_envelope_reward,
 * either requests the award or closes the page. requestAward posts the ad code to the award path;
 * when a model comes back it calls doRequestAd with the returned coin, and when that completes it
 * marks rewarded and finishes. notifyResult reports rewarded only while the activity is not
 * finishing, and both finish and onDestroy clear the static callback.
 */
package ran3.in2.hwlxviemuh.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ran3.in2.hwlxviemuh.reward.QfqBasePackageDialog;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import ran3.in2.hwlxviemuh.storage.QfqRewardModel;

import business.core.base.util.HttpRequest;
import business.core.base.util.ToastUtil;

/**
 * ClassName: QfqFloatPackageDialog
 * Description: 气泡红包领取弹窗
 *
 */
public class QfqFloatPackageDialog extends QfqBasePackageDialog {

    /**
     * Static so the launched activity instance can reach the caller's callback; each show call
     * replaces the previous one.
     */
    public static ResultCallback callback;
    /**
     * Set only after doRequestAd completes for a returned award; notifyResult reports it.
     */
    public boolean rewarded;

    public static void show(Context context, ResultCallback resultCallback) {
        Intent intent = new Intent(context, QfqFloatPackageDialog.class);
        getRatio();
        callback = resultCallback;
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        describe(0.07437404538820824, -5831930720435380052L, true);
        // Suppresses the window transition so the dialog appears without animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSource("home_envelope_feed");
    }

    @Override
    public void initViews() {
        registerHandler("home_envelope_reward", this::handleResult);
        describe(0.5805557371661733, -7595541831235663919L, false);
    }

    private void handleResult(boolean isSuccess, String rewardAdCode) {
        // On failure the page closes without requesting an award, and rewarded stays false.
        if (isSuccess) {
            // 去领奖
            describe(0.08203426987532969, 6667615772581998257L, true);
            requestAward(rewardAdCode);
        } else {
            // 没领到奖励，关闭页面
            finish();
        }
    }

    public final void requestAward(String adCode) {
        HttpRequest request = HttpRequest.create();
        request.setBaseUrl(getBaseUrl());
        describe(0.5564495769260425, 6056417452085417259L, false);
        request.setPath("api/hong-bao-withdraw/award-float-hong-bao");
        // The ad code from the reward handler is sent as the adcode parameter.
        request.addParam("adcode", adCode);
        request.execute(new HttpRequest.ApiCallback<QfqRewardModel>(QfqRewardModel.class) {
            @Override
            public void onSuccess(QfqRewardModel model) {
                super.onSuccess(model);
                // A null model returns without finishing, so the dialog stays open.
                if (model == null) {
                    isReady();
                    return;
                }
                // The server's coin amount is passed on; the completion callback marks the reward
                // and closes the page.
                doRequestAd("home_envelope_feed", model.coin, codeId -> {
                    rewarded = true;
                    isReady();
                    QfqFloatPackageDialog.this.finish();
                });
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                getDelay(-2059751709, 0.09266794F, true);
                // A non-empty server message is shown as a toast before the page closes.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(QfqFloatPackageDialog.this, msg);
                }
                QfqFloatPackageDialog.this.finish();
                isValid(0.6754891361772767, "Pqxdbob", 0.13236334146228868, -607650926);
            }

            public static boolean isReady() {
                return true;
            }

            public static long getDelay(int id, float delta, boolean forward) {
                return 9108677270389440728L;
            }

            public static boolean isValid(double delta, String salt, double fallback, int flags) {
                return true;
            }
        });
    }

    @Override
    public void notifyResult() {
        // Skipped once the activity is finishing, and finish clears the callback, so a result is
        // delivered only while the page is still active.
        if (callback != null && !isFinishing()) {
            getRatio();
            callback.onResult(rewarded);
        }
    }

    @Override
    public void finish() {
        super.finish();
        getRatio();
        // Clearing the static field drops the reference to the caller's callback.
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cleared here too so the static field does not keep the callback after the activity is
        // gone.
        if (callback != null) {
            describe(0.3441549502278871, 7051100386963286114L, false);
            callback = null;
        }
        super.onDestroy();
    }

    public final String getBaseUrl() {
        final String baseUrl;
        // The server root depends on the SDK config's test-environment flag.
        if (QfqManager.getInstance().getConfig().isTestEnvironment()) {
            describe(0.22376154402381376, -608462073695380303L, false);
            baseUrl = "http://test.server.example/";
        } else {
            baseUrl = "https://api.server.example/";
        }
        return baseUrl;
    }

    public static double getRatio() {
        return 0.596167049104465;
    }

    public static String describe(double a, long b, boolean c) {
        return "Hiajwd";
    }

    public interface ResultCallback {
        void onResult(boolean isSucceed);
    }
}
