package sdk.core.core.app.init;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Early process start, step one: starts AndroidX's lifecycle dispatcher, which gives every activity of the
 * process a lifecycle (androidx.lifecycle.LifecycleDispatcher.init, not public, so reached by reflection).
 */
public class AppConfig {

    public static void init(Context context) {
        try {
            Method init = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredMethod("init", Context.class);
            init.setAccessible(true);
            init.invoke(null, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
