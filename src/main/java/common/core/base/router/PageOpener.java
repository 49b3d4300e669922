package common.core.base.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ran3.in2.hwlxviemuh.reward.QfqWalletDialog;

/**
 * Opens the withdraw page (the wallet), telling it where the user came from for its statistics.
 */
public class PageOpener {

    /** source: the entry reported as the wallet's "STATISTICS"; noAnimation: open it without a transition. */
    public static void open(Context context, String source, boolean noAnimation) {
        Intent intent = new Intent(context, QfqWalletDialog.class);
        intent.putExtra("STATISTICS", source);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (noAnimation) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
    }
}
