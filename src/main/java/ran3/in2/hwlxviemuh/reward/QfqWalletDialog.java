/*
 * Shows a full-screen withdrawal panel: the coin and cash balance, a list of withdrawal amounts, a
 * button that earns more coins by watching videos, and a guide overlay with two steps. Balance and
 * list arrive through LiveData observers registered in onCreate, and onResume asks for a new list
 * each time. A withdrawal runs through a fixed chain: onWithdrawClick checks eligibility,
 * requestVerificationCode asks the server, then openVideoTips. A result under request code 1234
 * then loads a reward ad before requestWithdraw. coinAmount carries the chosen amount across these
 * steps, and the guide step survives restarts in MMKV.
 */
package ran3.in2.hwlxviemuh.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.ad.QfqAdLoaderUtil;
import ran3.in2.hwlxviemuh.sdk.QfqManager;
import ran3.in2.hwlxviemuh.storage.QfqBaseDataModel;
import ran3.in2.hwlxviemuh.storage.QfqExtModel;
import ran3.in2.hwlxviemuh.storage.QfqWithdrawListModel;
import ran3.in2.hwlxviemuh.storage.QfqWithdrawModel;

import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;

import foundation.core.base.EventTracker;
import toolkit.core.common.view.ClickHelper;
import media.lib.core.image.ImageLoader;

import lib.core.common.base.screen.StatusBarHelper;

import service.core.common.user.UserDataManager;
import core.common.base.wechat.WxApiFactory;
import common.base.core.util.DisplayUtil;
import business.core.base.util.HttpRequest;
import business.core.base.util.ToastUtil;
import service.core.common.withdraw.WithdrawListRepository;

/**
 * 提现弹窗
 */
public class QfqWalletDialog extends QfqBaseActivity {

    /**
     * MMKV key for the guide step still to show; updateGuideState reads 2 when it is absent and
     * lowers it by one per step, down to 0.
     */
    private static final String QFQ_GUIDE_STEP_COUNT = "GUIDE_STEP_COUNT";

    /**
     * Remaining video views for today, copied from each list update; updateRemainCount raises
     * negative values to 0.
     */
    public int todayVideoTime;
    /**
     * True only when the list model reports wechat == 1; otherwise a withdrawal click opens the
     * mini program instead of withdrawing.
     */
    public boolean wechatBound;
    /**
     * Lets only the first list delivery start the guide, so the list refresh in each onResume does
     * not advance it again.
     */
    public boolean firstLoad = true;
    public View rootView;
    public TextView moneyView;
    public TextView cashView;
    public TextView remainCountView;
    public ImageView supplementImage;
    public ImageView withdrawImage;
    /**
     * Set true only in the branch that hides the guide views, so it is false while a guide step is
     * on screen.
     */
    public boolean guideShowing;
    public View maskLayer;

    public ImageView fingerImage;
    public TextView guideTextView;
    public TextView okButton;

    public WithdrawAdapter withdrawAdapter;

    public String statisticsSource;

    /**
     * Cleared before each verification-code request and set from the server's answer.
     */
    public boolean needVerificationCode;
    /**
     * Coin value of the last clicked withdrawal item; it is reported in analytics, sent in the
     * verification request and passed to the video-tips screen.
     */
    public int coinAmount;


    /**
     * Wires the views and observers, falling back to a fixed source label so that reportWithdraw
     * never drops events for lack of a source.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the dark 70% alpha status bar that matches the root background restored in
        // updateGuideState.
        StatusBarHelper.setStatusBarColor(this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_wallet);
        Intent intent = getIntent();
        if (intent != null) {
            statisticsSource = intent.getStringExtra("STATISTICS");
        }
        if (TextUtils.isEmpty(statisticsSource)) {
            statisticsSource = "未知来源";
        }
        reportEntry("弹窗展示");
        rootView = findViewById(R.id.root);
        moneyView = findViewById(R.id.tv_money);
        cashView = findViewById(R.id.tv_cash);
        remainCountView = findViewById(R.id.tv_remain_count);
        maskLayer = findViewById(R.id.mask_layer);
        fingerImage = findViewById(R.id.iv_finger);
        guideTextView = findViewById(R.id.tv_guide_text);
        okButton = findViewById(R.id.tv_ok);
        supplementImage = findViewById(R.id.iv_supplement);
        withdrawImage = findViewById(R.id.iv_withdraw);
        ClickHelper.setOnClickListener(findViewById(R.id.iv_help), () -> openWithdrawHelp());
        ClickHelper.setOnClickListener(okButton, () -> updateGuideState());
        ClickHelper.setOnClickListener(supplementImage, () -> onSupplementClick());
        ClickHelper.setOnClickListener(findViewById(R.id.iv_close), this::finish);
        ClickHelper.setOnClickListener(findViewById(R.id.iv_detail), () -> openWithdrawDetail());
        ClickHelper.setOnClickListener(withdrawImage, () -> loadWithdrawInfo());

        // Each row's withdraw button reports its model back here through the adapter's listener.
        withdrawAdapter = new WithdrawAdapter(model -> onWithdrawClick(model));
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setAdapter(withdrawAdapter);
        // Every change to the user data redraws the coin and cash text; saveExt in requestWithdraw
        // feeds the same store.
        UserDataManager.getInstance().getUserInfoLiveData().observe(this, model -> updateBalance(model));
        // Each list delivery, including those caused by onResume, goes through
        // onWithdrawListLoaded.
        WithdrawListRepository.getWithdrawListLiveData().observe(this, model -> onWithdrawListLoaded(model));
    }

    /**
     * Asks for a new list on every return to this screen, so results from the detail or withdrawal
     * screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        WithdrawListRepository.refreshWithdrawList();
    }

    /**
     * Back only closes the panel when guideShowing is true, so it is ignored while a guide step is
     * displayed; the close icon still calls finish.
     */
    @Override
    public void onBackPressed() {
        if (guideShowing) {
            super.onBackPressed();
        }
    }

    public final void reportEntry(String event) {
        reportWithdraw(event, 0, null);
    }

    public final void reportWithdrawSuccess(String event, int amount) {
        reportWithdraw(event, amount, null);
    }

    /**
     * Sends one withdrawDlg event tagged with the entry source; amount is added only when positive
     * and the fail reason only when non-empty, so reportEntry's 0 and null send neither.
     */
    public final void reportWithdraw(String event, int amount, String failReason) {
        if (TextUtils.isEmpty(statisticsSource) || TextUtils.isEmpty(event)) {
            return;
        }
        EventTracker statisticsInfo = EventTracker.create("withdrawDlg");
        statisticsInfo.put("withdraw_enter", statisticsSource);
        statisticsInfo.put("withdraw_event", event);
        if (amount > 0) {
            statisticsInfo.put("withdraw_count", amount);
        }
        if (!TextUtils.isEmpty(failReason)) {
            statisticsInfo.put("withdraw_fail", failReason);
        }
        statisticsInfo.send();
    }

    /**
     * Handles the withdraw image inside guide step 1 by acting as if the first row were clicked;
     * with an empty list getItem returns null and nothing happens, not even the guide advance.
     */
    private void loadWithdrawInfo() {
        QfqWithdrawModel withdrawModel = withdrawAdapter.getItem(0);
        if (withdrawModel != null) {
            onWithdrawClick(withdrawModel);
            updateGuideState();
        }
    }

    /**
     * Ignores models without ext, leaving the previous numbers on screen.
     */
    private void updateBalance(QfqBaseDataModel model) {
        if (model == null || model.ext == null) {
            return;
        }
        moneyView.setText(String.valueOf(model.ext.getCoin()));
        cashView.setText(String.valueOf(model.ext.getCash()));
    }

    /**
     * Picks the enabled supplement icon only when views remain, for example 3 gives the normal
     * icon and "3" in the text, while 0 gives the disabled one.
     */
    public final void updateRemainCount() {
        if (todayVideoTime < 0) {
            todayVideoTime = 0;
        }

        ImageLoader.load(supplementImage, todayVideoTime > 0 ? R.mipmap.ic_qfq_wallet_supplement : R.mipmap.ic_qfq_wallet_supplement_disabled);
        remainCountView.setText(String.format(Locale.getDefault(), "今天剩余观看次数:%d", todayVideoTime));
    }

    public final void openWithdrawDetail() {
        startActivity(new Intent(QfqWalletDialog.this, QfqWithdrawDetailActivity.class));
    }

    private void openWithdrawHelp() {
        startActivity(new Intent(QfqWalletDialog.this, QfqWithdrawHelpDialog.class));
    }

    /**
     * With no views left it shows a toast saying today's count is used up; otherwise it logs the
     * click, opens the coin-packet dialog and moves the guide on.
     */
    private void onSupplementClick() {
        if (todayVideoTime <= 0) {

            ToastUtil.show(QfqWalletDialog.this, "今天次数已用完，请明天再来");
            return;
        }

        reportEntry("补充");
        QfqWalletPacketDialog.showFor(QfqWalletDialog.this);
        updateGuideState();
    }

    /**
     * A null model leaves the screen unchanged; otherwise the binding flag, rows and view count
     * are replaced together before the counter text is redrawn.
     */
    private void onWithdrawListLoaded(QfqWithdrawListModel withdrawListModel) {
        if (withdrawListModel == null) {
            return;
        }
        wechatBound = withdrawListModel.wechat == 1;
        withdrawAdapter.setItems(withdrawListModel.list);
        todayVideoTime = withdrawListModel.todayVideoTime;
        updateRemainCount();
        if (firstLoad) {
            firstLoad = false;
            updateGuideState();
        }
    }

    /**
     * Turns off the exit animation so the panel disappears at once.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Steps the guide on each call: stored 2 shows the supplement hint and saves 1, 1 shows the
     * withdraw hint and saves 0, and any other value hides the overlay. On a fresh install the
     * first list load shows step 2, then the OK button shows step 1, and a second OK hides it. The
     * supplement and withdraw buttons also call this, which moves the guide forward in the same
     * way.
     */
    public final void updateGuideState() {
        int guideStep = MMKV.defaultMMKV().decodeInt(QFQ_GUIDE_STEP_COUNT, 2);
        if (guideStep == 1 || guideStep == 2) {
            guideShowing = false;
            // While a guide step shows, the root's dim background is removed and a lighter status
            // bar is used, with the mask layer taking over the dimming.
            if (rootView.getBackground() != null) {
                StatusBarHelper.setStatusBarColor(QfqWalletDialog.this, false, "#99000000", true);
                rootView.setBackground(null);
            }

            // Step 2 places the finger over the supplement button and raises that button above the
            // mask so it stays visible and clickable.
            if (guideStep == 2) {
                ViewGroup.LayoutParams layoutParams = fingerImage.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
                    constraintLayoutParams.topToTop = R.id.iv_header;
                    constraintLayoutParams.endToEnd = R.id.iv_supplement;
                    constraintLayoutParams.topMargin = DisplayUtil.dp2px(QfqWalletDialog.this, 38);
                    constraintLayoutParams.rightMargin = DisplayUtil.dp2px(QfqWalletDialog.this, 34);
                    fingerImage.setLayoutParams(layoutParams);
                }
                supplementImage.setTranslationZ(1);
                guideTextView.setText("看视频即可补充金币");
                withdrawImage.setVisibility(View.GONE);
            }
            // Step 1 moves the finger onto the list and shows the extra withdraw image that
            // loadWithdrawInfo handles.
            if (guideStep == 1) {
                ViewGroup.LayoutParams layoutParams = fingerImage.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
                    constraintLayoutParams.topToTop = R.id.rv_list;
                    constraintLayoutParams.endToEnd = R.id.rv_list;
                    constraintLayoutParams.topMargin = DisplayUtil.dp2px(QfqWalletDialog.this, 32);
                    constraintLayoutParams.rightMargin = DisplayUtil.dp2px(QfqWalletDialog.this, 57);
                    fingerImage.setLayoutParams(layoutParams);
                }
                supplementImage.setTranslationZ(0);
                guideTextView.setText("金币足够即可提现");
                withdrawImage.setVisibility(View.VISIBLE);
            }
            maskLayer.setVisibility(View.VISIBLE);
            fingerImage.setVisibility(View.VISIBLE);
            guideTextView.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.VISIBLE);
            // Saved at once, so a step is shown only once even if the panel is closed before OK is
            // pressed.
            guideStep--;
            MMKV.defaultMMKV().encode(QFQ_GUIDE_STEP_COUNT, guideStep);
        } else {
            // Restores the 70% black backdrop and status bar only when the background was taken
            // away, then hides every guide view.
            guideShowing = true;
            if (rootView.getBackground() == null) {
                StatusBarHelper.setStatusBarColor(QfqWalletDialog.this, false, "#B3000000", true);
                rootView.setBackgroundColor(Color.parseColor("#B3000000"));
            }
            maskLayer.setVisibility(View.GONE);
            fingerImage.setVisibility(View.GONE);
            guideTextView.setVisibility(View.GONE);
            okButton.setVisibility(View.GONE);
            withdrawImage.setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 items are drawn disabled and ignored here. The click is logged before any check, so
     * the analytics include clicks that later fail.
     */
    public final void onWithdrawClick(QfqWithdrawModel model) {
        if (model.status == 1) {
            return;
        }
        coinAmount = model.coin;
        reportWithdrawSuccess("提现点击", coinAmount);
        // Without a bound WeChat account, nothing happens if no WeChat API object can be created;
        // otherwise a mini program opens with the user's token and the withdrawal stops here.
        if (!wechatBound) {
            if (WxApiFactory.create(this, QfqManager.getInstance().getWeChatAppId(this)) == null) {

                return;
            }
            StatusBarHelper.launchMiniProgram("YOUR_MINI_PROGRAM_ID", String.format(Locale.getDefault(), "pages/xnkad2/a?a=1&_token=%s", StatusBarHelper.getToken()));
            return;
        }
        // Compares against the coin count held by UserDataManager, not the number shown on screen.
        if (UserDataManager.getInstance().getCoin() < coinAmount) {
            ToastUtil.show(QfqWalletDialog.this, "您账户金币余额不足");
            reportWithdraw("提现失败", coinAmount, "您账户金币余额不足");
            return;
        }
        // The server-side message explains the missing video views; it is shown and logged as the
        // failure reason.
        if (!model.isMeetViewCount) {
            // 看视频次数不足
            ToastUtil.show(QfqWalletDialog.this, model.message);
            reportWithdraw("提现失败", coinAmount, model.message);
            return;
        }
        requestVerificationCode();
    }

    /**
     * Posts the chosen coin amount; the JSON answer decides between the verification dialog and
     * the video-tips screen. A missing key ends in the JSONException catch and leads nowhere, and
     * errors show a toast only when the text is non-empty.
     */
    public final void requestVerificationCode() {
        needVerificationCode = false;
        // In production this uses a different host from getBaseUrl, which requestWithdraw uses.
        String baseUrl = QfqManager.getInstance().getConfig().isTestEnvironment() ? "http://test.host.example/" : "https://api.host.example/";
        HttpRequest request = HttpRequest.createPost();
        request.setBaseUrl(baseUrl);
        request.setPath("api/hong-bao-withdraw/verification-code");
        request.addParam("coin", coinAmount);
        request.execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
            @Override
            public void onSuccess(JSONObject value) {
                super.onSuccess(value);
                try {
                    needVerificationCode = value.getBoolean("isNeedVerificationCode");
                    if (needVerificationCode) {
                        QfqWithdrawVerifyDialog.start(QfqWalletDialog.this);
                    } else {
                        openVideoTips();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.show(QfqWalletDialog.this, error);
                }
            }
        });
    }

    /**
     * Hands coinAmount to the video-tips screen along with the same ad placement name that
     * onActivityResult later loads.
     */
    public final void openVideoTips() {
        // 跳转观看视频说明页
        QfqWithdrawVideoTipsActivity.start(QfqWalletDialog.this, coinAmount, "home_tempo_fullscreen");
    }

    /**
     * Request code 1234 loads a reward ad whatever the result code is, and withdraws only if the
     * ad reports success and the returned intent holds a positive coin extra; the amount comes
     * from that extra, not from coinAmount. Code 4321 with RESULT_OK reopens the video-tips step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234) {
            QfqAdLoaderUtil.loadRewardAd(QfqWalletDialog.this, "home_tempo_fullscreen", (success, errorMsg) -> {
                if (success) {
                    if (data != null) {
                        int coin = data.getIntExtra("coin", 0);
                        if (coin > 0) {
                            requestWithdraw(coin);
                        }
                    }
                }
            });

        } else if (requestCode == 4321 && resultCode == RESULT_OK) {
            openVideoTips();
        }
    }

    /**
     * Runs the final withdrawal. The model callback saves new ext data into the user store, a true
     * result logs success, asks for a new list and shows a toast, and errors are logged with their
     * text.
     */
    public final void requestWithdraw(int coin) {
        HttpRequest request = HttpRequest.create();
        request.setBaseUrl(getBaseUrl());
        request.setPath("Withdraw/Withdraw");
        request.addParam("coin", coin);
        request.execute(new HttpRequest.ApiCallback<Object>(Object.class) {
            @Override
            public void onModelSuccess(QfqExtModel model) {
                super.onModelSuccess(model);
                UserDataManager.getInstance()
                        .saveExt(model);
            }

            @Override
            public void onResult(boolean value) {
                super.onResult(value);
                if (value) {
                    reportWithdrawSuccess("提现成功", coin);
                    WithdrawListRepository.refreshWithdrawList();
                    String message;
                    // 10000 coins count as one unit: 3000 gives "0.3", while 25000 uses integer
                    // division and gives "2", dropping the remainder.
                    if (coin < 10000) {
                        message = String.format(Locale.getDefault(), "提现%.1f元成功，微信稍后到账", (float) coin / 10000);
                    } else {
                        message = String.format(Locale.getDefault(), "提现%d元成功，微信稍后到账", coin / 10000);
                    }
                    ToastUtil.show(QfqWalletDialog.this, message);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                reportWithdraw("提现失败", coin, error);
                if (!TextUtils.isEmpty(error)) {
                    ToastUtil.show(QfqWalletDialog.this, error);
                }
            }
        });
    }

    /**
     * Chooses the host by the test flag in the SDK config.
     */
    public final String getBaseUrl() {
        String baseUrl;
        if (QfqManager.getInstance().getConfig().isTestEnvironment()) {
            baseUrl = "http://test.host.example/";
        } else {
            baseUrl = "https://main.host.example/v2/";
        }
        return baseUrl;
    }

    /**
     * Keeps its own copy of the withdrawal models and forwards button clicks to the listener given
     * at construction.
     */
    public static class WithdrawAdapter extends RecyclerView.Adapter<WithdrawViewHolder> {
        public interface OnItemClickListener {
            void onItemClick(QfqWithdrawModel model);
        }

        public final OnItemClickListener listener;
        public final List<QfqWithdrawModel> items = new ArrayList<>();

        public WithdrawAdapter(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private void notifyItemClick(QfqWithdrawModel model) {
            if (listener != null) {
                listener.onItemClick(model);
            }
        }

        /**
         * Returns null outside 0..size-1, which protects callers like loadWithdrawInfo when the
         * list is empty.
         */
        public QfqWithdrawModel getItem(int position) {
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        /**
         * Copies rather than keeps the given list; null empties the adapter. Every call redraws
         * all rows.
         */
        public void setItems(List<QfqWithdrawModel> value) {
            items.clear();
            if (value != null) {
                items.addAll(value);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qfq_wallet_withdraw, parent, false);
            return new WithdrawViewHolder(view);
        }

        /**
         * Formats each amount as in requestWithdraw, for example 5000 coins gives "0.5元" and 30000
         * gives "3元", with the raw coin count in the centre text.
         */
        @Override
        public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
            QfqWithdrawModel withdrawModel = items.get(position);
            String moneyText;
            if (withdrawModel.coin < 10000) {
                moneyText = String.format(Locale.getDefault(), "%.1f元", (float) withdrawModel.coin / 10000);
            } else {
                moneyText = String.format(Locale.getDefault(), "%d元", withdrawModel.coin / 10000);
            }
            holder.moneyTopView.setText(moneyText);
            holder.moneyBottomView.setText(moneyText);
            holder.moneyCenterView.setText(String.valueOf(withdrawModel.coin));
            if (withdrawModel.status == 1) {
                holder.showDisabled();
            } else {
                holder.showEnabled();
            }
            // Set again on each bind so a recycled row always reports the model it currently
            // shows.
            ClickHelper.setOnClickListener(holder.withdrawButtonImage, () -> notifyItemClick(withdrawModel));
        }

    }

    /**
     * Holds one row's views; showDisabled and showEnabled swap which amount label is visible and
     * which packet and button images are used.
     */
    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyTopView;
        public TextView moneyBottomView;
        public TextView moneyCenterView;
        public ImageView packetImage;
        public ImageView withdrawButtonImage;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);
            moneyTopView = itemView.findViewById(R.id.tv_money_top);
            moneyBottomView = itemView.findViewById(R.id.tv_money_bottom);
            moneyCenterView = itemView.findViewById(R.id.tv_money_center);
            packetImage = itemView.findViewById(R.id.iv_packet);
            withdrawButtonImage = itemView.findViewById(R.id.iv_withdraw);
        }

        public void showDisabled() {
            moneyTopView.setVisibility(View.VISIBLE);
            moneyBottomView.setVisibility(View.GONE);
            packetImage.setImageResource(R.mipmap.bg_packet_withdraw_disabled);
            withdrawButtonImage.setImageResource(R.mipmap.ic_btn_withdraw_disabled);
        }

        public void showEnabled() {
            moneyTopView.setVisibility(View.GONE);
            moneyBottomView.setVisibility(View.VISIBLE);
            packetImage.setImageResource(R.mipmap.bg_packet_withdraw);
            withdrawButtonImage.setImageResource(R.mipmap.ic_btn_withdraw);
        }
    }

}
