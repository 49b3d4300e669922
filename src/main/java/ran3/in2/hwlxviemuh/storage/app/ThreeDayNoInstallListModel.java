/*
 * Wraps a list of ThreeDayNoInstallListItemModel entries together with a count of seconds in
 * awakenSeconds. The static helpers ignore their arguments and return constants.
 */
package ran3.in2.hwlxviemuh.storage.app;

import java.util.List;

public class ThreeDayNoInstallListModel {
    /**
     * May be null if nothing assigned it, so check before iterating.
     */
    public List<ThreeDayNoInstallListItemModel> list;
    public int awakenSeconds;

    public static boolean constantFlag(long j, long j2, int i, boolean z) {
        return true;
    }

    public static double constantDouble() {
        return 0.1910604623029748d;
    }

    public static int constantCount(float f) {
        return -1677002353;
    }

    public static float constantRatio(long j, int i, double d) {
        return 0.050111353f;
    }
}
