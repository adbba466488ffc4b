/*
 * Static helpers that each write one dependency straight into a public field of
 * SympathyPageFragment. Those four fields therefore must stay accessible to this package and keep
 * their types. Nothing here orders the calls, and any field not yet assigned stays null until its
 * helper runs.
 */
package sympathy;

import app.data.BillingHelper;
import app.data.PaymentController;

import dagger.MembersInjector;

import di.ViewModelFactory;

import app.navigation.ProfileOpener;

public abstract class SympathyPageMembersInjector implements MembersInjector<SympathyPageFragment> {
  public static void injectPaymentSource(SympathyPageFragment instance, BillingHelper paymentSource) {
    instance.paymentSource = paymentSource;
  }

  public static void injectRepository(SympathyPageFragment instance, ProfileOpener repository) {
    instance.repository = repository;
  }

  public static void injectPaymentManager(SympathyPageFragment instance, PaymentController paymentManager) {
    instance.paymentManager = paymentManager;
  }

  public static void injectViewModelFactory(SympathyPageFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
