/*
 * Wraps one slot's dialog ad around the ad network. show builds a relay that passes show, click
 * and error reports to the listener but turns the network's close into onDismiss. It then resolves
 * the slot's code to a network ad id through AdConfigStore and shows the ad full screen or in the
 * container.
 */
package adsdk.core.base.ad;

import android.app.Activity;
import android.view.ViewGroup;

import adcore.sdk.open.api.AdCallbacks;
import adnet.AdNetwork;
import adsdk.core.base.ad.util.AdConfigStore;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;

/**
 * A dialog (interstitial) ad: shown in the container, or over the whole activity when the container is null.
 */
public class DialogAd {

    public interface DialogListener extends AdCallbacks.Listener {
        void onDismiss();
    }

    private final QfqAdSlot slot;
    private final Activity activity;

    public DialogAd(QfqAdSlot slot, Activity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    public void show(ViewGroup container, DialogListener listener) {
        // Only onClose is overridden, so a close reaches onDismiss instead of the listener's
        // onAdClosed, and the rewarded flag is dropped.
        AdNetwork.Listener relay = new AdCallbacks.Relay(listener) {
            @Override
            public void onClose(boolean rewarded) {
                listener.onDismiss();
            }
        };
        // codeIdFor falls back to the slot's own code when no channel serves it, so the network
        // always gets some id for a slot that has a code.
        String codeId = AdConfigStore.codeIdFor(slot.getAdCode());
        if (container == null) {
            AdNetwork.showFullScreen(activity, codeId, relay);
        } else {
            AdNetwork.show(container, codeId, slot.getAdWidth(), slot.getAdHeight(), relay);
        }
    }
}
