package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import app.catalog.RemoteConfigManager;
import app.lanravo.ui.LanraVoFragment;
import app.livestream.VideoCallFragment;
import app.navigation.FragmentNavigator;
import app.photo.BaseFragment2;
import chat.ChatFragment;
import ru.zendavex.app.FCMMessagingService;
import ru.zendavex.app.R;
import ru.zendavex.ui.SplashActivity;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.utill.Settings;

/**
 * Turns a push into the notification that opens the app at its screen: the push's type, sender,
 * text and deep link go to the launcher, which hands them to the home screen (the same steps as
 * the older GCMIntentService). A stream push (type 0) takes its link from broadcaster_login or
 * open_point; a call (type 21) opens the app at once; chat pushes (1, 5) wait while a chat is open.
 */
public class MessageHandler {
    public Context context;
    public FragmentNavigator navigator;
    public RemoteConfigManager remoteConfig;

    public void handle(FCMMessagingService service, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (service.preferences.getSkipIncomingPush() || !Settings.isLoggedIn()) {
            return;
        }
        // The type value must be a decimal integer string.
        int type = data.get("type") != null ? Integer.parseInt(data.get("type")) : 0;
        String message = data.get("message");
        String deeplink = data.get("deeplink");
        if (type == 0) {
            deeplink = streamLink(data);
            // Without a link or a notification part a type 0 push shows nothing.
            if (deeplink == null || remoteMessage.getNotification() == null) {
                return;
            }
            message = remoteMessage.getNotification().getBody();
        }
        BaseFragment2 top = navigator.getTopFragment();
        if ((type == 1 || type == 5) && isAppResumed() && (top instanceof ChatFragment || top instanceof LanraVoFragment)) {
            return;
        }
        if (message == null || message.trim().isEmpty()) {
            message = "n/a";
        }
        Intent intent = new Intent(context, SplashActivity.class)
                .putExtra("isStartedFromNotification", true)
                .putExtra("messagetimestamp", System.currentTimeMillis())
                .putExtra("type", type)
                .putExtra("sender", data.get("sender"))
                .putExtra("message", message)
                .putExtra("deeplink", deeplink)
                .putExtra("message_id", remoteMessage.getMessageId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        if (type == 0 || type == 21) {
            Settings.getPreference(context).edit().putLong("lastNotificationTimestamp", System.currentTimeMillis()).commit();
        }
        if (type == 21) {
            // A call opens the app at once, unless calls are off, a call is shown or the app is open.
            if (remoteConfig.isVideoCallEnabled() && !(top instanceof VideoCallFragment) && !isAppResumed()) {
                context.startActivity(intent);
            }
            return;
        }
        // Types 1, 4 and 5 group as messages, 2 and 3 as likes, the others as common.
        String group = type == 1 || type == 4 || type == 5 ? "messages" : type == 2 || type == 3 ? "likes" : "common";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ru.zendavex.app")
                .setAutoCancel(true)
                .setGroup("group_type_" + group)
                .setSmallIcon(R.drawable.icon_notification_white)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setDefaults("1".equals(data.get("sound")) ? NotificationCompat.DEFAULT_ALL : NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_IMMUTABLE));
        if (message.length() > 40) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        // With a sender, a new push of the type replaces the last one; without one it is added.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify("stack_type_" + type, data.get("sender") == null ? new Random().nextInt() : type, builder.build());
    }

    /** The stream screen's link of a type 0 push: the first of broadcaster_login and open_point. */
    private String streamLink(Map<String, String> data) {
        String link = context.getString(R.string.deep_link_scheme) + "://user/translation?";
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if ("broadcaster_login".equals(entry.getKey())) {
                return entry.getValue() != null && !entry.getValue().isEmpty() ? link + "login=" + entry.getValue() : null;
            } else if ("open_point".equals(entry.getKey())) {
                return "broadcast_list".equals(entry.getValue()) || "start_broadcast".equals(entry.getValue())
                        ? link + "entry=" + entry.getValue() : null;
            }
        }
        return null;
    }

    private boolean isAppResumed() {
        UserHomeActivity activity = UserHomeActivity.getInstance();
        return activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
