package common.core.base.util;

import android.content.Context;

/**
 * Readies an ad ahead of the screen that shows it. The ad network here (its stand-in, adnet.AdNetwork) fetches and
 * draws an ad when it is shown, so there is nothing to fetch ahead: loading asks nothing of it.
 */
public class AdLoader {

    public static void load(Context context, String adCode) {
    }
}
