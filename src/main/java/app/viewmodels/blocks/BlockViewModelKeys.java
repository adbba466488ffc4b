/*
 * Holds one fixed class-name string, the same value BlockViewModelTag holds.
 */
package app.viewmodels.blocks;

public abstract class BlockViewModelKeys {
  public static String className = "s5.a";
}
