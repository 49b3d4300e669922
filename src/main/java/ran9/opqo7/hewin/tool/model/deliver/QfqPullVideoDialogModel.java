package ran9.opqo7.hewin.tool.model.deliver;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a web page sends for the "pull video" dialog (style 1): the reward video to show after it, the coin text, the
 * account line and the icon.
 */
public class QfqPullVideoDialogModel implements Serializable {

    public AdConfig adConfig;
    public TextInfo textInfo;
    public AccountInfo accountInfo;
    public Icon icon;

    public void jsonToObject(JSONObject json) {
        adConfig = AdConfig.from(json.optJSONObject("adConfig"));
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

    /** The reward video: its type and code, and the seconds before it starts. */
    public static class AdConfig implements Serializable {
        public int adType;
        public String adCode;
        public int time;

        static AdConfig from(JSONObject json) {
            AdConfig config = new AdConfig();
            if (json != null) {
                config.adType = json.optInt("adType");
                config.adCode = json.optString("adCode");
                config.time = json.optInt("time");
            }
            return config;
        }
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
}
