package ran3.in2.hwlxviemuh.app;

import java.util.Collection;
import java.util.Collections;

import business.core.base.config.AppConfig;
import ran3.in2.hwlxviemuh.QfqBaseApplication;

/**
 * The app's Application: the SDK's base with this app's config, in the test environment.
 */
public class QfqApplication extends QfqBaseApplication {

    @Override
    public AppConfig createConfig() {
        return new AppConfig().setAppKey("qfq_test_key").setSecret("qfq_test_secret").setDebug(true)
                .setTestEnvironment(true).setAutoLoginEnabled(true).setBindShareCodeEnabled(true);
    }

    @Override
    public Collection<String> getPreloadNames() {
        return Collections.emptyList();
    }
}
