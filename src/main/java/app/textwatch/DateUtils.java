package app.textwatch;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them (birth is dd.MM.yyyy).
 */
public class DateUtils {
    public static final String DEFAULT_FORMAT = "dd.MM.yyyy";

    /** The date, or null when the text doesn't parse. */
    public static Date parse(String text, String format) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(text);
        } catch (Exception e) {
            return null;
        }
    }
}
