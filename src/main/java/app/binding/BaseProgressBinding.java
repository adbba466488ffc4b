/*
 * Abstract data binding base for a step screen with top and bottom progress bars and back, next
 * and close buttons in a button row. A subclass finds these views and passes them in, and they are
 * stored as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progressBottom;

  @NonNull
  public final ProgressBar progressTop;

  @NonNull
  public final ImageButton nextButton;

  /**
   * Parameters run progress bars, then back, next and close, then the layout, unlike the field
   * order. Callers must follow this list.
   */
  protected BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ProgressBar progressTop, @NonNull ProgressBar progressBottom,
      @NonNull ImageButton backButton, @NonNull ImageButton nextButton,
      @NonNull ImageButton closeButton, @NonNull LinearLayout buttonsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressTop = progressTop;
    this.progressBottom = progressBottom;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.buttonsLayout = buttonsLayout;
  }
}
