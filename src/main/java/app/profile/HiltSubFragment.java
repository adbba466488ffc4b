/*
 * Base for MyProfileFragment2: it inflates getLayoutId as MyProfileBinding, forwards lifecycle
 * points to subclass hooks, and carries the Hilt attach steps. In onCreateView, hasMenu decides
 * whether the options menu is requested; when it is, the framework's onCreateOptionsMenu call is
 * passed to onCreateMenu. onStart calls onViewStarted after super, and onViewCreated calls
 * onLayoutReady. The @Inject fields are null until inject runs during onAttach.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import app.binding.MyProfileBinding;
import app.catalog.RemoteConfigManager;
import app.navigation.FragmentNavigator;
import app.net.ApiClient;
import app.notify.ToastHelper;

import app.photo.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for MyProfileFragment2. inject casts this to that class, so any other subclass
 * throws ClassCastException at attach.
 */
abstract class HiltSubFragment extends BaseFragment2 {

    /** What the profile tab reads from its base: helpers, its menu flag and its hooks. */
    @Inject
    public ApiClient apiClient;
    @Inject
    public RemoteConfigManager remoteConfig;
    @Inject
    public ToastHelper toastHelper;
    @Inject
    public FragmentNavigator fragmentNavigator;
    /**
     * Read only in onCreateView, so a subclass must set it before its view is created; it defaults
     * to false, which leaves onCreateMenu uncalled.
     */
    protected boolean hasMenu;

    public abstract int getLayoutId();

    public abstract String getScreenName();

    /** Adds the screen's items to the shell's options menu. */
    public abstract boolean onCreateMenu(Menu menu);

    /** Runs each time the screen's view starts. */
    public void onViewStarted() {
    }

    /** Runs once the view is created and bound. */
    public abstract void onLayoutReady();

    /**
     * Kept between attaches and compared with the new activity in onAttach(Activity).
     */
    private ContextWrapper contextWrapper;
  private boolean fragmentGetContextFixDisabled = false;
  private boolean injectionDone = false;

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

 @Override
  protected void inject() {
    if (!this.injectionDone) {
      // Set first, so injection happens at most once per instance, even if attach repeats.
      this.injectionDone = true;
      ((MyProfileFragmentGeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyProfileFragment((MyProfileFragment2) UnsafeCasts.unsafeCast(this));
    }
  }

 @Override
  public Context getContext() {
    // Returns null while detached, unless the fix flag is disabled.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return this.contextWrapper;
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
    // Inflated views get a wrapper of the inflater, so they resolve Hilt dependencies from this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    boolean sameActivity = true;
    // The check fails only when a wrapper cached from an earlier attach belongs to a different
    // activity.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      sameActivity = false;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Called before inflation on each view creation, so a change to hasMenu takes effect the next
    // time the view is created.
    setHasOptionsMenu(hasMenu);
    // Inflated with attachToRoot false; the FragmentManager attaches the returned rootView.
    binding = MyProfileBinding.bind(inflater.inflate(getLayoutId(), container, false));
    rootView = binding.getRoot();
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onLayoutReady();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, including returns from the background, and always after super.onStart.
    onViewStarted();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // The inflater is not passed on and onCreateMenu's return value is dropped, so a subclass must
    // add its items to menu itself.
    onCreateMenu(menu);
  }
}
