/*
 * Abstract data binding base for a profile layout. A subclass passes the views it found into the
 * constructor, which stores them in public final fields. The subclass also implements setState to
 * take the bound LiveData, and the @Bindable fields mState and mStateValue hold the values it
 * binds.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.skydoves.powerspinner.PowerSpinnerView;

import ru.zendavex.view.BaseTextView;

public abstract class ProfileBinding extends ViewDataBinding {
  @Bindable
  protected MutableLiveData mState;

  @Bindable
  protected Integer mStateValue;

  public final ScrollView scrollView;

  @NonNull
  public final CheckBox checkBoxFirst;

  @NonNull
  public final CheckBox checkBoxSecond;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PowerSpinnerView spinner;

  /**
   * The view parameters come in a different order from the field declarations, so callers must
   * follow this parameter list. The first three arguments go to ViewDataBinding unchanged.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BaseTextView title, @NonNull RelativeLayout container, @NonNull PowerSpinnerView spinner,
      @NonNull ScrollView scrollView, @NonNull CheckBox checkBoxFirst,
      @NonNull CheckBox checkBoxSecond, @NonNull LinearLayout buttonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.spinner = spinner;
    this.scrollView = scrollView;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.buttonsLayout = buttonsLayout;
  }

  public abstract void setState(@Nullable MutableLiveData state);
}
