package vip.qqf.common.module;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import foundation.core.base.EventTracker;
import ran3.in2.hwlxviemuh.R;
import ran9.opqo7.hewin.tool.view.QfqBaseWebView;
import sdk.core.base.util.WebPageLauncher;
import sdk.core.base.web.model.WebPageModel;
import vip.qqf.common.dto.QfqModuleConfig;

/**
 * A home tab whose page is a web page: selected, it shows its URL in the host's fragment_container (the web view
 * is made on first show and kept); left, the page hides. An action tab (action 1) has no page: a tap opens its
 * URL as a web page screen, as does a route to it (handleWebRoute).
 */
public class QfqWebModule implements IQfqModule {
    private final QfqModuleConfig config;
    private QfqBaseWebView page;
    private boolean showing;

    public QfqWebModule(QfqModuleConfig config) {
        this.config = config;
    }

    @Override
    public void onModuleSelected(Context context, boolean selected, boolean isUser) {
        if (config.getAction() == 1) {
            // An action tab is never current: it is told selected == false when tapped or routed to
            // (setCurPage selects with isUser false), and true only as the first tab of setData.
            if (isUser || !selected) {
                WebPageModel model = new WebPageModel();
                model.setTitle(config.getTitle());
                model.setUrl(config.getUrl());
                model.setShowTitleBar(true);
                WebPageLauncher.open(context, model);
            }
            return;
        }
        showing = selected;
        if (selected && page == null) {
            ViewGroup container = ((Activity) context).findViewById(R.id.fragment_container);
            page = new QfqBaseWebView(context, null);
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            page.loadUrl(config.getUrl());
        }
        if (page != null) {
            page.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void statistics(boolean isUserClick) {
        EventTracker.create("home_tab_show").put("tab_name", config.getName()).put("user_click", isUserClick).send();
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }
}
