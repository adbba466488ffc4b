/*
 * Static setters that Dagger member injection uses to store the PromoAdapter and FragmentNavigator
 * into a PromoFragment's adapter and navigator fields.
 */
package app.promo;

import dagger.MembersInjector;

import app.navigation.FragmentNavigator;

import app.adapter.PromoAdapter;

public abstract class PromoFragmentMembersInjector implements MembersInjector<PromoFragment> {
  public static void setAdapter(PromoFragment instance, PromoAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setNavigator(PromoFragment instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
