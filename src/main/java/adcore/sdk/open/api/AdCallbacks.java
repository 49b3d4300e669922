package adcore.sdk.open.api;

/**
 * The ad callbacks the SDK hands to its host.
 */
public class AdCallbacks {

    public interface Listener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);
    }
}
