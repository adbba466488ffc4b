/*
 * Extends PhotoUploadFragment with Hilt wiring and shell hooks for UploadPhotoFragment.
 * onViewCreated reads OnFragmentAppliesWindowInsets to decide whether to track the bottom
 * system-bar inset and forward insets to onFragmentApplyWindowInsets, and onResume calls
 * onFragmentVisible. On attach it wraps the host context once and injects fields once through
 * UploadPhotoFragmentInjector. getContext and onGetLayoutInflater return wrapped contexts.
 */
package app.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import javax.inject.Inject;

import app.navigation.FragmentNavigator;
import ru.zendavex.ui.activity.UserHomeActivity;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.photo.PhotoUploadFragment;

abstract class HiltFragmentBaseB extends PhotoUploadFragment {

  /** How the shell is to show the upload screen: back, header, footer and insets. */
  protected boolean OnFragmentShouldGoBack, OnFragmentHasImages, OnFragmentHasHeader, OnFragmentCanOpenNavigate,
      OnFragmentCanLongClick, OnFragmentAppliesWindowInsets, OnFragmentShouldShowFooter, OnFragmentShouldNotShowHeaderLogo;
  protected int OnFragmentHideAppFooterWHidden, windowFlags;
  /** The system bars' bottom inset, as last applied. */
  protected int bottomInset;
  @Inject
  public FragmentNavigator fragmentNavigator;

  /** Runs with each window insets the screen gets, when it applies them. */
  public void onFragmentApplyWindowInsets(WindowInsetsCompat insets) {
  }

  /** Runs each time the screen comes to the front. */
  public void onFragmentVisible() {
  }

  /** The shell's bottom menu shows only while the screen has a footer and its controls are hidden. */
  protected void onControlsVisibilityChanged(boolean showFooter, boolean controlsShown) {
    // The shell activity is reached through its static getInstance; with no instance or no bottom
    // menu controller the call does nothing. Example: showFooter true and controlsShown false
    // shows the menu, while controlsShown true hides it.
    UserHomeActivity activity = UserHomeActivity.getInstance();
    if (activity != null && activity.bottomMenuController != null) {
      activity.bottomMenuController.setVisible(showFooter && !controlsShown);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Read once per view: turning the flag on after this point installs no listener, and
    // bottomInset then keeps its last value, 0 for a new instance.
    if (OnFragmentAppliesWindowInsets) {
      ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
        bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        onFragmentApplyWindowInsets(insets);
        // Returned unconsumed, so child views still receive the same insets.
        return insets;
      });
      // Asks for a fresh dispatch so the listener runs even if insets were delivered before it was
      // installed.
      ViewCompat.requestApplyInsets(view);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    onFragmentVisible();
  }
  private ContextWrapper contextWrapper;
  private boolean contextFixDisabled = false;
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting so a second attach cannot repeat it; the cast to UploadPhotoFragment
      // throws ClassCastException for any other subclass.
      injected = true;
      ((UploadPhotoFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUploadPhotoFragment((UploadPhotoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    Context baseContext = super.getContext();
    // Returns null before any attach, and after a detach unless the fix flag, read when the
    // wrapper was built, was disabled; otherwise returns the cached wrapper.
    if (baseContext == null && !contextFixDisabled) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
