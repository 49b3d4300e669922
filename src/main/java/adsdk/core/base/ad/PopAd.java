/*
 * Draws one channel's pop ad. Unlike the banner and dialog ads, it uses the ad id already resolved
 * in the QfqAdInfo instead of looking up the slot code, and keeps the view the network returns so
 * destroy can remove it.
 */
package adsdk.core.base.ad;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import adcore.sdk.open.api.AdCallbacks;
import adnet.AdNetwork;
import ran9.opqo7.hewin.tool.model.QfqAdInfo;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;

/**
 * A pop-window ad of one channel, drawn into the window's container under the channel's ad id.
 */
public class PopAd {

    public interface AdListener extends AdCallbacks.Listener {
    }

    /**
     * Protected so a channel subclass such as OfficialPopAd can read the slot, info and activity.
     */
    protected final QfqAdSlot slot;
    protected final QfqAdInfo info;
    protected final Activity activity;
    private View adView;

    public PopAd(QfqAdSlot slot, QfqAdInfo info, Activity activity) {
        this.slot = slot;
        this.info = info;
        this.activity = activity;
    }

    public void show(RelativeLayout container, AdListener listener) {
        adView = AdNetwork.show(container, info.getAdId(), slot.getAdWidth(), slot.getAdHeight(),
                new AdCallbacks.Relay(listener));
    }

    public void destroy() {
        // adView is cleared after removal, so a later show starts from no view.
        AdNetwork.remove(adView);
        adView = null;
    }
}
