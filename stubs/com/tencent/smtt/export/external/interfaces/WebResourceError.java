/* Stand-in for Tencent X5 (TBS), which Maven Central does not serve: hands on to android.webkit. Called members only. */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {

    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
