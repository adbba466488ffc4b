/*
 * Holds the five views of the one-field editor as final fields, set once in the constructor, plus
 * the bindable values that the implementing subclass turns into view updates. Callers get an
 * instance through inflate or bind, and both build an EditFieldBindingImpl.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseEditText;

/**
 * Data-binding base for fragment_edit_text_item, the one-field text editor; EditFieldBindingImpl
 * supplies the setters.
 */
public abstract class BaseEditFieldBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final BaseButton saveButton;

  @NonNull
  public final ConstraintLayout editFieldContainer;

  @NonNull
  public final BaseEditText editText;

  @Bindable
  protected MutableLiveData<String> mLiveData;

  @Bindable
  protected String mInputText;

  @Bindable
  protected String mHint;

  @Bindable
  protected String mCaption;

  @Bindable
  protected String mSubtitle;

  /**
   * _localFieldCount is the number of observable slots the subclass watches and is passed on to
   * ViewDataBinding; the view arguments must arrive in this order.
   */
  protected BaseEditFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, AppCompatImageView backButton, BaseButton saveButton,
      ConstraintLayout editFieldContainer, BaseEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.editFieldContainer = editFieldContainer;
    this.editText = editText;
  }

  public abstract void setInputText(@Nullable String inputText);

  public abstract void setHint(@Nullable String hint);

  public abstract void setCaption(@Nullable String caption);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static BaseEditFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching so the binding is built on the bare view. Attaching happens just
    // below, only when asked and when a root exists; a null root with attachToRoot true simply
    // skips it.
    View view = inflater.inflate(R.layout.fragment_edit_text_item, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BaseEditFieldBinding bind(@NonNull View view) {
    return new EditFieldBindingImpl(null, view);
  }
}
