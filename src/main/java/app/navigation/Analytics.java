package app.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * One app-wide helper that the screens get injected under many names: the event log (through
 * AnalyticsTracker), the session of the home shell, the unsaved-changes flag of the own profile
 * with its save to the server, and the names of the login's auth type.
 */
@Singleton
public class Analytics {

    /**
     * The server's auth_type of a social login is the network's osys code (VK, Mail.ru, FB, OK,
     * Google, Yandex), in the order of AUTH_TYPE_NAMES.
     */
    private static final int[] SOCIAL_AUTH_TYPES = {3, 5, 4, 6, 16, 27};
    private static final String[] AUTH_TYPE_NAMES = {"vk", "mr", "fb", "ok", "google", "yandex"};
    private static final int[] AUTH_TYPE_TITLES = {R.string.str_auth_type_vk, R.string.str_auth_type_mr, R.string.str_auth_type_fb,
            R.string.str_auth_type_ok, R.string.str_auth_type_google, R.string.str_auth_type_yandex};

    @Inject
    public AnalyticsTracker analyticsTracker;
    @Inject
    public ApiClient apiClient;
    @Inject
    public BackgroundExecutor executor;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** A view that took over the shell; while set, the shell stops reopening its default tab. */
    public Object activeView;
    /** The bot type of the chat that is open, for its events. */
    public String botChatType;
    private volatile boolean changed = false;
    private boolean sessionOpen = false;
    private boolean sessionPaused = false;

    @Inject
    public Analytics() {
    }

    // Event log

    public void logEvent(String event) {
        analyticsTracker.sendEvent(event);
    }

    public void logEventWithParams(String event, Bundle params) {
        analyticsTracker.sendEventAsync(event, params);
    }

    public void logLike(int likeType, int liked, long uid, String sectionFrom, FragmentNavigator fragmentNavigator) {
        analyticsTracker.sendLikeEvent(likeType, liked, uid, sectionFrom, fragmentNavigator);
    }

    public String getFromSection(FragmentNavigator fragmentNavigator) {
        return analyticsTracker.getSectionFromTag(fragmentNavigator);
    }

    public String getBotChatType(OtherUser user) {
        return analyticsTracker.getUserType(user);
    }

    public void setPendingPaySource(PaySource paySource) {
        analyticsTracker.setPaySource(paySource);
    }

    // Session of the home shell: open until reset (pause, logout), paused while in background.

    public boolean isSessionOpen() {
        return sessionOpen && !sessionPaused;
    }

    public void openSession() {
        sessionOpen = true;
        sessionPaused = false;
    }

    public void resetSession() {
        sessionOpen = false;
    }

    public void pauseSession(boolean paused) {
        sessionPaused = paused;
    }

    public void resumeSession() {
        sessionPaused = false;
    }

    public void runOnUi(Runnable runnable) {
        handler.post(runnable);
    }

    // Own profile: a change is marked first, then saved to the server or reloaded from it.

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setDirty(boolean dirty) {
        setChanged(dirty);
    }

    public void setProfileChanged(boolean changed) {
        setChanged(changed);
    }

    public void setSettingsChanged(boolean changed) {
        setChanged(changed);
    }

    /**
     * Sends the settings block when it is marked changed; async runs it on the executor.
     */
    public void saveSettings(boolean async) {
        changed = false;
        if (async) {
            executor.execute(this::sendSettings);
            return;
        }
        sendSettings();
    }

    private void sendSettings() {
        User user = apiClient.getUser();
        if (user != null && user.settingsBlockIsChanged && apiClient.saveSettings().success) {
            user.settingsBlockIsChanged = false;
            user.saveUser();
        }
    }

    /**
     * Sends every profile block that is marked changed, the status, then the settings, in the background.
     */
    public void flush() {
        if (!changed) {
            return;
        }
        changed = false;
        executor.execute(this::saveChanges);
    }

    private void saveChanges() {
        User user = apiClient.getUser();
        if (user == null) {
            return;
        }
        for (UserBlock block : user.getBlocksMap().values()) {
            if (block != null && block.isChanged() && apiClient.saveBlock(block).success) {
                block.setChanged(false);
            }
        }
        apiClient.setStatus(user.status);
        sendSettings();
    }

    /**
     * Reloads the own profile from the server; its observers get the new user. Changes marked
     * since the last save (a settings screen's) are sent first, so the reload keeps them.
     */
    public void refresh() {
        boolean pending = changed;
        changed = false;
        executor.execute(() -> {
            if (pending) {
                saveChanges();
            }
            apiClient.refreshCurrentUser();
        });
    }

    public void refreshProfile() {
        refresh();
    }

    public void onPhotosChanged() {
        refresh();
    }

    /**
     * The own sticker sets arrive with the profile, so each reload of it signals a change.
     */
    public void observeStickerSets(Runnable listener) {
        handler.post(() -> apiClient.getUserLiveData().observeForever(user -> listener.run()));
    }

    /**
     * Paid placement (trends) needs an approved photo of the user.
     */
    public boolean hasAccess() {
        User user = apiClient.getUser();
        return user != null && user.getAvatar() != null && !user.getAvatar().isEmpty();
    }

    /**
     * Runs the task on the main thread once the user's profile is loaded.
     */
    public void runWhenReady(Runnable task) {
        handler.post(() -> {
            User user = apiClient.getUser();
            if (user != null && user.login != null && !user.login.isEmpty()) {
                task.run();
            } else {
                apiClient.getUserLiveData().observeForever(new androidx.lifecycle.Observer<User>() {
                    @Override
                    public void onChanged(User loaded) {
                        apiClient.getUserLiveData().removeObserver(this);
                        task.run();
                    }
                });
            }
        });
    }

    public boolean hasPhotos(Collection<?> photos) {
        return photos != null && !photos.isEmpty();
    }

    /**
     * The fill-profile prompt counts a profile as filled from 35%, where the profile's fullness
     * bar turns green.
     */
    public boolean isProfileFilled(User user) {
        return user != null && user.fulness >= 35;
    }

    public int getStubResource(User user) {
        return user != null && user.sexId == User.SEX_MAN ? R.drawable.stub_default_user_male : R.drawable.stub_default_user_female;
    }

    // Auth type of the login

    public boolean isSocialAuth(int authType) {
        return socialIndex(authType) >= 0;
    }

    /**
     * The name of the login's kind for the "from" parameter of events: the network, or "email".
     */
    public String getAuthTypeParams(int authType) {
        int i = socialIndex(authType);
        return i >= 0 ? AUTH_TYPE_NAMES[i] : "email";
    }

    public int getAuthTypeTitle(int authType) {
        return AUTH_TYPE_TITLES[Math.max(socialIndex(authType), 0)];
    }

    /**
     * Logs out on the server (the session is cleared whatever it answers) and opens the login.
     */
    public void logout(UserHomeActivity activity, ViewGroup root) {
        executor.execute(() -> {
            apiClient.logout(null);
            activity.runOnUiThread(() -> {
                Intent intent = LPApplication.getInstance().getLoginIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            });
        });
    }

    public String map(int authType) {
        return getAuthTypeParams(authType);
    }

    private static int socialIndex(int authType) {
        for (int i = 0; i < SOCIAL_AUTH_TYPES.length; i++) {
            if (SOCIAL_AUTH_TYPES[i] == authType) {
                return i;
            }
        }
        return -1;
    }
}
