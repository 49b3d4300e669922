package adcore.sdk.open.api;

import adnet.AdNetwork;

/**
 * The ad callbacks the SDK hands to its host.
 */
public class AdCallbacks {

    public interface Listener {
        void onAdShow();

        void onAdClicked();

        void onError(int code, String message);

        /** The user closed the ad. */
        default void onAdClosed() { }
    }

    /** Hands the ad network's show, click, close and error reports on to a listener. */
    public static class Relay implements AdNetwork.Listener {
        private final Listener listener;

        public Relay(Listener listener) {
            this.listener = listener;
        }

        @Override
        public void onShow() {
            listener.onAdShow();
        }

        @Override
        public void onClick() {
            listener.onAdClicked();
        }

        @Override
        public void onClose(boolean rewarded) {
            listener.onAdClosed();
        }

        @Override
        public void onError(int code, String message) {
            listener.onError(code, message);
        }
    }
}
