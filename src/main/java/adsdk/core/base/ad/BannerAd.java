package adsdk.core.base.ad;

import android.view.View;
import android.view.ViewGroup;

import adcore.sdk.open.api.AdCallbacks;
import adnet.AdNetwork;
import adsdk.core.base.ad.util.AdConfigStore;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;

/**
 * A banner for one slot. It can be shown again after destroy (each refresh destroys and re-shows it).
 */
public class BannerAd {

    public interface AdListener extends AdCallbacks.Listener {
        void onAdClosed();
    }

    private final QfqAdSlot slot;
    private View adView;

    public BannerAd(QfqAdSlot slot) {
        this.slot = slot;
    }

    public void show(ViewGroup container, AdListener listener) {
        adView = AdNetwork.show(container, AdConfigStore.codeIdFor(slot.getAdCode()), slot.getAdWidth(), slot.getAdHeight(),
                true, new AdCallbacks.Relay(listener));
    }

    public void destroy() {
        AdNetwork.remove(adView);
        adView = null;
    }
}
