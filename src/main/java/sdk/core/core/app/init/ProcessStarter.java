package sdk.core.core.app.init;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Early process start, step two: attaches AndroidX's ProcessLifecycleOwner to the process, so that
 * ProcessLifecycleOwner.get() reports the app going to the foreground and background
 * (ProcessLifecycleOwner.init, not public, so reached by reflection).
 */
public class ProcessStarter {

    public static void start(Context context) {
        try {
            Method init = Class.forName("androidx.lifecycle.ProcessLifecycleOwner").getDeclaredMethod("init", Context.class);
            init.setAccessible(true);
            init.invoke(null, context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
