package toolkit.core.common.view;

import android.view.View;

/**
 * Click handling for the SDK's screens: a tap on the view runs the action.
 */
public class ClickHelper {

    public static void setOnClickListener(View view, Runnable action) {
        view.setOnClickListener(v -> action.run());
    }
}
