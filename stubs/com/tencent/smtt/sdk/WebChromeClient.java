/* Stand-in for Tencent X5 (TBS), which Maven Central does not serve: hands on to android.webkit. Called members only. */
package com.tencent.smtt.sdk;

import android.net.Uri;

public class WebChromeClient {

    /** What a page's file input accepts. */
    public static class FileChooserParams {
        public final String[] acceptTypes;

        public FileChooserParams(String[] acceptTypes) {
            this.acceptTypes = acceptTypes;
        }
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }
}
