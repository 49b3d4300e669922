package adsdk.core.base.ad;

import android.app.Activity;
import android.view.ViewGroup;

import adnet.AdNetwork;
import adsdk.core.base.ad.util.AdConfigStore;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;

/**
 * A dialog (interstitial) ad: shown in the container, or over the whole activity when the container is null.
 */
public class DialogAd {

    public interface DialogListener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);

        void onDismiss();
    }

    private final QfqAdSlot slot;
    private final Activity activity;

    public DialogAd(QfqAdSlot slot, Activity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    public void show(ViewGroup container, DialogListener listener) {
        AdNetwork.Listener relay = new AdNetwork.Listener() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onClose(boolean rewarded) {
                listener.onDismiss();
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        };
        String codeId = AdConfigStore.codeIdFor(slot.getAdCode());
        if (container == null) {
            AdNetwork.showFullScreen(activity, codeId, relay);
        } else {
            AdNetwork.show(container, codeId, slot.getAdWidth(), slot.getAdHeight(), relay);
        }
    }
}
