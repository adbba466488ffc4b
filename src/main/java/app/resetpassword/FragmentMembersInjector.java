/*
 * Static helper that assigns the analytics dependency into a PasswordHostFragment's field.
 */
package app.resetpassword;

import dagger.MembersInjector;

import app.navigation.Analytics;

public abstract class FragmentMembersInjector implements MembersInjector {

	/**
	 * Writes the analytics field.
	 */
	public static void injectAnalytics(PasswordHostFragment instance, Analytics analytics) {
		instance.analytics = analytics;
	}
}
