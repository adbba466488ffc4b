/*
 * Holds one fixed class-name string, the same value FilterViewModelTag holds.
 */
package app.viewmodels.blocks;

public abstract class FilterViewModelKeys {
  public static String className = "s5.g";
}
