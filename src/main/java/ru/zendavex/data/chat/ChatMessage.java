/*
 * Represents one chat message both as an ActiveAndroid row in chat_message and as an object built
 * from server JSON and turned back into it. initMessage fills the fields from a message object,
 * converts date and time into a seconds value held in time, and stores the raw attachment array in
 * attachData while parsing it into attachList. Because attachList is not a column, initORM must be
 * called after a row is loaded to rebuild it from attachData. The other helpers read attachList,
 * mostly only its first entry, to produce JSON, icons, preview text and a relative timestamp
 * string.
 */
package ru.zendavex.data.chat;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.annotation.Column;
import com.activeandroid.sebbia.annotation.Table;

import app.message.CallMessage;
import app.message.GiftMessage;
import app.message.ImageMessage;
import app.message.MessageType;
import app.message.QuoteMessage;
import app.message.StickMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;

@Table(name = "chat_message", id = "_id")
@Keep
public class ChatMessage extends Model
{
	/**
	 * Values for type; the 2 and 3 variants mark messages shown with restrictions, and the
	 * attachment helpers treat only 1 as outgoing.
	 */
	public static final int MESSAGE_TYPE_IN = 0;
	public static final int MESSAGE_TYPE_OUT = 1;
	public static final int MESSAGE_TYPE_IN_WITH_RESTRICTION = 2;
	public static final int MESSAGE_TYPE_OUT_WITH_RESTRICTION = 3;

	/**
	 * Values for isRead and status: 0 means read and 1 means not read, which is the default on new
	 * objects.
	 */
	public static final int MESSAGE_READ_STATUS_READED = 0;
	public static final int MESSAGE_READ_STATUS_NOT_READED = 1;

	/**
	 * Values for restrictionType, which is not stored in the database.
	 */
	public static final int MESSAGE_RESTRICTION_TYPE_DEFAULT = 0;
	public static final int MESSAGE_RESTRICTION_TYPE_REDESIGN = 1;
	public static final int MESSAGE_RESTRICTION_TYPE_OVERLOADED_WOMAN = 2;
	public static final int MESSAGE_RESTRICTION_TYPE_ANSWER_PREMIUM_GIFT = 100;
	public static final int MESSAGE_RESTRICTION_TYPE_ANSWER_PREMIUM_GIFT_FROM_BOT = 101;

	@Column(name = "attachData")
	public String attachData;

	@Column(name = "message")
	public String message = "";

	@Column(name = "isQuickMessage")
	public boolean isQuickMessage;

	@Column(name = "sendInProgress")
	public boolean sendInProgress;

	@Column(name = "sent")
	public boolean sent;

	@Column(name = "lastSendingTryTime")
	public long lastSendingTryTime;

	/**
	 * mid, muid, otherUser and type share the unique group otherUser_muid with REPLACE on
	 * conflict, so saving a message whose four values match an existing row replaces that row
	 * rather than adding another.
	 */
	@Column(name = "mid", uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = {Column.ConflictAction.REPLACE})
	public long mid = -1;

	@Column(name = "muid", uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = {Column.ConflictAction.REPLACE})
	public long muid = -1;

	@Column(name = "timestamp")
	public long timestamp = -1;

	@Column(name = "showRestrictions")
	public boolean showRestrictions = false;

	@Column(name = "date")
	public String date = "";

	/**
	 * Deleting the referenced OtherUser row cascades to its messages, and this column is indexed.
	 */
	@Column(name = "otherUser", index = true, uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = {Column.ConflictAction.REPLACE}, onDelete = Column.ForeignKeyAction.CASCADE)
	public OtherUser otherUser;

	@Column(name = "type", uniqueGroups = {"otherUser_muid"}, onUniqueConflicts = {Column.ConflictAction.REPLACE})
	public int type = -1;

	/**
	 * After initMessage with a date, this string holds a count of seconds, which is what
	 * getRelativeTime parses.
	 */
	@Column(name = "time")
	public String time = "";

	@Column(name = "isRead")
	public int isRead = MESSAGE_READ_STATUS_NOT_READED;

	@Column(name = "adSupported")
	public boolean adSupported = false;

	/**
	 * Not a column: initAttach rebuilds it from attachData, and the copy-on-write list lets
	 * readers iterate without ConcurrentModificationException while it is cleared and refilled.
	 */
	public CopyOnWriteArrayList<MessageType> attachList = new CopyOnWriteArrayList<>();

	/**
	 * These fields have no Column annotation, so they are not saved with the row.
	 */
	public boolean blockEventWasSended = false;
	public String restrictionsText = null;
	public boolean isLastMsgWithRestriction = false;
	public boolean forceDiffUpdate = false;
	public long newMsgId = 0;
	public int status = MESSAGE_READ_STATUS_NOT_READED;
	public boolean isSupportChatErrorMsg = false;
	public int restrictionType = MESSAGE_RESTRICTION_TYPE_DEFAULT;

	public int giftCommentPaySource = 0;

	/**
	 * An absent or empty attach array leaves attachData and attachList as they were; otherwise the
	 * raw array text is kept so that initORM can rebuild the list later.
	 */
	private void getAttach(JSONObject msg)
	{
		JSONArray attachArray = msg.optJSONArray("attach");

		if(attachArray != null && attachArray.length() > 0)
		{
			attachData = attachArray.toString();

			initAttach(attachArray);
		}
	}

	public void addAttach(MessageType msg, String type)
	{
		// Null entries, produced when initAttach rejects an element, are dropped here.
		if(msg != null)
			attachList.add(msg);
	}

	/**
	 * Only photo and sticker attachments are written, so gifts, calls and quotes are left out of
	 * the array. Any exception ends the loop and returns the entries built so far.
	 */
	public JSONArray getAttachAsJSON()
	{
		JSONArray result = new JSONArray();

		try
		{
			for(MessageType msg : attachList)
			{
				JSONObject json = new JSONObject();

				// 2 = image attachment
				if(msg.type == MessageType.TYPE_PHOTO_INT)
				{
					ImageMessage p = (ImageMessage)msg;

					json.put("type", p.getName());
					json.put("url", p.getBody());
					json.put("photoId", p.getPhotoId());

					result.put(json);

				// 3 = sticker attachment
				} else if(msg.type == MessageType.TYPE_STICKER_INT)
				{
					StickMessage s = (StickMessage)msg;

					json.put("type", s.getName());
					json.put("id", s.getStickerId());

					result.put(json);
				}
			}

		} catch(Exception exp)
		{ }

		return result;
	}

	public int getAttachDependedIcon()
	{
		// The icon depends only on the first attachment; 0 means no icon and is returned when
		// there are no attachments or the kind matches none of the cases.
		if(attachList.size() == 0)
			return 0;

		int mediaIconId = 0;
		int kind = attachList.get(0).type;

		switch(kind)
		{
			case MessageType.TYPE_PHOTO_INT:
				mediaIconId = R.drawable.ic_message_photo;
				break;

			case MessageType.TYPE_GIFT_INT:
				mediaIconId = R.drawable.ic_message_gift;
				break;

			case MessageType.TYPE_STICKER_INT:
				mediaIconId = R.drawable.ic_message_sticker;
				break;
		}

		// 5 = video call attachment
		if(kind == MessageType.TYPE_CALL_INT)
		{
			// Only type 1 counts as outgoing, so a type 3 message gets the incoming-call icon.
			if(type == MESSAGE_TYPE_OUT)
				mediaIconId = R.drawable.ic_message_outgoing_call;
			else
				mediaIconId = R.drawable.ic_message_incoming_call;
		}

		return mediaIconId;
	}

	public String getAttachDependedString(Context context)
	{
		// Returns null when there are no attachments. Call labels come back unquoted, every other
		// kind is wrapped in double quotes, and kinds without a string of their own, such as a
		// quote, fall back to the photo text.
		if(attachList.size() == 0)
			return null;

		int strId;
		String mediaString = "";

		int kind = attachList.get(0).type;

		switch(kind)
		{
			case MessageType.TYPE_PHOTO_INT:
				strId = R.string.str_message_attach_depend_photo;
				break;

			case MessageType.TYPE_GIFT_INT:
				strId = R.string.str_message_attach_depend_gift;
				break;

			case MessageType.TYPE_STICKER_INT:
				strId = R.string.str_message_attach_depend_sticker;
				break;

			default:
				strId = R.string.str_message_attach_depend_photo;
				break;
		}

		if(kind == MessageType.TYPE_CALL_INT)
		{
			if(type == MESSAGE_TYPE_OUT)
				mediaString = context.getString(R.string.str_message_attach_depend_video_call_outgoing);
			else
				mediaString = context.getString(R.string.str_message_attach_depend_video_call_incoming);
		} else
			mediaString = "\"" + context.getString(strId) + "\"";

		return mediaString;
	}

	/**
	 * Builds the JSON form of the message; the attach key is present only when getAttachAsJSON
	 * yields at least one entry, and an error leaves a partly filled object.
	 */
	public JSONObject getMessageAsJSON()
	{
		JSONObject result = new JSONObject();

		try
		{
			result.put("muid", muid);
			result.put("time", time);
			result.put("type", type);
			result.put("status", status);
			result.put("msg", message);

			JSONArray attachs = getAttachAsJSON();

			if(attachs.length() > 0)
				result.put("attach", attachs);

		} catch(Exception exp)
		{
		}

		return result;
	}

	/**
	 * time must hold a decimal count of seconds, or Long.valueOf throws. The same calendar day
	 * gives today, under 24 hours earlier on another day gives yesterday, the same year gives
	 * day.month, and anything else gives day.month.year, each followed by hours and minutes in the
	 * device time zone.
	 */
	public String getRelativeTime(Context context)
	{
		Calendar dateLocal = Calendar.getInstance();
		long deltaTime = Long.valueOf(time) * 1000;
		dateLocal.setTimeInMillis(deltaTime);

		int msDayOfYear = dateLocal.get(Calendar.DAY_OF_YEAR);
		int msYear = dateLocal.get(Calendar.YEAR);

		int msHour = dateLocal.get(Calendar.HOUR_OF_DAY);
		int msMinute = dateLocal.get(Calendar.MINUTE);

		int msMonth = dateLocal.get(Calendar.MONTH) + 1;
		int msDay = dateLocal.get(Calendar.DATE);

		long dateGlobalMillis = System.currentTimeMillis();
		dateLocal.setTimeInMillis(dateGlobalMillis);

		int currentDayOfYear = dateLocal.get(Calendar.DAY_OF_YEAR);
		int currentYear = dateLocal.get(Calendar.YEAR);

		if(currentYear == msYear && currentDayOfYear == msDayOfYear)
		{
			return String.format("%s, %02d:%02d", context.getString(R.string.str_today), msHour, msMinute);

		} else if(dateGlobalMillis - deltaTime < 1000 * 60 * 60 * 24)
		{
			return String.format("%s, %02d:%02d", context.getString(R.string.str_yesterday), msHour, msMinute);

		} else if(currentYear == msYear)
		{
			return String.format("%02d.%02d, %02d:%02d", msDay, msMonth, msHour, msMinute);

		} else
			return String.format("%02d.%02d.%d, %02d:%02d", msDay, msMonth, msYear, msHour, msMinute);
	}

	public boolean hasAttach()
	{
		return(attachList.size() > 0);
	}

	public boolean hasAttachOf(Class<?> atClass)
	{
		// isInstance also matches subclasses of atClass.
		if(hasAttach())
		{
			for(MessageType at : attachList)
			{
				if(atClass.isInstance(at))
					return true;
			}
		}

		return false;
	}

	public void initAttach(JSONArray attachArray)
	{
		// The list is cleared first, so a null or empty array leaves it empty. Elements that are
		// not objects are skipped, and each remaining element must pass its kind's check: gifts
		// need an id_gift of 0 or more, photos a non-empty url, stickers an id key and quotes
		// non-empty msg text. A failed check yields null, which addAttach drops.
		attachList.clear();

		if(attachArray == null || attachArray.length() <= 0)
			return;

		for(int i = 0; i < attachArray.length(); i++)
		{
			MessageType msg = null;

			JSONObject msgCur = attachArray.optJSONObject(i);

			if(msgCur == null)
				continue;

			String strType = msgCur.optString("type");

			// 1 = gift, 2 = image, 3 = sticker, 5 = video call, 7 = quote
			if(MessageType.parseType(strType) == MessageType.TYPE_GIFT_INT)
			{
				int giftId = msgCur.optInt("id_gift", -1);
				String giftText = msgCur.optString("text");

				if(giftId >= 0)
					msg = new GiftMessage(giftId, giftText);

			} else if(MessageType.parseType(strType) == MessageType.TYPE_PHOTO_INT)
			{
				String strUrl = msgCur.optString("url", "");
				int imageSize = msgCur.optInt("photoId");

				if(strUrl.isEmpty() == false)
					msg = new ImageMessage(strUrl, imageSize);

			} else if(MessageType.parseType(strType) == MessageType.TYPE_STICKER_INT)
			{
				if(msgCur.has("id") == true)
				{
					int id = msgCur.optInt("id", 0);
					msg = new StickMessage(id);
				}
			} else if(MessageType.parseType(strType) == MessageType.TYPE_CALL_INT)
			{
				int timeLength = msgCur.optInt("time", 0);
				String subtype = msgCur.optString("subtype");

				if(subtype != null)
					msg = new CallMessage(subtype, timeLength);
			} else if(MessageType.parseType(strType) == MessageType.TYPE_QUOTE_INT)
			{
				long _muid = msgCur.optLong("muid", 0);
				String text = msgCur.optString("msg");

				if(!TextUtils.isEmpty(text))
					msg = new QuoteMessage(text, _muid);
			}

			addAttach(msg, strType);
		}
	}

	public boolean initMessage(JSONObject msgObject)
	{
		// Fills the fields from one server message object and returns false when muid is absent or
		// negative. The time key feeds both timestamp, as a number, and time, as a string, and
		// status feeds both isRead and status.
		muid = msgObject.optLong("muid", -1);
		mid = msgObject.optLong("mid", -1);
		timestamp = msgObject.optLong("time", -1);

		type = msgObject.optInt("type", MESSAGE_TYPE_IN);
		isRead = msgObject.optInt("status", MESSAGE_READ_STATUS_NOT_READED);
		status = msgObject.optInt("status", MESSAGE_READ_STATUS_NOT_READED);

		time = msgObject.optString("time");
		date = msgObject.optString("date");

		// Tags and entities in msg are converted to plain text.
		message = Html.fromHtml(msgObject.optString("msg")).toString();

		isQuickMessage = false;
		giftCommentPaySource = msgObject.optInt("msg_psr", 0);
		restrictionsText = null;

		// date is expected as dd.MM.yy and time as HH:mm: for example, 05.03.21 and 14:30 become
		// 05.03.2021-14:30. Only ParseException is caught, so a date shorter than 8 characters or
		// with a non-numeric year throws.
		if(date.length() > 1)
		{
			SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy-HH:mm");

			try
			{
				Calendar cal = Calendar.getInstance();
				String regDate = date.substring(0, 6) + (2000 + Integer.parseInt(date.substring(6, 8))) + '-' + time;

				Date dateP = sdf.parse(regDate);
				cal.setTime(dateP);

				// The parse uses the default time zone, and adding its offset makes the wall-clock
				// digits count as UTC. In UTC+3, 14:30 parses to 11:30 UTC, and the offset brings
				// it back to 14:30 UTC, which is then stored in seconds.
				TimeZone tz = cal.getTimeZone();
				int timeOffset = tz.getOffset(cal.getTimeInMillis());
				long newTime = cal.getTimeInMillis() + timeOffset;

				time = String.valueOf(newTime / 1000);

			} catch(ParseException e)
			{
				e.printStackTrace();
			}

		}

		getAttach(msgObject);

		return muid >= 0;
	}

	/**
	 * Call this after loading from the database, since only attachData is stored; invalid JSON is
	 * printed and leaves attachList unchanged.
	 */
	public void initORM()
	{
		if(attachData != null && attachData.length() > 0)
		{
			try
			{
				initAttach(new JSONArray(attachData));
			} catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
