/*
 * Shows a blocking prompt that asks the user to upload a profile photo, with a sample picture
 * chosen by sex and a greeting using the user's name. Tapping the avatar or the select button
 * reveals the camera/gallery chooser, and tapping the background hides it. Picking marks the
 * activity as busy and calls the inherited launchers. The overridden showLoading, hideLoading and
 * onPhotoUploaded callbacks then drive the progress state. On success the avatar URL is stored,
 * the user is refreshed, and after 500 ms the hardlock flags are cleared and the screen is closed.
 * Every event shares one bundle whose "after" value is chat, reg or new_sessions.
 */
package app.photoeditor;

import app.ui.UiHandler;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.FragmentTag;

import app.rating.ProfileRepository;

import app.analytics.AnalyticsTracker;

import app.net.ApiClient;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;

@AndroidEntryPoint
public class UploadPhotoFragment extends HiltFragmentBaseB {

    /**
     * windowFlags requests hardware acceleration for this screen's window.
     */
    public UploadPhotoFragment() {
        OnFragmentShouldGoBack = false;
        OnFragmentHasImages = true;
        OnFragmentHasHeader = true;
        OnFragmentCanOpenNavigate = true;
        OnFragmentCanLongClick = true;
        OnFragmentAppliesWindowInsets = true;
        OnFragmentHideAppFooterWHidden = 0;
        windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        OnFragmentShouldShowFooter = false;
        OnFragmentShouldNotShowHeaderLogo = false;
    }

    @Inject
    public ProfileRepository avatarUploader;
    @Inject
    public ApiClient userProfile;

    private Button selectPhotoButton;
    /**
     * The camera/gallery chooser. setControlsVisible dereferences it unchecked, so it may only be
     * called after onViewCreated has assigned it.
     */
    private View btnContainer;

    @Inject
    AnalyticsTracker analytics;
    /**
     * One bundle is shared by every analytics event here. Its "after" key is set in onCreateView
     * and recomputed in onResume.
     */
    private Bundle analyticsParams = new Bundle();

    private void onBackgroundClick(View view) {
        setControlsVisible(false);
    }

    private void onAvatarClick(View view) {
        setControlsVisible(true);
    }

    /**
     * Does nothing without a UserHomeActivity instance. The in-progress flag is set before the
     * camera launch so the activity knows a pick is underway.
     */
    private void onCameraClick(View view) {
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity == null) return;
        activity.photoPickInProgress = true;
        launchCameraIfPermitted();
        setControlsVisible(false);
        analytics.sendEventAsync("hardlock_upload_photo_camera", analyticsParams);
    }

    private void onGalleryClick(View view) {
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity == null) return;
        activity.photoPickInProgress = true;
        launchGalleryIfAllowed();
        setControlsVisible(false);
        analytics.sendEventAsync("hardlock_upload_photo_gallery", analyticsParams);
    }

    private void onSelectClick(View view) {
        setControlsVisible(true);
    }

    @Override
    public void hideLoading() {
        // The failure event is sent before the rootView check, so it is recorded even after the
        // view is gone.
        analytics.sendEventAsync("hardlock_upload_photo_failed", analyticsParams);
        if (rootView == null)
            return;
        rootView.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);

        // Undoes the disabled, half-transparent state that showLoading applied.
        selectPhotoButton.setEnabled(true);
        selectPhotoButton.setAlpha(1f);
    }

    @Override
    public void onPhotoUploaded(Photo newAvatar) {
        if (rootView == null)
            return;
        rootView.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);

        rootView.findViewById(R.id.user_avatar_plus_sign).setVisibility(View.GONE);
        ((ImageView)rootView.findViewById(R.id.user_avatar)).setImageBitmap(lastBitmap);

        // The new URL is written to the cached user at once, and the async refresh then reloads
        // the user.
        userProfile.getUser().avatarURL = newAvatar.mUrl;
        userProfile.refreshUserAsync();

        analytics.sendEventAsync("hardlock_upload_photo_success", analyticsParams);

        // After 500 ms the screen is closed. The repository's hardlock flag is cleared even if no
        // activity instance exists, while hardlockShown, back navigation and the user property
        // need the activity.
        UiHandler.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserHomeActivity activity = UserHomeActivity.getInstance();
                if (activity != null) {
                    activity.hardlockShown = false;
                    activity.onBackPressed();
                    analytics.getFirebaseAnalytics().setUserProperty("is_photo_profile", "1");
                }
                avatarUploader.setHardlockActive(false);
            }
        }, 500);
    }

    @Override
    public void showLoading() {
        analytics.sendEventAsync("hardlock_upload_photo_try", analyticsParams);
        if (rootView == null)
            return;
        rootView.findViewById(R.id.photo_loader_progress).setVisibility(View.VISIBLE);
        setControlsVisible(false);

        // Disabled and at 0.5 alpha while uploading, so another pick cannot start until
        // hideLoading or success.
        selectPhotoButton.setEnabled(false);
        selectPhotoButton.setAlpha(0.5f);
    }

    public boolean isBtnContainerVisible() {
        // False both before onViewCreated (container still null) and while the chooser is hidden.
        return btnContainer != null && btnContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onFragmentApplyWindowInsets(WindowInsetsCompat insets) {
        Log.v("TEST", "OnFragmentApplyWindowInsets:" + insets);
        if (rootView != null) {
            // The padding uses the inherited bottomInset value; the insets argument is only
            // logged.
            rootView.findViewById(R.id.photo_btn_container).setPadding(0, 0, 0, bottomInset);
        }
    }

    @Override
    public void onFragmentVisible() {
    }

    public void setControlsVisible(boolean toShow) {
        // The base-class hook receives the footer flag and the new state before the container's
        // visibility changes.
        onControlsVisibilityChanged(OnFragmentShouldShowFooter, toShow);
        btnContainer.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is reported as a cancel; OK results produce no event
        // here.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("BaseFragment", "MyProfileFragment onActivityResult, bad resultCode " + resultCode);
            analytics.sendEventAsync("hardlock_upload_photo_cancel", analyticsParams);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and stored before super.onCreateView, so rootView is already set
        // when the base class runs.
        rootView = inflater.inflate(R.layout.fragment_upload_photo, null);
        super.onCreateView(inflater, container, savedInstanceState);

        // "after" is chat when a chat fragment is in the navigator, otherwise reg right after
        // registration, otherwise new_sessions.
        analyticsParams.putString("after", fragmentNavigator.hasFragmentTag(FragmentTag.CHAT_TAG) ? "chat" :
                LPApplication.afterRegistration ? "reg" : "new_sessions");

        // onViewCreated reads user, so it must be assigned here, before that callback runs.
        user = userProfile.getUser();
        // The user's main album is preselected as the upload target.
        preSelectedAlbum = user.mainAlbum;

        analytics.sendEventAsync("scr_hardlock_photo", analyticsParams);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Recomputed on every resume, since the navigator's chat fragment and the registration
        // flag can differ by then.
        analyticsParams.putString("after", fragmentNavigator.hasFragmentTag(FragmentTag.CHAT_TAG) ? "chat" :
                LPApplication.afterRegistration ? "reg" : "new_sessions");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ImageView)rootView.findViewById(R.id.user_avatar_example)).setImageResource(user.sexId == 1 ? R.drawable.img_upload_photo_m : R.drawable.img_upload_photo_w);
        ((TextView)rootView.findViewById(R.id.upload_photo_title)).setText(getString(R.string.str_upload_photo_title, user.name));

        // Set here and reset by the delayed runnable in onPhotoUploaded.
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity != null)
            activity.hardlockShown = true;

        btnContainer = rootView.findViewById(R.id.photo_btn_container);
        // An empty listener makes the container consume taps, so they do not fall through to
        // mainLayout's background listener and hide the chooser.
        btnContainer.setOnClickListener((_v) -> {
        });

        rootView.findViewById(R.id.mainLayout).setOnClickListener(this::onBackgroundClick);
        rootView.findViewById(R.id.user_avatar).setOnClickListener(this::onAvatarClick);
        rootView.findViewById(R.id.take_camera_shot).setOnClickListener(this::onCameraClick);
        rootView.findViewById(R.id.select_from_gallery).setOnClickListener(this::onGalleryClick);

        selectPhotoButton = rootView.findViewById(R.id.select_photo_btn);
        selectPhotoButton.setOnClickListener(this::onSelectClick);
    }
}
