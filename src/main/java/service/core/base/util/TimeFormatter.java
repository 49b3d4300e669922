/*
 * Formats a countdown of seconds as zero-padded hours, minutes and seconds, through one instance
 * shared by every caller.
 */
package service.core.base.util;

import android.content.Context;

import java.util.Locale;

/**
 * Formats a countdown given in seconds as HH:mm:ss.
 */
public class TimeFormatter {

    private static final TimeFormatter INSTANCE = new TimeFormatter();

    public static TimeFormatter getInstance(Context context) {
        return INSTANCE;
    }

    public String format(int seconds) {
        // Example: 3725 seconds gives 01:02:05. Hours are not wrapped at a day, so 360000 seconds
        // gives 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
