/*
 * Looks up its views by id once, then fills them from a User and passes row clicks and switch taps
 * on to the callback. The click and switch listeners exist only after setCallback. Call
 * setLifecycleOwner before setUserLiveData, or only the current value is shown and later changes
 * are missed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.profile.ProfileActions;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;

/**
 * Binding of fragment_my_profile_new, the profile tab: the user's name, age and city, balance and
 * dating visibility from the user live data, and each row wired to its ProfileActions call. The
 * privacy row shows only while the on-off flag is set.
 */
public final class MyProfileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final SwitchCompat visibilitySwitch;

  @NonNull
  public final View privacyRow;

  /**
   * Set by setCallback and read by every click and switch listener when it fires.
   */
  private ProfileActions callback;
  private LifecycleOwner lifecycleOwner;

  private MyProfileBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.avatar = ViewBindings.findChildViewById(rootView, R.id.my_profile_avatar);
    this.nameText = ViewBindings.findChildViewById(rootView, R.id.my_profile_name);
    this.rankText = ViewBindings.findChildViewById(rootView, R.id.my_profile_rank);
    this.privacyText = ViewBindings.findChildViewById(rootView, R.id.my_profile_privacy_desc);
    this.balanceText = ViewBindings.findChildViewById(rootView, R.id.my_profile_balance);
    this.visibilitySwitch = ViewBindings.findChildViewById(rootView, R.id.my_profile_visible_switch);
    this.privacyRow = ViewBindings.findChildViewById(rootView, R.id.my_profile_privacy_row);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  /**
   * Each row gets a listener through click, which runs the action only while a callback is stored;
   * the actions call the callback passed here, and a later call replaces every listener.
   */
  public void setCallback(@Nullable ProfileActions callback) {
    this.callback = callback;
    click(R.id.my_profile_edit_row, () -> callback.refresh());
    click(R.id.my_profile_privacy_row, () -> callback.openPrivacySettings());
    click(R.id.my_profile_popularity_row, () -> callback.openPopularity());
    click(R.id.my_profile_premium_row, () -> callback.openPremium());
    click(R.id.my_profile_wallet_row, () -> callback.openWallet());
    click(R.id.my_profile_verify_row, () -> callback.startVerification());
    click(R.id.my_profile_support_row, () -> callback.openSupport());
    click(R.id.my_profile_feedback_row, () -> callback.openFeedback());
    visibilitySwitch.setOnCheckedChangeListener((button, checked) -> {
      // isPressed filters out changes made in code, such as setChecked in bindUser, so only a
      // user's tap reports a new visibility.
      if (button.isPressed() && this.callback != null) {
        this.callback.onVisibilityChanged(checked);
      }
    });
  }

  private void click(int id, Runnable action) {
    rootView.findViewById(id).setOnClickListener(v -> {
      if (callback != null) {
        action.run();
      }
    });
  }

  /** Shows the user's data now and whenever the live data changes, while the owner is alive. */
  public void setUserLiveData(@Nullable LiveData<User> userLiveData) {
    if (userLiveData == null) {
      return;
    }
    // Shows the current value at once, even when no owner is set to observe with.
    bindUser(userLiveData.getValue());
    if (lifecycleOwner != null) {
      userLiveData.observe(lifecycleOwner, this::bindUser);
    }
  }

  private void bindUser(User user) {
    // A null user leaves the views as they were.
    if (user == null) {
      return;
    }
    // Builds "name, age, city" and leaves out a zero or negative age and a null or empty city:
    // name Sam, age 30, city Omsk gives "Sam, 30, Omsk"; age 0 with no city gives "Sam"; a null
    // name starts from an empty string.
    StringBuilder name = new StringBuilder(user.name == null ? "" : user.name);
    if (user.age > 0) {
      name.append(", ").append(user.age);
    }
    if (user.cityName != null && !user.cityName.isEmpty()) {
      name.append(", ").append(user.cityName);
    }
    nameText.setText(name);
    balanceText.setText(rootView.getContext().getString(R.string.str_my_profile_balance, user.balance));
    // Only datingMode 1 checks the switch; any other value unchecks it.
    visibilitySwitch.setChecked(user.datingMode == 1);
  }

  public void setOnOffFlag(boolean privacyShown) {
    privacyRow.setVisibility(privacyShown ? View.VISIBLE : View.GONE);
  }

  @NonNull
  public static MyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_profile_new, parent, false);
    // A null parent skips attaching, even when attachToParent is true.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileBinding bind(@NonNull View rootView) {
    return new MyProfileBinding(rootView);
  }
}
