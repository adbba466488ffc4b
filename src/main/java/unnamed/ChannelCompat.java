package unnamed;

/**
 * Readies notification channel creation; on API 26 and later the platform needs nothing more.
 */
public class ChannelCompat {
    public static void prepare() {
    }
}
