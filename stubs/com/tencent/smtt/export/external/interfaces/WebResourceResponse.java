/* Stand-in for Tencent X5 (TBS), which Maven Central does not serve: hands on to android.webkit. Called members only. */
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;

public class WebResourceResponse {

    public final String mimeType;
    public final String encoding;
    public final InputStream data;

    public WebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }
}
