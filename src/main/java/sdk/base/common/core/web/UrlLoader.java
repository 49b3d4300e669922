package sdk.base.common.core.web;

/**
 * A web view that loads a URL (or a javascript: call) on its own thread, whichever thread asks.
 */
public interface UrlLoader {

    void postLoadUrl(String url);
}
