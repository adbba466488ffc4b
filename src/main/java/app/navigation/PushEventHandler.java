/*
 * Drains the queue of server events stored on the current user and reacts to each one: likes,
 * gifts, web pages, deep links, payments, moderation results, blocks, mutual sympathy, email
 * confirmation and typing notices. processEventsAsync runs processPendingEvents on taskRunner,
 * which parses the queue, calls handleEvent for each entry and removes it. Most branches then call
 * scheduleAction; its finishAction reports the outcome to the server and posts another
 * processEventsAsync to the main handler, so the queue is re-read after each acknowledgement. The
 * busy flag and the popup field form a shared guard: no pass starts while either is set, and a
 * gift popup holds the guard once shown. UI work is posted to mainHandler or uiRunner.
 */
package app.navigation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.activeandroid.sebbia.query.Delete;
import com.activeandroid.sebbia.query.Select;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;
import app.data.PaymentService;
import app.gift.GiftItem;
import app.injection.ComplainCallbacks;
import app.livestream.LiveRoomFragment;
import app.net.ApiClient;
import app.notify.PremiumFeature;
import app.notify.PushNotifier;
import app.notify.ToastHelper;
import app.rating.AppConfig;
import app.rating.ProfileRepository;
import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickersFragment;
import viewmodel.UserStore;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;
import app.viewmodel.PaymentViewModel;

import chat.ChatFragment;
import garnovik.GarnoVikFragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.PopupView;
import ru.zendavex.viewmodels.DirectMessageViewModel;
import ru.zendavex.viewmodels.MyProfileViewModel;
import ru.zendavex.viewmodels.PushDeeplinkViewModel;

public class PushEventHandler {
    public Context context;

    public ApiClient userRepository;

    public BackgroundExecutor taskRunner;

    public MainHandler mainHandler;

    /**
     * In this class it is used only for runOnUi and refresh.
     */
    public Analytics uiRunner;

    public PushNotifier likeNotifier;

    public RemoteConfigManager featureFlags;

    /**
     * Shows the payment and web-page toasts.
     */
    public ToastHelper dataSource;

    public ComplainCallbacks complainCallbacks;

    public ProfileRepository profileRepository;

    /**
     * Shows the mutual-like notice.
     */
    public AppConfig userNotifier;

    public AnalyticsTracker analytics;

    public ImageLoaderHelper imageLoader;

    /**
     * Formats the gift time shown in the popup.
     */
    public StringUtils timeFormatter;

    public FragmentNavigator navigator;

    /**
     * Set at the start of a processing pass and cleared by each exit of processPendingEvents and
     * by resetPopup. Together with popup it keeps passes from overlapping.
     */
    public boolean busy = false;
    /**
     * Non-null while a gift popup is on screen. resetPopup sets it back to null so processing can
     * resume.
     */
    public PopupWindow popup;

    /**
     * Queues finishAction on taskRunner. The type is "accept" or "delete" from the event branches
     * and gift buttons, or "info" for an entry with neither attach nor id.
     */
    private void scheduleAction(final UserStore userStore, final DirectMessageViewModel directMessage, final PushDeeplinkViewModel pushDeeplinkViewModel, final MyProfileViewModel myProfileViewModel, final int id, final String type, JSONObject body) {
        this.taskRunner.execute(() -> finishAction(type, id, userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel));
    }

    private void requestEventProcessing(UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, MyProfileViewModel myProfileViewModel) {
        processEventsAsync(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel);
    }

    /**
     * With type "info" or an id of 0 nothing is sent to the server, but the follow-up pass is
     * still posted.
     */
    private void finishAction(String type, final int id, final UserStore userStore, final DirectMessageViewModel directMessage, final PushDeeplinkViewModel pushDeeplinkViewModel, final MyProfileViewModel myProfileViewModel) {
        // report the action to the server; if it fails, drop the event instead
        if (!"info".equals(type) && id != 0) {
            // A failed report falls back to a delete request for the same id, and the result of
            // that request is not checked.
            if (!this.userRepository.loadEvents(type, id).success) {
                this.userRepository.loadEvents("delete", id);
            }
        }
        // Posting to the main handler, which then calls processEventsAsync, moves the next pass
        // back onto taskRunner. Each acknowledged event therefore triggers one more read of the
        // queue, and a pass that finds busy or a popup set does nothing.
        this.mainHandler.handler.post(() -> requestEventProcessing(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel));
    }

    /**
     * Clears both this handler's guard and the static PremiumFeature popup state. It is the
     * callback given to createPopup and also runs after each entry in processPendingEvents.
     */
    private void resetPopup() {
        this.busy = false;
        this.popup = null;
        PremiumFeature.shown = false;
        PremiumFeature.current = null;
    }

    private void fillGiftPopup(String giftComment, PopupView giftPopup, OtherUser otherUser, long giftTime, int giftId) {
        // An empty comment leaves the comment view untouched.
        if (giftComment.length() > 0) {
            ((TextView) giftPopup.getContentView().findViewById(R.id.receive_gift_comment)).setText(giftComment);
        }
        ((TextView) giftPopup.getContentView().findViewById(R.id.receive_gift_user_name)).setText(otherUser.name);
        ((TextView) giftPopup.getContentView().findViewById(R.id.receive_gift_time)).setText(timeFormatter.formatTime(giftTime));
        ImageView userIcon = (ImageView) giftPopup.getContentView().findViewById(R.id.receive_gift_user_icon);
        // Width and height both come from the same dimension resource, so the avatar is requested
        // square.
        imageLoader.loadUserAvatar(otherUser, userIcon, context.getResources().getDimensionPixelSize(R.dimen.geo_chat_message_user_icon_size), context.getResources().getDimensionPixelSize(R.dimen.geo_chat_message_user_icon_size), true, true, 300);
        // giftId defaults to -1 in handleEvent. An id that has no entry in
        // DictionaryManager.giftsById yields an empty string, which is still passed to the image
        // loader.
        String giftImageUrl = DictionaryManager.giftsById.get(Integer.valueOf(giftId)) != null ? ((GiftItem) DictionaryManager.giftsById.get(Integer.valueOf(giftId))).getText(2) : "";
        imageLoader.loadImageFromResource(giftImageUrl, (ImageView) giftPopup.getContentView().findViewById(R.id.receive_gift_image), 0, 300, null, null, 5, 0, 0);
    }

    /**
     * The back button dismisses the popup and reports "delete" for the event id.
     */
    private void declineGift(PopupView giftPopup, UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, MyProfileViewModel myProfileViewModel, int id, JSONObject body, View v) {
        giftPopup.dismiss();
        scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "delete", body);
    }

    /**
     * Accepting reports "accept" and posts a "premium_gift" user event for the sender through the
     * navigator.
     */
    private void acceptGift(PopupView giftPopup, UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, MyProfileViewModel myProfileViewModel, int id, JSONObject body, OtherUser otherUser, View v) {
        giftPopup.dismiss();
        scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", body);
        navigator.postUserEvent(otherUser, "premium_gift");
    }

    private void showGiftPopup(final String giftComment, final OtherUser otherUser, final long giftTime, final int giftId, final UserStore userStore, final DirectMessageViewModel directMessage, final PushDeeplinkViewModel pushDeeplinkViewModel, final MyProfileViewModel myProfileViewModel, final int id, final JSONObject body) {
        // createPopup receives resetPopup as its callback, which clears busy and popup for the
        // next pass.
        final PopupView popup = PremiumFeature.createPopup(UserHomeActivity.getInstance(), R.id.premium_gift_popup, R.layout.popup_premium_gift, () -> resetPopup());
        // Storing the popup in this field blocks processPendingEvents until resetPopup clears it.
        this.popup = popup;
        popup.setAnimationStyle(android.R.style.Animation);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setFocusable(false);
        // The views are filled when the popup is shown, not when it is built.
        popup.setOnShowListener(() -> fillGiftPopup(giftComment, popup, otherUser, giftTime, giftId));
        popup.setOnClickListener(R.id.btn_back, (View.OnClickListener) v -> declineGift(popup, userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, body, v));
        popup.setOnClickListener(R.id.btn_accept_dating_request, (View.OnClickListener) v -> acceptGift(popup, userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, body, otherUser, v));
        popup.show();
    }

    /**
     * Called through uiRunner.runOnUi after a VIP or ELITE payment whose expire value is not yet
     * past.
     */
    private void handleServicePaymentSuccess(final String serviceGroupName, final UserStore userStore, final DirectMessageViewModel directMessage, final PushDeeplinkViewModel pushDeeplinkViewModel, final MyProfileViewModel myProfileViewModel, final int id, final JSONObject body) {
        // ELITE shows the star message, and the other group that reaches here (VIP) shows the
        // spotlight message.
        dataSource.showToastResourceWithDuration(PaymentService.PAYMENT_SERVICE_ELITE.toString().equals(serviceGroupName) ? R.string.str_become_star_success : R.string.str_spotlight_success, 1);
        scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", body);
        // Only messages with showRestrictions set are loaded, and each one is saved with the flag
        // turned off.
        List<ChatMessage> messages = new Select().from(ChatMessage.class).where("showRestrictions = ?", true).execute();
        for (ChatMessage item : messages) {
            // The query already filters on this flag, so the check passes for each loaded message.
            // The assignment after the if block only changes the in-memory object.
            if (item.showRestrictions){
                item.showRestrictions = false;
                item.save();
            }
            item.showRestrictions = false;
        }
        ChatFragment chatFragment = (ChatFragment) navigator.findFragmentByTag2(FragmentTag.CHAT_TAG);
        if (chatFragment != null) {
            // An open chat with a fake user is closed by a back press, while any other open chat
            // reschedules its VIP refresh and reloads its messages.
            if (chatFragment.getOtherUser().isFakeUser) {
                chatFragment.getActivity().onBackPressed();
            } else {
                chatFragment.scheduleVipRefresh(false);
                chatFragment.refreshMessages();
            }
        }
        // remove fake users together with their chat history
        List<OtherUser> fakeUsers = new Select().from(OtherUser.class).where("isFakeUser = ?", true).execute();
        // Each fake user's messages are deleted before the user row, matched by that user's id.
        for (OtherUser fakeUser : fakeUsers) {
            new Delete().from(ChatMessage.class).where("otherUser = ?", fakeUser.getId()).execute();
            fakeUser.delete();
        }
        // A bulk delete then removes any fake-user rows the loop left behind.
        new Delete().from(OtherUser.class).where("isFakeUser = ?", true).execute();
        userStore.onVipActivated();
        // The ELITE tariff is paid: the home screen offers VIP status to a user with a saved card.
        if (PaymentService.PAYMENT_SERVICE_ELITE.toString().equals(serviceGroupName) && UserHomeActivity.getInstance() != null) {
            // PaymentViewModel is scoped to the home activity, so this call is skipped when no
            // instance exists.
            new ViewModelProvider(UserHomeActivity.getInstance()).get(PaymentViewModel.class).postError(true, PaymentService.PAYMENT_SERVICE_ELITE);
        }
        // An open live room is left with a back press once the payment is processed.
        LiveRoomFragment liveRoomFragment = (LiveRoomFragment) navigator.findFragmentByTag2(FragmentTag.VIDEO_STREAMING_TAG);
        if (liveRoomFragment != null) {
            liveRoomFragment.getActivity().onBackPressed();
        }
    }

    /**
     * "accept" is reported first. Then either the sticker screen on top is closed, or, if it is
     * not on top, an open sticker-set list reloads; never both.
     */
    private void handleStickersPayment(UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, MyProfileViewModel myProfileViewModel, int id, JSONObject body) {
        scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", body);
        if (navigator.getTopFragment() instanceof StickersFragment) {
            UserHomeActivity.getInstance().onBackPressed();
            return;
        }
        StickerSetListFragment stickerSetListFragment = (StickerSetListFragment) navigator.findFragmentByTag2(FragmentTag.STICKERS_SET_TAG);
        if (stickerSetListFragment != null) {
            stickerSetListFragment.reloadStickerSets();
        }
    }

    /**
     * Runs on the main handler and does nothing while no UserHomeActivity instance exists.
     */
    private void handleMutualLike(final OtherUser otherUser) {
        if (UserHomeActivity.getInstance() != null) {
            userNotifier.showMutualLike(UserHomeActivity.getInstance(), otherUser);
            ChatFragment chatFragment = (ChatFragment) navigator.findFragmentByTag2(FragmentTag.CHAT_TAG);
            // Only the open chat with the same login gets mutualLike set and its VIP offer
            // rechecked.
            if (chatFragment != null && otherUser.login.equals(chatFragment.getOtherUser().login)) {
                chatFragment.getOtherUser().mutualLike = true;
                chatFragment.recheckVipOffer();
            }
        }
    }

    /**
     * Runs on taskRunner because of the repository call, and the notice is posted to the main
     * handler only when the profile loads.
     */
    private void handleMutualSym(JSONObject body) {
        // The login is read from the top-level prof object, because handleEvent passes the whole
        // event rather than attach.
        String login = body.optJSONObject("prof").optString("login", null);
        final OtherUser otherUser = new OtherUser();
        otherUser.login = login;
        if (this.userRepository.loadOtherUserProfile(otherUser).success) {
            this.mainHandler.handler.post(() -> handleMutualLike(otherUser));
        }
    }

    /**
     * Runs on taskRunner and returns at once while busy or a popup is set, so overlapping triggers
     * collapse into one pass.
     */
    private void processPendingEvents(UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, MyProfileViewModel myProfileViewModel) {
        if (!this.busy && this.popup == null) {
            this.busy = true;
            // The queue is the JSON array string in user.events. A null or empty string skips
            // straight to clearing the guard.
            User user = this.userRepository.getUser();
            try {
                if (user.events != null && !user.events.isEmpty()) {
                    JSONArray events = new JSONArray(user.events);
                    // An empty array clears the guard and returns without touching the stored
                    // queue.
                    if (events.length() == 0) {
                        this.busy = false;
                        this.popup = null;
                        return;
                    }
                    // Entries are handled in index order from 0, and calling removeTopEvent after
                    // each one keeps the stored queue in step with that order.
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject body = events.getJSONObject(i);
                        // handleEvent may post UI work or schedule a follow-up pass. That work
                        // runs later, after this loop has moved on.
                        handleEvent(body, userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel);
                        user.removeTopEvent();
                        user.saveUser();
                        // getJSONObject throws instead of returning null, so this reset runs after
                        // every entry, clearing busy and popup before the next one.
                        if (body != null) {
                            resetPopup();
                        }
                    }
                    return;
                }
                this.busy = false;
                this.popup = null;
            } catch (Exception e) {
                // A parse error or any exception from handleEvent ends the pass and clears the
                // guard. Entries handled before it stay removed and saved.
                e.printStackTrace();
                this.busy = false;
                this.popup = null;
            }
        }
    }

    /**
     * Can be called from any thread: the work always runs on taskRunner, and calls made during a
     * pass find the guard set and do nothing.
     */
    public void processEventsAsync(UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, MyProfileViewModel myProfileViewModel) {
        this.taskRunner.execute(() -> processPendingEvents(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel));
    }

    /**
     * Branches on attach.type, while id comes from the top-level event. Most branches end in
     * scheduleAction with the whole event. Like entries and expired VIP or ELITE payments return
     * without it, and gift entries are reported only from the popup buttons.
     */
    public void handleEvent(JSONObject event, UserStore userStore, DirectMessageViewModel directMessage, PushDeeplinkViewModel pushDeeplinkViewModel, MyProfileViewModel myProfileViewModel) {
        int id = event.optInt("id");
        JSONObject body = event.optJSONObject("attach");
        if (body != null) {
            String type = body.optString("type");
            body.optString("action");
            if ("like".equals(type)) {
                JSONObject otherUserJson = body.optJSONObject("prof");
                if (otherUserJson != null) {
                    final OtherUser otherUser = new OtherUser();
                    // The liker is stored and announced only if the profile data parses. In both
                    // cases the entry is not reported to the server.
                    if (otherUser.updateUserData(otherUserJson).success) {
                        userStore.addLikedUser(otherUser);
                        this.likeNotifier.onLikeReceived(UserHomeActivity.getInstance(), otherUser);
                        return;
                    }
                    return;
                }
                return;
            } else if ("gift".equals(type)) {
                // Unlike the like branch, the gift sender comes from the top-level prof and the
                // time from event.time, which defaults to the current time in seconds.
                JSONObject otherUserJson2 = event.optJSONObject("prof");
                final int giftId = body.optInt("id_gift", -1);
                final String giftComment = body.optString("text", "");
                final long giftTime = event.optLong("time", System.currentTimeMillis() / 1000);
                final OtherUser otherUser2 = new OtherUser();
                otherUser2.login = otherUserJson2.optString("login");
                // A user already in the local database is reused. Otherwise the new object holding
                // just the login is loaded.
                OtherUser dbUser = (OtherUser) new Select().from(OtherUser.class).where("login = ?", otherUserJson2.optString("login")).executeSingle();
                if (dbUser != null) {
                    dbUser.initORMData();
                } else {
                    dbUser = otherUser2;
                }
                // The popup is posted only after the profile loads and is saved. The event id is
                // then reported by the popup's buttons, not here.
                if (this.userRepository.loadOtherUserProfile(dbUser).success) {
                    dbUser.saveUser();
                    final OtherUser finalUser = dbUser;
                    this.mainHandler.handler.post(() -> showGiftPopup(giftComment, finalUser, giftTime, giftId, userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, event));
                    return;
                }
                // On a failed load the guard is cleared without a report, and the caller still
                // removes the entry from the queue.
                this.busy = false;
                this.popup = null;
                return;
            } else if ("webpage".equals(type)) {
                int showAlert = body.optInt("alert", 0);
                String msg = body.optString("msg", "");
                // alert must be positive and msg at least two characters long. For example, alert
                // 1 with "Hi" shows a toast, and alert 1 with "H" does not.
                if (showAlert > 0 && msg.length() > 1) {
                    dataSource.showToastWithDuration(msg, Toast.LENGTH_LONG);
                }
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                return;
            } else if ("deeplink".equals(type)) {
                String deeplink = body.optString("deeplink", "");
                if (!TextUtils.isEmpty(deeplink)) {
                    // The view model receives the URL and processes it. An empty deeplink is still
                    // acknowledged.
                    pushDeeplinkViewModel.hasPendingPush = true;
                    pushDeeplinkViewModel.pendingUrl = deeplink;
                    pushDeeplinkViewModel.processDeeplinkInBackground();
                }
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                return;
            } else if ("payment".equals(type)) {
                final String serviceGroupName = body.optString("group", "");
                User user = this.userRepository.getUser();
                // When balance is absent, the current balance is kept, truncated to int by the
                // cast.
                user.balance = body.optInt("balance", (int) user.balance);
                this.userRepository.refreshUserAsync();
                Log.v("TEST", "serviceGroupName:" + serviceGroupName);
                if (PaymentService.PAYMENT_SERVICE_PURSE.toString().equals(serviceGroupName)) {
                    // For the purse group the site position defaults to 1, and a GarnoVikFragment
                    // on top is closed by a back press.
                    user.positionOnSite = body.optInt("pstn_site", 1);
                    Fragment currentFragment = navigator.getTopFragment();
                    if (currentFragment instanceof GarnoVikFragment) {
                        currentFragment.getActivity().onBackPressed();
                    }
                    directMessage.refreshBalance();
                    scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                    return;
                } else if (PaymentService.PAYMENT_SERVICE_VIP_CHAT.toString().equals(serviceGroupName)) {
                    JSONObject param = body.optJSONObject("param");
                    // When param is absent, an empty login is passed.
                    userStore.onVipChatBought(param != null ? param.optString("login") : "");
                    scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                    return;
                } else if (PaymentService.PAYMENT_SERVICE_VIP.toString().equals(serviceGroupName) || PaymentService.PAYMENT_SERVICE_ELITE.toString().equals(serviceGroupName)) {
                    // an already expired service is ignored
                    if (body.optInt("expire", 0) < System.currentTimeMillis() / 1000) {
                        // expire is compared in seconds with the current time. When expire is
                        // absent it is 0 and always counts as expired, and returning here skips
                        // scheduleAction, so the entry is not reported.
                        return;
                    } else {
                        // Fragment and database work for the payment runs through uiRunner.
                        this.uiRunner.runOnUi(() -> handleServicePaymentSuccess(serviceGroupName, userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, event));
                        return;
                    }
                } else if (PaymentService.PAYMENT_SERVICE_STICKS.toString().equals(serviceGroupName)) {
                    this.uiRunner.runOnUi(() -> handleStickersPayment(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, event));
                    return;
                } else if (PaymentService.PAYMENT_SERVICE_GIFT.toString().equals(serviceGroupName)) {
                    scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                    return;
                } else {
                    scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                    return;
                }
            } else if ("itemmoder".equals(type)) {
                // Only avatar moderation ("ava") can trigger the new-avatar request and the
                // analytics event. Every item type refreshes uiRunner and is acknowledged.
                String on = body.optString("item_type");
                int accept = body.optInt("accept", -1);
                if ("ava".equals(on)) {
                    // A rejection (accept 0) asks for a new avatar only while the home activity is
                    // alive and the required-photo flag is on.
                    if (accept == 0 && UserHomeActivity.getInstance() != null && !UserHomeActivity.getInstance().isFinishing() && this.featureFlags.isRequiredPhotoAb()) {
                        this.profileRepository.requestNewAvatar();
                    }
                    Bundle bundle = new Bundle();
                    // is_success carries the raw accept value, so an absent field is sent as -1.
                    bundle.putInt("is_success", accept);
                    this.analytics.sendEventAsync("photo_moderated", bundle);
                }
                this.uiRunner.refresh();
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                return;
            } else if ("userblocked".equals(type)) {
                // The blocked login comes from the top-level prof object.
                String login = event.optJSONObject("prof").optString("login", null);
                ChatFragment chatFragment = (ChatFragment) navigator.findFragmentByTag2(FragmentTag.CHAT_TAG);
                if (chatFragment != null) {
                    chatFragment.onUserBlocked(login);
                }
                // Blocks are reported with "delete" instead of "accept".
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "delete", event);
                return;
            } else if ("mutualsym".equals(type)) {
                // Loading the profile runs as a separate taskRunner job, so the acknowledgement
                // below does not wait for it.
                this.taskRunner.execute(() -> handleMutualSym(event));
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                return;
            } else if ("email_confirm".equals(type)) {
                myProfileViewModel.onEmailConfirmed();
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                return;
            } else if ("istype".equals(type)) {
                // hold defaults to 10 and the login defaults to an empty string.
                userStore.onUserTyping(body.optJSONObject("prof").optString("login", ""), body.optInt("hold", 10));
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                return;
            } else {
                scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, "accept", event);
                return;
            }
        }
        // An entry without attach is sent as "info" when its id is 0, which finishAction does not
        // report to the server. With a non-zero id it is acknowledged.
        scheduleAction(userStore, directMessage, pushDeeplinkViewModel, myProfileViewModel, id, id == 0 ? "info" : "accept", body);
        // The guard is cleared here only for entries without attach, because every attach branch
        // returns before this line.
        this.busy = false;
        this.popup = null;
    }
}
