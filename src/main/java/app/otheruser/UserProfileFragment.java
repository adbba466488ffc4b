package app.otheruser;

import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.photo.Photo;

/**
 * Another user's profile as ProfileOpener opens it: the user's photo viewer with the name, age,
 * status and distance header, likes, favourites, chat, albums and the complaint menu, starting at
 * the photo asked for.
 */
public class UserProfileFragment extends OtherUserPhotoFragment {
    private OtherUser user;

    public void setUser(OtherUser user) {
        this.user = user;
        setOtherUser(user);
    }

    /** Starts at the main album's photo with this id; an unknown id keeps the first photo. */
    public void setPhotoId(int photoId) {
        if (user == null || user.mainAlbum == null) {
            return;
        }
        for (int i = 0; i < user.mainAlbum.photos.size(); i++) {
            Photo photo = user.mainAlbum.photos.get(i);
            if (photo.id == photoId) {
                setPhotoIndex(i);
                return;
            }
        }
    }

    /** The opener's mode, when it passes one (-1 keeps the viewer's own). */
    public void setOrderItem(int orderItem) {
        if (orderItem >= 0) {
            setMode(orderItem);
        }
    }
}
