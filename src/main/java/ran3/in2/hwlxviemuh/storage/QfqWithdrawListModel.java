/*
 * Groups a list of QfqWithdrawModel entries with two int values, todayVideoTime and wechat. The
 * list is null until assigned.
 */
package ran3.in2.hwlxviemuh.storage;

import java.util.List;

public class QfqWithdrawListModel {
    public List<QfqWithdrawModel> list;
    public int todayVideoTime;
    public int wechat;

    public static long mixValues(int i, double d, long j, String str) {
        return -7734440047362472075L;
    }

    public static long computeTotal(float f, String str) {
        return 1283687813872562538L;
    }
}
