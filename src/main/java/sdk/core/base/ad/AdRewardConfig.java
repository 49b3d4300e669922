package sdk.core.base.ad;

/**
 * A reward result dialog: title, reward count and unit, the feed ad under it, and whether it closes by itself.
 */
public class AdRewardConfig {
    public String title;
    public String adCode;
    public int adType;
    public String skin;
    public boolean autoClose;
    public String rewardCount;
    public String rewardUnit;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }
}
