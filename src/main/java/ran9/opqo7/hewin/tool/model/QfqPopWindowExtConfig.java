/*
 * Holds the settings for one popup window: an icon URL, title, ad code, a multiplier count with
 * its text, and a reward count with its unit. The single constructor supplies all seven values
 * without checks. Each value then has a getter and setter that read or replace the field directly.
 */
package ran9.opqo7.hewin.tool.model;

public class QfqPopWindowExtConfig {

    private String iconUrl;
    private String title;
    private String adCode;

    //视频广告倍数领取(次数）
    private int multipleCount;

    //可以视频广告倍数领取(文本）
    private String text;

    //可以领取奖励数量(次数）
    private String rewardCount;

    //领取金额单位
    private String rewardUnit;

    /**
     * Being the only constructor, it removes Java's default no-argument one, so every instance
     * must be built with all seven values; null strings are stored as given.
     */
    public QfqPopWindowExtConfig(String iconUrl, String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        this.iconUrl = iconUrl;
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getMultipleCount() {
        return multipleCount;
    }

    /**
     * Returns the String passed in, not a number, unlike multipleCount, so callers doing
     * arithmetic must parse it and handle non-numeric text themselves.
     */
    public String getRewardCount() {
        return rewardCount;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
