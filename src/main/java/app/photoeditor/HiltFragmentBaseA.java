/*
 * Supplies PhotoEditorFragment with Hilt wiring and its view setup. onCreateView asks the subclass
 * for a PhotoEditorBinding and publishes it as this class's binding, BaseFragment2's binding and
 * rootView. On attach the Hilt part wraps the host context once and injects fields once through
 * PhotoEditorFragmentInjector, and getContext and inflation receive wrapped contexts. Of the
 * setting fields a subclass fills in its constructor, only hasOptionsMenu is read here, when the
 * view is created.
 */
package app.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import app.catalog.AppPreferences;
import app.navigation.FragmentNavigator;
import app.textwatch.MainHandler;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.binding.PhotoEditorBinding;
import app.photo.BaseFragment2;

abstract class HiltFragmentBaseA extends BaseFragment2 {

  /** What the photo editor reads from its base: its binding, window flags and helpers. */
  protected PhotoEditorBinding binding;
  protected boolean isFullscreen, hasToolbar, isCancelable, isModal, isDraggable, isRetained, showsDialog,
      allowBackNavigation, hasOptionsMenu;
  protected int themeResId, windowFlags;
  @Inject
  public FragmentNavigator fragmentNavigator;
  @Inject
  public AppPreferences preferences;
  /**
   * Created with the instance; PhotoEditorFragment posts its delayed tutorial start through this
   * handler.
   */
  public final MainHandler uiThread = new MainHandler();

  public abstract PhotoEditorBinding createBinding(LayoutInflater inflater, ViewGroup container);

  /** Drops what the screen keeps between its views. */
  public abstract void clearState();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(hasOptionsMenu);
    binding = createBinding(inflater, container);
    // This class's binding field hides BaseFragment2's field of the same name, so both must be set
    // for code on either level to see the new binding.
    super.binding = binding;
    rootView = binding.getRoot();
    return rootView;
  }

  /** Shows or hides the shell's action bar over the editor. */
  public void setToolbarVisible(boolean visible) {
    // Yields null, and so does nothing, when the fragment is detached, the host is not an
    // AppCompatActivity, or the host has no support action bar.
    ActionBar actionBar = getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
    if (actionBar != null) {
      if (visible) {
        actionBar.show();
      } else {
        actionBar.hide();
      }
    }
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
    // Runs on whichever attach comes first; later calls see the flag and return. The cast to
    // PhotoEditorFragment throws ClassCastException for any other subclass.
    if (!injected) {
      injected = true;
      ((PhotoEditorFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPhotoEditorFragment((PhotoEditorFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    Context baseContext = super.getContext();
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
    // A second attach must reach the same activity as the cached wrapper; a different one fails
    // the state check instead of reusing a stale wrapper.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
