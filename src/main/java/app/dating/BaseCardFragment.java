/*
 * Provides the dating card screen's shared base: Hilt wiring, the card layout's binding,
 * remote-config switches, view helpers and lifecycle hooks. On attach it wraps the host context
 * for the fragment component and injects the fields once, and the injected remote config then
 * backs Features. onCreate applies the window settings, and onCreateView inflates getLayoutId,
 * binds it as the dating card layout and routes insets to onApplyInsets. Showing or unhiding the
 * screen calls onVisibleRefresh, and destroying the view first calls onInsetsCleared and releases
 * the busy hold.
 */
package app.dating;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ViewDataBinding;

import javax.inject.Inject;

import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;
import app.notify.DimensionUtils;
import app.photo.BaseFragment2;
import databinding.FragmentDatingCardBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import ru.zendavex.app.R;

/**
 * Hilt base of DatingCardFragment: wraps its context and injects it once on attach (inject casts
 * this to DatingCardFragment). It holds what the dating game reads from its base: the injected
 * helpers, the layout's binding, the game's feature switches, the view helpers, its window
 * settings, the insets and visibility hooks and the click hold.
 */
abstract class BaseCardFragment extends BaseFragment2 {

    /**
     * The Hilt wrapper around the host context, created on first need and then reused.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the platform flag when the wrapper is made; when true, getContext returns the
     * wrapper even while detached.
     */
    private boolean contextFixDisabled = false;
    /**
     * Keeps the two onAttach overloads, which may both run, from injecting twice.
     */
    private boolean injected = false;

    /**
     * These stay null until inject runs in onAttach, so Features and anything else that reads them
     * must run after attach.
     */
    @Inject
    public Analytics analytics;
    @Inject
    public ApiClient subscriptionService;
    @Inject
    public AppPreferences preferencesHolder;
    @Inject
    public FragmentNavigator fragmentNavigator;
    @Inject
    public RemoteConfigManager remoteConfig;

    /**
     * Typed as the generic binding; the dating card members cast it to FragmentDatingCardBinding,
     * which is what onCreateView binds.
     */
    protected ViewDataBinding viewBinding;
    protected View contentView;
    protected final Features featureFlags = new Features();
    protected final ViewUtils viewUtils = new ViewUtils();

    /** Window settings: full screen without the toolbar and the status bar, system UI flags. */
    protected boolean fullscreen;
    /**
     * Read in onCreate, so a subclass has to set these before it, for example in field
     * initialisers or its constructor.
     */
    protected boolean hideToolbar;
    protected boolean hideStatusBar;
    /**
     * updateSystemUi applies only the bits inside systemUiMask; flag bits outside it are ignored.
     */
    protected int systemUiFlags;
    protected int systemUiMask;
    protected boolean hasOptionsMenu;

    /**
     * Must name a layout that FragmentDatingCardBinding can bind, since onCreateView binds its
     * view that way.
     */
    public abstract int getLayoutId();

    /** The screen is shown again with its state as it was: it brings itself up to date. */
    public void onVisibleRefresh() {
    }

    public void onApplyInsets(WindowInsetsCompat insets) {
    }

    public void onInsetsCleared() {
    }

    /** Hides the swipe-up hint of the tutorial's third step after the delay (ms). */
    public void hideTutorialStep3Hint(boolean animate, int delay) {
        View arrow = ((FragmentDatingCardBinding) viewBinding).tutorialArrowNew;
        // Without animate the delay is ignored, and the arrow is hidden on the next pass of the
        // message queue.
        arrow.postDelayed(() -> arrow.setVisibility(View.GONE), animate ? delay : 0);
    }

    /** The VIP offer over the game is closed (and may come back later). */
    public void retryVipUi(boolean show) {
        View vipChat = ((FragmentDatingCardBinding) viewBinding).vipChatButton;
        // Never hides the button: when show is false or the switch is off, the current visibility
        // is kept.
        vipChat.setVisibility(show && featureFlags.isVipChatButtonEnabled() ? View.VISIBLE : vipChat.getVisibility());
    }

    public boolean isFragmentVisible() {
        return isVisible() && !isHidden();
    }

    /** Applies the system UI flags within the mask to the window. */
    public void updateSystemUi() {
        Activity activity = getActivity();
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            // Clears the masked bits, then sets the bits of systemUiFlags that fall inside the
            // mask. For example, current 0110 with mask 0011 and flags 0001 gives 0100 | 0001 =
            // 0101.
            decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~systemUiMask) | (systemUiFlags & systemUiMask));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenMode(fullscreen);
        hasOwnToolbar = hideToolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        viewBinding = FragmentDatingCardBinding.bind(contentView);
        // The same inflated view serves as contentView, the binding's root and the base class's
        // rootView.
        rootView = contentView;
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> {
            onApplyInsets(insets);
            // The insets are passed on unconsumed, so child views still receive them.
            return insets;
        });
        return contentView;
    }

    @Override
    public void onShown() {
        super.onShown();
        onVisibleRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only a change to shown refreshes the screen; hiding does nothing beyond the base
            // class.
            onVisibleRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        // The hooks run before super.onDestroyView, while the view and binding are still set, and
        // the busy hold is released so it does not outlast the view.
        onInsetsCleared();
        setBusy(false);
        super.onDestroyView();
    }

    /** The dating game's switches, as the remote config sets them. */
    protected class Features {
        public boolean isNewYearLogoEnabled() {
            // Each switch asks the remote config on every call, so a config update takes effect on
            // the next check; this needs the injected remoteConfig.
            return remoteConfig.isNewYearPromoEnabled();
        }

        public boolean isAvatarHomeButtonEnabled() {
            return remoteConfig.isMyOwnProfileTypeIn();
        }

        public boolean isVipChatButtonEnabled() {
            return remoteConfig.isVipChatEnabled();
        }

        public boolean isNewTutorialEnabled() {
            return remoteConfig.isNewOnboardingEnabled();
        }

        public boolean isSupportMenuEnabled() {
            return remoteConfig.isSupportIconEnabled();
        }

        public boolean isSympathyMenuEnabled() {
            return remoteConfig.isLikesInDating();
        }

        /** The like ad stays off. */
        public boolean isLikeAdEnabled() {
            return false;
        }

        public boolean isFillProfilePromoEnabled() {
            return remoteConfig.isFillProfileAfterRegAndroid();
        }
    }

    /** View helpers of the dating game. */
    protected static class ViewUtils {
        public Drawable loadDrawable(Context context, int resId) {
            return ContextCompat.getDrawable(context, resId);
        }

        public int convertDpToPx(Context context, int dp) {
            return DimensionUtils.dpToPx(dp);
        }

        public DisplayMetrics getDisplayMetrics(Activity activity) {
            return activity.getResources().getDisplayMetrics();
        }

        /** The shell's overlay over all screens. */
        public View getOverlayView(Activity activity) {
            return activity.findViewById(R.id.overlay_container_back);
        }

        /**
         * Plays the animation on the view: it is shown (visibilityStart) while it runs and then
         * takes visibilityEnd; 0 for either leaves the view visible.
         */
        public void animateView(Context context, int animRes, View view, int visibilityStart, int visibilityEnd) {
            if (view == null) {
                return;
            }
            Animation animation = AnimationUtils.loadAnimation(context, animRes);
            // A start or end value of 0 means VISIBLE, so a view that should disappear at the end
            // needs View.GONE or View.INVISIBLE as visibilityEnd.
            view.setVisibility(visibilityStart == 0 ? View.VISIBLE : visibilityStart);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    view.setVisibility(visibilityEnd == 0 ? View.VISIBLE : visibilityEnd);
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
            view.startAnimation(animation);
        }
    }

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((DatingCardFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<BaseCardFragment>unsafeCast(this)).generatedComponent())
                    .injectDatingCardFragment(UnsafeCasts.<DatingCardFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached with the fix on, this returns null as the platform does; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the activity the wrapper was built on, so a fragment
        // re-attached elsewhere fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
