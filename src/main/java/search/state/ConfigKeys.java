/*
 * Holds one public, mutable static tag string shared by all callers.
 */
package search.state;

public abstract class ConfigKeys {
    public static String tag = "l5.a";
}
