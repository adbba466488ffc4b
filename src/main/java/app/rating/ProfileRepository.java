package app.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.navigation.FragmentTag;
import app.photoeditor.UploadPhotoFragment;

import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * The photo hardlock of the home screen: once the server asks for a new avatar, the upload screen
 * is shown and held until a photo is uploaded. Also shows the wait dialog of a running upload.
 */
@Singleton
public class ProfileRepository {

    private boolean hardlockActive;
    private ProgressDialog progressDialog;

    @Inject
    public ProfileRepository() {
    }

    public void setHardlockActive(boolean active) {
        hardlockActive = active;
    }

    /**
     * The avatar was declined by moderation: the hardlock comes on and shows at once.
     */
    public void requestNewAvatar() {
        hardlockActive = true;
        show(UserHomeActivity.getInstance());
    }

    /**
     * Opens the upload screen while the hardlock is on and the screen isn't open yet.
     */
    public void show(UserHomeActivity activity) {
        if (hardlockActive && activity != null && !activity.hardlockShown) {
            activity.fragmentNavigator.showFragment(new UploadPhotoFragment(), FragmentTag.UPLOAD_PHOTO_TAG);
        }
    }

    /**
     * Tells the user that a photo is needed first, and offers the upload screen.
     */
    public void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.str_photo_required)
                .setPositiveButton(R.string.str_select_photo, (dialog, which) -> {
                    hardlockActive = true;
                    show(UserHomeActivity.getInstance());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void setLoading(boolean loading) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (loading && activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.str_loading), true);
        }
    }

    /**
     * Shows an upload screen's message (tag: the screen it comes from) over the home screen.
     */
    public void showMessage(String tag, String message) {
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }
}
