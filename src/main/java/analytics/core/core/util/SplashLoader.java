package analytics.core.core.util;

import android.util.Log;

import ran3.in2.hwlxviemuh.splash.QfqSplashManager;

/**
 * Prepares the app while the splash loads: loads the classes the host named to preload
 * (QfqSplashManager.setPreloadNames), once.
 */
public class SplashLoader {
    private static boolean prepared;

    public static void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        for (String name : QfqSplashManager.getPreloadNames()) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                Log.w("SplashLoader", "preload: no class " + name);
            }
        }
    }
}
