/*
 * Acts as the common base for the single-field editors. It inflates getLayoutResId into a
 * BaseEditFieldBinding, listens for window insets when handleWindowInsets is set, and calls
 * onDetachView after the view is destroyed. It also carries the Hilt plumbing: a context wrapper
 * built once, a once-only inject through BaseEditTextFragmentInjector, and a component-aware
 * inflater. onAttach calls inject virtually, so a subclass that overrides inject, as the about-me
 * and status bases do, uses its own injector instead.
 */
package profile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import javax.inject.Inject;

import app.binding.BaseEditFieldBinding;
import app.navigation.Analytics;
import app.textwatch.MainHandler;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.photo.BaseFragment2;

abstract class HiltBaseFragment extends BaseFragment2 {

  /** What the one-field editors read from their base: window settings, insets, helpers and hooks. */
  protected boolean flag_back_button, flag_main_up_button, handleWindowInsets;
  protected int FLAGS, windowFlags;
  /** The system bars' insets, as last applied. */
  protected int topInset, bottomInset;
  @Inject
  public Analytics analytics;
  /**
   * Created per instance; subclasses post their delayed keyboard and cursor steps here.
   */
  public final MainHandler uiHandler = new MainHandler();

  public abstract int getLayoutResId();

  /** Runs with each window insets the screen gets, when it handles them. */
  public void onWindowInsetsChanged(WindowInsetsCompat insets) {
  }

  /** Runs when the screen's view goes. */
  public void onDetachView() {
  }

  /** The screen's own back handling: true when it has handled the back press itself. */
  public boolean handleBackPressed() {
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is set before any subclass code that runs after super.onCreateView and reads it.
    binding = BaseEditFieldBinding.bind(inflater.inflate(getLayoutResId(), container, false));
    rootView = binding.getRoot();
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (handleWindowInsets) {
      // The system bar insets are stored before the hook runs, so overrides see current values;
      // the insets are returned unconsumed.
      ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
        topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        onWindowInsetsChanged(insets);
        return insets;
      });
      // Asks for a first inset pass at once rather than waiting for the next layout change.
      ViewCompat.requestApplyInsets(view);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the platform has torn the view down.
    onDetachView();
  }
  private ContextWrapper contextWrapper;

  private boolean fixDisabled = false;

  private boolean injected = false;

  /**
   * Only the first call with a missing wrapper builds it, so the wrapper stays tied to the first
   * attached context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BaseEditTextFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBaseEditTextFragment(UnsafeCasts.<BaseEditTextFragment>unsafeCast(this));

    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the fix flag read in ensureContextWrapper disables
    // that.
    if (super.getContext() == null && !fixDisabled) {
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
    // Views inflated through this inflater get a context bound to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Reattaching to a different activity throws IllegalStateException, because the cached wrapper
    // keeps the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
