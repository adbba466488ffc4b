package app.block;

import com.activeandroid.sebbia.query.Delete;
import com.activeandroid.sebbia.query.Select;

import app.complain.ComplainViewModel;
import app.net.ApiClient;
import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.user.OtherUser;
import viewmodel.UserStore;

/**
 * The users this user has blocked, as they are stored: an OtherUser row with its block flag set.
 * The stream lists leave them out.
 */
public class BlockList {

    public boolean isBlocked(long uid) {
        return new Select().from(OtherUser.class).where("uid = ? AND isBlocked = 1", uid).exists();
    }

    /**
     * Stores the user with the flags the caller set. With sync, the user also moves to the blocked
     * folder on the server (a-mapi/ blk) in the background; with notify, the screens that show the
     * user hear of it.
     */
    public void addUser(OtherUser user, boolean sync, UserStore users, ComplainViewModel complaints, boolean notify) {
        user.saveUser();
        if (sync) {
            ApiClient api = ApiClient.getInstance();
            api.taskExecutor.execute(() -> api.mapiQuery(user.login, "blk"));
        }
        if (notify) {
            users.updateBlockedUser(user);
            complaints.onUserBlocked(user);
        }
    }

    /** Forgets the stored dialogue with a blocked user. */
    public void dropUser(long uid) {
        new Delete().from(ChatMessage.class)
                .where("otherUser IN (SELECT _id FROM other_user WHERE uid = ?)", uid).execute();
    }
}
