package ran3.in2.hwlxviemuh.splash;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sdk.core.base.listener.MainLoadListener;

/**
 * The splash and its ad: holds the host's splash config (a default one when none is given) and the names of the
 * classes to preload.
 */
public class QfqSplashManager {
    private static final QfqSplashManager instance = new QfqSplashManager();
    private static final List<String> preloadNames = new ArrayList<>();
    private Application application;
    private QfqSplashConfig config;
    private MainLoadListener mainListener;

    public static QfqSplashManager getInstance() {
        return instance;
    }

    public void init(Application app, QfqSplashConfig splashConfig) {
        application = app;
        config = splashConfig != null ? splashConfig : new QfqSplashConfig();
    }

    public static void setPreloadNames(Collection<String> names) {
        preloadNames.clear();
        if (names != null) {
            preloadNames.addAll(names);
        }
    }

    /** The main screen the splash tells when the home may show. */
    public void attach(MainLoadListener listener) {
        mainListener = listener;
    }

    /** Shows the splash over the main screen (issue 4 completes it). */
    public static void show(Activity activity) {
    }

    public QfqSplashConfig getConfig() {
        return config;
    }
}
