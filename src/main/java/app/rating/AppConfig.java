/*
 * Builds the mutual-like popup over the home activity and hands the write action to the injected
 * FragmentNavigator as a user event with the source mutual_like.
 */
package app.rating;

import javax.inject.Inject;

import app.navigation.FragmentNavigator;
import app.notify.PopupHelper;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.PopupView;

/**
 * Tells the user of a mutual like: a popup with the other user's name; "write" opens the chats.
 */
public class AppConfig {
    @Inject
    public FragmentNavigator navigator;

    /**
     * Dagger calls this empty constructor and then sets navigator by field injection, so navigator
     * is still null inside the constructor.
     */
    @Inject
    public AppConfig() {
    }

    public void showMutualLike(UserHomeActivity activity, OtherUser otherUser) {
        // A finishing activity or a missing other user shows nothing.
        if (activity == null || activity.isFinishing() || otherUser == null) {
            return;
        }
        PopupView popup = PopupHelper.showPopup(activity, 0, R.layout.popup_mutual_like, null);
        ((android.widget.TextView) popup.getContentView().findViewById(R.id.mutual_like_text))
                .setText(activity.getString(R.string.str_mutual_like_text, otherUser.name));
        // The popup is dismissed before the navigator gets the event.
        popup.setOnClickListener(R.id.btn_write_message, view -> {
            popup.dismiss();
            navigator.postUserEvent(otherUser, "mutual_like");
        });
        popup.show();
    }
}
