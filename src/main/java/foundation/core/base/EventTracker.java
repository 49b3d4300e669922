/*
 * Builds one analytics event with its values in insertion order and hands it to one static
 * listener, which by default logs it; register swaps that listener for every later send.
 */
package foundation.core.base;

import java.util.LinkedHashMap;
import java.util.Map;

import business.core.base.impl.EventListener;

/**
 * Tracks one analytics event: {@code EventTracker.create("name").put(key, value).send()} hands the event and its
 * values to the registered listener.
 */
public class EventTracker {
    /**
     * Read when send runs, not when the tracker is created, so a tracker made before a register
     * still reaches the new listener.
     */
    private static EventListener listener = new EventListener();
    private final String event;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private EventTracker(String event) {
        this.event = event;
    }

    public static void register(EventListener eventListener) {
        listener = eventListener;
    }

    public static EventTracker create(String event) {
        return new EventTracker(event);
    }

    public EventTracker put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public void send() {
        listener.onEvent(event, values);
    }
}
