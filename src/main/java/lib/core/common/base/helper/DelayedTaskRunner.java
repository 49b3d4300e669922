package lib.core.common.base.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread after a delay in milliseconds.
 */
public class DelayedTaskRunner {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
