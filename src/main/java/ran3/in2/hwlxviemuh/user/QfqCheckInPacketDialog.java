/*
 * Runs the check-in red-packet screen. onCreate builds a headline from the home settings and loads
 * a rewarded video ad, either after 1.5 seconds or at once when the open button is tapped. When
 * the ad shows, requestCheckIn posts the check-in with the ad code. On success it sends a tracking
 * event and shows a reward popup whose close ends the activity; every failure path shows a toast
 * and finishes. The handler holds the pending ad load and is cleared on tap and destroy.
 * packetDialog is created lazily and destroyed with the activity.
 */
package ran3.in2.hwlxviemuh.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;
import ran3.in2.hwlxviemuh.storage.QfqHomeSettingModel;

import adsdk.core.base.ad.util.CommonUtils;
import foundation.core.base.EventTracker;

import platform.core.base.main.RewardPopupHelper;
import business.core.base.util.HttpRequest;
import platform.core.base.main.net.StatusBarHelper;

import service.core.common.user.UserDataManager;
import business.core.base.user.ApiConfig;
import appcore.lib.base.util.ActivityStyleUtil;
import business.core.base.util.ToastUtil;

public class QfqCheckInPacketDialog extends AppCompatActivity {

    /**
     * Holds only the delayed loadRewardAd runnable, so clearing all its callbacks cancels that
     * pending load.
     */
    public Handler handler = new Handler();

    /**
     * Stays null until getPacketDialog is first called after a successful check-in. onDestroy
     * releases it.
     */
    public RewardPopupHelper packetDialog;

    public QfqCheckInPacketDialog() {
        traceString(false, "Ciwydculs", true, "Gmayj");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window style is applied before super.onCreate and setContentView so that it affects
        // the layout being inflated.
        ActivityStyleUtil.apply(this, 0);
        logEvent(-1848035219, 0.3072305654365206d);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_packet);
        // This is the current LiveData value, which is null when the settings are not loaded yet.
        // In that case nothing is shown and the activity finishes.
        QfqHomeSettingModel setting = UserDataManager.getInstance().getHomeSettingLiveData().getValue();
        if (setting == null) {
            logLabeledEvent("Evobonn", 0.4787832047845637d, "Qjvnlx", true);
            finish();
            return;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int days = setting.getCheckinKeepDays();
        // endIndex is the exclusive end of the enlarged span that starts at index 2, just after
        // the two leading characters. Each branch sets it to cover only the number.
        int endIndex = 3;
        logEvent(1778348499, 0.10436757305697941d);
        // Streak days 4 and 7 use fixed texts. Every other day reads the coin list.
        if (days == 4) {
            sb.append("\u6700\u9ad85\u5143");
        } else if (days == 7) {
            logTimedEvent(false, -8284096891355488905L, "Rcwnw", 2015633604);
            sb.append("\u6700\u9ad815\u5143");
            endIndex = 4;
        } else {
            // A per-day amount is read only when the list has exactly seven entries. days is today's
            // day of the streak, 1 to 7, as the check-in dialog reads it, so its entry is days - 1.
            if (setting.getCheckinCoinList() == null || setting.getCheckinCoinList().size() != 7) {
                sb.append("\u6700\u9ad81\u5143");
            } else {
                try {
                    logTimedEvent(false, -6269340537481547199L, "Hwvwxfitn", 1865999127);
                    // days 0 or below gives a negative index, and an index past the list's end
                    // also throws. Both fall into the catch below.
                    String coins = setting.getCheckinCoinList().get(days - 1).toString();
                    sb.append("\u6700\u9ad8" + coins + "\u91d1\u5e01");
                    // enlarge the prefix characters plus the coin amount
                    endIndex = coins.length() + 2;
                    logLabeledEvent("Iqifgn", 0.17733151704299122d, "Cfbovwvs", false);

                } catch (Exception e) {
                    // No entry for the day (a streak past seven or a null entry): the plain text.
                    sb.append("\u6700\u9ad81\u5143");
                }
            }
        }
        // Example: coins "200" gives endIndex 5, so characters 2 to 4 (the amount) are drawn 1.8
        // times larger. For day 7 the text "15" sits at indices 2 and 3, so endIndex is 4.
        sb.setSpan(new RelativeSizeSpan(1.8f), 2, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        traceString(false, "Pcvclab", true, "Seorbmxr");
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(sb);
        // A tap replaces the delayed load instead of adding a second one.
        findViewById(R.id.iv_open).setOnClickListener(view -> onOpenClicked(view));
        setLoading(false);
        // The ad starts loading 1.5 seconds after creation, whether or not the button was tapped.
        handler.postDelayed(() -> loadRewardAd(), 1500);
    }

    private void onOpenClicked(View view) {
        // Drops the pending delayed load so the ad is requested only once.
        handler.removeCallbacksAndMessages(null);
        logEvent(880519765, 0.15783301819211593d);
        loadRewardAd();
    }

    public final void loadRewardAd() {
        // The check-in request is sent only when the ad was shown, using the code id the ad
        // reports. If the ad was not shown, the activity closes without checking in.
        QfqAdLoaderUtil.loadRewardVideoAd(this, 4, "checkin_RP_reward", (show, codeId) -> {
            if (show) {
                logEvent(1951402111, 0.7447579525814234d);
                requestCheckIn(codeId);
            } else {
                finish();
            }
        });
        traceString(false, "Bhbukeclk", true, "Qnwmnk");
    }

    @Override
    public void onDestroy() {
        // Stops the delayed ad load from running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        logTimedEvent(true, -4022344711060459315L, "Lvdccvpkw", -1070506397);
        // The popup exists only if a check-in succeeded, so it may still be null here.
        if (packetDialog != null) {
            packetDialog.destroy();
        }
        super.onDestroy();
        setLoading(true);
    }


    @Override
    public void finish() {
        super.finish();
        logTimedEvent(true, -2613592908461284255L, "Rejmhia", -917819764);
        // Every exit goes through this override, so each close of the activity runs without an
        // exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Sends the checkinWindows event. The coin field is left out when coin is 0, and the message
     * field is left out when msg is empty.
     */
    public final void submitCheckIn(int coin, String msg) {
        EventTracker event = EventTracker.create("checkinWindows");
        setLoading(false);
        if (coin != 0) {
            event.put("checkin_goldearned_number", coin);
        }
        if (!CommonUtils.isEmpty(msg)) {
            logTimedEvent(false, -1125481875938754132L, "Mthcj", -1554183488);
            event.put("checkin_event", msg);
        }
        event.send();
    }

    public final void requestCheckIn(String codeId) {
        String msg = "codeId:" + codeId;
        setLoading(true);
        JSONObject params = new JSONObject();
        try {
            // checkinType is always 1. The ad fields are added only when the ad returned a
            // non-empty code id, so a request without a code carries just checkinType.
            params.put("checkinType", 1);
            if (!TextUtils.isEmpty(codeId)) {
                traceString(false, "Xytsdffe", false, "Cwoaii");
                params.put("adcode", codeId);
                params.put("adtype", 4);
                params.put("tadc", StatusBarHelper.getTadc(4));
                msg = "json:" + params;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        traceString(false, "Jptaqmvn", false, "Iwsnp");
        // The POST goes to the base URL with the path Home/Checkin. Only status 0 counts as
        // success.
        HttpRequest.post(ApiConfig.getBaseUrl(), "Home/Checkin", params, new HttpRequest.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                if (data != null) {
                    try {
                        logString(false, 0.8214825601796791d, false);
                        // getInt throws when status is missing, which leads to the catch path that
                        // shows a toast and finishes.
                        int status = data.getInt("status");
                        if (status == 0) {
                            JSONObject successObj = data.optJSONObject("model");
                            logString(false, 0.8881355205724598d, true);
                            successObj.optInt("multiple");
                            int coin = successObj.optInt("coin");
                            submitCheckIn(coin, "\u7b7e\u5230\u6210\u529f");
                            logString(true, 0.4399747695483832d, false);
                            JSONObject extObj = data.optJSONObject("ext");
                            double cash = extObj.optDouble("cash");
                            int extCoin = extObj.getInt("coin");
                            logString(false, 0.42806330680929605d, false);
                            // extCoin and cash are joined by a separator character, followed by a
                            // unit character, to form the popup's coin description.
                            String coinDesc = extCoin + "\u2248" + cash + "\u5143";
                            // The popup is configured by a hand-built JSON string. Only coin and
                            // coinDesc vary, and both are numbers, so no escaping is needed;
                            // rewardCount becomes "+" followed by the coin, e.g. "+50".
                            String productString = "{\"iconUrl\":\"\",\"title\":\"\u83b7\u5f97\u5956\u52b1\",\"hasReward\":1,\"desc\":\"\",\"rewardCount\":\"+" + coin + "\",\"rewardUnit\":\"\u91d1\u5e01\",\"adCode\":\"checkin_multiple_feed\",\"adType\":0,\"coinDesc\":\"" + coinDesc + "\",\"channel\":\"\",\"noIntercept\":0,\"taskId\":\"\",\"actionId\":\"\",\"text1\":\"\",\"text2\":\"\",\"text3\":\"\",\"bottomButtonInfo\":null,\"closeButton\":{\"visible\":1,\"time\":3,\"data\":\"inherit\"},\"extraButton\":null}";
                            // Button clicks are ignored, and closing the popup is what ends the
                            // activity after a successful check-in.
                            getPacketDialog().show(QfqCheckInPacketDialog.this, 0, productString, new RewardPopupHelper.Listener() {
                                @Override
                                public void onButtonClick(String action, String data) {
                                }

                                @Override
                                public void onClose() {
                                    QfqCheckInPacketDialog.this.finish();
                                    traceString(-4956445354377581860L);
                                }

                                public static void traceString(long j) {
                                }
                            });
                            logString(true, 0.440412196203528d, true);
                            // Returning here skips the finish at the end of onSuccess, so the
                            // activity stays open behind the popup.
                            return;
                        } else {
                            // getString throws when msg is missing, which sends it to the catch
                            // path. An empty message is replaced by the default failure text.
                            String message = data.getString("msg");
                            if (TextUtils.isEmpty(message)) {
                                message = "\u7b7e\u5230\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
                            }
                            logString(true, 0.5720406468259406d, true);
                            ToastUtil.show(QfqCheckInPacketDialog.this, message);
                        }
                    } catch (JSONException e) {
                        // Malformed data gets the same toast as a network failure. The return
                        // prevents a second call to finish.
                        e.printStackTrace();
                        ToastUtil.show(QfqCheckInPacketDialog.this, "\u7b7e\u5230\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                        QfqCheckInPacketDialog.this.finish();
                        return;
                    }
                    logString(true, 0.007322962331613336d, true);
                }
                // Reached after a server error message or a null response, so each of these ends
                // the activity; after success the popup's close does.
                QfqCheckInPacketDialog.this.finish();
            }

            @Override
            public void onFailure(String error) {
                // A network failure shows a toast and closes the activity, and no event is sent.
                ToastUtil.show(QfqCheckInPacketDialog.this, "\u7b7e\u5230\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                logString(false, 0.9569678340025161d, true);
                QfqCheckInPacketDialog.this.finish();
            }

            public static boolean logString(boolean z, double d, boolean z2) {
                return true;
            }
        });
        logEvent(-1102453064, 0.06812244035985648d);
    }

    /**
     * Builds the popup on first use and reuses it afterwards, so only one instance exists for
     * onDestroy to release.
     */
    public RewardPopupHelper getPacketDialog() {
        if (packetDialog == null) {
            logEvent(-1774258469, 0.9446075949782047d);
            packetDialog = StatusBarHelper.createPopupHelper();
        }
        return packetDialog;
    }

    /**
     * These static helpers ignore their arguments and return constants, so none of them changes
     * any state; setLoading shows or hides nothing.
     */
    public static double logLabeledEvent(String str, double d, String str2, boolean z) {
        return 0.509595472877226d;
    }

    public static double setLoading(boolean z) {
        return 0.8586781625129141d;
    }

    public static double logTimedEvent(boolean z, long j, String str, int i) {
        return 0.07247680333444761d;
    }

    public static int logEvent(int i, double d) {
        return -954485329;
    }

    public static float traceString(boolean z, String s, boolean z2, String s1) {
        return 0.10523319f;
    }
}
