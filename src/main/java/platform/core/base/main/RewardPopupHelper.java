package platform.core.base.main;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import ran3.in2.hwlxviemuh.ad.QfqAdRewardDialog;

/**
 * The reward popup: the coins earned ("+N 金币"), the balance text under them and a feed ad, with the top button the
 * config names (e.g. 奖励翻倍) and a close button. The config is the popup JSON the check-in builds.
 */
public class RewardPopupHelper {

    /** Told of the top button (its data, e.g. "double", and the popup's ad code) or of the popup's close. */
    public interface Listener {
        void onButtonClick(String type, String code);

        void onClose();
    }

    private QfqAdRewardDialog dialog;
    /** Holds the listener of the popup on screen; emptied when the popup is taken down without a close. */
    private Listener[] current;

    /** Shows the popup the config describes, in place of one already shown. */
    public void show(Activity activity, int style, String config, Listener listener) throws JSONException {
        JSONObject json = new JSONObject(config);
        destroy();
        Listener[] told = current = new Listener[]{listener};
        dialog = new QfqAdRewardDialog(activity, json.optString("title"),
                json.optString("rewardCount") + json.optString("rewardUnit"), json.optString("coinDesc"),
                json.optString("adCode"), false, codeId -> {
                    if (told[0] != null) {
                        told[0].onClose();
                    }
                });
        JSONObject button = json.optJSONObject("topButtonInfo");
        if (button != null) {
            dialog.setButton(button.optString("text"), v -> {
                destroy();
                listener.onButtonClick(button.optString("data"), json.optString("adCode"));
            });
        }
        dialog.show();
    }

    /** Takes the popup down without telling its listener. */
    public void destroy() {
        if (current != null) {
            current[0] = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
