package ran3.in2.hwlxviemuh.splash;

import android.app.Activity;
import android.content.Context;

import foundation.core.base.util.PrefsHelper;

/**
 * The privacy agreement screen; whether the user agreed is kept in the prefs store.
 */
public class QfqPrivacyActivity extends Activity {
    public static final String KEY_AGREED = "privacy_agreed";

    public static boolean isAgreed(Context context) {
        return PrefsHelper.getBoolean(context, KEY_AGREED, false);
    }
}
