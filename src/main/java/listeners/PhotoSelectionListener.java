package listeners;

import ru.zendavex.data.user.OtherUser;

/**
 * What the dating cards ask of their screen.
 */
public interface PhotoSelectionListener {
    /** The card was dragged up; f: the drag in percent of the card's height (negative: up). */
    void onSwipeUp(float f);

    void onOpenProfile(OtherUser user);

    void onUserActionRequested(OtherUser user);

    void onOpenByLogin(OtherUser user);

    /** position: the id of the photo shown on the card. */
    void onOpenPhotos(OtherUser user, int position);
}
