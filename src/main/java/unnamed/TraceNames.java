package unnamed;

/**
 * Names of trace sections; the platform limits them to 127 characters.
 */
public class TraceNames {
    public static String section(String name) {
        return name.length() > 127 ? name.substring(0, 127) : name;
    }
}
