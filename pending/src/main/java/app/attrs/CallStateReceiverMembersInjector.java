/*
 * Writes a supplied FragmentNavigator into a CallStateReceiver's navigator field, which stays
 * unset until this runs.
 */
package app.attrs;

import dagger.MembersInjector;

import app.navigation.FragmentNavigator;

import ru.zendavex.app.CallStateReceiver;

public abstract class CallStateReceiverMembersInjector implements MembersInjector {
  public static void injectCallStateDependency(CallStateReceiver instance,
      FragmentNavigator callStateDependency) {
    instance.navigator = callStateDependency;
  }
}
