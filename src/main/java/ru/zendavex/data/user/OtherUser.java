/*
 * Holds another user as seen by the current user: like state, folder, last message, message
 * counters and service or fake-profile markers. Fields marked @Column persist in the other_user
 * table, and the ActiveAndroid filler reads and writes them. The unannotated fields, such as
 * lastMessageObj and newmessage, live only in memory. updateUserData is the main write path: it
 * runs the parent's parsing, stops on failure, and then fills these fields from a server JSON
 * object. Some keys fall back to fixed defaults when absent, while others keep the current value.
 * compareTo orders users by their newmessage count.
 */
package ru.zendavex.data.user;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import org.json.JSONObject;

import app.api.ApiResult;
import ru.zendavex.app.R;
import ru.zendavex.data.chat.ChatMessage;

@Table(name = "other_user", id = "_id")
@Keep
public class OtherUser extends AbstractUser implements Comparable<OtherUser> {

    /**
     * Folder codes compared with folderID; updateUserData derives isFavourite from 2, isBlocked
     * from 3, and the vip default from 599.
     */
    public final static int FOLDER_ID_NORMAL = 1;
    public final static int FOLDER_ID_FAVORITE = 2;
    public final static int FOLDER_ID_BLOCKED = 3;
    public final static int FOLDER_ID_DELETED = 4;
    public final static int FOLDER_ID_VIP = 599;

    /**
     * Like codes; isLike treats only ownLike == 1 (LIKE_YES) as a like.
     */
    public final static int LIKE_YES = 1;
    public final static int LIKE_NO = 2;
    public final static int LIKE_MAYBE = 3;
    public final static int LIKE_UNKNOW = 0;

    /**
     * Written into fakeType by updateUserData when info carries prop_match, quick or winked; other
     * fake users get the raw "fake" number instead.
     */
    public final static int WINKED_USER_TYPE = -1000;
    public final static int QUICK_MESSAGE_USER_TYPE = -1001;
    public final static int POTENTIAL_PAIRS_USER_TYPE = -1002;

    @Column(name = "ownLike")
    public int ownLike = 0;
    @Column(name = "deleted")
    public int deleted;
    @Column(name = "online")
    public boolean online;

    @Column(name = "usrLike")
    public int usrLike = 0;
    @Column(name = "mutualLike")
    public boolean mutualLike;

    /**
     * Raw JSON text of the last message object; lastMessageObj is the parsed form, has no column,
     * and is rebuilt only inside updateUserData.
     */
    @Column(name = "lastMessage")
    public String lastMessage = "";
    @Column(name = "lastMessageType")
    public int lastMessageType;
    public ChatMessage lastMessageObj = new ChatMessage();

    @Column(name = "lastMessageTime")
    public long lastMessageTime = 0;
    /**
     * In-memory count from "newmess"; compareTo sorts on it, and updateUserData keeps the old
     * value when the key is absent.
     */
    public int newmessage = 0;
    @Column(name = "photoNum")
    public int photoNum = 0;

    @Column(name = "inMessageCount")
    public int inMessageCount = 0;
    @Column(name = "outMessageCount")
    public int outMessageCount = 0;

    /**
     * Kept when "fid" is missing from an update; isFavourite and isBlocked are recomputed from it
     * on every successful updateUserData.
     */
    @Column(name = "folderID")
    public int folderID = 0;
    @Column(name = "isFavourite")
    public boolean isFavourite;
    @Column(name = "isBlocked")
    public boolean isBlocked;
    @Column(name = "isDeleted")
    public boolean isDeleted;

    @Column(name = "customStringAttribute")
    public String customStringAttribute = null;

    @Column(name = "isFakeUser")
    public boolean isFakeUser = false;
    @Column(name = "fakeType")
    public int fakeType = 0;
    public int answerPaySource = 0;

    @Column(name = "adSupported")
    public boolean adSupported = false;
    @Column(name = "track")
    public String track = null;

    @Column(name = "familiar")
    public int familiar = 0;
    public boolean profilePreloaded = false;
    public boolean profileIsLoading;
    public boolean profileDataIsLoaded;

    @Column(name = "isAnonymousUser")
    public boolean isAnonymousUser = false;

    @Column(name = "isService")
    public boolean isService = false;

    @Column(name = "isVideoCallEnabled")
    public boolean isVideoCallEnabled = false;

    /**
     * Starts true, unlike the other flags, and updateUserData never changes it, so only this
     * default or a loaded column value applies.
     */
    @Column(name = "isVideoCallPromoEnabled")
    public boolean isVideoCallPromoEnabled = true;

    public boolean isVipChat = false;
    public boolean isLikedYouPromo;

    /**
     * Transient, so it is excluded from Java serialization; filled from blocks.me.slang and left
     * unchanged when that path is absent.
     */
    public transient JSONObject sLang;
    public String userTypingString;

    public transient JSONObject liveStreamData;

    /**
     * Picks an icon by the inherited currentAppClientId: 0 web, 1 iOS, 2 Android. With
     * online_white set, the white online icon is returned whatever the online flag is. An unknown
     * client id always gets the web offline icon.
     */
    public int getUserOnlineStatusResId(boolean online_white) {
        switch (currentAppClientId) {
            case 0:
                if (online_white) {
                    return R.drawable.client_web_online_white;
                } else {
                    return online ? R.drawable.client_web_online : R.drawable.client_web_offline;
                }
            case 1:
                if (online_white) {
                    return R.drawable.client_ios_online_white;
                } else {
                    return online ? R.drawable.client_ios_online : R.drawable.client_ios_offline;
                }
            case 2:
                if (online_white) {
                    return R.drawable.client_android_online_white;
                } else {
                    return online ? R.drawable.client_android_online : R.drawable.client_android_offline;
                }
            default:
                return R.drawable.client_web_offline;
        }
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    /**
     * Service accounts are recognised by isService together with a fixed uid: 3 here, 2 for
     * mailing, 4 for moderation. A non-service user with uid 3 is not chat support.
     */
    public boolean isChatSupport() {
        return isService && uid == 3;
    }

    /**
     * Reads the int deleted field set from the server's "deleted" key, not the boolean isDeleted
     * column.
     */
    public boolean isDeleted() {
        return deleted == 1;
    }

    public boolean isFav() {
        return isFavourite;
    }

    public boolean isLike() {
        return ownLike == 1;
    }

    public boolean isMailingService() {
        return isService && uid == 2;
    }

    public boolean isModerationService() {
        return isService && uid == 4;
    }

    @Override
    public void saveUser() {
        save();
        super.saveUser();
    }

    @Override
    public ApiResult updateUserData(JSONObject info) {
        ApiResult result = super.updateUserData(info);

        if (!result.success) {
            return result;
        }
        // Absent keys here reset to fixed defaults (distance -1, deleted 0, ownLike 0), whereas
        // newmess, photo, inmess, outmess and fid keep the current values.
        distance = info.optLong("distance", -1);
        deleted = info.optInt("deleted", 0);
        // Online is derived from the absence of lastvisit: {"lastvisit":100} gives online false
        // and lastvisit 100, and no key gives online true and lastvisit 0.
        online = !info.has("lastvisit");
        lastvisit = info.optLong("lastvisit", 0);

        ownLike = info.optInt("own_like", 0);

        // Only a dbllike value of exactly 1 counts as mutual; 2 or 0 give false.
        mutualLike = (info.optInt("dbllike", 0) == 1);
        usrLike = info.optInt("usr_like", 0);

        newmessage = info.optInt("newmess", newmessage);
        photoNum = info.optInt("photo", photoNum);

        // The message object is stored as JSON text, with its time and type copied to their own
        // columns. When "message" is absent, all three keep their previous values.
        if (info.optJSONObject("message") != null) {
            lastMessage = info.optJSONObject("message").toString();
            lastMessageTime = info.optJSONObject("message").optLong("time", 0);
            lastMessageType = info.optJSONObject("message").optInt("type", 0);
            // Exceptions from parsing the message are caught so the remaining fields still update.
            try {
                lastMessageObj.initMessage(new JSONObject(lastMessage));
            } catch (Exception e) {
            }
        }

        inMessageCount = info.optInt("inmess", inMessageCount);
        outMessageCount = info.optInt("outmess", outMessageCount);

        folderID = info.optInt("fid", folderID);
        isFavourite = folderID == FOLDER_ID_FAVORITE;
        isBlocked = folderID == FOLDER_ID_BLOCKED;

        // An explicit "vip" key wins; without it, folderID 599 makes isVipChat true. For example,
        // fid 599 with no vip gives true, and vip 0 gives false.
        isVipChat = info.optInt("vip", folderID == FOLDER_ID_VIP ? 1 : 0) == 1;

        JSONObject blocks = info.optJSONObject("blocks");
        if (blocks != null) {
            JSONObject me = blocks.optJSONObject("me");
            if (me != null) {
                sLang = me.optJSONObject("slang");
            }
        }
        // "fake" and "winked" count only when non-zero, but "quick" and "prop_match" count by mere
        // presence, even with value 0.
        if ((info.has("fake") && info.optInt("fake", 0) != 0) || (info.has("winked") && info.optInt("winked", 0) != 0) || info.has("quick") || info.has("prop_match")) {
            isFakeUser = true;

            // Priority is prop_match, then quick, then winked, then fake; for example,
            // {"quick":0,"winked":1} yields QUICK_MESSAGE_USER_TYPE (-1001).
            if (info.has("prop_match")) {
                fakeType = OtherUser.POTENTIAL_PAIRS_USER_TYPE;
            }
            else if (info.has("quick")) {
                fakeType = OtherUser.QUICK_MESSAGE_USER_TYPE;
            }
            else if (info.optInt("winked", 0) != 0) {
                fakeType = OtherUser.WINKED_USER_TYPE;
            }
            else {
                fakeType = info.optInt("fake", 0);
            }

            answerPaySource = info.optInt("psr", 0);
        }
        else {
            // A non-fake update clears all three fake fields, so a user stops being fake once the
            // server omits those keys.
            isFakeUser = false;
            fakeType = 0;
            answerPaySource = 0;
        }
        // track becomes null and familiar 0 when their keys are absent; liveStreamData below
        // likewise becomes null.
        track = info.optString("subs_track", null);
        familiar = info.optInt("familiar", 0);
        // These flags keep their current value when the key is absent, and only the value 1 sets
        // true.
        isAnonymousUser = info.optInt("anonim", isAnonymousUser ? 1 : 0) == 1;
        streamFavorite = info.optInt("favor", streamFavorite ? 1 : 0) == 1;
        liveStreamData = info.optJSONObject("translation_desc");

        isService = info.optInt("service", isService ? 1 : 0) == 1;
        isVideoCallEnabled = info.optInt("is_video_call", isVideoCallEnabled ? 1 : 0) == 1;

        return result;
    }

    @Override
    public int compareTo(OtherUser another) {
        return newmessage - another.newmessage;
    }

    /** The meeting (activity) type the user was found under in a meetings search; not stored. */
    public int meetingType;
}
