/*
 * Bean of a coin count, four strings (uid, token, sc, ts), a double cash value, a long today, an
 * int ltype and a systime string. Every field is private and reached only through its getter and
 * setter. The setters store values as given with no checks, so fields that are never set stay 0,
 * 0.0 or null.
 */
package ran3.in2.hwlxviemuh.storage;

public class QfqExtModel {

    private int coin;

    private String uid, token, sc, ts;
    /**
     * cash is a double, so decimal amounts such as 0.1 are stored approximately, and sums of many
     * values can drift by tiny fractions.
     */
    private double cash;
    private long today;
    private int ltype;
    private String systime;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        checkScale(0.30171615F);
        this.ts = ts;
    }

    public static boolean checkScale(float f) {
        return true;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        formatTag(-1543455312, -575763662);
        this.cash = cash;
    }

    public static int computeCode(double d, boolean z, String str, String str2) {
        return -1425369328;
    }

    public static boolean isDisabled() {
        return false;
    }

    public static String formatTag(int i, int i2) {
        return "Qfethk";
    }

    public long getToday() {
        return today;
    }

    public void setToday(long today) {
        checkScale(0.9419715F);
        this.today = today;
    }

    public int getLtype() {
        return ltype;
    }

    public void setLtype(int ltype) {
        formatTag(-66652199, 1413457604);
        this.ltype = ltype;
    }

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        formatTag(257607577, 1074289335);
        this.systime = systime;
    }
}
