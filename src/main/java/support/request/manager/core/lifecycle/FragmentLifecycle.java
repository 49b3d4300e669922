package support.request.manager.core.lifecycle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps the listeners that follow a host screen's lifecycle and hands each start, stop and destroy on to them.
 */
public class FragmentLifecycle {

    public interface Listener {
        void onStart();

        void onStop();

        void onDestroy();
    }

    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void onStart() {
        for (Listener listener : listeners) {
            listener.onStart();
        }
    }

    public void onStop() {
        for (Listener listener : listeners) {
            listener.onStop();
        }
    }

    public void onDestroy() {
        for (Listener listener : listeners) {
            listener.onDestroy();
        }
    }
}
