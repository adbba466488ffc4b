package app.otheruser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import javax.inject.Inject;

import app.attrs.BackgroundExecutor;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for OtherUserPhotoFragment: it wraps the host context and injects the fragment's fields once, on the
 * first attach.
 */
abstract class BaseFragment extends app.photo.BaseFragment2 {

  /** What the photo viewer reads from its base: helpers, window settings, insets and hooks. */
  @Inject
  public ApiClient apiClient;
  @Inject
  public BackgroundExecutor backgroundExecutor;
  @Inject
  public Analytics analytics;
  @Inject
  public FragmentNavigator fragmentNavigator;
  protected boolean fullscreen, lightStatusBar;
  protected int screenOrientation, windowFlags;
  /** The system bars' insets, as last applied. */
  protected int topInset, bottomInset;

  /** The action bar's title while this screen is on top. */
  public String getTitle() {
    return null;
  }

  /** Runs each time the screen comes to the front. */
  public void onShow() {
  }

  /** Releases what the screen holds once its view is gone. */
  public void cleanUp() {
  }

  /** Runs with each window insets the screen gets. */
  public void onFragmentApplyWindowInsets(WindowInsetsCompat insets) {
  }

  /** Drops a view's click listener, so the view tree no longer holds the screen. */
  protected void clearClickListener(int id) {
    View view = rootView != null ? rootView.findViewById(id) : null;
    if (view != null) {
      view.setOnClickListener(null);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
      topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
      bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
      onFragmentApplyWindowInsets(insets);
      return insets;
    });
    ViewCompat.requestApplyInsets(view);
  }

  @Override
  public void onResume() {
    super.onResume();
    onShow();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    cleanUp();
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
    // Both onAttach overloads call this; the flag keeps injection to one run.
    if (!injected) {
      injected = true;
      ((OtherUserPhotoFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOtherUserPhotoFragment((OtherUserPhotoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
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
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
