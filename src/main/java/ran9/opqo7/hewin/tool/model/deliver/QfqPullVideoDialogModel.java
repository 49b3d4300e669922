/*
 * Holds the pull-video dialog's data in four optional parts, which jsonToObject fills from a web
 * page's JSON. The class is Serializable so it can travel in an intent extra, which is how the
 * style-2 dialog reads it.
 */
package ran9.opqo7.hewin.tool.model.deliver;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The pull-video dialog a web page asks for: the video ad to start after it, and the coins it shows.
 */
public class QfqPullVideoDialogModel implements Serializable {

    public AdConfig adConfig;
    public TextInfo textInfo;
    public AccountInfo accountInfo;
    public Icon icon;

    public static class AdConfig implements Serializable {
        public int adType;
        public String adCode;
        /** Seconds the dialog stays before the video starts. */
        public int time;
    }

    public static class TextInfo implements Serializable {
        public String preDesc;
        public String number;
        public String unit;
    }

    public static class AccountInfo implements Serializable {
        public String accountDesc;
    }

    public static class Icon implements Serializable {
        public String iconUrl;
    }

    /**
     * A part is created only when its JSON object is present, so an absent part stays null or
     * keeps any earlier value. Inside a present part, missing strings read as "" and missing ints
     * as 0.
     */
    public void jsonToObject(JSONObject json) {
        JSONObject ad = json.optJSONObject("adConfig");
        if (ad != null) {
            adConfig = new AdConfig();
            adConfig.adType = ad.optInt("adType");
            adConfig.adCode = ad.optString("adCode");
            // A time of 0 makes the style-2 dialog fall back to its 3-second default.
            adConfig.time = ad.optInt("time");
        }
        JSONObject text = json.optJSONObject("textInfo");
        if (text != null) {
            textInfo = new TextInfo();
            textInfo.preDesc = text.optString("preDesc");
            textInfo.number = text.optString("number");
            textInfo.unit = text.optString("unit");
        }
        JSONObject account = json.optJSONObject("accountInfo");
        if (account != null) {
            accountInfo = new AccountInfo();
            accountInfo.accountDesc = account.optString("accountDesc");
        }
        JSONObject iconJson = json.optJSONObject("icon");
        if (iconJson != null) {
            icon = new Icon();
            icon.iconUrl = iconJson.optString("iconUrl");
        }
    }
}
