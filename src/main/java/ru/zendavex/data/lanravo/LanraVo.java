package ru.zendavex.data.lanravo;

import android.text.Html;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import org.json.JSONObject;

import app.textwatch.StringUtils;

/**
 * One row per chat_id; saving a chat whose chat_id already exists replaces the old row.
 */
@Table(name = "geo_chat", id = "_id")
@Keep
//коллекция с данными по чату
public class LanraVo extends Model {

    /**
     * Константы для статуса созданного чата
     */
    public final static int GEO_CHAT_STATUS_ORIG_TRIVIAL = 1;

    //основные данные по чату
    @Column(name = "title")
    public String title = "";                                                                                  //текстовый заголовок чата
    /**
     * REPLACE on conflict means a re-fetched chat overwrites its stored copy instead of failing
     * the insert.
     */
    @Column(name = "chat_id", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public long chat_id = 0;                                                                                    //уникальный идентификатор чата
    @Column(name = "msgtotal")
    public int msgtotal = 0;                                                                                    //общее количество сообщений в чате
    @Column(name = "participants")
    public int participants = 0;                                                                                //приблизительное количество участников
    @Column(name = "unread")
    public int unread = 0;                                                                                      //количество непрочитанных сообщений
    @Column(name = "color_id")
    public int color_id = 0;                                                                                    //цвет, идентифицирующий чат
    @Column(name = "coverUrl")
    public String coverUrl = null;                                                                              //путь к пользовательской обложке для чата
    @Column(name = "coverId")
    public int coverId = -1;                                                                                    //идентификатор обложки выбранной пользователем из предложенных
    @Column(name = "lastdate")
    public long lastdate = 0;                                                                                   //дата последнего сообщения для чата
    @Column(name = "user_id")
    public long user_id = -1;                                                                                   //идентификатор аккаунта пользователя
    @Column(name = "userIconId")
    public int userIconId = -1;                                                                                 //идентификатор иконки пользователя в чате
    @Column(name = "userIconColorId")
    public int userIconColorId = -1;                                                                            //идентификатор цвета иконки пользователя в чате
    @Column(name = "owner_id")
    public long owner_id = 0;                                                                                   //идентификатор владельца чата

    @Column(name = "distance")
    public int distance;                                                                                        //расстояние до чата
    @Column(name = "isOwn")
    public boolean isOwn = false;                                                                               //флаг - является ли этот чат собственным для пользователя
    @Column(name = "isModerator")
    public boolean canModerate = false;                                                                         //флаг - имеет права на модерирование для чата
    @Column(name = "isBanned")
    public boolean isBanned = false;                                                                            //флаг - забанен ли пользователь в чате
    @Column(name = "topIsReached")
    public boolean topIsReached = false;                                                                        //флаг - достигнут ли верхний край при пролистывании загрузки сообщений
    @Column(name = "avaurl")
    public String avaurl = "";                                                                                  //путь к аватарке для чата
    /**
     * Holds the origin value sent by the server, defaulting to GEO_CHAT_STATUS_ORIG_TRIVIAL.
     */
    @Column(name = "status")
    public int status = GEO_CHAT_STATUS_ORIG_TRIVIAL;                                                           //параметр, указывающий происхождение чата
    @Column(name = "canPstPictures")
    public boolean canPostPictures = true;                                                                      //флаг - разрешена ли публикация картинок в чате
    @Column(name = "avaOnModeration")
    public boolean avaOnModeration = false;                                                                     //флаг - проходит ли модерацию аватарка чата

    @Column(name = "subscr")
    public boolean subscr;                                                                                      //флаг - подписан ли на чат пользователь
    @Column(name = "ban")
    public int ban;                                                                                             //признак бана пользователя в чате (1 - забанен)

    public static final int[] chatColors = new int[] {0xFFFF3B30, 0xFFFF9500, 0xFFF9C700, 0xFF4CD964, 0xFF34AADC, 0xFF5856D6, 0xFFFF2D55, 0xFF8E8E93};

    /**
     * color_id is 1-based: 3 gives chatColors[2]; 0, negative values or anything above 8 give
     * chatColors[0].
     */
    public int getChatColor() {
        return (color_id > 0 && (color_id - 1) < chatColors.length) ? chatColors[color_id - 1] : chatColors[0];
    }

    /**
     * Keys absent from the JSON reset fields to the defaults below, except participants, which
     * keeps its current value.
     */
    public void initLanraVo(JSONObject in) {
        // A missing title becomes "--"; Html.fromHtml strips markup, then any literal &quot; left
        // over becomes a quote.
        title = Html.fromHtml(in.optString("title", "--")).toString().replace("&quot;", "\"");                  //заголовок, очищенный от html-сущностей
        chat_id = in.optLong("chat_id", 0);
        msgtotal = in.optInt("msgtotal", 0);
        participants = in.optInt("participants", participants);
        unread = in.optInt("unread", 0);
        // Default 1 maps to the first palette color in getChatColor.
        color_id = in.optInt("color_id", 1);
        coverUrl = in.optString("cover_url", null);
        coverId = in.optInt("background_id", -1);
        // A missing lastdate becomes the current time in milliseconds.
        lastdate = in.optLong("lastdate", System.currentTimeMillis());
        distance = in.optInt("dist", 0);
        user_id = in.optLong("user_id", -1);
        userIconId = in.optInt("icon_id", -1);
        userIconColorId = in.optInt("icolor_id", -1);
        subscr = in.optInt("subscr", 0) != 0;
        ban = in.optInt("ban", 0);
        owner_id = in.optLong("owner_id", 0);
        // Only exactly 1 counts as true here, while subscr and avaurl_moder accept any non-zero
        // value.
        canModerate = in.optInt("is_moder", 0) == 1;
        // When the key is absent this becomes false, overriding the field default of true.
        canPostPictures = in.optInt("can_pic_post", 0) == 1;
        avaurl = in.optString("avaurl", "");
        avaOnModeration = in.optInt("avaurl_moder", 0) != 0;

        // Must run after owner_id and user_id are read; if both keys are absent, 0 and -1 differ,
        // so isOwn is false.
        isOwn = owner_id == user_id;
        // Only ban == 1 marks the user as banned; other non-zero values do not.
        isBanned = ban == 1;
        // An empty cover URL is stored as null, otherwise every "@" becomes "b_", e.g. "x@y"
        // becomes "xb_y".
        if (!(coverUrl == null || coverUrl.isEmpty())) coverUrl = StringUtils.replace(coverUrl, "@", "b_");
        else coverUrl = null;
        status = in.optInt("origin", GEO_CHAT_STATUS_ORIG_TRIVIAL);
    }
}
