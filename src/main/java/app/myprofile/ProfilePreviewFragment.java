package app.myprofile;

import android.content.Context;

import app.fragment.PhotoAlbumFragment;
import app.otheruser.UserProfileFragment;

import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

/**
 * My profile as others see it: the profile viewer in its preview mode (7: no like, favourite or
 * chat buttons, nothing loaded), over my name, age and main album.
 */
public class ProfilePreviewFragment extends UserProfileFragment {

    public ProfilePreviewFragment() {
        mode = 7;
    }

    @Override
    public void onAttach(Context context) {
        User me = PhotoAlbumFragment.getCurrentUser();
        OtherUser preview = new OtherUser();
        preview.login = me.login;
        preview.uid = me.uid;
        preview.name = me.name;
        preview.age = me.age;
        preview.sexId = me.sexId;
        preview.mainAlbum = me.mainAlbum;
        setUser(preview);
        setCurrentAlbum(me.mainAlbum);
        super.onAttach(context);
    }
}
