/*
 * Shows and sends the chat of a live room. onViewCreated restores the LanraVo if needed, then
 * wires the inset animation, the paged list, the input field, the send button and the gift panel
 * in that order. Page loads run on the executor through MessagePageCache and come back through
 * LanraVoCountListener, which posts to uiHandler. Sending builds a pending message, shows it at
 * once, calls the API on the executor and posts the outcome back. IME inset changes move the input
 * row, the list container and the gift views together.
 */
package app.lanravo.ui;

import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ScreenTarget;

import app.api.ApiResult;

import app.livestream.LiveGiftFragment;
import app.livestream.LiveRoomFragment;
import app.navigation.Analytics;
import app.navigation.FragmentTag;
import app.notify.DimensionUtils;
import app.notify.KeyboardUtils;
import app.net.ApiClient;

import chat.BaseFragment;

import cache.MessagePageCache;

import callback.GiftCallback;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.query.Select;
import com.activeandroid.sebbia.query.Update;
import com.paginate.Paginate;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import model.ItemKey;

import repository.ChatRepository;

import ru.zendavex.app.R;
import ru.zendavex.data.lanravo.LanraVo;
import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.EventWrapper;

import timber.log.Timber;

import viewmodel.ChatEventViewModel;

/**
 * Chat panel shown inside a live room. Sending, paging and the keyboard-driven layout all assume
 * onViewCreated found a LanraVo; without one the fragment backs out before any setup runs.
 */
@AndroidEntryPoint
public class LanraVoFragment extends BaseFragment implements Paginate.Callbacks {
    @Inject
    public ScreenTarget messageAdapter;
    @Inject
    public ChatRepository chatRepository;
    @Inject
    public ApiClient apiClient;
    @Inject
    public Analytics analytics;
    private LanraVo lanraVo;
    private RecyclerView chatList;
    private Paginate paginate;
    private MessagePageCache pageCache;
    /**
     * True from the moment a page load is queued until LanraVoCountListener clears it. Paginate
     * reads it through isLoading so it does not request a second page meanwhile.
     */
    private boolean loading = false;
    /**
     * Layout height of the input row, captured on the first line-count change. It is the floor
     * when the row is resized.
     */
    private int minInputHeight = 0;
    /**
     * Line count last seen in the input. afterTextChanged resizes the row only when the count
     * differs from this.
     */
    private int lastLineCount = 1;
    public boolean keyboardVisible = false;
    /**
     * IME height in pixels above the navigation bar. It is loaded from KeyboardUtils storage on
     * the executor and saved back there when it changes.
     */
    public int keyboardHeight = 0;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayoutBottom refreshLayout;
    private ChatEventViewModel eventViewModel;
    private EditText messageInput;
    private TextWatcher inputWatcher;
    private View inputSection;
    private ImageButton sendButton;
    /**
     * Weak reference to the hosting LiveRoomFragment. It stays null until setupStreamGifts finds
     * one.
     */
    private WeakReference liveRoomRef;
    private View giftContainer;
    private boolean streamVisible = false;
    /**
     * Views that translateInputs shifts together with the input row and the list container.
     */
    private final HashSet giftViews = new HashSet();
    /**
     * Set when an IME animation ends with the keyboard shown, so later onProgress calls leave the
     * views where they are. Cleared when an animation ends with the keyboard hidden.
     */
    private boolean scrollingLocked = false;
    public boolean keyboardAnimating = false;

    public LanraVoFragment() {
        this.layoutMode = 0;
        this.windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        this.consumesInsets = true;
    }

    // Accessors used by LanraVoCountListener
    static SwipeRefreshLayoutBottom getRefreshLayout(LanraVoFragment fragment) {
        return fragment.refreshLayout;
    }

    static RecyclerView getChatList(LanraVoFragment fragment) {
        return fragment.chatList;
    }

    static Paginate getPaginate(LanraVoFragment fragment) {
        return fragment.paginate;
    }

    static void setLoading(LanraVoFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    /**
     * When the gift panel reports something shown and the current user is not a star, hides the
     * live room's VIP view.
     */
    private void onGiftToggled(ItemKey gift, boolean visible) {
        if (visible && !apiClient.getUser().isStar) {
            final LiveRoomFragment liveRoomFragment = (LiveRoomFragment) this.liveRoomRef.get();
            if (liveRoomFragment != null) {
                liveRoomFragment.setVipVisible(false);
            }
        }
    }

    /**
     * Sets loading before queuing the load, so Paginate cannot trigger again while it is pending.
     * When the view or the cache is already gone, nothing is queued and loading keeps its old
     * value.
     */
    private void loadNextPage() {
        Timber.tag("TEST").v("loadNextPage:");
        if (this.rootView != null && this.pageCache != null) {
            this.loading = true;
            executor.execute(() -> loadMessagePage());
        }
    }

    private void onInputClicked(View v) {
        // Only before the keyboard is shown: records the line count and puts the cursor at the end
        // of the text. The catch ignores an out-of-range selection.
        if (!this.keyboardVisible) {
            this.lastLineCount = this.messageInput.getLineCount();
            try {
                this.messageInput.setSelection(this.messageInput.getText().length());
            } catch (final IndexOutOfBoundsException ignored) {

            }
        }
    }

    /**
     * Reads the field into a local once, so an onDestroyResources call running at the same moment cannot
     * null it between the check and the call.
     */
    private void loadMessagePage() {
        final MessagePageCache cache = this.pageCache;
        if (cache == null) {
            return;
        }
        // Each load gets a fresh listener bound to this fragment, and that listener reports back
        // through uiHandler.
        cache.loadPage(new LanraVoCountListener(this));
    }

    private void onSendClicked(View v) {
        if (this.rootView == null) {
            return;
        }
        if (this.lanraVo == null) {
            return;
        }
        // The text is trimmed, so whitespace-only input is neither sent nor cleared. On a send,
        // the field is emptied right after the send is queued.
        final String text = this.messageInput.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            postMessage(text);
            this.messageInput.setText("");
        }
    }

    /**
     * Runs on the UI thread. scrollToTop moves the list only when the user is already near
     * position 0.
     */
    private void showIncomingMessage(final LanraVoMessage message) {
        if (this.messageAdapter == null) {
            return;
        }
        this.messageAdapter.addMessage(message);
        scrollToTop();
    }

    private void saveKeyboardHeight() {
        KeyboardUtils.saveKeyboardHeight(this.context, this.keyboardHeight);
    }

    public void addMessage(final LanraVoMessage lanraVoMessage) {
        Timber.tag("TEST").v("addMessage:" + lanraVoMessage.msg + " attachData:" + lanraVoMessage.attachData);
        // May be called from any thread. The adapter is touched only inside the posted runnable.
        uiHandler.post(() -> showIncomingMessage(lanraVoMessage));
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        // Same step as onInputClicked, triggered when the input gains focus.
        if (hasFocus) {
            this.lastLineCount = this.messageInput.getLineCount();
            try {
                this.messageInput.setSelection(this.messageInput.getText().length());
            } catch (final IndexOutOfBoundsException ignored) {

            }
        }
    }

    @Override
    public void onDestroyResources() {
        // With pageCache null, loadNextPage and loadMessagePage skip their work, and
        // hasLoadedAllItems returns false. Every UI callback checks messageAdapter for null, so
        // nulling it here turns late posts into no-ops.
        this.pageCache = null;
        if (this.messageAdapter != null) {
            this.messageAdapter.release();
            this.messageAdapter = null;
        }
    }

    /**
     * Acts only while a refresh is running. It rewinds the cache offset to 0 so the next load
     * starts again from the first page. It dereferences pageCache without a check, so it relies on
     * setupChatList having run.
     */
    private void resetData() {
        if (this.refreshLayout == null || this.chatList == null) {
            return;
        }
        if (this.refreshLayout.isRefreshing()) {
            Timber.tag("TEST").e("about to update (reset) data");
            this.loading = true;
            this.pageCache.offset = 0;
            loadNextPage();
        }
    }

    /**
     * All targets move by the same amount. Negative values lift them above the keyboard, and 0
     * puts them back.
     */
    private void translateInputs(final float translationY) {
        this.inputSection.setTranslationY(translationY);
        this.refreshLayout.setTranslationY(translationY);
        final Iterator iterator = this.giftViews.iterator();
        while (iterator.hasNext()) {
            ((View) iterator.next()).setTranslationY(translationY);
        }
    }

    private void setupChatList() {
        this.rootView.findViewById(R.id.chat_messages_root).setOnClickListener(v -> {
        });
        (this.refreshLayout = this.rootView.findViewById(R.id.chat_messages_container)).setOnRefreshListener(() -> onRefreshRequested());
        this.chatList = this.rootView.findViewById(R.id.current_geo_chat_list);
        // The adapter holds the page cache only weakly, so dropping it in onDestroyResources is enough to
        // release it.
        this.pageCache = this.chatRepository.createPageCache(this.lanraVo);
        this.messageAdapter.pageCacheRef = new WeakReference(this.pageCache);
        this.chatList.setAdapter(this.messageAdapter);
        // The third argument turns on reverse layout. Position 0 is drawn at the bottom, which is
        // where every scroll to position 0 in this file lands.
        this.layoutManager = new LinearLayoutManager(this.getActivity(), RecyclerView.VERTICAL, true);
        // Paging starts loading when the user is within 40 items of the oldest loaded message. The
        // has-more flag starts out true and is cleared only when a load returns no messages.
        this.chatList.setLayoutManager(this.layoutManager);
        (this.paginate = Paginate.with(this.chatList, this).setLoadingTriggerThreshold(40).build()).setHasMoreDataToLoad(true);
    }

    private void setupInputField() {
        // The saved keyboard height is read on the executor rather than the UI thread.
        executor.execute(() -> readKeyboardHeight());
        this.inputSection = this.rootView.findViewById(R.id.input_section);
        (this.messageInput = this.rootView.findViewById(R.id.chat_send_te_message_send)).setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));
        this.messageInput.setOnClickListener(v -> onInputClicked(v));
        // The watcher is kept in a field so that onDestroyView can remove this exact instance.
        this.inputWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                if (LanraVoFragment.this.messageInput == null) {
                    return;
                }
                final int lineCount = LanraVoFragment.this.messageInput.getLineCount();
                if (lineCount == LanraVoFragment.this.lastLineCount) {
                    return;
                }
                LanraVoFragment.this.lastLineCount = lineCount;
                // The new height is (lines + 1) × line height, with lines capped at 4 and the
                // result never below minInputHeight. Example: with a line height of 40 and
                // minInputHeight 100, one line gives 80, which is raised to 100. Two lines give
                // 120, and six lines are capped at 4, giving 200.
                final int lines = Math.min(LanraVoFragment.this.messageInput.getLineCount(), 4);
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) LanraVoFragment.this.inputSection.getLayoutParams();
                final int height = marginLayoutParams.height;
                // Zero means not captured yet. The first change records the layout's current
                // height as the minimum.
                if (LanraVoFragment.this.minInputHeight == 0) {
                    LanraVoFragment.this.minInputHeight = height;
                }
                final int newHeight = (lines + 1) * LanraVoFragment.this.messageInput.getLineHeight();
                marginLayoutParams.height = ((newHeight >= LanraVoFragment.this.minInputHeight) ? newHeight : LanraVoFragment.this.minInputHeight);
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                // Only for viewers, not the broadcaster: the send button gets the active
                // background while there is text. Background resource 0 removes it when the field
                // is empty.
                final LiveRoomFragment liveRoomFragment = LanraVoFragment.this.liveRoomRef == null ? null : (LiveRoomFragment) LanraVoFragment.this.liveRoomRef.get();
                if (liveRoomFragment != null && !liveRoomFragment.isBroadcaster()) {
                    if (charSequence.length() > 0) {
                        LanraVoFragment.this.sendButton.setBackgroundResource(R.drawable.circle_blue_button_active);
                    } else {
                        LanraVoFragment.this.sendButton.setBackgroundResource(0);
                    }
                }
            }
        };
        this.messageInput.addTextChangedListener(this.inputWatcher);
    }

    private void setupInsetsCallback() {
        final LanraVoFragment self = this;
        // DISPATCH_MODE_STOP keeps the animation from being dispatched to the input section's
        // children. This callback alone moves the views.
        ViewCompat.setWindowInsetsAnimationCallback(this.rootView.findViewById(R.id.input_section), new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            @Override
            public void onEnd(final WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
                // When the keyboard finishes showing, the lock freezes the lifted position. When
                // it finishes hiding, translations and the container's top padding return to 0 and
                // the lock is released.
                self.keyboardAnimating = false;
                if (self.inputSection == null || self.refreshLayout == null) {
                    return;
                }
                if (self.keyboardVisible) {
                    self.scrollingLocked = true;
                } else {
                    self.inputSection.setTranslationY(0.0f);
                    self.refreshLayout.setTranslationY(0.0f);
                    self.refreshLayout.setPadding(self.refreshLayout.getPaddingLeft(), 0, self.refreshLayout.getPaddingRight(), self.refreshLayout.getPaddingBottom());
                    self.scrollingLocked = false;
                }
            }

            @Override
            public void onPrepare(final WindowInsetsAnimationCompat windowInsetsAnimationCompat) {
                self.keyboardAnimating = true;
            }

            @Override
            public WindowInsetsCompat onProgress(final WindowInsetsCompat windowInsetsCompat, final List list) {
                if (self.inputSection == null || self.refreshLayout == null) {
                    return windowInsetsCompat;
                }
                final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
                // Once the keyboard has finished showing, further progress events leave the views
                // untouched until an animation ends with it hidden.
                if (self.keyboardVisible && self.scrollingLocked) {
                    return windowInsetsCompat;
                }
                // The shift is the IME height minus the navigation bar. Example: with an IME
                // bottom inset of 900 and a bar of 100, the views move by -800. An inset at or
                // below the bar height gives no shift.
                if (insets.bottom > self.navBarHeight) {
                    self.translateInputs((insets.bottom - self.navBarHeight) * -1);
                } else {
                    self.translateInputs(0.0f);
                }
                return windowInsetsCompat;
            }

            @Override
            public WindowInsetsAnimationCompat.BoundsCompat onStart(final WindowInsetsAnimationCompat windowInsetsAnimationCompat, final WindowInsetsAnimationCompat.BoundsCompat boundsCompat) {
                return boundsCompat;
            }
        });
    }

    private void setupSendButton() {
        (this.sendButton = this.rootView.findViewById(R.id.chat_send_btn_send)).setOnClickListener(v -> onSendClicked(v));
    }

    private void setupStreamGifts() {
        LiveRoomFragment liveRoomFragment;
        // Prefers the parent from the base class and falls back to a child fragment found by tag.
        // If neither is a LiveRoomFragment, the method returns and no gift panel is set up.
        if ((liveRoomFragment = (LiveRoomFragment) this.parentRef.get()) == null) {
            final Fragment fragmentByTag = this.getChildFragmentManager().findFragmentByTag(FragmentTag.VIDEO_STREAMING_TAG.className);
            if (!(fragmentByTag instanceof LiveRoomFragment)) {
                return;
            }
            liveRoomFragment = (LiveRoomFragment) fragmentByTag;
        }
        this.liveRoomRef = new WeakReference(liveRoomFragment);
        final String roomName = liveRoomFragment.getRoomName();
        this.giftContainer = this.rootView.findViewById(R.id.stream_gift_container);
        // The broadcaster sees the send button while the input row is made invisible but keeps its
        // space. For viewers, setStreamVisible(true) needs giftContainer, which is why it is
        // assigned just above.
        if (liveRoomFragment.isBroadcaster()) {
            this.sendButton.setVisibility(View.VISIBLE);
            this.inputSection.setVisibility(View.INVISIBLE);
        } else {
            this.setStreamVisible(true);
        }
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        final LiveGiftFragment giftFragment = new LiveGiftFragment();
        giftFragment.giftCallback = (GiftCallback) (gift, visible) -> onGiftToggled(gift, visible);
        giftFragment.roomName = roomName;
        final FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.stream_gift_container, giftFragment, LiveGiftFragment.class.getCanonicalName());
        transaction.commit();
        // The gift container joins the views that follow the keyboard in translateInputs.
        this.giftViews.add(this.rootView.findViewById(R.id.stream_gift_container));
    }

    private void showFailedMessage(final LanraVoMessage lanraVoMessage) {
        if (this.messageAdapter == null) {
            return;
        }
        // The keyboard is hidden, and the pending message is found by the muid it was given in
        // sendMessage.
        this.hideKeyboard();
        this.messageAdapter.markMessageFailed(lanraVoMessage.muid);
    }

    private void showSentMessage(final LanraVoMessage lanraVoMessage) {
        if (this.messageAdapter == null) {
            return;
        }
        // Passes the message rebuilt from the server reply to the adapter, then jumps to position
        // 0. The options menu is invalidated only while the fragment is attached.
        this.messageAdapter.confirmSentMessage(lanraVoMessage);
        this.chatList.scrollToPosition(0);
        if (this.getActivity() != null) {
            this.getActivity().invalidateOptionsMenu();
        }
    }

    private void addSentMessage(final LanraVoMessage lanraVoMessage) {
        if (this.messageAdapter == null) {
            return;
        }
        this.messageAdapter.addMessage(lanraVoMessage);
        scrollToTop();
    }

    /**
     * Runs on the executor through postMessage, because it queries the database and makes a
     * blocking API call. The result is always applied through uiHandler. The pending message is
     * shown first, then marked as sent or failed.
     */
    private void sendMessage(final String text) {
        final LanraVoMessage message = new LanraVoMessage();
        message.type = LanraVoMessage.MESSAGE_TYPE_OUT;
        message.timestamp = System.currentTimeMillis() / 1000L;
        message.msg = text;
        message.parentLanraVo = this.lanraVo;
        message.sent = false;
        message.sendInProgress = true;
        message.lastSendingTryTime = System.currentTimeMillis();
        message.userSubscribed = true;
        // -1 is used as the user id while this chat is not subscribed.
        message.user_id = (this.lanraVo.subscr ? this.lanraVo.user_id : -1L);
        message.iconId = this.lanraVo.userIconId;
        message.iconBackColorId = this.lanraVo.userIconColorId;
        message.avaurl = apiClient.getUser().avatarURL;
        message.isModerator = this.lanraVo.canModerate;
        // The local muid is the newest stored muid plus a random 0 to 999999. If there are no
        // stored messages it is 2000000000 plus the same random part. For example, a newest muid
        // of 500 gives a value from 500 to 1000499.
        final LanraVoMessage newestStored = (LanraVoMessage) new Select().from(LanraVoMessage.class).where("parentLanraVo = ?", this.lanraVo.getId()).limit(1).orderBy("timestamp DESC").executeSingle();
        if (newestStored != null) {
            message.muid = newestStored.muid + (int) (Math.random() * 1000000.0);
        } else {
            message.muid = 2000000000 + (int) (Math.random() * 1000000.0);
        }
        // newMsgId carries the local id and is copied onto the server's copy below.
        message.newMsgId = message.muid;
        // The message appears in the list before the network call returns.
        uiHandler.post(() -> addSentMessage(message));
        final ApiResult result = apiClient.sendGroupChatMessage(message.parentLanraVo.chat_id, message, 0L);
        if (result.success) {
            // A successful reply flagged needpay_karma = 1 is handled as a failure. Only the
            // pending message is marked failed, and the LanraVo is not updated.
            if (result.data.optInt("needpay_karma", 0) == 1) {
                uiHandler.post(() -> {
                    if (this.messageAdapter != null) {
                        this.messageAdapter.markMessageFailed(message.muid);
                    }
                });
                return;
            }
            // The message is built from the server reply, then overlaid with the local text,
            // attachments and newMsgId. It is marked sent and outgoing.
            final LanraVoMessage sentMessage = new LanraVoMessage();
            sentMessage.initMessage(result.data, this.lanraVo);
            Timber.tag("TEST").v("lanraVoMessageSended:" + sentMessage.msg + " " + sentMessage.muid + " " + sentMessage.newMsgId);
            sentMessage.msg = message.msg;
            sentMessage.attachData = message.attachData;
            sentMessage.attachList = message.attachList;
            sentMessage.newMsgId = message.newMsgId;
            sentMessage.sent = true;
            sentMessage.type = LanraVoMessage.MESSAGE_TYPE_OUT;
            sentMessage.sendInProgress = false;
            sentMessage.userSubscribed = true;
            sentMessage.avaurl = result.data.optString("avaurl", apiClient.getUser().avatarURL);
            // After the first successful send the LanraVo counts as subscribed and takes the user
            // id returned by the server.
            this.lanraVo.subscr = true;
            this.lanraVo.user_id = sentMessage.user_id;
            this.lanraVo.avaurl = result.data.optString("avaurl", this.lanraVo.avaurl);
            analytics.logEvent("anonym_send_message");
            uiHandler.post(() -> showSentMessage(sentMessage));
            return;
        }
        // Only these error codes show a toast, using the server's "error" text or a local
        // fallback. Every failure, listed or not, ends with the message marked failed.
        if (result.errorCode == 8 || result.errorCode == 2 || result.errorCode == 9 || result.errorCode == 12 || result.errorCode == 11) {
            final String errorText = result.data.optString("error", this.getString(R.string.err_message_user_not_found));
            toastHelper.showToastWithDuration(errorText, Toast.LENGTH_LONG);
        }
        uiHandler.post(() -> showFailedMessage(message));
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Resize mode lets the window react to the IME, and onWindowInsetsChanged reads the
        // result.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.applyWindowStyle();
        this.rootView = layoutInflater.inflate(R.layout.fragment_geo_chat_send_message_stream, null);
        // For an owned chat, the LanraVo is saved and its current avatar URL is written to the
        // stored messages of this user. sqlEscapeString quotes the value so it can be put directly
        // into the SET clause. On recreation from saved state lanraVo is still null here, so this
        // step is skipped.
        if (this.lanraVo != null && this.lanraVo.isOwn) {
            this.lanraVo.save();
            new Update(LanraVoMessage.class).set("avaurl = " + DatabaseUtils.sqlEscapeString(String.valueOf(this.lanraVo.avaurl))).where("parentLanraVo = ? and user_id = ?", this.lanraVo.getId(), this.lanraVo.user_id).execute();
        }
        (this.eventViewModel = new ViewModelProvider(this.requireActivity()).get(ChatEventViewModel.class)).messageEvents.observe(this.getViewLifecycleOwner(), (Observer<EventWrapper>) eventWrapper -> onMessageEvent(eventWrapper));
        return this.rootView;
    }

    public void hideKeyboard() {
        if (this.messageInput == null) {
            return;
        }
        this.messageInput.clearFocus();
        KeyboardUtils.hideKeyboardForView(this.getActivity(), 0, this.messageInput);
    }

    private void onMessageEvent(final EventWrapper eventWrapper) {
        final LanraVoMessage lanraVoMessage;
        // Only messages whose parent chat has the same chat_id as this one are added. Events
        // without content or a parent are dropped.
        if ((lanraVoMessage = (LanraVoMessage) eventWrapper.getContent()) != null && this.lanraVo != null) {
            final LanraVo parentLanraVo = lanraVoMessage.parentLanraVo;
            if (parentLanraVo != null) {
                if (this.lanraVo.chat_id == parentLanraVo.chat_id) {
                    this.addMessage(lanraVoMessage);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        this.unbindClick(R.id.chat_send_btn_send);
        if (this.rootView != null) {
            this.rootView.setOnClickListener(null);
        }
        if (this.chatList != null) {
            this.chatList.setOnLongClickListener(null);
            this.chatList.setOnClickListener(null);
        }
        // The view reference is dropped even when it was already null, and the same is done for
        // the fields below.
        this.chatList = null;
        if (this.messageInput != null) {
            this.messageInput.setOnFocusChangeListener(null);
            this.messageInput.setOnClickListener(null);
            this.messageInput.removeTextChangedListener(this.inputWatcher);
            this.inputWatcher = null;
            this.messageInput = null;
        }
        this.inputSection = null;
        this.sendButton = null;
        if (this.refreshLayout != null) {
            this.refreshLayout.setOnRefreshListener(null);
            this.refreshLayout = null;
        }
        if (this.sendButton != null) {
            this.sendButton.setOnClickListener(null);
            this.sendButton = null;
        }
        this.giftContainer = null;
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        this.loadNextPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboardForView(this.getActivity(), 0, this.messageInput);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the keyboard if it was visible before the pause.
        if (this.keyboardVisible) {
            KeyboardUtils.toggleKeyboard(this.getActivity(), InputMethodManager.SHOW_IMPLICIT, 0);
        }
        if (this.refreshLayout == null) {
            return;
        }
        // The list container is sized to two fifths of the screen height, with integer division
        // done first. Example: 1999 px gives 399 × 2 = 798.
        this.refreshLayout.getLayoutParams().height = (DimensionUtils.displayMetrics.heightPixels / 5) * 2;
        // Each resume starts a reload from the first page unless a load is already running.
        if (!this.loading) {
            this.refreshLayout.setRefreshing(true);
            this.resetData();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        final LanraVo lanraVo = this.lanraVo;
        if (lanraVo != null) {
            // An unsaved LanraVo is saved first so it has a database id. That id is stored under
            // "lanraVo_id" and read back in onViewCreated.
            if (lanraVo.getId() == null) {
                lanraVo.save();
            }
            bundle.putLong("lanraVo_id", lanraVo.getId());
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.lanraVo == null && bundle != null && bundle.containsKey("lanraVo_id")) {
            // The row is loaded by the saved id and kept only if a LanraVo came back.
            final LanraVo lanraVo = Model.load(LanraVo.class, bundle.getLong("lanraVo_id", 0L));
            if (lanraVo != null) {
                this.lanraVo = lanraVo;
            }
        }
        if (this.lanraVo == null) {
            // Without a LanraVo the fragment backs out before any view is wired.
            this.getActivity().onBackPressed();
            return;
        }
        // setupStreamGifts must come after setupInputField and setupSendButton, because it uses
        // inputSection and sendButton.
        this.setupInsetsCallback();
        this.setupChatList();
        this.setupInputField();
        this.setupSendButton();
        this.setupStreamGifts();
        this.hideKeyboard();
    }

    @Override
    public void onWindowInsetsChanged(final WindowInsetsCompat windowInsetsCompat) {
        final Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
        final boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        // The IME height is taken without the navigation bar. Example: an inset of 900 with a bar
        // of 100 gives 800.
        final int imeHeight = insets.bottom - this.navBarHeight;
        // A hidden keyboard clears the input's focus, so the next tap raises the focus listener
        // again.
        if (!visible) {
            this.messageInput.clearFocus();
        }
        this.keyboardVisible = visible;
        if (imeHeight > 0) {
            final int keyboardHeight = this.keyboardHeight;
            // A positive height is saved on the executor whenever it differs from the current
            // value or from the stored one.
            if (imeHeight != keyboardHeight || keyboardHeight != KeyboardUtils.getKeyboardHeight(this.context)) {
                this.keyboardHeight = imeHeight;
                executor.execute(() -> saveKeyboardHeight());
            }
        }
    }

    private void readKeyboardHeight() {
        this.keyboardHeight = KeyboardUtils.getKeyboardHeight(this.context);
    }

    private void onRefreshRequested() {
        this.refreshLayout.setRefreshing(true);
        this.resetData();
    }

    public void scrollToTop() {
        // The list scrolls only when the first visible position is below 10. This keeps a user who
        // is reading older messages where they are.
        if (isNearTop()) {
            this.chatList.smoothScrollToPosition(0);
        }
    }

    public void postMessage(final String text) {
        // Returns immediately, and the send runs on the executor.
        executor.execute(() -> sendMessage(text));
    }

    public boolean isNearTop() {
        if (this.messageAdapter != null && this.layoutManager != null) {
            return this.layoutManager.findFirstVisibleItemPosition() < 10;
        }
        return false;
    }

    public void setLanraVo(final LanraVo lanraVo) {
        this.lanraVo = lanraVo;
    }

    public void setStreamVisible(final boolean streamVisible) {
        // Showing only reveals the gift container. Hiding acts only after an earlier show. It then
        // restores the input row for viewers, shows the list container, hides the gift panel,
        // shows the like button for viewers and hides the keyboard.
        if (streamVisible) {
            this.streamVisible = true;
            this.giftContainer.setVisibility(View.VISIBLE);
        } else {
            if (!this.streamVisible) {
                return;
            }
            this.streamVisible = false;
            final LiveRoomFragment liveRoomFragment = (LiveRoomFragment) this.liveRoomRef.get();
            if (liveRoomFragment != null && !liveRoomFragment.isBroadcaster() || liveRoomFragment != null && !liveRoomFragment.isBroadcaster() && !liveRoomFragment.coStreamActive) {
                if (this.inputSection != null) {
                    this.inputSection.setVisibility(View.VISIBLE);
                }
            }
            if (this.refreshLayout != null) {
                this.refreshLayout.setVisibility(View.VISIBLE);
            }
            if (this.giftContainer != null) {
                this.giftContainer.setVisibility(View.GONE);
            }
            if (liveRoomFragment != null && !liveRoomFragment.isBroadcaster()) {
                liveRoomFragment.likeButton.setVisibility(View.VISIBLE);
            }
            this.hideKeyboard();
        }
    }

    public LanraVo getLanraVo() {
        return this.lanraVo;
    }

    public View getInputSection() {
        return this.inputSection;
    }

    public HashSet getGiftViews() {
        return this.giftViews;
    }

    @Override
    public void onHideSoftKeyboard() {
        final UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity, 0);
        }
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Returns false while pageCache is null, so paging waits until setupChatList creates it.
        return this.pageCache != null && !this.pageCache.hasMore();
    }

    @Override
    public boolean isLoading() {
        return this.loading;
    }
}
