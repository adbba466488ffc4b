/*
 * Availability check whose isAvailable returns true on every call.
 */
package app.viewmodels.blocks;

public abstract class BlockAccessGate {
  public static boolean isAvailable() {
    return true;
  }
}
