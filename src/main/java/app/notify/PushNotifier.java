/*
 * Shows in-app snackbar notifications for incoming likes and messages. A like is handed to the
 * background executor, which adds a display task to pendingQueue. The processQueue loop, started
 * by the constructor, passes one task at a time to the main thread whenever the top fragment
 * allows notifications and no snackbar is showing. Message notifications skip the queue: they are
 * posted to the main thread as soon as the user is saved. For users whose sexId is not 1, likes
 * are throttled: three are shown at once, and later ones within a minute are folded into one
 * delayed notification that shows a count.
 */
package app.notify;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.photo.BaseFragment2;
import app.textwatch.MainHandler;
import app.textwatch.MessageFactory;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;

import ru.zendavex.app.R;
import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.customsnackbar2.SnackbarQueue;

public class PushNotifier {

    /**
     * A concurrent queue, because executor tasks add to it while the processQueue loop polls it
     * from another thread.
     */
    private BlockingQueue<Runnable> pendingQueue = new LinkedBlockingQueue<>();
    // показываем не больше 3-х пуш сообщений за 1 минуту
    private boolean throttled = false;
    /**
     * Taken from SystemClock.elapsedRealtime when the third like is queued. The throttle lifts
     * only after 60 s have passed and no delayed task is waiting.
     */
    private long throttledSince = 0;
    /**
     * Counts likes toward the limit of three. While throttled, it counts the likes folded into the
     * delayed notification; that number becomes the plural count, and showLikeNotification then
     * resets it to 0.
     */
    private int pendingCount = 0;
    /**
     * The single waiting delayed like task. While it is non-null, further throttled likes only
     * raise pendingCount.
     */
    private Runnable delayedTask = null;

    /**
     * Volatile so that a write from stop() on another thread is seen by the processQueue loop.
     */
    private volatile boolean running = true;

    private BackgroundExecutor scheduler;
    private FragmentNavigator fragmentNavigator;

    @Inject
    public ApiClient userService;
    @Inject
    public MessageFactory messageFactory;
    @Inject
    public AnalyticsTracker analytics;
    @Inject
    public RemoteConfigManager appConfig;
    @Inject
    public MainHandler mainHandler;
    @Inject
    AppPreferences preferences;
    @Inject
    public SnackbarHelper snackbarHelper;

    /**
     * processQueue starts on the executor at once and keeps that task busy until stop(). It
     * touches mainHandler only when a task is queued, and tasks appear only through
     * onLikeReceived, which needs the injected fields as well.
     */
    public PushNotifier(BackgroundExecutor scheduler, FragmentNavigator fragmentNavigator) {
        this.scheduler = scheduler;
        this.fragmentNavigator = fragmentNavigator;
    
        scheduler.execute(() -> {
            processQueue(fragmentNavigator);
        });
    }

    /** Фоновая обработка очереди пуш-сообщений */
    private void processQueue(FragmentNavigator fragmentNavigator) {
        do {
            // A task is taken only if the top fragment exists, does not hide inner notifications,
            // and SnackbarQueue has nothing current. Otherwise the task stays queued for the next
            // pass.
            if (!pendingQueue.isEmpty()) {
                BaseFragment2 fragment = fragmentNavigator.getTopFragment();
                if (fragment != null && !fragment.hidesInnerNotifications()
                        && SnackbarQueue.getInstance().getCurrent() == null && !pendingQueue.isEmpty()) {
                    Runnable task = pendingQueue.poll();
                    if (task != null) {
                        mainHandler.handler.post(task);
                    }
                }
            }
            try {
                // Sleeps 5 s while tasks remain and 2 s when the queue is empty. An interrupt is
                // swallowed, and stop() is seen only after the current sleep ends.
                Thread.sleep(pendingQueue.isEmpty() ? 2_000 : 5_000);
            } catch (Exception ignored) {
            }
        } while (running);
    }

    /** Постановка уведомления о лайке в очередь */
    private void scheduleLikeNotification(UserHomeActivity activity, OtherUser otherUser) {
        // The delayed path passes true, so the notification shown carries the folded count as its
        // title.
        postLikeNotification(activity, otherUser, true);
    }

    /** Добавить в очередь показ уведомления о входящем лайке */
    private void queueLikeNotification(UserHomeActivity activity, boolean moreThanOne, OtherUser otherUser) {
        // The moreThanOne flag is fixed when the task is built, but pendingCount is read only when
        // the task later runs on the main thread.
        enqueue(() -> {
            showLikeNotification(activity, moreThanOne, otherUser);
        });
    }

    /** Клик на уведомление о лайке */
    private void onLikeNotificationTap(Bundle args, View snackbarView) {
        analytics.sendEventAsync("inner_push_tap", args);
        // After logging the tap, opens under SYMP_TAG the fragment that messageFactory builds for
        // this source.
        BaseFragment2 fragment = messageFactory.create("like_inner_notification");
        fragmentNavigator.showFragment(fragment, FragmentTag.SYMP_TAG);
    }

    /**
     * Собственно показ уведомления.
     * В зависимости от числа лайков и от пола отображаем нужный текст.
     */
    private void showLikeNotification(UserHomeActivity activity, boolean moreThanOne,
                                      OtherUser otherUser) {
        // When the activity can no longer host a snackbar, every queued notification is dropped,
        // not only this one.
        if (activity == null || activity.getProfileRoot() == null
                || activity.isFinishing() || activity.isDestroyed()) {
            pendingQueue.clear();
        } else {
            boolean isStar = userService.getUser().isStar;
            String title;
            // A folded notification gets the plural title for pendingCount, so two likes caught by
            // the throttle give the count-2 form. A single like gets the fixed title.
            if (moreThanOne) {
                title = activity.getResources().getQuantityString(R.plurals.str_like_notification_count,
                        pendingCount, pendingCount);
            } else {
                title = activity.getString(R.string.str_like_notification_title);
            }
            String description;
            // For star users the description depends on the liker's sexId, where 1 selects the
            // male text. Other users get the generic text and a blurred avatar, because !isStar is
            // passed as the blur flag.
            if (isStar) {
                description = otherUser.sexId == 1
                        ? activity.getString(R.string.str_like_notification_desc_male)
                        : activity.getString(R.string.str_like_notification_desc_female);
            } else {
                description = activity.getString(R.string.str_like_notification_desc);
            }

            Bundle args = new Bundle();
            args.putString("type", "like");
            // reaction_count is added only while pendingCount is above 0.
            if (pendingCount > 0) {
                args.putInt("reaction_count", pendingCount);
            }
            analytics.sendEventAsync("inner_push", args);
            snackbarHelper.showImageSnackbar2(activity,
                    activity.getProfileRoot(),
                    otherUser.sexId == 1 ? R.drawable.stub_default_user_male
                            : R.drawable.stub_default_user_female,
                    otherUser.getAvatar(),
                    R.drawable.ic_inner_notification_like,
                    title,
                    description,
                    activity.getString(R.string.str_like_open_btn),
                    buttonView -> onLikeNotificationTap(args, buttonView),
                    null, !isStar);
        }
        // Clearing delayedTask and pendingCount here is what lets the next like in onLikeReceived
        // lift the throttle.
        if (moreThanOne) {
            delayedTask = null;
            pendingCount = 0;
        }
    }

    /** Клик на уведомление о сообщении */
    private void onMessageNotificationTap(ChatMessage lastMessage, UserHomeActivity activity,
                                          Bundle args, View buttonView) {
        // A tap does nothing when the message has no other user or the activity is null.
        OtherUser countedUser = lastMessage.otherUser;
        if (countedUser != null && activity != null) {
            fragmentNavigator.postUserEvent(countedUser, "message_alert");
            analytics.sendEventAsync("inner_push_tap", args);
        }
    }

    /** Уведомление о сообщении */
    private void showMessageNotification(UserHomeActivity activity, Bundle args, ChatMessage lastMessage) {
        // As with likes, a gone or finishing activity drops every queued like notification as
        // well.
        if (activity == null || activity.getProfileRoot() == null
                || activity.isFinishing() || activity.isDestroyed()) {
            pendingQueue.clear();
        } else {
            analytics.sendEventAsync("inner_push", args);
            snackbarHelper.showImageSnackbar(activity,
                    activity.getProfileRoot(),
                    R.layout.layout_snackbar,
                    lastMessage.otherUser.sexId == 1
                            ? R.drawable.stub_default_user_male
                            : R.drawable.stub_default_user_female,
                    lastMessage.otherUser.getAvatar(),
                    activity.getString(R.string.str_you_have_n_new,
                            activity.getString(R.string.str_you_have_new_messages_1) + ":", "")
                            + "\n" + lastMessage.message,
                    buttonView -> onMessageNotificationTap(lastMessage, activity, args, buttonView),
                    null);
        }
    }

    /**
     * При получении нового сообщения обновляем информацию о пользователе и
     * отображаем пуш-уведомление.
     */
    private void handleNewMessage(ChatMessage lastMessage, UserHomeActivity activity, Bundle args) {
        // Only messages that have another user are saved and shown. saveUser runs on the executor
        // thread, and the snackbar is built on the main thread.
        OtherUser countedUser = lastMessage.otherUser;
        if (countedUser != null) {
            countedUser.saveUser();
            mainHandler.handler.post(() -> showMessageNotification(activity, args, lastMessage));
        }
    }

    /** Показать уведомление о лайке */
    private void postLikeNotification(UserHomeActivity activity, OtherUser otherUser, boolean now) {
        scheduler.execute(() -> {
            queueLikeNotification(activity, now, otherUser);
        });
    }

    /** Добавление уведомления в очередь */
    private void enqueue(Runnable runnable) {
        // Skips a runnable that the queue already holds, as judged by its equals method.
        if (pendingQueue.contains(runnable)) {
            return;
        }
        pendingQueue.add(runnable);
    }

    /** Получение уведомления о лайке */
    public void onLikeReceived(UserHomeActivity activity, OtherUser otherUser) {
        // Both the remote config switch and the user preference must allow inner notifications;
        // otherwise the like is ignored.
        if (appConfig.isInnerNotificationEnabled() && preferences.isInnerIncomeMessageWin()) {
            if (otherUser != null && appConfig.isNewInternalNotifications()) {
                // Users with sexId 1 have every like queued without throttling.
                if (userService.getUser().sexId == 1) {
                    postLikeNotification(activity, otherUser, false);
                } else {
                    // The throttle ends only when no delayed task is waiting and 60 s have passed
                    // since it began. This is checked on each new like, not by a timer.
                    if (throttled && delayedTask == null
                            && SystemClock.elapsedRealtime() - throttledSince >= 60_000) {
                        throttled = false;
                    }
                    if (throttled) {
                        pendingCount += 1;
                        if (delayedTask == null) {
                            delayedTask = () -> scheduleLikeNotification(activity, otherUser);
                            mainHandler.handler.postDelayed(delayedTask, 60_000);
                        }
                    } else {
                        // Example: likes 1 to 3 are each queued at once. On the third, throttled
                        // turns on and pendingCount returns to 0. A fourth like within the minute
                        // sets pendingCount to 1 and schedules one delayed task for 60 s later,
                        // and a fifth raises the count to 2. When the task runs, it queues a
                        // single notification titled with count 2 and resets the state.
                        pendingCount += 1;
                        postLikeNotification(activity, otherUser, false);
                        if (pendingCount == 3) {
                            throttled = true;
                            throttledSince = SystemClock.elapsedRealtime();
                            pendingCount = 0;
                        }
                    }
                }
            }
        }
    }

    /** Получение входящего сообщения */
    public void onMessageReceived
            (UserHomeActivity activity, ChatMessage lastMessage, Bundle args) {
        if (appConfig.isInnerNotificationEnabled() && preferences.isInnerIncomeMessageWin()) {
            // Skipped while the navigator holds a fragment tagged UPLOAD_PHOTO_TAG.
            if (lastMessage != null
                    && !fragmentNavigator.hasFragmentTag(FragmentTag.UPLOAD_PHOTO_TAG)) {
                // асинхронно обновляем информацию о пользователе
                scheduler.execute(() -> handleNewMessage(lastMessage, activity, args));
            }
        }
    }

    public void stop() {
        // Ends the processQueue loop after its current pass. Tasks still queued are never shown.
        running = false;
    }

}
