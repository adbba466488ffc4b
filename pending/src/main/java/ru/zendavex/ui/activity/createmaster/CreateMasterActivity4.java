/*
 * Lets the user attach a profile photo from the camera or gallery, reuse an existing avatar when
 * the registration was restored, or skip. It then forwards the RegistrationUser with photoPath to
 * CreateMasterActivity5. Photo capture and image handling come from BasePhotoActivity, and this
 * screen drives a slide-up photo panel through setPhotoPanelVisible. Once a photo loads, the
 * screen moves on by itself after a short delay. About 300 ms after creation it asks for
 * notification permission, and onResume logs the outcome of that request.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;

import e3.AnimationHelper;

import h3.PushPermissionHelper;

import j1.RegistrationUser;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;

public class CreateMasterActivity4 extends BasePhotoActivity {

    private RegistrationUser user;

    private Button selectPhotoButton;
    private View photoButtonContainer;
    /**
     * Shared next action, used by skip, by the avatar when a restored avatar exists, and by the
     * delayed move after a photo loads.
     */
    OnClickListener nextClickListener;

    private int step;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventTracker.track("scr_reg_upload_photo", null);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_4);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackClicked(v));

        setResult(Activity.RESULT_CANCELED);

        user = (RegistrationUser)getIntent().getExtras().get("user");

        step = user.step;

        photoButtonContainer = findViewById(R.id.photo_btn_container);

        // An empty listener makes the panel clickable, so taps on it are consumed by the panel
        // itself.
        photoButtonContainer.setOnClickListener(v -> {});

        findViewById(R.id.mainLayout).setOnClickListener(v -> onMainLayoutClicked(v));

        findViewById(R.id.user_avatar)
                .setOnClickListener(v -> onAvatarClicked(v));

        findViewById(R.id.take_camera_shot)
                .setOnClickListener(v -> onCameraClicked(v));

        findViewById(R.id.select_from_gallery)
                .setOnClickListener(v -> onGalleryClicked(v));

        nextClickListener = v -> onNextClicked(v);

        Button skipBtn = findViewById(R.id.skip_btn);

        skipBtn.setOnClickListener(v -> onSkipClicked(v));

        skipBtn.setVisibility(View.VISIBLE);

        // A restored user with an avatar URL sees the skip button as an option to keep the current
        // photo.
        if (user.restored && user.avatarUrl != null) {
            skipBtn.setText(R.string.str_intro_screen_4_use_current_photo);
        }

        selectPhotoButton = findViewById(R.id.select_photo_btn);

        selectPhotoButton.setOnClickListener(v -> onSelectPhotoClicked(v));

        // Shows the existing avatar cropped to a circle and makes the select-photo button usable
        // at full opacity.
        if (user.restored && user.avatarUrl != null) {
            Glide.with(this)
                    .load(user.avatarUrl)
                    .transform(new CropCircleTransformation())
                    .into((ImageView) findViewById(R.id.user_avatar));

            selectPhotoButton.setAlpha(1);
            selectPhotoButton.setEnabled(true);
        }

        // Lets the panel's bottom padding follow the system bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.step_upload_photo_root),
                (v, insets) -> onApplyWindowInsets(v, insets)
        );

        // hide the photo panel once it has been laid out
        photoButtonContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                photoButtonContainer.setVisibility(View.GONE);
                // The listener removes itself after the first layout, so later layouts do not hide
                // the panel again while it is open.
                photoButtonContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        setupProgress(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);

        // Posted 300 ms later on the app handler; requestPhotoPermissionsDelayed does nothing if
        // the screen is already finishing.
        LPApplication.handler.postDelayed(() -> requestPhotoPermissionsDelayed(), 300);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag clears once read, so each request is logged once. Failure is logged only when
        // the permission is not granted and notifications are disabled; if either check passes,
        // success is logged.
        if (PushPermissionHelper.permissionRequested) {
            PushPermissionHelper.permissionRequested = false;

            Bundle bundle = new Bundle();
            bundle.putString("from_section", PushPermissionHelper.section);

            EventTracker.track(
                    (!PushPermissionHelper.isPermissionGranted(this) && !PushPermissionHelper.isNotificationEnabled(this))
                            ? "push_request_allow_failed"
                            : "push_request_allow_success",
                    bundle
            );
        }
    }

    private void requestPhotoPermissionsDelayed() {
        if (isFinishing()) return;
        requestPhotoPermissions(this);
    }

    /**
     * Requests when either check fails, and records "upload_photo" as the section so that onResume
     * tags its event with it.
     */
    public void requestPhotoPermissions(Activity a) {
        if (
                !PushPermissionHelper.isPermissionGranted(a) ||
                        !PushPermissionHelper.isNotificationEnabled(a)
        ) {
            PushPermissionHelper.section = "upload_photo";
            PushPermissionHelper.requestPermission(a);
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Keeps the other paddings and replaces only the bottom one, so repeated inset dispatches
        // do not add up.
        photoButtonContainer.setPadding(
                photoButtonContainer.getPaddingLeft(),
                photoButtonContainer.getPaddingTop(),
                photoButtonContainer.getPaddingRight(),
                systemBarsInsets.bottom
        );

        photoButtonContainer.requestLayout();

        return insets;
    }

    private void onMainLayoutClicked(View v) {
        setPhotoPanelVisible(false);
    }

    private void onCameraClicked(View v) {
        openCamera();

        setPhotoPanelVisible(false);

        EventTracker.track("reg_upload_photo_open_camera", null);
    }

    private void onGalleryClicked(View v) {
        openGallery();

        setPhotoPanelVisible(false);

        EventTracker.track("reg_upload_photo_open_gallery", null);
    }

    private void onNextClicked(View v) {
        if (!clickEnabled) return;
        clickEnabled = false;

        Intent i = new Intent(CreateMasterActivity4.this, CreateMasterActivity5.class);

        user.step = step + 1;

        // photoPath is null when no photo was chosen or when skip cleared it.
        user.photoPath = photoPath;

        i.putExtra("user", user);

        startActivity(i);

        // A restored user with an avatar always logs a try, even without a new photo; otherwise a
        // null photoPath logs a refusal.
        if (user.restored && user.avatarUrl != null) {
            EventTracker.track("reg_upload_photo_try", null);
        } else {
            EventTracker.track(photoPath == null ? "reg_upload_photo_refusal" : "reg_upload_photo_try", null);
        }
    }

    private void onSkipClicked(View v) {
        // For a new registration, skip drops any chosen photo and restores the placeholder; a
        // restored registration keeps its current photoPath.
        if (!user.restored) {
            photoPath = null;
            ((ImageView)findViewById(R.id.user_avatar)).setImageResource(R.drawable.img_intro_upload_photo);
        }

        nextClickListener.onClick(v);
    }

    private void onAvatarClicked(View v) {
        if (user.restored && user.avatarUrl != null) {
            nextClickListener.onClick(v);
        } else {
            setPhotoPanelVisible(true);

            EventTracker.track("reg_upload_photo_icon", null);
        }
    }


    private void onSelectPhotoClicked(View v) {
        setPhotoPanelVisible(true);

        EventTracker.track("reg_upload_photo_button", null);
    }

    private void setPhotoPanelVisible(boolean visible) {
        // Ignores the call while the panel is animating or already in the requested state, so
        // repeated taps do not restart the slide.
        if (photoButtonContainer.getAnimation() != null) return;

        if (visible && photoButtonContainer.getVisibility() == View.VISIBLE) return;

        if (!visible && photoButtonContainer.getVisibility() == View.GONE) return;

        AnimationHelper.animate(
                this,
                visible ? R.anim.slide_up : R.anim.slide_down,
                photoButtonContainer,
                visible ? View.GONE : View.VISIBLE,
                visible ? View.VISIBLE : View.GONE
        );

        // Tells the base class the panel's new state; the first argument is always false from this
        // screen.
        onPhotoPanelToggled(false, visible);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public void loadAvatarImage() {
        super.loadAvatarImage();

        // Decodes the selected image as a square as wide as the avatar view's layout width.
        int size = findViewById(R.id.user_avatar).getLayoutParams().width;

        ((ImageView)findViewById(R.id.user_avatar)).setImageBitmap(
                ImageLoaderHelper.getInstance().loadBitmap(selectedImage, 0, 0, false, size, size, null, null)
        );

        setPhotoPanelVisible(false);

        // The button stays disabled during the automatic move: next fires at 800 ms and the button
        // comes back at 1100 ms.
        selectPhotoButton.setEnabled(false);

        selectPhotoButton.setAlpha(0.5f);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing null is fine because onNextClicked never reads the view; its click gate
                // blocks a second navigation if next was already pressed.
                nextClickListener.onClick(null);
            }
        }, 800);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                selectPhotoButton.setEnabled(true);

                selectPhotoButton.setAlpha(1f);
            }
        }, 1100);
    }

    @Override
    public void onBackPressed() {
        // While the panel is open, back only closes it, without leaving the screen or touching the
        // click gate.
        if (photoButtonContainer.getVisibility() == View.VISIBLE) {
            setPhotoPanelVisible(false);

            return;
        }

        if (!clickEnabled) return;
        clickEnabled = false;

        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        EventTracker.track("scr_reg_upload_photo_back_pressed", null);
    }
}
