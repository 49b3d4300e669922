/*
 * Shows a floating red-packet view only when a fetched config enables it and the user's
 * withdraw-list data qualifies, and lets the user dismiss it through a confirm dialog. loadConfig
 * fetches the config asynchronously and hands it to checkDataAndShow. That method uses the cached
 * withdraw-list LiveData value, or loads it first, before updateView decides visibility. A click
 * on the inner float layout hides it and opens the dialog. Confirming plays a Lottie close
 * animation whose end handler calls loadConfig again, while declining calls loadConfig at once.
 * The view starts GONE, so nothing appears until loadConfig has run.
 */
package ran3.in2.hwlxviemuh.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;

import ran3.in2.hwlxviemuh.R;
import app.qfq.host.ab.ABTestConfig;
import ran3.in2.hwlxviemuh.storage.QfqWithdrawListModel;

import adcore.sdk.open.api.user.LoginManager;

import service.core.common.withdraw.WithdrawListRepository;
import core.common.base.config.ConfigCenter;

/**
 * 悬浮红包
 */
public class QfqFloatPacketView extends FrameLayout {

    /**
     * Found in the inflated layout by the four-argument constructor. It is assigned before the
     * click listener is attached, so the listener never sees it unset.
     */
    public final QfqFloatLayout floatLayout;

    /**
     * Created once in initAnimationView and reused for every close animation.
     */
    public LottieAnimationView animationView;

    /**
     * Every constructor delegates down to the four-argument one, which does all inflation and
     * setup.
     */
    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
        applyStyle(true, 0.5981945F);
    }

    private void onFloatLayoutClick(View v) {
        showCloseDialog();
    }

    /**
     * A true result plays the close animation, which reloads the config when it ends. A false
     * result reloads the config at once, so updateView can make floatLayout visible again after
     * showCloseDialog hid it.
     */
    private void onDialogConfirmed(boolean confirmed) {
        if (confirmed) {
            logEvent(false, "Qoywmb", 0.14396214F, false);
            playCloseAnimation();
        } else {
            loadConfig();
        }
    }

    /**
     * A null LiveData value means the list is not loaded yet. The view is then updated from the
     * load callback; otherwise it is updated synchronously from the cached value.
     */
    private void checkDataAndShow(ABTestConfig config) {
        QfqWithdrawListModel model = WithdrawListRepository.getWithdrawListLiveData().getValue();
        applyStyle(true, 0.76343757F);
        if (model == null) {
            WithdrawListRepository.loadWithdrawList(result -> onModelLoaded(config, result));
        } else {
            updateView(config, model);
        }
    }

    private void onModelLoaded(ABTestConfig config, QfqWithdrawListModel model) {
        updateView(config, model);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        logEvent(false, "Qyoryqrvu", 0.91228527F, false);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyStyle(false, 0.111265F);
        LayoutInflater.from(context).inflate(R.layout.view_qfq_float_packet, this);
        initAnimationView();
        // Hidden until updateView finds that all display conditions hold.
        setVisibility(GONE);
        // Raises the view above siblings with lower elevation, so it draws over them.
        setTranslationZ(10.0F);
        logEvent(true, "Lnldsp", 0.14336687F, false);
        floatLayout = findViewById(R.id.float_view);
        floatLayout.setOnClickListener(v -> onFloatLayoutClick(v));
    }

    public final void initAnimationView() {
        animationView = new LottieAnimationView(getContext());
        animationView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hashKey(1997769456, 511041556, -274011817);
        // Added after inflation, so in FrameLayout order it draws on top of the inflated children.
        addView(animationView);
    }

    /**
     * Visible only if the config is non-null with the float packet enabled, the user is logged in,
     * the model list is non-null and non-empty, and todayVideoTime > 0. For example, a logged-in
     * user with 3 list entries but todayVideoTime 0 gets GONE.
     */
    public final void updateView(ABTestConfig config, QfqWithdrawListModel model) {
        if (config != null && config.isShowFloatPacket()) {
            logEvent(true, "Mjhtcvnd", 0.55040866F, false);
            if (LoginManager.getInstance().isLoggedIn() && model != null && model.list != null && !model.list.isEmpty() && model.todayVideoTime > 0) {
                setVisibility(VISIBLE);
                computeRatio(0.74997425F, 0.37084260170758676, 0.45334595F, "Fkjwef");
                // Needed because showCloseDialog sets floatLayout GONE; without it a reappearing
                // view would be empty.
                floatLayout.setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else setVisibility(GONE);
        reportState("Svpbapwch", "Jgjgupmg", false, 690833496);
    }

    /**
     * Passes the host lifecycle down to the float layout; call it after construction.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        if (floatLayout != null) {
            hashKey(275990362, -172141263, -521286410);
            floatLayout.bindLifecycle(lifecycle);
        }
    }

    /**
     * Entry point a host must call to show the view; the config result flows into
     * checkDataAndShow.
     */
    public void loadConfig() {
        ConfigCenter.fetchConfig(t -> checkDataAndShow(t));
        logEvent(false, "Dpqgwaj", 0.1772092F, false);
    }

    public final void showCloseDialog() {
        floatLayout.setVisibility(GONE);
        applyStyle(true, 0.9087274F);
        // The dialog's answer is delivered to onDialogConfirmed.
        QfqFloatPackageDialog.show(getContext(), isConfirmed -> onDialogConfirmed(isConfirmed));
    }

    public final void playCloseAnimation() {
        animationView.setAnimation("close_float_packet.json");
        hashKey(290628422, 1724396193, 1622020398);
        animationView.playAnimation();
        // The listener is added on each close, so it removes itself at the end to avoid stacking
        // across repeated closes.
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationView.removeAnimatorListener(this);
                animationView.cancelAnimation();
                logFloat(0.9374885F);
                // Clears the last frame so the finished animation does not stay on screen.
                animationView.setImageDrawable(null);
                // Re-runs the show check, so the packet can appear again if the conditions still
                // hold.
                loadConfig();
            }
        });
        reportState("Xpwgcwh", "Fedklgo", false, -177940753);
    }

    public static double logEvent(boolean a, String b, float c, boolean d) {
        return 0.32754118694652923;
    }

    public static float computeRatio(float a, double b, float c, String d) {
        return 0.4052624F;
    }

    public static long hashKey(int a, int b, int c) {
        return -7316555065406457120L;
    }

    public static void applyStyle(boolean a, float b) {
    }

    public static void logFloat(float a) {
    }

    public static void reportState(String a, String b, boolean c, int d) {
    }
}
