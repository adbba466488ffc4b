/*
 * Sets InterestsFragment's public interestsAdapter field to the injected adapter, which
 * onCreateView gives to the autocomplete view.
 */
package app.fragment;

import dagger.MembersInjector;

import app.adapter.InterestsAdapter;

public abstract class InterestsFragment_MembersInjector implements MembersInjector<InterestsFragment> {
  public static void injectAdapter(InterestsFragment instance, InterestsAdapter adapter) {
    instance.interestsAdapter = adapter;
  }
}
