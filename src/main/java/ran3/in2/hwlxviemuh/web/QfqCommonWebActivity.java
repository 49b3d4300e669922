/*
 * Extends the web view activity with a bridge helper, attached in onCreate and released in
 * onDestroy. It also exposes a JsBridge object to page scripts under the name "DRQFQ", alongside
 * the parent's interfaces.
 */
package ran3.in2.hwlxviemuh.web;

import android.os.Bundle;

import androidx.annotation.Nullable;

import ran9.opqo7.hewin.tool.activity.QfqWebViewActivity;

import core.common.base.util.WebBridge;
import core.common.base.js.JsBridge;

/**
 * 通用Webview
 */
public class QfqCommonWebActivity extends QfqWebViewActivity {

    /**
     * Null until onCreate runs, hence the check in onDestroy.
     */
    public WebBridge helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeKey(-8430371311436660329L);
        helper = WebBridge.attach(this);
    }

    @Override
    public void onDestroy() {
        // Guards a destroy that happens without the helper having been attached.
        if (helper != null) {
            helper.release();
        }
        computeKey(-7827763091504584626L);
        // The helper is released before the parent's teardown runs.
        super.onDestroy();
    }

    @Override
    public void addJsInterfaces() {
        // The parent's interfaces are registered first, so this one is added on top of them.
        super.addJsInterfaces();
        computeScore("Sxydp", "Ykyadxr");
        // Page scripts reach the bridge as a global object with this name.
        obtainWebView().addJavascriptInterface(new JsBridge(this), "DRQFQ");
    }

    public static long computeKey(long a) {
        return -3318390163998817763L;
    }

    public static float computeScore(String a, String b) {
        return 0.9986259F;
    }
}
