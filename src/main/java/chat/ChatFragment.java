/*
 * Runs a one-to-one chat screen: it builds the message list, input bar, sticker panel and the VIP,
 * limit and complaint banners once the view exists, loads history page by page on a background
 * executor, and reacts to view-model events for new messages, read status, typing and removed
 * users. Sending, paywall and VIP-chat decisions combine counters of incoming and outgoing
 * messages with remote config flags, and sendMessage either hands the message to a SendMessageTask
 * or opens a paywall. Keyboard, smiles panel and window-inset callbacks share keyboardOpen,
 * smilesVisible, panelVisible and softKeyboardHeight, and keep every bottom-anchored view shifted
 * by one offset through moveInputTranslation. Static package-level accessors expose private fields
 * and methods to helper classes such as MessagesLoadCallback and SendMessageTask. A contact must
 * come from setUser or saved state before the view is created; otherwise onViewCreated leaves the
 * screen.
 */
package chat;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChatAdapterFactory;
import app.navigation.Analytics;
import app.analytics.PaySource;
import app.api.ApiResult;
import app.api.PaymentRequest;
import billing.PaymentListener;
import app.livestream.VideoCallFragment;
import app.chatlist.ChatMessagesAdapter;
import controllers.CallOverlayState;
import controllers.ContactsReminder;
import controllers.PhotoUploadController;
import app.injection.ComplainCallbacks;
import input.KeyboardListener;
import app.people.ActivityTitles;
import app.message.ImageMessage;
import app.message.QuoteMessage;
import app.message.StickMessage;
import messages.MessageLoaderFactory;
import messages.MessagesLoader;
import app.navigation.FragmentTag;
import app.rating.HomePopupController;
import app.navigation.ProfileOpener;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.viewmodels.shared.SharedViewModel;
import screens.FakeChatRegistry;
import paywall.LoginFragment;
import app.net.ApiClient;
import app.catalog.RemoteConfigManager;
import app.catalog.AppPreferences;
import stickers.StickerAdapter;
import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickersFragment;
import app.notify.DimensionUtils;
import app.notify.KeyboardUtils;
import viewmodel.ChatStateModel;
import viewmodel.UserStore;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.query.Select;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.paginate.Paginate;
import com.readystatesoftware.viewbadger.BadgeView;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * Implements Paginate.Callbacks so the paginator built in setupMessageList calls onLoadMore as the
 * user scrolls toward older messages, and asks isLoading and hasLoadedAllItems before each call so
 * loads do not overlap or run past the end.
 */
@AndroidEntryPoint
public class ChatFragment extends BaseFragment implements Paginate.Callbacks, KeyboardListener, StickerAdapter.Listener {
    /**
     * Log tag used only by showMessageMenu when building the popup fails.
     */
    private static final String TAG = "u1";

    /**
     * Минимальное количество входящих сообщений для подключения VIP-чата
     */
    private static int minInMessages = 10;

    /**
     * Минимальное количество исходящих сообщений для подключения VIP-чата
     */
    private static int minOutMessages = 10;

    public BillingHelper paymentAccount;
    public Analytics analytics;
    private UserStore chatViewModel;
    public PhotoUploadController photoUploadController;
    private ChatStateModel stateViewModel;
    public ComplainCallbacks complainCallbacks;
    private SharedViewModel photoViewModel;
    public RemoteConfigManager accountInfo;
    private MessagesLoader messageLoader;
    public ChatAdapterFactory adapterFactory;
    public ChatMessagesAdapter messageAdapter;
    private View vipPromoView;
    private SwipeRefreshLayoutBottom swipeRefresh;
    private View vipPromoSmall;

    /**
     * Список сообщений и его макет
     */
    private RecyclerView messageList;
    private View vipActivatedContainer;
    private LinearLayoutManager layoutManager;
    private View quoteContainer;
    private Paginate paginator;
    /**
     * Written only through setChatAlreadyStarted; while it is true, sendMessage skips the rule
     * that blocks a new chat when no free chats are left today.
     */
    private boolean chatAlreadyStarted;
    private BadgeView unreadBadge;

    /**
     * Высота клавиатуры по последней анимации
     */
    private int imeInset;
    /**
     * Messages that arrived while the list was scrolled away from the newest end; bumpCounters
     * raises it, the scroll listener lowers it as those rows come into view, and the badge shows
     * it as "+ N".
     */
    private int unreadCount;
    /**
     * Earliest time in ms at which the next typing notification may go out; onTextChanged moves it
     * 10 s ahead after each notification, and sendMessage pulls it back to now so the next
     * keystroke notifies at once.
     */
    private long nextTypingEventTime;

    /**
     * Аккаунт собеседника
     */
    private OtherUser otherUser;
    /**
     * When true, updateVipChatUiInternal starts the VIP chat purchase 150 ms after setup without
     * showing the confirm dialog; onVipActivated clears it, and onSaveInstanceState keeps it
     * across recreation.
     */
    private boolean buyVipOnStart;

    /**
     * Элементы управления
     */
    private EditText messageInput;
    /**
     * Kept so onDestroyView can remove exactly this watcher from the input field.
     */
    private TextWatcher inputWatcher;
    private ImageButton sendButton;
    private View inputSection;
    private ImageView stickersIcon;
    private ViewGroup smilesRoot;
    /**
     * Built on a worker thread in loadInitialStickerSets and attached on the UI thread; it is null
     * before that and after onDestroyResources, which is why loadStickerSets and updateStickerSets
     * check it.
     */
    StickerAdapter stickerAdapter;
    public View questionBubble;
    public View meetingsQuestionInfo;
    public MessageLoaderFactory messageLoaderFactory;
    /**
     * Resting translationY of meetingsQuestionInfo, 14 dp in pixels; moveInputTranslation adds the
     * keyboard offset on top of it and the inset animation's onEnd puts it back.
     */
    public int questionInfoOffset;
    public HomePopupController onlineStatusFormatter;
    public View freeChatsContainer;
    public ProfileOpener profileOpener;
    /**
     * While this reports shown, the inset callbacks leave the layout untouched and the send button
     * ignores taps.
     */
    public CallOverlayState callOverlayState;
    /**
     * Non-null only while the bot complaint banner is shown; hideBotAbuse resets it to null, and
     * moveInputTranslation moves it only when set.
     */
    public View botAbuseContainer;
    public ContactsReminder contactsReminder;
    public ApiClient userSession;
    public ActivityTitles meetingTypes;
    public PaymentController paymentManager;

    /**
     * Флаг того, что данные подгружаются
     */
    private boolean isLoadingPage = false;
    /**
     * Incoming messages added by handleIncomingMessage and not yet scrolled into view; the scroll
     * listener subtracts the rows it sees.
     */
    private int pendingMessageCount = 0;
    /**
     * Set when a message arrives while the list is scrolled far from the newest row; the scroll
     * listener sends the deferred read mark once unread rows become visible, then clears it.
     */
    private boolean pendingMarkRead = false;

    /**
     * Начальное значение высоты поля для сообщения
     */
    private int defaultInputHeight = 0;
    /**
     * Last line count seen in the input; afterTextChanged resizes the input section only when the
     * count differs from this value.
     */
    private int lineCount = 1;

    /**
     * Флаг того, что открыта клавиатура
     */
    public boolean keyboardOpen = false;

    /**
     * Текущая высота клавиатуры
     */
    public int softKeyboardHeight = 0;

    /**
     * Смайлы
     */
    public boolean smilesVisible = false;
    /**
     * True while the input bar sits raised above the keyboard or the smiles panel; onProgress
     * stops repositioning while the keyboard is open and this is set, and onEnd sets or clears it
     * with the final position.
     */
    private boolean panelVisible = false;
    /**
     * Set when the smiles panel is asked for before any keyboard height is known; the inset
     * animation's onEnd consumes it and opens the panel once the keyboard has been measured.
     */
    public boolean openSmilesRequested = false;
    /**
     * True between onPrepare and onEnd of a keyboard inset animation; switchSmilesInternal ignores
     * toggles during that window so the panel and keyboard do not fight over the layout.
     */
    public boolean insetsAnimating = false;

    /**
     * Флаг того, что пользователь пришел из списка контактов
     */
    private boolean fromContactList = false;
    /**
     * Copied from the user passed to setUser; hides the age in the subtitle and disables the
     * profile, question bubble, menu items and VIP button.
     */
    private boolean isAnonymous = false;
    /**
     * Guards against a second call request while startCallAction runs; it is cleared when that
     * call attempt ends, whether or not it succeeded.
     */
    private boolean callRequested = false;
    /**
     * Set when a call was asked for, so onRequestPermissionsResult can start it after the
     * permission dialogs; audioCallPending keeps the requested mode.
     */
    private boolean callPending = false;
    private boolean audioCallPending = false;
    private boolean isBlocked = false;
    /**
     * Set when the loaded contact's "fid" equals 3 and when the user taps the block button; either
     * this or isBlocked hides the input in updateBlockState.
     */
    private boolean isBlockedByUser = false;
    /**
     * True while the question picker overlay is open; closeKeyboard hides the overlay, removes the
     * dim and clears it.
     */
    public boolean questionShown = false;
    public boolean freeChatsLimitShown = false;
    /**
     * True while the chat has hit a messaging limit; swipe-to-refresh is then ignored, and
     * incoming messages of type 1 get restrictions shown.
     */
    private boolean vipChatPending = false;
    private int outMessageCount = 0;
    private int inMessageCount = 0;
    private boolean initialLoadDone = false;
    /**
     * Makes logLimitOver send its analytics event at most once per fragment instance.
     */
    private boolean limitNotified = false;
    /**
     * When non-null, logChatOpened uses it as the source section instead of asking analytics for
     * one.
     */
    public String fromSectionOverride = null;
    /**
     * Source section attached to chat and call analytics; logChatOpened fills it and the call menu
     * items overwrite it with "chat_icon".
     */
    private String fromSection = "";
    /**
     * Makes the mutual-like branch of checkVipOffer schedule the limit reset and reload only once.
     */
    private boolean vipOffered = false;
    private boolean isVipChat = false;

    /**
     * Сообщение, на которое будет ответ
     */
    private ChatMessage quotedMessage = null;
    private boolean typingActive = false;
    /**
     * Duration handed to showTyping; the action bar timer reads it once when it starts to set its
     * tick limit.
     */
    private int typingSeconds = 0;
    /**
     * Status text view the running typing timer writes to; non-null while a timer runs, which
     * keeps updateActionBar from starting a second timer.
     */
    private TextView typingStatusView = null;
    /**
     * Set in onPause from keyboardOpen so onResume can reopen the keyboard; while set,
     * onWindowInsetsChanged does not clear focus when the keyboard hides, and updateSmileIcon
     * resets it.
     */
    private boolean restoreFocusOnResume = false;
    /**
     * Read and written only through the static accessors.
     */
    private boolean autoScroll = true;

    /**
     * elevation and backgroundColor are fields of the base fragment; the chat draws without
     * elevation on an opaque background colour.
     */
    public ChatFragment() {
        elevation = 0;
        backgroundColor = 0xFFFAFAFA;
    }

    // Доступ к состоянию фрагмента из вспомогательных классов пакета

    static View vipActivatedContainerOf(ChatFragment fragment) {
        return fragment.vipActivatedContainer;
    }

    static View vipPromoViewOf(ChatFragment fragment) {
        return fragment.vipPromoView;
    }

    static View vipPromoSmallOf(ChatFragment fragment) {
        return fragment.vipPromoSmall;
    }

    static void setBlocked(ChatFragment fragment, boolean value) {
        fragment.isBlocked = value;
    }

    static void setInitialLoadDone(ChatFragment fragment, boolean value) {
        fragment.initialLoadDone = value;
    }

    static void setChatAlreadyStarted(ChatFragment fragment, boolean value) {
        fragment.chatAlreadyStarted = value;
    }

    static void setPanelVisible(ChatFragment fragment, boolean value) {
        fragment.panelVisible = value;
    }

    static void setAutoScroll(ChatFragment fragment, boolean value) {
        fragment.autoScroll = value;
    }

    static void setLoadingPage(ChatFragment fragment, boolean value) {
        fragment.isLoadingPage = value;
    }

    static void setTypingActive(ChatFragment fragment, boolean value) {
        fragment.typingActive = value;
    }

    static void setImeInset(ChatFragment fragment, int value) {
        fragment.imeInset = value;
    }

    static void setDefaultInputHeight(ChatFragment fragment, int value) {
        fragment.defaultInputHeight = value;
    }

    static void setPendingMarkRead(ChatFragment fragment, boolean value) {
        fragment.pendingMarkRead = value;
    }

    static void setOutMessageCount(ChatFragment fragment, int value) {
        fragment.outMessageCount = value;
    }

    static void setLineCount(ChatFragment fragment, int value) {
        fragment.lineCount = value;
    }

    static void setQuotedMessage(ChatFragment fragment, ChatMessage message) {
        fragment.quotedMessage = message;
    }

    static void setNextTypingEventTime(ChatFragment fragment, long value) {
        fragment.nextTypingEventTime = value;
    }

    static void setTypingStatusView(ChatFragment fragment, TextView view) {
        fragment.typingStatusView = view;
    }

    static void setUnreadCount(ChatFragment fragment, int value) {
        fragment.unreadCount = value;
    }

    static ImageButton sendButtonOf(ChatFragment fragment) {
        return fragment.sendButton;
    }

    static void setPendingMessageCount(ChatFragment fragment, int value) {
        fragment.pendingMessageCount = value;
    }

    static LinearLayoutManager layoutManagerOf(ChatFragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * updateVipPromoHint posts its work to the UI handler, so this forwarder can be used from a
     * worker thread.
     */
    static void callUpdateVipPromoHint(ChatFragment fragment) {
        fragment.updateVipPromoHint();
    }

    static RecyclerView messageListOf(ChatFragment fragment) {
        return fragment.messageList;
    }

    /**
     * Replaces the stored incoming and outgoing counts with the given ones before the offer is
     * evaluated.
     */
    static void callCheckVipOffer(ChatFragment fragment, int countIn, int countOut) {
        fragment.checkVipOffer(countIn, countOut);
    }

    static UserStore chatViewModelOf(ChatFragment fragment) {
        return fragment.chatViewModel;
    }

    static void callUpdateVipChatUi(ChatFragment fragment) {
        fragment.updateVipChatUi();
    }

    static boolean isInitialLoadDone(ChatFragment fragment) {
        return fragment.initialLoadDone;
    }

    static void callMoveInputTranslation(ChatFragment fragment, float offset) {
        fragment.moveInputTranslation(offset);
    }

    static boolean isChatAlreadyStarted(ChatFragment fragment) {
        return fragment.chatAlreadyStarted;
    }

    static void callUpdateSmileIcon(ChatFragment fragment) {
        fragment.updateSmileIcon();
    }

    static String fromSectionOf(ChatFragment fragment) {
        return fragment.fromSection;
    }

    /**
     * Touches views directly, so callers must be on the UI thread with the view created.
     */
    static void callUpdateBlockState(ChatFragment fragment, boolean showUploadPhoto) {
        fragment.updateBlockState(showUploadPhoto);
    }

    static int inMessageCountOf(ChatFragment fragment) {
        return fragment.inMessageCount;
    }

    static void callOpenPaywallAction(ChatFragment fragment) {
        fragment.openPaywallAction();
    }

    static boolean isPanelVisible(ChatFragment fragment) {
        return fragment.panelVisible;
    }

    static void callShowTyping(ChatFragment fragment, int seconds) {
        fragment.showTyping(seconds);
    }

    static View inputSectionOf(ChatFragment fragment) {
        return fragment.inputSection;
    }

    static void callPurchaseVipChat(ChatFragment fragment, PaySource source) {
        fragment.purchaseVipChat(source);
    }

    static boolean isAutoScroll(ChatFragment fragment) {
        return fragment.autoScroll;
    }

    static void callSwitchSmilesInternal(ChatFragment fragment) {
        fragment.switchSmilesInternal();
    }

    static boolean isTypingActive(ChatFragment fragment) {
        return fragment.typingActive;
    }

    static boolean isVipChatOf(ChatFragment fragment) {
        return fragment.isVipChat;
    }

    static int imeInsetOf(ChatFragment fragment) {
        return fragment.imeInset;
    }

    static MessagesLoader messageLoaderOf(ChatFragment fragment) {
        return fragment.messageLoader;
    }

    static EditText messageInputOf(ChatFragment fragment) {
        return fragment.messageInput;
    }

    static int defaultInputHeightOf(ChatFragment fragment) {
        return fragment.defaultInputHeight;
    }

    static boolean isPendingMarkRead(ChatFragment fragment) {
        return fragment.pendingMarkRead;
    }

    static SharedViewModel photoViewModelOf(ChatFragment fragment) {
        return fragment.photoViewModel;
    }

    static OtherUser otherUserOf(ChatFragment fragment) {
        return fragment.otherUser;
    }

    static int outMessageCountOf(ChatFragment fragment) {
        return fragment.outMessageCount;
    }

    static Paginate paginatorOf(ChatFragment fragment) {
        return fragment.paginator;
    }

    static int lineCountOf(ChatFragment fragment) {
        return fragment.lineCount;
    }

    static SwipeRefreshLayoutBottom swipeRefreshOf(ChatFragment fragment) {
        return fragment.swipeRefresh;
    }

    static View quoteContainerOf(ChatFragment fragment) {
        return fragment.quoteContainer;
    }

    static ChatMessage quotedMessageOf(ChatFragment fragment) {
        return fragment.quotedMessage;
    }

    static boolean isVipChatPending(ChatFragment fragment) {
        return fragment.vipChatPending;
    }

    static long nextTypingEventTimeOf(ChatFragment fragment) {
        return fragment.nextTypingEventTime;
    }

    static TextView typingStatusViewOf(ChatFragment fragment) {
        return fragment.typingStatusView;
    }

    static int typingSecondsOf(ChatFragment fragment) {
        return fragment.typingSeconds;
    }

    static int unreadCountOf(ChatFragment fragment) {
        return fragment.unreadCount;
    }

    static BadgeView unreadBadgeOf(ChatFragment fragment) {
        return fragment.unreadBadge;
    }

    static int pendingMessageCountOf(ChatFragment fragment) {
        return fragment.pendingMessageCount;
    }

    /**
     * The offer applies only to non-VIP chats of non-star users with the remote flag on. Type 1
     * needs either threshold, other types need both: with both minima at 10, in 12 and out 3
     * passes only for type 1, while in 12 and out 11 passes for every type.
     */
    private boolean shouldShowVipOffer() {
        return !isVipChat && !userSession.getUser().isStar && accountInfo.isBlockOpenSuccessMessagesAb() &&
                ((accountInfo.getBlockOpenSuccessMessagesType() != 1 && inMessageCount >= minInMessages && outMessageCount >= minOutMessages) ||
                        ((accountInfo.getBlockOpenSuccessMessagesType() == 1) && (inMessageCount >= minInMessages || outMessageCount >= minOutMessages)));
    }

    /**
     * Sends a complaint with code 8 about this contact, with the bot's message text after a fixed
     * label; it is run on the executor, off the UI thread.
     */
    private void reportBotAbuse(final String message) {
        userSession.sendComplaint(this.otherUser.login, 8, "Жалоба на бота:" + message);
    }

    /**
     * The complaint goes out in the background while the banner is hidden right away on the UI
     * thread.
     */
    private void onAbuseBotConfirmed(final String text, View view) {
        executor.execute(() -> reportBotAbuse(text));
        hideBotAbuse();
    }

    /**
     * Shows and wires the question bubble, hides it and the meeting info again, then clicks it in
     * code so onChooseQuestion opens the picker from the contacts limit banner.
     */
    private void onShowQuestionClicked(View view) {
        showQuestionBubble();

        questionBubble.setVisibility(View.GONE);
        meetingsQuestionInfo.setVisibility(View.GONE);

        questionBubble.performClick();
    }

    /**
     * Handles the message popup: the cite item puts the message into quote mode, the copy item
     * puts its text on the clipboard, any other item does nothing. Always returns true so the
     * popup treats the click as handled.
     */
    private boolean onMessageMenuItemClicked(ChatMessage message, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.cite_message) {
            if (itemId == R.id.copy_message) {
                try {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getText(R.string.app_name), message.message);
                    clipboard.setPrimaryClip(clip);

                    // From Android 13 the system shows its own clipboard confirmation, so the
                    // toast appears only on older versions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        toastHelper.showToastResourceWithDuration(R.string.str_chat_message_is_copied, Toast.LENGTH_LONG);
                    }

                } catch (Exception ignored) {

                }
            }
        } else {
            // Quote mode: focus and keyboard for the reply, the send button tagged "message" so it
            // sends text instead of opening gifts, and the VIP hint and banner hidden so they do
            // not overlap the quote box.
            analytics.logEvent("quote_try");

            messageInput.requestFocus();
            openKeyboard();
            sendButton.setImageResource(R.drawable.ic_chat_send_message);
            sendButton.setTag("message");
            quoteContainer.setVisibility(View.VISIBLE);
            quotedMessage = message;

            vipPromoSmall.setVisibility(View.GONE);
            vipActivatedContainer.setVisibility(View.GONE);
            ((TextView) quoteContainer.findViewById(R.id.quote_value)).setText(message.message);
        }
        return true;
    }

    /**
     * Does nothing when bot complaints are disabled remotely. Otherwise hides the banner, removes
     * the bottom margin it added to the list, forgets the container and sets the status of the
     * adapter item at position 0 to 0.
     */
    private void hideBotAbuse() {
        if (!accountInfo.isBotComplaintEnabled()) {
            return;
        }

        if (botAbuseContainer != null) {
            botAbuseContainer.setVisibility(View.GONE);
            ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = 0;
        }
        botAbuseContainer = null;

        if (messageAdapter != null && messageAdapter.getItemCount() >= 1) {
            messageAdapter.getMessage(0).status = 0;
        }
    }

    /**
     * Runs on the executor. On success it opens the call screen with this contact as answerer and
     * role 2 and logs "call_try" with mode and source; on failure it toasts the server's "error"
     * text, falling back to a user-not-found string. callRequested is cleared in both cases so
     * another call can be tried.
     */
    private void startCallAction(boolean isAudioOnly) {
        ApiResult result = userSession.callUser(otherUser.login, isAudioOnly);
        if (result.success) {
            VideoCallFragment callFragment = new VideoCallFragment();
            callFragment.setCallResult(result);
            callFragment.setAudioOnly(isAudioOnly);
            callFragment.setFromSection(fromSection);
            callFragment.setcRole(2);
            callFragment.setAnswererUser(otherUser);
            if (UserHomeActivity.getInstance() != null) {
                fragmentNavigator.showFragment(callFragment, FragmentTag.VIDEO_CALL_TAG);
            }

            Bundle bundle = new Bundle();
            bundle.putString("is_call_available", "1");
            bundle.putString("from_section", fromSection);
            bundle.putString("to_crc", String.valueOf(otherUser.uid));
            bundle.putString("type", isAudioOnly ? "audio" : "video");
            this.analytics.logEventWithParams("call_try", bundle);
        } else {
            toastHelper.showToastWithDuration(result.json.optString("error", this.context.getString(R.string.err_message_user_not_found)), Toast.LENGTH_LONG);
        }
        callRequested = false;
    }

    /**
     * Clears the pending-limit flag, reloads history when the fragment is attached with an
     * adapter, and hides the limit banner; scheduleVipRefresh posts it to the UI thread.
     */
    private void resetLimitAndReload() {
        vipChatPending = false;
        if (isAdded() && messageAdapter != null) {
            refreshData();
        }
        if (freeChatsContainer != null) {
            freeChatsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Persists the measured height in the background so later chats start with a known panel
     * height; loadKeyboardHeight reads it back.
     */
    private void saveKeyboardHeight() {
        KeyboardUtils.saveKeyboardHeight(this.context, softKeyboardHeight);
    }

    /**
     * Example: unreadCount 3 shows "+ 3"; zero or below hides the badge with INVISIBLE, so it
     * keeps its layout space.
     */
    private void updateBadgeDisplay() {
        if (isAdded() && unreadBadge != null) {
            if (unreadCount <= 0) {
                unreadBadge.setVisibility(View.INVISIBLE);
                return;
            }
            unreadBadge.setText("+ " + unreadCount);
            unreadBadge.setVisibility(View.VISIBLE);
        }
    }

    private void showRatingDialog() {
        complainCallbacks.showRatingDialog(this);
    }

    /**
     * Entry point for pagination and full reloads. isLoadingPage is set before the worker starts
     * so Paginate's isLoading check stops further onLoadMore calls; before the view or loader
     * exist it returns without loading.
     */
    private void loadChatHistory() {
        Log.v("TEST", "loadNextPage:");
        if (rootView == null || messageLoader == null) {
            return;
        }
        isLoadingPage = true;
        executor.execute(this::loadPage);
    }

    /**
     * The loaded page is delivered to MessagesLoadCallback, which holds this fragment and works on
     * it through the static accessors.
     */
    private void loadPage() {
        if (isAdded() && messageLoader != null) {
            messageLoader.loadNextPage(new MessagesLoadCallback(this));
        }
    }

    private void initOtherUser(OtherUser user) {
        // For non-star users the list stays hidden until the contact info has loaded and
        // showListAfterLoad makes it visible again.
        if (!userSession.getUser().isStar) {
            messageList.setVisibility(View.INVISIBLE);
        }
        // Contact details load in the background; loadOtherUser posts showListAfterLoad when done,
        // also after a failed request, so the hidden list always becomes visible again.
        executor.execute(() -> loadOtherUser(user));
    }

    /**
     * Also refreshes the block overlay and options menu, because loadOtherUser may just have set
     * isBlockedByUser.
     */
    private void showListAfterLoad() {
        if (messageList != null) {
            messageList.setVisibility(View.VISIBLE);
        }
        updateBlockState(false);
    }

    /**
     * Runs on the executor. Reads the first entry of the "user" array: "fid" equal to 3 sets
     * isBlockedByUser, "newmess" becomes the contact's unread count, and "inmess"/"outmess" decide
     * whether the chat counts as successful. Example with both minima at 10: inmess 12 and outmess
     * 10 logs "chat_success"; inmess 12 and outmess 9 does not.
     */
    private void loadOtherUser(OtherUser user) {
        ApiResult result = userSession.getMapiByGui(user.login);
        if (result.success) {
            try {
                JSONObject body = new JSONObject(result.response);
                if (body.has("user") && body.optJSONArray("user").length() > 0) {
                    JSONArray users = body.optJSONArray("user");
                    JSONObject jbUser = users.getJSONObject(0);
                    isBlockedByUser = jbUser.optInt("fid", 0) == 3;
                    int unread = jbUser.optInt("newmess");
                    int countIn = jbUser.optInt("inmess");
                    int countOut = jbUser.optInt("outmess");
                    boolean allowed = (countIn >= minInMessages && countOut >= minOutMessages);
                    if (this.otherUser != null) {
                        // hasMessages is true when either count is positive; logChatOpened turns
                        // it into the is_new flag of "scr_chat".
                        logChatOpenedAsync(this.otherUser.uid, (countIn > 0 || countOut > 0), allowed);
                        this.otherUser.newmessage = unread;
                    }
                    if (allowed) {
                        Bundle args = new Bundle();
                        args.putString("to_crc", String.valueOf(otherUser.uid));
                        this.analytics.logEventWithParams("chat_success", args);
                    }
                }
            } catch (Exception e) {
                // A malformed body is reported to Crashlytics and the method still goes on to the
                // read mark and the UI post.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // The read mark is sent only when neither block flag is set, whether or not the request
        // above succeeded.
        if (otherUser != null && !isBlocked && !isBlockedByUser) {
            chatViewModel.markChatRead(otherUser);
        }

        // showListAfterLoad touches views, so it goes through the UI handler rather than running
        // on this worker.
        uiHandler.handler.post(this::showListAfterLoad);
    }

    /**
     * Runs after a VIP chat purchase succeeds or an activation event for this login arrives.
     * isVipChat is set before redrawing so updateVipChatUiInternal takes its active branch; the
     * view model is told, and the activated banner shows for up to 5 s.
     */
    private void updateVipChatUi() {
        if (!isAdded() || vipActivatedContainer == null) {
            return;
        }
        isVipChat = true;
        updateVipChatUiInternal();

        // The banner's height is known only after layout, so the list's bottom margin is set in a
        // one-shot global layout listener that removes itself.
        vipActivatedContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = vipActivatedContainer.getHeight();
                    vipActivatedContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    swipeRefresh.requestLayout();
                } catch (Exception ignored) {

                }
            }
        });

        chatViewModel.activateVipChat(otherUser);

        rootView.findViewById(R.id.vip_chat_header_container).setVisibility(View.VISIBLE);

        vipActivatedContainer.setVisibility(View.VISIBLE);

        analytics.logEvent("vip_chat_activate_ok");

        if (vipPromoView != null) {
            vipPromoView.setVisibility(View.GONE);
        }
        vipPromoSmall.setVisibility(View.GONE);

        rootView.findViewById(R.id.vip_chat_activated_close_btn).setOnClickListener(this::onVipChatCloseClick);
        // hideVipActivatedBanner resets the margin and hides the banner after 5000 ms unless the
        // close button did it first.
        uiHandler.handler.postDelayed(this::hideVipActivatedBanner, 5000);

        // With isVipChat now true, neither branch of checkVipOffer can set vipChatPending again,
        // and scheduleVipRefresh clears it and reloads history.
        recheckVipOffer();
        scheduleVipRefresh(false);
    }

    /**
     * Posted from onResumeActions when the screen returns from a video call, so the history is
     * reloaded.
     */
    private void scheduleReset() {
        refreshData();
    }

    /**
     * UI-thread half of loadStickerSets: swaps in the refreshed sets, keeps the chosen set
     * selected and shows its stickers.
     */
    private void updateStickerSets(List stickerSets, int position, int newStickerSetId) {
        if (!isAdded() || stickerAdapter == null) {
            return;
        }
        stickerAdapter.setItems(stickerSets);
        stickerAdapter.setSelectedPosition(position);
        showStickerSetFragment(newStickerSetId);
        stickerAdapter.notifyDataSetChanged();
    }

    /**
     * Focus is requested now and again 100 ms later in focusInput, which repeats it only if the
     * keyboard has not opened in the meantime.
     */
    private void openKeyboard() {
        Log.v("TEST", "openKeyboard");
        messageInput.requestFocus();
        uiHandler.handler.postDelayed(this::focusInput, 100);
    }

    /**
     * Runs on the executor when the screen returns from the sticker set list. Keeps the selected
     * set if it is still visible on the panel, else falls back to an owned visible set, or id 1
     * when none exists. The loop then finds that set's new position: set 7 now at index 2 gives
     * position 2; if it is absent the old position stays.
     */
    private void loadStickerSets() {
        List stickerSets = new Select().from(StickerSet.class).where("isOwned = ? and isVisibleOnPanel = ?", Boolean.TRUE, Boolean.TRUE).orderBy("sortPosition ASC").execute();

        if (stickerAdapter == null) {
            return;
        }

        int currentPosition = stickerAdapter.getSelectedPosition();
        int stickerSetId = stickerAdapter.getItem(currentPosition).stickerSetId;

        if (new Select().from(StickerSet.class).where("stickerSetId = ? and isVisibleOnPanel = ?", stickerSetId, Boolean.TRUE).count() == 0) {
            StickerSet firstSet = new Select().from(StickerSet.class).where("isOwned = ? and isVisibleOnPanel = ?", Boolean.TRUE, Boolean.TRUE).executeSingle();
            if (firstSet != null) {
                stickerSetId = firstSet.stickerSetId;
            } else {
                stickerSetId = 1;
            }
        }

        for (int k = 0; k < stickerSets.size(); k++) {
            if (((StickerSet) stickerSets.get(k)).stickerSetId == stickerSetId) {
                currentPosition = k;
            }
        }
        final int finalActualPosition = currentPosition;
        final int finalActualSetId = stickerSetId;
        uiHandler.handler.post(() -> updateStickerSets(stickerSets, finalActualPosition, finalActualSetId));
    }

    /**
     * Starts a purchase only while the user has VIP chats left; the pay source passed on is chosen
     * by whether the contact is a fake user of type -1002, another fake user or a real user.
     */
    private void showBuyVipFromPanel() {
        if (userSession.getUser().vipchatleft > 0) {
            PaySource source;
            if (otherUser.isFakeUser) {
                if (otherUser.fakeType == -1002) {
                    source = PaySource.BUY_VIP_CHAT_FROM_POTENTIAL_PAIRS;
                } else {
                    source = PaySource.BUY_VIP_CHAT_FROM_FAKE;
                }
            } else {
                source = PaySource.BUY_VIP_CHAT;
            }
            purchaseVipChat(source);
        }
    }

    /**
     * Runs once while the free contacts timer is unset: writes a limit of 50000 and a reset time
     * 85800000 ms before now to preferences, saves them, and shows the contacts reminder after
     * 601000 ms. Later calls return at the timer check, so repeated limit hits do not reschedule.
     */
    private void scheduleFreeMessages() {
        if (subscriptionRefresher.isFreeContactsTimerSet()) {
            return;
        }

        subscriptionRefresher.setFreeContactsLimit(50000);
        subscriptionRefresher.setFreeContactsResetTime(System.currentTimeMillis() - 85800000L);
        subscriptionRefresher.save();
        uiHandler.handler.postDelayed(this::showContactsReminder, 601000L);
    }

    /**
     * Manual close of the activated banner; also drops the list margin the banner's layout
     * listener set.
     */
    private void onVipChatCloseClick(View closeButton) {
        ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = 0;
        vipActivatedContainer.setVisibility(View.GONE);
    }

    /**
     * The null checks matter because this runs 5 s after being posted, and onDestroyView may have
     * nulled both fields by then.
     */
    private void hideVipActivatedBanner() {
        if (this.vipActivatedContainer != null && this.swipeRefresh != null) {
            ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = 0;
            this.vipActivatedContainer.setVisibility(View.GONE);
        }
    }

    private void onNewMessage(ChatMessage message) {
        handleIncomingMessage(message);
    }

    /**
     * The pair holds the message id first and the login second; only statuses for this chat's
     * contact update the adapter's read marks.
     */
    private void onMessageStatusChanged(Pair pair) {
        if (this.otherUser != null &&
                this.otherUser.login != null &&
                this.otherUser.login.equals(pair.second)) {
            updateMessageState((Long) pair.first);
        }
    }

    /**
     * Only a non-null payload opens the album; a null payload is ignored.
     */
    private void onOpenPhotoAlbum(EventWrapper event) {
        if ((Boolean) event.peekContent() != null) {
            openPhotoAlbum();
        }
    }

    /**
     * Logs "messages_limit_over" once per fragment; is_limit is 1 when called from the VIP offer
     * check and 0 from the mutual-like check.
     */
    private void logLimitOver(boolean isLimit) {
        if (limitNotified) {
            return;
        }
        limitNotified = true;
        Bundle bundle = new Bundle();
        bundle.putString("to_crc", String.valueOf(otherUser.uid));
        bundle.putInt("is_limit", isLimit ? 1 : 0);
        bundle.putInt("is_mutual_like", accountInfo.isChatWithMutualLikeOnly() ? 1 : 0);
        analytics.logEventWithParams("messages_limit_over", bundle);
    }

    private void onOpenStickerAlbum(EventWrapper event) {
        if ((Boolean) event.peekContent() != null) {
            openStickerAlbum();
        }
    }

    private void logChatOpenedAsync(long uid, boolean hasMessages, boolean allowed) {
        executor.execute(() -> logChatOpened(hasMessages, allowed, uid));
    }

    /**
     * The payload is the list of picked photos; a null payload sends nothing.
     */
    private void onLoadedPhotos(EventWrapper event) {
        ArrayList photos = (ArrayList) event.peekContent();
        if (photos != null) {
            sendPhotos(photos);
        }
    }

    /**
     * Reload used by reloadChat on the UI thread: reloads history, hides a shown limit banner and
     * re-evaluates the small VIP hint.
     */
    private void doReloadChat() {
        refreshData();
        if (freeChatsLimitShown) {
            if (freeChatsContainer != null) {
                freeChatsContainer.setVisibility(View.GONE);
            }
        }
        updateVipPromoHint();
    }

    /**
     * The button returns to gift mode only when the input is empty; typed text keeps it in message
     * mode.
     */
    private void onQuoteCancelled(View view) {
        quoteContainer.setVisibility(View.GONE);
        quotedMessage = null;
        if (TextUtils.isEmpty(messageInput.getText())) {
            sendButton.setImageResource(R.drawable.ic_chat_send_gift);
            sendButton.setTag("gift");
        }
        analytics.logEvent("quote_cancel");
    }

    /**
     * Applies one vertical offset, negative to move up, to every view anchored above the keyboard
     * so they move together. The list's top padding takes the opposite value, so with offset -600
     * the list rises 600 px and is padded 600 px at the top. meetingsQuestionInfo keeps its extra
     * questionInfoOffset.
     */
    private void moveInputTranslation(float offset) {
        inputSection.setTranslationY(offset);
        quoteContainer.setTranslationY(offset);
        swipeRefresh.setTranslationY(offset);
        swipeRefresh.setPadding(swipeRefresh.getPaddingLeft(), (int) offset * -1, swipeRefresh.getPaddingRight(), swipeRefresh.getPaddingBottom());
        questionBubble.setTranslationY(offset);
        meetingsQuestionInfo.setTranslationY(questionInfoOffset + offset);
        unreadBadge.setTranslationY(offset);
        if (freeChatsContainer != null) {
            freeChatsContainer.setTranslationY(offset);
        }
        if (botAbuseContainer != null) {
            botAbuseContainer.setTranslationY(offset);
        }
        if (vipPromoView != null) {
            vipPromoView.setTranslationY(offset);
        }
        vipPromoSmall.setTranslationY(offset);
        vipActivatedContainer.setTranslationY(offset);
    }

    private void onUserDeleted() {
        if (isAdded()) {
            complainCallbacks.showUserDeletedDialog(this, otherUser);
        }
    }

    /**
     * Second focus attempt 100 ms after openKeyboard; skipped once the keyboard is reported open.
     */
    private void focusInput() {
        if (!keyboardOpen) {
            if (messageInput != null) {
                messageInput.requestFocus();
            }
        }
    }

    /**
     * Runs 100 ms after refreshMessages redraws the list, so scroll position checks see the new
     * layout.
     */
    private void onMessagesRefreshed() {
        bumpCounters();
    }

    /**
     * The icon shows a keyboard while smiles are open and the stickers symbol otherwise. Clearing
     * restoreFocusOnResume means onResume will not reopen the keyboard after any panel change.
     */
    private void updateSmileIcon() {
        if (isAdded() && stickersIcon != null) {
            stickersIcon.setImageResource(smilesVisible ? R.drawable.ic_chat_show_keyboard : R.drawable.ic_chat_show_stickers);
        }
        restoreFocusOnResume = false;
    }

    private void showContactsReminder() {
        if (UserHomeActivity.getInstance() != null) {
            contactsReminder.show(UserHomeActivity.getInstance());
        }
    }

    /**
     * Runs on the executor. Builds "scr_chat": is_new is "true" when the chat had no messages,
     * is_contact is "true" only when the contacts limit is on, the user is not a star and the chat
     * has no messages, and potential-pair bots add their bot chat type. Also fixes fromSection for
     * later call analytics.
     */
    private void logChatOpened(boolean hasMessages, boolean allowed, long uid) {
        Bundle bundle = new Bundle();
        if (fromSectionOverride == null) {
            fromSection = analytics.getFromSection(fragmentNavigator);
        } else {
            fromSection = fromSectionOverride;
        }
        bundle.putString("from_section", fromSection);
        bundle.putString("is_new", hasMessages ? "false" : "true");
        bundle.putString("is_success", allowed ? "true" : "false");
        bundle.putString("to_crc", String.valueOf(uid));
        bundle.putString("is_fake", String.valueOf(otherUser.isFakeUser ? 1 : 0));
        bundle.putString("is_contact", !accountInfo.isContactsLimitEnabled() || currentUser.isStar || hasMessages ? "false" : "true");
        bundle.putString("contacts_count", String.valueOf(subscriptionRefresher.getContactsLimitCount()));
        bundle.putString("is_quick", accountInfo.isQuickMessagesEnabled(currentUser.age, currentUser.sexId) ? "1" : "0");
        if (otherUser.fakeType == OtherUser.POTENTIAL_PAIRS_USER_TYPE) {
            bundle.putString("type", analytics.getBotChatType(otherUser));
        }
        analytics.logEventWithParams("scr_chat", bundle);
    }

    /**
     * Does nothing without an attached activity. With either block flag set it closes the
     * keyboard, hides the input and shows one of two overlays: the upload-photo overlay when
     * isBlocked and showUploadPhoto are both true, otherwise the block overlay whose texts and
     * image depend on isBlockedByUser and the contact's sex. The menu is invalidated so call and
     * profile items follow the flags.
     */
    private void updateBlockState(boolean showUploadPhoto) {
        if (getActivity() != null && isAdded() && UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().invalidateOptionsMenu();
            if (isBlocked || isBlockedByUser) {
                closeKeyboard();
                inputSection.setVisibility(View.GONE);
                if (isBlocked && showUploadPhoto) {
                    // A null stub means the stub view is no longer in the tree, as after a
                    // ViewStub has been inflated; the code then only updates the overlay's
                    // children.
                    View stub = rootView.findViewById(R.id.stub_block_upload_photo);
                    if (stub != null) {
                        stub.setVisibility(View.VISIBLE);
                    }
                    ((ImageView) rootView.findViewById(R.id.overlay_contact_is_blocked_image))
                            .setImageResource(userSession.getUser().sexId == AbstractUser.SEX_MAN ? R.drawable.ic_chat_block_male
                                    : R.drawable.ic_chat_block_female);
                    rootView.findViewById(R.id.block_user_btn).setOnClickListener(this::onUploadPhotoClick);
                } else {
                    View stub = rootView.findViewById(R.id.stub_block);
                    if (stub != null) {
                        stub.setVisibility(View.VISIBLE);
                    }
                    rootView.findViewById(R.id.block_user_btn).setOnClickListener(this::onBlockUserClick);
                    TextView absentText = rootView.findViewById(R.id.overlay_contact_is_absent_text);
                    String text;
                    if (isBlocked && isBlockedByUser || isBlockedByUser) {
                        text = getString(R.string.str_chat_block_mutual);
                    } else {
                        text = context.getString(otherUser.sexId == AbstractUser.SEX_MAN
                                ? R.string.str_chat_block_he_blocked_you
                                : R.string.str_chat_block_she_blocked_you, otherUser.name);
                    }
                    absentText.setText(text);
                    ((TextView) rootView.findViewById(R.id.block_user_btn))
                            .setText(context.getString(otherUser.sexId == AbstractUser.SEX_MAN ? R.string.str_chat_block_him
                                    : R.string.str_chat_block_her));
                    // The block button shows only while isBlockedByUser is false.
                    rootView.findViewById(R.id.block_user_btn).setVisibility(!isBlockedByUser ? View.VISIBLE : View.GONE);
                    ((ImageView) rootView.findViewById(R.id.overlay_contact_is_blocked_image))
                            .setImageResource(isBlocked && isBlockedByUser || isBlockedByUser ? R.drawable.img_chat_block_mutual
                                    : R.drawable.img_chat_you_blocked);
                }
                UserHomeActivity.getInstance().invalidateOptionsMenu();
            }
        }
    }

    /**
     * Sends the chosen question as a normal message with fromQuestion true, then closes the
     * picker, removes the dim and hides the bubble.
     */
    private void onQuestionSelected(String question, View view) {
        sendMessage(question, null, true);
        questionShown = false;
        rootView.findViewById(R.id.question_stub_container).setVisibility(View.GONE);
        screenUtils.setDimBackground(getActivity(), false);
        questionBubble.setVisibility(View.GONE);
        analytics.logEvent("select_question_ok");
    }

    /**
     * Builds the list once the contact is known. The layout manager uses reverseLayout, so
     * position 0 is the newest message at the bottom; this is why bumpCounters scrolls to 0 and
     * isNearNewest compares with small positions.
     */
    private void setupMessageList() {
        if (rootView == null || otherUser == null) {
            return;
        }
        // The empty click listener makes the root consume taps.
        rootView.findViewById(R.id.chat_messages_root).setOnClickListener(view -> {});
        swipeRefresh = rootView.findViewById(R.id.chat_messages_container);
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        messageList = rootView.findViewById(R.id.current_chat_list);
        // Restricted copies left from before the user became a star are deleted in the background.
        executor.execute(this::cleanupRestrictedMessages);
        if (otherUser.isFakeUser) {
            // Records the fake chat's login in a static field shared across the app.
            FakeChatRegistry.activeLogin = otherUser.login;
        }
        messageLoader = messageLoaderFactory.create(otherUser, null);
        boolean quickChat = accountInfo.isQuickMessagesEnabled(currentUser.age, currentUser.sexId);
        messageAdapter.otherUser = otherUser;
        messageAdapter.fragmentRef = new WeakReference<>(this);
        messageAdapter.quickChat = quickChat;
        messageList.setAdapter(messageAdapter);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        messageList.setLayoutManager(layoutManager);
        // Paginate calls onLoadMore when scrolling comes within 30 items of the end of loaded
        // data, which in this reversed list means toward older messages.
        paginator = Paginate.with(messageList, this).setLoadingTriggerThreshold(30).build();
        paginator.setHasMoreDataToLoad(true);
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Rows at positions up to unreadCount are unread. Example: unreadCount 5 with the
                // first fully visible row at 2 gives seen 3, so unreadCount becomes 2 and a
                // positive pendingMessageCount drops by 3; a deferred read mark is sent now.
                if (unreadCount > 0 && firstVisible <= unreadCount) {
                    int seen = unreadCount - firstVisible;
                    unreadCount = unreadCount - seen;
                    if (pendingMessageCount > 0) {
                        pendingMessageCount = pendingMessageCount - seen;
                    }
                    refreshUnreadBadge();
                    if (pendingMarkRead) {
                        chatViewModel.markChatRead(otherUser);
                        pendingMarkRead = false;
                    }
                }
            }
        });
        unreadBadge = rootView.findViewById(R.id.unreaded_message_counter);
        refreshUnreadBadge();
        questionBubble = rootView.findViewById(R.id.show_question_bubble);
        meetingsQuestionInfo = rootView.findViewById(R.id.meetings_question_info);
        questionInfoOffset = screenUtils.dpToPx(getActivity(), 14);
        vipPromoSmall = rootView.findViewById(R.id.vip_messages_promo_small);
        vipActivatedContainer = rootView.findViewById(R.id.vip_chat_activated_container);
    }

    /**
     * Opens the picker. For meetingType 0 it draws random entries from the resource array until
     * five distinct ones are collected, so the array needs at least five distinct entries for the
     * loop to finish. Other meeting types get three templated questions built from the title at
     * index meetingType - 1; a bad index is reported and leaves fewer questions.
     */
    private void onChooseQuestion(View view) {
        closeKeyboard();
        int index = 1;
        questionShown = true;
        analytics.logEvent("choose_question");
        View stub = rootView.findViewById(R.id.stub_question);
        if (stub != null) {
            stub.setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.question_stub_container).setVisibility(View.VISIBLE);
        }
        screenUtils.setDimBackground(getActivity(), true);
        HashSet<String> questions = new HashSet<>();
        if (otherUser.meetingType == 0) {
            String[] allQuestions = getResources().getStringArray(R.array.chat_questions);
            Random random = new Random();
            while (questions.size() < 5) {
                questions.add(allQuestions[random.nextInt(allQuestions.length)]);
            }
        } else {
            try {
                String[] names = meetingTypes.getTitles();
                questions.add(getString(R.string.str_meetings_chat_questions_1, names[otherUser.meetingType - 1]));
                questions.add(getString(R.string.str_meetings_chat_questions_2, names[otherUser.meetingType - 1]));
                questions.add(getString(R.string.str_meetings_chat_questions_3, names[otherUser.meetingType - 1]));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        // Questions fill views tagged chat_question_1 upward in HashSet iteration order, so their
        // order on screen is not fixed from one opening to the next.
        Iterator<String> iterator = questions.iterator();
        while (iterator.hasNext()) {
            TextView questionView = rootView.findViewWithTag("chat_question_" + index);
            questionView.setVisibility(View.VISIBLE);
            String question = iterator.next();
            questionView.setText(question);
            questionView.setOnClickListener(clicked -> onQuestionSelected(question, clicked));
            index++;
        }
    }

    private void setupInput() {
        // The stored keyboard height is read in the background, so softKeyboardHeight may still be
        // 0 right after setup.
        executor.execute(this::loadKeyboardHeight);
        inputSection = rootView.findViewById(R.id.input_section);
        messageInput = rootView.findViewById(R.id.chat_send_te_message_send);
        smilesRoot = rootView.findViewById(R.id.smiles_root);
        messageInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Recording the line count on focus lets the next text change compare against the
                // current state.
                if (hasFocus) {
                    lineCount = messageInput.getLineCount();
                }
            }
        });
        messageInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!keyboardOpen) {
                    lineCount = messageInput.getLineCount();
                    try {
                        // Moves the cursor to the end; an index error from the selection is
                        // ignored.
                        messageInput.setSelection(messageInput.getText().length());
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                }
            }
        });
        inputWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (messageInput != null) {
                    int lines = messageInput.getLineCount();
                    if (lines != lineCount) {
                        lineCount = lines;
                        // поле растёт максимум до 4 строк плюс отступ в одну строку
                        int visibleLines = 4;
                        if (messageInput.getLineCount() <= 4) {
                            visibleLines = messageInput.getLineCount();
                        }
                        visibleLines++;
                        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) inputSection.getLayoutParams();
                        int height = layoutParams.height;
                        if (defaultInputHeight == 0) {
                            defaultInputHeight = height;
                        }
                        // Example: text wrapping to 3 lines gives 4 visible lines, so height 4 ×
                        // line height; 7 lines are capped at 4 + 1 = 5. The first change stores
                        // the layout's initial height as a floor, so short text never shrinks the
                        // bar below it.
                        int newHeight = visibleLines * messageInput.getLineHeight();
                        layoutParams.height = newHeight < defaultInputHeight ? defaultInputHeight : newHeight;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Empty input switches the button to gift mode, except in support chats or while a
                // quote with text is attached.
                if (sequence.length() <= 0 && !otherUser.isChatSupport()
                        && (quotedMessage == null || TextUtils.isEmpty(quotedMessage.message))) {
                    sendButton.setImageResource(R.drawable.ic_chat_send_gift);
                    sendButton.setTag("gift");
                    return;
                }
                sendButton.setImageResource(R.drawable.ic_chat_send_message);
                sendButton.setTag("message");
                // Typing notifications go out at most once every 10 s while the user keeps typing.
                if (System.currentTimeMillis() > nextTypingEventTime) {
                    chatViewModel.sendTyping(otherUser);
                    nextTypingEventTime = System.currentTimeMillis() + 10000L;
                }
            }
        };
        messageInput.addTextChangedListener(inputWatcher);
    }

    /**
     * Opens the profile only when the chat was opened from the contact list and is not blocked,
     * anonymous, a service account or a deleted user.
     */
    private void onActionBarClick(View view) {
        if (canHandleClick() && UserHomeActivity.getInstance() != null) {
            OtherUser user = otherUser;
            if (user != null) {
                if (!isBlockedByUser && !isBlocked && !isAnonymous && fromContactList && !user.isService && !user.isDeleted()) {
                    closeKeyboard();
                    profileOpener.openUserProfile(otherUser);
                }
            }
        }
    }

    private void setupAttachButton() {
        rootView.findViewById(R.id.btn_show_photo_attach).setOnClickListener(this::onAttachClick);
    }

    private void onUploadPhotoClick(View view) {
        if (canHandleClick()) {
            photoUploadController.openPhotoUpload();
            setScreenActive(false);
        }
    }

    /**
     * Click behaviour depends on the button's tag: "message" sends the trimmed text with the
     * quoted message, if any, and anything else opens gifts. A fake user with blurred bot messages
     * gets the paywall instead in both paths, and empty text sends nothing.
     */
    private void setupSendButton() {
        sendButton = rootView.findViewById(R.id.chat_send_btn_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHomeActivity.getInstance() == null || !callOverlayState.isShown()) {
                    if (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) {
                        openPaywallAction();
                        return;
                    }
                    if (rootView != null && otherUser != null) {
                        if ("message".equals(sendButton.getTag())) {
                            String text = messageInput.getText().toString().trim();
                            if (!TextUtils.isEmpty(text)) {
                                ArrayList quote;
                                if (quotedMessage != null) {
                                    quote = new ArrayList<>();
                                    // Only the quoted message's text and muid travel with the new
                                    // message.
                                    quote.add(new QuoteMessage(quotedMessage.message, quotedMessage.muid));
                                    quoteContainer.setVisibility(View.GONE);
                                } else {
                                    quote = null;
                                }
                                sendMessage(text, quote, false);
                                // Clearing the input fires onTextChanged, which returns the button
                                // to gift mode unless a quote with text is still set.
                                messageInput.setText("");
                            }
                        } else if (UserHomeActivity.getInstance() != null) {
                            userSession.sendPaySourceAsync(PaySource.PURSE_TRY_SEND_GIFT_FROM_CHAT);
                            closeKeyboard();
                            if (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) {
                                openPaywallAction();
                                return;
                            }
                            complainCallbacks.openGifts(fragmentNavigator.getCurrentFragment(), otherUser);
                        }
                    }
                }
            }
        });
        // Support chats keep the button in "message" mode; non-star users see a disabled notice
        // and the list gets 70 dp of bottom padding to make room for it.
        if (otherUser.isChatSupport()) {
            sendButton.setImageResource(R.drawable.ic_chat_send_message);
            sendButton.setTag("message");
            if (!currentUser.isStar) {
                rootView.findViewById(R.id.support_chat_disabled).setVisibility(View.VISIBLE);
                swipeRefresh.setPadding(0, 0, 0, screenUtils.dpToPx(getActivity(), 70));
                return;
            }
            swipeRefresh.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Runs on the executor. Only when the "blk" query succeeds is the local contact marked
     * blocked, unfavourited and moved to the blocked folder, and the change handed to the view
     * model.
     */
    private void blockUser() {
        if (userSession.mapiQuery(otherUser.login, "blk").success) {
            OtherUser user = otherUser;
            user.isBlocked = true;
            user.isFavourite = false;
            user.folderID = OtherUser.FOLDER_ID_BLOCKED;
            chatViewModel.updateBlockedUser(user);
        }
    }

    /**
     * The sticker set list scrolls horizontally; its adapter is built in the background and
     * attached later, and support chats hide the stickers button.
     */
    private void setupStickers() {
        View stickersButton = rootView.findViewById(R.id.btn_show_stickers);
        stickersIcon = rootView.findViewById(R.id.show_stickers_icon);
        stickersButton.setOnClickListener(this::switchSmiles);
        RecyclerView stickerSetList = rootView.findViewById(R.id.sticker_set_list);
        stickerSetList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        executor.execute(() -> loadInitialStickerSets(stickerSetList));
        rootView.findViewById(R.id.more_stickers_button).setOnClickListener(this::onMoreStickersClick);
        if (otherUser.isChatSupport()) {
            stickersButton.setVisibility(View.GONE);
        }
    }

    /**
     * The UI switches to the blocked state at once by setting isBlockedByUser, before blockUser
     * has finished or succeeded in the background.
     */
    private void onBlockUserClick(View view) {
        if (canHandleClick()) {
            view.setVisibility(View.GONE);
            isBlockedByUser = true;
            updateBlockState(false);
            executor.execute(this::blockUser);
            setScreenActive(false);
        }
    }

    /**
     * Sets up the VIP chat button when the feature is on and the contact is a real, non-anonymous,
     * non-service, non-deleted user. An active VIP chat gets the active icon, header and tinted
     * send button. While a page is loading it retries every 300 ms, because the choice between the
     * empty-chat promo and the small hint needs the adapter's item count.
     */
    private void updateVipChatUiInternal() {
        if (rootView == null || !isAdded()) {
            return;
        }
        if (accountInfo.isVipChatEnabled()) {
            OtherUser user = otherUser;
            if (user != null && !isAnonymous && !user.isService && !user.isDeleted()) {
                View vipChatButton = rootView.findViewById(R.id.btn_vip_chat);
                vipChatButton.setVisibility(View.VISIBLE);
                messageInput.setPadding(messageInput.getPaddingLeft(), messageInput.getPaddingTop(), DimensionUtils.dpToPx(85), messageInput.getPaddingBottom());
                if (isVipChat) {
                    vipChatButton.setOnClickListener(view -> {});
                    ((ImageView) rootView.findViewById(R.id.vip_chat_icon)).setImageResource(R.drawable.ic_vip_chat_active);
                    rootView.findViewById(R.id.vip_chat_header_container).setVisibility(View.VISIBLE);
                    ViewCompat.setBackgroundTintList(sendButton, ColorStateList.valueOf(-481213));
                    return;
                }
                if (isLoadingPage) {
                    uiHandler.handler.postDelayed(this::retryVipChatUi, 300L);
                    return;
                }
                Runnable okCallback = this::onVipActivated;
                Runnable cancelCallback = this::onVipDeclined;
                View.OnClickListener listener = clicked -> showVipDialog(vipChatButton, okCallback, cancelCallback, clicked);
                // An empty chat shows the large promo and remembers its container as vipPromoView;
                // chats with messages get the small hint instead.
                if (messageAdapter.getItemCount() == 0) {
                    View stub = rootView.findViewById(R.id.stub_vip_messages_promo);
                    if (stub != null) {
                        stub.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.btn_stub_activate).setOnClickListener(listener);
                        rootView.findViewById(R.id.btn_stub_show_more).setOnClickListener(this::onShowAboutVipClick);
                    }
                    vipPromoView = rootView.findViewById(R.id.stub_vip_messages_promo_container);
                } else {
                    updateVipPromoHint();
                }
                vipChatButton.setOnClickListener(listener);
                if (buyVipOnStart) {
                    uiHandler.handler.postDelayed(() -> okCallback.run(), 150L);
                }
                // Observers are registered only when this inactive branch completes, and are bound
                // to the view lifecycle.
                stateViewModel.buyVipChat.observe(getViewLifecycleOwner(), (Observer<EventWrapper>) this::onVipPurchase);
                chatViewModel.vipChatActivated.observe(getViewLifecycleOwner(), new Observer() {
                    public void onVipChatActivated(EventWrapper event) {
                        // Only an activation for this chat's login redraws the VIP UI.
                        String login = (String) event.getContentIfNotHandled(this);
                        if (login != null && login.equals(otherUser.login)) {
                            updateVipChatUi();
                        }
                    }

                    @Override
                    public void onChanged(Object value) {
                        onVipChatActivated((EventWrapper) value);
                    }
                });
                return;
            }
        }
        // Without a VIP button the stickers button shifts 5 dp toward the start.
        rootView.findViewById(R.id.btn_show_stickers).setTranslationX(-screenUtils.dpToPx(getActivity(), 5));
    }

    /**
     * Runs after a posted delay, so it checks the fragment is still attached and the view exists.
     */
    private void stopRefreshing() {
        if (isAdded() && swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    private void openPaywallAction() {
        closeKeyboard();
        complainCallbacks.showFakeUserPaywall(this);
    }

    /**
     * Runs on the executor for swipe-to-refresh. For a non-star user with any stored restricted
     * message in this chat it only stops the spinner; otherwise it posts refreshData to the UI
     * thread.
     */
    private void checkRestrictionsAndRefresh() {
        AbstractUser user = userSession.getUser();
        if (user != null && !user.isStar && new Select().from(ChatMessage.class)
                .where("otherUser = ? and showRestrictions = ?", otherUser.getId(), Boolean.TRUE).count() > 0) {
            uiHandler.handler.post(this::stopRefreshing);
            return;
        }
        uiHandler.handler.post(this::refreshData);
    }

    /**
     * While the chat is limited, the pull is cancelled at once without loading.
     */
    private void onSwipeRefresh() {
        if (vipChatPending) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        executor.execute(this::checkRestrictionsAndRefresh);
    }

    /**
     * Looks at the 50 newest stored messages of this chat, skipping support and mailing chats, and
     * deletes those flagged showRestrictions once the user is a star.
     */
    private void cleanupRestrictedMessages() {
        if (!otherUser.isChatSupport() && !otherUser.isMailingService()) {
            List<ChatMessage> messages = new Select().from(ChatMessage.class).where("otherUser = ?", otherUser.getId()).limit(50)
                    .orderBy("timestamp DESC").execute();
            for (ChatMessage message : messages) {
                message.initORM();
                if (userSession.getUser().isStar && message.showRestrictions) {
                    message.showRestrictions = false;
                    message.delete();
                }
            }
        }
    }

    /**
     * A stored height of 0 makes switchSmilesInternal open the keyboard first to measure it.
     */
    private void loadKeyboardHeight() {
        softKeyboardHeight = KeyboardUtils.getKeyboardHeight(context);
    }

    private void onAttachClick(View view) {
        openPaywall();
    }

    /**
     * Blurred bot chats get the paywall; otherwise the panel toggles and the icon follows.
     */
    private void switchSmiles(View view) {
        if (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) {
            openPaywallAction();
            return;
        }
        switchSmilesInternal();
        updateSmileIcon();
    }

    /**
     * Runs on the UI thread after the adapter was built; an error while attaching is reported to
     * Crashlytics rather than thrown.
     */
    private void attachStickerAdapter(RecyclerView stickerSetList, int stickerSetId) {
        if (!isAdded()) {
            return;
        }
        try {
            stickerSetList.setAdapter(this.stickerAdapter);
            showStickerSetFragment(stickerSetId);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showTyping(int seconds) {
        // seconds is passed on as the typing duration; see the timer in updateActionBar.
        typingSeconds = seconds;
        typingActive = true;
        updateActionBar();
    }

    /**
     * Runs on the executor: queries owned sets visible on the panel in sort order, builds the
     * adapter, takes the first set or id 1 when none exists, and posts attachment to the UI
     * thread.
     */
    private void loadInitialStickerSets(RecyclerView stickerSetList) {
        List stickerSets = new Select().from(StickerSet.class).where("isOwned = ? and isVisibleOnPanel = ?", Boolean.TRUE, Boolean.TRUE).orderBy("sortPosition ASC").execute();
        this.stickerAdapter = new StickerAdapter(new ArrayList<>(stickerSets), this, avatarLoader);
        StickerSet firstSet = new Select().from(StickerSet.class)
                .where("isOwned = ? and isVisibleOnPanel = ?", Boolean.TRUE, Boolean.TRUE).orderBy("sortPosition ASC").executeSingle();
        final int stickerSetId = firstSet != null ? firstSet.stickerSetId : 1;
        uiHandler.handler.post(() -> attachStickerAdapter(stickerSetList, stickerSetId));
    }

    /**
     * Launches the VIP chat payment for this login. On failure, error type 17 records the pay
     * source and opens login or wallet, type 12 toasts the server message, and other types are
     * silent. A response with status 0 starts the same purchase again; any other status activates
     * the VIP chat UI.
     */
    private void purchaseVipChat(PaySource source) {
        ArrayList<BasicNameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("login", otherUser.login));
        paymentManager.launchServiceInternal(paymentAccount, PaymentService.PAYMENT_SERVICE_VIP_CHAT, pairs, new PaymentListener() {
            @Override
            public void onFailure(PaymentRequest request) {
                int errorType = request.errorType;
                if (errorType == 17) {
                    userSession.sendPaySourceAsync(source);
                    paymentManager.showLoginOrWallet(paymentAccount, ChatFragment.this, otherUser != null ? otherUser.login : null);
                    return;
                }
                if (errorType == 12) {
                    // The duration 1 equals Toast.LENGTH_LONG.
                    toastHelper.showToastWithDuration(request.errorMessage, 1);
                }
            }

            @Override
            public void onResponse(PaymentRequest request) {
                if (request.status == 0) {
                    purchaseVipChat(source);
                    return;
                }
                updateVipChatUi();
            }
        });
    }

    private void onMoreStickersClick(View view) {
        if (canHandleClick()) {
            StickerSetListFragment stickerSetListFragment = new StickerSetListFragment();
            fragmentNavigator.showFragment(stickerSetListFragment, FragmentTag.STICKERS_SET_TAG);
            setScreenActive(false);
        }
    }

    /**
     * Direction 1 slides from 0 to -softKeyboardHeight with deceleration; any other value slides
     * back to 0 with acceleration, both over 300 ms. Example: a height of 700 raises the view 700
     * px.
     */
    private void animateSlide(View view, int direction) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                direction == 1 ? 0.0F : -softKeyboardHeight, direction == 1 ? -softKeyboardHeight : 0.0F);
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(300);
        set.setInterpolator(direction == 1 ? new DecelerateInterpolator() : new AccelerateInterpolator());
        set.start();
    }

    /**
     * Delayed retry from updateVipChatUiInternal while a page is still loading.
     */
    private void retryVipChatUi() {
        updateVipChatUiInternal();
    }

    /**
     * Takes incoming messages for this chat only: null messages, other logins and own outgoing
     * messages are ignored, as is everything before the adapter exists.
     */
    private void handleIncomingMessage(ChatMessage message) {
        if (message == null || message.otherUser == null) {
            return;
        }
        if (otherUser == null || !message.otherUser.login.equals(otherUser.login) || message.type == ChatMessage.MESSAGE_TYPE_OUT) {
            return;
        }
        if (messageAdapter == null) {
            return;
        }
        // Counters change only when the adapter actually added the message at the top.
        if (messageAdapter.prependMessage(message)) {
            if (message.type == ChatMessage.MESSAGE_TYPE_IN) {
                inMessageCount++;
                typingActive = false;
                updateActionBar();
            } else {
                outMessageCount++;
            }
            checkVipOffer(inMessageCount, outMessageCount);
            // In a limited chat, a new message of type 1 is shown with restrictions and the pay
            // source for the follow-up purchase is set.
            if (vipChatPending && message.type == 1) {
                analytics.setPendingPaySource(PaySource.PREMIUM_AFTER_SEND_MESSAGE);
                message.showRestrictions = true;
                message.sendInProgress = false;
            }
            // Keeps the loader's offset in step with the row added at the top, so paging toward
            // older messages stays aligned.
            messageLoader.offset++;
            pendingMessageCount++;
            // Near the newest row the chat is marked read now; further up, the contact's incoming
            // count grows and the read mark waits for the scroll listener.
            if (isNearNewest()) {
                chatViewModel.markChatRead(otherUser);
            } else {
                otherUser.inMessageCount++;
                pendingMarkRead = true;
            }
        }
        bumpCounters();
        updateVipPromoHint();
    }

    /**
     * OK callback of the VIP confirm dialog, also run directly when buyVipOnStart is set. Only the
     * dialog path closes the dialog and logs "yes"; the flag is then cleared so any later
     * activation goes through the dialog.
     */
    private void onVipActivated() {
        if (!buyVipOnStart && UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().onBackPressed();
        }
        if (!buyVipOnStart) {
            Bundle bundle = new Bundle();
            bundle.putString("text", "yes");
            this.analytics.logEventWithParams("is_vip_chat_activate", bundle);
        }
        buyVipOnStart = false;

        PaySource source;
        if (otherUser.isFakeUser) {
            if (otherUser.fakeType == -1002) {
                source = PaySource.BUY_VIP_CHAT_FROM_POTENTIAL_PAIRS;
            } else {
                source = PaySource.BUY_VIP_CHAT_FROM_FAKE;
            }
        } else {
            source = PaySource.BUY_VIP_CHAT;
        }
        purchaseVipChat(source);
    }

    /**
     * Logs "no" and closes the confirm dialog.
     */
    private void onVipDeclined() {
        Bundle bundle = new Bundle();
        bundle.putString("text", "no");
        this.analytics.logEventWithParams("is_vip_chat_activate", bundle);
        if (UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().onBackPressed();
        }
    }

    /**
     * Direction 1 moves the panel up from softKeyboardHeight to 0 while fading in; other values do
     * the reverse. After fading out the panel stays VISIBLE, only transparent and shifted down.
     */
    private void animateFade(View view, int direction) {
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", direction == 1 ? softKeyboardHeight : 0.0F, direction == 1 ? 0.0F : softKeyboardHeight);
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", direction == 1 ? 0.0F : 1.0F, direction == 1 ? 1.0F : 0.0F);
        AnimatorSet set = new AnimatorSet();
        set.play(slide).with(fade);
        set.setDuration(300);
        set.setInterpolator(direction == 1 ? new DecelerateInterpolator() : new AccelerateInterpolator());
        set.start();
    }

    /**
     * Work is posted to the UI thread. The small hint appears only in non-VIP chats with at most 2
     * items, a non-service contact and no blurred bot, and hides itself after 5 s; in other chats
     * both promos hide and a shown hint's list margin is removed.
     */
    private void updateVipPromoHint() {
        uiHandler.handler.post(new Runnable() {
            private void onAboutClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("from_section", "hint_from_chat");
                analytics.logEventWithParams("vip_chat_section_about", bundle);
                complainCallbacks.openVipChatAbout(ChatFragment.this, "hint_from_chat");
            }

            private void hideHint() {
                if (vipPromoSmall != null && swipeRefresh != null) {
                    ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = 0;
                    vipPromoSmall.setVisibility(View.GONE);
                }
            }

            @Override
            public void run() {
                if (!isAdded() || !accountInfo.isVipChatEnabled() || vipPromoSmall == null) {
                    return;
                }
                // vipPromoView is set only when the empty-chat promo was set up, so chats that
                // opened with messages never show the hint.
                if (messageAdapter == null || vipPromoView == null) {
                    return;
                }
                if (!isVipChat && messageAdapter.getItemCount() <= 2) {
                    if (vipPromoView != null) {
                        vipPromoView.setVisibility(View.GONE);
                    }
                    if (!otherUser.isService && (!otherUser.isFakeUser || !accountInfo.isBotBluredMessageEnabled())) {
                        // The layout listener and the about button handler are attached only when
                        // the hint goes from hidden to shown.
                        if (vipPromoSmall.getVisibility() == View.GONE) {
                            vipPromoSmall.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    try {
                                        ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = vipPromoSmall.getHeight();
                                        vipPromoSmall.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        swipeRefresh.requestLayout();
                                    } catch (Exception ignored) {
                                    }
                                }
                            });
                            rootView.findViewById(R.id.vip_messages_about).setOnClickListener(this::onAboutClick);
                        }
                        vipPromoSmall.setVisibility(View.VISIBLE);
                        uiHandler.handler.postDelayed(this::hideHint, 5000L);
                    }
                } else {
                    if (vipPromoView != null) {
                        vipPromoView.setVisibility(View.GONE);
                    }
                    if (vipPromoSmall.getVisibility() == View.VISIBLE) {
                        ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = 0;
                        vipPromoSmall.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * from_section is "icon" when the tap came from the VIP button itself and "popup" when it came
     * from the promo's activate button.
     */
    private void showVipDialog(View offerView, Runnable okCallback, Runnable cancelCallback, View anchorView) {
        if (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) {
            openPaywallAction();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from_section", anchorView == offerView ? "icon" : "popup");
        bundle.putString("is_active", currentUser.vipchatleft > 0 ? "true" : "false");
        this.analytics.logEventWithParams("vip_chat_activate", bundle);

        complainCallbacks.showConfirmDialog(fragmentNavigator.getCurrentFragment(), R.string.str_messages_vip_activate_title, 0, R.string.str_messages_vip_activate_yes_btn, R.string.str_messages_vip_activate_no_btn, okCallback, cancelCallback);
    }

    /**
     * Records the request so a permission result can resume it; the call starts now only when
     * permissions hold, no call is in flight and the contact is known.
     */
    private void startCall(final boolean isAudioOnly) {
        audioCallPending = isAudioOnly;
        callPending = true;
        closeKeyboard();
        if (hasCameraPermissions() && !callRequested && otherUser != null) {
            callPending = false;
            callRequested = true;
            executor.execute(() -> startCallAction(isAudioOnly));
        }
    }

    private void onShowAboutVipClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("from_section", "chat");
        this.analytics.logEventWithParams("vip_chat_section_about", bundle);
        this.complainCallbacks.openVipChatAbout(this, "chat");
    }

    /**
     * Ignored during an inset animation. After flipping smilesVisible: opening with the keyboard
     * up hides it and shows the panel; opening with it down and a known height shows the panel;
     * opening with an unknown height opens the keyboard and leaves the rest to onEnd; closing with
     * the keyboard down opens the keyboard and hides the panel.
     */
    private void switchSmilesInternal() {
        if (insetsAnimating) {
            return;
        }
        smilesVisible ^= true;
        Log.w("TEST", "switchSmileVisibility - smilesIsActive go " + smilesVisible + " keyboardOpen:" + keyboardOpen
                + " currentSoftKeyboardHeight:" + softKeyboardHeight);
        boolean smiles = smilesVisible;
        if (smiles && keyboardOpen) {
            messageInput.clearFocus();
            KeyboardUtils.hideKeyboardForView(getActivity(), 0, messageInput);
            setSmilesPanel(false, false);
            return;
        }
        if (smiles && !keyboardOpen) {
            // высота клавиатуры ещё неизвестна: сначала открываем клавиатуру, панель откроется по окончании анимации
            if (softKeyboardHeight == 0) {
                openSmilesRequested = true;
                messageInput.requestFocus();
                openKeyboard();
                return;
            }
            setSmilesPanel(false, false);
            return;
        }
        if (!smiles && !keyboardOpen) {
            messageInput.requestFocus();
            openKeyboard();
            setSmilesPanel(true, false);
        }
    }

    /**
     * Stores the counts, then decides whether the chat is limited. With the mutual-like-only
     * setting, a chat without mutual like, for a non-star user, not VIP and not with a star
     * contact who has written, is limited unless the contact has replied enough.
     */
    private void checkVipOffer(int countIn, int countOut) {
        if (otherUser == null || otherUser.isService) {
            return;
        }

        inMessageCount = countIn;
        outMessageCount = countOut;

        if (accountInfo.isChatWithMutualLikeOnly()) {
            if (!otherUser.mutualLike && (!otherUser.isStar || countIn <= 0) && !userSession.getUser().isStar && !isVipChat) {
                // Example when the adapter has replies: in 3 with out 1, or in 0, hits the limit
                // and logs it; in 3 with out 0 falls to the next check and is limited without
                // logging; in 3 with out 2 passes both and schedules one reload.
                if (messageAdapter == null || messageAdapter.hasNoReplies() || (countIn <= 0 || countOut != 0) && (countIn <= 0 || countOut <= 1)) {
                    vipChatPending = true;
                    logLimitOver(false);
                    return;
                }
            }
            if (!otherUser.mutualLike && (!otherUser.isStar || countIn <= 0) && !userSession.getUser().isStar && !isVipChat && countIn > 0 && countOut == 0) {
                vipChatPending = true;
                return;
            }
            if (!vipOffered) {
                scheduleVipRefresh(false);
                vipOffered = true;
            }
            return;
        }

        // Outside that setting, a mutual like or VIP chat clears the daily free-chat limit and its
        // banner whenever isFromRussia holds or the daily limit is enabled.
        if (currentUser.isFromRussia() || accountInfo.isChatLimitPerDayEnabled()) {
            if ((otherUser != null && otherUser.mutualLike) || isVipChat) {
                vipChatPending = false;
                if (freeChatsContainer != null) {
                    freeChatsContainer.setVisibility(View.GONE);
                }
                freeChatsLimitShown = false;
            }
        }

        if (shouldShowVipOffer()) {
            vipChatPending = true;
            logLimitOver(true);
            scheduleFreeMessages();
        }

        // The rating dialog is shown at most once, after both sides wrote more than one message;
        // the shown flag is stored in preferences.
        if (countIn > 1 && countOut > 1 && !subscriptionRefresher.isRatingDialogShown()) {
            uiHandler.handler.postDelayed(this::showRatingDialog, 500);
            subscriptionRefresher.setRatingDialogShown();
        }
    }

    /**
     * Purchase request from the shared state model; the payload is the pay source to use.
     */
    private void onVipPurchase(EventWrapper event) {
        PaySource source = (PaySource) event.peekContent();
        if (source != null) {
            purchaseVipChat(source);
        }
    }

    private void onNotBotClicked(View view) {
        hideBotAbuse();
    }

    /**
     * Posting makes the badge update safe to request from worker threads.
     */
    public void refreshUnreadBadge() {
        uiHandler.handler.post(this::updateBadgeDisplay);
    }

    /**
     * Shows the compact blocked overlay when the blocked login is this chat's contact, and sets
     * isBlocked so the menu and profile opening follow.
     */
    public void onUserBlocked(String login) {
        if (otherUser != null && otherUser.login.equals(login)) {
            inputSection.setVisibility(View.GONE);
            rootView.findViewById(R.id.mini_overlay_contact_is_blocked).setVisibility(View.VISIBLE);
            ((ImageView) rootView.findViewById(R.id.mini_overlay_contact_is_blocked_image)).setImageResource(R.drawable.ic_chat_block);

            TextView absentText = rootView.findViewById(R.id.mini_overlay_contact_is_absent_text);
            absentText.setText(getString(otherUser.sexId == AbstractUser.SEX_MAN ? R.string.str_chat_block_he_blocked_you : R.string.str_chat_block_she_blocked_you, otherUser.name));
            isBlocked = true;
            UserHomeActivity.getInstance().invalidateOptionsMenu();
        }
    }

    /**
     * Needs camera (request code 4) and microphone (2); from Android 12 also Bluetooth connect (5)
     * unless it was asked before. checkPermission records that code 5 was asked, so a denial does
     * not block later call attempts.
     */
    public boolean hasCameraPermissions() {
        return checkPermission(android.Manifest.permission.CAMERA, 4) && checkPermission(android.Manifest.permission.RECORD_AUDIO, 2)
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || subscriptionRefresher.isBluetoothPermissionAsked() || checkPermission(android.Manifest.permission.BLUETOOTH_CONNECT, 5));
    }

    public OtherUser getOtherUser() {
        return this.otherUser;
    }

    /**
     * A photo is sent as an image message with empty text.
     */
    @Override
    public void onPhotoSelected(Photo photo) {
        if (photo != null) {
            ArrayList messages = new ArrayList<>();
            messages.add(new ImageMessage(photo.mUrl, photo.id));
            sendMessage("", messages, false);
        }
    }

    /**
     * With smiles open, closing means hiding the panel with the slide-back animation; otherwise it
     * hides the keyboard and dismisses the question picker.
     */
    public void closeKeyboard() {
        if (isAdded() && getActivity() != null && messageInput != null) {
            if (smilesVisible) {
                smilesVisible = false;
                setSmilesPanel(true, true);
            } else {
                messageInput.clearFocus();
                KeyboardUtils.hideKeyboardForView(getActivity(), 0, messageInput);
                if (questionShown) {
                    rootView.findViewById(R.id.question_stub_container).setVisibility(View.GONE);
                    screenUtils.setDimBackground(getActivity(), false);
                    questionShown = false;
                }
            }
        }
    }

    /**
     * The chosen sticker id goes out as a sticker message with empty text.
     */
    @Override
    public void onGiftSelected(int stickerId) {
        ArrayList messages = new ArrayList<>();
        messages.add(new StickMessage(stickerId));
        sendMessage("", messages, false);
    }

    /**
     * Closes the picker screen first, then sends each photo as an image message together with the
     * typed text; an attached quote is dropped rather than sent.
     */
    public void sendPhotos(ArrayList photos) {
        if (UserHomeActivity.getInstance() == null || !isAdded()) {
            return;
        }
        UserHomeActivity.getInstance().onBackPressed();
        if (photos != null && photos.size() > 0) {
            ArrayList messages = new ArrayList<>();
            for (Photo p : (ArrayList<Photo>) photos) {
                messages.add(new ImageMessage(p.mUrl, p.id));
            }
            quoteContainer.setVisibility(View.GONE);
            quotedMessage = null;
            sendMessage(this.messageInput.getText().toString().trim(), messages, false);
        }
    }

    public void reloadChat() {
        uiHandler.handler.post(this::doReloadChat);
    }

    public void refreshMessages() {
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
            // Counters are bumped 100 ms later so isNearNewest reads positions after the list has
            // re-laid out.
            uiHandler.handler.postDelayed(this::onMessagesRefreshed, 100L);
        }
    }

    public void markChatRead() {
        chatViewModel.markChatRead(otherUser);
    }

    /**
     * Full reload from the newest message. It does nothing while a page is loading, so loads never
     * overlap, and otherwise resets the loader offset to 0 and shows the spinner.
     */
    public void refreshData() {
        Log.e("TEST", "about to update (reset) data");
        if (isAdded() && (swipeRefresh != null) && (messageList != null) && !isLoadingPage) {
            swipeRefresh.setRefreshing(true);
            isLoadingPage = true;
            messageLoader.offset = 0;
            loadChatHistory();
        }
    }

    /**
     * Direct inset update outside animations. The height excludes the navigation bar: ime bottom
     * 900 with navBarHeight 120 gives 780. The layout moves only when the keyboard is visible and
     * the height changed; a new positive height, or one that differs from the saved preference, is
     * stored and saved in the background.
     */
    @Override
    public void onWindowInsetsChanged(WindowInsetsCompat insets) {
        if (callOverlayState.isShown()) {
            return;
        }
        Insets keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        boolean visible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int keyboardHeight = keyboardInsets.bottom - navBarHeight;
        if (!visible && messageInput != null && !restoreFocusOnResume) {
            messageInput.clearFocus();
        }
        if (visible && keyboardHeight != softKeyboardHeight) {
            moveInputTranslation(keyboardHeight * -1);
        }
        keyboardOpen = visible;
        if (keyboardHeight > 0) {
            int savedHeight = softKeyboardHeight;
            if (keyboardHeight != savedHeight || savedHeight != KeyboardUtils.getKeyboardHeight(context)) {
                softKeyboardHeight = keyboardHeight;
                executor.execute(this::saveKeyboardHeight);
            }
        }
    }

    /**
     * Near the newest row the list jumps to position 0 and everything counts as read; further up,
     * one more message joins the unread badge.
     */
    public void bumpCounters() {
        if (isNearNewest()) {
            messageList.scrollToPosition(0);
            unreadCount = 0;
            messageLoader.markAllRead();
        } else {
            unreadCount++;
        }
        refreshUnreadBadge();
    }

    /**
     * Releases both adapters and drops them, so later callbacks see null and return early.
     */
    @Override
    public void onDestroyResources() {
        if (messageAdapter != null) {
            messageAdapter.release();
            messageAdapter = null;
        }
        if (stickerAdapter != null) {
            stickerAdapter.release();
            stickerAdapter = null;
        }
    }

    /**
     * Common send path for the send button, questions, photos, gifts and stickers. Non-star users
     * in a non-mutual, non-VIP, non-service chat are checked against potential-pair contacts
     * (fakeType -1002), an exhausted contacts limit, or a new chat with no free chats left today.
     * The paywall then opens for fakeType -1002 or when the daily chat limit is enabled; otherwise
     * the chat is marked limited and the message still goes out.
     */
    public void sendMessage(String messageText, ArrayList media, boolean fromQuestion) {
        if (!isAdded() || getActivity() == null || otherUser == null) {
            return;
        }
        final String recipient = otherUser.login;
        nextTypingEventTime = System.currentTimeMillis();
        questionBubble.setVisibility(View.GONE);
        meetingsQuestionInfo.setVisibility(View.GONE);

        hideBotAbuse();

        if (!userSession.getUser().isStar
                && !otherUser.mutualLike
                && !this.isVipChat
                && !otherUser.isService
                && (otherUser.fakeType == -1002 || (accountInfo.isContactsLimitEnabled() && subscriptionRefresher.getContactsLimitCount() == 0) || !chatAlreadyStarted && (currentUser.isFromRussia() || accountInfo.isChatLimitPerDayEnabled()) && currentUser.chatleft == 0)) {
            if (otherUser.fakeType == -1002 || !!accountInfo.isChatLimitPerDayEnabled() && (currentUser.isFromRussia() || accountInfo.isChatLimitPerDayEnabled())) {
                closeKeyboard();
                complainCallbacks.showChatLimitPaywall(this, otherUser);
                if (otherUser.fakeType == -1002) {
                    // после покупки сообщение отправляется повторно
                    userSession.getUserLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
                        // Two observers wait for the user turning star or the pair being unlocked;
                        // each resends the same message through sendMessage, which checks the
                        // limits again, and removes itself.
                        public void onUserChanged(User user) {
                            if (user.isStar) {
                                sendMessage(messageText, media, fromQuestion);
                                UserHomeActivity.getInstance().invalidateOptionsMenu();
                                userSession.getUserLiveData().removeObserver(this);
                            }
                        }

                        @Override
                        public void onChanged(User user) {
                            onUserChanged(user);
                        }
                    });
                    chatViewModel.pairUnlocked.observe(getViewLifecycleOwner(), new Observer<OtherUser>() {
                        public void onPairUnlocked(OtherUser user) {
                            if (user != null) {
                                sendMessage(messageText, media, fromQuestion);
                                chatViewModel.pairUnlocked.removeObserver(this);
                            }
                        }

                        @Override
                        public void onChanged(OtherUser user) {
                            onPairUnlocked(user);
                        }
                    });
                    return;
                }
                return;
            }
            vipChatPending = true;
            if (freeChatsContainer != null) {
                freeChatsContainer.setVisibility(View.GONE);
            }
            freeChatsLimitShown = false;
        }

        // The actual send runs on the executor; recipient is captured now so a later change of
        // contact cannot redirect it.
        executor.execute(new SendMessageTask(this, fromQuestion, messageText, media, recipient));
    }

    /**
     * Name alone for anonymous contacts or ages under 18, otherwise "Name, 25"-style text; also
     * used as the quote box's title.
     */
    @Override
    public String getSubtitle() {
        if (getActivity() == null || otherUser == null) {
            return null;
        } else {
            return otherUser.name + (isAnonymous || otherUser.age < 18 ? "" : (", " + otherUser.age));
        }
    }

    public void setBuyVipOnStart(boolean buyVipOnStart) {
        setScreenActive(false);
        this.buyVipOnStart = buyVipOnStart;
    }

    /** Opens the chat with the VIP chat's purchase (from the dating game's VIP chat button). */
    public void setVipChat(boolean buyVipOnStart) {
        this.buyVipOnStart = buyVipOnStart;
    }

    public void setFromContactList(boolean fromContactList) {
        this.fromContactList = fromContactList;
    }

    /**
     * Prefers the stored copy with the same uid and overrides its isFakeUser and video call flag
     * with the caller's values; only an unknown user is saved as given.
     */
    public void setUser(OtherUser user) {
        isAnonymous = user.isAnonymousUser;
        OtherUser savedUser = new Select().from(OtherUser.class).where("uid = ?", Long.valueOf(user.uid))
                .executeSingle();
        boolean isFakeUser = user.isFakeUser;
        boolean isVideoCallRecieveEnabled = user.isVideoCallRecieveEnabled;
        if (savedUser != null) {
            savedUser.initORMData();
            otherUser = savedUser;
            savedUser.isFakeUser = isFakeUser;
            savedUser.isVideoCallRecieveEnabled = isVideoCallRecieveEnabled;
            return;
        }
        otherUser = user;
        user.saveUser();
    }

    /**
     * A meetingType of n reads entry n - 1 of the icon and title arrays; a bad index is reported
     * and leaves the bubble shown without those texts.
     */
    public void showQuestionBubble() {
        if (questionBubble != null && meetingsQuestionInfo != null && otherUser != null && !isAnonymous && !otherUser.isService && !otherUser.isDeleted()) {
            questionBubble.setVisibility(View.VISIBLE);
            questionBubble.setOnClickListener(this::onChooseQuestion);
            if (otherUser.meetingType > 0) {
                meetingsQuestionInfo.setVisibility(View.VISIBLE);
                try {
                    String[] emojis = context.getResources().getStringArray(R.array.activity_icons_list);
                    String[] names = meetingTypes.getTitles();
                    ((TextView) rootView.findViewById(R.id.meeting_type_icon)).setText(emojis[otherUser.meetingType - 1]);
                    ((TextView) rootView.findViewById(R.id.meeting_type_title)).setText(names[otherUser.meetingType - 1]);
                    questionBubble.setPadding(questionBubble.getPaddingStart(), screenUtils.dpToPx(getActivity(), 16), questionBubble.getPaddingEnd(), questionBubble.getPaddingBottom());
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * previousTag names the screen just left: after a video call the chat reloads, after the
     * sticker set list the panel's sets are reloaded, and after the VIP chat purchase screen a
     * purchase may start once the formatter is ready.
     */
    @Override
    public void onResumeActions() {
        super.onResumeActions();

        updateActionBar();

        if (FragmentTag.VIDEO_CALL_TAG.className.equals(previousTag)) {
            uiHandler.handler.post(this::scheduleReset);
        }

        if (FragmentTag.STICKERS_SET_TAG.className.equals(previousTag)) {
            executor.execute(this::loadStickerSets);
        }

        if (FragmentTag.BUY_VIP_CHAT_TAG.className.equals(previousTag)) {
            onlineStatusFormatter.runWhenReady(this::showBuyVipFromPanel);
        }
    }

    /**
     * Inflates a fresh custom action bar on each call and fills name, avatar or service icon and a
     * status line: animated typing text while typingActive, else the online status or nothing, or
     * a deleted notice.
     */
    public void updateActionBar() {
        if (isAdded() && UserHomeActivity.getInstance() != null) {
            if (!isResumedSafe() || (otherUser == null)) {
                return;
            }
            ViewGroup actionBar = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.action_bar_chat, null);

            ActionBar supportActionBar = UserHomeActivity.getInstance().getSupportActionBar();
            supportActionBar.show();
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowCustomEnabled(true);

            supportActionBar.setCustomView(actionBar);

            TextView userName = actionBar.findViewById(R.id.user_name);
            userName.setText(otherUser.name);

            ImageView userAvatar = actionBar.findViewById(R.id.user_avatar);

            userAvatar.setVisibility(View.VISIBLE);
            int avatarSize = getResources().getDimensionPixelSize(R.dimen.action_bar_user_avatar_size);
            if (otherUser.isChatSupport() || otherUser.isModerationService()) {
                userAvatar.setImageResource(R.drawable.ic_support_chat);
            } else if (otherUser.isMailingService()) {
                userAvatar.setImageResource(R.drawable.ic_mailing_service_chat);
            } else {
                avatarLoader.loadUserAvatar(otherUser, userAvatar, avatarSize, avatarSize, true, true, 300);
            }

            TextView statusIconText = actionBar.findViewById(R.id.user_online_status);
            if (!otherUser.isDeleted()) {
                if (typingActive) {
                    if (typingStatusView == null) {
                        typingStatusView = statusIconText;
                        String typingString = getString(R.string.str_chat_typing);
                        // The timer runs on its own non-daemon thread, so every view change is
                        // posted to the UI handler.
                        Timer typingTimer = new Timer(false);
                        typingTimer.schedule(new TimerTask() {
                            int ticks = 0;
                            int dotCount = 0;
                            int maxTicks = typingSeconds * 2;
                            StringBuilder text = new StringBuilder(typingString);

                            private void showText() {
                                if (typingStatusView != null) {
                                    typingStatusView.setText(text);
                                }
                            }

                            private void finishTyping() {
                                updateActionBar();
                            }

                            @Override
                            public void run() {
                                // The timer ticks every 500 ms and stops after typingSeconds × 2
                                // ticks, so typingSeconds is a duration in seconds: a count of 3
                                // stops after 6 ticks, or 3 s. It also stops as soon as
                                // typingActive is cleared, for example by an incoming message.
                                if (typingActive && ticks++ < maxTicks) {
                                    // Dots cycle: ticks 1 to 3 show one, two and three dots; on
                                    // tick 4 the text is reset before the posted update runs, so
                                    // the plain label shows, and tick 5 starts over with one dot.
                                    text.append(".");
                                    if (dotCount++ == 3) {
                                        dotCount = 0;
                                        text = new StringBuilder(typingString);
                                    }
                                    uiHandler.handler.post(this::showText);
                                    return;
                                }
                                // Ending clears typingActive and typingStatusView, then redraws
                                // the bar so the online status replaces the typing text.
                                cancel();
                                typingTimer.cancel();
                                typingActive = false;
                                typingStatusView = null;
                                uiHandler.handler.post(this::finishTyping);
                            }
                        }, 0, 500);
                    }
                } else if (onlineStatusFormatter.getOnlineStatusRes(otherUser) != 0) {
                    statusIconText.setText(onlineStatusFormatter.getOnlineStatusRes(otherUser));
                } else {
                    statusIconText.setText(null);
                }
            } else {
                statusIconText.setText(R.string.str_chat_action_bar_user_deleted);
            }

            actionBar.findViewById(R.id.action_bar_root).setOnClickListener(this::onActionBarClick);
        }
    }

    /**
     * Item ids 1, 2 and 3 are audio call, video call and profile, dispatched in
     * onOptionsItemSelected. Call items need the remote flag and both of the contact's video call
     * flags; nothing is added for blocked, anonymous, service or deleted contacts.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getActivity() != null && otherUser != null && !isAnonymous && !otherUser.isService && !otherUser.isDeleted()) {
            Log.v("TEST", "chat:login:" + otherUser.login + " otherUser.isVideoCallRecieveEnabled:" + otherUser.isVideoCallRecieveEnabled + " otherUser.isVideoCallEnabled:" + otherUser.isVideoCallEnabled);
            if (!isBlockedByUser && !isBlocked) {
                if (accountInfo.isVideoCallEnabled()) {
                    if (otherUser.isVideoCallEnabled && otherUser.isVideoCallRecieveEnabled) {
                        MenuItem audioCallMenuItem = menu.add(0, 1, 0, getString(R.string.str_outgoing_audio_call));
                        audioCallMenuItem.setIcon(screenUtils.loadDrawable(getActivity(), R.drawable.ic_audio_call_new_call));
                        audioCallMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                        MenuItem videoCallMenuItem = menu.add(0, 2, 1, getString(R.string.str_outgoing_video_call));
                        videoCallMenuItem.setIcon(screenUtils.loadDrawable(getActivity(), R.drawable.ic_video_call_new_call));
                        videoCallMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    }
                }
                MenuItem profileMenuItem = menu.add(0, 3, 2, getString(R.string.str_action_bar_menu_user_profile));
                profileMenuItem.setIcon(screenUtils.loadDrawable(getActivity(), R.drawable.ic_profile_popup_menu_icon));
                profileMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return true;
    }

    @Override
    public void onHideSoftKeyboard() {
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity, 0);
        }
    }

    /**
     * Before the loader exists it reports more items, so Paginate keeps asking; loadChatHistory
     * ignores those early calls.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return messageLoader != null && !messageLoader.hasMore();
    }

    @Override
    public boolean isLoading() {
        return isLoadingPage;
    }

    /**
     * Shows the bot complaint banner only when its stub is still present; once inflated, later
     * calls do nothing. The list's bottom margin follows the banner height after layout, and the
     * abuse button sends the given message in the complaint.
     */
    public void showBotAbuse(final String message) {
        View abuseStub = rootView.findViewById(R.id.stub_bot_abuse);
        if (abuseStub != null) {
            abuseStub.setVisibility(View.VISIBLE);
            botAbuseContainer = rootView.findViewById(R.id.bot_abuse_container);
            botAbuseContainer.setVisibility(View.VISIBLE);
            botAbuseContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        ((ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams()).bottomMargin = botAbuseContainer.getHeight();
                        botAbuseContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        swipeRefresh.requestLayout();
                    } catch (Exception ignored) {

                    }
                }
            });
            rootView.findViewById(R.id.not_bot_btn).setOnClickListener(this::onNotBotClicked);
            rootView.findViewById(R.id.abuse_bot_btn).setOnClickListener(view -> onAbuseBotConfirmed(message, view));
        }
    }

    /**
     * Count text: 1 uses the singular string, above 1 the "few" string with the number, 0 or below
     * the zero string plus a second description. The container must already exist from an earlier
     * inflation when the stub is gone.
     */
    public void showFreeChatsLimit() {
        View stub = rootView.findViewById(R.id.stub_free_chats_per_day_limit);
        if (stub != null) {
            stub.setVisibility(View.VISIBLE);
            freeChatsContainer = rootView.findViewById(R.id.free_chats_per_day_container);
            freeChatsContainer.setOnClickListener(view -> {});
        }
        freeChatsContainer.setVisibility(View.VISIBLE);
        freeChatsLimitShown = true;
        int freeChatsCount = this.currentUser.chatleft;
        Log.v("TEST", "freeChatsCount:" + freeChatsCount);
        String countString = getString(R.string.str_chat_free_chats_per_day_count_0);
        if (freeChatsCount == 1) {
            countString = getString(R.string.str_chat_free_chats_per_day_count_1);
        } else if (freeChatsCount > 1) {
            countString = getString(R.string.str_chat_free_chats_per_day_count_few, String.valueOf(freeChatsCount));
        } else {
            ((TextView) rootView.findViewById(R.id.free_chats_limit_desc)).setText(getString(R.string.str_chat_free_chats_per_day_desc_2));
        }

        ((TextView) rootView.findViewById(R.id.free_chats_limit_count)).setText(countString);
    }

    /**
     * Input is shown only for star users.
     */
    @Override
    public void updateInputVisibility() {
        boolean show = userSession.getUser().isStar;

        View vipInputLayout = rootView.findViewById(R.id.input_section);
        vipInputLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shares freeChatsContainer with the free-chats banner, so whichever was shown last is the one
     * other code moves and hides. With no contacts left it logs "contacts_limit_over" and starts
     * the free contacts timer.
     */
    public void showContactsLimit() {
        View stub = rootView.findViewById(R.id.stub_contacts_limit);
        if (stub != null) {
            stub.setVisibility(View.VISIBLE);
            freeChatsContainer = rootView.findViewById(R.id.contacts_limit_container);
            freeChatsContainer.setOnClickListener(view -> {});
        }
        freeChatsContainer.setVisibility(View.VISIBLE);
        freeChatsLimitShown = true;

        ((TextView) rootView.findViewById(R.id.contacts_limit_count)).setText(getString(R.string.str_contact_limit_count, String.valueOf(subscriptionRefresher.getContactsLimitCount())));
        int avatarSize = DimensionUtils.dpToPx(140);
        avatarLoader.loadUserAvatar(otherUser, (ImageView) rootView.findViewById(R.id.contacts_limit_user_avatar), avatarSize, avatarSize, true, false, 300);

        ((TextView) rootView.findViewById(R.id.contacts_limit_user_name)).setText(getString(R.string.str_contact_limit_title_with_name, otherUser.name));
        rootView.findViewById(R.id.contacts_limit_show_question).setOnClickListener(this::onShowQuestionClicked);

        if (subscriptionRefresher.getContactsLimitCount() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("to_crc", String.valueOf(otherUser.uid));
            this.analytics.logEventWithParams("contacts_limit_over", bundle);
            scheduleFreeMessages();
        }
    }

    /**
     * Reuses the free-chats banner with potential-pair promo texts.
     */
    public void showPotentialPairPromo() {
        View stub = rootView.findViewById(R.id.stub_free_chats_per_day_limit);
        if (stub != null) {
            stub.setVisibility(View.VISIBLE);
            freeChatsContainer = rootView.findViewById(R.id.free_chats_per_day_container);
            freeChatsContainer.setOnClickListener(view -> {});
        }
        freeChatsContainer.setVisibility(View.VISIBLE);
        freeChatsLimitShown = true;

        ((TextView) rootView.findViewById(R.id.free_chats_limit_count)).setText(R.string.str_potential_pair_promo_title);
        ((TextView) rootView.findViewById(R.id.free_chats_limit_desc)).setText(R.string.str_potential_pair_promo_desc);
    }

    /**
     * Returns false, leaving the long press unconsumed, for service chats, blurred bots and null
     * or empty messages; otherwise shows copy and cite. Errors while building the popup are logged
     * and still count as handled.
     */
    public boolean showMessageMenu(ChatMessage msg, View srcView) {
        try {
            if (otherUser.isChatSupport() || otherUser.isMailingService() || otherUser.isModerationService() || (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) || msg == null || TextUtils.isEmpty(msg.message)) {
                return false;
            }
            PopupMenu popupMenu = new PopupMenu(srcView.getContext(), srcView);
            popupMenu.getMenuInflater().inflate(R.menu.copy_cite_message_popup_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> onMessageMenuItemClicked(msg, item));
            popupMenu.show();
        } catch (Exception ex) {
            Log.e(ChatFragment.TAG, "", ex);
        }
        return true;
    }

    /**
     * Sets adjust-resize input mode, gets three activity-scoped view models shared with other
     * screens, creates the adapter and registers observers. The contact is restored from saved
     * state only when setUser did not already set it. Thresholds: remote type 1 gives 5 for sexId
     * 1 and 9 otherwise, other types use the remote count.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        chatViewModel = new ViewModelProvider(requireActivity()).get(UserStore.class);
        stateViewModel = new ViewModelProvider(requireActivity()).get(ChatStateModel.class);
        photoViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);

        currentUser = userSession.getUser();

        messageAdapter = adapterFactory.create(stateViewModel);

        chatViewModel.newMessage.observe(getViewLifecycleOwner(), (Observer<ChatMessage>) this::onNewMessage);

        chatViewModel.messageStatus.observe(getViewLifecycleOwner(), (Observer<Pair>) this::onMessageStatusChanged);

        chatViewModel.typing.observe(getViewLifecycleOwner(), new Observer() {
            public void onTyping(EventWrapper event) {
                // The pair holds the login first and the seconds second; only typing from this
                // chat's contact is shown.
                Pair pair = (Pair) event.getContentIfNotHandled(this);
                if (pair != null && otherUser != null && otherUser.login != null && otherUser.login.equals(pair.first)) {
                    showTyping((Integer) pair.second);
                }
            }

            @Override
            public void onChanged(Object value) {
                onTyping((EventWrapper) value);
            }
        });

        stateViewModel.openPhotoAlbum.observe(getViewLifecycleOwner(), (Observer<EventWrapper>) this::onOpenPhotoAlbum);

        stateViewModel.openStickerAlbum.observe(getViewLifecycleOwner(), (Observer<EventWrapper>) this::onOpenStickerAlbum);

        stateViewModel.selectedPhotos.observe(getViewLifecycleOwner(), (Observer<EventWrapper>) this::onLoadedPhotos);

        chatViewModel.removedUser.observe(getViewLifecycleOwner(), new Observer() {

            private void goBack() {
                if (isAdded() && getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }

            // Leaves the chat 300 ms after this contact is removed.
            public void onUserRemoved(EventWrapper event) {
                AbstractUser removedUser = (OtherUser) event.peekContent();
                if (removedUser != null && otherUser != null && removedUser.uid == otherUser.uid) {
                    uiHandler.handler.postDelayed(this::goBack, 300);
                }
            }

            @Override
            public void onChanged(Object value) {
                onUserRemoved((EventWrapper) value);
            }
        });

        if (savedInstanceState != null && savedInstanceState.containsKey("other_user_id") && otherUser == null) {
            OtherUser savedUser = Model.load(OtherUser.class, savedInstanceState.getLong("other_user_id", 0));
            if (savedUser != null) {
                savedUser.initORMData();
                otherUser = savedUser;
            }
            this.buyVipOnStart = savedInstanceState.getBoolean("buy_vip_on_start");
            this.fromContactList = savedInstanceState.getBoolean("from_contact_list");
        }

        if (accountInfo.getBlockOpenSuccessMessagesType() == 1) {
            minInMessages = (userSession.getUser().sexId == 1) ? 5 : 9;
        } else {
            minInMessages = accountInfo.getBlockOpenMessagesCount();
        }
        minOutMessages = minInMessages;

        rootView = inflater.inflate(R.layout.fragment_chat_send_message, null);
        // A fresh chat view starts with the call overlay marked hidden.
        callOverlayState.setShown(false);
        return rootView;
    }

    /**
     * Removes listeners that reference views and nulls the view fields, so null-checking callbacks
     * such as hideVipActivatedBanner return. LiveData drops the other observers itself when the
     * view lifecycle ends.
     */
    @Override
    public void onDestroyView() {
        chatViewModel.newMessage.removeObservers(getViewLifecycleOwner());
        chatViewModel.messageStatus.removeObservers(getViewLifecycleOwner());
        userSession.getUserLiveData().removeObservers(getViewLifecycleOwner());

        unbindClick(R.id.chat_send_btn_send);
        unbindClick(R.id.btn_show_photo_attach);
        unbindClick(R.id.btn_show_stickers);
        unbindClick(R.id.more_stickers_button);
        unbindClick(R.id.block_user_btn);

        if (rootView != null) {
            rootView.setOnClickListener(null);
        }

        if (messageList != null) {
            messageList.setOnScrollListener(null);
            messageList.setOnLongClickListener(null);
            messageList.setOnClickListener(null);
        }
        messageList = null;
        if (messageInput != null) {
            messageInput.setOnFocusChangeListener(null);
            messageInput.setOnClickListener(null);
            messageInput.removeTextChangedListener(inputWatcher);
            inputWatcher = null;
            messageInput = null;
        }

        inputSection = null;
        sendButton = null;
        stickersIcon = null;
        unreadBadge = null;
        smilesRoot = null;

        if (questionBubble != null) {
            questionBubble.setOnClickListener(null);
            questionBubble = null;
        }
        meetingsQuestionInfo = null;
        freeChatsContainer = null;
        botAbuseContainer = null;
        vipPromoView = null;
        vipPromoSmall = null;
        vipActivatedContainer = null;
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        loadChatHistory();
    }

    /**
     * Ids 1 and 2 start an audio or video call with source "chat_icon", or the paywall for blurred
     * bots; id 3 opens the profile with value 28 and still returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            if (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) {
                openPaywallAction();
                return true;
            }
            fromSection = "chat_icon";
            startCall(true);

            Bundle bundle = new Bundle();
            bundle.putString("from_section", "chat_audiocalls");
            this.analytics.logEventWithParams("tap_icon", bundle);
            return true;
        }
        if (menuItem.getItemId() == 2) {
            if (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) {
                openPaywallAction();
                return true;
            }
            fromSection = "chat_icon";
            startCall(false);

            Bundle bundle = new Bundle();
            bundle.putString("from_section", "chat_videocalls");
            this.analytics.logEventWithParams("tap_icon", bundle);
            return true;
        }
        if (menuItem.getItemId() == 3) {
            complainCallbacks.openProfile(this, otherUser, 28);
        }
        return false;
    }

    /**
     * Remembers whether the keyboard was open so onResume can reopen it.
     */
    @Override
    public void onPause() {
        super.onPause();
        restoreFocusOnResume = keyboardOpen;
        if (messageInput != null) {
            messageInput.clearFocus();
        }
    }

    /**
     * A granted first result for codes 2, 4 or 5 resumes a pending call once all permissions hold;
     * code 5 resumes even when denied, since hasCameraPermissions no longer asks for Bluetooth
     * once asked. Any other outcome cancels the pending call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserHomeActivity.getInstance().permissionsHandled = true;
        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults) + " this:" + this);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED || requestCode == 5) {
            Log.v("TEST", " CAMERA:" + String.valueOf(ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA))
                    + " AUDIO:" + String.valueOf(ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO)));
            if (requestCode == 2 || requestCode == 4 || requestCode == 5) {
                if (callPending && hasCameraPermissions()) {
                    startCall(audioCallPending);
                }
                return;
            }
        }
        callPending = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateActionBar();

        // Reopens the keyboard only if it was open at pause time.
        if (restoreFocusOnResume) {
            if (messageInput != null) {
                messageInput.requestFocus();
            }
            openKeyboard();
        }
    }

    /**
     * A contact never stored is saved first so its database id exists; onCreateView loads it back
     * by that id.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (otherUser != null) {
            if (otherUser.getId() == null) {
                otherUser.saveUser();
            }
            outState.putLong("other_user_id", otherUser.getId());
        }
        outState.putBoolean("from_contact_list", this.fromContactList);
        outState.putBoolean("buy_vip_on_start", this.buyVipOnStart);
    }

    /**
     * Leaves after 100 ms when no contact or current user is set. Otherwise logs the open,
     * installs inset handling, builds list, input, send, attach and sticker controls, loads
     * contact details and decides input visibility: services other than uid 3 and deleted users
     * get no input, uid 3 only for star users.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if ((otherUser == null) || (userSession.getUser() == null)) {
            uiHandler.handler.postDelayed(() -> {
                if (UserHomeActivity.getInstance() != null) {
                    UserHomeActivity.getInstance().onBackPressed();
                }
            }, 100);
            return;
        }
        if (otherUser.isFakeUser && otherUser.fakeType == OtherUser.POTENTIAL_PAIRS_USER_TYPE) {
            analytics.botChatType = analytics.getBotChatType(otherUser);
        }
        analytics.logEvent(otherUser != null && otherUser.isFakeUser ? "message_from_bot" : "message_open");
        updateActionBar();

        // The root consumes the system window insets, so the views below it receive them consumed;
        // the keyboard offset is applied by translation instead.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Log.v("TEST", "insets:chat:" + insets.getSystemWindowInsetBottom());
            return insets.consumeSystemWindowInsets();
        });

        // DISPATCH_MODE_STOP keeps this animation callback from being dispatched to the input
        // section's children.
        WindowInsetsAnimationCompat.Callback callback = new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

            private void hideKeyboard() {
                KeyboardUtils.hideKeyboardForView(getActivity(), 0, messageInput);
            }

            @Override
            public void onPrepare(WindowInsetsAnimationCompat animation) {
                insetsAnimating = true;
            }

            @Override
            public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
                if (fragmentNavigator.getCurrentFragment() instanceof LoginFragment) {
                    return insets;
                }
                if (inputSection == null || swipeRefresh == null || questionBubble == null || meetingsQuestionInfo == null || quoteContainer == null) {
                    return insets;
                }
                if (callOverlayState.isShown()) {
                    return insets;
                }
                Insets keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
                // imeInset holds the raw ime inset, navigation bar included, for use in onEnd.
                imeInset = keyboardInsets.bottom;
                if (!keyboardOpen || !panelVisible) {
                    if (!smilesVisible) {
                        if (keyboardInsets.bottom > navBarHeight) {
                            moveInputTranslation((keyboardInsets.bottom - navBarHeight) * -1);
                        } else {
                            moveInputTranslation(0);
                        }
                    }
                }

                return insets;
            }

            @Override
            public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
                return bounds;
            }

            @Override
            public void onEnd(WindowInsetsAnimationCompat animation) {
                insetsAnimating = false;

                if (fragmentNavigator.getCurrentFragment() instanceof LoginFragment) {
                    return;
                }

                if (inputSection == null || swipeRefresh == null || questionBubble == null || meetingsQuestionInfo == null) {
                    return;
                }

                if (callOverlayState.isShown()) {
                    return;
                }

                if (keyboardOpen && smilesVisible) {
                    setSmilesPanel(true, false);
                    smilesVisible = false;
                    updateSmileIcon();
                } else if (smilesVisible) {
                    if (openSmilesRequested && smilesVisible) {
                        openSmilesRequested = false;
                        smilesVisible = !smilesVisible;
                        switchSmilesInternal();
                        uiHandler.handler.postDelayed(this::hideKeyboard, 150);
                    }
                } else if (keyboardOpen) {
                    // The final inset is never below the stored height: imeInset 700,
                    // softKeyboardHeight 780 and nav bar 120 give 900, so the views move up 780
                    // px.
                    if (imeInset < softKeyboardHeight + navBarHeight) {
                        imeInset = softKeyboardHeight + navBarHeight;
                    }
                    moveInputTranslation((imeInset - navBarHeight) * -1);
                    panelVisible = true;
                } else {
                    inputSection.setTranslationY(0);
                    quoteContainer.setTranslationY(0);
                    swipeRefresh.setTranslationY(0);
                    swipeRefresh.setPadding(swipeRefresh.getPaddingLeft(), 0, swipeRefresh.getPaddingRight(), swipeRefresh.getPaddingBottom());
                    questionBubble.setTranslationY(0);
                    meetingsQuestionInfo.setTranslationY(questionInfoOffset);
                    unreadBadge.setTranslationY(0);

                    if (freeChatsContainer != null) {
                        freeChatsContainer.setTranslationY(0);
                    }
                    if (vipPromoView != null) {
                        vipPromoView.setTranslationY(0);
                    }
                    vipPromoSmall.setTranslationY(0);
                    vipActivatedContainer.setTranslationY(0);
                    panelVisible = false;

                    // A quote without text and an empty input put the button back in gift mode.
                    if (quotedMessage != null && TextUtils.isEmpty(quotedMessage.message) && TextUtils.isEmpty(messageInput.getText())) {
                        sendButton.setImageResource(R.drawable.ic_chat_send_gift);
                        sendButton.setTag("gift");
                    }
                }
            }
        };

        // The callback hangs on the input section, so it fires for keyboard animations affecting
        // that view.
        ViewCompat.setWindowInsetsAnimationCallback(rootView.findViewById(R.id.input_section), callback);

        setupMessageList();
        setupInput();
        setupSendButton();
        setupAttachButton();
        setupStickers();
        if (otherUser != null) {
            initOtherUser(otherUser);
            if ((otherUser.isService && otherUser.uid != 3L) || otherUser.isDeleted()) {
                inputSection.setVisibility(View.GONE);
            } else if (otherUser.isService && otherUser.uid == 3L && !currentUser.isStar) {
                inputSection.setVisibility(View.GONE);
            }
        } else {
            inputSection.setVisibility(View.GONE);
        }

        quoteContainer = rootView.findViewById(R.id.quote_container);
        ((TextView) quoteContainer.findViewById(R.id.quote_name)).setText(getSubtitle());
        quoteContainer.findViewById(R.id.quote_close_btn).setOnClickListener(this::onQuoteCancelled);

        closeKeyboard();
        if (otherUser.isDeleted()) {
            uiHandler.handler.postDelayed(this::onUserDeleted, 400);
        }

        // isVipChat comes from the stored contact before the VIP UI is set up, so an active VIP
        // chat takes the active branch.
        isVipChat = otherUser.isVipChat;

        updateVipChatUiInternal();
    }

    /**
     * Opens the attach screen, or the bot paywall for blurred bots.
     */
    public void openPaywall() {
        if (UserHomeActivity.getInstance() == null) {
            return;
        }
        if (otherUser.isFakeUser && accountInfo.isBotBluredMessageEnabled()) {
            openPaywallAction();
            return;
        }

        closeKeyboard();
        complainCallbacks.openAttachScreen(this);
    }

    /**
     * Skipped once the child manager's state is saved; a fragment already tagged with the set id
     * is reused. Positive ids go on the back stack.
     */
    @Override
    public void showStickerSetFragment(int stickerSetId) {
        if (!isAdded() || getActivity() == null || getChildFragmentManager().isStateSaved()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        StickersFragment stickerSetFragment = (StickersFragment) manager.findFragmentByTag(String.valueOf(stickerSetId));
        if (stickerSetFragment == null) {
            stickerSetFragment = new StickersFragment();
            stickerSetFragment.setStickerSetId(stickerSetId);
            stickerSetFragment.setInitialPage(0);
            stickerSetFragment.setListener(this);
            stickerSetFragment.embedded = true;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.sticker_container, stickerSetFragment, String.valueOf(stickerSetId));
        if (stickerSetId > 0) {
            transaction.addToBackStack(String.valueOf(stickerSetId));
        }
        transaction.commitAllowingStateLoss();
    }

    public void openPhotoAlbum() {
        if (UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().onBackPressed();
            // Closes the current screen, then opens the picker with a pending album using value 5
            // in support chats and 4 otherwise.
            pendingAlbum = new Album(true, otherUser.isChatSupport() ? 5 : 4);
            openPhotoPicker();
        }
    }

    /**
     * Records that Bluetooth permission was asked when code 5 is checked, before the base class
     * handles it.
     */
    @Override
    public boolean checkPermission(String permission, int requestCode) {
        if (requestCode == 5) {
            AppPreferences settings = this.subscriptionRefresher;
            if (settings != null) {
                settings.setBluetoothPermissionAsked();
            }
        }
        return super.checkPermission(permission, requestCode);
    }

    public void openStickerAlbum() {
        if (UserHomeActivity.getInstance() != null) {
            UserHomeActivity.getInstance().onBackPressed();
            pendingAlbum = new Album(true, this.otherUser.isChatSupport() ? 5 : 4);
            openStickerPicker();
        }
    }

    /**
     * Returns early until the views exist. Hiding fades the panel out and, when switchAnimation is
     * set and the bar is raised, slides all anchored views back down; showing sizes the panel to
     * the keyboard height, drops any quote, fades the panel in and raises the views.
     */
    public void setSmilesPanel(boolean hide, boolean switchAnimation) {
        if (smilesRoot == null || inputSection == null || swipeRefresh == null || quoteContainer == null) {
            return;
        }
        if (hide) {
            animateFade(smilesRoot, -1);
            if (switchAnimation && inputSection.getTranslationY() != 0) {
                animateSlide(inputSection, -1);
                animateSlide(quoteContainer, -1);
                animateSlide(swipeRefresh, -1);
                animateSlide(this.questionBubble, -1);
                animateSlide(meetingsQuestionInfo, -1);
                if (freeChatsContainer != null) {
                    animateSlide(freeChatsContainer, -1);
                }
                if (vipPromoView != null) {
                    animateSlide(vipPromoView, -1);
                }
                animateSlide(vipPromoSmall, -1);
                animateSlide(vipActivatedContainer, -1);
                panelVisible = false;
            }
        } else {
            // The panel takes the keyboard's height so the input bar ends where it would sit above
            // the keyboard.
            if (softKeyboardHeight > 0) {
                smilesRoot.getLayoutParams().height = softKeyboardHeight;
            }
            animateFade(smilesRoot, 1);

            quoteContainer.setVisibility(View.GONE);
            quotedMessage = null;

            // Views slide up only from rest; a bar already raised by the keyboard stays where it
            // is.
            if (inputSection.getTranslationY() == 0) {
                animateSlide(inputSection, 1);
                animateSlide(quoteContainer, 1);
                animateSlide(swipeRefresh, 1);
                animateSlide(this.questionBubble, 1);
                animateSlide(meetingsQuestionInfo, 1);
                if (freeChatsContainer != null) {
                    animateSlide(freeChatsContainer, 1);
                }
                if (vipPromoView != null) {
                    animateSlide(vipPromoView, 1);
                }
                animateSlide(vipPromoSmall, 1);
                animateSlide(vipActivatedContainer, 1);
                panelVisible = true;
            }

            smilesRoot.setVisibility(View.VISIBLE);
        }
        updateSmileIcon();
    }

    /**
     * Re-evaluates with the stored counts, for example after the VIP state changed.
     */
    public void recheckVipOffer() {
        checkVipOffer(inMessageCount, outMessageCount);
    }

    /**
     * Marks messages up to the given id as read and redraws the whole list.
     */
    public void updateMessageState(long messageId) {
        if (messageAdapter != null) {
            messageAdapter.markReadUpTo(messageId);
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With reverseLayout, position 0 is the newest row, and a first visible position below 10
     * counts as near: rows 4 to 15 on screen count, rows 12 to 23 do not.
     */
    public boolean isNearNewest() {
        return messageAdapter != null && layoutManager != null && layoutManager.findFirstVisibleItemPosition() < 10;
    }

    /**
     * Posts resetLimitAndReload to the UI thread, so it can be called from a worker.
     */
    public void scheduleVipRefresh(boolean fast) {
        uiHandler.handler.post(this::resetLimitAndReload);
    }

    /** A gift bought for this chat's user arrives as a message: the chat is loaded again. */
    public void onGiftSent() {
        reloadChat();
    }
}
