/*
 * Assigns the injected Analytics instance to AboutMeEditFragment's profileRepository field.
 */
package profile.edit;

import dagger.MembersInjector;

import app.navigation.Analytics;

public abstract class AboutMeEditFragmentMembersInjector implements MembersInjector<AboutMeEditFragment> {
  public static void injectProfileRepository(AboutMeEditFragment instance,
      Analytics profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
