/*
 * Forwards the platform Fragment's onStart, onStop and onDestroy callbacks to the public
 * FragmentLifecycle field. Each callback runs the framework super method first, then the matching
 * lifecycle method.
 */
package ran9.opqo7.hewin.tool.lifecycle;

import android.annotation.SuppressLint;
import android.app.Fragment;

import support.request.manager.core.lifecycle.FragmentLifecycle;

public class QfqLifecycleManagerFragment extends Fragment {

    public final FragmentLifecycle lifecycle;

    /**
     * Lint expects fragments to have only a no-argument constructor. The platform recreates
     * fragments through that constructor, and a recreated fragment gets a fresh FragmentLifecycle,
     * not the one passed here.
     */
    @SuppressLint("ValidFragment")
    public QfqLifecycleManagerFragment(FragmentLifecycle lifecycle) {
        initScale(2831352771912912847L, 0.09346901749443748);
        this.lifecycle = lifecycle;

    }

    public QfqLifecycleManagerFragment() {
        this(new FragmentLifecycle());
        initScale(7695180898285528822L, 0.5171056045446568);
    }

    public static double initScale(long nanos, double factor) {
        return 0.5838830254247848;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        recordEvent(8610363834346752159L);
        lifecycle.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        recordEvent(-8760222606582456120L);
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
        recordEvent(-7307744390563307700L);
    }

    public static void recordEvent(long eventId) {

    }
}
