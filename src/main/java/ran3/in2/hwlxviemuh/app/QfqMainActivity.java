package ran3.in2.hwlxviemuh.app;

import ran3.in2.hwlxviemuh.QfqBaseMainActivity;
import ran3.in2.hwlxviemuh.R;
import ran3.in2.hwlxviemuh.view.QfqFloatPacketView;

/**
 * The app's launcher: the SDK's main screen in a plain container, where the home pager goes, with the floating red
 * packet over it and the not-installed-app reminder on.
 */
public class QfqMainActivity extends QfqBaseMainActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.qfq_activity_main;
    }

    @Override
    public boolean isNoInstallEnabled() {
        return true;
    }

    /** The home page shows once the user is logged in: the floating packet then asks whether it may show. */
    @Override
    public void showMainContent() {
        super.showMainContent();
        QfqFloatPacketView floatPacket = findViewById(R.id.qfq_float_packet);
        floatPacket.bindLifecycle(getLifecycle());
        floatPacket.loadConfig();
    }
}
