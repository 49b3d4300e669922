package adsdk.core.base.api;

/**
 * Told the result of the SDK core's init (AdManager.init / requestInit).
 */
public interface InitCallback {
    void onInitSuccess();

    void onInitFailed(String errorMsg);
}
