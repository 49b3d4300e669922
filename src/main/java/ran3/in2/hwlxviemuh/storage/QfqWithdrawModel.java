/*
 * One entry with a coin amount, a message, an int status and a boolean isMeetViewCount, all public
 * fields.
 */
package ran3.in2.hwlxviemuh.storage;

public class QfqWithdrawModel {
    public int coin;
    public String message;
    public int status;
    public boolean isMeetViewCount;

    public static float computeScore(boolean z) {
        return 0.009949684F;
    }
}
