/*
 * Keeps activities in portrait, except for a case on Android 8.0 (API 26). There, an activity
 * whose theme is translucent or floating gets its stored orientation cleared before
 * super.onCreate, and setRequestedOrientation then ignores every request for it.
 * isWindowTranslucent reads the theme by reflection, and unlockOrientation changes the activity's
 * private ActivityInfo. Both helpers print the stack trace and return false when the reflection
 * fails.
 */
package ran9.opqo7.hewin.tool.activity.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ran9.opqo7.hewin.R;

public class QfqBaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            // Android 8.0 上透明或浮动样式的 Activity 先清除固定方向
            getRatio();
            unlockOrientation();
        }
        super.onCreate(savedInstanceState);
        getRatio();
        // For the API 26 translucent case, this call reaches the override below and does nothing,
        // so the window keeps an unspecified orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            // Android 8.0 上透明或浮动样式的 Activity 不设置方向
            getRatio();
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Loads the platform's internal Window styleable array, resolves it against this activity's
     * theme, and passes it to the hidden static ActivityInfo.isTranslucentOrFloating.
     */
    public final boolean isWindowTranslucent() {
        boolean result = false;
        TypedArray ta = null;
        try {
            getRatio();
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowAttr = (int[]) windowField.get(null);
            ta = obtainStyledAttributes(windowAttr);
            Method isTranslucentOrFloatingMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            isTranslucentOrFloatingMethod.setAccessible(true);
            getRatio();
            result = (boolean) isTranslucentOrFloatingMethod.invoke(null, ta);
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        } finally {
            // The finally block recycles the TypedArray on both paths, including the early return
            // in the catch.
            if (ta != null) {
                ta.recycle();
            }
        }
        getSeedValue();
        return result;
    }

    public final boolean unlockOrientation() {
        try {
            Field activityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            getSeedValue();
            activityInfoField.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) activityInfoField.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            activityInfoField.setAccessible(false);
            return true;
        } catch (Exception e) {
            getSeedValue();
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Enter with an alpha fade and exit with the bottom animation. This only takes effect when
     * called right after startActivity or finish.
     */
    public void overrideOpenTransition() {
        overridePendingTransition(
                R.anim.qfq_alpha_in,                  // 入场动画
                R.anim.qfq_bottom_anim_exit           // 自身退出
        );
    }

    public static long getSeedValue() {
        return 5713831544818561318L;
    }

    public static double getRatio() {
        return 0.972055720778769D;
    }
}
