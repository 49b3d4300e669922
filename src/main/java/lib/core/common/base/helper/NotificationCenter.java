package lib.core.common.base.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * In-process notifications by name: the web pages and pop-up windows register under a name, and whoever posts that
 * name reaches the one listener registered for it.
 */
public class NotificationCenter {

    public interface NotificationListener {
        void onNotify(String notification);
    }

    private static final NotificationCenter INSTANCE = new NotificationCenter();
    private final Map<String, NotificationListener> listeners = new HashMap<>();

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, NotificationListener listener) {
        listeners.put(name, listener);
    }

    public synchronized void unregister(String name) {
        listeners.remove(name);
    }

    public void post(String name, String notification) {
        NotificationListener listener;
        synchronized (this) {
            listener = listeners.get(name);
        }
        if (listener != null) {
            listener.onNotify(notification);
        }
    }
}
