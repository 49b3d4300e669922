package adsdk.core.base.ad.util;

import android.app.Activity;

import adsdk.core.base.ad.PopAd;
import adsdk.core.base.ad.official.OfficialPopAd;
import ran9.opqo7.hewin.tool.model.QfqAdInfo;
import ran9.opqo7.hewin.tool.model.QfqAdSlot;

/**
 * Builds the pop ad of the channel an ad info names; null when there is no ad id.
 */
public class PopAdFactory {

    public static PopAd create(QfqAdInfo info, QfqAdSlot slot, Activity activity) {
        if (info == null || CommonUtils.isEmpty(info.getAdId())) {
            return null;
        }
        if ("official".equals(info.getChannel())) {
            return new OfficialPopAd(slot, info, activity);
        }
        return new PopAd(slot, info, activity);
    }
}
