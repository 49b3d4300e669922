package common.sdk.open.listener;

import adcore.sdk.open.api.AdCallbacks;

/**
 * An ad listener with empty bodies: override what you need.
 */
public class AdListenerAdapter implements AdCallbacks.Listener {
    @Override
    public void onAdShow() { }

    @Override
    public void onAdClicked() { }

    @Override
    public void onError(int code, String message) { }
}
