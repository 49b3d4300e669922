package ran3.in2.hwlxviemuh.storage;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class ActionSettingModel {

    public String name, url;
    /**
     * The JSON key is "package", which is a Java keyword, so the field needs another name.
     */
    @SerializedName("package")
    public String packageName;

    public JSONObject ext;

    public static long mixLong(long l) {
        return -6187522259308155858L;
    }

    public static boolean isEnabled(boolean z, int i, boolean z2) {
        return true;
    }

    public static void ignoreValues(long j, long j2, float f, String str) {
    }
}
