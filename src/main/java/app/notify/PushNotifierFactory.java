/*
 * Creates PushNotifier instances for dependency injection. Creating one also starts its background
 * queue loop on the given executor.
 */
package app.notify;

import dagger.internal.Factory;

import app.attrs.BackgroundExecutor;
import app.navigation.FragmentNavigator;

public abstract class PushNotifierFactory implements Factory<PushNotifier> {
  public static PushNotifier newInstance(BackgroundExecutor scheduler,
      FragmentNavigator fragmentNavigator) {
    return new PushNotifier(scheduler, fragmentNavigator);
  }
}
