/*
 * A non-cancelable dialog that fills its texts, loads a feed ad for adCode into its container when
 * it is created, and closes through the close text, an optional auto-close or an outside
 * dismiss(). Every dismissal, whatever its cause, tells the callback the network's ad id for
 * adCode. RewardPopupHelper relies on this by muting its listener before it dismisses.
 */
package ran3.in2.hwlxviemuh.ad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adsdk.core.base.ad.event.DelayHandler;
import adsdk.core.base.ad.util.AdConfigStore;
import ran3.in2.hwlxviemuh.R;

/**
 * The reward dialog: title, reward, subtitle and a feed ad; it reports to its callback when it closes.
 */
public class QfqAdRewardDialog extends Dialog {

    private final Activity activity;
    private final String title;
    private final String reward;
    private final String subTitle;
    private final String adCode;
    private final boolean autoClose;
    private final QfqAdLoaderUtil.DialogCallback callback;
    /**
     * Holds the auto-close task so that a dismissal can clear it.
     */
    private final DelayHandler delayHandler = new DelayHandler();
    private String buttonText;
    private View.OnClickListener buttonListener;

    public QfqAdRewardDialog(Activity activity, String title, String reward, String subTitle, String adCode,
                             boolean autoClose, QfqAdLoaderUtil.DialogCallback callback) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.reward = reward;
        this.subTitle = subTitle;
        this.adCode = adCode;
        this.autoClose = autoClose;
        this.callback = callback;
    }

    /** A button under the reward (none unless set before show). */
    public void setButton(String text, View.OnClickListener listener) {
        // Read in onCreate, which runs on the first show, so a later call does not change a dialog
        // already shown.
        buttonText = text;
        buttonListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_dialog_ad_reward);
        setCancelable(false);
        setText(R.id.qfq_reward_title_tv, title);
        setText(R.id.qfq_reward_coin_tv, reward);
        setText(R.id.qfq_reward_sub_title_tv, subTitle);
        // With no buttonText the button is hidden.
        setText(R.id.qfq_reward_btn, buttonText);
        findViewById(R.id.qfq_reward_btn).setOnClickListener(buttonListener);
        ViewGroup adContainer = findViewById(R.id.qfq_reward_ad_container);
        QfqAdLoaderUtil.loadFeedAd(activity, adContainer, adCode, null);
        findViewById(R.id.qfq_reward_close_tv).setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> {
            // Clears the pending auto-close so it cannot run after the dialog has been dismissed
            // by other means.
            delayHandler.removeAll(null);
            if (callback != null) {
                callback.onFinish(AdConfigStore.codeIdFor(adCode));
            }
        });
        if (autoClose) {
            // Closes by itself 3000 ms after creation, which still goes through the dismiss
            // listener.
            delayHandler.postDelayed(this::dismiss, 3000);
        }
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        // Null hides the view instead of leaving it empty. An empty string still shows.
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }
}
