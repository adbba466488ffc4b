/*
 * Gives typed access to the views of the activity_login layout. inflate parses the layout and
 * passes the new root to bind, while bind alone accepts a hierarchy that already exists. bind
 * looks up each required child by id in a fixed order, and only when every lookup succeeds does it
 * pass them all to the private constructor, so no field of a built instance is null. The first id
 * that cannot be found stops the lookups and is reported by its resource name in a
 * NullPointerException. The root itself is cast to CoordinatorLayout, so a layout with another
 * root type cannot be bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.zendavex.app.R;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

/**
 * Every field is final and set once in the constructor, and nothing reassigns it. Adding or
 * removing a view therefore means changing the field list, the constructor parameters, the
 * constructor body, the lookup in bind and the final constructor call together.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind passes the same object here and to
   * rootCoordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BaseTextView adviseTechTvSocialMain;

  @NonNull
  public final BaseButton googleAccountRestoreAuthGoogle;

  @NonNull
  public final FrameLayout googleAccountRestoreBtnContainer;

  @NonNull
  public final AppCompatImageView googleAccountRestoreCloseBtn;

  @NonNull
  public final ConstraintLayout googleAccountRestoreContainer;

  @NonNull
  public final BaseTextView googleAccountRestoreDesc;

  @NonNull
  public final BaseTextView googleAccountRestoreDesc2;

  @NonNull
  public final BaseTextView googleAccountRestoreTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BaseButton howToSignInGoogle;

  @NonNull
  public final BaseButton loginBtnAuth;

  @NonNull
  public final BaseButton loginBtnAuthGoogle;

  @NonNull
  public final BaseButton loginBtnAuthMr;

  @NonNull
  public final FrameLayout loginBtnAuthMrContainer;

  @NonNull
  public final BaseButton loginBtnAuthOk;

  @NonNull
  public final FrameLayout loginBtnAuthOkContainer;

  @NonNull
  public final BaseButton loginBtnAuthVk;

  @NonNull
  public final BaseButton loginBtnAuthYa;

  @NonNull
  public final FrameLayout loginBtnAuthYaContainer;

  @NonNull
  public final FrameLayout loginButtonWrapper;

  @NonNull
  public final FrameLayout loginGoogleBtnContainer;

  @NonNull
  public final FrameLayout loginVkBtnContainer;

  @NonNull
  public final AppCompatImageView lpTextLogo;

  @NonNull
  public final RelativeLayout mainLoginRoot;

  /**
   * Not looked up by id. bind fills it with the cast root, so it is the very object held in
   * rootView and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final BaseTextView policyTvSocialMain;

  @NonNull
  public final BaseButton showMoreSocialBtn;

  @NonNull
  public final BaseTextView signInGoogleBtnTitle;

  @NonNull
  public final AppCompatImageView signInGoogleIcon;

  @NonNull
  public final LinearLayout socialRegBottomPopupContainer;

  @NonNull
  public final BaseTextView socialRegBottomPopupTitle;

  @NonNull
  public final BaseButton startRegBtn;

  /**
   * Holds the ViewStub itself. Once the stub is inflated or made visible, the platform replaces it
   * in the hierarchy with the inflated views, and this field keeps pointing at the detached stub
   * rather than at what replaced it.
   */
  @NonNull
  public final ViewStub stubBehaviorRules;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind exactly. Many neighbouring parameters share a type, such as the several
   * FrameLayout and BaseButton ones, so a swap would still compile and silently bind the wrong
   * view.
   */
  private LoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BaseTextView adviseTechTvSocialMain,
      @NonNull BaseButton googleAccountRestoreAuthGoogle,
      @NonNull FrameLayout googleAccountRestoreBtnContainer,
      @NonNull AppCompatImageView googleAccountRestoreCloseBtn,
      @NonNull ConstraintLayout googleAccountRestoreContainer,
      @NonNull BaseTextView googleAccountRestoreDesc,
      @NonNull BaseTextView googleAccountRestoreDesc2,
      @NonNull BaseTextView googleAccountRestoreTitle, @NonNull Guideline guideline,
      @NonNull BaseButton howToSignInGoogle, @NonNull BaseButton loginBtnAuth,
      @NonNull BaseButton loginBtnAuthGoogle, @NonNull BaseButton loginBtnAuthMr,
      @NonNull FrameLayout loginBtnAuthMrContainer, @NonNull BaseButton loginBtnAuthOk,
      @NonNull FrameLayout loginBtnAuthOkContainer, @NonNull BaseButton loginBtnAuthVk,
      @NonNull BaseButton loginBtnAuthYa, @NonNull FrameLayout loginBtnAuthYaContainer,
      @NonNull FrameLayout loginButtonWrapper, @NonNull FrameLayout loginGoogleBtnContainer,
      @NonNull FrameLayout loginVkBtnContainer, @NonNull AppCompatImageView lpTextLogo,
      @NonNull RelativeLayout mainLoginRoot, @NonNull CoordinatorLayout rootCoordinator,
      @NonNull BaseTextView policyTvSocialMain, @NonNull BaseButton showMoreSocialBtn,
      @NonNull BaseTextView signInGoogleBtnTitle, @NonNull AppCompatImageView signInGoogleIcon,
      @NonNull LinearLayout socialRegBottomPopupContainer,
      @NonNull BaseTextView socialRegBottomPopupTitle, @NonNull BaseButton startRegBtn,
      @NonNull ViewStub stubBehaviorRules) {
    this.rootView = rootView;
    this.adviseTechTvSocialMain = adviseTechTvSocialMain;
    this.googleAccountRestoreAuthGoogle = googleAccountRestoreAuthGoogle;
    this.googleAccountRestoreBtnContainer = googleAccountRestoreBtnContainer;
    this.googleAccountRestoreCloseBtn = googleAccountRestoreCloseBtn;
    this.googleAccountRestoreContainer = googleAccountRestoreContainer;
    this.googleAccountRestoreDesc = googleAccountRestoreDesc;
    this.googleAccountRestoreDesc2 = googleAccountRestoreDesc2;
    this.googleAccountRestoreTitle = googleAccountRestoreTitle;
    this.guideline = guideline;
    this.howToSignInGoogle = howToSignInGoogle;
    this.loginBtnAuth = loginBtnAuth;
    this.loginBtnAuthGoogle = loginBtnAuthGoogle;
    this.loginBtnAuthMr = loginBtnAuthMr;
    this.loginBtnAuthMrContainer = loginBtnAuthMrContainer;
    this.loginBtnAuthOk = loginBtnAuthOk;
    this.loginBtnAuthOkContainer = loginBtnAuthOkContainer;
    this.loginBtnAuthVk = loginBtnAuthVk;
    this.loginBtnAuthYa = loginBtnAuthYa;
    this.loginBtnAuthYaContainer = loginBtnAuthYaContainer;
    this.loginButtonWrapper = loginButtonWrapper;
    this.loginGoogleBtnContainer = loginGoogleBtnContainer;
    this.loginVkBtnContainer = loginVkBtnContainer;
    this.lpTextLogo = lpTextLogo;
    this.mainLoginRoot = mainLoginRoot;
    this.rootCoordinator = rootCoordinator;
    this.policyTvSocialMain = policyTvSocialMain;
    this.showMoreSocialBtn = showMoreSocialBtn;
    this.signInGoogleBtnTitle = signInGoogleBtnTitle;
    this.signInGoogleIcon = signInGoogleIcon;
    this.socialRegBottomPopupContainer = socialRegBottomPopupContainer;
    this.socialRegBottomPopupTitle = socialRegBottomPopupTitle;
    this.startRegBtn = startRegBtn;
    this.stubBehaviorRules = stubBehaviorRules;
  }

  /**
   * Returns the root that bind received, cast to CoordinatorLayout. It is the same object as
   * rootCoordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root's layout attributes from the XML are then not turned into
   * LayoutParams until the root is added to some parent.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root's layout attributes are resolved into
   * LayoutParams of that parent's type, and attaches it by hand only when asked. attachToParent
   * set to true needs a non-null parent, otherwise the addView call throws NullPointerException.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attachment. If bind throws here, root stays attached to parent
    // even though no binding is returned.
    return bind(root);
  }

  /**
   * Resolves every view before building anything, so a caller either gets a fully populated
   * binding or an exception and never a partial one.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // just failed. The code after the block reads it for the message.
    int id;
    // Each failed lookup leaves this block through break. Only a pass in which every lookup
    // succeeds reaches the return at its end. For example, if both lp_text_logo and start_reg_btn
    // are absent, only lp_text_logo is reported, because the lookups stop at the first failure.
    missingId: {
      id = R.id.advise_tech_tv_social_main;
      // findChildViewById searches below rootView. The assignment to the declared type is checked
      // at run time, so a view with this id but another class fails with ClassCastException rather
      // than with the missing-view message.
      BaseTextView adviseTechTvSocialMain = ViewBindings.findChildViewById(rootView, id);
      if (adviseTechTvSocialMain == null) {
        break missingId;
      }

      id = R.id.google_account_restore_auth_google;
      BaseButton googleAccountRestoreAuthGoogle = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountRestoreAuthGoogle == null) {
        break missingId;
      }

      id = R.id.google_account_restore_btn_container;
      FrameLayout googleAccountRestoreBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountRestoreBtnContainer == null) {
        break missingId;
      }

      id = R.id.google_account_restore_close_btn;
      AppCompatImageView googleAccountRestoreCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountRestoreCloseBtn == null) {
        break missingId;
      }

      id = R.id.google_account_restore_container;
      ConstraintLayout googleAccountRestoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountRestoreContainer == null) {
        break missingId;
      }

      id = R.id.google_account_restore_desc;
      BaseTextView googleAccountRestoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountRestoreDesc == null) {
        break missingId;
      }

      id = R.id.google_account_restore_desc_2;
      BaseTextView googleAccountRestoreDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountRestoreDesc2 == null) {
        break missingId;
      }

      id = R.id.google_account_restore_title;
      BaseTextView googleAccountRestoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountRestoreTitle == null) {
        break missingId;
      }

      // The Guideline is required like any other view, so removing it from the layout makes bind
      // throw even though no code here reads it.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.how_to_sign_in_google;
      BaseButton howToSignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (howToSignInGoogle == null) {
        break missingId;
      }

      id = R.id.login_btn_auth;
      BaseButton loginBtnAuth = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuth == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_google;
      BaseButton loginBtnAuthGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthGoogle == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_mr;
      BaseButton loginBtnAuthMr = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthMr == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_mr_container;
      FrameLayout loginBtnAuthMrContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthMrContainer == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_ok;
      BaseButton loginBtnAuthOk = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthOk == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_ok_container;
      FrameLayout loginBtnAuthOkContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthOkContainer == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_vk;
      BaseButton loginBtnAuthVk = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthVk == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_ya;
      BaseButton loginBtnAuthYa = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthYa == null) {
        break missingId;
      }

      id = R.id.login_btn_auth_ya_container;
      FrameLayout loginBtnAuthYaContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnAuthYaContainer == null) {
        break missingId;
      }

      id = R.id.login_button_wrapper;
      FrameLayout loginButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonWrapper == null) {
        break missingId;
      }

      id = R.id.login_google_btn_container;
      FrameLayout loginGoogleBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleBtnContainer == null) {
        break missingId;
      }

      id = R.id.login_vk_btn_container;
      FrameLayout loginVkBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginVkBtnContainer == null) {
        break missingId;
      }

      id = R.id.lp_text_logo;
      AppCompatImageView lpTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (lpTextLogo == null) {
        break missingId;
      }

      id = R.id.main_login_root;
      RelativeLayout mainLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainLoginRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. If the root is of another type, this throws
      // ClassCastException after all earlier lookups have already succeeded.
      CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

      id = R.id.policy_tv_social_main;
      BaseTextView policyTvSocialMain = ViewBindings.findChildViewById(rootView, id);
      if (policyTvSocialMain == null) {
        break missingId;
      }

      id = R.id.show_more_social_btn;
      BaseButton showMoreSocialBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreSocialBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_google_btn_title;
      BaseTextView signInGoogleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInGoogleBtnTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_google_icon;
      AppCompatImageView signInGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInGoogleIcon == null) {
        break missingId;
      }

      id = R.id.social_reg_bottom_popup_container;
      LinearLayout socialRegBottomPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (socialRegBottomPopupContainer == null) {
        break missingId;
      }

      id = R.id.social_reg_bottom_popup_title;
      BaseTextView socialRegBottomPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialRegBottomPopupTitle == null) {
        break missingId;
      }

      id = R.id.start_reg_btn;
      BaseButton startRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (startRegBtn == null) {
        break missingId;
      }

      // The stub can only be found while it is still in place. bind therefore expects a hierarchy
      // whose stub has not yet been inflated.
      id = R.id.stub_behavior_rules;
      ViewStub stubBehaviorRules = ViewBindings.findChildViewById(rootView, id);
      if (stubBehaviorRules == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. rootView is cast again for the
      // first argument and is also passed as rootCoordinator, so both fields hold one object.
      return new LoginBinding((CoordinatorLayout) rootView, adviseTechTvSocialMain,
          googleAccountRestoreAuthGoogle, googleAccountRestoreBtnContainer,
          googleAccountRestoreCloseBtn, googleAccountRestoreContainer, googleAccountRestoreDesc,
          googleAccountRestoreDesc2, googleAccountRestoreTitle, guideline, howToSignInGoogle,
          loginBtnAuth, loginBtnAuthGoogle, loginBtnAuthMr, loginBtnAuthMrContainer, loginBtnAuthOk,
          loginBtnAuthOkContainer, loginBtnAuthVk, loginBtnAuthYa, loginBtnAuthYaContainer,
          loginButtonWrapper, loginGoogleBtnContainer, loginVkBtnContainer, lpTextLogo,
          mainLoginRoot, rootCoordinator, policyTvSocialMain, showMoreSocialBtn,
          signInGoogleBtnTitle, signInGoogleIcon, socialRegBottomPopupContainer,
          socialRegBottomPopupTitle, startRegBtn, stubBehaviorRules);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, for example one ending in id/login_btn_auth when that button is absent.
    // getResourceName itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException whose message names the first absent view. Views
    // after it in the order were never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
