/*
 * Assigns the injected ApiClient to AlbumsFragment's public userRepository field, which the
 * fragment reads after attach.
 */
package app.fragment;

import dagger.MembersInjector;

import app.net.ApiClient;

public abstract class AlbumsFragment_MembersInjector implements MembersInjector<AlbumsFragment> {
  public static void injectUserRepository(AlbumsFragment instance, ApiClient userRepository) {
    instance.userRepository = userRepository;
  }
}
