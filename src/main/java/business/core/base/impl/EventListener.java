package business.core.base.impl;

import android.util.Log;

import java.util.Map;

/**
 * Receives every tracked event; writes it to the log.
 */
public class EventListener {

    public void onEvent(String event, Map<String, Object> values) {
        Log.i("QfqEvent", event + " " + values);
    }
}
