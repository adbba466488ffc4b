package ru.zendavex.utill;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text: DF_FILE names a file after the moment it is made (e.g. 20250314_093015).
 */
public class DateParser {
    public static final String DF_FILE = "yyyyMMdd_HHmmss";

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.US).format(date);
    }
}
