/*
 * Injects the fragment's dependency: the static method assigns the given AdapterFactory to its
 * adapterFactory field.
 */
package app.livestream;

import dagger.MembersInjector;

import app.factory.AdapterFactory;

public abstract class StreamersListInjections implements MembersInjector<StreamersListFragment> {

  public static void injectAdapterFactory(
      StreamersListFragment instance,
      AdapterFactory adapterFactory
  ) {
    instance.adapterFactory = adapterFactory;
  }
}
