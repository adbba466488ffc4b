/*
 * Holds one fixed class-name string, matching BlockViewModelKeys.
 */
package app.viewmodels.blocks;

public abstract class BlockViewModelTag {
  public static String className = "s5.a";
}
