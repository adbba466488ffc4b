/*
 * Abstract fragment base that adds popup back handling, action bar control, window-inset callbacks
 * and Hilt field injection. On attach it wraps the context in a Hilt component context and injects
 * once through PromoFragmentInjector. That call casts this to PromoFragment unchecked, so the
 * concrete subclass must be that type. onViewCreated sends each inset change to applyWindowInsets
 * and, for popups, registers the tag on the navigator's popup stack, which handleBack later
 * unwinds.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.catalog.AppPreferences;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;
import app.util.ScreenUtils;
import ru.zendavex.ui.activity.UserHomeActivity;

abstract class InjectableActivityFragment extends BaseFragment2 {
  /** How the screen is shown: a popup over the screens (its own back handling), kept, themed. */
  protected boolean isPopup, isRetained, allowBackNavigation, showsDialog;
  protected int themeResId;
  public Analytics eventLogger;
  public FragmentNavigator fragmentNavigator;
  public AppPreferences preferences;
  /**
   * Created with the fragment and kept for its whole life.
   */
  public final MainHandler mainHandler = new MainHandler();
  public final ScreenUtils screenUtils = new ScreenUtils();

  /** Drops what the screen keeps between its views. */
  public abstract void clearState();

  /** The screen places its views by the system bars' insets. */
  public void applyWindowInsets(WindowInsetsCompat insets) {
  }

  /** Shows or hides the shell's action bar over the screen. */
  public void setToolbarVisible(boolean visible) {
    // Does nothing when the host is not an AppCompatActivity or has no support action bar.
    ActionBar actionBar = getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
    if (actionBar != null) {
      if (visible) {
        actionBar.show();
      } else {
        actionBar.hide();
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
      applyWindowInsets(insets);
      // The insets are returned unconsumed, so child views still receive them.
      return insets;
    });
    // A popup goes on the shell's popup stack, so the next back press closes it first.
    if (isPopup) {
      fragmentNavigator.addPopupToStack(getTag());
    }
  }

  /**
   * A popup closes on back: over a screen shown after it, it just leaves; as the top screen, the
   * shell's back goes on beneath it.
   */
  @Override
  public boolean handleBack() {
    if (fragmentNavigator.getTopBackStackFragment() == this) {
      fragmentNavigator.navigateBack(UserHomeActivity.getInstance(), true);
    } else {
      // Removing with commitAllowingStateLoss still works after the activity has saved its state.
      getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
    // Back is always consumed here.
    return true;
  }

  private ContextWrapper componentContext;

  private boolean contextFixDisabled = false;

  private boolean injected = false;

  /**
   * Builds the Hilt context wrapper lazily, only once, and reads the context-fix flag at the same
   * time.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context this returns null, unless the context fix is disabled, in which case
    // the cached wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps injection to one time.
    if (!injected) {
      injected = true;
      ((PromoFragmentInjector)
              ((GeneratedComponentManagerHolder) UnsafeCasts.<InjectableActivityFragment>unsafeCast(
                      this))
                  .generatedComponent())
          .injectPromoFragment(UnsafeCasts.<PromoFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a Hilt wrapper so inflated views can reach the fragment's
    // component.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is attached again to a different activity than the one its wrapper was
    // built from.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }
}
