/*
 * Own-profile screen that binds the shared user to a data-bound layout, draws the avatar and rank,
 * and routes the layout's callbacks to payments, navigation, support and feedback. onViewCreated
 * takes BlockViewModel from the activity scope and registers this fragment as the binding's
 * callback. The handlers read viewModel.getUser(), so they rely on onViewCreated having run. Every
 * user emission redraws avatar, rank and privacy text through bindProfile. analytics.refresh()
 * runs on view creation, on view start and whenever the fragment is shown again after being
 * hidden.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import app.analytics.PaySource;
import app.binding.MyProfileBinding;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.injection.ComplainCallbacks;
import app.myprofile.MyProfileFragment;
import app.navigation.Analytics;
import app.navigation.FragmentTag;
import app.resetpassword.SettingsFragment;
import app.textwatch.StringUtils;
import app.viewmodels.blocks.BlockViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import garnovik.GarnoVikFragment;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.createmaster.VerifyPhotoActivity;

/**
 * Own-profile screen. Each ProfileActions handler returns early unless isReady(), and most release
 * the lock with setBusy(false) when done.
 */
@AndroidEntryPoint
public class MyProfileFragment2 extends HiltSubFragment implements ProfileActions {
    @Inject
    public Analytics analytics;
    @Inject
    public StringUtils stringUtils;
    @Inject
    public BillingHelper paymentSource;
    @Inject
    public PaymentController paymentManager;
    @Inject
    public ComplainCallbacks router;
    private BlockViewModel viewModel;

    public MyProfileFragment2() {
        // Marks the fragment as having an options menu; onCreateMenu adds the settings item that
        // onOptionsItemSelected handles.
        hasMenu = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Logged on every view creation, so a recreated view logs the screen again.
        analytics.logEvent("scr_user_profile");
        return rootView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profile_new;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!isReady()) {
            return;
        }
        // The shared user object is changed in place: datingMode becomes 1 when visible and 0
        // otherwise, then it is flagged as changed before saveSettings(true) is asked to persist
        // it.
        viewModel.getUser().datingMode = visible ? 1 : 0;
        analytics.setChanged(true);
        viewModel.getUser().settingsBlockIsChanged = true;
        analytics.saveSettings(true);
        setBusy(false);
    }

    @Override
    public void startVerification() {
        if (!isReady()) {
            return;
        }
        analytics.logEvent("click_verify_profile");
        // Verification opens only when hasPhotos accepts the main album's photos; otherwise a long
        // toast asks for a photo upload first.
        if (analytics.hasPhotos(viewModel.getUser().mainAlbum.photos)) {
            // Any exception while starting the activity, including requireActivity() failing on a
            // detached fragment, is swallowed, and the busy flag is still released below.
            try {
                Intent intent = new Intent(requireActivity(), VerifyPhotoActivity.class);
                // The activity is started with a new-task flag and START_MODE set to 1.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("START_MODE", 1);
                requireActivity().startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            // Фото еще нельзя подтверждать.
            toastHelper.showToastResourceWithDuration(R.string.str_upload_photo_before_verify_profile, Toast.LENGTH_LONG);
        }
        setBusy(false);
    }

    @Override
    public void openPrivacySettings() {
        if (!isReady()) {
            return;
        }
        analytics.logEvent("click_privacy");
        // Users without isStar are sent to the elite purchase flow with the privacy pay source
        // instead of the privacy screen; only isStar users reach PrivacySettingsFragment.
        if (!viewModel.getUser().isStar) {
            // not all users can change this settings
            apiClient.sendPaySourceAsync(PaySource.PREMIUM_FROM_PROFILE_PRIVACY);
            paymentManager.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);
            // The premium screen event is logged only when remote config reports that billing is
            // not external for this billing helper.
            if (!remoteConfig.isExternalBilling(paymentSource)) {
                analytics.logEvent("scr_premium_from_user_profile_privacy");
            }
        } else {
            fragmentNavigator.showFragment(new PrivacySettingsFragment(), FragmentTag.PRIVACY_TAG);
        }
        setBusy(false);
    }

    @Override
    public void openWallet() {
        if (!isReady()) {
            return;
        }
        analytics.logEvent("myprofile_show_wallet");
        apiClient.sendPaySourceAsync(PaySource.PURSE_FROM_MY_PROFILE);
        paymentManager.openWallet(paymentSource);
        setBusy(false);
    }

    @Override
    public void openPremium() {
        if (!isReady()) {
            return;
        }
        // For isStar users nothing happens after the isReady() check.
        if (!viewModel.getUser().isStar) {
            analytics.logEvent("click_lp_max");
            apiClient.sendPaySourceAsync(PaySource.PREMIUM_FROM_MY_PROFILE);
            paymentManager.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);
            setBusy(false);
            if (!remoteConfig.isExternalBilling(paymentSource)) {
                analytics.logEvent("scr_premium_from_user_profile");
            }
        }
    }

    @Override
    public void refresh() {
        if (!isReady()) {
            return;
        }
        analytics.logEvent("fill_out_profile");
        // Logs fill_out_profile and opens MyProfileFragment under the EDIT_MY_PROFILE tag.
        fragmentNavigator.showFragment(new MyProfileFragment(), FragmentTag.EDIT_MY_PROFILE);
        setBusy(false);
    }

    @Override
    public void openPopularity() {
        if (!isReady()) {
            return;
        }
        analytics.logEvent("click_popularity");
        GarnoVikFragment garnoVikFragment = new GarnoVikFragment();
        garnoVikFragment.setMode(3);
        fragmentNavigator.showFragment(garnoVikFragment, FragmentTag.GO_TREND_TAG);
        setBusy(false);
    }

    @Override
    public void openSupport() {
        if (!isReady()) {
            return;
        }
        analytics.logEvent("click_support");
        // The support chat is opened for the login of the user held by the shared view model.
        stringUtils.openSupportChat(getActivity(), viewModel.getUser().login);
        setBusy(false);
    }

    @Override
    public void openFeedback() {
        if (!isReady()) {
            return;
        }
        analytics.logEvent("click_feedback");
        router.openFeedback(this);
        setBusy(false);
    }

    @Override
    public String getScreenName() {
        return "";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MyProfileBinding)binding).setLifecycleOwner(getViewLifecycleOwner());
        ((MyProfileBinding)binding).setCallback(this);

        // Activity-scoped provider: every fragment of this activity that asks gets the same
        // BlockViewModel, so changes to its user are shared between them.
        viewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
        ((MyProfileBinding)binding).setUserLiveData(viewModel.getUserLiveData());
        ((MyProfileBinding)binding).setOnOffFlag(remoteConfig.isPrivateSettingsAccount());
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers a fresh one.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), (user) -> bindProfile(user));
        analytics.refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show and hide transactions do not restart the view lifecycle, so refresh must also run
        // here besides onViewStarted.
        if (!hidden) {
            analytics.refresh();
        }
    }

    private void bindProfile(User user) {
        bindAvatarAndRank(user);
    }

    @Override
    public boolean onCreateMenu(Menu menu) {
        // getString needs an attached context; when detached no item is added, though true is
        // still returned.
        if (getActivity() != null) {
            // Item id 1 is the settings action that onOptionsItemSelected matches.
            menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.str_settings))
                    .setIcon(R.drawable.ic_settings)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When not ready the click is still reported as handled, so nothing else acts on it.
        if (!isReady()) {
            return true;
        }
        // The busy flag is released before the switch, so it is freed for unknown item ids too.
        setBusy(false);
        switch (item.getItemId()) {
            case 1:
                analytics.logEvent("open_profile_settings");
                SettingsFragment settingsFragment = new SettingsFragment();
                fragmentNavigator.showFragment(settingsFragment, FragmentTag.PROFILE_SETTINGS_TAG);
                return true;
        }
        // Unknown ids return false so other menu handlers can take them.
        return false;
    }

    @Override
    public void onViewStarted() {
        super.onViewStarted();
        analytics.refresh();
    }

    private void bindAvatarAndRank(User user) {
        if (user != null) {
            Glide
                    .with(this)
                    .load(user.getBigAvatar())
                    .placeholder((user.sexId == 1) ?
                            R.drawable.stub_circle_default_user_male :
                            R.drawable.stub_circle_default_user_female
                    )
                    .transform(new CropCircleTransformation())
                    .into(((MyProfileBinding)binding).avatar);

            try {
                // pick the entry of R.array.rank that matches the user's rank
                long rank = 100 - user.rank;
                // Values outside 0..100, meaning user.rank above 100 or below 0, match no branch
                // and keep entry 0.
                int rankPos = 0;
                if (rank >= 0 && rank <= 1) {
                    rankPos = 0;
                } else if (rank >= 2 && rank <= 10) {
                    rankPos = 1;
                } else if (rank >= 11 && rank <= 50) {
                    rankPos = 2;
                } else if (rank >= 51 && rank <= 80) {
                    rankPos = 3;
                } else if (rank >= 81 && rank <= 100) {
                    rankPos = 4;
                }
                // If the array has fewer entries than rankPos + 1, indexing throws and the catch
                // below records it. Entries 3 and 4 get the first text color and lower entries the
                // second.
                CharSequence[] ranks = getResources().getTextArray(R.array.rank);
                ((MyProfileBinding) binding).rankText.setText(ranks[rankPos]);
                ((MyProfileBinding) binding).rankText.setTextColor((rankPos >= 3) ?
                        0xFFFF5656 :
                        0xFF5ED331
                );

                // The privacy text is set only when the filter block has an onoff attribute: value
                // 1 picks the filter description, any other integer the all description, and a
                // non-integer value throws NumberFormatException into the catch.
                if (user.getBlocksMap().containsKey("filter") && user.getBlocksMap().get("filter").getAttribut("onoff") != null) {
                    ((MyProfileBinding) binding).privacyText.setText(
                            (Integer.parseInt(user.getBlocksMap().get("filter").getAttribut("onoff").getValue()) == 1) ?
                                    R.string.str_my_profile_privacy_desc_filter :
                                    R.string.str_my_profile_privacy_desc_all);
                }
            } catch (Exception e) {
                // A failure in rank or privacy binding is reported and leaves those views as they
                // were; the avatar load has already been started.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onLayoutReady() {
    }
}
