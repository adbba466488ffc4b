/*
 * Holds typed references to the two buttons of the fragment_fill_profile_after_reg_promo layout
 * and to its ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks
 * up each required child by ID and returns a filled binding, or throws with the name of the first
 * ID it could not find. Callers then use the public final fields, and getRoot for the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;

/**
 * Промо-заполнение профиля после регистрации
 */
public final class FillProfilePromoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButton fillProfilePromoBtn;

  @NonNull
  public final BaseButton fillProfilePromoSkipBtn;

  private FillProfilePromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButton fillProfilePromoBtn, @NonNull BaseButton fillProfilePromoSkipBtn) {
    this.rootView = rootView;
    this.fillProfilePromoBtn = fillProfilePromoBtn;
    this.fillProfilePromoSkipBtn = fillProfilePromoSkipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillProfilePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // parameters. The view is then added by hand, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fill_profile_after_reg_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillProfilePromoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break out of this labeled block it still
    // holds the ID that failed. The label and the later local String share a name, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.fill_profile_promo_btn;
      BaseButton fillProfilePromoBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillProfilePromoBtn == null) {
        break missingId;
      }

      id = R.id.fill_profile_promo_skip_btn;
      BaseButton fillProfilePromoSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillProfilePromoSkipBtn == null) {
        break missingId;
      }

      return new FillProfilePromoBinding((ConstraintLayout) rootView, fillProfilePromoBtn,
          fillProfilePromoSkipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
