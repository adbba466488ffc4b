/*
 * Static setters that assign injected dependencies to MyProfileFragment's public fields, one
 * method per field. Each stores its argument as given, null included. Nothing here fixes an order
 * of calls, so a field stays null until its own setter runs.
 */
package app.profile;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.injection.ComplainCallbacks;
import app.navigation.Analytics;
import app.textwatch.StringUtils;

import dagger.MembersInjector;

/**
 * Abstract and gives no injectMembers body, so it is only used through its static methods.
 */
public abstract class MyProfileMembersInjector implements MembersInjector<MyProfileFragment> {
    public static void injectSupportMailer(MyProfileFragment myProfileFragment, StringUtils supportMailer) {
        myProfileFragment.supportMailer = supportMailer;
    }

    public static void injectPaymentConfig(MyProfileFragment myProfileFragment, BillingHelper paymentConfig) {
        myProfileFragment.paymentConfig = paymentConfig;
    }

    public static void injectVipNavigator(MyProfileFragment myProfileFragment, PaymentController vipNavigator) {
        myProfileFragment.vipNavigator = vipNavigator;
    }

    public static void injectFeedbackSender(MyProfileFragment myProfileFragment, ComplainCallbacks feedbackSender) {
        myProfileFragment.feedbackSender = feedbackSender;
    }

    public static void injectProfileManager(MyProfileFragment myProfileFragment, Analytics profileManager) {
        myProfileFragment.profileManager = profileManager;
    }
}
