package lib.core.common.base.util;

import android.net.Uri;

/**
 * The notification name of a web page: its URL without query and fragment, so that a pop-up window opened for the
 * page reaches it by the page's address.
 */
public class UrlUtils {

    public static String getTag(String url) {
        Uri uri = Uri.parse(url);
        return uri.buildUpon().clearQuery().fragment(null).build().toString();
    }
}
