package app.util;

import java.net.URLEncoder;

/**
 * Pieces of request query strings.
 */
public class QueryUtils {

    /** A flag group as "name=<bits>&", keeping the group's first count bits. */
    public static String flagsParam(String name, int flags, int count) {
        return name + "=" + (flags & ((1 << count) - 1)) + "&";
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
