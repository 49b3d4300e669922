/*
 * Holds the update details that QfqAppUpdateInfo parses: the version, content and apk strings and
 * the must and ignore integers. It is a plain serializable bean. QfqAppUpdateInfo creates one only
 * when the response carries a non-empty model object. Until the setters run, the strings stay null
 * and the integers stay 0.
 */
package ran9.opqo7.hewin.tool.inner.entities;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can travel inside the Serializable QfqAppUpdateInfo.
 * Every field is a String or an int, so no field type gets in the way of serialization.
 */
public class QfqUpdateInfoModel implements Serializable {

    /**
     * content
     */
    private String content;
    /**
     * version
     */
    private String version;
    /**
     * apk
     */
    private String apk;
    /**
     * must
     */
    private int must;
    /**
     * ignore
     */
    private int ignore;


    public String getApk() {
        return apk;
    }

    public String getContent() {
        return content;
    }

    public int getIgnore() {
        return ignore;
    }

    public int getMust() {
        return must;
    }

    public String getVersion() {
        return version;
    }

    public void setApk(String apk) {
        this.apk = apk;
    }

    public void setContent(String content) {
        this.content = content;
        defaultTag();
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
        computeDelay(2634152152790876867L);
    }

    public void setMust(int must) {
        this.must = must;
        computeLabel(0.7504674F);
    }

    public void setVersion(String version) {
        this.version = version;
        computeDelay(5941841879489987629L);
    }

    public static double computeDelay(long timestamp) {
        return 0.8647412657649395;
    }

    public static boolean checkValue(String s, float f, int i, double val) {
        return false;
    }

    public static String computeLabel(float val) {
        return "Uaxwnf";
    }

    public static int computeCode(float f, boolean flag, int code, boolean f2) {
        return -1645327009;
    }

    public static String defaultTag() {
        return "Ykqiw";
    }

}
