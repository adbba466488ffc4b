package app.resetpassword;

import dagger.MembersInjector;

import app.navigation.Analytics;

public abstract class FragmentMembersInjector implements MembersInjector {

	/**
	 * Writes the analytics field, whatever the parameter is called.
	 */
	public static void injectMapper(PasswordHostFragment instance, Analytics mapper) {
		instance.analytics = mapper;
	}
}
