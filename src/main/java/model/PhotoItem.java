package model;

import org.json.JSONObject;

/**
 * One gift a user got, as the gifts list shows it (a-giftcat?login= "gifts"): the gift's id in
 * the catalogue, who sent it, when, its message and whether it is private.
 */
public class PhotoItem {
    public final int id;
    public final int giftId;
    public final String sender;
    public final String date;
    public final String text;
    public final boolean isPrivate;

    public PhotoItem(JSONObject json) {
        giftId = json.optInt("id_gift");
        id = json.optInt("id", giftId);
        JSONObject user = json.optJSONObject("user");
        sender = user != null ? user.optString("name", user.optString("login")) : json.optString("user");
        date = json.optString("date");
        text = json.optString("text");
        isPrivate = json.optInt("private") == 1;
    }

    /** 0 when both show the same: gift, sender, date, text and privacy. */
    public int compareContents(PhotoItem other) {
        boolean same = giftId == other.giftId && sender.equals(other.sender) && date.equals(other.date)
                && text.equals(other.text) && isPrivate == other.isPrivate;
        return same ? 0 : 1;
    }
}
