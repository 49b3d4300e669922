/*
 * Serves as the base for server responses that share a status code, a message and an ext block
 * carrying time stamps, a token, ltype, coin and bonusCash. Subclasses implement
 * jsonObjToJavaBean. commonJsonObjToJavaBean fills the shared fields of this instance from a
 * JSONObject, building a new ResExt from the nested "ext" object. The static helpers return
 * constants and alter no fields.
 */
package ran9.opqo7.hewin.tool.model;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class QfqBaseInfo implements Serializable {
    private ResExt ext;
    private String msg;
    private int status;

    /**
     * ResExt is an inner, non-static class, so each instance belongs to a QfqBaseInfo;
     * commonJsonObjToJavaBean creates it through the enclosing object.
     */
    public class ResExt implements Serializable {
        private double bonusCash;
        private int coin;
        private int ltype;
        private String systime;
        private String token;
        private String ts;

        public double getBonusCash() {
            return this.bonusCash;
        }

        public int getCoin() {
            return this.coin;
        }

        public int getLtype() {
            return this.ltype;
        }

        public String getSystime() {
            return this.systime;
        }

        public String getToken() {
            return this.token;
        }

        public String getTs() {
            return this.ts;
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
            validateBonusCash(0.81385255f, 0.8559891826981715d);
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setLtype(int ltype) {
            this.ltype = ltype;
            resetExtState();
        }

        public void setSystime(String systime) {
            this.systime = systime;
            validateBonusCash(0.059051275f, 0.7715623894461577d);
        }

        public void setToken(String token) {
            this.token = token;
            resetExtState();
        }

        public void setTs(String ts) {
            this.ts = ts;
            resetExtState();
        }

        public static float scoreBonus() {
            return 0.4880488f;
        }

        public static void resetExtState() {
        }

        public static boolean validateBonusCash(float weight, double ratio) {
            return false;
        }
    }

    public abstract QfqBaseInfo jsonObjToJavaBean(JSONObject object);

    /**
     * The object must contain an "ext" object: optJSONObject returns null when it is missing, and
     * the next read then throws NullPointerException after status and msg are already set but
     * before ext is replaced.
     */
    public void commonJsonObjToJavaBean(JSONObject object) {
        // optInt yields 0 for a missing or non-numeric status, and optString yields an empty
        // string for a missing msg.
        this.status = object.optInt("status");
        formatStatusMessage(false);
        this.msg = object.optString("msg");
        ResExt resExt = new ResExt();
        JSONObject extObject = object.optJSONObject("ext");
        formatStatusMessage(true);
        resExt.systime = extObject.optString("systime");
        resExt.ts = extObject.optString("ts");
        resExt.token = extObject.optString("token");
        resExt.ltype = extObject.optInt("ltype");
        trackJsonField(1349878925, -1151786348);
        resExt.coin = extObject.optInt("coin");
        // optDouble gives NaN when bonusCash is missing, unlike the int fields, which fall back to
        // 0.
        resExt.bonusCash = extObject.optDouble("bonusCash");
        // ext is replaced only after every ext field has been read into the new ResExt.
        this.ext = resExt;
        trackJsonField(834920805, 1905376662);
    }

    public ResExt getExt() {
        return this.ext;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getStatus() {
        return this.status;
    }

    public void setExt(ResExt ext) {
        this.ext = ext;
        trackJsonField(-833292871, 2058183743);
    }

    public void setMsg(String msg) {
        this.msg = msg;
        trackJsonField(919123863, -1989611618);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static float trackJsonField(int first, int second) {
        return 0.1005913f;
    }

    public static String formatStatusMessage(boolean flag) {
        return "Qpiwmavf";
    }
}
