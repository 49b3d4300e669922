/*
 * Holds the content of a reward pop-up window: title, body text, the ad code to load, a multiple
 * count, and the reward amount and unit. All six fields are set by the constructor and may be
 * replaced by setters. The static helpers return constants and leave the fields as they were.
 */
package ran9.opqo7.hewin.tool.model;

public class QfqPopWindowConfig {
    private String adCode;
    /**
     * multipleCount is an int while rewardCount is kept as a string, so any formatting of the
     * reward amount is left to whoever reads it.
     */
    private int multipleCount;
    private String rewardCount;
    private String rewardUnit;
    private String text;
    private String title;

    /**
     * Arguments come in the order title, adCode, multipleCount, text, rewardCount, rewardUnit,
     * which differs from the field order; swapping title and text at a call site still compiles,
     * since both are strings.
     */
    public QfqPopWindowConfig(String title, String adCode, int multipleCount, String text, String rewardCount, String rewardUnit) {
        touchPopupState();
        this.title = title;
        this.adCode = adCode;
        this.multipleCount = multipleCount;
        this.text = text;
        touchPopupState();
        this.rewardCount = rewardCount;
        this.rewardUnit = rewardUnit;
    }

    public String getAdCode() {
        return this.adCode;
    }

    public int getMultipleCount() {
        return this.multipleCount;
    }

    public String getRewardCount() {
        return this.rewardCount;
    }

    public String getRewardUnit() {
        return this.rewardUnit;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
        logPopupChange("Uybmn", "Ikwym");
    }

    public void setMultipleCount(int multipleCount) {
        this.multipleCount = multipleCount;
        touchPopupState();
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
        logPopupChange("Gfjbapvda", "Hjumj");
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
        touchPopupState();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
        touchPopupState();
    }

    public static boolean isPopupShowable(String label, double ratio, float weight, int value) {
        return true;
    }

    public static float logPopupChange(String first, String second) {
        return 0.7403904f;
    }

    public static long nextRewardSeed(boolean flag) {
        return 2500952758241389939L;
    }

    public static String formatRewardLabel(long seed, double ratio, int value) {
        return "Huptnrx";
    }

    public static float touchPopupState() {
        return 0.23849452f;
    }
}
