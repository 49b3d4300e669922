/*
 * Groups app-wide settings into one Serializable bean: string flags and keys at the top level,
 * plus one nested object for each feature area, covering bottom navigation (held twice), download
 * guides, desktop and lock-screen popups, master control, power warning, splash and timed popups.
 * Every class here is a plain holder whose accessors read and write fields with no checks, so
 * absent sections stay null and unset numbers and flags keep Java's defaults of 0 and false. All
 * nested classes except SplashConfig are non-static inner classes, so code building them by hand
 * needs an existing template, as in template.new Desktop().
 */
package ran9.opqo7.hewin.tool.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class QfqTemplate implements Serializable {
    /**
     * Two default indexes sit beside a list of untyped maps; nothing here checks the keys or value
     * types inside each map, so readers must cast values themselves.
     */
    public class BottomNavigationList {
        private int defaultIndex;
        private int defaultIndexV2;
        /**
         * Null until setList is called, unlike QfqRewardPreviewModel's list, which starts empty;
         * check for null before iterating.
         */
        private List<Map<String, Object>> list;

        public int getDefaultIndex() {
            return defaultIndex;
        }

        public int getDefaultIndexV2() {
            return defaultIndexV2;
        }

        public List<Map<String, Object>> getList() {
            return list;
        }

        public void setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
        }

        public void setDefaultIndexV2(int defaultIndexV2) {
            this.defaultIndexV2 = defaultIndexV2;
        }

        public void setList(List<Map<String, Object>> list) {
            this.list = list;
        }
    }

    /**
     * Pairs popup timing numbers with a list of GuideInfo entries. onoff is a plain field, so
     * nothing here stops callers reading the list or timings while it is false.
     */
    public class Download {
        private int autoTime;

        private int ejectCount;

        private int interval;
        /**
         * QfqTemplate.GuideInfo is the same inner class declared below, written with its qualified
         * name; null until setList is called.
         */
        private List<QfqTemplate.GuideInfo> list;

        //开关
        private boolean onoff;

        public int getAutoTime() {
            return autoTime;
        }

        public int getEjectCount() {
            return ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        public List<QfqTemplate.GuideInfo> getList() {
            return list;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setAutoTime(int autoTime) {
            this.autoTime = autoTime;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setList(List<QfqTemplate.GuideInfo> list) {
            this.list = list;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }
    }

    /**
     * One package name and URL pair; both are free strings, not validated or linked to each other.
     */
    public class GuideInfo {
        private String packageName;
        private String url;

        public String getPackageName() {
            return packageName;
        }

        public String getUrl() {
            return url;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    //安卓桌面插屏
    public class Desktop {
        /**
         * Both counts default to 0 when never set; the class enforces no range, so a negative
         * value is stored as given.
         */
        private int ejectCount;
        private int ejectInterval;
        private boolean autoPlay;
        private boolean onoff;

        public int getEjectCount() {
            return ejectCount;
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }
    }

    /**
     * Fields named isAutoAdOn and isAutoPullApp are exposed as isAutoAdOn/setAutoAdOn and
     * isAutoPullApp/setAutoPullApp. Bean-style mapping therefore sees properties autoAdOn and
     * autoPullApp, while field-based mapping sees the field names, so renaming either side changes
     * which key fills the field.
     */
    public class LockScreen {
        //弹出次数
        private int ejectCount;
        //间隔时间
        private int interval;
        //视频播放比
        private double videoRatio;
        //是否自动播放广告
        private boolean isAutoAdOn;
        //是否自动拉起
        private boolean isAutoPullApp;
        //开关
        private boolean onoff;

        public int getEjectCount() {
            return ejectCount;
        }

        public int getInterval() {
            return interval;
        }

        /**
         * The switch is read through getOnoff, not isOnoff as in Desktop and Download, so code
         * moved between sections must change the accessor name.
         */
        public boolean getOnoff() {
            return onoff;
        }

        /**
         * Stored as a double with no range check; whether it is a fraction or a percentage is left
         * to the code that reads it.
         */
        public double getVideoRatio() {
            return videoRatio;
        }

        public boolean isAutoAdOn() {
            return isAutoAdOn;
        }

        public boolean isAutoPullApp() {
            return isAutoPullApp;
        }

        public void setAutoAdOn(boolean autoAdOn) {
            isAutoAdOn = autoAdOn;
        }

        public void setAutoPullApp(boolean autoPullApp) {
            isAutoPullApp = autoPullApp;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }
    }
    /**
     * Two integer settings and one flag; isManualAdOpen follows the same pattern as LockScreen,
     * with accessors isManualAdOpen and setManualAdOpen naming the property manualAdOpen.
     */
    public class MasterControl {
        private int freezeExAdMin;
        private int installActiveMin;
        private boolean isManualAdOpen;

        public int getFreezeExAdMin() {
            return freezeExAdMin;
        }

        public int getInstallActiveMin() {
            return installActiveMin;
        }

        public boolean isManualAdOpen() {
            return isManualAdOpen;
        }

        public void setFreezeExAdMin(int freezeExAdMin) {
            this.freezeExAdMin = freezeExAdMin;
        }

        public void setInstallActiveMin(int installActiveMin) {
            this.installActiveMin = installActiveMin;
        }

        public void setManualAdOpen(boolean manualAdOpen) {
            isManualAdOpen = manualAdOpen;
        }
    }

    /**
     * Both booleans are read through get-prefixed methods, getAutoPlay and getOnoff, unlike
     * Desktop's isAutoPlay and isOnoff, so accessor names differ from section to section.
     */
    public class PowerWarn {
        //掉落系数
        private int fallCoefficient;
        //自然掉落个数
        private int fallCount;
        //视频比例
        private double videoRatio;
        //true：自动播放
        private boolean autoPlay;
        //视频开启开关
        private boolean onoff;

        /**
         * Returns the autoPlay field, which defaults to false when the section was built without a
         * value for it.
         */
        public boolean getAutoPlay() {
            return autoPlay;
        }

        public int getFallCoefficient() {
            return fallCoefficient;
        }

        public int getFallCount() {
            return fallCount;
        }

        public boolean getOnoff() {
            return onoff;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setFallCoefficient(int fallCoefficient) {
            this.fallCoefficient = fallCoefficient;
        }

        public void setFallCount(int fallCount) {
            this.fallCount = fallCount;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }
    }

    /**
     * The only static nested class, so it needs no enclosing QfqTemplate and can be created on its
     * own; splashType and splashPosition are raw ints whose meaning is decided by callers.
     */
    public static class SplashConfig {
        private int splashType;
        private int splashPosition;

        public int getSplashPosition() {
            return splashPosition;
        }

        public int getSplashType() {
            return splashType;
        }

        public void setSplashPosition(int splashPosition) {
            this.splashPosition = splashPosition;
        }

        public void setSplashType(int splashType) {
            this.splashType = splashType;
        }
    }

    /**
     * Combines the ejectCount and ejectInterval used by Desktop with a videoRatio like
     * LockScreen's, plus two extra flags.
     */
    public class TimingEject {
        private int ejectCount;
        private int ejectInterval;
        private boolean autoPlay;
        private boolean onoff;
        /**
         * isOffOpen and isSplash use the is-prefixed field pattern, so their bean properties are
         * offOpen and splash through isOffOpen/setOffOpen and isSplash/setSplash.
         */
        private boolean isOffOpen;
        private boolean isSplash;
        private double videoRatio;

        public int getEjectCount() {
            return ejectCount;
        }

        public int getEjectInterval() {
            return ejectInterval;
        }

        /**
         * getOnoff and isOnoff below both return the same onoff field, so either name gives the
         * same answer; TimingEject is the only section offering both.
         */
        public boolean getOnoff() {
            return onoff;
        }

        public double getVideoRatio() {
            return videoRatio;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isOffOpen() {
            return isOffOpen;
        }

        public boolean isOnoff() {
            return onoff;
        }

        public boolean isSplash() {
            return isSplash;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setEjectCount(int ejectCount) {
            this.ejectCount = ejectCount;
        }

        public void setEjectInterval(int ejectInterval) {
            this.ejectInterval = ejectInterval;
        }

        public void setOffOpen(boolean offOpen) {
            isOffOpen = offOpen;
        }

        public void setOnoff(boolean onoff) {
            this.onoff = onoff;
        }

        public void setSplash(boolean splash) {
            isSplash = splash;
        }

        public void setVideoRatio(double videoRatio) {
            this.videoRatio = videoRatio;
        }
    }
    /**
     * No method of this class assigns isChargeWarn or isWifiWarn, so their getters return whatever
     * field-level access left there, null by default.
     */
    private String isChargeWarn;
    private String isWifiWarn;
    private String requirePrivacyAgreement;
    /**
     * Plain strings stored and returned as given; nothing here checks them for presence or format.
     */
    private String umengAppkey;
    private String umengMessageSecret;
    private String weChatAppID;
    private String xiQuAppID;
    private BottomNavigationList bottomNavigationList;
    private Desktop desktop;
    private Download download;
    private LockScreen lockScreen;
    private MasterControl masterControl;
    private PowerWarn powerWarn;
    private SplashConfig splashConfig;
    private TimingEject timingEject;
    /**
     * Has the same type as bottomNavigationList but is held and set separately; changing one does
     * not touch the other unless both were set to the same object.
     */
    private BottomNavigationList verifyBottomNavigationList;

    /**
     * Each section getter returns the stored object itself, not a copy, so edits made through the
     * result change this template.
     */
    public BottomNavigationList getBottomNavigationList() {
        return bottomNavigationList;
    }

    public Desktop getDesktop() {
        return desktop;
    }

    public Download getDownload() {
        return download;
    }

    /**
     * Reads a field that no setter here writes; see the note on the field declarations.
     */
    public String getIsChargeWarn() {
        return isChargeWarn;
    }

    public String getIsWifiWarn() {
        return isWifiWarn;
    }

    public LockScreen getLockScreen() {
        return lockScreen;
    }

    public MasterControl getMasterControl() {
        return masterControl;
    }

    public PowerWarn getPowerWarn() {
        return powerWarn;
    }

    public String getRequirePrivacyAgreement() {
        return requirePrivacyAgreement;
    }

    public SplashConfig getSplashConfig() {
        return splashConfig;
    }

    public TimingEject getTimingEject() {
        return timingEject;
    }

    public String getUmengAppkey() {
        return umengAppkey;
    }

    public String getUmengMessageSecret() {
        return umengMessageSecret;
    }

    public BottomNavigationList getVerifyBottomNavigationList() {
        return verifyBottomNavigationList;
    }

    public String getWeChatAppID() {
        return weChatAppID;
    }

    public String getXiQuAppID() {
        return xiQuAppID;
    }

    public void setBottomNavigationList(BottomNavigationList bottomNavigationList) {
        this.bottomNavigationList = bottomNavigationList;
    }

    public void setDesktop(Desktop desktop) {
        this.desktop = desktop;
    }

    public void setDownload(Download download) {
        this.download = download;
    }

    // The value is not stored
    public void setIsChargeWarn(String isChargeWarn) {
    }

    // The value is not stored
    public void setIsWifiWarn(String isWifiWarn) {
    }

    public void setLockScreen(LockScreen lockScreen) {
        this.lockScreen = lockScreen;
    }

    public void setMasterControl(MasterControl masterControl) {
        this.masterControl = masterControl;
    }

    public void setPowerWarn(PowerWarn powerWarn) {
        this.powerWarn = powerWarn;
    }

    public void setRequirePrivacyAgreement(String requirePrivacyAgreement) {
        this.requirePrivacyAgreement = requirePrivacyAgreement;
    }

    public void setSplashConfig(SplashConfig splashConfig) {
        this.splashConfig = splashConfig;
    }

    public void setTimingEject(TimingEject timingEject) {
        this.timingEject = timingEject;
    }

    public void setUmengAppkey(String umengAppkey) {
        this.umengAppkey = umengAppkey;
    }

    public void setUmengMessageSecret(String umengMessageSecret) {
        this.umengMessageSecret = umengMessageSecret;
    }

    public void setVerifyBottomNavigationList(BottomNavigationList verifyBottomNavigationList) {
        this.verifyBottomNavigationList = verifyBottomNavigationList;
    }

    public void setWeChatAppID(String weChatAppID) {
        this.weChatAppID = weChatAppID;
    }

    public void setXiQuAppID(String xiQuAppID) {
        this.xiQuAppID = xiQuAppID;
    }
}
