/*
 * Answers lookups against the single server config that setConfig stores. positions collects every
 * position whose code matches, and adId and renderType pick a channel's field from a position by
 * channel name. getAdInfo ranks only the positions where that channel has a non-empty id,
 * codeIdFor tries the channels in CHANNELS order, and getAdStyle reads from the first position
 * that carries originalities. With no config yet, every lookup sees no positions.
 */
package adsdk.core.base.ad.util;

import java.util.ArrayList;
import java.util.List;

import ran9.opqo7.hewin.tool.model.QfqAdConfig;
import ran9.opqo7.hewin.tool.model.QfqAdInfo;

/**
 * The ad config the server hands out: which channel's ad id (and render type, style) serves a position code.
 */
public class AdConfigStore {

    /**
     * The order is codeIdFor's precedence: a code configured for both "gdt" and "official"
     * resolves to the gdt id.
     */
    private static final String[] CHANNELS = {"csj", "gdt", "ks", "dk", "ow", "official"};
    /**
     * Null until setConfig; positions then returns an empty list, so getAdInfo gives null and
     * codeIdFor returns the code unchanged.
     */
    private static QfqAdConfig.AdConfigModel config;

    public static void setConfig(QfqAdConfig.AdConfigModel model) {
        config = model;
    }

    /** The index-th position with this code that the channel serves; null when there is none. */
    public static QfqAdInfo getAdInfo(String adCode, String channel, int index) {
        // index counts only positions this channel serves: with positions A (csj empty) and B (csj
        // "x"), index 0 for "csj" yields B's id and index 1 yields null.
        List<QfqAdConfig.PositionBean> found = new ArrayList<>();
        for (QfqAdConfig.PositionBean position : positions(adCode)) {
            if (!CommonUtils.isEmpty(adId(position, channel))) {
                found.add(position);
            }
        }
        // A negative or past-the-end index gives null instead of an exception.
        if (index < 0 || index >= found.size()) {
            return null;
        }
        QfqAdConfig.PositionBean position = found.get(index);
        return new QfqAdInfo(adId(position, channel), channel, renderType(position, channel));
    }

    public static int getAdStyle(String adCode, String channel) {
        // The first position with non-null originalities decides, even when its style for this
        // channel is 0; later positions are not consulted.
        for (QfqAdConfig.PositionBean position : positions(adCode)) {
            QfqAdConfig.Originalities originalities = position.getOriginalities();
            if (originalities != null) {
                switch (channel) {
                    case "csj": return originalities.getCsjStyle();
                    case "gdt": return originalities.getGdtStyle();
                    case "ks": return originalities.getKsStyle();
                    case "dk": return originalities.getDkStyle();
                    case "ow": return originalities.getOwStyle();
                    case "official": return originalities.getOfficialStyle();
                    default: return 0;
                }
            }
        }
        return 0;
    }

    /** The network's ad id for a position code: the first channel configured for it, else the code itself. */
    public static String codeIdFor(String adCode) {
        for (String channel : CHANNELS) {
            // Index 0 is the first matching position this channel serves.
            QfqAdInfo info = getAdInfo(adCode, channel, 0);
            if (info != null) {
                return info.getAdId();
            }
        }
        return adCode;
    }

    /**
     * Never null; keeps the config's order, which getAdInfo's index relies on.
     */
    private static List<QfqAdConfig.PositionBean> positions(String adCode) {
        List<QfqAdConfig.PositionBean> result = new ArrayList<>();
        if (config != null && config.getPosition() != null && adCode != null) {
            for (QfqAdConfig.PositionBean position : config.getPosition()) {
                if (adCode.equals(position.getCode())) {
                    result.add(position);
                }
            }
        }
        return result;
    }

    private static String adId(QfqAdConfig.PositionBean position, String channel) {
        switch (channel) {
            case "csj": return position.getCsj();
            case "gdt": return position.getGdt();
            case "ks": return position.getKs();
            case "dk": return position.getDk();
            case "ow": return position.getOw();
            case "official": return position.getOfficial();
            default: return null;
        }
    }

    /**
     * Any channel not listed here, including "dk", gives render type 0.
     */
    private static int renderType(QfqAdConfig.PositionBean position, String channel) {
        switch (channel) {
            case "csj": return position.getCsjRenderType();
            case "gdt": return position.getGdtRenderType();
            case "ks": return position.getKsRenderType();
            case "ow": return position.getOwRenderType();
            case "official": return position.getOfficialRenderType();
            default: return 0;
        }
    }
}
