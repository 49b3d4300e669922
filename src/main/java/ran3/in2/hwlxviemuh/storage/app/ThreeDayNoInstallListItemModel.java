/*
 * Holds one app entry as plain public fields: ids, name, package, a file address, a date, a
 * channel, an installed flag, and click, download and install times kept as strings.
 * ThreeDayNoInstallListModel keeps a list of these entries.
 */
package ran3.in2.hwlxviemuh.storage.app;

public class ThreeDayNoInstallListItemModel {
    public String AppId;
    public String Name;
    public String Package;
    public int Id;
    public String MemberId;
    /**
     * The time fields are strings and are never parsed here, so their format is whatever was
     * stored in them.
     */
    public String ClickTime;
    public String DownloadTime;
    public String InstalledTime;
    public String File_Address;
    public String Date;
    public boolean IsInstalled;
    public String Channel;

    /**
     * The three static helpers ignore their arguments and return fixed values.
     */
    public static long constantId(float f, int i, int i2) {
        return 4392218890843974483L;
    }

    public static long constantTimestamp(float f, int i, long j, boolean z) {
        return 8458687922276301326L;
    }

    public static String constantLabel(long j, boolean z) {
        return "Ctowgol";
    }
}
