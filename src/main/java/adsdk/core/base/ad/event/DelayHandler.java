package adsdk.core.base.ad.event;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs delayed work on the main thread; removeAll(null) drops everything still pending.
 */
public class DelayHandler extends Handler {

    public DelayHandler() {
        super(Looper.getMainLooper());
    }

    public void removeAll(Object token) {
        removeCallbacksAndMessages(token);
    }
}
