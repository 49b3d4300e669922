/*
 * Checks that QfqLifecycleManagerFragment passes its own lifecycle on to listeners registered on
 * its lifecycle field. The fragment is added to a created activity, and the activity is then
 * driven from start through to destroy. The events must arrive as start, stop and destroy, in that
 * order. The listener records only those three callbacks, so resume and pause add nothing.
 */
package ran9.opqo7.hewin.tool.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import support.request.manager.core.lifecycle.FragmentLifecycle;

@RunWith(RobolectricTestRunner.class)
public class QfqLifecycleManagerFragmentTest {

    @Test
    public void addedFragmentTellsListenersOfStartStopAndDestroy() {
        List<String> events = new ArrayList<>();
        QfqLifecycleManagerFragment fragment = new QfqLifecycleManagerFragment();
        // The listener is registered before the fragment is attached, so it must receive the
        // start.
        fragment.lifecycle.addListener(new FragmentLifecycle.Listener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onStop() {
                events.add("stop");
            }

            @Override
            public void onDestroy() {
                events.add("destroy");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        // Uses the android.app FragmentManager; commitNow attaches the fragment synchronously, so
        // it is in place before the activity starts.
        controller.get().getFragmentManager().beginTransaction().add(fragment, "lifecycle").commitNow();
        controller.start().resume().pause().stop().destroy();
        // The order counts, so a missing, doubled or reordered event fails the test.
        assertEquals(List.of("start", "stop", "destroy"), events);
    }
}
