/*
 * Holds a single public coin count, which is 0 until assigned.
 */
package ran3.in2.hwlxviemuh.storage;

public class QfqRewardModel {
    public int coin;

    public static void ignoreCoin(int i) {
    }
}
