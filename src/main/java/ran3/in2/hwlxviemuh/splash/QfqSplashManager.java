package ran3.in2.hwlxviemuh.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adnet.AdNetwork;
import adsdk.core.base.ad.util.AdConfigStore;
import base.core.core.ui.SplashListener;
import sdk.core.base.listener.MainLoadListener;

/**
 * The splash and its ad: holds the host's splash config (a default one when none is given) and the names of the
 * classes to preload, starts the splash screen, shows the splash ad and, once the splash is done, tells the splash
 * screen (its SplashListener) and the main screen that waits behind it (attached with {@link #attach}).
 */
public class QfqSplashManager {
    /** How long the splash ad stays on screen once it shows, in ms. */
    public static final long AD_SHOW_MILLIS = 3000;
    private static final QfqSplashManager instance = new QfqSplashManager();
    private static final List<String> preloadNames = new ArrayList<>();
    private Application application;
    private QfqSplashConfig config = new QfqSplashConfig();
    private SplashListener splashListener;
    private MainLoadListener mainScreen;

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

    public static List<String> getPreloadNames() {
        return preloadNames;
    }

    public QfqSplashConfig getConfig() {
        return config;
    }

    /** Shows the splash screen over the activity. */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, QfqSplashActivity.class));
    }

    /** The main screen to tell once the splash is done. */
    public void attach(MainLoadListener main) {
        mainScreen = main;
    }

    public void setSplashListener(SplashListener listener) {
        splashListener = listener;
    }

    /**
     * Shows the splash ad for the position code in the container; the splash is done when the ad has been on screen
     * for its time. Without an ad the splash fails and closes, and the main screen shows its content.
     */
    public void showSplash(Activity activity, ViewGroup container, String code, boolean nonLaunch) {
        int height = container.getResources().getDisplayMetrics().heightPixels;
        AdNetwork.show(container, AdConfigStore.codeIdFor(code), 0, height, new AdNetwork.Listener() {
            @Override
            public void onShow() {
                // The stand-in is the only ad platform: 0.
                container.postDelayed(() -> onSplashDone(0, null), AD_SHOW_MILLIS);
            }

            @Override
            public void onError(int errCode, String message) {
                onSplashDone(0, message);
                activity.finish();
            }
        });
    }

    private void onSplashDone(int adPlatform, String error) {
        SplashListener listener = splashListener;
        MainLoadListener main = mainScreen;
        splashListener = null;
        mainScreen = null;
        if (listener != null) {
            if (error == null) {
                listener.onSplashFinished(adPlatform);
            } else {
                listener.onSplashFailed(error);
            }
        }
        if (main != null) {
            if (error == null) {
                main.onLoaded(adPlatform);
            } else {
                main.onLoadFailed(error);
            }
        }
    }
}
