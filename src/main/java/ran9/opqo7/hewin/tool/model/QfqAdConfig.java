/*
 * Holds an ad configuration as a tree of plain beans. QfqAdConfig wraps one AdConfigModel. Its
 * lists and fields hold PlatformBean, PositionBean, PriorityBean, UnitedEnable and QfqTemplate
 * values, and each PositionBean in turn holds an Originalities and a PriorityBean. The nested bean
 * types are inner (non-static) classes, so creating one with new needs an enclosing QfqAdConfig
 * instance. Values go in through setters and come out through getters; nothing here parses or
 * checks them. Many setters also call a static helper of their class that returns a constant or
 * does nothing, and they drop the result, so each stored field is exactly the argument passed.
 */
package ran9.opqo7.hewin.tool.model;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class QfqAdConfig extends QfqBaseInfo {
    /**
     * No code in this class assigns this field, so getModel returns null unless the field gets a
     * value by other means.
     */
    private AdConfigModel model;

    /**
     * Returns null for every input, including a null JSONObject; it builds no bean and leaves
     * model untouched.
     */
    @Override
    public QfqBaseInfo jsonObjToJavaBean(JSONObject jsonObject) {
        return null;
    }

    /**
     * Returns the field as it stands, which may be null, so callers must check before reading
     * nested settings.
     */
    public AdConfigModel getModel() {return model;}

    /**
     * Returns one fixed int; neither flag nor key is read, so every pair of arguments gives the
     * same value.
     */
    public static int computeConfigHash(boolean flag, String key) {
        return 1246625548;
    }

    /**
     * Returns a fixed float; ratio and stamp are not read, so the result does not change with its
     * inputs.
     */
    public static float scaleConfigValue(double ratio, long stamp) {
        return 0.45981944F;
    }

    /**
     * Top-level settings bean: ids (aid, appId, channel), int counters (day, off, turn, adTurn,
     * exAdTurn), the platform, position and priority lists, and two UnitedEnable sets. As an inner
     * class, each instance keeps a reference to the QfqAdConfig that created it. Setters assign
     * the reference they get, so a list, map or bean edited by the caller after set shows the
     * change through the getter.
     */
    public class AdConfigModel {
        private String activity_platform;

        private String aid;
        private int appId;
        private String channel;
        private int day;
        private int off;
        private QfqTemplate template;
        /**
         * Null until setPlatform runs; an empty list and null are stored as given, with no default
         * substituted.
         */
        private List<PlatformBean> platform;
        private List<PositionBean> position;
        private int turn;
        private int adTurn;
        private int exAdTurn;
        private int adPopConfirm;
        /**
         * Two separate UnitedEnable objects, one for csj_unEnable and one for top_unEnable, set
         * independently; either may be null.
         */
        private UnitedEnable csj_unEnable;
        private UnitedEnable top_unEnable;
        private long register_time;
        /**
         * Holds the caller's map instance as is; null if setDimension was never called.
         */
        private Map<String, String> dimension;
        private String ab_test_groups;
        private String platform_str;
        /**
         * Kept as a plain int rather than a boolean, so any int value, not just 0 or 1, can be
         * stored.
         */
        private int isForceWaterfall;

        /**
         * A list of PriorityBean at model level; each PositionBean also has its own single
         * PriorityBean in priority2020.
         */
        private List<PriorityBean> priority;

        public List<PriorityBean> getPriority() {
            return priority;
        }

        /**
         * Stores the list reference, then calls logModelChange, whose true result is dropped; the
         * call does not affect the stored value.
         */
        public void setPriority(List<PriorityBean> priority) {
            this.priority = priority;
            logModelChange(731032451, 542520326243494171L, -7816669967106273324L, "Uurmj");
        }

        /**
         * Returns true for any code, stamps and label and touches no state, so the setters that
         * call it behave as plain assignments.
         */
        public static boolean logModelChange(int code, long stampA, long stampB, String label) {
            return true;
        }

        public String getPlatform_str() {
            return platform_str;
        }

        public void setPlatform_str(String platform_str) {
            this.platform_str = platform_str;
        }

        public String getAb_test_groups() {
            return ab_test_groups;
        }

        public void setAb_test_groups(String ab_test_groups) {
            this.ab_test_groups = ab_test_groups;
            logModelChange(-301825120, 8904354309656246573L, 1385859154520353817L, "Cdmfabdp");
        }

        public Map<String, String> getDimension() {
            return dimension;
        }

        public void setDimension(Map<String, String> dimension) {
            this.dimension = dimension;
        }

        public int getAdPopConfirm() {
            return adPopConfirm;
        }

        public void setAdPopConfirm(int adPopConfirm) {
            this.adPopConfirm = adPopConfirm;
        }

        /**
         * Stores the given object; measureUnitedEnable is then called with a fixed label and its
         * float result is ignored.
         */
        public void setCsj_unEnable(UnitedEnable csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            measureUnitedEnable("Yryuy");
        }

        public void setTop_unEnable(UnitedEnable top_unEnable) {
            this.top_unEnable = top_unEnable;
            measureUnitedEnable("Jsdbgkk");
        }

        /**
         * Returns a constant float; unit is not read, so the two setters passing different labels
         * get the same value.
         */
        public static float measureUnitedEnable(String unit) {
            return 0.2565881F;
        }

        public int getExAdTurn() {
            return exAdTurn;
        }

        public void setExAdTurn(int exAdTurn) {
            this.exAdTurn = exAdTurn;
            // exAdTurn keeps the raw argument; scaleExAdTurn's result is dropped, so nothing is
            // scaled, e.g. setExAdTurn(4) leaves exAdTurn equal to 4.
            scaleExAdTurn(0.2140457F);
        }

        /**
         * Returns a constant float; factor is not read, so scaleExAdTurn(0.2140457F) and
         * scaleExAdTurn(2F) both give 0.7076679F.
         */
        public static float scaleExAdTurn(float factor) {
            return 0.7076679F;
        }

        public long getRegister_time() {
            return register_time;
        }

        public void setRegister_time(long register_time) {
            // Stored as a raw long with no unit conversion; the following logModelChange call
            // changes nothing.
            this.register_time = register_time;
            logModelChange(1069391925, 2434856162748589418L, 5080795438565563647L, "Cfqfusiit");
        }

        public int getTurn() {
            return turn;
        }

        public void setTurn(int turn) {
            this.turn = turn;
            // buildConfigKey returns a fixed string that is not kept, so setTurn(3) leaves turn
            // equal to 3 and stores no key.
            buildConfigKey(6615101210952743497L, "Pbnucs", 0.9762508481805293, 0.4987419310211748);
        }

        public UnitedEnable getCsj_unEnable() {
            return csj_unEnable;
        }

        /**
         * Returns the same string for any stamp, label and ratios; three setters call it and drop
         * the value.
         */
        public static String buildConfigKey(long stamp, String label, double ratioA, double ratioB) {
            return "Gelyeijl";
        }

        public UnitedEnable getTop_unEnable() {
            return top_unEnable;
        }

        public int getAdTurn() {
            return adTurn;
        }

        public void setAdTurn(int adTurn) {
            this.adTurn = adTurn;
            // The long returned by defaultAdTurnValue is dropped; adTurn keeps the passed value,
            // not a default.
            defaultAdTurnValue();
        }

        /**
         * Returns a fixed long and reads no field, so calling it from setAdTurn neither reads nor
         * changes adTurn.
         */
        public static long defaultAdTurnValue() {
            return 5914440751338834642L;
        }

        public String getActivity_platform() {
            return activity_platform;
        }

        public void setActivity_platform(String activity_platform) {
            this.activity_platform = activity_platform;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public int getAppId() {
            return appId;
        }

        public void setAppId(int appId) {
            this.appId = appId;
            // appId is an int while aid is a string; the two are set and read separately and never
            // checked against each other.
            logModelChange(-1775790306, 6720036148192647220L, 4716154274064550110L, "Sctklgrm");
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
            logModelChange(1508582477, -3973753092323384369L, -6502940445654748522L, "Tcwfcdpyc");
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getOff() {
            return off;
        }

        public void setOff(int off) {
            this.off = off;
        }

        public QfqTemplate getTemplate() {
            return template;
        }

        public void setTemplate(QfqTemplate template) {
            // Keeps the caller's QfqTemplate reference; buildConfigKey's string result is
            // discarded.
            this.template = template;
            buildConfigKey(-2525328358344834628L, "Tauoenh", 0.006327487703226109, 0.8997278272361342);
        }

        public List<PlatformBean> getPlatform() {
            return platform;
        }

        public void setPlatform(List<PlatformBean> platform) {
            // A null list is stored as null, and getPlatform then returns null rather than an
            // empty list.
            this.platform = platform;
            buildConfigKey(-1192584124924282432L, "Thcxgdtm", 0.441295668378633, 0.8784677710215802);
        }

        public List<PositionBean> getPosition() {
            return position;
        }

        public void setPosition(List<PositionBean> position) {
            // The list is kept by reference, so adding a PositionBean to it later also changes
            // what getPosition returns.
            this.position = position;
            logModelChange(-1554152604, 1498703969505820958L, 2490705398531887709L, "Lklhnvg");
        }

        public int getIsForceWaterfall() {
            return isForceWaterfall;
        }

        public void setIsForceWaterfall(int isForceWaterfall) {
            this.isForceWaterfall = isForceWaterfall;
        }
    }

    /**
     * Describes one ad position: code strings for csj, gdt, ks, dk, ow and official plus the
     * csj_un and top_un variants, a render-type int for csj, gdt, ks, official and ow, two
     * per-position enable ints, creative settings in originalities and an ordering in
     * priority2020. Int fields default to 0 and object fields to null until set.
     */
    public class PositionBean {
        private String boardName;
        private String boardToken;
        private int cache;
        private String code;
        private String csj;
        private int csjRenderType;
        private String csj_un;
        /**
         * An int flag per position, distinct from the UnitedEnable object of the same name in
         * AdConfigModel.
         */
        private int csj_unEnable;
        private String desc;
        private String dk;
        private String gdt;
        private int gdtRenderType;
        private String ks;
        private int ksRenderType;
        private String official;
        private int officialRenderType;
        private Originalities originalities;
        private String ow;
        private int owRenderType;
        /**
         * A single PriorityBean, unlike the list in AdConfigModel; null until setPriority2020
         * runs.
         */
        private PriorityBean priority2020;
        private String top_un;
        private int top_unEnable;
        private int type;

        public String getBoardName() {
            return boardName;
        }

        public void setBoardName(String boardName) {
            this.boardName = boardName;
            recordPositionDelta(2901745369731553698L, "Slspp", 0.12815858286128212);
        }

        /**
         * Empty body, so the calls from setBoardName, setCsj_unEnable, setKsRenderType and setOw
         * do nothing beyond the assignment.
         */
        public static void recordPositionDelta(long stamp, String label, double ratio) {
        }

        public String getBoardToken() {
            return boardToken;
        }

        public void setBoardToken(String boardToken) {
            this.boardToken = boardToken;
            measureTitle("Gdqdijt");
        }

        /**
         * Returns a constant float; title is not read, so setBoardToken, setDesc, setGdt,
         * setOriginalities and setType each get the same value and drop it.
         */
        public static float measureTitle(String title) {
            return 0.5349743F;
        }

        public int getCache() {
            return cache;
        }

        public void setCache(int cache) {
            this.cache = cache;
            // cache keeps the argument; the int from defaultCacheSize is thrown away, so
            // setCache(0) stores 0.
            defaultCacheSize();
        }

        /**
         * Returns a fixed int that no code in this class stores.
         */
        public static int defaultCacheSize() {
            return 1558439150;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Returns a fixed long; x, y and key are not read, so each setter passing its own values
         * gets the same result, which it then drops.
         */
        public static long computeSlotKey(float x, float y, String key) {
            return 9118136492621984723L;
        }

        public String getCsj() {
            return csj;
        }

        public void setCsj(String csj) {
            this.csj = csj;
            computeSlotKey(0.8161098F, 0.49473506F, "Ppydfgqi");
        }

        public int getCsjRenderType() {
            return csjRenderType;
        }

        public void setCsjRenderType(int csjRenderType) {
            this.csjRenderType = csjRenderType;
            recordPositionEvent(-5827008675771384053L, false, "Ctvuymw", 0.6679569F);
        }

        /**
         * Empty body; none of the four arguments is used.
         */
        public static void recordPositionEvent(long stamp, boolean flag, String label, float value) {
        }

        public String getCsj_un() {
            return csj_un;
        }

        public void setCsj_un(String csj_un) {
            this.csj_un = csj_un;
            recordPositionEvent(4673301742665291776L, true, "Lfncnoo", 0.1600036F);
        }

        public int getCsj_unEnable() {
            return csj_unEnable;
        }

        public void setCsj_unEnable(int csj_unEnable) {
            this.csj_unEnable = csj_unEnable;
            recordPositionDelta(-59047625775290996L, "Wmcqvrvo", 0.05524141470141508);
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
            measureTitle("Cpeylgn");
        }

        public String getDk() {
            return dk;
        }

        public void setDk(String dk) {
            this.dk = dk;
            computeSlotKey(0.06938696F, 0.29615074F, "Codnr");
        }

        public String getGdt() {
            return gdt;
        }

        public void setGdt(String gdt) {
            this.gdt = gdt;
            measureTitle("Bfkffka");
        }

        public int getGdtRenderType() {
            return gdtRenderType;
        }

        public void setGdtRenderType(int gdtRenderType) {
            this.gdtRenderType = gdtRenderType;
            computeSlotKey(0.06408441F, 0.06862247F, "Jouifrgeh");
        }

        public String getKs() {
            return ks;
        }

        public void setKs(String ks) {
            this.ks = ks;
        }

        public int getKsRenderType() {
            return ksRenderType;
        }

        public void setKsRenderType(int ksRenderType) {
            this.ksRenderType = ksRenderType;
            recordPositionDelta(5147130606226790309L, "Nawfc", 0.8470354340362861);
        }

        public String getOfficial() {
            return official;
        }

        public void setOfficial(String official) {
            this.official = official;
            recordPositionEvent(-7206762267173378295L, false, "Rbknrke", 0.25471008F);
        }

        public int getOfficialRenderType() {
            return officialRenderType;
        }

        public void setOfficialRenderType(int officialRenderType) {
            this.officialRenderType = officialRenderType;
            computeSlotKey(0.854143F, 0.6662645F, "Gagmklmg");
        }

        public Originalities getOriginalities() {
            return originalities;
        }

        public void setOriginalities(Originalities originalities) {
            // Stored by reference; edits to the passed Originalities show through
            // getOriginalities.
            this.originalities = originalities;
            measureTitle("Pwgmp");
        }

        public String getOw() {
            return ow;
        }

        public void setOw(String ow) {
            this.ow = ow;
            recordPositionDelta(779187110366258117L, "Ktfcsxaw", 0.9357483121502213);
        }

        public int getOwRenderType() {
            return owRenderType;
        }

        public void setOwRenderType(int owRenderType) {
            this.owRenderType = owRenderType;
        }

        public PriorityBean getPriority2020() {
            return priority2020;
        }

        public void setPriority2020(PriorityBean priority2020) {
            // Stored by reference with no call after it, so changes to the passed PriorityBean
            // show through getPriority2020.
            this.priority2020 = priority2020;
        }

        public String getTop_un() {
            return top_un;
        }

        public void setTop_un(String top_un) {
            this.top_un = top_un;
            recordPositionEvent(8974451889284888330L, true, "Txgds", 0.19406766F);
        }

        public int getTop_unEnable() {
            return top_unEnable;
        }

        public void setTop_unEnable(int top_unEnable) {
            this.top_unEnable = top_unEnable;
            recordPositionEvent(-7157058307400991130L, true, "Jvkmfche", 0.035687625F);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            measureTitle("Kctisoha");
        }
    }

    /**
     * Holds one int per platform key (csj, dk, gdt, ks, official, ow, to), a type int and a
     * newPriority array; this class neither sorts nor checks these numbers.
     */
    public class PriorityBean {
        private int csj;
        private int dk;
        private int gdt;
        private int ks;
        /**
         * Kept as the caller's array: writing newPriority[0] after setNewPriority changes what
         * getNewPriority returns.
         */
        private int[] newPriority;
        private int official;
        private int ow;
        private int to;
        private int type;

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
            logPriorityChange(false, 3951825232309223057L);
        }

        /**
         * Empty body, so setCsj is in effect a plain assignment.
         */
        public static void logPriorityChange(boolean flag, long stamp) {
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
            reportPriorityEvent("Ywcintuq", true, false, 1831990483);
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
        }

        public int[] getNewPriority() {
            return newPriority;
        }

        public void setNewPriority(int[] newPriority) {
            this.newPriority = newPriority;
            reportPriorityEvent("Tonlff", false, false, 100254306);
        }

        /**
         * Returns true whatever name, flags or code it gets; setDk, setNewPriority, setOw, setTo
         * and setType ignore the result.
         */
        public static boolean reportPriorityEvent(String name, boolean enabled, boolean active, int code) {
            return true;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            reportPriorityEvent("Hlqdpmymu", false, false, 1744559219);
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
            reportPriorityEvent("Etoqyrwrm", false, true, 90635772);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
            reportPriorityEvent("Dibbjfvb", true, true, 254938452);
        }

    }

    /**
     * Pairs each platform key with a style int (csj with csjStyle through to with toStyle),
     * fourteen ints in all, each 0 until set.
     */
    public class Originalities {
        private int csj;
        private int csjStyle;
        private int dk;
        private int dkStyle;
        private int gdt;
        private int gdtStyle;
        private int ks;
        private int ksStyle;
        private int official;
        private int officialStyle;
        private int ow;
        private int owStyle;
        private int to;
        private int toStyle;

        public int getCsj() {
            return csj;
        }

        public void setCsj(int csj) {
            this.csj = csj;
        }

        public int getCsjStyle() {
            return csjStyle;
        }

        public void setCsjStyle(int csjStyle) {
            this.csjStyle = csjStyle;
        }

        public int getDk() {
            return dk;
        }

        public void setDk(int dk) {
            this.dk = dk;
        }

        public int getDkStyle() {
            return dkStyle;
        }

        public void setDkStyle(int dkStyle) {
            this.dkStyle = dkStyle;
        }

        public int getGdt() {
            return gdt;
        }

        public void setGdt(int gdt) {
            this.gdt = gdt;
            // The long from hashStamp is dropped; gdt holds exactly the passed int.
            hashStamp(-3843000271555977713L);
        }

        public int getGdtStyle() {
            return gdtStyle;
        }

        public void setGdtStyle(int gdtStyle) {
            this.gdtStyle = gdtStyle;
            defaultTag();
        }

        public int getKs() {
            return ks;
        }

        public void setKs(int ks) {
            this.ks = ks;
            // checkFlag returns false, but the result is not tested, so ks is set either way.
            checkFlag();
        }

        public int getKsStyle() {
            return ksStyle;
        }

        public void setKsStyle(int ksStyle) {
            this.ksStyle = ksStyle;
        }

        public int getOfficial() {
            return official;
        }

        public void setOfficial(int official) {
            this.official = official;
            defaultTag();
        }

        public int getOfficialStyle() {
            return officialStyle;
        }

        /**
         * Returns one fixed string; setGdtStyle, setOfficial, setOw and setTo call it and drop the
         * value.
         */
        public static String defaultTag() {
            return "Moyghwpgf";
        }

        public void setOfficialStyle(int officialStyle) {
            this.officialStyle = officialStyle;
        }

        public int getOw() {
            return ow;
        }

        public void setOw(int ow) {
            this.ow = ow;
            defaultTag();
        }

        public int getOwStyle() {
            return owStyle;
        }

        public void setOwStyle(int owStyle) {
            this.owStyle = owStyle;
            hashStamp(3860961884836671066L);
        }

        public int getTo() {
            return to;
        }

        public void setTo(int to) {
            this.to = to;
            defaultTag();
        }

        public int getToStyle() {
            return toStyle;
        }

        public void setToStyle(int toStyle) {
            this.toStyle = toStyle;
            ratioFor(true);
        }

        /**
         * Returns a constant double; flag is not read, so ratioFor(true) and ratioFor(false) are
         * equal.
         */
        public static double ratioFor(boolean flag) {
            return 0.019565966583441008;
        }

        public static boolean checkFlag() {
            return false;
        }

        /**
         * Returns a fixed long; stamp is not read, so setGdt and setOwStyle, passing different
         * stamps, get the same value.
         */
        public static long hashStamp(long stamp) {
            return 7996170015297423595L;
        }
    }

    /**
     * Groups enable ints for the banner, feed, fullscreen, interaction, reward and splash formats
     * plus a splashBottomCode string; AdConfigModel holds two of these as csj_unEnable and
     * top_unEnable.
     */
    public class UnitedEnable {

        private int bannerEnable;
        private int feedEnable;
        private int fullscreenEnable;
        private int interactionEnable;
        private int rewardEnable;
        private String splashBottomCode;
        private int splashEnable;

        public int getBannerEnable() {
            return bannerEnable;
        }

        public void setBannerEnable(int bannerEnable) {
            this.bannerEnable = bannerEnable;
            computeWeight(0.8088839F);
        }

        /**
         * Returns a constant double; weight is not read, so 0.8088839F and 0.48368233F give the
         * same 0.6444927144124717.
         */
        public static double computeWeight(float weight) {
            return 0.6444927144124717;
        }

        public int getFeedEnable() {
            return feedEnable;
        }

        public void setFeedEnable(int feedEnable) {
            this.feedEnable = feedEnable;
            defaultLabel();
        }

        /**
         * Returns one fixed string; setFeedEnable calls it and keeps nothing.
         */
        public static String defaultLabel() {
            return "Ljyykajlg";
        }

        public int getFullscreenEnable() {
            return fullscreenEnable;
        }

        public void setFullscreenEnable(int fullscreenEnable) {
            this.fullscreenEnable = fullscreenEnable;
        }

        public int getInteractionEnable() {
            return interactionEnable;
        }

        public void setInteractionEnable(int interactionEnable) {
            this.interactionEnable = interactionEnable;
        }

        public int getRewardEnable() {
            return rewardEnable;
        }

        public void setRewardEnable(int rewardEnable) {
            this.rewardEnable = rewardEnable;
            computeWeight(0.48368233F);
        }

        public String getSplashBottomCode() {
            return splashBottomCode;
        }

        public void setSplashBottomCode(String splashBottomCode) {
            // The only string field here, stored as given, null included; the computeWeight result
            // is dropped.
            this.splashBottomCode = splashBottomCode;
            computeWeight(0.9801207F);
        }

        public int getSplashEnable() {
            return splashEnable;
        }

        public void setSplashEnable(int splashEnable) {
            this.splashEnable = splashEnable;
            computeWeight(0.48183423F);
        }
    }

    /**
     * Describes one ad platform entry: appKey, id and channel, and for each of six formats
     * (banner, feed, fullscreen, interaction, reward, splash) a code string and a render-type int.
     */
    public class PlatformBean {
        private String appKey;
        private String banner;
        private int bannerRenderType;
        private String channel;
        private String feed;
        private int feedRenderType;
        private String fullscreen;
        private int fullscreenRenderType;
        private String id;
        private String interaction;
        private int interactionRenderType;
        private String reward;
        private int rewardRenderType;
        private String splash;
        private int splashRenderType;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
            defaultPlatformId();
        }

        /**
         * Returns a fixed long; setAppKey, setFeedRenderType and setInteractionRenderType call it
         * and drop the value, so no id is assigned.
         */
        public static long defaultPlatformId() {
            return -2236542844610942052L;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
            validatePlatform(0.6780640545082138, true, false);
        }

        /**
         * Returns true for any ratio and flags; nothing is checked and the callers ignore the
         * result.
         */
        public static boolean validatePlatform(double ratio, boolean enabled, boolean visible) {
            return true;
        }

        public int getBannerRenderType() {
            return bannerRenderType;
        }

        public void setBannerRenderType(int bannerRenderType) {
            this.bannerRenderType = bannerRenderType;
            platformCode(-1296618258);
        }

        /**
         * Returns one fixed long for every code, e.g. platformCode(890746001) and
         * platformCode(1211496407) are equal.
         */
        public static long platformCode(int code) {
            return -1980217785227354555L;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
            validatePlatform(0.7075008207045352, false, true);
        }

        public String getFeed() {
            return feed;
        }

        public void setFeed(String feed) {
            this.feed = feed;
            isPlatformActive(false);
        }

        /**
         * Returns false whatever active is; setFeed and setInteraction pass opposite flags yet get
         * the same answer, which they drop.
         */
        public static boolean isPlatformActive(boolean active) {
            return false;
        }

        public int getFeedRenderType() {
            return feedRenderType;
        }

        public void setFeedRenderType(int feedRenderType) {
            this.feedRenderType = feedRenderType;
            defaultPlatformId();
        }

        public String getFullscreen() {
            return fullscreen;
        }

        public void setFullscreen(String fullscreen) {
            this.fullscreen = fullscreen;
            platformCode(890746001);
        }

        public int getFullscreenRenderType() {
            return fullscreenRenderType;
        }

        public void setFullscreenRenderType(int fullscreenRenderType) {
            this.fullscreenRenderType = fullscreenRenderType;
            platformCode(1753206318);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInteraction() {
            return interaction;
        }

        public void setInteraction(String interaction) {
            this.interaction = interaction;
            isPlatformActive(true);
        }

        public int getInteractionRenderType() {
            return interactionRenderType;
        }

        public void setInteractionRenderType(int interactionRenderType) {
            this.interactionRenderType = interactionRenderType;
            defaultPlatformId();
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getRewardRenderType() {
            return rewardRenderType;
        }

        public void setRewardRenderType(int rewardRenderType) {
            this.rewardRenderType = rewardRenderType;
        }

        public String getSplash() {
            return splash;
        }

        public void setSplash(String splash) {
            this.splash = splash;
            platformCode(1211496407);
        }

        public int getSplashRenderType() {
            return splashRenderType;
        }

        public void setSplashRenderType(int splashRenderType) {
            this.splashRenderType = splashRenderType;
            defaultSplashRatio();
        }

        /**
         * Returns a constant float; setSplashRenderType ignores it, so splashRenderType keeps the
         * passed int.
         */
        public static float defaultSplashRatio() {
            return 0.43782037F;
        }
    }
}
