/*
 * Hosts a single fragment container showing either a ClearCacheFragment or a
 * DeleteInterceptionFragment. On a fresh start, onCreate picks the fragment from the start_screen
 * extra and places it with is_unauth set to true. After recreation, the existing fragment is left
 * to the fragment manager. A back press while the ClearCacheFragment is shown calls its onBack and
 * then hands over to LoginMainActivity.
 */
package ru.zendavex.ui.fragment.deleteinterception;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import common.Errors;

import ru.zendavex.R;
import ru.zendavex.ui.activity.login.LoginMainActivity;

import unnamed.ActivityComponentImpl;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ClearCacheFragment;
import unnamed.CrashReporter;
import unnamed.DeleteInterceptionActivityInjector;
import unnamed.DeleteInterceptionFragment;
import unnamed.DeleteInterceptionHost;
import unnamed.FeatureFlags;
import unnamed.FragmentTransactions;
import unnamed.HandlerHolder;
import unnamed.InjectionTrigger;
import unnamed.Navigator;
import unnamed.QaHelper;
import unnamed.ScreenMetrics;
import unnamed.SingletonComponentImpl;
import unnamed.TokenStorage;
import unnamed.UserAccount;
import unnamed.UserRepository;

public class DeleteInterceptionActivity extends BaseActivity implements DeleteInterceptionHost {
    public DeleteInterceptionActivity() {
        super();

        // The InjectionTrigger is registered to run once the activity's context becomes available.
        addOnContextAvailableListener(new InjectionTrigger(this, (byte) 15));
    }

    /**
     * Guards inject so the dependency lookups run at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        // Only the first call fetches the base-class dependencies from the singleton component.
        if (!injected) {
            injected = true;
            SingletonComponentImpl singleton = ((ActivityComponentImpl) (DeleteInterceptionActivityInjector) generatedComponent()).singletonComponent;
            appConfig = (AppConfig) singleton.appConfigProvider.get();
            featureFlags = (FeatureFlags) singleton.featureFlagsProvider.get();
            userAccount = (UserAccount) singleton.userAccountProvider.get();
            tokenStorage = (TokenStorage) singleton.tokenStorageProvider.get();
            userRepository = (UserRepository) singleton.userRepositoryProvider.get();
            appPreferences = (AppPreferences) singleton.appPreferencesProvider.get();
            crashReporter = (CrashReporter) singleton.crashReporterProvider.get();
            navigator = (Navigator) singleton.navigatorProvider.get();
            uiHandler = new HandlerHolder((byte) 14);
            store = singleton.store();
            qaHelper = (QaHelper) singleton.qaHelperProvider.get();
            screenMetrics = (ScreenMetrics) singleton.screenMetricsProvider.get();
        }
    }

    @Override
    public final void handleBack() {
        // Checks whichever fragment occupies content_container. A null result or any other
        // fragment type falls back to the base-class behaviour.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_container);
        if (f instanceof ClearCacheFragment) {
            ((ClearCacheFragment) f).onBack();
            // The fragment's onBack runs first, and only then does navigation to the login screen
            // happen.
            navigateToLogin();
        } else {
            super.handleBack();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentContainerView rootView = (FragmentContainerView) getLayoutInflater().inflate(2131558452, null, false);
        if (rootView != null) {
            setContentView(rootView);

            // Runs only without saved state, so a recreated activity keeps its restored fragment
            // instead of adding a second one.
            if (savedInstanceState == null) {
                String startScreen = getIntent().getStringExtra("start_screen");
                BaseFragment fragment;
                // Any value other than clear_cache, including a missing extra, selects
                // DeleteInterceptionFragment.
                if ("clear_cache".equals(startScreen)) {
                    fragment = new ClearCacheFragment();
                } else {
                    fragment = new DeleteInterceptionFragment();
                }
                Bundle b = new Bundle();
                // Both fragment types receive is_unauth set to true.
                b.putBoolean("is_unauth", true);
                fragment.setArguments(b);

                // Passes false, so the first screen is placed without the addToBackStack step.
                replaceFragment(fragment, false);
            }
        } else {
            Errors.nullPointer("rootView");
        }
    }

    /**
     * Places fragment into content_container, tagged with its canonical class name. The e(null)
     * step runs only when addToBackStack is true, and l(true, true) follows in both cases.
     */
    public final void replaceFragment(BaseFragment fragment, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        BackStackRecord transaction = FragmentTransactions.begin(fm, fm);
        transaction.g(R.id.content_container, fragment, fragment.getClass().getCanonicalName());

        if (addToBackStack) {
            transaction.e(null);
        }
        transaction.l(true, true);
    }

    /**
     * Starts LoginMainActivity and finishes this activity, so going back from the login screen
     * does not return here.
     */
    public final void navigateToLogin() {
        Intent intent = new Intent(this, LoginMainActivity.class);
        startActivity(intent);
        finish();
    }
}
