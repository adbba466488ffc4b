package cardstack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import listeners.PhotoSelectionListener;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.view.flingcard.flingswipe.SwipeFlingAdapterView;

/**
 * One dating card: the user's photo, name, age and place; a tap opens the photos, the name opens
 * the profile, the menu button the user's actions, a swipe up goes to the screen.
 */
public class CardViewHolder implements SwipeFlingAdapterView.SwipeUpTarget {
    final View view;
    private final PhotoSelectionListener listener;
    private OtherUser user;
    private boolean locked = false;

    CardViewHolder(View view, PhotoSelectionListener listener) {
        this.view = view;
        this.listener = listener;
        view.setTag(this);
        view.setOnClickListener(v -> {
            if (!locked) listener.onOpenPhotos(user, user.avatarPhotoId);
        });
        view.findViewById(R.id.card_name).setOnClickListener(v -> {
            if (!locked) listener.onOpenProfile(user);
        });
        view.findViewById(R.id.card_menu).setOnClickListener(v -> {
            if (!locked) listener.onUserActionRequested(user);
        });
    }

    void bind(OtherUser user, int height) {
        this.user = user;
        if (height > 0) {
            view.setMinimumHeight(height);
        }
        ((TextView) view.findViewById(R.id.card_name)).setText(user.age > 0 ? user.name + ", " + user.age : user.name);
        ((TextView) view.findViewById(R.id.card_place)).setText(user.getLocationName());
        ImageView photo = view.findViewById(R.id.card_photo);
        Glide.with(photo).load(user.getAvatar())
                .placeholder(user.sexId == User.SEX_MAN ? R.drawable.stub_default_user_male : R.drawable.stub_default_user_female)
                .into(photo);
    }

    public OtherUser getUser() {
        return user;
    }

    /** While the tutorial holds the card (true), it ignores taps. */
    public void setEnabledState(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void onSwipeUp(float f) {
        listener.onSwipeUp(f);
    }
}
