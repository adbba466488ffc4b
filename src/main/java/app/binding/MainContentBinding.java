/*
 * Declares the data-binding class for a content layout. It holds final references to thirteen
 * child views plus two bindable variables, selectedId and liveData, whose setters are left
 * abstract. bind returns a MainContentBindingImpl built over the given view with a null binding
 * component.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;

import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

public abstract class MainContentBinding extends ViewDataBinding {
  @NonNull
  public final BaseButton backButton;

  @NonNull
  public final BaseButton cancelButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final BaseTextView descriptionText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final BaseButton nextButton;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final BaseButton saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final BaseTextView titleText;

  /**
   * A boxed Integer, so null is a valid value, and setSelectedId accepts null.
   */
  @Bindable
  protected Integer selectedId;

  /**
   * Declared with a raw MutableLiveData, so values stored in it get no element type check at
   * compile time.
   */
  @Bindable
  protected MutableLiveData liveData;

  /**
   * View arguments come in a different order from the field declarations. A subclass must pass
   * them in this parameter order, because several share a type and a swapped pair would still
   * compile.
   */
  protected MainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseButton backButton, BaseButton nextButton, FrameLayout containerLayout,
      BaseButton saveButton, BaseButton cancelButton, LinearLayoutCompat optionsLayout,
      AppCompatImageView iconImage, AppCompatImageView closeImage, BaseTextView titleText,
      FlowLayout tagLayout, RecyclerView itemList, ScrollView scrollView,
      BaseTextView descriptionText) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable local
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.containerLayout = containerLayout;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.optionsLayout = optionsLayout;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.itemList = itemList;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
  }

  public abstract void setSelectedId(@Nullable Integer selectedId);

  public abstract void setLiveData(@Nullable MutableLiveData liveData);

  @NonNull
  public static MainContentBinding bind(@NonNull View view) {
    return new MainContentBindingImpl(null, view);
  }
}
