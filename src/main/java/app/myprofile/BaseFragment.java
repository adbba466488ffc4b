package app.myprofile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import javax.inject.Inject;

import app.binding.MainContentBinding;
import app.navigation.Analytics;
import app.navigation.FragmentNavigator;
import ru.zendavex.backend.image.ImageLoaderHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MyProfileFragment (a photo upload screen too): it wraps the host context and injects the fragment's fields once, on the
 * first attach.
 */
abstract class BaseFragment extends app.photo.PhotoUploadFragment {

  /** What the edit-profile screen reads from its base: window settings, helpers, insets and hooks. */
  protected boolean isTransparent, hasOptionsMenu, showsActionBar, fitsSystemWindows;
  protected int containerId, windowFlags;
  /** The system bars' insets, as last applied. */
  protected int topInset, bottomInset;
  /** Values that editor screens gave back to this screen, by the screen's tag. */
  protected final ResultStore resultStore = new ResultStore();
  @Inject
  public Analytics analytics;
  @Inject
  public FragmentNavigator navigator;
  @Inject
  public ImageLoaderHelper imageLoader;

  public abstract int getLayoutResId();

  public abstract String getScreenName();

  /** Runs with each window insets the screen gets. */
  public abstract void onApplyInsets(WindowInsetsCompat insets);

  /** Runs once the view is created. */
  public abstract void onLayoutReady();

  /** Runs each time the screen's view starts. */
  public void onViewStarted() {
  }

  /** The screen's own back handling: false when it has handled the back press itself. */
  public boolean onBackPressed() {
    return true;
  }

  /** The shell pops the screen on back only when the screen's own back handling lets it. */
  @Override
  public boolean canGoBack() {
    return onBackPressed() && super.canGoBack();
  }

  /** Adds the screen's items to the shell's options menu. */
  public abstract boolean onCreateMenu(Menu menu);

  /** The screen is resumed, in front of the user. */
  public boolean isInForeground() {
    return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(hasOptionsMenu);
    rootView = inflater.inflate(getLayoutResId(), container, false);
    binding = MainContentBinding.bind(rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
      topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
      bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
      onApplyInsets(insets);
      return insets;
    });
    ViewCompat.requestApplyInsets(view);
    onLayoutReady();
  }

  @Override
  public void onStart() {
    super.onStart();
    onViewStarted();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    onCreateMenu(menu);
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
      ((MyProfileFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MyProfileFragment) UnsafeCasts.unsafeCast(this));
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

  static class ResultStore {
    final java.util.Map<String, String> values = new java.util.HashMap<>();

    void save(String tag, String value) {
      values.put(tag, value);
    }
  }
}
