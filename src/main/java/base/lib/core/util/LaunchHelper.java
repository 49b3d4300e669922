package base.lib.core.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * Link launches: once registered, an activity opened by a link (an ACTION_VIEW intent with data) hands the link
 * on to the registered splash activity, which then starts first.
 */
public class LaunchHelper {

    /** Called once privacy is agreed; link launches need nothing before {@link #register}. */
    public static void init(Application app) {
    }

    public static void register(Application app, Class<? extends Activity> splashActivity, int flags) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Intent intent = activity.getIntent();
                if (splashActivity != null && savedInstanceState == null && !splashActivity.isInstance(activity)
                        && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
                    activity.startActivity(new Intent(activity, splashActivity).setData(intent.getData())
                            .addFlags(flags));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
