/*
 * Two view checks under Robolectric. QfqHorizontalScrollView must keep its scroll offset when a
 * child requests a new layout. GlobalAdapter must return a GONE view for one status and make the
 * same view visible again for another. The layout helper measures and lays out a view at exactly
 * 300 by 100 pixels.
 */
package ran9.opqo7.hewin.tool.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.loading.status.core.LoadingStatus;

@RunWith(RobolectricTestRunner.class)
public class ToolViewsTest {

    /** A child asking for a new layout leaves the user's scroll where it is. */
    @Test
    public void horizontalScrollKeepsPositionAcrossLayouts() {
        Context context = RuntimeEnvironment.getApplication();
        QfqHorizontalScrollView scroll = new QfqHorizontalScrollView(context);
        View child = new View(context);
        // A 1000-pixel child in a 300-pixel viewport can scroll up to 700, so 200 is a valid
        // offset.
        child.setMinimumWidth(1000);
        scroll.addView(child);
        layout(scroll);
        scroll.scrollTo(200, 0);
        // requestLayout followed by a second layout pass is where the offset could be reset or
        // clamped; the assertion expects it to stay 200.
        child.requestLayout();
        layout(scroll);
        assertEquals(200, scroll.getScrollX());
    }

    private static void layout(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 100);
    }

    /** The loading view hides once loaded and shows again when the page loads anew. */
    @Test
    public void loadingViewShowsAgainAfterLoaded() {
        LoadingStatus.Holder holder = new LoadingStatus.Holder(RuntimeEnvironment.getApplication(), null);
        GlobalAdapter adapter = new GlobalAdapter();
        // Status 2 gives a GONE view, and passing that same view back with status 1 must make it
        // VISIBLE again.
        View view = adapter.getView(holder, null, 2);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(holder, view, 1).getVisibility());
    }
}
