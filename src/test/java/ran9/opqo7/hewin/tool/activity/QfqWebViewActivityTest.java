/*
 * Drives the plain web page activity under Robolectric and reads results off the shadow of its web
 * view, such as the last URL loaded and the counts of reload and go-back calls. Most tests launch
 * the page through its static launcher from a throwaway caller activity. Two build the intent by
 * hand. Tests idle the main looper after bridge calls and broadcasts so that work queued there
 * runs before the checks. Only the download test starts the in-process server, which also points
 * the JVM's HTTP proxy at it, and tearDown stops it. The request and connectError helpers build
 * web resource objects that the X5 test also uses.
 */
package ran9.opqo7.hewin.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Map;

import ran9.opqo7.hewin.tool.activity.dialog.QfqVideoDialog1Activity;
import ran9.opqo7.hewin.tool.activity.dialog.QfqVideoDialog2Activity;
import ran9.opqo7.hewin.tool.model.QfqWebViewConfig;
import ran9.opqo7.hewin.tool.service.QfqDownloadApkService;
import server.QfqServer;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class QfqWebViewActivityTest {

    /**
     * URL put into the launcher config and expected back as the first loaded URL; the shadow web
     * view records it without fetching it.
     */
    private static final String PAGE = "http://test.server.example/web/page";
    /**
     * Set only by the download test and null in every other test, which is why tearDown checks it
     * before stopping.
     */
    private QfqServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the page as the static launcher does: the launcher's config reaches the page. */
    private QfqWebViewActivity open() {
        return launch().get();
    }

    /**
     * Launches through QfqWebViewActivity.startActivity, so the page reads exactly the extras the
     * launcher writes; the bare caller activity exists only to capture the started intent.
     */
    private ActivityController<QfqWebViewActivity> launch() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QfqWebViewActivity.startActivity(caller, new QfqWebViewConfig.Builder().title("福利").url(PAGE).build());
        // getNextStartedActivity takes the intent recorded on the caller's shadow; it is null if
        // the launcher started nothing.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // setup runs create, start, postCreate, resume and visible, so the page has already loaded
        // its URL when the controller is returned.
        return Robolectric.buildActivity(QfqWebViewActivity.class, intent).setup();
    }

    /**
     * Robolectric's ShadowWebView over the activity's webView field records loads, reloads and
     * back navigations for the assertions.
     */
    private static ShadowWebView web(QfqWebViewActivity page) {
        return shadowOf(page.webView);
    }

    @Test
    public void loadsUrlWithToolbarFromLauncherConfig() {
        QfqWebViewActivity page = open();
        assertEquals(PAGE, web(page).getLastLoadedUrl());
        assertEquals("福利", page.titleView.getText().toString());
        // On the first page the back button shows and the close button is INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, page.backButton.getVisibility());
        assertEquals(View.INVISIBLE, page.closeButton.getVisibility());
    }

    /** Recreated after a rotation, the page loads its URL again under the same toolbar. */
    @Test
    public void recreatedPageKeepsUrlAndConfig() {
        // recreate destroys the activity and builds a new one from the same intent and saved
        // state, so the URL and title must come from those rather than from fields of the old
        // instance.
        QfqWebViewActivity page = launch().recreate().get();
        assertFalse(page.isFinishing());
        assertEquals(PAGE, web(page).getLastLoadedUrl());
        assertEquals("福利", page.titleView.getText().toString());
    }

    /** Only the back key goes to the page's own back handler; other keys pass. */
    @Test
    public void interceptedBackKeyCallsPageOthersPass() {
        // Built without the launcher: the URL and a JSON page config go in as raw extras, and
        // hasInterceptBackBtn asks that the back key go to the page.
        Intent intent = new Intent().putExtra("ext_webView_from_url", PAGE)
                .putExtra("ext_webView_pageconfig", "{\"buttonInfo\":{\"hasInterceptBackBtn\":true}}");
        QfqWebViewActivity page = Robolectric.buildActivity(QfqWebViewActivity.class, intent).setup().get();
        // A non-back key returns false so the system handles it, and no script is loaded: the last
        // URL is still PAGE.
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(0, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(PAGE, web(page).getLastLoadedUrl());
        // Back is consumed (true), and the page's onBack script is loaded as a javascript: URL
        // instead of the activity going back or finishing.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:onBack()", web(page).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackThenClosesAndRefreshReloads() {
        QfqWebViewActivity page = open();
        page.refreshButton.performClick();
        assertEquals(1, web(page).getReloadInvocations());
        // canGoBack decides what the back button does: with history it calls goBack once, and once
        // history is cleared below, the same click finishes the activity.
        web(page).setCanGoBack(true);
        page.backButton.performClick();
        assertEquals(1, web(page).getGoBackInvocations());
        web(page).setCanGoBack(false);
        page.backButton.performClick();
        assertTrue(page.isFinishing());
    }

    /** An image that fails leaves the page as it is; the page itself failing shows the error view. */
    @Test
    public void mainFrameLoadErrorShowsNetErrorViewAndItsButtonReloads() {
        QfqWebViewActivity page = open();
        // The WebViewClient the activity installed is taken from the shadow and called directly; a
        // subresource failure (isForMainFrame false) must leave the error view GONE.
        web(page).getWebViewClient().onReceivedError(page.webView, request(PAGE + "/logo.png", false), connectError());
        assertEquals(View.GONE, page.webView.netErrorView.getVisibility());
        // The same error for the main frame shows the error view with its title text.
        web(page).getWebViewClient().onReceivedError(page.webView, request(PAGE, true), connectError());
        assertEquals(View.VISIBLE, page.webView.netErrorView.getVisibility());
        assertEquals("数据加载失败了~", page.webView.netErrorView.errorTitle.getText().toString());
        // The count is 1 because this test never pressed refresh, so the single reload comes from
        // the error view's button.
        page.webView.netErrorView.reloadButton.performClick();
        assertEquals(1, web(page).getReloadInvocations());
    }

    @Test
    public void pullVideoRequestOpensDialogOneOrTwo() {
        QfqWebViewActivity page = open();
        // Model with an ad config (adType, adCode, time) and reward text; the started dialog must
        // receive it as a serializable extra.
        String model = "{\"adConfig\":{\"adType\":4,\"adCode\":\"pull_video\",\"time\":1},\"textInfo\":{\"preDesc\":\"+\","
                + "\"number\":\"100\",\"unit\":\"金币\"}}";
        // The first argument picks the dialog: 1 starts QfqVideoDialog1Activity and 2 starts
        // QfqVideoDialog2Activity, both from the page.
        page.jsBridge.showPullVideoDialog(1, model);
        // Idles the main looper before reading the started activity, in case the bridge defers the
        // start to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        Intent first = shadowOf(page).getNextStartedActivity();
        assertEquals(QfqVideoDialog1Activity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getSerializableExtra("ext_pull_video_dialog_model") != null);
        page.jsBridge.showPullVideoDialog(2, model);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QfqVideoDialog2Activity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bridgeHidesShowsAndRunsScriptsInTheView() {
        QfqWebViewActivity page = open();
        page.jsBridge.hideWebView();
        shadowOf(Looper.getMainLooper()).idle();
        // hideWebView leaves the view INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
        page.jsBridge.showWebView();
        // The script string already carries its javascript: prefix and is expected back unchanged
        // as the last loaded URL.
        page.jsBridge.runJs("javascript:onShow()");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals("javascript:onShow()", web(page).getLastLoadedUrl());
    }

    @Test
    public void downloadLinkDownloadsFromServerAndOpensInstaller() throws Exception {
        // Routes HTTP through the in-process server so the download URL reaches it; tearDown stops
        // the server.
        server = TestServer.start();
        QfqWebViewActivity page = open();
        String url = "http://test.server.example/web/app.apk";
        // An APK link with its mime type and a length of 0; the page hands the download to
        // QfqDownloadApkService instead of fetching the file itself.
        web(page).getDownloadListener().onDownloadStart(url, "ua", "", "application/vnd.android.package-archive", 0);
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        // Robolectric records the service start but does not run the service, so the test builds
        // it from that intent and calls create and startCommand itself.
        Robolectric.buildService(QfqDownloadApkService.class, start).create().startCommand(0, 1);
        // The download finishes off the main thread; await sleeps and idles the main looper, for
        // up to ten seconds, until the page has been sent the result.
        TestServer.await(() -> web(page).getLastLoadedUrl().startsWith("javascript:onDownloadResult"));
        assertEquals("javascript:onDownloadResult('" + url + "','1')", web(page).getLastLoadedUrl());
        File file = new File(app.getExternalFilesDir("Download"), "app.apk");
        // The file is saved under the app's external Download directory, named after the URL's
        // last segment, and its body contains the requested path, which shows it came from the
        // server.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8").contains("web/app.apk"));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is opened with ACTION_VIEW on a content: URI, not a file: path.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void weChatShareResultReachesPage() {
        QfqWebViewActivity page = open();
        // The page listens through LocalBroadcastManager for this action, and the SHARE_RESULT
        // value reaches onWxShareResult as a quoted string.
        Intent result = new Intent("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE").putExtra("SHARE_RESULT", 1);
        LocalBroadcastManager.getInstance(page).sendBroadcast(result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onWxShareResult('1')", web(page).getLastLoadedUrl());
    }

    /** The error a page load gets when the connection fails. */
    static WebResourceError connectError() {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return -6;
            }

            @Override
            public CharSequence getDescription() {
                return "connect";
            }
        };
    }

    /**
     * Only the URL and the main-frame flag vary; every other member returns a fixed value.
     */
    static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new java.util.HashMap<>();
            }
        };
    }
}
