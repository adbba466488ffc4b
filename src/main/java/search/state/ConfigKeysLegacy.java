/*
 * Same tag string as ConfigKeys, but held in a separate field that changes independently.
 */
package search.state;

public abstract class ConfigKeysLegacy {
    public static String tag = "l5.a";
}
