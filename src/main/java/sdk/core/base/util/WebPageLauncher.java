package sdk.core.base.util;

import android.content.Context;
import android.content.Intent;

import ran9.opqo7.hewin.tool.activity.QfqWebViewActivity;
import ran9.opqo7.hewin.tool.model.QfqWebViewConfig;
import sdk.core.base.web.model.WebPageModel;

/**
 * Opens a web page in the app's web page activity, with the model's title bar (or none) in its colour.
 */
public class WebPageLauncher {

    public static void open(Context context, WebPageModel model) {
        QfqWebViewConfig config = new QfqWebViewConfig.Builder().title(model.getTitle()).url(model.getUrl())
                .hasBack(true).toolbarStatus(model.isShowTitleBar() ? 1 : 0)
                .statusBarColor(model.getTitleBarColor()).build();
        context.startActivity(new Intent(context, QfqWebViewActivity.class)
                .putExtra("ext_webView_pageconfig", config.toPageConfigJson())
                .putExtra("ext_webView_from_url", model.getUrl()));
    }
}
