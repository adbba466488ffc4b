/*
 * Looks up the two switches once, fills them from the sources the screen sets, and passes taps on
 * to the stored callback. The filter switch has two sources, setViewModel and setOnOffFlag; each
 * is read once when called, so whichever is called last decides its state. setLifecycleOwner must
 * come before setUserLiveData for later user changes to reach the invisible switch.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.profile.ProfileCallbacks;
import app.viewmodels.blocks.FilterViewModel;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;

/**
 * Binding of fragment_privacy: the invisible-mode switch follows the user live data and reports to
 * onToggled; the "only my filter writes to me" switch follows the on-off flag and reports to
 * setRefreshing.
 */
public final class PrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchCompat invisibleSwitch;

  @NonNull
  public final SwitchCompat filterSwitch;

  private ProfileCallbacks callback;
  private LifecycleOwner lifecycleOwner;

  private PrivacySettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.invisibleSwitch = ViewBindings.findChildViewById(rootView, R.id.privacy_invisible_switch);
    this.filterSwitch = ViewBindings.findChildViewById(rootView, R.id.privacy_filter_switch);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  public void setCallback(@Nullable ProfileCallbacks callback) {
    this.callback = callback;
    // Both listeners ignore changes that do not come from a press, so setChecked from the user
    // data or the flag does not report back to the callback.
    invisibleSwitch.setOnCheckedChangeListener((button, checked) -> {
      if (button.isPressed() && this.callback != null) {
        this.callback.onToggled(checked);
      }
    });
    filterSwitch.setOnCheckedChangeListener((button, checked) -> {
      if (button.isPressed() && this.callback != null) {
        this.callback.setRefreshing(checked);
      }
    });
  }

  public void setUserLiveData(@Nullable LiveData<User> userLiveData) {
    if (userLiveData == null) {
      return;
    }
    // The current value is shown at once; without an owner no observer is added, and later changes
    // are not shown.
    bindUser(userLiveData.getValue());
    if (lifecycleOwner != null) {
      userLiveData.observe(lifecycleOwner, this::bindUser);
    }
  }

  private void bindUser(User user) {
    // A null user leaves the switch as it was.
    if (user != null) {
      invisibleSwitch.setChecked(user.isInvisible);
    }
  }

  /** The filter's on-off state as the view model reads it from the user's filter block. */
  public void setViewModel(@Nullable FilterViewModel viewModel) {
    if (viewModel != null) {
      // "onoff" is the key passed to readFilterFlag; a null view model leaves the switch as it
      // was.
      filterSwitch.setChecked(viewModel.readFilterFlag("onoff"));
    }
  }

  /**
   * A null flag leaves the switch as it was.
   */
  public void setOnOffFlag(@Nullable ObservableBoolean onOffFlag) {
    if (onOffFlag != null) {
      filterSwitch.setChecked(onOffFlag.get());
    }
  }

  @NonNull
  public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    // A null parent skips attaching, even when attachToParent is true.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingsBinding bind(@NonNull View rootView) {
    return new PrivacySettingsBinding(rootView);
  }
}
