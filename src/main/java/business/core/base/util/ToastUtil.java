/*
 * Shows a message as a short toast through the application context, so any Context may be passed.
 */
package business.core.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the SDK's messages.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
