/*
 * Represents one chat message that is both stored in the chat_message table and built from server
 * JSON. initMessage copies a JSON message into the fields, rewrites the date and time strings into
 * a count of seconds, and then parses the attach array. initORM rebuilds attachList from the
 * attachData text, which is the only persisted form of the attachments. Each parsed attachment
 * goes through addAttach, which sets the caption and icon shown for a message with an attachment.
 * muid, mid, type and otherUser form one unique group with REPLACE on conflict, so saving a
 * message whose four values match an existing row replaces that row.
 */
package ru.zendavex.data;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Keep;

import c1.Attach;
import c1.AttachPost;
import c1.AttachReply;
import c1.AttachGift;
import c1.AttachPhoto;
import c1.AttachSticker;
import c1.AttachVideoCall;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;

/**
 * Сообщение в чате
 */
@Table(name = "chat_message", id = "_id")
@Keep
public class ChatMessage extends Model {

    /**
     * Values of type: incoming and outgoing, each with a variant that carries restrictions.
     */
    public static final int MESSAGE_TYPE_IN 					= 0;
    public static final int MESSAGE_TYPE_OUT					= 1;
    public static final int MESSAGE_TYPE_IN_WITH_RESTRICTION    = 2;
    public static final int MESSAGE_TYPE_OUT_WITH_RESTRICTION   = 3;

    /**
     * Values of isRead. New messages start as not read, and initMessage takes the value straight
     * from the JSON status field.
     */
    public static final int MESSAGE_READ_STATUS_READED 		    = 0;
    public static final int MESSAGE_READ_STATUS_NOT_READED 	    = 1;

    /**
     * Локальный идентификатор сообщения
     */
    @Column(name = "muid", uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = Column.ConflictAction.REPLACE)
    public long muid = -1L;

    /**
     * Идентификатор сообщения
     */
    @Column(name = "mid", uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = Column.ConflictAction.REPLACE)
    public long mid = -1L;

    /**
     * Время сообщения
     */
    @Column(name = "timestamp")
    public long timestamp = -1L;

    /**
     * Тип сообщения
     */
    @Column(name = "type", uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = Column.ConflictAction.REPLACE)
    public int type = -1;

    /**
     * Собеседник: отправитель или получатель.
     */
    @Column(name = "otherUser", index = true, onDelete = Column.ForeignKeyAction.CASCADE, uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = Column.ConflictAction.REPLACE)
    public OtherUser otherUser;

    /**
     * Прочитал или нет
     */
    @Column(name = "isRead")
    public int isRead = MESSAGE_READ_STATUS_NOT_READED;

    /**
     * Время в юникс-единицах (секунды).
     */
    @Column(name = "time")
    public String time = "";

    /**
     * Дата
     */
    @Column(name = "date")
    public String date = "";

    /**
     * Текст сообщения
     */
    @Column(name = "message")
    public String message = "";

    /**
     * Every getRelativeTime call shares this Calendar, setting it first to the message time and
     * then to the current time, so it carries no lasting state between calls.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * Not a column, so it is empty on an object filled from the database until initORM parses
     * attachData; initAttach clears and refills it.
     */
    public CopyOnWriteArrayList<Attach> attachList = new CopyOnWriteArrayList<>();

    /**
     * Нужно ли показать уведомление об ограничениях
     */
    @Column(name = "showRestrictions")
    public boolean showRestrictions = false;

    /**
     * Persisted, but initMessage always resets it to false.
     */
    @Column(name = "isQuickMessage")
    public boolean isQuickMessage = false;

    /**
     * Fields without a Column annotation, here and below, are not touched by the model filler, so
     * an object loaded from the database keeps their defaults.
     */
    public boolean blockEventWasSended = false;

    /**
     * initMessage clears this to null.
     */
    public String restrictionsText = null;

    public boolean isLastMsgWithRestriction = false;
    public boolean forceDiffUpdate = false;

    @Column(name = "sent")
    public boolean sent = false;

    @Column(name = "sendInProgress")
    public boolean sendInProgress = false;

    /**
     * Has no initializer, so it starts at 0 until set.
     */
    @Column(name = "lastSendingTryTime")
    public long lastSendingTryTime;

    /**
     * Raw text of the JSON attach array, the only persisted form of the attachments; getAttach
     * sets it and initORM parses it back.
     */
    @Column(name = "attachData")
    public String attachData;

    /**
     * Содержит ли сообщение рекламу.
     */
    @Column(name = "adSupported")
    public boolean adSupported = false;

    /**
     * Для отображения сообщения, если есть вложение, различных надписей
     */
    public String attachDependMsg = "";
    /**
     * Drawable resource id picked by setAttachDependedString; it stays 0 until an attachment of
     * type 1, 2, 3 or 6 sets it.
     */
    public int attachDependIconRes = 0;

    public long newMsgId = 0;

    /**
     * initMessage reads this from the same JSON status field as isRead, with a default of 1, and
     * it is not persisted.
     */
    public int status = 1;

    /**
     * Если пользователь попытался написать в чат поддержки,
     * то этот флаг поднимаем
     */
    public boolean isSupportChatErrorMsg = false;

    /**
     * These labels are resolved once, when each message object is created, and getRelativeTime
     * uses them in place of a date.
     */
    private String today = LPApplication.k().getString(R.string.str_today);
    private String yesterday = LPApplication.k().getString(R.string.str_yesterday);

    /**
     * Only a non-empty attach array replaces attachData and attachList; a missing or empty array
     * leaves both as they were.
     */
    private void getAttach(final JSONObject jsonObject) {
        // поиск прикрепленных файлов в этом сообщении
        final JSONArray jsonAttach = jsonObject.optJSONArray("attach");
        if(jsonAttach != null && jsonAttach.length() > 0) {
            attachData = jsonAttach.toString();
            initAttach(jsonAttach);
        }
    }

    /**
     * initAttach passes null for invalid or unknown entries; a null adds nothing and leaves the
     * caption and icon unchanged.
     */
    public void addAttach(Attach attach, String jsonType) {
        if (attach != null) {
            attachList.add(attach);
            setAttachDependedString(jsonType);
        }
    }

    /**
     * @return строка соответствующая дате/времени сообщения, например
     * "23.03.2018, 15:40".
     */
    public String getRelativeTime() {
        String result = "";
        // time must hold a decimal count of seconds, otherwise Long.valueOf throws
        // NumberFormatException; multiplying by 1000 gives the milliseconds that Calendar expects.
        long timestamp = Long.valueOf(time)*1000l;
        cal.setTimeInMillis(timestamp);
        int dayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int year = cal.get(Calendar.YEAR);
        int hours = cal.get(Calendar.HOUR_OF_DAY);
        int mins = cal.get(Calendar.MINUTE);
        // Calendar.MONTH counts from 0, so March reads as 2 and is printed as 03.
        int month = cal.get(Calendar.MONTH) + 1;
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

        long currTime = System.currentTimeMillis();
        cal.setTimeInMillis(currTime);
        int currYear = cal.get(Calendar.YEAR);
        int currDayOfYear = cal.get(Calendar.DAY_OF_YEAR);

        // Example with now at 23.03.2018 10:00: a message at 23.03.2018 09:15 gives the today
        // label with 09:15, one at 22.03.2018 23:50 gives the yesterday label, one at 10.01.2018
        // 08:05 gives 10.01, 08:05, and one at 31.12.2017 08:05 gives 31.12.2017, 08:05.
        if (currYear == year && currDayOfYear == dayOfYear) {
            result = String.format("%s, %02d:%02d", today, hours, mins);
        } else if (currTime - timestamp < 60*60*24*1000) {
            result = String.format("%s, %02d:%02d", yesterday, hours, mins);
        } else if (currYear == year) {
            result = String.format("%02d.%02d, %02d:%02d", dayOfMonth, month, hours, mins);
        } else {
            result = String.format("%02d.%02d.%d, %02d:%02d", dayOfMonth, month, year, hours, mins);
        }

        return result;
    }

    public boolean hasAttach() {
        return (attachList.size() > 0);
    }

    public boolean hasAttachOf(Class<?> clazz) {
        if (hasAttach()) {
            for(Attach attach : attachList) {
                // isInstance also matches subclasses of clazz.
                if (clazz.isInstance(attach)) {
                    return true;
                }
            }
        }

        return false;
    }

    public void initAttach(JSONArray jsonAttachArray) {
        // The list is cleared first, so each call replaces the attachments instead of adding to
        // them.
        attachList.clear();

        if (jsonAttachArray != null && jsonAttachArray.length() > 0) {
            JSONObject jsonAttach = null;
            for (int i = 0; i < jsonAttachArray.length(); i++) {
                // Entries that are not JSON objects are skipped without calling addAttach.
                jsonAttach = jsonAttachArray.optJSONObject(i);
                if (jsonAttach != null) {
                    Attach attach = null;
                    String jsonType = jsonAttach.optString("type");
                    // 1 - подарок, 2 - фото, 3 - стикер, 4 - пост, 6 - видеозвонок, 8 - ответ
                    if (Attach.typeOf(jsonType) == 1) {
                        int giftId = jsonAttach.optInt("id_gift", -1);
                        String giftUrl = jsonAttach.optString("text");
                        // A missing id_gift reads as -1, and the gift is dropped.
                        if (giftId >= 0) {
                            attach = new AttachGift(giftId, giftUrl);
                        }
                    } else if (Attach.typeOf(jsonType) == 2) {
                        String photoUrl = jsonAttach.optString("url", "");
                        // A photo needs a non-empty url. If a photoId key is present its value
                        // must be positive or the entry is dropped; a photo with no photoId key is
                        // kept without an id.
                        if (photoUrl.length() > 0) {
                            if (jsonAttach.has("photoId")) {
                                int photoId = jsonAttach.optInt("photoId", 0);
                                if (photoId > 0) {
                                    attach = new AttachPhoto(photoUrl, jsonAttach.optInt("photoId"));
                                }
                            } else {
                                attach = new AttachPhoto(photoUrl);
                            }
                        }
                    } else if (Attach.typeOf(jsonType) == 3) {
                        // Only the presence of the id key is required; a non-numeric value becomes
                        // sticker 0.
                        if (jsonAttach.has("id")) {
                            int stickerId = jsonAttach.optInt("id", 0);
                            attach = new AttachSticker(stickerId);
                        }
                    } else if (Attach.typeOf(jsonType) == 4) {
                        // A post is always created, with 0 or an empty string for each missing
                        // field.
                        long postId = jsonAttach.optLong("id", 0);
                        long chatTo = jsonAttach.optLong("chat_id_to", 0);
                        String avaUrl = jsonAttach.optString("avaurl", "");
                        String htmlText = jsonAttach.optString("title", "");
                        String nameAndCity = jsonAttach.optString("csum", "");
                        attach = new AttachPost(postId, chatTo, avaUrl, htmlText, nameAndCity);
                    } else if (Attach.typeOf(jsonType) == 6) {
                        int dt = jsonAttach.optInt("time", 0);
                        String subtype = jsonAttach.optString("subtype");
                        if (subtype != null) {
                            attach = new AttachVideoCall(subtype, dt);
                        }
                    } else if (Attach.typeOf(jsonType) == 8) {
                        long replyMsgId = jsonAttach.optLong("muid", 0);
                        String replyMsg = jsonAttach.optString("msg");
                        // A reply needs non-empty msg text; its muid defaults to 0.
                        if (!TextUtils.isEmpty(replyMsg)) {
                            attach = new AttachReply(replyMsg, replyMsgId);
                        }
                    }
                    // Called for every object entry even when attach stayed null, so addAttach is
                    // where unrecognised entries are filtered out.
                    addAttach(attach, jsonType);
                }
            }
        }
    }

    /**
     * Копирует данные из JSON-объекта сообщения в этот объект.
     * @param jsonMessage
     * @return true, если у сообщения есть muid.
     */
    public boolean initMessage(JSONObject jsonMessage) {
        boolean result = false;
        muid = jsonMessage.optLong("muid", -1l);
        mid = jsonMessage.optLong("mid", -1l);
        timestamp = jsonMessage.optLong("time", -1l);
        // type must be set before getAttach runs below, because the video call caption depends on
        // whether the message is outgoing.
        type = jsonMessage.optInt("type", 0);
        // isRead and status both take the JSON status field, and both default to 1.
        isRead = jsonMessage.optInt("status", MESSAGE_READ_STATUS_NOT_READED);
        status = jsonMessage.optInt("status", 1);
        // The time key is read twice, as a long into timestamp and as a string into time; the date
        // block below may overwrite the string.
        time = jsonMessage.optString("time");
        date = jsonMessage.optString("date");
        // Html.fromHtml strips markup and decodes entities, so message ends up holding plain text.
        message = Html.fromHtml(jsonMessage.optString("msg")).toString();
        isQuickMessage = false;
        restrictionsText = null;

        // Worked example: date 23.03.18 with time 15:40 gives the year 18 + 2000 = 2018 and the
        // string 23.03.2018-15:40. That string is parsed in the device time zone, the zone offset
        // at that instant is added (10,800,000 ms for UTC+3), and time becomes the result in
        // seconds.
        if (date.length() > 1) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy-HH:mm");
            String dateString = "";
            // date format: 01.03.18
            int normalYear = Integer.parseInt(date.substring(6, 8)) + 2000;
            dateString = date.substring(0, 6) + normalYear + "-" + time;

            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(inputFormat.parse(dateString));
                int timezone = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
                long timeUpdated = calendar.getTimeInMillis() + timezone;
                long timeMilliseconds = timeUpdated;
                time = String.valueOf(timeMilliseconds / 1000l);
            } catch (ParseException e) {
                // If parsing fails, time keeps the raw string from the JSON.
                e.printStackTrace();
            }
        }

        getAttach(jsonMessage);

        // The result is false whenever muid is negative, including when the key is missing and the
        // default -1 is used.
        if (muid >= 0l) {
            result = true;
        }

        return result;
    }

    public void initORM() {
        // attachList is not persisted, so this is how a message filled from the database gets its
        // attachments back; malformed JSON is printed and leaves attachList unchanged.
        if (attachData != null && attachData.length() > 0) {
            try {
                JSONArray jsonAttachArray = new JSONArray(attachData);
                initAttach(jsonAttachArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String setAttachDependedString(final String jsonType) {
        // The photo caption is the default, so every type other than 1, 3 and 6 gets it, including
        // types with no case of their own.
        int resStrId = R.string.str_message_attach_depend_photo;
        if (Attach.typeOf(jsonType) == 1) {
            attachDependIconRes = R.drawable.ic_message_gift;
            resStrId = R.string.str_message_attach_depend_gift;
        } else if (Attach.typeOf(jsonType) == 2) {
            attachDependIconRes = R.drawable.ic_message_photo;
        } else if (Attach.typeOf(jsonType) == 3) {
            attachDependIconRes = R.drawable.ic_message_sticker;
            resStrId = R.string.str_message_attach_depend_sticker;
        }

        if(Attach.typeOf(jsonType) == 6) {
            // Only MESSAGE_TYPE_OUT counts as outgoing. Every other message type, including
            // MESSAGE_TYPE_OUT_WITH_RESTRICTION, gets the incoming caption and icon.
            if (type == MESSAGE_TYPE_OUT) {
                attachDependMsg = LPApplication.k().getString(R.string.str_message_attach_depend_video_call_outgoing);
                attachDependIconRes = R.drawable.ic_message_outgoing_call;
            } else {
                attachDependMsg = LPApplication.k().getString(R.string.str_message_attach_depend_video_call_incoming);
                attachDependIconRes = R.drawable.ic_message_incoming_call;
            }

        } else if (resStrId != 0) {
            // Non-video captions are wrapped in double quotes. When a message has several
            // attachments, the last one added decides the caption.
            attachDependMsg = "\"" + LPApplication.k().getString(resStrId) + "\"";
        }

        return attachDependMsg;
    }
}
