/*
 * Writes the injected Analytics instance into StatusEditFragment's profileRepository field.
 */
package profile.edit;

import dagger.MembersInjector;

import app.navigation.Analytics;

public abstract class StatusEditFragmentMembersInjector implements MembersInjector<StatusEditFragment> {
  public static void injectProfileRepository(StatusEditFragment instance,
      Analytics profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
