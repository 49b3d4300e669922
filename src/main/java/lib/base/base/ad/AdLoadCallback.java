package lib.base.base.ad;

/**
 * Result of a reward/full-screen ad: whether it earned its reward, with the network's ad id (or the error).
 */
public interface AdLoadCallback {
    void onResult(boolean hasAward, String codeId);

    default void onAdClose() { }
}
