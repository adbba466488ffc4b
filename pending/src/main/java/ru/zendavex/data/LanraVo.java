/*
 * Holds one row of the "geo_chat" table as an ActiveAndroid model, with its primary key in the
 * column "_id". initLanraVo fills the fields from a JSON object, using a default for each missing
 * key and deriving isOwn, isBanned and the cover URL from other values. getChatColor turns
 * color_id into one of eight packed color ints.
 */
package ru.zendavex.data;

import android.text.Html;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import utils.StringUtils;

import org.json.JSONObject;

/**
 * Geo chat data stored in the "geo_chat" table
 */
@Keep
@Table(name = "geo_chat", id = "_id")
public class LanraVo extends Model {

    public static final int GEO_CHAT_STATUS_ORIG_TRIVIAL = 1;
    public static final int GEO_CHAT_STATUS_ORIG_NOTIFY = 2;
    public static final int GEO_CHAT_STATUS_ORIG_FLOAT = 3;
    public static final int GEO_CHAT_STATUS_ORIG_SIMILAR = 4;
    public static final int GEO_CHAT_STATUS_ORIG_POPULAR = 5;
    public static final int GEO_CHAT_STATUS_ORIG_SUGGESTED = 6;
    public static final int GEO_CHAT_STATUS_ORIG_UP = 7;

    /**
     * Indexed by color_id - 1, so color_id 1 selects the first entry.
     */
    public static final int[] chatColors = {
            -50384, -27392, -407808, -11740828,
            -13325604, -10987818, -53931, -7434605
    };

    /**
     * Maps color_id to a color with a fallback. For example, color_id 3 returns chatColors[2],
     * while 0, negative values and anything above 8 return chatColors[0].
     */
    public int getChatColor() {
        if (color_id > 0 && color_id - 1 < chatColors.length) {
            return chatColors[color_id - 1];
        }

        return chatColors[0];
    }

    public void initLanraVo(JSONObject json) {

        // Html.fromHtml decodes entities once, so a double-escaped "&amp;quot;" still reads
        // "&quot;"; the replace turns that into a quote too. A missing title becomes "--".
        this.title = Html.fromHtml(json.optString("title", "--")).toString().replace("&quot;", "\"");
        this.chat_id = json.optLong("chat_id", 0L);
        this.msgtotal = json.optInt("msgtotal", 0);
        // Unlike the other keys, a missing participants keeps the current value instead of
        // resetting it.
        participants = json.optInt("participants", participants);
        this.unread = json.optInt("unread", 0);
        this.color_id = json.optInt("color_id", 1);
        this.coverUrl = json.optString("cover_url", null);
        this.coverId = json.optInt("background_id", -1);
        // A missing lastdate takes the current time in milliseconds, not zero.
        this.lastdate = json.optLong("lastdate", System.currentTimeMillis());
        this.distance = json.optInt("dist", 0);
        // user_id defaults to -1 and owner_id to 0, so when both keys are missing isOwn comes out
        // false.
        this.user_id = json.optInt("user_id", -1);
        this.userIconId = json.optInt("icon_id", -1);
        this.userIconColorId = json.optInt("icolor_id", -1);
        this.subscr = json.optInt("subscr", 0) != 0;
        this.ban = json.optInt("ban", 0);
        this.owner_id = json.optLong("owner_id", 0L);
        // is_moder and can_pic_post must equal exactly 1, while subscr and avaurl_moder accept any
        // nonzero value: is_moder 2 gives false, but subscr 2 gives true. A missing can_pic_post
        // sets canPostPictures to false, even though the field's default is true.
        this.canModerate = json.optInt("is_moder", 0) == 1;
        this.canPostPictures = json.optInt("can_pic_post", 0) == 1;
        this.avaurl = json.optString("avaurl", "");
        this.avaOnModeration = json.optInt("avaurl_moder", 0) != 0;
        // These two lines must run after owner_id, user_id and ban are read above, because they
        // are derived from those fields.
        this.isOwn = owner_id == user_id;
        this.isBanned = ban == 1;
        // An empty or missing cover_url becomes null; otherwise the URL goes through
        // StringUtils.replace with "@" and "b_".
        this.coverUrl = (this.coverUrl != null && !this.coverUrl.isEmpty()) ? StringUtils.replace(this.coverUrl, "@", "b_") : null;
        this.status = json.optInt("origin", GEO_CHAT_STATUS_ORIG_TRIVIAL);
    }

	@Column(name = "title")
	public String title = "";

    @Column(name = "ban")
    public int ban;

    /**
     * The column is unique with the REPLACE conflict action, so storing a second row with the same
     * chat_id replaces the existing row instead of failing.
     */
    @Column(name = "chat_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public long chat_id = 0;

	@Column(name = "msgtotal")
    public int msgtotal = 0;

	@Column(name = "participants")
    public int participants = 0;

	@Column(name = "unread")
    public int unread = 0;

	/**
	 * The default 0 falls outside 1 to 8, so getChatColor returns the first color until a value is
	 * set.
	 */
	@Column(name = "color_id")
    public int color_id = 0;

	@Column(name = "coverUrl")
    public String coverUrl = null;

	@Column(name = "coverId")
    public int coverId = -1;

	@Column(name = "lastdate")
    public long lastdate = 0;

	@Column(name = "distance")
    public int distance;

    @Column(name = "user_id")
    public long user_id = -1;

    @Column(name = "userIconId")
    public int userIconId = -1;

    @Column(name = "userIconColorId")
    public int userIconColorId = -1;

    @Column(name = "subscr")
    public boolean subscr;

    @Column(name = "owner_id")
    public long owner_id = 0;

    @Column(name = "isOwn")
    public boolean isOwn = false;

    @Column(name = "isModerator")
    public boolean canModerate = false;

    @Column(name = "isBanned")
    public boolean isBanned = false;

    /**
     * Not set by initLanraVo, so it keeps whatever value the object already had.
     */
    @Column(name = "topIsReached")
    public boolean topIsReached = false;

    @Column(name = "avaurl")
    public String avaurl = "";

    @Column(name = "status")
    public int status = GEO_CHAT_STATUS_ORIG_TRIVIAL;

    @Column(name = "canPstPictures")
    public boolean canPostPictures = true;

    @Column(name = "avaOnModeration")
    public boolean avaOnModeration = false;

}
