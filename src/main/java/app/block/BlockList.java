package app.block;

import com.activeandroid.sebbia.query.Select;

import ru.zendavex.data.user.OtherUser;

/**
 * The users this user has blocked, as they are stored: an OtherUser row with its block flag set.
 * The stream lists leave them out.
 */
public class BlockList {

    public boolean isBlocked(long uid) {
        return new Select().from(OtherUser.class).where("uid = ? AND isBlocked = 1", uid).exists();
    }
}
