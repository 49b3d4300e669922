package ran3.in2.hwlxviemuh.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import foundation.core.base.util.PrefsHelper;
import ran3.in2.hwlxviemuh.R;

/**
 * The privacy agreement screen: agreeing keeps the choice in the prefs store and answers RESULT_OK; refusing (or
 * going back) answers RESULT_CANCELED.
 */
public class QfqPrivacyActivity extends Activity {
    public static final String KEY_AGREED = "privacy_agreed";

    public static boolean isAgreed(Context context) {
        return PrefsHelper.getBoolean(context, KEY_AGREED, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qfq_activity_privacy);
        findViewById(R.id.qfq_privacy_agree).setOnClickListener(v -> {
            PrefsHelper.putBoolean(this, KEY_AGREED, true);
            setResult(RESULT_OK);
            finish();
        });
        findViewById(R.id.qfq_privacy_refuse).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
