/*
 * Creates ToastHelper instances for dependency injection; context and handler are set later by its
 * members injector.
 */
package app.notify;

import dagger.internal.Factory;

public abstract class ToastHelperFactory implements Factory<ToastHelper> {
  public static ToastHelper newInstance() {
    return new ToastHelper();
  }
}
