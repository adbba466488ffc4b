/*
 * Binds the fragment_free_chats_over_short layout, rooted in a FrameLayout, to five typed child
 * views: two buttons, two image views and a title text view. inflate creates the tree and passes
 * it to bind. bind checks the five IDs in a fixed order and builds the binding only once all are
 * found; otherwise it throws with the resource name of the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

/**
 * Бесплатные чаты закончились
 */
public final class FreeChatsOverShortBinding implements ViewBinding {
  /**
   * The same object bind receives, cast to FrameLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseButton freeChatsOverBuyPremiumBtn;

  @NonNull
  public final BaseButton freeChatsOverBuyVipChatBtn;

  @NonNull
  public final AppCompatImageView freeChatsOverCloseBtn;

  @NonNull
  public final AppCompatImageView freeChatsOverIcon;

  @NonNull
  public final BaseTextView freeChatsOverTitle;

  private FreeChatsOverShortBinding(@NonNull FrameLayout rootView,
      @NonNull BaseButton freeChatsOverBuyPremiumBtn,
      @NonNull BaseButton freeChatsOverBuyVipChatBtn,
      @NonNull AppCompatImageView freeChatsOverCloseBtn,
      @NonNull AppCompatImageView freeChatsOverIcon,
      @NonNull BaseTextView freeChatsOverTitle) {
    this.rootView = rootView;
    this.freeChatsOverBuyPremiumBtn = freeChatsOverBuyPremiumBtn;
    this.freeChatsOverBuyVipChatBtn = freeChatsOverBuyVipChatBtn;
    this.freeChatsOverCloseBtn = freeChatsOverCloseBtn;
    this.freeChatsOverIcon = freeChatsOverIcon;
    this.freeChatsOverTitle = freeChatsOverTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeChatsOverShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout parameters, and the addView below does the attaching. A
    // null parent with attachToParent true therefore fails at that call.
    View root = inflater.inflate(R.layout.fragment_free_chats_over_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeChatsOverShortBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if
    // free_chats_over_close_btn is absent, id holds that value at the break, and
    // free_chats_over_icon and free_chats_over_title are never searched.
    missingId: {
      id = R.id.free_chats_over_buy_premium_btn;
      BaseButton freeChatsOverBuyPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeChatsOverBuyPremiumBtn == null) {
        break missingId;
      }

      id = R.id.free_chats_over_buy_vip_chat_btn;
      BaseButton freeChatsOverBuyVipChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeChatsOverBuyVipChatBtn == null) {
        break missingId;
      }

      id = R.id.free_chats_over_close_btn;
      AppCompatImageView freeChatsOverCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeChatsOverCloseBtn == null) {
        break missingId;
      }

      id = R.id.free_chats_over_icon;
      AppCompatImageView freeChatsOverIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeChatsOverIcon == null) {
        break missingId;
      }

      id = R.id.free_chats_over_title;
      BaseTextView freeChatsOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (freeChatsOverTitle == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here instead of reaching the missing-ID message.
      return new FreeChatsOverShortBinding((FrameLayout) rootView, freeChatsOverBuyPremiumBtn,
          freeChatsOverBuyVipChatBtn, freeChatsOverCloseBtn, freeChatsOverIcon, freeChatsOverTitle);
    }
    // Reached only after a break, because the success path returns from inside the block. The
    // numeric id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
