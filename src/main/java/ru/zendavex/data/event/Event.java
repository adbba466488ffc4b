/*
 * Event is one server event saved as a row of the event table, keyed by _id, with the server's own
 * number in the id column and user indexed as a cascading foreign key. init fills it from JSON,
 * and Event$$ActiveAndroidModelFiller moves the fields to and from the database.
 */
package ru.zendavex.data.event;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import java.io.Serializable;

import org.json.JSONObject;

import ru.zendavex.data.user.User;

@Table(name = "event", id = "_id")
@Keep
public class Event extends Model implements Serializable {

    public static final String EVENT_TYPE_LIKE = "like";
    public static final String EVENT_TYPE_GIFT = "gift";
    public static final String EVENT_TYPE_AVATAR_STATUS = "itemmoder";
    public static final String EVENT_TYPE_USER_BLOCKED = "userblocked";
    public static final String EVENT_TYPE_ANALYTICS = "analytics";
    public static final String EVENT_TYPE_EMAIL_CONFIRMED = "email_confirm";
    public static final String EVENT_TYPE_MUTUAL_SYMPATHY = "mutualsym";
    public static final String EVENT_TYPE_PAYMENT = "payment";
    public static final String EVENT_TYPE_DEEP_LINK = "deeplink";
    public static final String EVENT_TYPE_INFO_POPUP = "webpage";

    public static final String EVENT_USER_IS_TYPING = "istype";

    public static final String EVENT_CONFIRM_TYPE_JUST_INFO = "info";
    public static final String EVENT_CONFIRM_TYPE_ACCEPT = "accept";
    public static final String EVENT_CONFIRM_TYPE_CANCEL = "cancel";
    public static final String EVENT_CONFIRM_TYPE_DELETE = "delete";

    @Column(name = "time")
    public long time;                                 //время создания события
    @Column(name = "user", onDelete = Column.ForeignKeyAction.CASCADE, index = true)
    public User user;                                 //данные по пользователю, которому посылается событие
    @Column(name = "type")
    public String type;                               //тип события
    @Column(name = "id")
    public int id;                                    //номер события на сервере
    @Column(name = "attach")
    public String attach;                             //данные по событию

    /**
     * Absent keys are treated unevenly: id falls back to 0, time and type keep their current
     * values, and attach changes only when obj has an attach object. For example, {"name":"like"}
     * sets id 0 and type "like" and leaves time and attach as they were.
     */
    public void init(JSONObject obj) {
        id = obj.optInt("id", 0);
        time = obj.optLong("time", time);
        type = obj.optString("name", type);
        JSONObject attachObj = obj.optJSONObject("attach");
        if (attachObj != null) {
            // The nested object is kept as its JSON text.
            attach = attachObj.toString();
        }
    }
}
