/*
 * Holds a QfqFloatLayout from the inflated layout plus a Lottie view added in code, and starts
 * GONE. requestConfig fetches the A/B config, then uses the cached withdraw list or loads it, and
 * updateVisibility shows the view only when every condition holds. Tapping the floating layout
 * hides it and opens QfqFloatPackageDialog. A completed result plays a closing animation before
 * requesting the config again, while any other result requests it at once.
 */
package ran.ppjvfs.ikrtppaclkjnr.view;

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

import lib.base.base.abtest.ABTestRepository;
import lib.base.base.withdraw.WithdrawRepository;
import lib.ui.base.base.util.FeatureSwitch;
import ran.app.core.R;
import ran.app.core.ab.ABTestConfig;
import ran.app.core.storage.QfqWithdrawListModel;

public class QfqFloatPacketView extends FrameLayout {
    public final QfqFloatLayout floatLayout;
    public LottieAnimationView animationView;

    public QfqFloatPacketView(@NonNull Context context) {
        this(context, null);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public QfqFloatPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.view_qfq_float_packet, this);

        initAnimationView();

        // 默认隐藏
        setVisibility(View.GONE);

        setTranslationZ(10);

        floatLayout = findViewById(R.id.float_view);
        // Only taps on the moving layout open the dialog, not taps on the whole container.
        floatLayout.setOnClickListener(this::onFloatClicked);
    }

    private void onFloatClicked(View v) {
        openDialog();
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        // Lifecycle events go to the moving layout, which pauses on ON_STOP and resumes on
        // ON_RESUME.
        if (floatLayout != null) {
            floatLayout.bindLifecycle(lifecycle);
        }
    }

    public final void initAnimationView() {
        animationView = new LottieAnimationView(getContext());
        animationView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        );

        addView(animationView);
    }

    /**
     * 请求配置信息
     */
    public void requestConfig() {
        ABTestRepository.requestConfig(this::showWhenReady);
    }

    /**
     * 待准备就绪后统一展示
     */
    private void showWhenReady(ABTestConfig config) {
        // 获取提现列表，用于判断是否显示
        QfqWithdrawListModel listModel = (QfqWithdrawListModel) WithdrawRepository.getWithdrawList().getValue();

        // With no list cached yet it is loaded first; either way updateVisibility gets the same
        // config.
        if (listModel == null) {
            WithdrawRepository.loadWithdrawList(model -> onWithdrawListLoaded(config, model));
        } else {
            updateVisibility(config, listModel);
        }
    }

    private void onWithdrawListLoaded(ABTestConfig config, QfqWithdrawListModel listModel) {
        updateVisibility(config, listModel);
    }

    /**
     * 更新可见性
     */
    public final void updateVisibility(ABTestConfig config, QfqWithdrawListModel listModel) {
        // Every check must pass. For example, a non-empty list with todayVideoTime 0 keeps the
        // view GONE.
        boolean isShow = config != null && config.isShowFloatPacket()
                && FeatureSwitch.getInstance().isEnabled()
                && listModel != null
                && listModel.list != null
                && !listModel.list.isEmpty()
                && listModel.todayVideoTime > 0;

        if (isShow) {
            setVisibility(View.VISIBLE);
            // Making the layout VISIBLE starts its movement from a random spot; the GONE branch
            // hides only this container.
            floatLayout.setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public final void openDialog() {
        // GONE on the layout releases its movement, so it stops while the dialog is open.
        floatLayout.setVisibility(View.GONE);

        QfqFloatPackageDialog.startDialog(getContext(), this::handleDialogResult);
    }

    private void handleDialogResult(boolean completed) {
        // A completed reward plays the closing animation first; a failed or closed dialog
        // re-checks visibility right away.
        if (completed) {
            playCloseAnimation();
        } else {
            requestConfig();
        }
    }

    public final void playCloseAnimation() {
        // 播放关闭动画
        animationView.setAnimation("close_float_packet.json");
        animationView.ᮇ();

        // When the animation ends, the adapter clears the image and calls requestConfig, so
        // visibility is decided again.
        animationView.㮢(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // 移除listener
                animationView.䇳(this);

                animationView.ᱡ();

                // 播放完成之后，清除掉动画
                animationView.setImageDrawable(null);

                // 再次拉取配置
                requestConfig();
            }
        });
    }
}
