/*
 * Shows a user profile taken from BlockViewModel's user LiveData and routes its taps to editing,
 * settings, verification, premium, VIP, wallet, privacy, popularity, support and feedback screens.
 * onViewCreated gets the activity-scoped view model, observes the user with bindUser and
 * bindVerifyBanner, and asks profileManager to refresh; each emission rebinds the views from that
 * user. Most tap handlers run only when canHandleClick() allows, log an analytics event, navigate
 * or start a payment flow, then call setClickEnabled(false). The public dependencies are set
 * during attach, while profileViewModel stays null until onViewCreated.
 */
package app.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.PaySource;
import app.binding.ProfileBinding2;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.editprofile.EditMyProfileFragment;
import garnovik.GarnoVikFragment;
import app.injection.ComplainCallbacks;
import app.navigation.Analytics;
import app.navigation.FragmentTag;
import app.notify.DimensionUtils;
import app.resetpassword.SettingsFragment;
import app.textwatch.StringUtils;
import app.viewmodels.blocks.BlockViewModel;
import app.vipstatus.BuyVipStatusCloudFragment;
import app.vipstatus.VipPaywallFragment;
import app.vipstatus.VipStatusFragment;

import dagger.hilt.android.AndroidEntryPoint;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.createmaster.VerifyPhotoActivity;

@AndroidEntryPoint
public class MyProfileFragment extends HiltProfileBaseFragment implements ProfileActions {

    /**
     * MyProfileMembersInjector has one static setter for each of these five fields; each field is
     * null until its setter runs.
     */
    public StringUtils supportMailer;
    public BillingHelper paymentConfig;
    public Analytics profileManager;
    public PaymentController vipNavigator;
    public ComplainCallbacks feedbackSender;
    /**
     * Activity-scoped and assigned in onViewCreated; the handlers and bindClickListeners
     * dereference it, so they need the view to have been created.
     */
    private BlockViewModel profileViewModel;


    /**
     * Sets flags inherited from BaseFragment before any lifecycle callback runs; onCreateView may
     * clear hasToolbar again.
     */
    public MyProfileFragment() {
        wantsWindowInsets = true;
        trackVisibility = true;
        hasOptionsMenu = true;
        hasToolbar = true;
        menuResId = 0;
    }

    /**
     * Does the same as onEditProfileClick; bindClickListeners puts it on s, and each user emission
     * then makes bindVerifyBanner replace or clear that listener.
     */
    private void onFillProfileClick(View view) {
        if (canHandleClick()) {
            Analytics2.logEvent("fill_out_profile");
            EditMyProfileFragment editProfileFragment;
            editProfileFragment = new EditMyProfileFragment();
            FragmentNavigator.navigateTo(editProfileFragment, FragmentTag.EDIT_MY_PROFILE);
            setClickEnabled(false);
        }
    }

    private void onVerifyClick(View view) {
        startVerification();
    }

    /**
     * A null user leaves the view visible with no listener; an unverified user gets it visible and
     * wired to verification; a verified user gets it INVISIBLE, which keeps its layout space, with
     * the listener cleared.
     */
    private void bindVerifyBanner(User user) {
        ((ProfileBinding2) binding).s.setVisibility(user != null && user.proofPassed ? View.INVISIBLE : View.VISIBLE);
        ((ProfileBinding2) binding).s.setOnClickListener(user != null && !user.proofPassed ? this::onVerifyClick : null);
    }

    private void onProfileSettingsClick(View view) {
        if (canHandleClick()) {
            Analytics2.logEvent("open_profile_settings");
            SettingsFragment settingsFragment = new SettingsFragment();
            FragmentNavigator.navigateTo(settingsFragment, FragmentTag.PROFILE_SETTINGS_TAG);
            setClickEnabled(false);
        }
    }

    private void onEditProfileClick(View view) {
        if (canHandleClick()) {
            Analytics2.logEvent("fill_out_profile");
            EditMyProfileFragment editProfileFragment;
            editProfileFragment = new EditMyProfileFragment();
            FragmentNavigator.navigateTo(editProfileFragment, FragmentTag.EDIT_MY_PROFILE);
            setClickEnabled(false);
        }
    }


    /**
     * These wrappers adapt View.OnClickListener to the ProfileActions methods, which do their own
     * canHandleClick check.
     */
    private void onPopularityClick(View view) {
        openPopularity();
    }

    private void onPremiumClick(View view) {
        openPremium();
    }

    private void onWalletClick(View view) {
        openWallet();
    }

    private void onPrivacyClick(View view) {
        openPrivacySettings();
    }

    /**
     * user is the instance captured when bindUser set this listener, and a later emission replaces
     * it. VIP users get no action; the others go to BuyVipStatusCloudFragment when billing is
     * enabled for paymentConfig, and to VipStatusFragment otherwise.
     */
    private void onVipStatusClick(User user, View view) {
        if (!user.isVip && canHandleClick()) {
            SubscriptionService.trackPremiumFeature(PaySource.BUY_VIP_STATUS);
            Analytics2.logEvent("vip_status_tap");

            FragmentNavigator.navigateTo(
                    FeatureFlags.isBillingEnabled(paymentConfig) ? new BuyVipStatusCloudFragment() : new VipStatusFragment(),
                    FragmentTag.BUY_VIP_STATUS_TAG);

            setClickEnabled(false);
        }
    }

    /**
     * Past the PaySource tracking, the whole flow is left to vipNavigator, called with
     * paymentConfig, this fragment and a null third argument.
     */
    private void onVipChatClick(View view) {
        if (canHandleClick()) {
            SubscriptionService.trackPremiumFeature(PaySource.BUY_VIP_CHAT_FROM_MY_PROFILE);
            vipNavigator.showLoginOrWallet(paymentConfig, this, null);
            setClickEnabled(false);
        }
    }

    private void onPremiumInfoClick(View view) {
        if (canHandleClick()) {
            feedbackSender.showPremiumInfo(this);
            setClickEnabled(false);
        }
    }

    /**
     * The event is logged for both kinds of user. Non-VIP users go to the paywall and clicks are
     * disabled; VIP users see details through feedbackSender and clicks stay enabled, so the
     * button can be tapped again.
     */
    private void onVipPromoClick(User user, View view) {
        if (!canHandleClick()) {
            return;
        }

        Analytics2.logEvent("vip_status_click");
        if (!user.isVip) {
            SubscriptionService.trackPremiumFeature(PaySource.BUY_VIP_STATUS_FROM_MY_PROFILE_PROMO);
            FragmentNavigator.navigateTo(new VipPaywallFragment(), FragmentTag.BUY_VIP_STATUS_TAG);
            setClickEnabled(false);
        } else {
            feedbackSender.showVipDetails(this);
        }
    }


    /**
     * Rebinds the views from one user emission; a null user leaves every view as it was. Only the
     * rank icon part sits inside try, and its failures go to Crashlytics so the rest still binds.
     */
    private void bindUser(User user) {
        if (user != null) {
            try {
                long rank = user.rank;
                int drawableId = ru.zendavex.app.R.drawable.ic_popularity_1;
                // Ranks 0–33, 34–66 and 67–100 map to icons 1, 2 and 3. For example 50 gives
                // ic_popularity_2, while a value outside 0–100, such as -1 or 150, keeps the
                // default ic_popularity_1.
                if (rank >= 0 && rank <= 33) {
                    drawableId = ru.zendavex.app.R.drawable.ic_popularity_1;
                } else if (rank >= 34 && rank <= 66) {
                    drawableId = ru.zendavex.app.R.drawable.ic_popularity_2;
                } else if (rank >= 67 && rank <= 100) {
                    drawableId = ru.zendavex.app.R.drawable.ic_popularity_3;
                }
                ((ProfileBinding2) binding).O.setImageResource(drawableId);
                ((ProfileBinding2) binding).N.setOnClickListener(this::onPopularityClick);
            } catch (Exception exc) {
                FirebaseCrashlytics.getInstance().recordException(exc);
            }

            // sexId 1 selects the male stub as placeholder and every other value, 0 included, the
            // female one; the loaded avatar is cropped to a circle.
            Glide.with(this)
                    .load(user.getBigAvatar())
                    .placeholder(user.sexId == 1 ? ru.zendavex.app.R.drawable.stub_circle_default_user_male : ru.zendavex.app.R.drawable.stub_circle_default_user_female)
                    .transform(new CropCircleTransformation()).into(((ProfileBinding2) binding).E);

            ((ProfileBinding2) binding).G.setText(user.name + ", " + user.getAgeAsString());
            // The mark reflects proofPassed. setCompoundDrawables uses the drawable's current
            // bounds, so setBounds must come first: a box 20 units wide, spanning 0.5 to 20.5
            // vertically, which sits the icon half a unit lower.
            Drawable drawableRight = ResourcesCompat.getDrawable(getResources(), user.proofPassed ? ru.zendavex.app.R.drawable.ic_verify_mark_passed : ru.zendavex.app.R.drawable.ic_verify_mark, null);

            drawableRight.setBounds(0, DimensionUtils.dpF(0.5F), DimensionUtils.dp(20), DimensionUtils.dpF(20.5F));
            ((ProfileBinding2) binding).G.setCompoundDrawables(null, null, drawableRight, null);
            ((ProfileBinding2) binding).G.setCompoundDrawablePadding(DimensionUtils.dp(6));
            ((ProfileBinding2) binding).y.setProgress(profileViewModel.getUserLiveData().getValue().fulness);
            ((ProfileBinding2) binding).z.setText(user.fulness + "%");


            // isStar users get the expiry line, and o and K are anchored to premium_active_till.
            // Otherwise o's bottomToTop is cleared with -1, ConstraintLayout's UNSET, and K hangs
            // from advantages_dash_4.
            if (user.isStar) {
                ((ProfileBinding2) binding).J.setText(getString(ru.zendavex.app.R.string.str_my_profile_premium_active_till, user.getPremiumExpireDate(this.dateFormatter, false)));
                ((ConstraintLayout.LayoutParams) ((ProfileBinding2) binding).o.getLayoutParams()).bottomToTop = ru.zendavex.app.R.id.premium_active_till;
                ((ConstraintLayout.LayoutParams) ((ProfileBinding2) binding).K.getLayoutParams()).topToBottom = ru.zendavex.app.R.id.premium_active_till;
            } else {
                ((ConstraintLayout.LayoutParams) ((ProfileBinding2) binding).o.getLayoutParams()).bottomToTop = -1;
                ((ConstraintLayout.LayoutParams) ((ProfileBinding2) binding).K.getLayoutParams()).topToBottom = ru.zendavex.app.R.id.advantages_dash_4;
            }

            ((ProfileBinding2) binding).J.setVisibility(user.isStar ? View.VISIBLE : View.GONE);
            ((ProfileBinding2) binding).t.setOnClickListener(this::onPremiumClick);

            ((ProfileBinding2) binding).h0.setText(getString(ru.zendavex.app.R.string.str_my_profile_wallet_title, String.valueOf(user.balance)));
            ((ProfileBinding2) binding).i0.setOnClickListener(this::onWalletClick);

            ((ProfileBinding2) binding).P.setVisibility(FeatureFlags.isWalletEnabled() ? View.VISIBLE : View.GONE);
            ((ProfileBinding2) binding).P.setOnClickListener(this::onPrivacyClick);

            // Only one branch runs, and the VIP status flag wins over VIP chat. The last branch
            // hides W, Z, Y, u and X, moves both guidelines, and centres wallet_btn and rank_btn
            // with a horizontal bias of 0.5.
            if (FeatureFlags.isVipStatusEnabled()) {
                ((ProfileBinding2) binding).W.setVisibility(View.GONE);
                ((ProfileBinding2) binding).Z.setText(ru.zendavex.app.R.string.str_vip_status_title);
                ((ProfileBinding2) binding).u.setText(user.isVip ? ru.zendavex.app.R.string.str_vip_status_active : ru.zendavex.app.R.string.str_vip_status_buy_btn);
                ((ProfileBinding2) binding).X.setOnClickListener(view -> onVipStatusClick(user, view));

            } else if (FeatureFlags.isVipChatEnabled()) {
                ((ProfileBinding2) binding).W.setText(String.valueOf(user.vipchatleft));
                ((ProfileBinding2) binding).X.setOnClickListener(this::onVipChatClick);
            } else {
                ((ProfileBinding2) binding).W.setVisibility(View.GONE);
                ((ProfileBinding2) binding).Z.setVisibility(View.GONE);
                ((ProfileBinding2) binding).Y.setVisibility(View.GONE);
                ((ProfileBinding2) binding).u.setVisibility(View.GONE);
                ((ProfileBinding2) binding).X.setVisibility(View.GONE);

                ((ProfileBinding2) binding).Q.setGuidelinePercent(0.5f);
                ((ProfileBinding2) binding).R.setGuidelinePercent(1.0f);

                // The guideline percents are set before clone, which copies each child's current
                // layout params; cloning first would let applyTo restore the old guide positions.
                ConstraintLayout parent = (ConstraintLayout) ((ProfileBinding2)binding).Q.getParent();
                ConstraintSet set = new ConstraintSet();
                set.clone(parent);

                set.setHorizontalBias(ru.zendavex.app.R.id.wallet_btn, 0.5f);
                set.setHorizontalBias(ru.zendavex.app.R.id.rank_btn, 0.5f);

                set.applyTo(parent);
            }

            ((ProfileBinding2) binding).K.setText(ru.zendavex.app.R.string.str_my_profile_premium_what_else_premium);
            ((ProfileBinding2) binding).K.setOnClickListener(this::onPremiumInfoClick);

            // VIP-статус
            ((ProfileBinding2) binding).n.setVisibility(user.isStar ? View.GONE : View.VISIBLE);
            // This holds when isVip is true, or when isStar is true with a non-empty cardMasked
            // and both the billing and card flags on. A star user with an empty cardMasked skips
            // the block, so g0 and v keep their previous state.
            if ((user.isVip || user.isStar) && (user.isVip || (!TextUtils.isEmpty(user.cardMasked) && FeatureFlags.isBillingEnabled(paymentConfig) && FeatureFlags.isCardEnabled()))) {
                ((ProfileBinding2) binding).g0.setVisibility(View.VISIBLE);
                ((ProfileBinding2) binding).v.setOnClickListener(view -> onVipPromoClick(user, view));
                ((ProfileBinding2) binding).d0.setVisibility(user.isVip ? View.VISIBLE : View.GONE);
                ((ProfileBinding2) binding).e0.setVisibility(!user.isVip ? View.VISIBLE : View.GONE);

                // Only VIP users get expiry text here; for anyone else d0 is already GONE.
                if (user.isVip) {
                    ((ProfileBinding2) binding).d0.setText(getString(ru.zendavex.app.R.string.str_buy_vip_status_promo_active_till, user.getVipExpireDate(this.dateFormatter, false)));
                }

                ((ProfileBinding2) binding).v.setText(user.isVip ? ru.zendavex.app.R.string.str_buy_vip_status_promo_show_more_2_btn : ru.zendavex.app.R.string.str_buy_vip_status_promo_show_more_1_btn);
                ((ProfileBinding2) binding).v.setBackgroundResource(user.isVip ? 0 : ru.zendavex.app.R.drawable.rounded_blue_gradient_button);
                ((ProfileBinding2) binding).v.setTextColor(getResources().getColor(user.isVip ? ru.zendavex.app.R.color.black : ru.zendavex.app.R.color.white, null));
                ((ProfileBinding2) binding).v.setTextSize(TypedValue.COMPLEX_UNIT_SP, user.isVip ? 14.0f : 16.0f);

                // VIP users get wrap-content height and no top margin; others get 44 and 9 passed
                // through ScreenUtils.dpToPx. setLayoutParams afterwards makes the view lay out
                // again with the edited params.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ProfileBinding2) binding).v.getLayoutParams();
                layoutParams.height = user.isVip ? ConstraintLayout.LayoutParams.WRAP_CONTENT : ScreenUtils.dpToPx(getActivity(), 44);
                layoutParams.topMargin = user.isVip ? 0 : ScreenUtils.dpToPx(getActivity(), 9);

                ((ProfileBinding2) binding).v.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * VerifyPhotoActivity is launched with START_MODE 1 only when profileManager.hasPhotos accepts
     * SubscriptionService.getPhotos(); otherwise a toast asks for a photo upload. Exceptions from
     * the launch are swallowed, and clicks are disabled in both branches.
     */
    @Override
    public void startVerification() {
        if (canHandleClick()) {
            Analytics2.logEvent("click_verify_profile");
            if (profileManager.hasPhotos(SubscriptionService.getPhotos())) {
                try {
                    Intent intent = new Intent(requireActivity(), VerifyPhotoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("START_MODE", 1);
                    requireActivity().startActivity(intent);
                } catch (Exception ignored) {
                }
            } else {
                ToastHelper.showToast(ru.zendavex.app.R.string.str_upload_photo_before_verify_profile, 1);
            }
            setClickEnabled(false);
        }
    }

    /**
     * The from=profile event is logged for everyone. Only isStar users reach
     * PrivacySettingsFragment; others are sent to the ELITE payment service.
     */
    @Override
    public void openPrivacySettings() {
        if (canHandleClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "profile");
            Analytics2.logEventWithParams("privacy_settings_tap", bundle);

            if (!this.profileViewModel.getUser().isStar) {
                SubscriptionService.trackPremiumFeature(PaySource.PREMIUM_FROM_PROFILE_PRIVACY_V2);
                vipNavigator.launchService(paymentConfig, PaymentService.PAYMENT_SERVICE_ELITE);
            } else {
                FragmentNavigator.navigateTo(new PrivacySettingsFragment(), FragmentTag.PRIVACY_TAG);
            }
            setClickEnabled(false);
        }
    }

    /**
     * Does nothing for isStar users. The scr_premium_from_user_profile screen event is logged only
     * while the pay-way flag is off.
     */
    @Override
    public void openPremium() {
        if (canHandleClick() && !this.profileViewModel.getUser().isStar) {
            Analytics2.logEvent("click_lp_max");
            SubscriptionService.trackPremiumFeature(PaySource.PREMIUM_FROM_MY_PROFILE);
            vipNavigator.launchService(paymentConfig, PaymentService.PAYMENT_SERVICE_ELITE);
            setClickEnabled(false);
            if (!FeatureFlags.isPayWayEnabled()) {
                Analytics2.logScreenEvent("scr_premium_from_user_profile", "pay_way", null, null);
            }
        }
    }

    /**
     * Empty: the profile is refreshed through profileManager.refreshProfile in onViewCreated,
     * onViewStarted and onHiddenChanged.
     */
    @Override
    public void refresh() {
    }

    /**
     * Needs profileViewModel, so it must run after onViewCreated assigns it. The verify-banner
     * observer follows the view lifecycle and, on each emission, overrides the listener set on s
     * just above.
     */
    public void bindClickListeners() {
        ((ProfileBinding2) binding).H.setOnClickListener(this::onProfileSettingsClick);
        ((ProfileBinding2) binding).x.setOnClickListener(this::onEditProfileClick);
        ((ProfileBinding2) binding).s.setOnClickListener(this::onFillProfileClick);


        profileViewModel.getUserLiveData().observe(
                getViewLifecycleOwner(),
                this::bindVerifyBanner
        );
        // Nothing here hides F, so with the flag off it keeps the visibility from the layout.
        if (FeatureFlags.isExtraInfoEnabled()) {
            ((ProfileBinding2) binding).F.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Moves content below the system bars: E's top margin equals the top inset, and s sits
     * dpToPx(10) lower. With a 63-pixel inset, E gets 63 and s gets 63 plus dpToPx(10).
     */
    @Override
    public void onInsetsApplied(WindowInsetsCompat windowInsetsCompat) {
        super.onInsetsApplied(windowInsetsCompat);


        Insets systemBarsInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());

        ((ConstraintLayout.LayoutParams) ((ProfileBinding2) binding).E.getLayoutParams()).topMargin = systemBarsInsets.top;
        ((ConstraintLayout.LayoutParams) ((ProfileBinding2) binding).s.getLayoutParams()).topMargin = systemBarsInsets.top + ScreenUtils.dpToPx(getActivity(), 10);
    }

    @Override
    public void onLayoutReady() {
    }

    /**
     * Refreshes on every start of the view, in addition to the refresh in onViewCreated.
     */
    @Override
    public void onViewStarted() {
        super.onViewStarted();
        profileManager.refreshProfile();
    }

    /**
     * Passes the host activity and the view model user's login to supportMailer.
     */
    @Override
    public void openSupport() {
        if (canHandleClick()) {
            Analytics2.logEvent("click_support");
            supportMailer.sendSupportEmail(getActivity(), this.profileViewModel.getUser().login);
            setClickEnabled(false);
        }
    }

    @Override
    public void openFeedback() {
        if (canHandleClick()) {
            Analytics2.logEvent("click_feedback");
            feedbackSender.showFeedback(this);
            setClickEnabled(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return ru.zendavex.app.R.layout.fragment_my_profile_new_v2;
    }

    /**
     * setMode(3) is applied before navigateTo, so the fragment is configured before it is shown.
     */
    @Override
    public void openPopularity() {
        if (canHandleClick()) {
            Analytics2.logEvent("click_popularity");

            GarnoVikFragment garnoVikFragment = new GarnoVikFragment();
            garnoVikFragment.setMode(3);
            FragmentNavigator.navigateTo(garnoVikFragment, FragmentTag.GO_TREND_TAG);
            setClickEnabled(false);
        }
    }


    /**
     * Returns the rootView field as super.onCreateView leaves it, whose own return value is
     * ignored. hasToolbar is cleared only after super has already run.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        Analytics2.logEvent("scr_user_profile");

        if (FeatureFlags.shouldHideMenu()) {
            hasToolbar = false;

        }
        return rootView;
    }

    /**
     * Fires on hide/show transactions rather than on view recreation; it refreshes only when the
     * fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        if (!isHidden) {
            profileManager.refreshProfile();
        }
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * Order matters: the view model is assigned before observing and before bindClickListeners
     * dereferences it. ViewModelProvider(requireActivity()) returns the instance shared with the
     * activity's other fragments, and observers tied to getViewLifecycleOwner are removed when
     * this view is destroyed.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        ((ProfileBinding2) binding).setLifecycleOwner(getViewLifecycleOwner());
        ((ProfileBinding2) binding).e(this);
        profileViewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
        ((ProfileBinding2) binding).f(profileViewModel.getUserLiveData());
        profileViewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::bindUser);
        profileManager.refreshProfile();
        bindClickListeners();
    }

    /**
     * Tracks PURSE_FROM_MY_PROFILE before vipNavigator opens the wallet with paymentConfig.
     */
    @Override
    public void openWallet() {
        if (canHandleClick()) {
            Analytics2.logEvent("myprofile_show_wallet");
            SubscriptionService.trackPremiumFeature(PaySource.PURSE_FROM_MY_PROFILE);
            vipNavigator.openWallet(paymentConfig);
            setClickEnabled(false);
        }
    }
}
