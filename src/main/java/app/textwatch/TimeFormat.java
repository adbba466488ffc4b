package app.textwatch;

import java.util.Locale;

/**
 * Durations as the stream screens show them.
 */
public class TimeFormat {

    /** Seconds as m:ss, or h:mm:ss from an hour on: 75 gives "1:15", 3725 gives "1:02:05". */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600, minutes = seconds / 60 % 60, rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%d:%02d", minutes, rest);
    }
}
