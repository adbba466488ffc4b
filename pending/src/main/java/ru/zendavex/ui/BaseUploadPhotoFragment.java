/*
 * Picks a photo from the gallery or the camera, brings it to a working size and uploads it to a
 * user album in the background. openGallery and openCamera first check storage permission, and for
 * the camera also camera permission, storing the pending action in afterPermissionAction so that
 * onRequestPermissionsResult can resume it. onActivityResult turns the result into a Bitmap
 * through getBitmapFromUri or resizeImage, which both read the shared mPhotoFile, and passes it to
 * uploadImage. uploadImage re-encodes the bitmap to a fresh JPEG, carries the EXIF orientation
 * over and replaces mPhotoFile. It then starts an LPAsyncTask that posts the file and reports
 * through the onPhotoUpload* hooks.
 */
package ru.zendavex.ui;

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
import androidx.fragment.app.FragmentActivity;

import com.appsflyer.AppsFlyerLib;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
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
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.User;
import ru.zendavex.utill.DateParser;
import ru.zendavex.utill.LPAsyncTask;

abstract class BaseUploadPhotoFragment extends BaseFragment {
    /**
     * Request codes for startActivityForResult; the same values are stored in
     * afterPermissionAction to record which picker to reopen once a permission is granted.
     */
    protected static final int CAMERA_PICTURE = 1000;
    protected static final int GALLERY_PICTURE = 1001;
    /**
     * Album the current upload goes to; it is copied from preSelectedAlbumToUpload when a picker
     * result arrives and cleared again when the upload ends or fails.
     */
    protected Album albumToUpload;
    /**
     * Album chosen before the picker opens; it is saved in onSaveInstanceState so it survives the
     * activity being recreated while the camera or gallery is in front.
     */
    protected Album preSelectedAlbumToUpload;
    /**
     * Working photo file shared by the picker, resize and upload steps; each step may replace it,
     * and the upload task deletes it when done.
     */
    protected File mPhotoFile;
    /**
     * Only the onPhotoUpload* hooks set this, so a subclass that overrides them must call super to
     * keep it accurate.
     */
    public boolean inUploadingState;
    protected LPAsyncTask<Void, Void, Object> currentUploadingTask;
    /**
     * Retry budget for resizeImage after an OutOfMemoryError; it is decremented on each retry and
     * nothing in this class restores it, so at most three retries happen over the fragment's life.
     */
    private int count = 3;

    Bitmap bitmap;
    protected User user;
    protected String filename;
    /**
     * getBitmapFromUri uses this to reach the content resolver; it is not assigned here, so a
     * subclass must set it before a gallery result is handled.
     */
    protected FragmentActivity context;

    /**
     * Pending picker (CAMERA_PICTURE or GALLERY_PICTURE), or 0 for none, which
     * onRequestPermissionsResult resumes after a grant.
     */
    private int afterPermissionAction = 0;
    /**
     * Passed to checkPermission when a grant leads to asking for the next permission; when true,
     * RECORD_AUDIO is also required.
     */
    public boolean withAudiostorage = false;

    public void onPhotoUploadFinished(Photo photo) {
        inUploadingState = false;
    }

    public void onPhotoUploadStarted() {
        inUploadingState = true;
    }

    public void onPhotoUploadFailed() {
        inUploadingState = false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only the pre-selected album and the camera file name are kept; with them
        // onActivityCreated can rebuild mPhotoFile, so a camera result delivered after recreation
        // still finds the captured file.
        bundle.putSerializable("preSelectedAlbumToUpload", preSelectedAlbumToUpload);
        bundle.putString("filename", filename);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            Album preAlbum = (Album) savedInstanceState.getSerializable("preSelectedAlbumToUpload");

            if (preAlbum != null)
                preSelectedAlbumToUpload = preAlbum;

            String file = savedInstanceState.getString("filename");

            if (file != null)
                filename = file;

            // Same Pictures/<deep link scheme> folder that openCamera writes to, created if
            // missing so that the rebuilt path is valid.
            final File photoDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.deep_link_scheme) + "/");

            if (!photoDir.exists()) {
                photoDir.mkdirs();
            }

            // With no saved name a timestamp name is generated, so mPhotoFile is never null after
            // a restore; this name has no .jpg suffix, unlike the one openCamera builds.
            if (filename == null) {
                filename = DateParser.dateToString(new Date(), DateParser.DF_FILE);
            }

            mPhotoFile = new File(photoDir, filename);
        }
    }

    /**
     * Вызвать диалог выбора изображения из галереи
     */
    protected void openGallery() {
        // Recorded before the permission check so that a later grant can reopen the gallery.
        afterPermissionAction = GALLERY_PICTURE;
        withAudiostorage = false;

        // If storage permission is missing it is requested with code 4, and the gallery is then
        // opened from onRequestPermissionsResult instead.
        if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,4)==false){
            return;
        }

        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        final String title = LPApplication.getInstance().getString(R.string.str_select_photo);
        startActivityForResult(Intent.createChooser(intent, title),
                GALLERY_PICTURE);
    }

    /**
     * Вызвать диалог создания нового изображения на камере
     */
    protected void openCamera() {
        afterPermissionAction = CAMERA_PICTURE;
        withAudiostorage = false;

        // Requests storage (code 4) and then camera (code 3) one at a time; each grant comes back
        // through onRequestPermissionsResult, which calls openCamera again.
        if (checkPermission(false)==false){
            return;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final File photoDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.deep_link_scheme) + "/");

        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }

        // Timestamp name plus .jpg, kept in filename so that onSaveInstanceState can store it
        // until the result arrives.
        filename = DateParser.dateToString(new Date(), DateParser.DF_FILE) + ".jpg";
        mPhotoFile = new File(photoDir, filename);
        // The camera app receives a content URI from the app's FileProvider instead of a file
        // path; the authority string must match the provider declared for the app.
        Uri photoURI = FileProvider.getUriForFile(LPApplication.getInstance(), "ru.zendavex.app.provider", mPhotoFile);

        // On Lollipop and older the grant flags apply to URIs held in ClipData, so the URI is
        // attached there to let the camera app write to it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            intent.setClipData(ClipData.newRawUri("", photoURI));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                photoURI);

        startActivityForResult(intent, CAMERA_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed picker ends here without touching the album or file state.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("BaseFragment", "onActivityResult, bad resultCode " + resultCode);
            return;
        }

        // The upload target is fixed at this moment, so changing preSelectedAlbumToUpload later
        // does not affect this upload.
        albumToUpload = preSelectedAlbumToUpload;

        System.gc();

        if (resultCode == FragmentActivity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_PICTURE:
                    // Gallery content is first copied to a local file and then resized from it; a
                    // null bitmap from either branch makes uploadImage show an error.
                    bitmap = getBitmapFromUri(data.getData());
                    uploadImage(bitmap);
                    break;

                case CAMERA_PICTURE:
                    // The camera wrote straight into mPhotoFile through EXTRA_OUTPUT, so only the
                    // resize is needed.
                    bitmap = resizeImage();
                    uploadImage(bitmap);
                    break;

                default: {
                    Log.e("BaseFragment", "onActivityResult, requestCode " + requestCode);
                    break;
                }
            }
        }
    }

    /**
     * Copies the picked content into a new timestamped JPEG in the app's picture folder, points
     * mPhotoFile at it and returns the result of resizeImage. On any failure both streams are
     * closed, the partial copy is deleted and null is returned, which uploadImage reports as an
     * error.
     */
    protected Bitmap getBitmapFromUri(Uri uri) {
        final File photoDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.deep_link_scheme) + "/");

        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }

        String dir = photoDir.getAbsolutePath();
        String fileName = dir + "/" + DateParser.dateToString(new Date(), DateParser.DF_FILE) + ".jpg";

        InputStream input = null;
        FileOutputStream fos = null;

        try {
            input = context.getContentResolver().openInputStream(Uri.parse(uri.toString()));
            Log.v("TEST", "uploadFileName:" + fileName);

            fos = new FileOutputStream(fileName);
            byte[] buffer = new byte[1024];
            int len = 0;

            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((len = input.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            input.close();
            fos.close();

            mPhotoFile = new File(fileName);
            return resizeImage();
        } catch (Exception e) {
            closeQuietly(input);
            closeQuietly(fos);

            File f = new File(fileName);
            f.delete();

            e.printStackTrace();
            return null;
        }
    }

    protected void uploadImage(Bitmap bitmap) {
        // A null or zero-sized bitmap fails at once: a toast is shown, the album and file are
        // cleared and onPhotoUploadFailed is called.
        if (bitmap == null || bitmap.getHeight() <= 0 || bitmap.getWidth() <= 0) {
            LPApplication.getInstance().showToast(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
            albumToUpload = null;
            mPhotoFile = null;
            onPhotoUploadFailed();
            return;
        }

        Log.v("TEST","bitmap.getWidth():"+bitmap.getWidth()+" bitmap.getHeight() :"+bitmap.getHeight());

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 re-encodes the resized bitmap; the bitmap carries no EXIF, so the
        // orientation is copied separately below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

        final File photoDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/" + getResources().getString(R.string.deep_link_scheme) + "/");

        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }

        String fileName = DateParser.dateToString(new Date(), DateParser.DF_FILE) + ".jpg";

        FileOutputStream fo = null;

        try {
            File f = new File(photoDir, fileName);
            f.createNewFile();

            fo = new FileOutputStream(f);
            stream.writeTo(fo);
            stream.flush();
            fo.flush();

            stream.close();
            fo.close();

            // Orientation stays normal when there is no source file or its EXIF can't be read.
            int orientation = ExifInterface.ORIENTATION_NORMAL;

            try {
                if (mPhotoFile != null) {
                    ExifInterface exif = new ExifInterface(mPhotoFile.getAbsolutePath());
                    orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
            } catch (IOException e) {
                Log.e("TEST", e.getLocalizedMessage());
            }

            // The source (camera capture or gallery copy) is deleted once its orientation has been
            // read; from here on only the re-encoded file f exists.
            if (mPhotoFile != null) {
                mPhotoFile.delete();
            }

            mPhotoFile = f;

            try {
                ExifInterface exif = new ExifInterface(mPhotoFile.getAbsolutePath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
                exif.saveAttributes();
            } catch (IOException e) {
                Log.e("TEST", e.getLocalizedMessage());
            }
        } catch (IOException e) {
            // Writing the new file failed: the half-written file is removed and the upload is
            // reported as failed, while the source mPhotoFile is left in place.
            e.printStackTrace();

            closeQuietly(fo);

            File f = new File(photoDir, fileName);
            f.delete();

            LPApplication.getInstance().showToast(R.string.err_cant_add_photo, Toast.LENGTH_LONG);
            albumToUpload = null;
            onPhotoUploadFailed();
            return;
        }

        // The task takes a snapshot of the album and file when it is created, so onPostExecute
        // deletes exactly the file this upload used even if mPhotoFile changes in the meantime.
        currentUploadingTask = new LPAsyncTask<Void, Void, Object>(getActivity()) {
            Album curAlbum = albumToUpload;
            File curPhotoFile = mPhotoFile;

            @Override
            protected void onPreExecute() {
                // Turns off showDialog before the base onPreExecute runs.
                showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected Photo doInBackground(Void... params) {
                Log.v("TEST", "curAlbum:"+curAlbum+" mPhotoFile:"+mPhotoFile);

                // Runs off the UI thread; the file sent is whatever the mPhotoFile field holds at
                // this point.
                if (curAlbum != null && mPhotoFile != null) {
                    Log.v("TEST", "mainAlbum:"+curAlbum.isMain+" curAlbum:"+curAlbum);

                    AccountService lpService = LPApplication.getInstance()
                            .getAccountService();
                    LPResponse result = lpService.addPhotoUserAlbum(curAlbum, mPhotoFile, "");

                    // Success needs both result.ok and an id in the JSON; an ok reply without an
                    // id falls through to the error toast below and returns null.
                    if (result.ok) {
                        if (result.jsResponse.has("id")) {
                            Photo photo = new Photo();
                            photo.id = result.jsResponse.optInt("id");
                            photo.intim = result.jsResponse.optInt("intim");
                            // If the reply has no name, the photo-count string plus " №" and the
                            // album size before this photo is added is used, e.g. ending in "№3"
                            // when the album held three photos.
                            photo.name = result.jsResponse
                                    .optString(
                                            "name",
                                            LPApplication.getInstance().getResources().
                                                    getString(R.string.str_other_user_profile_photo_count)
                                                    + " №"
                                                    + curAlbum.photos.size());
                            photo.state = 1;
                            photo.setUrl(result.jsResponse.optString("url"));

                            // curAlbum refers to the same Album object that albumToUpload held at
                            // start, so the caller's album gains the photo.
                            curAlbum.photos.add(photo);
                            return photo;
                        }
                    } else {
                        albumToUpload = null;
                    }

                    // Toasts must be shown on the UI thread, so they are posted to the home
                    // activity when one exists.
                    if (result != null && UserHomeActivity.getInstance() != null) {
                        UserHomeActivity.getInstance().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                Log.v("TEST", "result:"+result.errno+" "+result.strServerResponse);

                                // Error 11 gets a fixed bad-data message, -1 shows nothing, and
                                // any other code shows the server's error text.
                                if (result.errno == 11) {
                                    LPApplication.getInstance().showToast(R.string.err_cant_add_photo_bad_data, Toast.LENGTH_LONG);
                                } else if (result.errno != -1) {
                                    LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                                }
                            }
                        });
                    }
                    return null;
                }

                // Reached when there was no album or no file to send.
                if (UserHomeActivity.getInstance() != null) {
                    UserHomeActivity.getInstance().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            Toast.makeText(UserHomeActivity.getInstance(),
                                    R.string.err_cant_add_photo_bad_data, Toast.LENGTH_LONG)
                                    .show();
                        }
                    });
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);

                // Runs on the UI thread. Whatever the outcome, the temporary file is deleted,
                // mPhotoFile is cleared only if it still refers to that same file, and an addphoto
                // event is sent to AppsFlyer; any exception here is only logged.
                try {
                    albumToUpload = null;
                    if (result != null) {
                        onPhotoUploadFinished((Photo)result);
                    } else {
                        onPhotoUploadFailed();
                    }
                    curPhotoFile.delete();
                    if (mPhotoFile == curPhotoFile) {
                        mPhotoFile = null;
                    }

                    AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(),
                            "addphoto", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // inUploadingState is set before the task starts, so it stays true for the whole
        // background run.
        onPhotoUploadStarted();
        currentUploadingTask.executeInThreadPool();
    }

    /**
     * Decodes mPhotoFile, reading its size first with a bounds-only decode. Returns null after a
     * toast when the file is missing or decoding fails; an OutOfMemoryError retries while count
     * allows.
     */
    private Bitmap resizeImage() {
        try {
            System.gc();

            if (mPhotoFile == null) {
                throw new FileNotFoundException("file not found");
            }

            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;

            FileInputStream boundsInput = new FileInputStream(mPhotoFile);
            try {
                BitmapFactory.decodeStream(boundsInput, null, bmOptions);
            } finally {
                closeQuietly(boundsInput);
            }

            System.gc();

            int imageWidth = bmOptions.outWidth;
            int imageHeight = bmOptions.outHeight;

            // An image under 1280x720 in either dimension is scaled up by doubling both sides
            // until the width exceeds 1280: 640x480 becomes 1280x960, then 2560x1920. A wide
            // 2000x500 image skips the loop and is rebuilt at its own size.
            if (imageWidth < 1280 || imageHeight < 720) {
                // an undecodable file reports a non-positive width, which doubling never raises
                while (bmOptions.outWidth > 0 && bmOptions.outWidth <= 1280) {
                    bmOptions.outWidth *= 2;
                    bmOptions.outHeight *= 2;
                }

                imageWidth = bmOptions.outWidth;
                imageHeight = bmOptions.outHeight;

                return Bitmap.createScaledBitmap(BitmapFactory.decodeFile(mPhotoFile.getAbsolutePath()), imageWidth, imageHeight, true);
            }

            // Larger images are subsampled by the largest power of two that keeps both sides at
            // least 1280x720: for 4000x3000, scale 2 gives 2000x1500, while 4 would give a width
            // of 1000, so the loop stops at 2.
            int scale = 1;

            for (; (imageWidth / scale / 2 >= 1280) && (imageHeight / scale / 2 >= 720); scale *= 2)
                ;

            BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            scaledOptions.inSampleSize = scale;
            System.gc();
            final Bitmap resizedBitmapPhoto = BitmapFactory.decodeFile(mPhotoFile.getAbsolutePath(), scaledOptions);
            return resizedBitmapPhoto;
        } catch (OutOfMemoryError e) {
            // With post-decrement and a starting value of 3, this allows three retries before the
            // toast.
            if (count-- > 0) {
                System.gc();
                return resizeImage();
            } else {
                LPApplication.getInstance().showToast(R.string.str_unable_to_save_photo, Toast.LENGTH_LONG);
                e.printStackTrace();
            }

        } catch (Exception e) {
            LPApplication.getInstance().showToast(R.string.str_unable_to_save_photo, Toast.LENGTH_LONG);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Closes a stream, ignoring null and only logging an IOException, so the cleanup paths don't
     * throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks storage, camera and, when asked, audio in that order. The && stops at the first
     * missing permission, which alone is requested (codes 4, 3, 2), so the result is true only
     * when every needed permission is already granted.
     */
    public boolean checkPermission(boolean withAudiostorage) {
        return (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4) &&
                checkSelfPermission(Manifest.permission.CAMERA, 3) &&
                (withAudiostorage==false || (withAudiostorage==true && checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2))));
    }

    /**
     * Returns true if the permission is already granted; otherwise it starts an asynchronous
     * request with the given code and returns false, and the caller resumes from
     * onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, final int requestCode) {
        if (ContextCompat.checkSelfPermission(LPApplication.getInstance(), permission)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, requestCode);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.v("TEST","onRequestPermissionsResult "+requestCode+" "+Arrays.toString(permissions)+" "+Arrays.toString(grantResults)+" afterPermissionAction:"+afterPermissionAction);

        // Only the first result is checked because each request asks for a single permission; a
        // denial ends the flow through onPhotoUploadFailed. A grant for code 2 matches no case
        // below and does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("TEST","STORAGE:"+ContextCompat.checkSelfPermission(LPApplication.getInstance(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)+" CAMERA:"+ContextCompat.checkSelfPermission(LPApplication.getInstance(),
                    Manifest.permission.CAMERA)+" AUDIO:"+ContextCompat.checkSelfPermission(LPApplication.getInstance(),
                    Manifest.permission.RECORD_AUDIO));

            switch (requestCode) {
                // Camera granted: open the camera if storage is granted too, otherwise ask for the
                // next missing permission.
                case 3: {
                    if ((afterPermissionAction == CAMERA_PICTURE) && ContextCompat.checkSelfPermission(LPApplication.getInstance(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        checkPermission(withAudiostorage);
                    }
                    break;
                }

                // Storage granted: reopen whichever picker was pending; openCamera itself asks for
                // camera permission if it is still missing.
                case 4: {
                    if (afterPermissionAction == GALLERY_PICTURE) {
                        openGallery();
                    } else if ((afterPermissionAction == CAMERA_PICTURE) && ContextCompat.checkSelfPermission(LPApplication.getInstance(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        openCamera();
                    } else {
                        checkPermission(withAudiostorage);
                    }
                    break;
                }
            }
        } else {
            onPhotoUploadFailed();
        }
    }
}
