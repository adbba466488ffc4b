package controllers;

import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.photoeditor.UploadPhotoFragment;

/**
 * Opens the photo upload screen (from the chat's "upload a photo" stub).
 */
public class PhotoUploadController {
    public FragmentNavigator fragmentNavigator;

    public void openPhotoUpload() {
        fragmentNavigator.showFragment(new UploadPhotoFragment(), FragmentTag.UPLOAD_PHOTO_TAG);
    }
}
