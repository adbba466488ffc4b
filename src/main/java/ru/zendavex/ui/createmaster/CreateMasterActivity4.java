/*
 * Registration step for the profile photo. The user opens the camera or gallery from a pop-up
 * button panel. When the base upload activity reports a started upload, the avatar shows a
 * circular crop of the picked bitmap and the flow moves on by itself after a short delay. A shared
 * createListener stores mPhotoFile on the user, bumps the page counter and starts the name step
 * for a result. A social sign-up user with a photo URL skips the panel: the URL is shown as the
 * avatar and the photo taps go straight on.
 */
package ru.zendavex.ui.createmaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;

public class CreateMasterActivity4 extends BaseUploadPhotoActivity {

    private final static String TAG = CreateMasterActivity4.class.getSimpleName();

    private RegUserStub regUser;

    private static final int CHILD = 1;
    private int currentPage;

    private View btnContainer;
    private Button selectPhotoBtn;

    /**
     * Moves to the next step. It is used by the skip button, by the photo taps for social users
     * with a URL, and by the delayed call after an upload starts, which passes a null view.
     */
    View.OnClickListener createListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LPApplication.sendFireBaseEvent("scr_reg_upload_photo", null);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_4);
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        regUser = (RegUserStub) extras.get("user");

        currentPage = regUser.currentPage;

        btnContainer = findViewById(R.id.photo_btn_container);
        // An empty listener, so taps inside the panel are consumed by it instead of reaching the
        // main layout, whose listener hides the panel.
        btnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        findViewById(R.id.mainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnContainer.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.user_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (regUser.isFromSocial && regUser.photoUrl != null) createListener.onClick(view);
                else {
                    btnContainer.setVisibility(View.VISIBLE);
                    LPApplication.sendFireBaseEvent("reg_upload_photo_icon", null);
                }
            }
        });

        findViewById(R.id.take_camera_shot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openCamera();
                btnContainer.setVisibility(View.GONE);

                LPApplication.sendFireBaseEvent("reg_upload_photo_open_camera", null);
            }
        });

        findViewById(R.id.select_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openGallery();
                btnContainer.setVisibility(View.GONE);

                LPApplication.sendFireBaseEvent("reg_upload_photo_open_gallery", null);
            }
        });

        createListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent toNextPage = new Intent(CreateMasterActivity4.this, CreateMasterActivity5.class);
                regUser.currentPage = currentPage + 1;
                // mPhotoFile comes from the base class and stays null if no picture was taken or
                // chosen, which is what the skip path sends on.
                regUser.photoFile = mPhotoFile;
                toNextPage.putExtra("user", regUser);
                startActivityForResult(toNextPage, CHILD);

                if (regUser.isFromSocial && regUser.photoUrl != null) {
                    LPApplication.sendFireBaseEvent("reg_upload_photo_try", null);
                } else {
                    // Analytics tell a skip with no file apart from an attempt with one; social
                    // users with a URL always count as an attempt.
                    LPApplication.sendFireBaseEvent(mPhotoFile == null ? "reg_upload_photo_refusal" : "reg_upload_photo_try", null);
                }
            }
        };

        Button nextButton_1 = (Button) findViewById(R.id.skip_btn);
        nextButton_1.setOnClickListener(createListener);
        // The skip button shows only when the remote config flag is on.
        nextButton_1.setVisibility(FireBaseRemoteConfigHelper.getInstance().isSkipUploadPhotoBtnEnabled() ? View.VISIBLE : View.INVISIBLE);
        if (!FireBaseRemoteConfigHelper.getInstance().isSkipUploadPhotoBtnEnabled()) {
            // INVISIBLE still keeps the button's space, so its height is also cut to 1 pixel to
            // collapse the gap when skipping is off.
            nextButton_1.getLayoutParams().height = 1;
        }

        selectPhotoBtn = (Button) findViewById(R.id.select_photo_btn);
        selectPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (regUser.isFromSocial && regUser.photoUrl != null) createListener.onClick(view);
                else {
                    btnContainer.setVisibility(View.VISIBLE);
                    LPApplication.sendFireBaseEvent("reg_upload_photo_button", null);
                }
            }
        });

        // Same condition as the tap handlers: a social user with a URL sees that photo and has the
        // select button enabled at full opacity from the start.
        if (regUser.isFromSocial && regUser.photoUrl != null) {

            Glide.with(CreateMasterActivity4.this)
                    .load(regUser.photoUrl)
                    .transform(new CropCircleTransformation())
                    .into((ImageView) findViewById(R.id.user_avatar));

            selectPhotoBtn.setAlpha(1f);
            selectPhotoBtn.setEnabled(true);
        }

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, regUser.totalPages, currentPage);
    }

    @Override
    public void onPhotoUploadStarted() {
        super.onPhotoUploadStarted();

        // The avatar view's layout width is used for both sides, so the circle bitmap is square.
        int size = findViewById(R.id.user_avatar).getLayoutParams().width;

        ((ImageView) findViewById(R.id.user_avatar)).setImageBitmap(ImageLoaderHelper.makeCircleBitmap(bitmap, 0, 0, false, size, size, null));

        btnContainer.setVisibility(View.GONE);
        selectPhotoBtn.setEnabled(false);
        // Select is disabled during the delays below so a second pick cannot start while the
        // screen is about to advance.
        selectPhotoBtn.setAlpha(0.5f);

        // After 800 ms the flow advances to the name step with no tap needed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createListener.onClick(null);
            }
        }, 800);
        // At 1100 ms, 300 ms after advancing, select is re-enabled so the button works again when
        // the user comes back here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectPhotoBtn.setEnabled(true);
                selectPhotoBtn.setAlpha(1f);
            }
        }, 1100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHILD && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open photo panel and stays on the screen; only a second Back
        // leaves.
        if (btnContainer.getVisibility() == View.VISIBLE) {
            btnContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }
}
