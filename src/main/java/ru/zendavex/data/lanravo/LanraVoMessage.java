package ru.zendavex.data.lanravo;

import android.text.Html;

import androidx.annotation.Keep;

import app.message.GiftMessage;
import app.message.ImageMessage;
import app.message.MarkerMessage;
import app.message.MessageType;
import app.message.StickMessage;
import app.message.VideoGiftMessage;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResult;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

/**
 * Rows are unique on the triple (muid, type, parentLanraVo): saving a message with the same triple
 * replaces the stored row. Deleting the parent LanraVo row deletes its messages.
 */
@Table(name = "geo_chat_message", id = "_id")
@Keep
public class LanraVoMessage extends Model {

    /**
     * Number of icons in one cycle. Consecutive user ids run through all 90 icons before the
     * colour index moves on to the next table entry.
     */
    private static final int TOTAL_ICON_COUNT = 90;

    /**
     * Входящее сообщение
     */
    public static final int MESSAGE_TYPE_IN = 0;

    /**
     * Исходящее сообщение
     */
    public static final int MESSAGE_TYPE_OUT = 1;

    // Для определения цвета иконки по user_id
    private static final int[] messageColors = new int[] {
            -48716,
            -35978,
            -27392,
            -407808,
            -6596170,
            -826759,
            -2931170,
            -32720,
            -8962626,
            -16761743,
            -12747318,
            -10777931,
            -12732954,
            -8671532,
            -16738962,
            -11889565,
            -15024996,
            -9715637,
            -13350562,
            -7964555
    };

    // Цвет иконки для user_id = 1
    private static final int chatAuthorColor = -13995849;

    /**
     * Id сообщения в чате
     */
    @Column(name = "muid", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = {"lanraVo_muid"})
    public long muid = -1;

    /**
     * Тип сообщения: входящее / исходящее
     */
    @Column(name = "type", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = {"lanraVo_muid"})
    public int type = MESSAGE_TYPE_IN;

    /**
     * Id получателя сообщения
     */
    @Column(name = "user_id_to")
    public long user_id_to = -1;

    /**
     * Текст сообщения
     */
    @Column(name = "msg")
    public String msg = "";

    /**
     * Id отправителя сообщения
     */
    @Column(name = "user_id")
    public long user_id = -1;

    /**
     * Сообщение от модератора
     */
    @Column(name = "isModerator")
    public boolean isModerator = false;

    /**
     * Время отправления сообщения
     */
    @Column(name = "timestamp")
    public long timestamp = 0;

    /**
     * URL с аватаркой отправителя
     */
    @Column(name = "avaurl")
    public String avaurl = "";

    /**
     * Neither JSON initialiser sets this flag, so it keeps its value across re-initialisation and
     * is only stored and loaded.
     */
    @Column(name = "isPhotoComplained")
    public boolean isPhotoComplained = false;

    /**
     * Отметка жалобы на сообщение
     */
    @Column(name = "blamed")
    public boolean blamed;

    /**
     * Чат, из которого пришло сообщение
     */
    @Column(name = "parentLanraVo", index = true, onUniqueConflicts = Column.ConflictAction.REPLACE,
            onDelete = Column.ForeignKeyAction.CASCADE, uniqueGroups = {"lanraVo_muid"})
    public LanraVo parentLanraVo;

    /**
     * Время последней попытки отправки сообщения
     */
    @Column(name = "lastSendingTryTime")
    public long lastSendingTryTime;

    /**
     * Идет процесс отправления сообщения
     */
    @Column(name = "sendInProgress")
    public boolean sendInProgress;

    /**
     * Признак отправленности сообщения
     */
    @Column(name = "sent")
    public boolean sent;

    /**
     * JSON-представление вложений сообщения
     */
    @Column(name = "attachData")
    public String attachData;

    /**
     * Имя стримера
     */
    @Column(name = "streamerName")
    public String streamerName;

    /**
     * Id иконки
     */
    @Column(name = "iconId")
    public int iconId;

    /**
     * Id цвета фона иконки
     */
    @Column(name = "iconBackColorId")
    public int iconBackColorId;

    /**
     * Признак подписки пользователя
     */
    @Column(name = "userSubscribed")
    public boolean userSubscribed;

    /**
     * Признак того, что можно показывать рекламу
     */
    @Column(name = "adEnabled")
    public boolean adEnabled;

    // Поля, не сохраняемые в БД
    public boolean forceDiffUpdate = false;

    public long newMsgId = 0;

    // Вложения
    public CopyOnWriteArrayList<MessageType> attachList = new CopyOnWriteArrayList<MessageType>();

    // Определяет, нужно ли рисовать заглушку, а не иконку
    public boolean isStub = false;

    public int backColor = 0;

    /**
     * The ORM creates instances through this no-argument constructor when loading rows.
     */
    public LanraVoMessage() {
    }

    /**
     * Only a non-empty "attach" array replaces attachData and attachList. A missing or empty array
     * leaves the previous attachments in place. Because initAttach may overwrite msg for video
     * gifts, callers run this after msg and streamerName are set.
     */
    private void getAttach(JSONObject obj) {
        JSONArray attachArr = obj.optJSONArray("attach");
        if(attachArr != null && attachArr.length() > 0) {
            attachData = attachArr.toString();
            initAttach(attachArr);
        }
    }

    /**
     * User 1 always gets the author colour. Other ids pick a colour per block of 90 ids, wrapping
     * over the table: user 91 gives (90/90)%20 = index 1, user 181 gives index 2. The default id
     * -1 gives (-2/90)%20 = index 0. The long id is truncated to int first.
     */
    public static int getIconColor(long user_id) {
        return (user_id == 1) ?
                chatAuthorColor :
                messageColors[((((int) user_id) - 1) / TOTAL_ICON_COUNT) % messageColors.length];
    }

    /**
     * Returns 0 for user 1, otherwise an icon number from 1 to 90 for positive ids: user 1 + 90k
     * always gets icon 1, user 90 gets icon 90. For user_id -1, Java's remainder gives (-2)%90+1 =
     * -1.
     */
    public static int getIconResourceId(long user_id) {
        return (user_id == 1) ? 0 : (((int) user_id) - 1) % TOTAL_ICON_COUNT + 1;
    }

    /**
     * Keeps the RGB bits and only the top bit of alpha. Every table entry is negative, so the
     * result always has alpha 0x80, half opacity.
     */
    public static int getRandomColor() {
        int index = LPApplication.random.nextInt(messageColors.length);
        return messageColors[index] & 0x80FFFFFF;
    }

    /**
     * Инициализация сообщения, полученного через лонг-пулл (lanravo)
     *
     * @param obj    JSONObject с данными сообщения, полученный через лонг-пулл
     * @param parent Чат, к которому относится полученное сообщение
     * @return Результат инициализации
     * @throws JSONException JSON Exception
     */
    public ApiResult initLongPolLanraVoMessage(JSONObject obj, LanraVo parent) throws JSONException {
        // Absent numeric fields fall back to -1 or 0, which the icon and ownership helpers treat
        // as unknown.
        muid = obj.optLong("muid", -1);
        user_id = obj.optLong("user_id", -1);
        user_id_to = obj.optLong("user_id_to", -1);
        // Decoded once. initMessage decodes twice.
        msg = Html.fromHtml(obj.optString("msg", "")).toString();
        timestamp = obj.optLong("time", 0);
        // Unlike initMessage, a missing "blamed" or "avaurl" keeps the current value instead of
        // resetting it, so a long-poll update does not clear a complaint mark or avatar.
        blamed = obj.optInt("blamed", blamed ? 1 : 0) != 0;
        parentLanraVo = parent;
        avaurl = obj.optString("avaurl", avaurl);
        adEnabled = obj.optInt("adv", 0) != 0;
        isModerator = obj.optInt("is_moder", 0) == 1;
        userSubscribed = obj.optInt("subscr", 0) != 0;
        streamerName = obj.optString("name", null);
        iconId = obj.optInt("icon_id", -1);
        iconBackColorId = obj.optInt("icolor_id", -1);

        getAttach(obj);

        return new ApiResult();
    }

    /**
     * Инициализация сообщения, полученного ответом
     *
     * @param obj    JSONObject с данными сообщения
     * @param parent Чат, к которому относится полученное сообщение
     * @return Результат инициализации
     */
    public ApiResult initMessage(JSONObject obj, LanraVo parent) {

        // Every field is reset from the response, even when the key is absent.
        muid = obj.optLong("muid", -1);
        user_id = obj.optLong("user_id", -1);
        user_id_to = obj.optLong("user_id_to", -1);
        msg = obj.optString("msg", "");
        timestamp = obj.optLong("time", 0);
        blamed = obj.optInt("blamed", 0) != 0;
        parentLanraVo = parent;
        avaurl = obj.optString("avaurl", "");
        // "foto" имеет приоритет над "avaurl"
        avaurl = obj.optString("foto", avaurl);
        adEnabled = obj.optInt("adv", 0) != 0;
        // Two decoding passes undo double escaping, for example "&amp;lt;b&amp;gt;" becomes
        // "&lt;b&gt;" and then "<b>". This must run before getAttach, or a video-gift stub written
        // into msg would be decoded again.
        msg = Html.fromHtml(Html.fromHtml(msg).toString()).toString();
        isModerator = obj.optInt("is_moder", 0) == 1;

        userSubscribed = obj.optInt("subscr", 0) != 0;
        streamerName = obj.optString("name", null);
        iconId = obj.optInt("icon_id", -1);
        iconBackColorId = obj.optInt("icolor_id", -1);

        getAttach(obj);

        return new ApiResult();
    }

    /**
     * False when there is no parent chat. The sender id is compared with the chat's user_id.
     */
    public boolean isMyMessage() {
        // Мое ли это сообщение для соответствующего чата
        return parentLanraVo != null && parentLanraVo.user_id == user_id;
    }

    public boolean isOwnerMessage() {
        // Сообщение создателя
        return parentLanraVo != null && parentLanraVo.owner_id == user_id;
    }

    // Возврат цвета (с полной непрозрачностью) для заливки иконки
    public int getIconColor() {
        // Author colour for user 1. Otherwise the server colour index if it falls inside the
        // table, else the colour derived from user_id. A missing index (-1) falls back to the
        // user-based colour.
        return (user_id == 1) ?
                chatAuthorColor :
                (iconBackColorId >= 0) && (iconBackColorId < messageColors.length) ?
                        messageColors[iconBackColorId] :
                        getIconColor(user_id);
    }

    public int getIconResourceId() {
        // A server icon_id of 0 or more is returned minus one. Only a missing icon_id (-1) falls
        // back to the user-based number.
        return (user_id == 1) ?
                0 :
                (iconId >= 0) ?
                        iconId - 1 :
                        getIconResourceId(user_id);
    }

    /**
     * Инициализация аттачей при создании объекта из представления в БД
     */
    public void initORM() {
        // Call this after loading from the database, because attachList is not a column and is
        // rebuilt only from attachData. Malformed JSON is logged and leaves attachList unchanged.
        if(attachData != null && attachData.length() > 0) {
            try {
                initAttach(new JSONArray(attachData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initAttach(JSONArray attachArr) {
        // Cleared first so that repeated calls do not duplicate attachments.
        attachList.clear();

        if(attachArr != null && attachArr.length() > 0) {
            for (int i = 0; i < attachArr.length(); ++i) {
                JSONObject attachObj = attachArr.optJSONObject(i);

                if(attachObj != null) {
                    String type = attachObj.optString("type");
                    MessageType attach = null;

                    // Only type codes 1, 2, 3, 5 and 7 are handled. Other types and non-object
                    // entries are skipped.
                    if(MessageType.parseType(type) == MessageType.TYPE_GIFT_INT) {
                        // Gift
                        int gift_id = attachObj.optInt("id_gift", -1);
                        String text = attachObj.optString("text");

                        // A gift without a non-negative id_gift is dropped.
                        if (gift_id >= 0) {
                            attach = new GiftMessage(gift_id, text);
                        }
                    } else if(MessageType.parseType(type) == MessageType.TYPE_PHOTO_INT) {
                        // Photo
                        String href = attachObj.optString("url", "");

                        // A photo needs a non-empty url. If "photoId" is present it must be
                        // positive, otherwise the photo is dropped rather than added without an
                        // id.
                        if(href.length() > 0) {
                            if(attachObj.has("photoId")) {
                                int photoId = attachObj.optInt("photoId", 0);

                                if(photoId > 0) {
                                    attach = new ImageMessage(href, attachObj.optInt("photoId"));
                                }
                            } else {
                                attach = new ImageMessage(href);
                            }
                        }
                    } else if(MessageType.parseType(type) == MessageType.TYPE_STICKER_INT) {
                        // Sticker
                        if(attachObj.has("id")) {
                            // A non-numeric id becomes 0.
                            int stickerId = attachObj.optInt("id", 0);

                            attach = new StickMessage(stickerId);
                        }
                    } else if(MessageType.parseType(type) == MessageType.TYPE_CALL_INT) {
                        // Подарок в видео-эфире
                        if(attachObj.has("id")) {
                            int giftId = attachObj.optInt("id", 0);

                            attach = new VideoGiftMessage(giftId);

                            // The message text is replaced by the localised stub only when a
                            // streamer name is known. Otherwise the server text is kept.
                            if(streamerName != null && !streamerName.isEmpty()) {
                                msg = LPApplication.getInstance().getString(R.string.str_video_stream_gift_message_stub, streamerName);
                            }
                        }
                    } else if(MessageType.parseType(type) == MessageType.TYPE_QUOTE_INT) {
                        // Маркер
                        if(attachObj.has("id")) {
                            int markerId = attachObj.optInt("id", 0);
                            int markerServId = markerId;

                            attach = new MarkerMessage(markerServId);
                        }
                    }

                    if(attach != null) {
                        attachList.add(attach);
                    }
                }
            }
        }
    }
}
