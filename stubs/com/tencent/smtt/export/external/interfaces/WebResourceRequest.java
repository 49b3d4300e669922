/* Stand-in for Tencent X5 (TBS), which Maven Central does not serve: hands on to android.webkit. Called members only. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {

    Uri getUrl();

    Map<String, String> getRequestHeaders();

    boolean isForMainFrame();
}
