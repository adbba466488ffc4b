package photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;
import app.notify.ToastHelper;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;

/**
 * The base of the paywall and subscription screens: the members every screen gets injected, its
 * view from a view binding (createBinding) or its own inflation, the system bars it asks for, and
 * the window insets handed to applyWindowInsets once the view is laid out.
 */
public abstract class BindingFragment<B extends ViewBinding> extends BaseFragment2 {

    public ApiClient apiClient;
    public AnalyticsTracker analytics;
    public FragmentNavigator navigator;
    public BackgroundExecutor executor;
    public RemoteConfigManager remoteConfig;
    public AppPreferences preferences;
    public MainHandler mainHandler;
    public ToastHelper toastHelper;

    protected B binding;

    /** The system bars this screen asks for, applied when its view is created. */
    public boolean fullScreen, transparentStatusBar, lightStatusBar, lightNavigationBar;
    public int statusBarColor, navigationBarColor, backgroundColor;
    /** How the shell is to show the screen: its bars, animation, drawer and back handling. */
    public boolean animateTransition = true, hideBottomMenu, hideToolbar, disableDrawer, disableSwipeBack,
            hasDefaultBackground = true, keepOnRotate, useMainLayout, shouldAnimate, enableFocus, enableSwipe;
    public boolean isReady, showTitle, hideBottomNavigation, hideKeyboard, lockOrientation, dimBackground, keepScreenOn,
            showBackButton, fullScreenPopup, hideBottomBar, hideStatusBar, closeOnBack, lockDrawer, showAds,
            cancelOnTouchOutside;
    public int enterAnim, exitAnim, softInputMode, windowFlags;
    /** Set by a screen's own close buttons, so handleBack can tell them from a system back. */
    protected boolean actionTaken;
    protected int insetTop, insetBottom;

    /** The screen's binding, or null for a screen that inflates its own view in onCreateView. */
    public B createBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        if (binding != null) {
            super.binding = binding;
            rootView = binding.getRoot();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applySystemBarColors();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            insetTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
            insetBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            applyWindowInsets(insets);
            onInsetsApplied();
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onViewDestroyed();
    }

    public void applyWindowInsets(WindowInsetsCompat insets) {
    }

    public void onInsetsApplied() {
    }

    public void onViewDestroyed() {
    }

    public void onScreenShown() {
        onShown();
    }

    /** The screen's own back handling: true when it has handled the back press itself. */
    public boolean handleBack() {
        return false;
    }

    /** Colours the system bars as the screen asks, while it is full screen. */
    public void applySystemBarColors() {
        if (!fullScreen || getActivity() == null) return;
        Window window = getActivity().getWindow();
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(lightNavigationBar);
    }

    /** Drops what the screen holds for its delayed work once it is closed. */
    public void clearReferences() {
    }

    public void refresh() {
    }

    /** Drops a view's click listener, so the view tree no longer holds the screen. */
    protected void clearClickListener(int id) {
        View view = rootView != null ? rootView.findViewById(id) : null;
        if (view != null) view.setOnClickListener(null);
    }

    /** Closes the screen as a back press does. */
    public void closeFragment(boolean animate) {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    public boolean isReadyForAction() {
        return isActionAllowed();
    }

    public boolean validate() {
        return isActionAllowed();
    }

    public boolean isScreenActive() {
        return isActive();
    }

    /** While a request runs, the screen's buttons hold back clicks. */
    public void setLoading(boolean loading) {
        setBusy(loading);
    }
}
