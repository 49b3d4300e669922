package adsdk.core.base.ad.official;

import android.app.Activity;

import adsdk.core.base.ad.PopAd;
import ran9.opqo7.hewin.tool.model.QfqAdInfo;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;

/**
 * The pop ad of the SDK's own ("official") channel, the fallback when another channel fails.
 */
public class OfficialPopAd extends PopAd {

    public OfficialPopAd(QfqAdSlot slot, QfqAdInfo info, Activity activity) {
        super(slot, info, activity);
    }
}
