package app.actions;

import ru.zendavex.data.user.OtherUser;

/**
 * What a likes list's rows and buttons do.
 */
public interface SympathyActions {
    void onEmpty();

    void onUserClicked(OtherUser user);

    void onMessageClicked(OtherUser user);

    /** likeNum: 1 like, otherwise dislike. */
    void onLikeClicked(int likeNum, OtherUser user);

    void openScreen(String screen, boolean isDatings);
}
