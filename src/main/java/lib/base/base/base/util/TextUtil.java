package lib.base.base.base.util;

/**
 * String checks shared by the SDK.
 */
public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
