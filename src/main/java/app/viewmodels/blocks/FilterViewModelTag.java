/*
 * Holds one fixed class-name string, matching FilterViewModelKeys.
 */
package app.viewmodels.blocks;

public abstract class FilterViewModelTag {
  public static String className = "s5.g";
}
