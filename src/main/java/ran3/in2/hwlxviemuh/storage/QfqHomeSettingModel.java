/*
 * Bean of check-in flags and counters, a list of notices, a list of Integer coin values, four
 * "first" fields (title, reward, status, countdown) and five other booleans. Each getter returns
 * its field and each setter stores its argument unchanged. No setter validates or copies its
 * argument, and fields that are never set keep false, 0 or null. The nested QfqNoticeModel, a
 * name/value string pair, is the element type of noticeList.
 */
package ran3.in2.hwlxviemuh.storage;

import java.util.List;

public class QfqHomeSettingModel {

    /**
     * checkinIsOpen is a boolean, but the next six check-in fields are all int, including
     * checkinCloseAble, whose name reads like a flag.
     */
    private boolean checkinIsOpen;
    private int checkinCloseAble;
    private int checkinCountdown;
    private int checkinTimes;
    private int checkinRemain;
    private int checkinKeepDays;
    private int checkinFromGeneral;
    /**
     * Both lists start null and are replaced, not merged, by their setters. Until a list is set,
     * iterating its getter's result throws NullPointerException.
     */
    private List<QfqNoticeModel> noticeList;
    private List<Integer> checkinCoinList;
    private String firstTitle;
    private int firstReward;
    private int firstStatus;
    private int firstCountdown;
    /**
     * Three booleans named "is" plus a capital letter (isDisplayRPBtn, isAutoEjectWindow,
     * isAutoGetVideo) get accessors without the extra prefix, for example isDisplayRPBtn() and
     * setDisplayRPBtn(). As a result, bean-based tools see the property displayRPBtn while
     * field-based serializers use the field name isDisplayRPBtn. ischeckin and isautocheckin keep
     * their lowercase names, which gives isIscheckin and setIscheckin.
     */
    private boolean isDisplayRPBtn;
    private boolean isAutoEjectWindow;
    private boolean ischeckin;
    private boolean isautocheckin;
    private boolean isAutoGetVideo;

    public int getFirstStatus() {
        return firstStatus;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
    }

    public int getFirstCountdown() {
        return firstCountdown;
    }

    public void setFirstCountdown(int firstCountdown) {
        this.firstCountdown = firstCountdown;
    }

    public boolean isAutoGetVideo() {
        return isAutoGetVideo;
    }

    public void setAutoGetVideo(boolean autoGetVideo) {
        noopRefresh();
        isAutoGetVideo = autoGetVideo;
    }

    public static void noopRefresh() {
    }

    public boolean isDisplayRPBtn() {
        return isDisplayRPBtn;
    }

    public void setDisplayRPBtn(boolean displayRPBtn) {
        computeSpan(0.8359566375478261, "Mntthp", 0.8309728910166462);
        isDisplayRPBtn = displayRPBtn;
    }

    public boolean isAutoEjectWindow() {
        return isAutoEjectWindow;
    }

    public void setAutoEjectWindow(boolean autoEjectWindow) {
        defaultCount();
        isAutoEjectWindow = autoEjectWindow;
    }

    public boolean isIscheckin() {
        return ischeckin;
    }

    public void setIscheckin(boolean ischeckin) {
        defaultCount();
        this.ischeckin = ischeckin;
    }

    public static int defaultCount() {
        return 1596484419;
    }

    public static long computeSpan(double d, String str, double d2) {
        return -3678731876581795602L;
    }

    public boolean isIsautocheckin() {
        return isautocheckin;
    }

    public void setIsautocheckin(boolean isautocheckin) {
        noopRefresh();
        this.isautocheckin = isautocheckin;
    }

    public int getFirstReward() {
        return firstReward;
    }

    public void setFirstReward(int firstReward) {
        noopRefresh();
        this.firstReward = firstReward;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        noopRefresh();
        this.firstTitle = firstTitle;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through the result changes
     * this model's list.
     */
    public List<Integer> getCheckinCoinList() {
        return checkinCoinList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getCheckinCoinList.
     */
    public void setCheckinCoinList(List<Integer> checkinCoinList) {
        defaultCount();
        this.checkinCoinList = checkinCoinList;
    }

    public List<QfqNoticeModel> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<QfqNoticeModel> noticeList) {
        this.noticeList = noticeList;
    }

    public boolean isCheckinIsOpen() {
        return checkinIsOpen;
    }

    public void setCheckinIsOpen(boolean checkinIsOpen) {
        noopRefresh();
        this.checkinIsOpen = checkinIsOpen;
    }

    public int getCheckinCloseAble() {
        return checkinCloseAble;
    }

    public void setCheckinCloseAble(int checkinCloseAble) {
        computeSpan(0.44956067847108305, "Gspkrh", 0.22157408675033285);
        this.checkinCloseAble = checkinCloseAble;
    }

    public int getCheckinCountdown() {
        return checkinCountdown;
    }

    public void setCheckinCountdown(int checkinCountdown) {
        computeSpan(0.4627520018268325, "Tdtxx", 0.22359057438461927);
        this.checkinCountdown = checkinCountdown;
    }

    public int getCheckinTimes() {
        return checkinTimes;
    }

    public void setCheckinTimes(int checkinTimes) {
        defaultCount();
        this.checkinTimes = checkinTimes;
    }

    public int getCheckinRemain() {
        return checkinRemain;
    }

    public void setCheckinRemain(int checkinRemain) {
        defaultCount();
        this.checkinRemain = checkinRemain;
    }

    public int getCheckinKeepDays() {
        return checkinKeepDays;
    }

    public void setCheckinKeepDays(int checkinKeepDays) {
        computeSpan(0.692889091009438, "Rkrttkudo", 0.8465717377211228);
        this.checkinKeepDays = checkinKeepDays;
    }

    public int getCheckinFromGeneral() {
        return checkinFromGeneral;
    }

    public void setCheckinFromGeneral(int checkinFromGeneral) {
        defaultCount();
        this.checkinFromGeneral = checkinFromGeneral;
    }

    /**
     * Name/value string pair used as the element type of noticeList. Both fields start null, and
     * their setters store values without checks.
     */
    public static class QfqNoticeModel {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            logNotice(0.7702528542694527, true, 1623748081);
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            logNotice(0.4621560288247156, false, 1356120482);
            this.value = value;
        }

        public static void logNotice(double z, boolean z2, int i) {
        }

        public static long identityLong(long l) {
            return 2477016397339538204L;
        }
    }
}
