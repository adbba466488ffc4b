/*
 * Holds a user's account flags, settings, counters and subscription data, mapping most fields to
 * columns of the user table through ActiveAndroid @Column annotations. updateUserData copies a
 * server JSON object into the fields, merges its events array through addEvents, records owned
 * sticker sets in their own table, then passes the object to the parent class; saveUser writes the
 * row. Fields without @Column (the VIP subscription values, vipExpireTime, counts, applied actions
 * and the owned sticker list) live only in memory and hold their initial values on an object read
 * back from the table. events and splitGroup are JSON text that the helper methods parse on each
 * call.
 */
package ru.zendavex.data.user;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;
import com.activeandroid.sebbia.query.Select;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiResult;
import app.counters.UserCounters;
import ru.zendavex.data.sticker.StickerSet;

@Keep
@Table(name = "user", id = "_id")
public class User extends AbstractUser {


    @Column(name = "isLiveUser")
    public boolean isLiveUser;
    @Column(name = "isInvisible")
    public boolean isInvisible = false;
    @Column(name = "mainBlockIsChanged")
    public boolean mainBlockIsChanged = false;
    @Column(name = "settingsBlockIsChanged")
    public boolean settingsBlockIsChanged = false;
    /**
     * Starts true, and updateUserData also sets it to true when elite_trial is absent.
     */
    @Column(name = "isTrialSubscribeEnabled")
    public boolean isTrialSubscribeEnabled = true;
    /**
     * Starts true, but updateUserData sets it to false whenever ad_enabled is absent, because its
     * fallback there is 0.
     */
    @Column(name = "isAdEnabled")
    public boolean isAdEnabled = true;
    @Column(name = "keepOnlineInHours")
    public int keepOnlineInHours;
    //Пуши:
    @Column(name = "pushReceiveStartTime")
    public int pushReceiveStartTime; //Получение пушей c
    @Column(name = "pushReceiveEndTime")
    public int pushReceiveEndTime; //Получение пушей по
    @Column(name = "pushNotifyFlags")
    public int pushNotifyFlags; //Получение пушей
    //email:
    @Column(name = "emailNotifyFlags")
    public int emailNotifyFlags; //Получение email
    @Column(name = "emailSubscribeFlags")
    public int emailSubscribeFlags; //Получение email: Мои подписки
    @Column(name = "datingMode")
    public int datingMode;
    @Column(name = "cardPaysys")
    public String cardPaysys;
    @Column(name = "cardMasked")
    public String cardMasked;
    /**
     * These elite subscription values keep their earlier content when the server sends no
     * card_subscr.elite object. The exception is unsubscribeStartDate, which updateUserData resets
     * to 0 before it parses.
     */
    @Column(name = "unsubscribeCardMask")
    public String unsubscribeCardMask = "";
    @Column(name = "unsubscribeStartDate")
    public long unsubscribeStartDate = 0;
    @Column(name = "unsubscribePeriod")
    public String unsubscribePeriod = "";
    @Column(name = "unsubscribeServiceType")
    public String unsubscribeServiceType = "";
    public String unsubscribeVipCardMask = "";
    public long unsubscribeVipStartDate = 0;
    public String unsubscribeVipPeriod = "";
    public String unsubscribeVipServiceType = "";
    /**
     * Holds seconds since the epoch: getPremiumExpireDate multiplies the value by 1000 before
     * formatting it, and a value of 0 means no date is shown.
     */
    @Column(name = "eliteExpireTime")
    public long eliteExpireTime; //время окончания Элитки

    /**
     * Not stored in the table. It is set from subscription.vip.expire, also in seconds, and read
     * by getVipExpireDate.
     */
    public long vipExpireTime;

    @Column(name = "balance")
    public long balance;
    /**
     * initORMData refills this list with every StickerSet marked owned. updateUserData saves owned
     * sets to that table but does not touch this list.
     */
    public List<StickerSet> ownedStickerSetList = new ArrayList<>();
    @Column(name = "pushSoundFlags")
    public int pushSoundFlags;
    @Column(name = "position_in_city")
    public long positionInCity;
    @Column(name = "rank")
    public long rank;
    @Column(name = "fulness")
    public long fulness;
    @Column(name = "campaign")
    public long campaign;
    @Column(name = "design_avatar")
    public long design_avatar;
    @Column(name = "freeKarmaState")
    public int freeKarmaState;
    /**
     * Starts true, and updateUserData keeps it true when likesblocked is absent.
     */
    @Column(name = "likesIsBlocked")
    public boolean likesIsBlocked = true;
    @Column(name = "avaOnModeration")
    public boolean avaOnModeration = false;
    @Column(name = "email")
    public String email = null;
    @Column(name = "lastActiveBonusDay")
    public int lastActiveBonusDay = 0;//время получения бонуса
    @Column(name = "confirm")
    public int confirm = 0;
    @Column(name = "chatleft")
    public int chatleft = 0;//сколько бесплатных сообщений осталось
    @Column(name = "likesleft")
    public int likesleft = 0;//сколько лайков осталось
    @Column(name = "vipchatleft")
    public int vipchatleft = 0;//сколько бесплатных сообщений осталось у VIP
    @Column(name = "authType")
    public int authType = 0;

    //счетчики:
    @Column(name = "newMessagesCount")
    public int newMessagesCount;
    @Column(name = "newGeoMessagesCount")
    public int newGeoMessagesCount;
    @Column(name = "lookTotalCount")
    public int lookTotalCount;
    @Column(name = "lookPerWeekCount")
    public int lookPerWeekCount;
    @Column(name = "lookPerMonthCount")
    public int lookPerMonthCount;
    @Column(name = "lookPerTodayCount")
    public int lookPerTodayCount;
    @Column(name = "newLikesCount")
    public int newLikesCount;
    @Column(name = "iLikeCount")
    public int iLikeCount;
    @Column(name = "likedMeCount")
    public int likedMeCount;
    @Column(name = "matchesLikesCount")
    public int matchesLikesCount;
    @Column(name = "newMatchesLikesCount")
    public int newMatchesLikesCount;
    @Column(name = "positionOnSite")
    public long positionOnSite;
    @Column(name = "events")
    public String events;
    @Column(name = "splitGroup")
    public String splitGroup;
    /**
     * A Gson-built copy of the server's counts object. It is not stored in the table, and it is
     * left unchanged when counts is missing or fails to parse.
     */
    public UserCounters counts = new UserCounters();
    /**
     * Holds the action codes from the act array. updateUserData appends to it on every call
     * without clearing it, so codes pile up across calls; repeated codes do not change what
     * actionIsApplied answers.
     */
    private ArrayList<Integer> appliedActionsArray = new ArrayList<>();

    public User() {
    }

    /**
     * Creates an unsaved user with only login set; login is not declared in this class.
     */
    public User(String login) {
        super();
        this.login = login;
    }


    /**
     * action is boxed to Integer, so contains compares by value: actionIsApplied(4) is true if any
     * act array seen so far held 4.
     */
    public boolean actionIsApplied(int action) {
        if (appliedActionsArray != null) {
            return appliedActionsArray.contains(action);
        } else {
            return false;
        }
    }

    /**
     * Merges incoming events into the stored JSON array text and returns the merged array. With
     * nothing stored, the incoming array is stored as-is and returned. Otherwise each incoming
     * object is appended unless an equal one, compared as JSON text, is already stored, so stored
     * [A,B] plus incoming [B,C] gives [A,B,C]. Null input returns null and leaves events alone.
     * Any parse error returns the input and keeps events as it was.
     */
    public JSONArray addEvents(JSONArray jsEvents) {
        try {
            Log.v("TEST", "addEvents:" + jsEvents + " events:" + events);
            if (jsEvents != null) {
                if (events == null || events.isEmpty()) {
                    events = jsEvents.toString();
                    Log.v("TEST", "addEvents events :" + events);
                } else {
                    // The same text is parsed twice: currentEvents is only read for comparison,
                    // while updatedEvents is appended to. So incoming events are checked only
                    // against the stored ones, and an incoming [C,C] adds C twice.
                    JSONArray currentEvents = new JSONArray(events);
                    JSONArray updatedEvents = new JSONArray(events);
                    Log.v("TEST", "-------------------------------addEvents:currentEvents:" + currentEvents + " -------------------------------");
                    for (int i = 0; i < jsEvents.length(); i++) {
                        JSONObject event = jsEvents.getJSONObject(i);
                        boolean isEventAlreadyInEvents = false;
                        for (int j = 0; j < currentEvents.length(); j++) {
                            JSONObject currentEvent = currentEvents.getJSONObject(j);
                            if (currentEvent.toString().equals(event.toString())) {
                                isEventAlreadyInEvents = true;
                                break;
                            }
                        }
                        if (!isEventAlreadyInEvents) {
                            updatedEvents.put(event);
                        }
                        Log.v("TEST", "event:" + event.toString());

                    }
                    Log.v("TEST", "addEvents:updatedEvents:" + updatedEvents);
                    events = updatedEvents.toString();
                    return updatedEvents;
                }
            }
            return jsEvents;
        } catch (Exception e) {
            e.printStackTrace();
            return jsEvents;
        }
    }

    /**
     * Always returns true; it reads no state.
     */
    public boolean chatWithoutLiveIsAllow() {
        return true;
    }

    /**
     * Returns "" unless isStar is set and eliteExpireTime is positive. Seconds are turned into
     * milliseconds and formatted as a date in the first configured locale, in LONG or SHORT style
     * according to longFormat. Any exception during formatting also gives "".
     */
    public String getPremiumExpireDate(Context context, boolean longFormat) {
        String result = "";
        if (isStar && eliteExpireTime > 0) {
            try {
                Calendar cal = Calendar.getInstance(context.getResources().getConfiguration().getLocales().get(0));
                cal.setTimeInMillis(eliteExpireTime * 1000L);
                result = java.text.DateFormat.getDateInstance(longFormat ? java.text.DateFormat.LONG : java.text.DateFormat.SHORT, context.getResources().getConfiguration().getLocales().get(0)).format(cal.getTime());
            } catch (Exception e) {
                result = "";
            }
        }
        return result;
    }

    /**
     * Parses splitGroup as a JSON object and returns its keys as integers in the object's key
     * iteration order, so {"3":1,"7":0} gives [3, 7]. Unparsable text, including "", gives an
     * empty list. A non-numeric key stops the loop, and the keys read before it are returned.
     */
    public ArrayList<Integer> getSplitNumbers() {
        ArrayList<Integer> result = new ArrayList<>();
        try {
            JSONObject jsSpit = new JSONObject(splitGroup);
            for (Iterator<String> it = jsSpit.keys(); it.hasNext(); ) {
                result.add(Integer.valueOf(it.next()));
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Returns -1 only when splitGroup fails to parse. A missing key gives optInt's default of 0,
     * so with {"3":2} split 3 gives 2 and split 5 gives 0.
     */
    public int getSplitValue(int splitNumber) {
        int result = -1;
        try {
            JSONObject jsSpit = new JSONObject(splitGroup);
            result = jsSpit.optInt(String.valueOf(splitNumber));
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Formats the same way as getPremiumExpireDate, but is gated on isVip and vipExpireTime.
     * vipExpireTime is not stored in the table, so it is 0 on a user just loaded from it.
     */
    public String getVipExpireDate(Context context, boolean longFormat) {
        String result = "";
        if (isVip && vipExpireTime > 0) {
            try {
                Calendar cal = Calendar.getInstance(context.getResources().getConfiguration().getLocales().get(0));
                cal.setTimeInMillis(vipExpireTime * 1000L);
                result = java.text.DateFormat.getDateInstance(longFormat ? java.text.DateFormat.LONG : java.text.DateFormat.SHORT, context.getResources().getConfiguration().getLocales().get(0)).format(cal.getTime());
            } catch (Exception e) {
                result = "";
            }
        }
        return result;
    }

    /**
     * map_x and map_y must both be strictly positive, so a zero or negative coordinate counts as
     * no position.
     */
    public boolean hasGeoPos() {
        return map_x > 0 && map_y > 0;
    }

    /**
     * The parent's ORM data loads first; then the owned sticker sets are read from their own table
     * into ownedStickerSetList.
     */
    @Override
    public void initORMData() {
        super.initORMData();
        ownedStickerSetList = new Select().from(StickerSet.class).where("isOwned = ?", true).execute();
    }

    /**
     * True when action code 4 is among the applied actions gathered by updateUserData.
     */
    public boolean isPromoCodeApplied() {
        return actionIsApplied(4);
    }

    /**
     * Drops the first stored event, so [A,B,C] becomes [B,C] and an empty array stays empty. A
     * null events is left as it is, while text that fails to parse is cleared to "".
     */
    public void removeTopEvent() {
        try {
            if (events != null) {
                JSONArray array = new JSONArray(events);
                JSONArray updatedEvents = new JSONArray();
                if (array.length() >= 1) {
                    for (int i = 1; i < array.length(); i++) {
                        updatedEvents.put(array.get(i));
                    }
                }
                events = updatedEvents.toString();
            }
        } catch (Exception e) {
            events = "";
        }
    }

    /**
     * Writes this row through the ORM's save() before the parent's saveUser runs.
     */
    @Override
    public void saveUser() {
        save();
        super.saveUser();
    }


    @Override
    public String toString() {
        return "login: " + this.login;
    }

    /**
     * Copies server fields into this object. Flags and most numbers fall back to fixed defaults
     * when their key is missing, but chatleft, likesleft, vipchatleft, confirm and authType keep
     * their current values. freeKarmaState and lastActiveBonusDay fall back to -1. The nested
     * objects counts, settings, blocks.balance, card_subscr and subscription update their fields
     * only when present.
     */
    @Override
    public ApiResult updateUserData(JSONObject jsUser) {
        Log.v("TEST", "jsUser:" + jsUser);
        isLiveUser = jsUser.optInt("live", 1) != 0;
        isInvisible = jsUser.optInt("invisible", 0) != 0;
        isTrialSubscribeEnabled = jsUser.optInt("elite_trial", 1) != 0;
        isAdEnabled = jsUser.optInt("ad_enabled", 0) != 0;
        eliteExpireTime = jsUser.optInt("elite_t", 0);
        rank = jsUser.optInt("rank", 0);
        fulness = jsUser.optInt("fulness", 0);
        campaign = jsUser.optInt("campaign", 0);
        design_avatar = jsUser.optInt("design_avatar", 0);
        freeKarmaState = jsUser.optInt("free_karma", -1);
        avaOnModeration = jsUser.optInt("avaurl_moder", 0) != 0;
        // An absent email key leaves email null, which the column handling then stores as NULL.
        email = jsUser.optString("email", null);
        chatleft = jsUser.optInt("msgleft", chatleft);
        likesleft = jsUser.optInt("likesleft", likesleft);
        vipchatleft = jsUser.optInt("vipchatleft", vipchatleft);
        confirm = jsUser.optInt("confirm", confirm);
        authType = jsUser.optInt("auth_type", authType);
        lastActiveBonusDay = jsUser.optInt("last_active_day", -1);
        likesIsBlocked = jsUser.optInt("likesblocked", 1) != 0;

        JSONArray jsActions = jsUser.optJSONArray("act");
        if (jsActions != null) {
            for (int i = 0; i < jsActions.length(); i++) {
                appliedActionsArray.add(jsActions.optInt(i, 0));
            }
        }

        // The counter fields change only when counts is present; otherwise they keep their earlier
        // values.
        JSONObject jsCounts = jsUser.optJSONObject("counts");
        if (jsCounts != null) {
            newMessagesCount = jsCounts.optInt("newmess", 0);
            newGeoMessagesCount = jsCounts.optInt("chatmess", 0);
            lookTotalCount = jsCounts.optInt("look_new", 0);
            lookPerTodayCount = jsCounts.optInt("look_day", 0);
            lookPerWeekCount = jsCounts.optInt("look_week", 0);
            lookPerMonthCount = jsCounts.optInt("look_month", 0);
            newLikesCount = jsCounts.optInt("like_new", 0);
            iLikeCount = jsCounts.optInt("like_self", 0);
            likedMeCount = jsCounts.optInt("like_me", 0);
            matchesLikesCount = jsCounts.optInt("mutual", 0);
            newMatchesLikesCount = jsCounts.optInt("mutual_new", 0);
            positionOnSite = jsCounts.optInt("pstn_site", 0);
            positionInCity = jsCounts.optInt("pstn_city", 0);
        }
        // When counts is absent, jsCounts.toString() throws NullPointerException, which is caught,
        // so counts keeps its previous object.
        try {
            Gson gson = new Gson();
            counts = gson.fromJson(jsCounts.toString(), UserCounters.class);
        } catch (Exception e) {
        }


        JSONObject jsSettings = jsUser.optJSONObject("settings");
        if (jsSettings != null) {
            keepOnlineInHours = jsSettings.optInt("keeponline", 0);
            pushReceiveStartTime = jsSettings.optInt("pushbegin", 0);
            pushReceiveEndTime = jsSettings.optInt("pushend", 0);
            pushNotifyFlags = jsSettings.optInt("pushnotify", 0);
            pushSoundFlags = jsSettings.optInt("pushsound", 0);
            emailNotifyFlags = jsSettings.optInt("emailnotify", 0);
            emailSubscribeFlags = jsSettings.optInt("emailscribe", 0);
            datingMode = jsSettings.optInt("dating", 0);
            Log.v("TEST", "keepOnlineInHours:" + keepOnlineInHours
                    + " pushReceiveStartTime:" + pushReceiveStartTime
                    + " pushReceiveEndTime:" + pushReceiveEndTime
                    + " pushNotifyFlags:" + pushNotifyFlags
                    + " pushSoundFlags:" + pushSoundFlags
                    + " emailNotifyFlags:" + emailNotifyFlags
            );
        }
        JSONObject jsBlocks = jsUser.optJSONObject("blocks");
        if (jsBlocks != null) {
            JSONObject jsBalance = jsBlocks.optJSONObject("balance");
            if (jsBalance != null) {
                // balance is read from blocks.balance.balance and keeps its value when either
                // level is missing.
                balance = jsBalance.optInt("balance", 0);
            }
        }
        // Missing card fields become "", not null, so they are stored as empty strings.
        cardMasked = jsUser.optString("card_mask", "");
        cardPaysys = jsUser.optString("card_paysys", "");
        Log.v("TEST", "cardPaysys:" + cardPaysys + " cardMasked:" + cardMasked);
        JSONObject bjCardSubscr = jsUser.optJSONObject("card_subscr");
        // Both start dates are reset before parsing. A response without card_subscr therefore
        // leaves them at 0, while the masks, periods and service types keep their earlier values.
        unsubscribeStartDate = 0;
        unsubscribeVipStartDate = 0;
        if (bjCardSubscr != null) {
            JSONObject bjElite = bjCardSubscr.optJSONObject("elite");
            if (bjElite != null) {
                unsubscribeCardMask = bjElite.optString("card_mask", "");
                unsubscribePeriod = bjElite.optString("period", "");
                unsubscribeServiceType = bjElite.optString("srv", "");
                unsubscribeStartDate = bjElite.optLong("date_create", 0);
            }
            JSONObject bjVip = bjCardSubscr.optJSONObject("vip");
            if (bjVip != null) {
                unsubscribeVipCardMask = bjVip.optString("card_mask", "");
                unsubscribeVipPeriod = bjVip.optString("period", "");
                unsubscribeVipServiceType = bjVip.optString("srv", "");
                unsubscribeVipStartDate = bjVip.optLong("date_create", 0);
            }
        }

        JSONObject bjSubscription = jsUser.optJSONObject("subscription");
        if (bjSubscription != null) {
            // vipExpireTime changes only when subscription.vip is an object; otherwise it keeps
            // its value.
            if (bjSubscription.has("vip")) {
                JSONObject bjVip = bjSubscription.optJSONObject("vip");
                if (bjVip != null) {
                    vipExpireTime = bjVip.optLong("expire", 0);
                }
            }
        }

        // Each listed id is looked up in the StickerSet table. An unknown id gets a new set whose
        // sortPosition is the current count of owned sets, which places it after them: with 2
        // owned sets, the new one gets 2. Every listed set is then marked owned and saved, with
        // one query and one save per id.
        JSONArray jsMyStickers = jsUser.optJSONArray("mysticks");
        if (jsMyStickers != null) {
            for (int i = 0; i < jsMyStickers.length(); i++) {
                int stickerSetId = jsMyStickers.optInt(i);
                StickerSet stickerSet = new Select().from(StickerSet.class).where("stickerSetId = ?", stickerSetId).executeSingle();
                if (stickerSet == null) {
                    stickerSet = new StickerSet(stickerSetId, "new", false, 80);
                    stickerSet.sortPosition = new Select().from(StickerSet.class).where("isOwned = ?", true).count();
                }
                stickerSet.isOwned = true;
                stickerSet.save();
            }
        }

        // optString without a fallback returns "" for a missing key, so the null check always
        // passes and an absent splitgroup sets splitGroup to "".
        String splitGroupStr = jsUser.optString("splitgroup");
        if (splitGroupStr != null) {
            splitGroup = splitGroupStr;
        }

        // The local events array shadows the field. A missing key passes null, which addEvents
        // ignores.
        JSONArray events = jsUser.optJSONArray("events");
        addEvents(events);
        // The parent's update runs last, after all User fields are set, and its result is
        // returned.
        return super.updateUserData(jsUser);
    }

}
