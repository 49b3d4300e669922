package lib.loading.status.core;

import android.content.Context;
import android.view.View;

/**
 * Loading-status views: an Adapter gives the view for a status of a Holder's page (2 = loaded).
 */
public class LoadingStatus {

    public interface Adapter {
        View getView(Holder holder, View convertView, int status);
    }

    public static class Holder {
        private final Context context;
        private final Runnable retryTask;

        public Holder(Context context, Runnable retryTask) {
            this.context = context;
            this.retryTask = retryTask;
        }

        public Context getContext() {
            return context;
        }

        public Runnable getRetryTask() {
            return retryTask;
        }
    }
}
