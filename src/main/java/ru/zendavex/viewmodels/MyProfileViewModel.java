package ru.zendavex.viewmodels;

import androidx.lifecycle.ViewModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Observable;

import app.net.ApiClient;
import viewmodel.UserStore;
import events.EventViewModel;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * The own profile as the home shell keeps it: the counters that the long poll pushes, and the
 * e-mail confirmation that a server event reports.
 */
public class MyProfileViewModel extends ViewModel {

    /**
     * data is the long poll's updates array; the last update with "count" gives the new messages,
     * guests and likes, which go into the user and the shell's badges.
     */
    public void onUserUpdate(UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, EventViewModel eventViewModel, UserHomeActivity activity, Observable observable, Object data) {
        User user = ApiClient.getInstance().getUser();
        if (data == null || user == null) {
            return;
        }
        try {
            JSONArray updates = new JSONArray(data.toString());
            JSONObject count = null;
            for (int i = 0; i < updates.length(); i++) {
                JSONObject update = updates.optJSONObject(i);
                if (update != null && update.has("count")) {
                    count = update.getJSONObject("count");
                }
            }
            if (count == null) {
                return;
            }
            user.newMessagesCount = count.optInt("newmess", user.newMessagesCount);
            user.lookTotalCount = count.optInt("look_new", user.lookTotalCount);
            user.newLikesCount = count.optInt("like_new", user.newLikesCount);
            user.counts.newMessages = user.newMessagesCount;
            user.counts.lookNew = user.lookTotalCount;
            user.counts.likeNew = user.newLikesCount;
            activity.runOnUiThread(() -> {
                activity.newMessagesCount = user.newMessagesCount;
                activity.lookTotalCount = user.lookTotalCount;
                activity.newLikesCount = user.newLikesCount;
                activity.updateBadges();
                activity.bottomMenuController.refreshMenu(activity);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEmailConfirmed() {
        User user = ApiClient.getInstance().getUser();
        if (user != null) {
            user.confirm = 1;
            ApiClient.getInstance().refreshUserAsync();
        }
    }

    /** After a purchase the own profile is fetched again, with what it bought. */
    public void setNeedUpdate(boolean needUpdate) {
        if (needUpdate) {
            ApiClient.getInstance().refreshUserAsync();
        }
    }
}
