/*
 * Supplies the view that a LoadingStatus holder shows for each loading state. getView reuses the
 * previous view when it is one of this adapter's own views, and otherwise builds a new one from
 * the holder's context. It then has the view apply the new state, which hides it on state 2 and
 * shows it for every other state.
 */
package ran9.opqo7.hewin.tool.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ran9.opqo7.hewin.R;

import lib.loading.status.core.LoadingStatus;

public class GlobalAdapter implements LoadingStatus.Adapter {

    @Override
    public View getView(LoadingStatus.Holder holder, View previousView, int newState) {
        // Null, or any other view type, leaves this null, so a fresh view is built below; reuse
        // keeps one inflated layout across state changes.
        GlobalLoadingStatusView loadingView = null;
        if (previousView != null) {
            if (previousView instanceof GlobalLoadingStatusView) {
                loadingView = (GlobalLoadingStatusView) previousView;
            }
        }
        if (null == loadingView) {
            loadingView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        // 使用 loadingView 更新当前的布局;
        loadingView.applyState(newState);
        return loadingView;
    }

    public class GlobalLoadingStatusView extends LinearLayout {

        public GlobalLoadingStatusView(Context context, final Runnable retryTask) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            LayoutInflater.from(context).inflate(R.layout.qfq_video_loading_layout, this, true);

        }

        public void applyState(int newState) {
            switch (newState) {
                // loading finished successfully: hide the loading view
                case 2:
                    setVisibility(GONE);
                    break;
                default:
                    setVisibility(VISIBLE);
                    break;
            }
        }

    }
}
