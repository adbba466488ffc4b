/*
 * Turns Firebase push messages into notifications or screen launches, after reading the message
 * type, avatar URL and user id from the data map. Type 0 pushes first become stream deep links,
 * built from a broadcaster login or an open point, and then go on to the normal notification path.
 * Type 21 opens AfterPushLauncher directly as a video call. Other types become notifications,
 * unless the user is in a chat or logged out. The notification is built in one Runnable, which may
 * wait for an avatar bitmap from Glide or a drawn type 5 icon, passed in through a shared
 * one-element array. Types 1 to 5 keep a per-type counter in Settings, and the nested delete
 * receiver resets it to 1 when that notification is swiped away.
 */
package ru.zendavex.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.agora.openlive.ui.VideoCallFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.Settings;

/**
 * Service responsible for handling push messages.
 */
public class GCMIntentService extends FirebaseMessagingService {

	/**
	 * Action set on the delete intent; onNotifyDeleteReceiver acts only on broadcasts carrying
	 * exactly this action.
	 */
	public static final String ON_NOTIFY_DELETE_INTENT = "onNotifyDeleteReceiver";

	public static final String TAG = "TEST";
	public static final String PARAM_PID = "pid";
	public static final String PARAM_SENDER = "sender";
	public static final String PARAM_AVATAR = "avatar";
	public static final String PARAM_MESSAGE = "message";
	public static final String PARAM_SOUND = "sound";
	public static final String PARAM_TYPE = "type";
	public static final String PARAM_DEEPLINK = "deeplink";
	public static final String PARAM_LANRAVO_USER_ID = "user_id";
	public static final String PARAM_TIMESTAMP = "messagetimestamp";
	public static final String PARAM_MESSAGE_ID = "message_id";
	public static final String PARAM_NOTIFICATION = "isStartedFromNotification";
	public static final String PARAM_NOTIFY_CANCEL = "notifyIscanceled";

	private boolean showInBigStyle = false;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		remoteMessage.getFrom();
		final Map<String, String> extras = remoteMessage.getData();
		// Kept final so the notification Runnable can add it to the launch intent as
		// PARAM_MESSAGE_ID.
		final String messageId = remoteMessage.getMessageId();Log.v(TAG, "got push!!");

		String avatar = null;
		String userId = null;
		// Stays 0 when the data map is null or has no "type"; a non-numeric "type" makes parseInt
		// throw NumberFormatException and ends handling.
		int type = 0;
		if (extras != null) {
			Log.i(TAG, "GCMIntentService intent extras " + extras);

			if(extras.get(PARAM_TYPE)!=null){
				type = Integer.parseInt((String) extras.get(PARAM_TYPE));
			}
			avatar = (String) extras.get(PARAM_AVATAR);
			userId = (String) extras.get(PARAM_LANRAVO_USER_ID);
		}

		if(type==0){
			if(!Settings.isLoggedIn() || extras==null){
				return;
			}
			String deepLink = null;
			// The scan stops at whichever of broadcaster_login or open_point the map yields first.
			// For example, broadcaster_login "abc" gives "<scheme>://user/translation?login=abc",
			// while an empty login leaves deepLink null and the push is dropped below.
			Iterator it = extras.keySet().iterator();
			while(it.hasNext()){
				String key=(String)it.next();
				if("broadcaster_login".equals(key)){
					String userInout=(String)extras.get(key);
					deepLink = getString(R.string.deep_link_scheme) + "://user/translation?";
					if(userInout!=null && !userInout.isEmpty()){
						deepLink += "login=" + userInout;
						Log.v(TAG, "stream deepLink:" + deepLink);
						break;
					}
					deepLink = null;
					break;
				}
				else if("open_point".equals(key)){
					String openPoint=(String)extras.get(key);
					String link = getString(R.string.deep_link_scheme) + "://user/translation?";
					// Only broadcast_list and start_broadcast map to an entry parameter; any other
					// open_point value leaves deepLink null.
					if("broadcast_list".equals(openPoint)){
						link += "entry=broadcast_list";
						deepLink = link;
					}
					else if("start_broadcast".equals(openPoint)){
						link += "entry=start_broadcast";
						deepLink = link;
					}else {
						deepLink = null;
					}
					Log.v(TAG, "stream deepLink:" + link);
					break;
				}
			}

			// Without a deep link or a notification body there is nothing to show, so the push is
			// dropped.
			if(deepLink==null || remoteMessage==null || remoteMessage.getNotification()==null){
				return;
			}
			// Writing these into the data map lets the Runnable read deeplink and message the same
			// way it does for other types; the text comes from the notification body, not the
			// data.
			extras.put("deeplink",deepLink);
			extras.put("message", remoteMessage.getNotification().getBody());
			Log.v(TAG, "push message:"+remoteMessage.getNotification().getTitle()+" "+remoteMessage.getNotification().getBody());
			Settings.getPreference(this).edit().putLong("lastNotificationTimestamp", System.currentTimeMillis()).commit();
		}

		// A video call starts a screen directly only when remote config enables calls, the home
		// screen is not already showing VideoCallFragment, and the app is not resumed. Any other
		// type 21 push is logged and dropped.
		if(type==21 && FireBaseRemoteConfigHelper.getInstance().isVideoCallEnabled() && !(UserHomeActivity.fragment instanceof VideoCallFragment) && !LPApplication.getInstance().getResumed()){
			Boolean silence = false;
			String msg = null;
			String sender = null;
			String pid = null;
			String deeplink = null;
			if(extras != null) {
				sender = (String) extras.get(PARAM_SENDER);
				msg = (String) extras.get(PARAM_MESSAGE);
				silence = "1".equals(extras.get(PARAM_SOUND));
				if(extras.get(PARAM_TYPE)!=null){
					type = Integer.parseInt((String) extras.get(PARAM_TYPE));
				}
				pid = (String) extras.get(PARAM_PID);
				deeplink = (String) extras.get(PARAM_DEEPLINK);
			}

			final Intent intent = new Intent(this, AfterPushLauncher.class)
			.putExtra(PARAM_NOTIFICATION, true)
			.putExtra(PARAM_TIMESTAMP, System.currentTimeMillis())
			.putExtra(PARAM_TYPE, type)
			.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
			| Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
			| Intent.FLAG_ACTIVITY_NO_ANIMATION);

			if(sender!=null){
				intent.putExtra(PARAM_SENDER, sender);
				Log.i(TAG, "videocall sender "+sender);
			}
			if(msg!=null){
				intent.putExtra(PARAM_MESSAGE, msg);
				Log.i(TAG, "videocall msg "+msg);
			}
			if(pid!=null){
				intent.putExtra(PARAM_PID, pid);
				Log.i(TAG, "videocall pid "+pid);
			}
			if(deeplink!=null){
				intent.putExtra(PARAM_DEEPLINK, deeplink);
				Log.i(TAG, "videocall deeplink "+deeplink);
			}
			Settings.getPreference(this).edit().putLong("lastNotificationTimestamp", System.currentTimeMillis()).commit();
			// NEW_TASK is needed because the activity is started from the application context, not
			// from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			getApplicationContext().startActivity(intent);
			return;
		}
		else if(type==21){
			Log.i(TAG, "videocall fragment:" + UserHomeActivity.fragment);
			return;
		}

		// Chat message types 1 and 5 are not shown while the app is resumed and in a chat, and no
		// push at all is shown when logged out.
		if ((LPApplication.getInstance() != null && LPApplication.getInstance().getResumed() && (type == 1 || type == 5) && LPApplication.getInstance().isInChat()) || !Settings.isLoggedIn()) {
			Log.e(TAG, "application is in chat, do not notify about new message");
			return;
		}

		final String avatarURL = avatar;
		final int messageType = type;
		// A one-element array lets the asynchronous avatar callbacks hand a bitmap to the
		// Runnable, because captured locals must be final.
		final Bitmap[] pushAvatar = new Bitmap[1];
		final Runnable showNotification = new Runnable() {
			@Override
			public void run() {

				Boolean silence = false;
				String msg = null;
				String sender = null;
				String pid = null;
				String deeplink = null;
				int type = 0;
				if (extras != null) {
					sender = (String) extras.get(PARAM_SENDER);
					msg = (String) extras.get(PARAM_MESSAGE);
					// Only the value "1" turns on sound/vibration defaults based on ringer mode;
					// any other value gives lights only.
					silence = "1".equals(extras.get(PARAM_SOUND));
					if(extras.get(PARAM_TYPE)!=null){
						type = Integer.parseInt((String) extras.get(PARAM_TYPE));
					}
					pid = (String) extras.get(PARAM_PID);
					deeplink = (String) extras.get(PARAM_DEEPLINK);
				}

				// A blank or missing text becomes "n/a", so the content text and the length check
				// below never see null.
				if(msg==null || msg.trim().length()==0){
					msg = "n/a";
				}

				// Types 1, 4 and 5 go to "messages", 2 and 3 go to "likes", and everything else
				// goes to "common"; the group name is prefixed with "group_type_".
				String group;
				if(type == 1 || type == 4 || type == 5){
					group = "messages";
				}
				else {
					group = "common";
				}
				if(type == 2 || type == 3){
					group = "likes";
				}

				NotificationManager notificationService =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

				// From API 26 on, notifications need a channel with this id to exist, so it is
				// created before building.
				if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
					NotificationChannel mChannel = new NotificationChannel(LPApplication.notificationChannelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
					NotificationManager notificationManager = getSystemService(NotificationManager.class);
					notificationManager.createNotificationChannel(mChannel);
				}

				NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
					GCMIntentService.this, LPApplication.notificationChannelId)
				.setAutoCancel(true)
				.setGroup("group_type_"+group)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(msg);
				// Texts longer than 40 characters get an expandable BigTextStyle, so they are not
				// cut to one line.
				if(msg.length()>40){
					notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(msg));
				}

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					notificationBuilder.setSmallIcon(R.drawable.icon_notification_white);
					notificationBuilder.setColor(getResources().getColor(R.color.action_bar_color));
				}
				else{
					notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
				}

				Log.v(TAG, "avatarBitmap:"+pushAvatar[0]);
				// The large icon is used only if a bitmap was produced and the remote config still
				// allows photos at build time.
				if(pushAvatar[0]!=null && FireBaseRemoteConfigHelper.isShowPhotoInPushEnabled()){
					notificationBuilder.setLargeIcon(pushAvatar[0]);
				}

				if(silence){
					// вибрация если телефон не на тихом режиме
					AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
					// Normal ringer mode gives sound, vibration and lights, vibrate mode gives
					// vibration and lights, and silent mode gives lights only.
					final int ringerMode = audio.getRingerMode();
					int notificationDefaults;
					switch (ringerMode) {
						case AudioManager.RINGER_MODE_NORMAL:
							notificationDefaults = NotificationCompat.DEFAULT_SOUND
									| NotificationCompat.DEFAULT_VIBRATE
									| NotificationCompat.DEFAULT_LIGHTS;
							break;
						case AudioManager.RINGER_MODE_VIBRATE:
							notificationDefaults = NotificationCompat.DEFAULT_VIBRATE
									| NotificationCompat.DEFAULT_LIGHTS;
							break;
						default:
							notificationDefaults = NotificationCompat.DEFAULT_LIGHTS;
							break;
					}
					notificationBuilder.setDefaults(notificationDefaults);
				}
				else{
                    notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
                }

				final Intent intent = new Intent(GCMIntentService.this, AfterPushLauncher.class)
				.putExtra(PARAM_NOTIFICATION, true)
				.putExtra(PARAM_TIMESTAMP, System.currentTimeMillis())
				.putExtra(PARAM_TYPE, type)
				.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
				| Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
				| Intent.FLAG_ACTIVITY_NO_ANIMATION);

				if(sender!=null){
					intent.putExtra(PARAM_SENDER, sender);
					Log.i(TAG, "sender "+sender);
				}
				if(msg!=null){
					intent.putExtra(PARAM_MESSAGE, msg);
					Log.i(TAG, "msg "+msg);
				}
				if(pid!=null){
					intent.putExtra(PARAM_PID, pid);
					Log.i(TAG, "pid "+pid);
				}
				if(deeplink!=null){
					intent.putExtra(PARAM_DEEPLINK, deeplink);
					Log.i(TAG, "deeplink "+deeplink);
				}
				if(messageId!=null){
					intent.putExtra(PARAM_MESSAGE_ID, messageId);
					Log.i(TAG, "messageId "+messageId);
				}

				// A random request code keeps each PendingIntent separate. Otherwise an equal
				// intent would reuse an earlier PendingIntent, whose extras the system compares
				// not at all.
				PendingIntent pendingIntent = PendingIntent.getActivity(
						GCMIntentService.this, new Random().nextInt(), intent,0);

				notificationBuilder.setContentIntent(pendingIntent);

				// при свайпе уведомления
				final Intent deletedNotificationIntent = new Intent(GCMIntentService.this,
														onNotifyDeleteReceiver.class)
						.putExtra(PARAM_NOTIFY_CANCEL, true)
						.putExtra(PARAM_TYPE, type)
						.setAction(ON_NOTIFY_DELETE_INTENT);
				// The delete intent carries the type, so the receiver can reset that type's stack
				// counter.
				notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(
						GCMIntentService.this, new Random().nextInt(), deletedNotificationIntent, Intent.FLAG_ACTIVITY_NEW_TASK));

				// The class lock makes the read, title and increment of a type's counter happen as
				// one step across pushes in this process. For example, a stored count of 3 for
				// type 1 gives the title "you have 3 new …" and stores 4.
				if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
					synchronized (GCMIntentService.class) {
						int count = Settings.getPushStackDataCount(type);
						String[] strings = getResources().getStringArray(R.array.push_stack_decline_index);
						// Type maps to index type-1, so type 1 reads element 0; the named array
						// supplies the plural forms for declineOfNum.
						String string = strings[type - 1];
						int resource_index = getResources().getIdentifier(string, "array", getResources().getString(R.string.package_name_for_resources));
						notificationBuilder.setContentTitle(getString(R.string.str_you_have_n_new, count, LPApplication.declineOfNum(count, getResources().getStringArray(resource_index))));

						Settings.setPushStackDataCount(type, ++count);
					}
				}

				Notification notification = notificationBuilder.build();

				// Silence pushes play on the music stream.
				if (silence) {
					notification.audioStreamType = AudioManager.STREAM_MUSIC;
				}

				// With a sender, the id equals the type, so a new push of the same type replaces
				// the earlier one under tag "stack_type_<type>". Without a sender, a random id
				// makes a separate notification.
				notificationService.notify("stack_type_"+type, sender==null?new Random().nextInt():type, notification);
			}
		};

		// Glide is started on the main looper. On failure the notification is shown without an
		// avatar, and returning true stops Glide from passing the failure to the target. On
		// success the listener returns false, so the target receives the bitmap.
		if (avatarURL != null && FireBaseRemoteConfigHelper.isShowPhotoInPushEnabled()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Glide.with(getBaseContext()).asBitmap().load(avatarURL)
						.listener(new RequestListener<Bitmap>() {
							@Override
							public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
								showNotification.run();
								return true;
							}

							@Override
							public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
								return false;
							}
						})
						.into(new SimpleTarget<Bitmap>() {
							@Override
							public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
								// The avatar is cropped to a circle at the system large-icon size
								// before the notification is shown.
								int scaledWidth = getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
								pushAvatar[0] = ImageLoaderHelper
								.getInstance()
								.makeCircleBitmap(resource,
									0,
									null,
									scaledWidth,
									getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_height),
									null,
									Glide.get(LPApplication.getInstance()).getBitmapPool());
								showNotification.run();
							}
						});
				}
			});
		}
		else if(userId!=null && messageType==5) {
			try {
				int geoId = Integer.parseInt(userId);
				GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.round_background).mutate();
				drawable.setColor(LanraVoMessage.getIconColor(geoId));
                int padding = getResources().getDimensionPixelSize(R.dimen.very_tiny_margin);
				int scaledWidth = getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
				Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledWidth, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				drawable.draw(canvas);
				Drawable smile = getResources().getDrawable(getResources().getIdentifier(new StringBuilder().append("geo_chat_").append(LanraVoMessage.getIconResourceId(geoId)).toString(), "drawable", getResources().getString(R.string.package_name_for_resources)));
				// The icon is inset by the padding; for example, width 64 and padding 2 give
				// bounds 2,2 to 60,60.
				smile.setBounds(padding, padding, scaledWidth - padding * 2, scaledWidth - padding * 2);
				smile.draw(canvas);
				pushAvatar[0] = bitmap;
			} catch (Exception e) {

			} finally {
				// Any failure above leaves pushAvatar null, and finally still shows the
				// notification without a large icon.
				showNotification.run();
			}
		}
		else{
			showNotification.run();
		}
		
	}
	
	public static class onNotifyDeleteReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(ON_NOTIFY_DELETE_INTENT)){
				Log.v(TAG, ON_NOTIFY_DELETE_INTENT);
				Bundle extras = intent.getExtras();
				if (extras != null) {

					Log.i(
							TAG,
							ON_NOTIFY_DELETE_INTENT + " intent extras " + extras
									+ " size:" + extras.size());
					// A missing type reads as 0, so no counter is reset; for 1 to 5 the stack
					// count goes back to 1.
					int type = extras.getInt(PARAM_TYPE, 0);
					if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5) {
						// сбросим привязанные данные к нотификейшену
						Settings.setPushStackDataCount(type, 1);
					}
				}
			}
		}
	}


}
