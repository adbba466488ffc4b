/*
 * A Fragment base that wires Hilt injection into the fragment lifecycle. It builds one
 * FragmentComponentManager on first use under double-checked locking, and it wraps the host
 * context so that both getContext and the layout inflater resolve through that manager. When the
 * fragment attaches, it injects itself as a BaseFragment2 through the component returned by
 * generatedComponent(). Both onAttach overloads build the wrapper before injecting, and the
 * injected flag keeps injection to one run per instance. That matters because androidx's
 * onAttach(Context) also calls onAttach(Activity) when there is a host activity.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings("deprecation")
abstract class HiltFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built lazily from the framework context and kept after that; it stays null until the first
   * attach or getContext call. onAttach(Activity) also reads it to detect a re-attach to a
   * different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is built. When true, getContext still returns
   * the wrapper after super.getContext() has gone null.
   */
  private boolean contextFixDisabled = false;

  /**
   * volatile, so the unlocked first read in componentManager() sees a fully constructed manager
   * once another thread has published it.
   */
  @Nullable private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Runs its body only while the wrapper is null, so later calls keep the first wrapper and flag
   * even if the framework context changes.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the generated {@link FragmentComponentManager} for this fragment. */
  @Override
  @NonNull
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      // Second null check inside the lock, so two threads that both saw null create only one
      // manager.
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  /** Creates the component manager, once, on first use. */
  @NonNull
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Sets the flag before injecting, so the second onAttach path, or a re-entrant call, does
   * nothing. The unchecked cast below assumes the concrete instance is a BaseFragment2.
   */
  @CallSuper
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      UserRepository userRepository = ((UserRepository) (generatedComponent()));
      BaseFragment2 unsafeCasted = UnsafeCasts.<BaseFragment2>unsafeCast(this);
      userRepository.injectBaseFragment2(unsafeCasted);
    }
  }

  /**
   * Delegates to the component manager, which is created on the first call here if needed.
   */
  @Override
  @NonNull
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private boolean injected = false;

  /**
   * While detached, and unless the fix flag was read as disabled, this returns null. Otherwise it
   * returns the wrapper, creating it on demand.
   */
  @CallSuper
  @Override
  @Nullable
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Hands Hilt's DefaultViewModelFactories this fragment together with the framework's default
   * factory and returns the resulting factory.
   */
  @CallSuper
  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    // The framework attach runs first, so super.getContext() is set before the wrapper is built
    // from it.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @CallSuper
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    // Clones the framework inflater with a component-backed wrapper, so views inflated by this
    // fragment see that wrapper as their context.
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /**
   * Subclasses that override this should add {@code @CallSuper} to ensure other hilt override
   * functionality is preserved.
   */
  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper from an earlier attach belongs to another activity. A fragment
    // re-attached to a new activity would otherwise keep the old wrapper.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
