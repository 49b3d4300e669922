package ran3.in2.hwlxviemuh.app;

import ran3.in2.hwlxviemuh.QfqBaseMainActivity;
import ran3.in2.hwlxviemuh.R;

/**
 * The app's launcher: the SDK's main screen in a plain container, where the home pager goes.
 */
public class QfqMainActivity extends QfqBaseMainActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.qfq_activity_main;
    }
}
