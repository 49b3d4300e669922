/* Stand-in for Tencent X5 (TBS), which Maven Central does not serve: hands on to android.webkit. Called members only. */
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
