/*
 * Creates SnackbarHelper instances for dependency injection; its fields are filled in later by its
 * members injector.
 */
package app.notify;

import dagger.internal.Factory;

public abstract class SnackbarHelperFactory implements Factory<SnackbarHelper> {
  public static SnackbarHelper newInstance() {
    return new SnackbarHelper();
  }
}
