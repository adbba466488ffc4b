/*
 * Lets a screen add a photo to an album from the camera or the gallery and upload it. A launch
 * method starts the picker on the executor. onActivityResult then copies preSelectedAlbum into
 * albumToUpload and hands the result to a background task. When the editor flag is on, that task
 * sends a file path through the activity-scoped SharedViewModel; otherwise it decodes a scaled
 * bitmap itself. uploadBitmap applies the EXIF rotation, re-encodes to JPEG in the app's pictures
 * folder and uploads on the executor, posting loading and result changes back through uiHandler.
 * photoFile, albumToUpload and lastError are plain fields read and written from both the executor
 * and the UI thread.
 */
package app.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import app.navigation.FragmentTag;
import app.photoeditor.PhotoEditorFragment;
import ru.zendavex.ui.activity.UserHomeActivity;

import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import app.api.ApiResult;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;
import app.rating.ProfileRepository;
import app.textwatch.StringUtils;
import app.viewmodels.shared.SharedViewModel;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.viewmodels.EventWrapper;

@AndroidEntryPoint
public abstract class PhotoUploadFragment extends HiltPhotoUploadBase {
    /**
     * RQ_CAMERA and RQ_GALLERY identify activity results and also mark which launch is waiting for
     * a permission. PERMISSION_CAMERA is the permission request code checked in
     * onRequestPermissionsResult.
     */
    private static final int RQ_CAMERA = 1000;
    private static final int RQ_GALLERY = 1001;
    private static final int PERMISSION_CAMERA = 3;

    @Inject
    public ApiClient uploader;
    @Inject
    public ProfileRepository loadingController;
    @Inject
    public StringUtils utils;
    @Inject
    public BackgroundExecutor executor;
    public User user;

    private SharedViewModel viewModel;
    /**
     * A budget of OutOfMemoryError retries for decodeScaledPhoto. It only goes down and is not
     * reset here, so it allows at most three retries over the fragment's life.
     */
    private int bitmapRetryCount = 3;

    /**
     * The camera's output target, and later the re-encoded upload file. It is deleted and nulled
     * once an upload finishes.
     */
    protected File photoFile;
    protected String photoFileName;
    /**
     * albumToUpload is copied from preSelectedAlbum on each OK activity result and cleared after
     * every upload attempt; preSelectedAlbum survives recreation through saved state.
     */
    protected Album albumToUpload, preSelectedAlbum;
    protected Bitmap lastBitmap;
    public boolean uploadInProgress;
    public String lastError;
    /**
     * Holds the server's code from the last failed upload.
     */
    public int uploadResultCode;
    /**
     * Remembers which launch asked for a permission, so that a granted camera permission can
     * relaunch the camera.
     */
    private int pendingPermissionAction = 0;

    /**
     * Returns true only if the camera permission is already granted. Otherwise it starts the
     * request and returns false, and the flow resumes in onRequestPermissionsResult.
     */
    public boolean hasCameraPermission() {
        return requestPermissionIfNeeded(Manifest.permission.CAMERA, PERMISSION_CAMERA);
    }

    public boolean requestPermissionIfNeeded(String permission, int code) {
        int status = ContextCompat.checkSelfPermission(context, permission);
        if (status != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, code);
            return false;
        }
        return true;
    }

    protected void launchCameraIfPermitted() {
        // Set before the permission check, so a grant arriving later can call this method again;
        // on that second call the check passes and openCamera runs.
        pendingPermissionAction = RQ_CAMERA;
        if (isAdded()) {
            if (hasCameraPermission()) {
                executor.execute(this::openCamera);
            }
        }
    }

    protected void launchGalleryIfAllowed() {
        // No runtime permission is requested for the gallery. The pending action is recorded, but
        // onRequestPermissionsResult only acts on RQ_CAMERA.
        pendingPermissionAction = RQ_GALLERY;
        if (!isAdded()){
            return;
        }

        executor.execute(this::openGalleryPicker);
    }

    /**
     * Runs on the executor. It passes a FileProvider Uri as EXTRA_OUTPUT, so the camera writes the
     * full image into photoFile, and the result arrives in onActivityResult under RQ_CAMERA.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; the flow records
        // the reason and hides loading.
        if (storageDir == null) {
            lastError = "null dir";
            hideLoadingAsync();
            return;
        }

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        // A fresh name for each capture, from a hash of the current time; onSaveInstanceState
        // keeps it so a recreated fragment can find the camera's file.
        photoFileName = StringUtils.hash(String.valueOf(System.currentTimeMillis())) + ".jpg";
        photoFile = new File(storageDir, photoFileName);

        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, "ru.zendavex.app.provider", photoFile));

        try {
            startActivityForResult(takePictureIntent, RQ_CAMERA);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            toastHelper.showToastResourceWithDuration(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
        }
    }

    /**
     * Called on the UI thread after a photo was uploaded.
     */
    public void onPhotoUploaded(Photo photo) {
        // Default handling only clears loading; subclasses can override it to show the new photo.
        uploadInProgress = false;
        loadingController.setLoading(false);
    }

    public void showLoading() {
        uploadInProgress = true;
        loadingController.setLoading(true);
    }

    public void hideLoading() {
        uploadInProgress=false;
        loadingController.setLoading(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the photo editor and every upload fragment on that activity
        // share photoEvent and photoPath.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        viewModel.photoEvent.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                EventWrapper eventWrapper = (EventWrapper) o;
                Pair data = (Pair) eventWrapper.getContent(this);
                // Only pairs whose first value equals this fragment's tag are handled, so several
                // upload fragments on one activity each take only their own result. The bitmap is
                // uploaded without EXIF rotation.
                if (data != null && getTag() != null && getTag().equals(data.first)) {
                    uploadBitmap((Bitmap) data.second, false);
                }
            }
        });
        // A picked photo goes to the editor first when the editor is on; its crop comes back
        // through photoEvent above.
        viewModel.photoPath.observe(getViewLifecycleOwner(), event -> {
            Pair data = (Pair) event.getContent(this);
            if (data != null && getTag() != null && getTag().equals(data.first)) {
                openPhotoEditor((String) data.second);
            }
        });
    }

    /**
     * The tag is passed as calling_fragment_id_arg, and the photoEvent observer accepts only
     * results carrying a matching tag.
     */
    private void openPhotoEditor(String path) {
        PhotoEditorFragment editor = new PhotoEditorFragment();
        Bundle args = new Bundle();
        args.putString("photo_file_path_arg", path);
        args.putString("calling_fragment_id_arg", getTag());
        editor.setArguments(args);
        UserHomeActivity.getInstance().fragmentNavigator.showFragment(editor, FragmentTag.PHOTO_EDITOR_TAG);
    }

    /**
     * Called from the executor for camera and gallery results, and from the UI thread for editor
     * results. It rotates the bitmap, writes it as a new JPEG that replaces photoFile, then
     * uploads that file on the executor.
     */
    protected void uploadBitmap(Bitmap bitmap, boolean passExifExtract) {

        // An empty or missing bitmap aborts and clears the album and the file. The toast text gets
        // the bitmap's description or "(bitmap null)" appended.
        if (bitmap == null || bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
            toastHelper.showToastWithDuration(context.getString(R.string.err_cant_add_photo) + (bitmap != null ? "bitmap:" + bitmap.toString() : "(bitmap null)"), Toast.LENGTH_LONG);
            albumToUpload = null;
            photoFile = null;
            lastError = "bad bitmap";
            hideLoadingAsync();
            return;
        }

        Log.v("TEST", "bitmap.getWidth():" + bitmap.getWidth() + " bitmap.getHeight() :" + bitmap.getHeight() + " albumToUpload:" + albumToUpload);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Bitmap tempBitmap;

        // EXIF orientation 6, 8 and 3 are the standard codes for 90°, 270° and 180° rotation. A
        // missing tag makes getAttribute return null, and the resulting exception leaves the
        // bitmap unrotated.
        if (passExifExtract) {
            try {
                ExifInterface ei = new ExifInterface(photoFile.getAbsolutePath());
                if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                    tempBitmap = BitmapLoadUtils.rotate(bitmap, 90);
                } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                    tempBitmap = BitmapLoadUtils.rotate(bitmap, 270);
                } else if (ei.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                    tempBitmap = BitmapLoadUtils.rotate(bitmap, 180);
                } else {
                    tempBitmap = bitmap;
                }
            } catch (OutOfMemoryError e) {
                tempBitmap = bitmap;
                e.printStackTrace();
                System.gc();
            } catch (Exception e) {
                tempBitmap = bitmap;
                e.printStackTrace();
            }
        } else {
            tempBitmap = bitmap;
        }
        // Quality 100 JPEG, fully buffered in memory before anything is written to disk.
        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            lastError = "null dir";
            hideLoadingAsync();
            return;
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        String uploadFileName = StringUtils.hash(String.valueOf(System.currentTimeMillis())) + ".jpg";
        try {
            File f = new File(storageDir, uploadFileName);
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                bytes.writeTo(fo);
                bytes.flush();
                fo.flush();
                bytes.close();
                fo.close();
            }
            // Once the new file is written, the previous photoFile (the camera original or the
            // gallery copy) is deleted, so one file per upload stays on disk.
            if (this.photoFile != null) {
                this.photoFile.delete();
            }
            this.photoFile = f;
            // The written file is upright, so reset the orientation tag
            try {
                ExifInterface ei = new ExifInterface(this.photoFile.getAbsolutePath());
                ei.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                ei.saveAttributes();
            } catch (IOException ex) {
                Log.e("TEST", ex.getLocalizedMessage());
            }


        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            new File(storageDir, uploadFileName).delete();
            toastHelper.showToastResourceWithDuration(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
            albumToUpload = null;
            lastError = "upl:" + e.getMessage();
            hideLoadingAsync();
            return;
        }

        // Posted rather than called directly, because this method may be running on the executor.
        uiHandler.handler.post(this::showLoadingNow);
        executor.execute(new Runnable() {
            // The album is captured when the task is created. photoFile, by contrast, is read as
            // the task runs.
            Album curAlbum = albumToUpload;

            @Override
            public void run() {
                Log.v("TEST", "curAlbum:" + curAlbum + " mPhotoFile:" + photoFile);
                if (curAlbum == null || photoFile == null) {
                    toastHelper.showToastResourceWithDuration(R.string.err_cant_add_photo_bad_data, Toast.LENGTH_LONG);
                    hideLoadingAsync();
                    return;
                }

                ApiResult result;
                Photo photo = null;

                Log.v("TEST", "mainAlbum:" + curAlbum.isMain + " curAlbum:" + curAlbum);
                // A blocking call on the executor thread.
                result = uploader.uploadPhoto(curAlbum, photoFile, "");

                if (result.success) {
                    // Only a response with an "id" produces a Photo. A success without one leaves
                    // photo null, so the UI just hides loading.
                    if (result.data.has("id")) {
                        photo = new Photo();
                        photo.id=result.data.optInt("id");
                        photo.intim=result.data.optInt("intim");
                        // When the server sends no name, the default is the resource string plus "
                        // №" and the album's photo count before adding. For example, an album
                        // holding 4 photos gives "… №4".
                        photo.name=result.data.optString("name",context.getResources().getString(R.string.str_other_user_profile_photo_count) + " №" + (albumToUpload != null ? albumToUpload.photos.size() : ""));
                        photo.state=Photo.PHOTO_STATE_UNDER_MODERATION;
                        photo.setUrl(result.data.optString("url"));
                        if (albumToUpload != null) {
                            // The photo list is copied, extended and reassigned, rather than
                            // modified in place.
                            ArrayList grownPhotos = new ArrayList(albumToUpload.photos);
                            grownPhotos.add(photo);
                            albumToUpload.photos = grownPhotos;
                        }
                    }
                } else {
                    albumToUpload = null;
                    uploadResultCode = result.code;
                    lastError = result.message.toString();
                    // A server message is preferred for the toast. Without one, code 11 shows the
                    // bad-data text and -1 the generic error; any other code shows nothing but
                    // stays in uploadResultCode and lastError.
                    if (!TextUtils.isEmpty(result.message)) {
                        toastHelper.showToastWithDuration(result.message.toString(), Toast.LENGTH_LONG);
                    } else if (result.code == 11){
                        toastHelper.showToastResourceWithDuration(R.string.err_cant_add_photo_bad_data, Toast.LENGTH_LONG);
                    } else if (result.code == -1){
                        toastHelper.showToastResourceWithDuration(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
                    }
                }

                // A final copy of the photo for the posted lambda.
                final Photo localPhoto = photo;

                try {
                    // The album is cleared and the upload file deleted whether the upload
                    // succeeded or failed.
                    albumToUpload = null;
                    uiHandler.handler.post(() -> handleUpload(localPhoto));
                    if (photoFile != null) {
                        photoFile.delete();
                        photoFile = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            private void handleUpload(Photo photo) {
                // A null photo means a failure or a response without an id; in that case only the
                // loading indicator is hidden.
                if(photo != null) {
                    onPhotoUploaded(photo);
                } else {
                    hideLoadingAsync();
                }
            }
        });
    }

    private void showLoadingNow() {
        showLoading();
    }

    private void hideLoadingNow() {
        hideLoading();
    }

    /**
     * Safe to call from any thread, because hideLoading always runs through uiHandler's handler.
     */
    private void hideLoadingAsync() {
        uiHandler.handler.post(this::hideLoadingNow);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the album and file name and rebuilds photoFile, so that a camera result
        // delivered after recreation finds the file the camera wrote. If no name was saved, a new
        // hash without the .jpg suffix is used.
        if (savedInstanceState != null) {
            Album preSelected = (Album)savedInstanceState.getSerializable("preSelectedAlbumToUpload");
            if (preSelected != null) {
                preSelectedAlbum = preSelected;
            }

            String filename = savedInstanceState.getString("filename");
            if (null != filename) {
                photoFileName = filename;
            }

            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (storageDir == null) {
                lastError = "null dir";
                hideLoadingAsync();
                return;
            }
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            if (photoFileName == null) {
                photoFileName = StringUtils.hash(String.valueOf(System.currentTimeMillis()));
            }

            photoFile = new File(storageDir, photoFileName);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here without hiding the loading indicator.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("BaseFragment", "onActivityResult, bad resultCode " + resultCode);
            return;
        }

        albumToUpload = preSelectedAlbum;
        System.gc();

        // Decoding and copying run on the executor, keeping large files off the UI thread.
        executor.execute(() -> handleActivityResult(requestCode, data));
    }

    /**
     * For the camera, the editor flag decides between sending photoFile's path to the editor and
     * decoding it here. A gallery result without data goes to uploadBitmap(null) and its error
     * path.
     */
    private void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == RQ_CAMERA) {
            if(featureFlags.isPhotoEditor()) {
                viewModel.sendPhotoPath(getTag(), photoFile.getAbsolutePath());
            } else {
                lastBitmap = decodeScaledPhoto();
                uploadBitmap(lastBitmap, true);
            }
        } else if (requestCode == RQ_GALLERY) {
            if (data != null) {
                Uri photoUri = data.getData();
                if(featureFlags.isPhotoEditor()) {
                    viewModel.sendPhotoPath(getTag(), copyUriToFile(photoUri));
                } else {
                    lastBitmap = copyUriToBitmap(photoUri);
                    uploadBitmap(lastBitmap, true);
                }
            } else {
                uploadBitmap(null, false);
            }
        } else {
            Log.e("BaseFragment", "onActivityResult, requestCode " + requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults) + " afterPermissionAction:" + pendingPermissionAction);
        // Only the first grant result is checked. A denial, or an empty array from an interrupted
        // request, records "perm.reject" and hides loading.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("TEST", " CAMERA:" + ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) + " " + this);
            switch (requestCode) {
                case PERMISSION_CAMERA: {
                    Log.v("TEST", "onRequestPermissionsResult1111 " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults) + " afterPermissionAction:" + pendingPermissionAction);
                    // The camera is relaunched only if the camera launch was the one waiting;
                    // launchCameraIfPermitted now finds the permission granted.
                    if (pendingPermissionAction == RQ_CAMERA) {
                        Log.v("TEST", "onRequestPermissionsResult2222 " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults) + " afterPermissionAction:" + pendingPermissionAction);
                        launchCameraIfPermitted();
                    }
                    break;
                }
            }
        } else {
            lastError = "perm.reject";
            hideLoadingAsync();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values are read back in onActivityCreated.
        outState.putSerializable("preSelectedAlbumToUpload", preSelectedAlbum);
        outState.putString("filename", photoFileName);
    }

    /**
     * Streams the content Uri into a new .jpg in the pictures folder in 1 KB chunks, makes it
     * photoFile and returns its path. On any exception it deletes the partial file and returns
     * null.
     */
    protected String copyUriToFile(Uri uri) {
        final File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            lastError = "null dir";
            hideLoadingAsync();
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        final String uploadFileName = storageDir.getAbsolutePath() + "/" + StringUtils.hash(String.valueOf(System.currentTimeMillis())) + ".jpg";
        Log.v("TEST", "uploadFileName:" + uploadFileName);
        try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(uri.toString()));
             FileOutputStream fos = new FileOutputStream(uploadFileName)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            inputStream.close();
            fos.close();
            return (photoFile = new File(uploadFileName)).getPath();
        } catch (Exception e) {
            new File(uploadFileName).delete();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the Uri the same way, makes the copy photoFile, then returns decodeScaledPhoto's
     * result for it, or null on failure.
     */
    protected Bitmap copyUriToBitmap(Uri uri) {
        final File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            lastError = "null dir";
            hideLoadingAsync();
            return null;
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        final String uploadFileName = storageDir.getAbsolutePath() + "/" + StringUtils.hash(String.valueOf(System.currentTimeMillis())) + ".jpg";
        Log.v("TEST", "uploadFileName:" + uploadFileName);
        try (InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(uri.toString()));
             FileOutputStream fos = new FileOutputStream(uploadFileName)) {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            inputStream.close();
            fos.close();
            photoFile = new File(uploadFileName);
            return decodeScaledPhoto();
        } catch (Exception e) {
            new File(uploadFileName).delete();
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A first pass reads only the bounds, then sets the longer side to 2000 and keeps the aspect
     * ratio: 4000×3000 becomes 2000×1500, 3000×4000 becomes 1500×2000, and squares go to
     * 2000×2000. Smaller images are scaled up, and the full file is decoded without subsampling.
     */
    private Bitmap decodeScaledPhoto() {
        try {
            System.gc();
            if (photoFile == null) {
                throw new FileNotFoundException("file not found");
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream stream;
            stream = new FileInputStream(photoFile);
            BitmapFactory.decodeStream(stream, null, o);
            stream.close();
            int maxWidth = 2000;
            int width;
            int height;
            if(o.outWidth > o.outHeight) {
                width = maxWidth;
                height = (int) (maxWidth * ((float)o.outHeight / (float)o.outWidth));
            } else {
                width = (int) (maxWidth * ((float)o.outWidth / (float)o.outHeight));
                height = maxWidth;
            }
            Bitmap bm = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
            return Bitmap.createScaledBitmap(bm, width, height, true);
        } catch (OutOfMemoryError e) {
            // Retries recursively until the shared retry budget runs out, then shows a toast and
            // returns null.
            if (bitmapRetryCount-- > 0) {
                System.gc();
                return decodeScaledPhoto();
            } else {
                toastHelper.showToastResourceWithDuration(R.string.str_unable_to_save_photo, Toast.LENGTH_LONG);
                e.printStackTrace();
            }
        } catch (Exception e) {
            toastHelper.showToastResourceWithDuration(R.string.str_unable_to_save_photo, Toast.LENGTH_LONG);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the executor, so isAdded is checked again before starting the ACTION_GET_CONTENT
     * chooser for images.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        try {
            if (isAdded()) {
                startActivityForResult(Intent.createChooser(intent, getString(R.string.str_select_photo)), RQ_GALLERY);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
