/*
 * Runs one verification attempt. onCreate shows the pose text and opens the camera.
 * onActivityResult saves the returned thumbnail to a cache file and uploads it on a background
 * thread. onUploaded, posted back to the main thread, reports the outcome. The take-photo button
 * stays disabled from the start of the upload until onUploaded, so it cannot be pressed again
 * while an upload runs.
 */
package ru.zendavex.ui.activity.createmaster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import app.api.ApiResult;
import app.executor.BackgroundExecutor2;
import app.net.ApiClient;
import app.ui.UiHandler;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.BaseActivity;

/**
 * The profile's verification: the user takes a photo in the pose the server asks for (the user's
 * proof number) and it goes to the main album (a-addfoto), where the server checks it.
 */
public class VerifyPhotoActivity extends BaseActivity {
    /**
     * Request code that ties the camera's result back to this screen in onActivityResult.
     */
    private static final int CAMERA_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_photo);
        // Without a loaded user, the pose text falls back to number 1.
        User user = ApiClient.getInstance().getUser();
        ((TextView) findViewById(R.id.verify_pose_text)).setText(getString(R.string.str_verify_photo_pose, user != null ? user.proofNumber : 1));
        findViewById(R.id.verify_take_photo_btn).setOnClickListener(v ->
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_PICTURE));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled shots and results without a Bitmap under the "data"
        // extra, which is the small preview ACTION_IMAGE_CAPTURE returns when no output file is
        // given.
        if (requestCode != CAMERA_PICTURE || resultCode != RESULT_OK || data == null || !(data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        // The same cache file name is used on every attempt, so each one overwrites the previous
        // photo.
        File file = new File(getCacheDir(), "verify.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            LPApplication.getInstance().showToast(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
            return;
        }
        findViewById(R.id.verify_take_photo_btn).setEnabled(false);
        BackgroundExecutor2.execute(() -> {
            User user = ApiClient.getInstance().getUser();
            // With no user there is no album to upload to, so a failed result with code -1 is
            // built locally and shown like a server error.
            ApiResult result = user == null ? new ApiResult(-1, getString(R.string.err_cant_add_photo), null)
                    : ApiClient.getInstance().uploadPhoto(user.mainAlbum, file, "");
            UiHandler.handler.post(() -> onUploaded(result));
        });
    }

    private void onUploaded(ApiResult result) {
        findViewById(R.id.verify_take_photo_btn).setEnabled(true);
        if (result.success) {
            LPApplication.getInstance().showToast(R.string.str_verify_photo_sent, Toast.LENGTH_LONG);
            finish();
        } else {
            LPApplication.getInstance().showToast(result.message, Toast.LENGTH_LONG);
        }
    }
}
