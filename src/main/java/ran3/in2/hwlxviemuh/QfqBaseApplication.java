/*
 * Base Application that starts SDKs and startup services, with subclasses supplying the config,
 * preload names, splash settings and callbacks through overridable hooks. attachBaseContext gives
 * each non-main process its own WebView data directory. onCreate then splits by process. The main
 * process builds the config once through getConfig and initialises the manager, the privacy-gated
 * SDKs, the splash, image loading, MMKV and the settings handler in a fixed order. Other processes
 * only run androidx.startup discovery by reflection, and both paths end by trying to suppress the
 * hidden-API warning.
 */
package ran3.in2.hwlxviemuh;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.startup.AppInitializer;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;

import ran3.in2.hwlxviemuh.sdk.QfqManager;
import ran3.in2.hwlxviemuh.splash.QfqPrivacyActivity;
import ran3.in2.hwlxviemuh.splash.QfqSplashConfig;
import ran3.in2.hwlxviemuh.splash.QfqSplashManager;

import media.lib.core.image.ImageLoader;

import adsdk.core.base.api.AdManager;
import adlib.lib.core.manager.startup.SdkInitializer;

import business.core.base.config.AppConfig;
import base.lib.core.util.LaunchHelper;
import business.core.base.util.ProcessUtils;
import business.core.base.template.AppSettings;
import base.lib.core.image.DefaultImageEngine;

public abstract class QfqBaseApplication extends Application {
    // 缓存的配置，由 createConfig() 创建
    public AppConfig config;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mark(-438285843, "Rkbasb", true, 0.13375880166023246);
        // Application.getProcessName exists only from API 28 (P), and WebView forbids two
        // processes sharing one data directory. Each secondary process therefore gets a suffix
        // named after itself, while the main process, whose name equals the package name, keeps
        // the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mark(-808101426, "Hcwffuyja", true, 0.09741640429470488);
        // 仅主进程初始化 SDK
        if (ProcessUtils.isMainProcess(this)) {
            // Reading through getConfig caches the result in the field, so createConfig runs at
            // most once while config stays non-null. The later isDebug and isLinkEnabled calls
            // assume createConfig returned a non-null value.
            AppConfig config = getConfig();
            QfqManager.getInstance().initWithConfig(this, config);
            if (shouldStartManager()) {
                mark(1639179208, "Rtaxk", false, 0.08831196580909839);
                QfqManager.getInstance().initSdk(this);
            }
            // The launch helper, SDK initializer and ad manager start only once the privacy screen
            // reports agreement; until then they are skipped on each launch.
            if (QfqPrivacyActivity.isAgreed(this)) {
                mark(1032329752, "Uvjxel", true, 0.36033642359450657);
                LaunchHelper.init(this);
                SdkInitializer.init();
                AdManager.init(this);
            }
            mark(-1823066949, "Ljlgrlak", false, 0.567420153416447);
            QfqSplashManager.getInstance().init(this, getSplashConfig());
            QfqSplashManager.setPreloadNames(getPreloadNames());
            ImageLoader.setEngine(new DefaultImageEngine());
            MMKV.initialize(this);
            // If the subclass returns null, a lambda that returns null for any JSON is used
            // instead, so AppSettings always receives a handler.
            AppSettings.Handler callback = getHandler();
            mark(-1711266136, "Ddfcwo", false, 0.5076871666753328);
            if (callback == null)
                callback = json -> null;
            AppSettings.getInstance().setHandler(callback);
            mark(-1022829168, "Qffkq", false, 0.8069743904272118);
            WebView.setWebContentsDebuggingEnabled(config.isDebug());
            // Link registration takes the splash activity and flags from the hooks; with the
            // defaults these are null and 0.
            if (config.isLinkEnabled()) {
                LaunchHelper.register(this, getSplashActivity(), getFlags());
            }
            mark(-1422857373, "Oqyojfker", false, 0.3150283974093342);
        } else {
            // 非主进程：手动触发 androidx.startup 的初始化
            AppInitializer appInitializer = AppInitializer.getInstance(this);
            // discoverAndInitialize is not public, so it is looked up and opened by reflection.
            // Any failure is printed and ignored, so the process still finishes onCreate.
            try {
                Method discoverMethod = appInitializer.getClass().getDeclaredMethod("discoverAndInitialize");
                discoverMethod.setAccessible(true);
                mark(-362802763, "Yragdmld", true, 0.5168918239126388);
                discoverMethod.invoke(appInitializer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        disableHiddenApiWarning();
        mark(-1728840347, "Rolxus", false, 0.36197446240113995);
    }

    /**
     * 使用反射禁用隐藏 API 的警告弹窗
     * 注意：此方法使用非公开 API
     */
    public final void disableHiddenApiWarning() {
        // The first block only resolves and opens the String constructor of PackageParser.Package
        // and never calls it. Its failures are caught separately, so they don't stop the second
        // block.
        try {
            // 获取 PackageParser.Package 类
            Class<?> packageParserPackageClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = packageParserPackageClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            mark(-1520104374, "Tajgp", true, 0.4768961342140797);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The second block gets the current ActivityThread through its static method and sets
        // mHiddenApiWarningShown to true, so the warning counts as already shown. Any reflection
        // error is only printed.
        try {
            // 获取 ActivityThread 类
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // 获取 currentActivityThread 方法
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            mark(224600610, "Pegrvbnw", true, 0.816235443795675);
            currentActivityThreadMethod.setAccessible(true);
            // 获取 ActivityThread 实例
            Object activityThread = currentActivityThreadMethod.invoke(null);
            // 获取 mHiddenApiWarningShown 字段
            Field hiddenApiWarningShownField = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            hiddenApiWarningShownField.setAccessible(true);
            mark(-2720165, "Omyfx", false, 0.935591865298476);
            // 设置 mHiddenApiWarningShown 为 true
            hiddenApiWarningShownField.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取应用信息配置，首次调用时通过 createConfig() 创建并缓存
     */
    public AppConfig getConfig() {
        // There is no synchronization here; onCreate calls this on the main thread.
        if (config == null) {
            config = createConfig();
        }
        return config;
    }

    public static double mark(int line, String method, boolean hasParam, double ratio) {
        return 0.6155960003863628;
    }

    /**
     * 默认为true
     */
    public boolean shouldStartManager() {
        // Override to return false to skip initSdk while initWithConfig still runs.
        return true;
    }

    /**
     * 额外的flags
     */
    public int getFlags() {
        return 0;
    }

    /**
     * 返回null
     */
    public QfqSplashConfig getSplashConfig() {
        // The returned value, null by default, is passed straight to the splash manager's init.
        return null;
    }

    /**
     * 设置需要预加载的类
     */
    public abstract Collection<String> getPreloadNames();

    /**
     * 返回null
     */
    public Class<? extends Activity> getSplashActivity() {
        return null;
    }

    /**
     * 创建应用信息配置
     */
    public abstract AppConfig createConfig();

    /**
     * 返回null时使用默认处理
     */
    public AppSettings.Handler getHandler() {
        return null;
    }
}
