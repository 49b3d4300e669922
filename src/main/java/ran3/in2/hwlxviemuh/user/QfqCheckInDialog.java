/*
 * Shows a seven-day check-in window as an Activity. It waits for the home-setting data, draws each
 * day's state, and offers two actions: a red-packet check-in that opens QfqCheckInPacketDialog,
 * and a normal check-in that posts to the server. After a normal check-in it shows a reward popup,
 * which can lead to a reward video and a multiplied payout. bindSettings receives the data and
 * bindCheckinState lays out days, buttons and the countdown; later decisions read
 * isCheckinAvailable from that shared model. A shared Handler drives a random winner ticker and a
 * 5-second auto-open of the red-packet flow, and onDestroy cancels both along with the countdown
 * timer.
 */
package ran3.in2.hwlxviemuh.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;
import ran3.in2.hwlxviemuh.storage.QfqHomeSettingModel;

import lib.ui.kit.tool.view.round.widget.GeneralRoundFrameLayout;

import adsdk.core.base.ad.util.CommonUtils;
import foundation.core.base.util.PrefsHelper;
import foundation.core.base.EventTracker;

import platform.core.base.main.RewardPopupHelper;
import business.core.base.util.HttpRequest;
import platform.core.base.main.net.StatusBarHelper;

import service.core.common.user.UserDataManager;
import business.core.base.user.ApiConfig;
import appcore.lib.base.util.ActivityStyleUtil;
import service.core.base.util.TimeFormatter;
import common.base.core.util.DisplayUtil;
import business.core.base.util.ToastUtil;

/**
 * Each view field is filled once by bindViews; days 3 and 7 have no coin TextView, so only five
 * coin labels are ever written.
 */
public class QfqCheckInDialog extends AppCompatActivity {

    public LottieAnimationView lvDay1, lvDay2, lvDay3, lvDay4, lvDay5, lvDay6, lvDay7;
    public TextView tvDay1State, tvDay2State, tvDay3State, tvDay4State, tvDay5State, tvDay6State, tvDay7State;
    public TextView tvDay1Coin, tvDay2Coin, tvDay4Coin, tvDay5Coin, tvDay6Coin;
    public TextView tvCheckInInfo;
    /**
     * Last delay picked by showRandomRedPacketText, in seconds; only read there.
     */
    public int refreshIntervalSec;
    /**
     * Created while the Activity is built on the main thread, so the ticker, the auto check-in and
     * their removals all run on the main looper.
     */
    public Handler handler = new Handler();
    public Runnable rewardTextRunnable;
    /**
     * Copied from the model in bindSettings. When true, the red-packet button is the main action
     * and the normal button becomes a secondary text button.
     */
    public boolean displayRpBtn;
    /**
     * Read from the launching Intent. After the first skipped emission it stays true, so every
     * later settings emission is bound.
     */
    public boolean isLatestData = false;

    public QfqHomeSettingModel settingModel;

    public ImageButton btnRedPacket;

    public ImageButton btnClose;

    public Button normalButton;

    public Context context = this;

    public GeneralRoundFrameLayout adContainer;

    public TextView broastTv;


    /**
     * Filled by a successful normal check-in; multipleCode is the key later sent to
     * Charge/MultipleDo once the reward video completes.
     */
    public  String coinDesc, multipleCode;

    public ImageView ivDay1Bg, ivDay2Bg, ivDay3Bg, ivDay4Bg, ivDay5Bg, ivDay6Bg, ivDay7Bg;

    /**
     * Created lazily by getAdHelper and destroyed in onDestroy.
     */
    public RewardPopupHelper adHelper;

    /**
     * Observer of the home-setting LiveData. A disabled check-in feature finishes the Activity;
     * otherwise the model is kept and the whole window is redrawn, so each new emission rebinds
     * every view.
     */
    private void bindSettings(QfqHomeSettingModel model) {
        // Skip the first emission unless the caller passed fresh data
        if(!isLatestData) {
            isLatestData = true;
            return;
        }
        if (model == null) return;
        settingModel = model;
        if (!settingModel.isCheckinIsOpen()) {
            finish();
            return;
        }
        this.displayRpBtn = settingModel.isDisplayRPBtn();
        bindCheckinState();
    }

    /**
     * Must run after setContentView and before any other method touches the views. The info line
     * starts hidden, and updateCountdownText decides when to show it.
     */
    public final void bindViews() {

        broastTv = findViewById(R.id.broastTv);
        btnClose = findViewById(R.id.iv_close);

        ivDay1Bg = findViewById(R.id.iv_day1_bg);
        ivDay2Bg = findViewById(R.id.iv_day2_bg);
        ivDay3Bg = findViewById(R.id.iv_day3_bg);
        ivDay4Bg = findViewById(R.id.iv_day4_bg);
        ivDay5Bg = findViewById(R.id.iv_day5_bg);
        ivDay6Bg = findViewById(R.id.iv_day6_bg);
        ivDay7Bg = findViewById(R.id.iv_day7_bg);

        lvDay1 = findViewById(R.id.lv_day1);
        lvDay2 = findViewById(R.id.lv_day2);
        lvDay3 = findViewById(R.id.lv_day3);
        lvDay4 = findViewById(R.id.lv_day4);
        lvDay5 = findViewById(R.id.lv_day5);
        lvDay6 = findViewById(R.id.lv_day6);
        lvDay7 = findViewById(R.id.lv_day7);

        tvDay1State = findViewById(R.id.tv_day1_state);
        tvDay2State = findViewById(R.id.tv_day2_state);
        tvDay3State = findViewById(R.id.tv_day3_state);
        tvDay4State = findViewById(R.id.tv_day4_state);
        tvDay5State = findViewById(R.id.tv_day5_state);
        tvDay6State = findViewById(R.id.tv_day6_state);
        tvDay7State = findViewById(R.id.tv_day7_state);


        tvDay1Coin = findViewById(R.id.tv_day1_coin);
        tvDay2Coin = findViewById(R.id.tv_day2_coin);
        tvDay4Coin = findViewById(R.id.tv_day4_coin);
        tvDay5Coin = findViewById(R.id.tv_day5_coin);
        tvDay6Coin = findViewById(R.id.tv_day6_coin);
        tvCheckInInfo = findViewById(R.id.tv_check_in_info);
        tvCheckInInfo.setVisibility(View.GONE);

        btnRedPacket = findViewById(R.id.btn_red_packet);
        normalButton = findViewById(R.id.btn_normal);
        adContainer = findViewById(R.id.ad_container);
    }

    /**
     * Precondition: settingModel is set. When displayRpBtn is true, the normal button is a plain
     * text button that is hidden while check-in is unavailable. Otherwise it is the main image
     * button, pulsing when available and showing the same drawable as the unavailable red-packet
     * button when not. Example: a general reward of 50 gives the label 普通签到(50金币).
     */
    public final void bindCheckinButton() {
        if(!settingModel.isIscheckin()) {
            normalButton.setVisibility(View.GONE);
            return;
        }

        if(displayRpBtn) {

            if(!isCheckinAvailable()) {
                normalButton.setVisibility(View.GONE);
            }else {

                normalButton.setBackground(null);

                if(settingModel.getCheckinFromGeneral() > 0) {

                    normalButton.setText("普通签到("+settingModel.getCheckinFromGeneral()+"金币)");

                }else {
                    normalButton.setText("普通签到");
                }
                normalButton.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
                params.topMargin = DisplayUtil.dp2px(this, 2);
                normalButton.setLayoutParams(params);
            }

        } else {

            if(!isCheckinAvailable()) {
                normalButton.setBackgroundResource(R.drawable.sign_more_btn);
            }else {
                animScaleIn(normalButton);
                normalButton.setBackgroundResource(R.drawable.normal_btn);
            }
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) normalButton.getLayoutParams();
            params.topMargin = DisplayUtil.dp2px(this, 18);
            normalButton.setLayoutParams(params);
            normalButton.setVisibility(View.VISIBLE);
            normalButton.setText(null);
        }
        // Not reached when the check-in flag is off, so a hidden button from that branch gets no
        // listener.
        normalButton.setOnClickListener(this::onNormalCheckinClick);
    }

    public CountDownTimer countDownTimer;

    /**
     * Precondition: bindViews has run. It is called on each settings emission and again when the
     * countdown ends, so it may run many times and reports a display event each time.
     */
    public final void bindCheckinState() {
        if (settingModel == null) return;

        if (settingModel.getCheckinCloseAble() == 1) {
            btnClose.setVisibility(View.VISIBLE);
        } else {
            btnClose.setVisibility(View.GONE);
        }

        btnClose.setOnClickListener(this::onCloseClick);

        int day = settingModel.getCheckinKeepDays();
        updateDaysView(day);

        bindRedPacketButton();

        updateCountdownText();

        bindCheckinButton();

        // With auto check-in on, the red-packet flow opens by itself after 5000 ms unless a click
        // or close removes the runnable first. The old runnable is removed before re-posting, so
        // only one is pending.
        if (settingModel.isIsautocheckin()) {
            if (autoCheckinRunnable != null) handler.removeCallbacks(autoCheckinRunnable);
            autoCheckinRunnable = () -> openRedPacketDialog();
            handler.postDelayed(autoCheckinRunnable, 5000);
        }

        reportCheckinStats(0, "签到弹窗展示");
    }

    /**
     * Three outcomes: available hides the line, remain 0 shows the come-back-tomorrow text, and
     * any other unavailable state shows a live countdown.
     */
    public final void updateCountdownText() {
        if (!isCheckinAvailable()) {
            tvCheckInInfo.setVisibility(View.VISIBLE);
            int countdown = settingModel.getCheckinCountdown();
            if (settingModel.getCheckinRemain() == 0) {
                tvCheckInInfo.setText("明日再来吧");
            } else {
                tvCheckInInfo.setText("距离下次签到：" + TimeFormatter.getInstance(context).format(countdown));

                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // CountDownTimer takes milliseconds, so a countdown of 90 seconds runs for 90000
                // ms with a tick each 1000 ms. Any earlier timer is cancelled first so that two
                // timers never write the same label.
                countDownTimer = new CountDownTimer(countdown * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The cast applies to millisUntilFinished before the division, so 45500 ms
                        // shows 45 seconds.
                        tvCheckInInfo.setText("距离下次签到：" + TimeFormatter.getInstance(context).format((int) millisUntilFinished / 1000));
                    }
                    @Override
                    public void onFinish() {
                        // Zeroing the countdown makes isCheckinAvailable true when remain is above
                        // zero, and the rebind then switches the label and buttons to the
                        // available state.
                        settingModel.setCheckinCountdown(0);
                        bindCheckinState();
                    }
                }.start();
            }
        } else {
            tvCheckInInfo.setVisibility(View.GONE);
        }
    }

    public final void updateDaysView(int day) {
        if (settingModel == null) return;

        updateCoinTexts();
        updateDayState(day);
    }

    /**
     * Coins are written only when the list has exactly 7 entries; any other size leaves the labels
     * as laid out. Indexes 2 and 6 are not shown here.
     */
    public final void updateCoinTexts() {
        if (settingModel.getCheckinCoinList() != null && settingModel.getCheckinCoinList().size() == 7) {
            tvDay1Coin.setText("" + settingModel.getCheckinCoinList().get(0));
            tvDay2Coin.setText("" + settingModel.getCheckinCoinList().get(1));
            tvDay4Coin.setText("" + settingModel.getCheckinCoinList().get(3));
            tvDay5Coin.setText("" + settingModel.getCheckinCoinList().get(4));
            tvDay6Coin.setText("" + settingModel.getCheckinCoinList().get(5));
        }
    }

    /**
     * day is the consecutive check-in count, from 1 to 7. All earlier days are marked received;
     * the current day is marked received when remain is 0, or otherwise shows the remaining count
     * with a looping animation. Any other value, such as 0 or 8, leaves every day view untouched.
     * Example: day 3 with remain 2 marks days 1 and 2 received and shows 可领2次 on day 3.
     */
    public final void updateDayState(int day) {
        boolean isCompleted = settingModel.getCheckinRemain() == 0;

        switch (day) {
            case 1:
                if (isCompleted) {
                    markDayReceived(ivDay1Bg, tvDay1State);
                } else {
                    showAvailableDay(lvDay1, tvDay1State);
                }
                break;
            case 2:
                markDayReceived(ivDay1Bg, tvDay1State);
                if (isCompleted) {
                    markDayReceived(ivDay2Bg, tvDay2State);
                } else {
                    showAvailableDay(lvDay2, tvDay2State);
                }
                break;
            case 3:
                markDayReceived(ivDay1Bg, tvDay1State);
                markDayReceived(ivDay2Bg, tvDay2State);
                if (isCompleted) {
                    markDayReceived(ivDay3Bg, tvDay3State);
                } else {
                    showAvailableDay(lvDay3, tvDay3State);
                }
                break;
            case 4:
                markDayReceived(ivDay1Bg, tvDay1State);
                markDayReceived(ivDay2Bg, tvDay2State);
                markDayReceived(ivDay3Bg, tvDay3State);
                if (isCompleted) {
                    markDayReceived(ivDay4Bg, tvDay4State);
                } else {
                    showAvailableDay(lvDay4, tvDay4State);
                }
                break;
            case 5:
                markDayReceived(ivDay1Bg, tvDay1State);
                markDayReceived(ivDay2Bg, tvDay2State);
                markDayReceived(ivDay3Bg, tvDay3State);
                markDayReceived(ivDay4Bg, tvDay4State);
                if (isCompleted) {
                    markDayReceived(ivDay5Bg, tvDay5State);
                } else {
                    showAvailableDay(lvDay5, tvDay5State);
                }
                break;
            case 6:
                markDayReceived(ivDay1Bg, tvDay1State);
                markDayReceived(ivDay2Bg, tvDay2State);
                markDayReceived(ivDay3Bg, tvDay3State);
                markDayReceived(ivDay4Bg, tvDay4State);
                markDayReceived(ivDay5Bg, tvDay5State);
                if (isCompleted) {
                    markDayReceived(ivDay6Bg, tvDay6State);
                } else {
                    showAvailableDay(lvDay6, tvDay6State);
                }
                break;
            case 7:
                markDayReceived(ivDay1Bg, tvDay1State);
                markDayReceived(ivDay2Bg, tvDay2State);
                markDayReceived(ivDay3Bg, tvDay3State);
                markDayReceived(ivDay4Bg, tvDay4State);
                markDayReceived(ivDay5Bg, tvDay5State);
                markDayReceived(ivDay6Bg, tvDay6State);
                if (isCompleted) {
                    // Day 7 uses its own larger drawables instead of markDayReceived or
                    // showAvailableDay.
                    ivDay7Bg.setBackgroundResource(R.drawable.ten_gray);
                    tvDay7State.setBackgroundResource(R.drawable.ten_gray_big);
                    tvDay7State.setText("已领取");
                } else {
                    tvDay7State.setBackgroundResource(R.drawable.ten_green_big);
                    tvDay7State.setText("可领" + settingModel.getCheckinRemain() + "次");
                    lvDay7.playAnimation();
                    lvDay7.setRepeatCount(LottieDrawable.INFINITE);
                }
                break;
        }
    }

    /**
     * Used for days 1 to 6 only; the text reads the current remain, so it must be called after
     * settingModel is set.
     */
    public final void showAvailableDay(LottieAnimationView dayAnimation, TextView state) {
        state.setBackgroundResource(R.drawable.tian_green_bottom);
        state.setText("可领" + settingModel.getCheckinRemain() + "次");
        dayAnimation.setVisibility(View.VISIBLE);
        dayAnimation.playAnimation();
        dayAnimation.setRepeatCount(LottieDrawable.INFINITE);
    }

    /**
     * Day 3 is matched by reference and gets its own gray drawable; every other day uses the
     * common dark one.
     */
    public final void markDayReceived(ImageView bg, TextView state) {
        if (bg == ivDay3Bg)
            ivDay3Bg.setBackgroundResource(R.drawable.five_gray);
        else
            bg.setBackgroundResource(R.drawable.tian_dark);
        state.setBackgroundResource(R.drawable.tian_gray_bottom);
        state.setText("已领取");
    }

    public Runnable autoCheckinRunnable;

    /**
     * Removing the pending auto check-in keeps the red-packet dialog from opening 5 seconds after
     * the user closed the window.
     */
    private void onCloseClick(View v) {
        if (autoCheckinRunnable != null) {
            handler.removeCallbacks(autoCheckinRunnable);
        }
        reportCheckinStats(0, "关闭按钮点击");
        finish();
    }

    /**
     * While check-in is unavailable, the button stays visible with a different drawable, and
     * clicking it just closes the window. The listener is set even when the button is hidden.
     */
    public final void bindRedPacketButton() {
        if (displayRpBtn) {
            if (!isCheckinAvailable()) {
                btnRedPacket.setBackgroundResource(R.drawable.sign_more_btn);
            } else {
                animScaleIn(btnRedPacket);
                btnRedPacket.setBackgroundResource(R.drawable.sign_red_btn_bg);
            }
        } else {
            btnRedPacket.setVisibility(View.GONE);
        }
        btnRedPacket.setOnClickListener(this::onRedPacketBtnClick);
    }

    /**
     * An unavailable state only closes the window. Otherwise it cancels the auto check-in so the
     * packet dialog cannot open twice, then opens the packet dialog without animation and closes
     * this one.
     */
    private void onRedPacketBtnClick(View v) {
        if (!isCheckinAvailable()) {
            finish();
            return;
        }

        if (autoCheckinRunnable != null) handler.removeCallbacks(autoCheckinRunnable);

        if (isCheckinAvailable()) {
            reportCheckinStats(0, "红包签到点击");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(context, QfqCheckInPacketDialog.class);
            startActivity(intent);
        } else {
            reportCheckinStats(0, "赚取更多金币点击");
        }
        finish();
    }

    /**
     * Without a red-packet button, the normal button stands in for the unavailable state, so a
     * click there just closes the window. The check-in request sends checkinType 0.
     */
    private void onNormalCheckinClick(View v) {
        if(!displayRpBtn && !isCheckinAvailable()) {
            finish();
            return;
        }
        if (autoCheckinRunnable != null) {
            handler.removeCallbacks(autoCheckinRunnable);
        }
        // Stored before the request, so the flag is set even if the check-in then fails.
        PrefsHelper.putBoolean(this, "normal_red_package", true);
        reportCheckinStats(0, "普通签到点击");
        JSONObject params = new JSONObject();
        try {
            params.put("checkinType", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequest.post(
                ApiConfig.getBaseUrl(),
                "Home/Checkin",
                params,
                new HttpRequest.Callback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // A null response does nothing, so the window stays open.
                        if(data != null)
                        try {
                            // getInt throws JSONException when status is missing, which lands in
                            // the catch below with the generic message.
                            if(data.getInt("status") == 0) {

                                JSONObject model = data.optJSONObject("model");
                                int coin = model.optInt("coin");
                                JSONObject mutiple = model.optJSONObject("mutiple");
                                int count = mutiple.optInt("mutiple");
                                multipleCode = mutiple.optString("key");
                                JSONObject ext = data.optJSONObject("ext");
                                double cash = ext.optDouble("cash");
                                int extCoin  = ext.getInt("coin");
                                // For example, ext coin 1200 and cash 0.12 give 1200≈0.12元.
                                coinDesc = extCoin+"≈"+cash+"元";

                                reportCheckinStats(coin, "签到成功");

                                // The popup is configured by this JSON text, with the reward
                                // count, coinDesc and multipleCount spliced in. multipleCount is
                                // the server's mutiple value plus one, so 2 becomes 3.
                                getAdHelper().show(QfqCheckInDialog.this,0, ("{\"iconUrl\":\"\",\"title\":\"获得奖励\",\"hasReward\":1,\"desc\":\"\",\"rewardCount\":\"+"+coin+"\",\"rewardUnit\":\"金币\"," +
                                                "\"adCode\":\"checkin_direct_feed\",\"adType\":0,\"coinDesc\":\""+coinDesc+"\",\"channel\":\"\",\"noIntercept\":0,\"taskId\":\"\",\"actionId\":\"\",\"text1\":\"\",\"text2\":\"\",\"text3\":\"\",\"topButtonInfo\":{\"text\":\"奖励翻倍\",\"data\":\"double\",\"multipleCount\":"+(count+1)+"},\"bottomButtonInfo\":null,\"topCloseButton\":{\"time\":3,\"data\":\"inherit\"},\"extraButton\":null}"),
                                        new RewardPopupHelper.Listener() {
                                            @Override
                                            public void onButtonClick(String type, String code) {
                                                StatusBarHelper.recordAction(type);
                                                // Leads to the reward video, and on completion to
                                                // requestMultipleDo, which reads multipleCode from
                                                // the block above.
                                                showMultipleAd();
                                                reportCheckinStats(coin, "普通签到-翻倍奖励点击");
                                            }

                                            @Override
                                            public void onClose() {
                                                finish();
                                            }
                                        });
                            } else {
                                // getString throws when msg is absent; an empty msg falls back to
                                // the generic failure text.
                                String msg = data.getString("msg");
                                if (TextUtils.isEmpty(msg)) msg = "签到失败，请稍后再试";
                                ToastUtil.show(context, msg);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.show(context, "签到失败，请稍后再试");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtil.show(context, "签到失败，请稍后再试");
                        finish();
                    }
                }
        );
    }

    /**
     * Builds a random winner line, colours the amount, and schedules itself again, so one call
     * from onCreate keeps the ticker running.
     */
    public final void showRandomRedPacketText() {
        Random random = new Random();

        int nameLength = 6;
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < nameLength; i++) {
            // Math.random is below 1, so the offset is 0 to 25 and each character is 'a' to 'z'.
            char c = (char) ('a' + Math.random() * 26);
            name.append(c);
        }

        // nextInt(899) gives 0 to 898, so the number is 100 to 998 and always three digits, which
        // keeps the span offset fixed.
        int number = 100 + random.nextInt(899);

        String money;
        // rand is 0 to 99 and the divisions are integer ones (95/4 is 23, 130/4 is 32, and so on).
        // 0–15 gives 6, 16–23 gives 5.25, 24–32 gives 4.12, 33–41 gives 3.88, 42–61 gives 2.16,
        // 62–70 gives 2.24, 71–80 gives 1.88, and 81–99 gives 1.
        double rand = random.nextInt(100);

        if(rand <= 15)
            money = "6";
        else  if(rand <= 95/4)
            money = "5.25";
        else if(rand <= 130/4)
            money = "4.12";
        else if(rand <= 165/4)
            money = "3.88";
        else if(rand <= 245/4)
            money = "2.16";
        else if(rand <= 280/4)
            money = "2.24";
        else if(rand <= 320/4)
            money = "1.88";
        else
            money = "1";

        String broastText = "趣友" + name +number+" 获得" + money + "元红包";

        // The amount starts right after the fixed-length prefix, name and number
        SpannableStringBuilder spannable = new SpannableStringBuilder(broastText);
        // Index 14 is 2 prefix characters, plus 6 letters, plus 3 digits, plus the 3 characters of
        // " 获得". The span then covers exactly the amount, for example 4 characters for 4.12.
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFB821")),
                14,
                14+money.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        broastTv.setText(spannable);

        // Show a new random text every 2 to 5 seconds
        refreshIntervalSec = random.nextInt(4) + 2;
        if (rewardTextRunnable != null) {
            handler.removeCallbacks(rewardTextRunnable);
        }

        // The runnable calls this method again, so the loop never ends by itself; only onDestroy
        // breaks it.
        rewardTextRunnable = () -> showRandomRedPacketText();
        handler.postDelayed(rewardTextRunnable, refreshIntervalSec * 1000);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView.
        ActivityStyleUtil.apply(this, 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qfq_check_in_3);
        // Views must exist before the ticker writes to broastTv.
        bindViews();
        showRandomRedPacketText();
        Intent intent = getIntent();
        if(intent != null) {
            // The current false value is kept when the extra is absent.
            isLatestData = intent.getBooleanExtra("isLatestData", isLatestData);
        }

        if(!isLatestData) {
            // A stale cache triggers a refresh; the emission that follows is the one bindSettings
            // binds.
            UserDataManager.getInstance().refreshHomeSetting(null, 0);
        }
        // Observing with this Activity as owner ties delivery to its lifecycle, so bindSettings
        // stops receiving values once it is destroyed.
        UserDataManager.getInstance().getHomeSettingLiveData().observe(this, this::bindSettings);

        // The feed ad width is the screen width less 76 dp.
        QfqAdLoaderUtil.loadFeedAd(
                this,
                adContainer,
                DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(this,76),
                0,
                "checkin_feed",
                null
        );

    }


    /**
     * Every exit path goes through here, so none of them plays a closing transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Reached only through the 5-second auto runnable. A countdown of 0 opens the packet dialog
     * and closes this window; otherwise it only records an event and the window stays.
     */
    private void openRedPacketDialog() {
        if (settingModel.getCheckinCountdown() == 0) {
            reportCheckinStats(0, "红包签到点击");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(context, QfqCheckInPacketDialog.class);
            startActivity(intent);
            finish();
        } else {
            reportCheckinStats(0, "赚取更多金币点击");
        }
    }

    /**
     * Precondition: settingModel is non-null, so call it only after bindSettings has stored a
     * model. The earned coin is added only when non-zero, and the event name only when non-empty.
     */
    public final void reportCheckinStats(int coin, String eventName) {
        EventTracker tracker = EventTracker.create("checkinWindows");
        tracker.put("checkin_times", settingModel.getCheckinTimes());
        tracker.put("continuous_checkin_days", settingModel.getCheckinKeepDays());
        tracker.put("account_coins", UserDataManager.getInstance().getCoin());
        // The window type depends on the countdown alone, not on remain.
        tracker.put("windows_type", settingModel.getCheckinCountdown() == 0 ? "可签到" : "不可签到");
        if (coin != 0) {
            tracker.put("checkin_goldearned_number", coin);
        }
        if (!CommonUtils.isEmpty(eventName)) {
            tracker.put("checkin_event", eventName);
        }
        tracker.send();
    }



    /**
     * Reuses one helper across both reward popups, so onDestroy releases a single instance.
     */
    public RewardPopupHelper getAdHelper() {
        if(adHelper == null) {
            adHelper = StatusBarHelper.createPopupHelper();
        }
        return adHelper;
    }

    public final void showMultipleAd() {
        // Only a completed video leads to the multiply request; an incomplete one leaves the
        // reward popup as it is.
        QfqAdLoaderUtil.loadRewardVideoAd(this, 4, "checkin_multiple_reward", (complete, msg) -> onMultipleAdResult(complete, msg));
    }

    /**
     * A null model counts as unavailable. Countdown 0 with remain 1 is available; countdown 300,
     * or remain 0, is not.
     */
    public boolean isCheckinAvailable() {
        return settingModel != null && settingModel.getCheckinCountdown() == 0 && settingModel.getCheckinRemain() > 0;
    }

    private void onMultipleAdResult(boolean complete, String msg) {
        if (complete) {
            requestMultipleDo();
        }
    }

    /**
     * Sends the multipleCode saved by the normal check-in. A non-zero status, a missing model or
     * zero coins closes the window with no message.
     */
    public final void requestMultipleDo() {
        JSONObject params = new JSONObject();
        try {
            params.put("code", multipleCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest.post(
                ApiConfig.getBaseUrl(),
                "Charge/MultipleDo",
                params,
                new HttpRequest.Callback() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            int status = data.optInt("status");
                            if (status != 0) {
                                finish();
                                return;
                            }
                            JSONObject model = data.optJSONObject("model");
                            if (model == null) {
                                finish();
                                return;
                            }
                            int coin = model.optInt("coin", 0);
                            if (coin == 0) {
                                finish();
                                return;
                            }
                            // Any error while reading ext or showing the popup is only printed,
                            // and the window stays open.
                            try {

                                JSONObject ext = data.optJSONObject("ext");
                                double cash = ext.optDouble("cash");
                                int extCoin  = ext.getInt("coin");
                                String coinDesc = extCoin+"≈"+cash+"元";

                                // Unlike the first popup, this one has a close button and no
                                // multiply button, so its click handler has nothing to do.
                                getAdHelper().show(QfqCheckInDialog.this,0, ("{\"iconUrl\":\"\",\"title\":\"获得奖励\",\"hasReward\":1,\"desc\":\"\",\"rewardCount\":\"+"+coin+"\",\"rewardUnit\":\"金币\"," +
                                                "\"adCode\":\"checkin_direct_feed\",\"adType\":0,\"coinDesc\":\""+coinDesc+"\",\"channel\":\"\",\"noIntercept\":0,\"taskId\":\"\",\"actionId\":\"\",\"text1\":\"\",\"text2\":\"\",\"text3\":\"\",\"closeButton\":{\"visible\":1,\"time\":3,\"data\":\"inherit\"},\"extraButton\":null}"),
                                        new RewardPopupHelper.Listener() {
                                            @Override
                                            public void onButtonClick(String type, String code) {

                                            }

                                            @Override
                                            public void onClose() {
                                                finish();
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            finish();
                        }
                    }
        );
    }

    /**
     * Both runnables re-post or open screens, and the timer rebinds views, so all three are
     * stopped here so nothing runs against a destroyed Activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardTextRunnable != null) handler.removeCallbacks(rewardTextRunnable);
        if (autoCheckinRunnable != null) handler.removeCallbacks(autoCheckinRunnable);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if(adHelper != null)
            adHelper.destroy();

    }

    /**
     * Pulses a view around its centre: it scales between 1.0 and 1.1 and fades between 1.0 and 0.9
     * alpha, each half-cycle taking 500 ms and reversing forever. A null view is skipped.
     */
    public  static void animScaleIn(View view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.1f,
                1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);



        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.9f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        // This call replaces the count of 1 set above, so the fade repeats forever, like the
        // scale.
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);



        // The true argument makes both animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        if(view != null)
            view.startAnimation(animationSet);
    }
}
