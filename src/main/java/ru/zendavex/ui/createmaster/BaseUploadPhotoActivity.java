/*
 * Lets a screen take a photo with the camera or pick one through a gallery chooser, prepare it,
 * and upload it into a user album on a background task. openGallery and openCamera first secure
 * storage (and camera) permissions. They record the pending action in afterPermissionAction so
 * onRequestPermissionsResult can resume it. onActivityResult copies or locates the image in
 * mPhotoFile, decodes it through resizeImage, re-encodes it as a JPEG carrying the source
 * orientation tag, and points mPhotoFile at that new file. uploadPhoto then sends mPhotoFile to
 * albumToUpload, adds the returned photo to the album and deletes the file, while subclasses react
 * through the three empty hook methods.
 */
package ru.zendavex.ui.createmaster;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.appsflyer.AppsFlyerLib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.data.Constants;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.BaseActivity;
import ru.zendavex.utill.DateParser;
import ru.zendavex.utill.LPAsyncTask;

/**
 * Subclasses set preSelectedAlbumToUpload before starting a pick, override the onPhotoUpload
 * hooks, and call uploadPhoto after onActivityResult has prepared the file.
 */
abstract class BaseUploadPhotoActivity extends BaseActivity {

    public static final String TAG = "BaseActivity";

    /**
     * Request codes for the two pick flows; the same values are stored in afterPermissionAction to
     * tell which flow to resume after a permission grant.
     */
    protected static final int CAMERA_PICTURE = 1000;
    protected static final int GALLERY_PICTURE = 1001;

    /**
     * The file currently in play: first the camera's output target or the gallery copy, then, once
     * onActivityResult succeeds, the re-encoded JPEG that uploadPhoto sends and deletes.
     */
    protected File mPhotoFile;
    Bitmap bitmap;
    /**
     * Retries resizeImage has left after an OutOfMemoryError. It is reset to 3 before each decode,
     * and because the test is count-- > 0 it retries at 3, 2 and 1, so at most three retries
     * before giving up at 0.
     */
    private int count = 3;
    /**
     * Zero until a flow starts, then CAMERA_PICTURE or GALLERY_PICTURE.
     */
    private int afterPermissionAction = 0;

    protected String filename;
    /**
     * preSelectedAlbumToUpload survives across results and recreation. It is copied into
     * albumToUpload only when a pick returns RESULT_OK, and albumToUpload is cleared on failure
     * and after each upload.
     */
    protected Album albumToUpload, preSelectedAlbumToUpload;
    protected LPAsyncTask<Void, Void, Photo> currentUploadingTask;
    protected User user;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("preSelectedAlbumToUpload", preSelectedAlbumToUpload);
        outState.putString("filename", filename);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Album photoAlbum = (Album) savedInstanceState.getSerializable("preSelectedAlbumToUpload");
            if (photoAlbum != null) {
                preSelectedAlbumToUpload = photoAlbum;
            }

            String filenamee = savedInstanceState.getString("filename");
            if (filenamee != null) {
                filename = filenamee;
            }

            // On restore, mPhotoFile is rebuilt under Pictures/<deep_link_scheme>/ with the saved
            // name, or with a fresh timestamp name without extension when none was saved.
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.deep_link_scheme) + "/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (filename == null) {
                filename = DateParser.dateToString(new Date(), DateParser.DF_FILE);
            }

            mPhotoFile = new File(dir, filename);
        }
    }

    //==============================================================================================
    // загрузка фото
    //==============================================================================================
    protected void openGallery() {
        // Recorded before the permission check so that, if a request dialog is shown,
        // onRequestPermissionsResult knows to call openGallery again.
        afterPermissionAction = GALLERY_PICTURE;

        // Returns early when the storage permission is missing; checkSelfPermission has already
        // fired the request.
        if (!checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Constants.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        Intent pictureActionIntent = new Intent();
        pictureActionIntent.setType("image/*");
        pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(
                Intent.createChooser(pictureActionIntent, LPApplication.getInstance().getString(R.string.str_select_photo)),
                GALLERY_PICTURE
        );
    }

    /**
     * Needs both storage and camera permissions. The captured image is written straight to a new
     * timestamped .jpg that becomes mPhotoFile, and its name is kept in filename for
     * onSaveInstanceState.
     */
    protected void openCamera() {
        afterPermissionAction = CAMERA_PICTURE;

        if (!checkPermission()) {
            return;
        }

        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + "ru.partnerapp" + "/");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        filename = DateParser.dateToString(new Date(), DateParser.DF_FILE) + ".jpg";
        mPhotoFile = new File(dir, filename);
        // The camera app writes through a FileProvider content URI for mPhotoFile rather than
        // through a raw file path.
        Uri imageUri = FileProvider.getUriForFile(LPApplication.getInstance(), "ru.zendavex.app.provider", mPhotoFile);
        // On these older versions the URI is also attached as clip data with read and write grant
        // flags, so the camera app is given access to it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            imageCaptureIntent.setClipData(ClipData.newRawUri("", imageUri));
            imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(imageCaptureIntent, CAMERA_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK returns before albumToUpload, mPhotoFile or the hooks
        // are touched.
        if (resultCode != Activity.RESULT_OK) {
            Log.e(TAG, "onActivityResult, bad resultCode " + resultCode);
            return;
        }

        albumToUpload = preSelectedAlbumToUpload;

        // Drops the previous bitmap and asks for a collection before decoding a possibly large new
        // image; the retry budget for resizeImage is refilled here.
        bitmap = null;
        System.gc();

        count = 3;

        switch (requestCode) {
            case CAMERA_PICTURE: {
                // The camera has already written to mPhotoFile, so it is decoded directly.
                bitmap = resizeImage();
                break;
            }

            case GALLERY_PICTURE: {
                Uri fileUrl = data.getData();
                File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + "ru.partnerapp" + "/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String uploadFileName = dir.getAbsolutePath() + "/" + DateParser.dateToString(new Date(), DateParser.DF_FILE) + ".jpg";

                try {
                    String urlString = fileUrl.toString();
                    String filePath = (urlString.contains("content://")) ? "" : "file://";
                    filePath += urlString;

                    Log.v("TEST", "uploadFileName:" + uploadFileName + " fileUrl:" + fileUrl.toString());

                    try (InputStream in = getContentResolver().openInputStream(Uri.parse(filePath));
                         FileOutputStream out = new FileOutputStream(uploadFileName)) {
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }

                    mPhotoFile = new File(uploadFileName);
                    bitmap = resizeImage();
                }
                catch (Exception e) {
                    new File(uploadFileName).delete();
                    e.printStackTrace();

                    return;
                }

                break;
            }
            default: {
                Log.e(TAG, "onActivityResult, requestCode " + requestCode);
                return;
            }
        }

        // A null or empty bitmap covers every way resizeImage can fail. The failure hook runs and
        // mPhotoFile is cleared, so nothing is left for uploadPhoto.
        if (bitmap == null || bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
            LPApplication.getInstance().showToast(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
            albumToUpload = null;
            mPhotoFile = null;

            onPhotoUploadFailed();

            return;
        }
        else {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Re-encodes at quality 100 into memory, then writes the bytes to a new timestamped
            // file under Pictures/<deep_link_scheme>/; the source file is left in place.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.deep_link_scheme) + "/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fName = DateParser.dateToString(new Date(), DateParser.DF_FILE) + ".jpg";

            try {
                File file = new File(dir, fName);
                file.createNewFile();

                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byteArrayOutputStream.writeTo(fileOutputStream);

                    byteArrayOutputStream.flush();
                    fileOutputStream.flush();

                    byteArrayOutputStream.close();
                }

                // Orientation 1 (normal) is the default when the source has no readable tag. The
                // value is read from the source before mPhotoFile is switched to the new file,
                // then written into it, because the re-encoded JPEG is built from pixels only.
                int orientation = 1;
                try {
                    if (mPhotoFile != null) {
                        ExifInterface ex = new ExifInterface(mPhotoFile.getAbsolutePath());
                        orientation = ex.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    }
                }
                catch (IOException e) {
                    Log.e("TEST", e.getLocalizedMessage());
                }

                // From here on, mPhotoFile is the file uploadPhoto will send and later delete.
                mPhotoFile = file;
                try {
                    ExifInterface exifInterface = new ExifInterface(mPhotoFile.getAbsolutePath());
                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
                    exifInterface.saveAttributes();
                }
                catch (IOException e) {
                    Log.e("TEST", e.getLocalizedMessage());
                }
            }
            catch (IOException e) {
                e.printStackTrace();
                new File(dir, fName).delete();
                LPApplication.getInstance().showToast(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
                albumToUpload = null;

                onPhotoUploadFailed();

                return;
            }
        }

        // Signals that preparation succeeded; uploadPhoto calls this hook again when the network
        // task starts.
        onPhotoUploadStarted();
    }

    /**
     * Hooks for subclasses; the base versions do nothing.
     */
    public void onPhotoUploadStarted() {

    }

    public void onPhotoUploadFinished(Photo photo) {

    }

    public void onPhotoUploadFailed() {

    }

    /**
     * Builds and starts one background task per call and keeps the reference in
     * currentUploadingTask.
     */
    public void uploadPhoto() {
        currentUploadingTask = new LPAsyncTask<Void, Void, Photo>(this) {
            // Captures albumToUpload when the task is built, so later changes to the field do not
            // redirect this upload. mPhotoFile, in contrast, is read when the task runs.
            Album curAlbum = albumToUpload;

            @Override
            protected void onPreExecute() {
                showDialog = false;

                super.onPreExecute();
            }

            @Override
            protected Photo doInBackground(Void... voids) {
                // A missing album or file yields a bad-data toast on the UI thread and a null
                // result, which onPostExecute passes to onPhotoUploadFinished.
                if (curAlbum == null || mPhotoFile == null) {
                    if (BaseUploadPhotoActivity.this != null) {
                        BaseUploadPhotoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BaseUploadPhotoActivity.this, R.string.err_cant_add_photo_bad_data, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    return null;
                }

                AccountService accountService = LPApplication.getInstance().getAccountService();
                // This is a blocking network call, which is why it runs in doInBackground; its
                // response fields drive both the success path and the error path.
                final LPResponse result = accountService.addPhotoUserAlbum(curAlbum, mPhotoFile, "");

                if (result.ok) {
                    // A success reply without "id" falls through to the error-toast block below.
                    if (result.jsResponse.has("id")) {
                        Photo photo = new Photo();
                        photo.id = result.jsResponse.optInt("id");
                        photo.intim = result.jsResponse.optInt("intim");
                        // When the server sends no name, the fallback is " №" plus the album's
                        // photo count before this photo is added, e.g. " №4" for an album holding
                        // four photos.
                        photo.name = result.jsResponse.optString("name", " №" + (curAlbum != null ? curAlbum.photos.size() : ""));
                        photo.state = 1;
                        photo.setUrl(result.jsResponse.optString("url"));

                        if (curAlbum != null) {
                            // The new photo is appended to the captured album object, so the
                            // caller's album reflects it without reloading.
                            curAlbum.photos.add(photo);
                        }

                        return photo;
                    }
                }
                else {
                    albumToUpload = null;
                }

                if (result != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.v("TEST", "result:" + result.errno + " " + result.strServerResponse);
                            // errno 11 shows the bad-data message, -1 shows nothing, and any other
                            // code shows the server's error text.
                            if (result.errno == 11) {
                                Toast.makeText(BaseUploadPhotoActivity.this, R.string.err_cant_add_photo_bad_data, Toast.LENGTH_LONG).show();
                            }
                            else if (result.errno != -1) {
                                LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                            }
                        }
                    });
                }

                return null;
            }

            @Override
            protected void onPostExecute(Photo photo) {
                super.onPostExecute(photo);

                // albumToUpload is cleared and the hook runs before the uploaded file is deleted,
                // so the hook still sees mPhotoFile. A null photo means the upload failed or was
                // rejected; the tracking event is sent only for a returned photo. Any exception
                // here is logged and swallowed.
                try {
                    albumToUpload = null;
                    onPhotoUploadFinished(photo);

                    mPhotoFile.delete();
                    mPhotoFile = null;

                    if (photo != null) {
                        AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "addphoto", null);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        onPhotoUploadStarted();

        currentUploadingTask.executeInThreadPool();
    }

    /**
     * Decodes mPhotoFile around a 1280x720 target. Images at least that size are downsampled by
     * the largest power of two that keeps both sides at or above it; smaller ones are decoded
     * fully and scaled up. Errors show a toast and return null.
     */
    private Bitmap resizeImage() {
        try {
            System.gc();
            if (mPhotoFile == null) {
                throw new FileNotFoundException("file not found");
            }
            final BitmapFactory.Options o = new BitmapFactory.Options();
            // The bounds-only pass reads the dimensions without allocating pixels; non-positive
            // sizes mean the file is not a decodable image.
            o.inJustDecodeBounds = true;
            try (FileInputStream boundsInput = new FileInputStream(mPhotoFile)) {
                BitmapFactory.decodeStream(boundsInput, null, o);
            }
            if (o.outWidth <= 0 || o.outHeight <= 0) {
                throw new IOException("cannot decode image");
            }
            System.gc();
            if (o.outWidth >= 1280
                    && o.outHeight >= 720) {
                final BitmapFactory.Options o2 = new BitmapFactory.Options();
                int inSampleSize = 1;
                // Example: for 4000x3000, halving once gives 2000x1500, both still at or above the
                // target, so inSampleSize becomes 2. Halving again would give a width of 1000,
                // below 1280, so the loop stops and the decode is about 2000x1500.
                while (o.outWidth / inSampleSize / 2 >= 1280
                        && o.outHeight / inSampleSize / 2 >= 720) {
                    inSampleSize *= 2;
                }
                o2.inSampleSize = inSampleSize;
                System.gc();
                Bitmap bm = BitmapFactory.decodeFile(
                        mPhotoFile.getAbsolutePath(), o2);
                return bm;
            }
            else {
                // Doubles both sides together until the width exceeds 1280, keeping the aspect
                // ratio. For example, 800x600 becomes 1600x1200, and 1280x600 becomes 2560x1200
                // because only the width is checked. The width is known to be positive here, so
                // the loop ends.
                while (o.outWidth <= 1280) {
                    o.outWidth *= 2;
                    o.outHeight *= 2;
                }
                final int w = o.outWidth;
                final int h = o.outHeight;
                return Bitmap.createScaledBitmap(BitmapFactory
                        .decodeFile(mPhotoFile.getAbsolutePath()), w, h, true);
            }
        }
        catch (OutOfMemoryError e) {
            // Each OutOfMemoryError triggers a collection and a full retry while budget remains;
            // once the budget is spent, the user gets a toast and null.
            if (count-- > 0) {
                System.gc();
                return resizeImage();
            }
            LPApplication.getInstance().showToast(R.string.str_unable_to_save_photo, Toast.LENGTH_LONG);
            e.printStackTrace();
        }
        catch (Exception e) {
            LPApplication.getInstance().showToast(R.string.str_unable_to_save_photo, Toast.LENGTH_LONG);
            e.printStackTrace();
        }
        return null;
    }

    //==============================================================================================
    // разрешение на доступ к камере и хранилищу
    //==============================================================================================
    public boolean checkPermission() {
        // && short-circuits, so the camera permission is requested only once storage is already
        // granted; a missing permission makes this return false.
        return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Constants.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE) && checkSelfPermission(Manifest.permission.CAMERA, Constants.PERMISSION_REQ_ID_CAMERA);
    }

    /**
     * Returns true when the permission is already granted. Otherwise it fires a request with the
     * given code and returns false, and the caller stops until onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int request) {
        int permissionStatus = ContextCompat.checkSelfPermission(LPApplication.getInstance(), permission);
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {permission}, request);

            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults) + " afterPermissionAction:" + afterPermissionAction);

        // Denials do nothing. A camera grant resumes openCamera only if storage is also granted,
        // and otherwise re-requests. A storage grant resumes the recorded gallery or camera flow,
        // and openCamera then asks for the camera permission itself if needed.
        switch (requestCode) {
            case Constants.PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("TEST", "STORAGE:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) + " CAMERA:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.CAMERA) + " AUDIO:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.RECORD_AUDIO));
                    if (afterPermissionAction == CAMERA_PICTURE) {
                        if (ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        }
                        else {
                            checkPermission();
                        }
                    }
                    else {
                        checkPermission();
                    }
                }

                break;
            }
            case Constants.PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("TEST", "STORAGE:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) + " CAMERA:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.CAMERA) + " AUDIO:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.RECORD_AUDIO));
                    if (afterPermissionAction == GALLERY_PICTURE) {
                        openGallery();
                    }
                    else if (afterPermissionAction == CAMERA_PICTURE) {
                        if (ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        }
                        else {
                            checkPermission();
                        }
                    }
                    else {
                        checkPermission();
                    }
                }
            }
        }
    }
}
