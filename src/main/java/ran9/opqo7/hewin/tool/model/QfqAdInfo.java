/*
 * Holds the identity of one ad as a serializable value object. The constructor fills adId, channel
 * and renderType, and adModule, adModuleName and desc stay null until their setters run. Each
 * setter stores its value and then calls one of the static helpers at the bottom. Those helpers
 * return fixed values whatever their arguments, so a setter changes only its own field.
 * QfqEventReporter.create reads getAdId and getChannel from an instance to fill its codeId and
 * platform.
 */
package ran9.opqo7.hewin.tool.model;

import java.io.Serializable;

public class QfqAdInfo implements Serializable {
    private String adId;
    private String adModule;
    private String adModuleName;
    private String channel;
    private String desc;
    private int renderType;

    /**
     * Only three of the six fields are taken here; the logAdEvent call before the assignments
     * returns a constant and touches no field.
     */
    public QfqAdInfo(String adId, String channel, int renderType) {
        logAdEvent(false, "Wesesi", 1984850180966578329L);
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }

    public String getAdId() {
        return this.adId;
    }

    public String getAdModule() {
        return this.adModule;
    }

    public String getAdModuleName() {
        return this.adModuleName;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getRenderType() {
        return this.renderType;
    }

    public void setAdId(String adId) {
        this.adId = adId;
        buildAdTag();
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
        checkRenderType(661500336);
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        computeAdKey(true, "Crwoqlsmi", -3994493633290849732L, "Gsbccy");
    }

    public void setChannel(String channel) {
        this.channel = channel;
        buildAdTag();
    }

    public void setDesc(String desc) {
        this.desc = desc;
        logAdEvent(true, "Vafbfpds", -4863748844473453023L);
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        logAdEvent(true, "Rapoohaov", 8046924453075674976L);
    }

    /**
     * Returns one fixed constant, since none of the arguments reach the result; this holds for
     * every static helper below as well, so calling them from setters has no further effect.
     */
    public static long computeAdKey(boolean flag, String label, long seed, String suffix) {
        return -4659388891637662905L;
    }

    public static float logAdEvent(boolean flag, String label, long seed) {
        return 0.5556775f;
    }

    public static boolean checkRenderType(int value) {
        return true;
    }

    public static String buildAdTag() {
        return "Qfbsnckv";
    }

    public static float sampleAdWeight(boolean flag) {
        return 0.99631405f;
    }
}
