/*
 * Runs the plain page's checks against the X5 page activity, whose web view wraps an
 * android.webkit view. The shadow is taken from getSystemView, so loads, reloads and the installed
 * WebViewClient are read from that inner view. Launching goes through the static launcher as in
 * the plain test. The request and error helpers come from QfqWebViewActivityTest. Here the toolbar
 * fields are backView and closeView. One bridge test covers the pull-video dialog, hiding and
 * showing, scripts and closing the page.
 */
package ran9.opqo7.hewin.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import ran9.opqo7.hewin.tool.activity.dialog.QfqVideoDialog1Activity;
import ran9.opqo7.hewin.tool.model.QfqWebViewConfig;

/** The X5 page on the X5 stand-in, whose system web view does the loading. */
@RunWith(RobolectricTestRunner.class)
public class QfqX5WebViewActivityTest {

    private static final String PAGE = "http://test.server.example/web/page";

    /** Opens the page as the static launcher does. */
    private QfqX5WebViewActivity open() {
        return launch().get();
    }

    /**
     * The caller only captures the intent that QfqX5WebViewActivity.startActivity builds; that
     * intent then starts the page under test.
     */
    private ActivityController<QfqX5WebViewActivity> launch() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QfqX5WebViewActivity.startActivity(caller, new QfqWebViewConfig.Builder().title("福利").url(PAGE).build());
        return Robolectric.buildActivity(QfqX5WebViewActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup();
    }

    /**
     * The X5 view wraps an android WebView, and the shadow of that inner view is what records the
     * page's loads.
     */
    private static ShadowWebView web(QfqX5WebViewActivity page) {
        return shadowOf(page.webView.getSystemView());
    }

    @Test
    public void loadsUrlWithToolbarFromLauncherConfig() {
        QfqX5WebViewActivity page = open();
        assertEquals(PAGE, web(page).getLastLoadedUrl());
        assertEquals("福利", page.titleView.getText().toString());
        assertEquals(View.VISIBLE, page.backView.getVisibility());
        assertEquals(View.INVISIBLE, page.closeView.getVisibility());
    }

    /** Recreated after a rotation, the page loads its URL again under the same toolbar. */
    @Test
    public void recreatedPageKeepsUrlAndConfig() {
        // Rebuilt from its intent and saved state, the page must not finish and must load PAGE
        // again under the same title.
        QfqX5WebViewActivity page = launch().recreate().get();
        assertFalse(page.isFinishing());
        assertEquals(PAGE, web(page).getLastLoadedUrl());
        assertEquals("福利", page.titleView.getText().toString());
    }

    /** An image that fails leaves the page as it is; the page itself failing shows the error view. */
    @Test
    public void mainFrameLoadErrorShowsNetErrorViewAndItsButtonReloads() {
        QfqX5WebViewActivity page = open();
        // Errors are fed to the client on the inner view, using the android.webkit request and
        // error from the plain test; a subresource failure keeps the error view GONE.
        web(page).getWebViewClient().onReceivedError(page.webView.getSystemView(),
                QfqWebViewActivityTest.request(PAGE + "/logo.png", false), QfqWebViewActivityTest.connectError());
        assertEquals(View.GONE, page.webView.netErrorView.getVisibility());
        // A main-frame failure shows the error view, and its reload button reloads the inner view
        // once.
        web(page).getWebViewClient().onReceivedError(page.webView.getSystemView(), QfqWebViewActivityTest.request(PAGE, true), QfqWebViewActivityTest.connectError());
        assertEquals(View.VISIBLE, page.webView.netErrorView.getVisibility());
        assertEquals("数据加载失败了~", page.webView.netErrorView.errorTitle.getText().toString());
        page.webView.netErrorView.reloadButton.performClick();
        assertEquals(1, web(page).getReloadInvocations());
    }

    @Test
    public void bridgeRequestsReachPage() {
        QfqX5WebViewActivity page = open();
        // A model with only the ad config is enough: type 1 still starts QfqVideoDialog1Activity.
        page.jsBridge.showPullVideoDialog(1, "{\"adConfig\":{\"adType\":4,\"adCode\":\"pull_video\",\"time\":1}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QfqVideoDialog1Activity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.jsBridge.hideWebView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
        page.jsBridge.showWebView();
        // Passed without a prefix, yet the view is expected to load javascript:onShow(), so here
        // the bridge adds the javascript: prefix itself.
        page.jsBridge.runJs("onShow()");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals("javascript:onShow()", web(page).getLastLoadedUrl());
        // closePage finishes the activity at once; no looper idle comes before the check.
        page.jsBridge.closePage();
        assertTrue(page.isFinishing());
    }

    /** Only the back key goes to the page's own back handler; other keys pass. */
    @Test
    public void interceptedBackKeyCallsPageOthersPass() {
        // Raw extras with hasInterceptBackBtn set send the back key to the page's onBack script.
        Intent intent = new Intent().putExtra("ext_webView_from_url", PAGE)
                .putExtra("ext_webView_pageconfig", "{\"buttonInfo\":{\"hasInterceptBackBtn\":true}}");
        QfqX5WebViewActivity page = Robolectric.buildActivity(QfqX5WebViewActivity.class, intent).setup().get();
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(PAGE, web(page).getLastLoadedUrl());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:onBack()", web(page).getLastLoadedUrl());
        // An intercepted back key leaves the activity running, and the page decides what back
        // does.
        assertFalse(page.isFinishing());
    }
}
