/*
 * Turns a pending push notification or deep link into screen navigation. Callers fill the public
 * pending fields and then call processDeeplinkInBackground, which runs handleDeeplink on the
 * injected executor. handleDeeplink copies and clears those fields and adds the lpmn scheme to the
 * link when it is missing. It first dispatches on the URI authority and path: albums, profile
 * pages, video calls, live streams, search and action screens. Links that do not return there are
 * handled by the numeric push type: likes, views, news or messages. User lookups and API calls run
 * on the background thread, while work on fragments already on screen is posted to the main
 * handler, sometimes delayed so that a screen just shown comes first.
 */
package ru.zendavex.viewmodels;

import app.dating.DatingCardFragment;
import app.dating.PremiumSession;
import app.dating.TrendingFragment;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.activeandroid.sebbia.query.Select;

import app.livestream.LiveRoomFragment;
import app.livestream.VideoCallFragment;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.navigation.ProfileOpener;

import app.photo.BaseFragment2;

import chat.ChatFragment;

import app.myprofile.MyProfileFragment;

import app.api.ApiResult;

import app.views.ViewsFragment;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import app.rating.HomePopupController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import ru.zendavex.app.R;
import ru.zendavex.data.Constants;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;

import app.attrs.BackgroundExecutor;

import app.net.ApiClient;

import app.notify.ToastHelper;

import app.textwatch.MainHandler;
import app.textwatch.MessageFactory;

import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;

/**
 * ViewModel for push/deep-link processing.
 * Owns pending deep-link state and runs handleDeeplink() on a background executor.
 */
@HiltViewModel
public class PushDeeplinkViewModel extends ViewModel {

    /**
     * Hilt fills these by field injection. The empty constructor takes no arguments, so every
     * dependency comes from these fields.
     */
    @Inject public BackgroundExecutor backgroundExecutor;
    @Inject public FragmentNavigator navigator;
    @Inject public ApiClient apiClient;
    @Inject public PaymentController paymentController;
    @Inject public BillingHelper billingHelper;
    @Inject public AnalyticsTracker analyticsTracker;
    @Inject public ProfileOpener profileOpener;
    @Inject public RemoteConfigManager remoteConfig;
    @Inject public MainHandler mainHandler;
    @Inject public HomePopupController homePopupController;
    @Inject public AppPreferences appPreferences;
    @Inject public ToastHelper toastHelper;
    @Inject public MessageFactory messageFactory;

    /**
     * Input slots written by the caller before processDeeplinkInBackground. handleDeeplink copies
     * them and init resets them, so each pending push is consumed by one run.
     */
    public boolean hasPendingPush;
    public String pendingLogin;
    public int pendingPushType = 0;
    public String pendingUrl = "";
    public boolean fromSystemPending;
    // Private parsed fields — set by handleDeeplink() and read there too
    private boolean hasPush;
    private String login;
    private int pushType;
    private String deeplink;
    private boolean fromSystem;

    /**
     * The constructor only exists so Hilt can build the ViewModel; it has no state to set up.
     */
    @Inject
    public PushDeeplinkViewModel() {}

    /**
     * Used as a delayed main-thread callback from the "looks" entry, after a DatingCardFragment
     * may have been put on screen.
     */
    private void openViews() {
        navigator.showFragment(new ViewsFragment(), FragmentTag.VIEWS_TAG);
    }

    /**
     * Used as a delayed main-thread callback from the "likes" entry when the new sympathy section
     * is off. It shows the fragment made by messageFactory under SYMP_TAG.
     */
    private void openSympathy() {
        navigator.showFragment(messageFactory.create("push_deeplink"), FragmentTag.SYMP_TAG);
    }

    /**
     * Wrapped in a lambda and posted 300 ms after the sympathy screen for like pushes (type 2).
     */
    private void openProfile(OtherUser otherUser) {
        profileOpener.openUserProfile(otherUser);
    }

    // ── Core deeplink logic ───────────────────────────────────────────────────

    /**
     * Transfers pending deep-link data from public fields into private fields,
     * then parses and acts on it — called on a background thread.
     */
    private void handleDeeplink() {
        // Copy first, then clear the public fields through init(), so later code reads only the
        // private snapshot.
        hasPush = hasPendingPush;
        login = pendingLogin;
        pushType = pendingPushType;
        deeplink = pendingUrl;
        fromSystem = fromSystemPending;
        init();

        // Nothing runs unless a push was flagged, even if a URL or type was left in the pending
        // fields.
        if (!hasPush) return;

        // With no link, only types 1, 2 and 3 go on, plus 20 when video streaming is enabled and
        // 21 when video calls are enabled. Types 20 and 21 are not matched below, so they end on
        // the default DatingCardFragment branch.
        if (TextUtils.isEmpty(deeplink)
            && pushType != 2 && pushType != 3 && pushType != 1
            && (!remoteConfig.isWowsaVideoStreamingEnabled() || pushType != 20)
            && (!remoteConfig.isVideoCallEnabled() || pushType != 21)) {
            return;
        }

        // Starts as an empty set, so the later contains() checks still work if URI parsing fails
        // before the parameter names are read.
        Set<String> set = new HashSet<>();
        BaseFragment2 topFragment = navigator.getTopFragment();
        // Holds the link before the scheme prefix is added. The emptiness check below uses it.
        String rawDeeplink = deeplink;
        String entry = null;
        String eventId = null;

        if (rawDeeplink != null && !rawDeeplink.isEmpty()) {
            if (!deeplink.contains("lpmn://")) {
                deeplink = "lpmn://" + deeplink;
            }
            Uri uri = Uri.parse(deeplink);
            String authority = null;
            String path = null;
            String loginParam = null;
            String type = null;
            int pushTypeParam = 0;
            // Values read before a failure are kept, the later ones stay unset
            try {
                uri.getScheme();
                authority = uri.getAuthority();
                path = uri.getLastPathSegment();
                uri.getFragment();
                loginParam = uri.getQueryParameter("login");
                uri.getQueryParameter("cid");
                entry = uri.getQueryParameter("entry");
                eventId = uri.getQueryParameter("event_id");
                set = uri.getQueryParameterNames();
                type = set.contains("type") ? uri.getQueryParameter("type") : null;
                // When "pushtype" is absent, parseInt(null) throws NumberFormatException. Because
                // this is the last statement, every other value is already set by then.
                // pushTypeParam stays 0, and the original pushType is kept.
                pushTypeParam = Integer.parseInt(uri.getQueryParameter("pushtype"));
            } catch (Exception e) {
            }
            if (pushTypeParam > 0) {
                pushType = pushTypeParam;
            }
            // A "user" link replaces login with the query value, even when that value is null.
            // Paths other than albums, page, messages and translation, and a page whose user
            // cannot be loaded, reach the push_message event and then the push-type handling
            // below.
            if ("user".equals(authority)) {
                login = loginParam;
                if ("albums".equals(path)) {
                    // index is -1 when the link has no "id" parameter.
                    int index = set.contains("id") ? Integer.parseInt(Objects.requireNonNull(uri.getQueryParameter("id"))) : -1;
                    OtherUser other = apiClient.getOtherUser(login);
                    if (other != null && !TextUtils.isEmpty(other.login)) {
                        // When nothing is on the fragment stack, a dating screen is shown first so
                        // the profile opens on top of it.
                        if (navigator.getTopFragment() == null) {
                            navigator.showFragment(new DatingCardFragment(), FragmentTag.DATINGS_TAG);
                        }
                        profileOpener.showUserProfileAtIndex(other, 4, index);
                        return;
                    }
                    return;
                }
                if ("page".equals(path)) {
                    if ("videocall".equals(entry)) {
                        // The lookup result is cast without a type check, so whatever is
                        // registered under VIDEO_CALL_TAG must be a VideoCallFragment.
                        VideoCallFragment existingCall = (VideoCallFragment) navigator.findFragmentByTag2(FragmentTag.VIDEO_CALL_TAG);
                        boolean broadcasting = false;
                        // A viewer in a live room has the room's chat resources released and its
                        // call closed on the main thread. A broadcaster keeps the room, and
                        // broadcasting then blocks the new call.
                        if (topFragment instanceof LiveRoomFragment) {
                            LiveRoomFragment liveRoomFragment = (LiveRoomFragment) topFragment;
                            broadcasting = liveRoomFragment.isBroadcaster();
                            if (!broadcasting) {
                                mainHandler.handler.post(() -> {
                                    liveRoomFragment.chatFragment.onDestroyResources();
                                    liveRoomFragment.closeVideoCall(false);
                                });
                            }
                        }
                        // A new outgoing call starts only if no call fragment exists and the user
                        // is not broadcasting. Every other case returns without further action.
                        if (existingCall == null && !broadcasting) {
                            AbstractUser abstractUser = apiClient.getOtherUser(login);
                            if (abstractUser != null) {
                                ApiResult callResult = apiClient.startVideoCall(abstractUser.login);
                                if (callResult.success) {
                                    VideoCallFragment callFragment = new VideoCallFragment();
                                    callFragment.setCallResult(callResult);
                                    // The call is tagged with the section it came from: "system"
                                    // when the pending push was marked as from the system,
                                    // otherwise "push".
                                    callFragment.setFromSection(fromSystem ? "system" : "push");
                                    callFragment.setcRole(1);
                                    callFragment.setAnswererUser(abstractUser);
                                    callFragment.fromSystem = fromSystem;
                                    // When nothing is on screen yet, the fragment is told to defer
                                    // starting the call.
                                    if (topFragment == null) {
                                        callFragment.deferStart = true;
                                    }
                                    navigator.showFragment(callFragment, FragmentTag.VIDEO_CALL_TAG);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    if ("looks".equals(entry)) {
                        if (navigator.getTopFragment() == null) {
                            navigator.showFragment(new DatingCardFragment(), FragmentTag.DATINGS_TAG);
                        }
                        // Posting with a 150 ms delay queues the views screen on the main thread
                        // after the dating screen that may have just been shown.
                        mainHandler.handler.postDelayed(this::openViews, 150);
                        return;
                    }
                    if ("likes".equals(entry)) {
                        // When the new sympathy section is enabled, it is reached through a
                        // navigation action, and the delayed fragment path is skipped.
                        if (remoteConfig.isNewSympathySectionEnabled()) {
                            navigator.navigateToAction(R.id.action_sympathy);
                            return;
                        }
                        if (navigator.getTopFragment() == null) {
                            navigator.showFragment(new DatingCardFragment(), FragmentTag.DATINGS_TAG);
                        }
                        mainHandler.handler.postDelayed(this::openSympathy, 150);
                        return;
                    }
                    OtherUser pageUser = apiClient.getOtherUser(login);
                    if (pageUser != null && !TextUtils.isEmpty(pageUser.login)) {
                        if (navigator.getTopFragment() == null) {
                            navigator.showFragment(new DatingCardFragment(), FragmentTag.DATINGS_TAG);
                        }
                        profileOpener.openUserProfile(pageUser);
                        return;
                    }
                } else if ("messages".equals(path)) {
                    // A messages link only sets the type; the chat handling for type 1 further
                    // down does the work.
                    pushType = 1;
                } else if ("translation".equals(path)) {
                    // An open stream is closed on the main thread before the new one is
                    // subscribed.
                    LiveRoomFragment openStream = (LiveRoomFragment) navigator.findFragmentByTag2(FragmentTag.VIDEO_STREAMING_TAG);
                    if (openStream != null) {
                        mainHandler.handler.post(() -> openStream.closeVideoCall(true));
                    }
                    StringBuilder sb = new StringBuilder();
                    // The stream name comes from the link's "translation" parameter. If the user's
                    // liveStreamData is present, its "translation" value wins, with the link value
                    // as the fallback. For example, a link value "abc" with no key in
                    // liveStreamData keeps "abc".
                    String translation = uri.getQueryParameter("translation");
                    if (translation != null) sb.append(translation);
                    OtherUser otherUser = apiClient.getOtherUser(login);
                    if (otherUser != null && otherUser.liveStreamData != null) {
                        String fallback = sb.toString();
                        sb.delete(0, sb.length());
                        sb.append(otherUser.liveStreamData.optString("translation", fallback));
                    }
                    ApiResult streamResult = apiClient.subscribeTranslation(sb.toString());
                    // On success, a response with "flag" equal to 1 ends handling silently.
                    // Otherwise the fragment is built from the response fields and the chosen
                    // stream name.
                    if (streamResult.success) {
                        long chatId = streamResult.json.optLong("chat_id", 0);
                        if (streamResult.json.optInt("flag", 0) == 1) return;
                        int subscribers = streamResult.json.optInt("subscribers", 0);
                        int likes = streamResult.json.optInt("likes", 0);
                        LiveRoomFragment streamFragment = new LiveRoomFragment();
                        String key = streamResult.json.optString("key");
                        String signalUrl = streamResult.json.optString("signalUrl");
                        streamFragment.setStreamKey(key);
                        streamFragment.roomId = signalUrl;
                        streamFragment.setPresenterMode(streamResult.json.optInt("isgroup", 0) == 1);
                        // Entries without "urls" are skipped. Username and credential are used
                        // only when both are non-empty; otherwise the server is added with its URL
                        // alone.
                        JSONArray iceServers = streamResult.json.optJSONArray("iceServers");
                        if (iceServers != null) {
                            for (int index = 0; index < iceServers.length(); index++) {
                                JSONObject server = iceServers.optJSONObject(index);
                                if (server != null) {
                                    String urls = server.optString("urls");
                                    String username = server.optString("username", null);
                                    String credential = server.optString("credential", null);
                                    if (!TextUtils.isEmpty(urls)) {
                                        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(credential)) {
                                            streamFragment.addIceServer(new PeerConnection.IceServer(urls));
                                        } else {
                                            streamFragment.addIceServer(new PeerConnection.IceServer(urls, username, credential));
                                        }
                                    }
                                }
                            }
                        }
                        streamFragment.setRoomName(sb.toString());
                        streamFragment.setRole(Constants.CLIENT_ROLE_AUDIENCE);
                        streamFragment.setSubscribers(subscribers);
                        streamFragment.setLikes(likes);
                        streamFragment.setStreamUser(otherUser);
                        streamFragment.setChatId(chatId);
                        // The stream fragment is always told to defer its start, whatever is
                        // currently on screen.
                        streamFragment.deferStart = true;
                        navigator.showFragment(streamFragment, FragmentTag.VIDEO_STREAMING_TAG);
                        return;
                    }
                    CharSequence message = streamResult.message;
                    // A failed subscription shows the API message as a long toast. A null message
                    // is passed through as null.
                    toastHelper.showToastWithDuration(message != null ? message.toString() : null, Toast.LENGTH_LONG);
                    return;
                }
                analyticsTracker.sendEvent("push_message");
            } else if (("action".equals(authority) || "search".equals(authority)) && ("view".equals(path) || "search".equals(authority))) {
                if ("search".equals(type) || "search".equals(authority)) {
                    navigator.navigateToAction(R.id.action_search);
                    PremiumSession premiumSession = new PremiumSession();
                    StringBuilder params = new StringBuilder();
                    // Only query parameter names containing "-" are kept, each followed by "&",
                    // and their values are dropped. For example, names "age-18" and "city" give
                    // "age-18&".
                    for (String name : set) {
                        if (name.contains("-")) {
                            params.append(name);
                            params.append("&");
                        }
                    }
                    if (!TextUtils.isEmpty(params)) {
                        premiumSession.setSearchParams(params.toString());
                    }
                    navigator.showFragment(premiumSession, FragmentTag.SEARCH_TAG);
                    return;
                }
                if ("up".equals(type)) {
                    navigator.showFragment(new TrendingFragment(), FragmentTag.TRENDING_TAG);
                    return;
                }
                if ("game".equals(type)) {
                    navigator.navigateToAction(R.id.action_datings);
                    return;
                }
                if ("trial".equals(type)) {
                    // The trial promo popup is shown only when the current user has trial
                    // subscription enabled.
                    User user = apiClient.getUser();
                    if (user.isTrialSubscribeEnabled) {
                        homePopupController.checkPaymentPromo(user, true, true);
                    }
                    return;
                }
                if ("premium".equals(type)) {
                    // The pay source is reported before the payment service is launched.
                    apiClient.sendPaySourceAsync(PaySource.PREMIUM_FROM_PAGE_COUNT);
                    paymentController.launchService(billingHelper, PaymentService.PAYMENT_SERVICE_ELITE);
                    return;
                }
                if ("upload_photo".equals(type)) {
                    // Blocks this background thread, polling every 10 ms, until a fragment is on
                    // screen. Only then is the profile screen opened in upload mode.
                    while (navigator.getTopFragment() == null) {
                        try {
                            Thread.sleep(10L);
                        } catch (Exception e) {
                        }
                    }
                    MyProfileFragment myProfileFragment = new MyProfileFragment();
                    myProfileFragment.setUploadMode(1);
                    navigator.showFragment(myProfileFragment, FragmentTag.MY_PROFILE_TAG);
                    return;
                }
                // Other action types are handled by returning, without reaching the push-type
                // branches.
                return;
            }
        }
        // eventId is only set from a link. A value that is not numeric, or a failing call, is
        // ignored.
        if (!TextUtils.isEmpty(eventId)) {
            try {
                apiClient.loadEvents("accept", Long.parseLong(eventId));
            } catch (Exception e) {
            }
        }
        // Like push (type 2): the sympathy screen is always shown. When a login is known, that
        // user is fetched first on this thread, and their profile is opened 300 ms later if found.
        if (pushType == 2) {
            if (login == null) {
                navigator.showFragment(messageFactory.create("push_like"), FragmentTag.SYMP_TAG);
            } else {
                final OtherUser likedUser = apiClient.getOtherUser(login);
                navigator.showFragment(messageFactory.create("push_like"), FragmentTag.SYMP_TAG);
                if (likedUser != null) {
                    mainHandler.handler.postDelayed(() -> openProfile(likedUser), 300);
                }
            }
            analyticsTracker.sendEvent("push_sympathy");
            return;
        }
        if (pushType == 3) {
            if (login == null) {
                // Without a login, a numeric entry picks a tab counting from 1. For example, entry
                // "2" selects tab index 1. A non-numeric entry is ignored and the default tab
                // stays.
                ViewsFragment viewsFragment = new ViewsFragment();
                if (entry != null) {
                    try {
                        final int position = Integer.parseInt(entry) - 1;
                        mainHandler.handler.post(() -> viewsFragment.selectTab(position));
                    } catch (Exception e) {
                    }
                }
                navigator.showFragment(viewsFragment, FragmentTag.VIEWS_TAG);
                return;
            }
            OtherUser viewer = null;
            try {
                // The user is first looked up in the local ActiveAndroid table by login. If not
                // found there, the first element of the API's "user" array is used and saved
                // locally.
                OtherUser storedUser = (OtherUser) new Select().from(OtherUser.class).where("login = ?", login).executeSingle();
                if (storedUser != null) {
                    storedUser.initORMData();
                    viewer = storedUser;
                }
                if (viewer == null) {
                    ApiResult userResult = apiClient.getMapiByGui(login);
                    if (userResult.success) {
                        JSONArray users = new JSONObject(userResult.response).optJSONArray("user");
                        OtherUser loadedUser = new OtherUser();
                        // An empty "user" array makes getJSONObject(0) throw. The catch below logs
                        // it, and viewer stays null.
                        if (users != null && loadedUser.updateUserData(users.getJSONObject(0)).success) {
                            viewer = loadedUser;
                            loadedUser.saveUser();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The views screen and the profile opener run even when viewer could not be resolved.
            navigator.showFragment(new ViewsFragment(), FragmentTag.VIEWS_TAG);
            profileOpener.openUserProfile(viewer);
            return;
        }
        // Every type other than 1 ends on the dating screen. Types 6, 8 and 9 also log a push_news
        // event first.
        if (pushType != 1) {
            if (pushType == 6 || pushType == 8 || pushType == 9) {
                analyticsTracker.sendEvent("push_news");
                navigator.showFragment(new DatingCardFragment(), FragmentTag.DATINGS_TAG);
                return;
            } else {
                navigator.showFragment(new DatingCardFragment(), FragmentTag.DATINGS_TAG);
                return;
            }
        }
        // A message push without a sender opens the message list only.
        if (login == null) {
            navigator.navigateToAction(R.id.action_messages);
            return;
        }
        BaseFragment2 currentFragment = navigator.getTopFragment();
        // If the chat with this sender is already on top, it is refreshed and marked read on the
        // main thread, and no other navigation happens.
        if (currentFragment instanceof ChatFragment) {
            ChatFragment chatFragment = (ChatFragment) currentFragment;
            final AbstractUser otherUserPublic = chatFragment.getOtherUser();
            if (otherUserPublic != null && login.equals(otherUserPublic.login)) {
                mainHandler.handler.post(() -> {
                    chatFragment.refreshData();
                    chatFragment.markChatRead();
                });
                return;
            }
        }
        OtherUser chatUser = null;
        try {
            // Same lookup order as for views: local table, then API. Here an empty "user" array
            // falls back to getOtherUser instead of throwing.
            OtherUser storedUser = (OtherUser) new Select().from(OtherUser.class).where("login = ?", login).executeSingle();
            if (storedUser != null) {
                storedUser.initORMData();
                chatUser = storedUser;
            }
            if (chatUser == null) {
                ApiResult userResult = apiClient.getMapiByGui(login);
                if (userResult.success) {
                    JSONArray users = new JSONObject(userResult.response).optJSONArray("user");
                    OtherUser loadedUser = new OtherUser();
                    if (users != null && users.length() > 0) {
                        try {
                            if (loadedUser.updateUserData(users.getJSONObject(0)).success) {
                                chatUser = loadedUser;
                                // A failing local save is ignored, and the loaded user is still
                                // used.
                                try {
                                    loadedUser.saveUser();
                                } catch (Exception e) {
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (users != null) {
                        loadedUser = apiClient.getOtherUser(login);
                        chatUser = loadedUser;
                        try {
                            loadedUser.saveUser();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // The message list is opened, and the resolved user, which may be null if every lookup
        // failed, is sent to the navigator as a "message_push" event.
        navigator.navigateToAction(R.id.action_messages);
        navigator.postUserEvent(chatUser, "message_push");
    }

    /** Resets pending deep-link fields. */
    public void init() {
        // Reset values match the field initializers: no push, null login, type 0, empty URL.
        hasPendingPush = false;
        pendingLogin = null;
        pendingPushType = 0;
        pendingUrl = "";
        fromSystemPending = false;
    }

    /** Runs handleDeeplink() on the background executor. */
    public void processDeeplinkInBackground() {
        // Callers must set the pending fields before calling this, since handleDeeplink reads them
        // when it starts on the executor.
        backgroundExecutor.execute(this::handleDeeplink);
    }
}
