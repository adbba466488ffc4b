/*
 * Shows one private conversation with a single other user and sends messages to them. Up to 50
 * stored messages are read from the local database, and the endless ChatAdapter wrapper pages
 * further messages through MessagesManager when the list is pulled at the bottom or scrolled to
 * its top. Text, sticker, photo and question messages go through sendMessage, which shows a local
 * copy at once and then keeps, replaces or removes it depending on the server's answer. The
 * chatted-with user lives in a static field that setOtherUser fills before the view is created.
 * The pre-draw listener, the soft-keyboard callback and onConfigurationChanged() share the
 * keyboard, sticker-panel and orientation flags to place the input bar above the keyboard or the
 * sticker panel.
 */
package ru.zendavex.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.query.Select;
import com.appsflyer.AppsFlyerLib;
import com.commonsware.cwac.endless.LPEndlessAdapter;
import com.flurry.android.FlurryAgent;
import com.readystatesoftware.viewbadger.BadgeView;

import io.agora.openlive.ui.VideoCallFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import ru.zendavex.adapter.CurrentChatAdapter;
import ru.zendavex.adapter.IAddData;
import ru.zendavex.adapter.StickerSetHorizontalAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.ChatMessage;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.attach.AbstractAttach;
import ru.zendavex.data.attach.GiftAttach;
import ru.zendavex.data.attach.ImageAttach;
import ru.zendavex.data.attach.StickerAttach;
import ru.zendavex.data.sticker.IStickerSend;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.chat.MessagesManager;
import ru.zendavex.utill.ChatMessageHelper;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;
import ru.zendavex.utill.SoftKeyboardUtil;
import app.analytics.PaySource;

/**
 * Chat screen fragment; it also receives soft-keyboard visibility changes, sticker taps from the
 * StickersFragment it hosts, and sticker-set choices from the horizontal set strip.
 */
public class CurrentChatFragment extends BaseUploadPhotoFragment implements SoftKeyboardUtil.OnSoftKeyBoardHideListener, IStickerSend, StickerSetHorizontalAdapter.ISelectStickerSet {

    private static final String TAG = CurrentChatFragment.class.getSimpleName();

    private View inputSection;
    public View showQuestionBtn;
    private EditText msgBox;
    private ViewGroup smilesRoot;
    /**
     * Editor line count that the input section height was last adjusted for; afterTextChanged
     * moves it by exactly one per call, so it can lag behind the real count after a paste.
     */
    private int prevLinesCount = 1;
    /**
     * Lower bound applied to the input section height after each line-count change in
     * afterTextChanged.
     */
    private int inputSectionHeight;
    /**
     * Up to this many editor lines the input section grows a full line per new line; at five lines
     * it shrinks by half a line instead.
     */
    private static final int MAX_MESSAGE_EDITOR_LINES = 4;
    private MessagesManager messagesManager;
    private CurrentChatAdapter currentChatAdapter;
    private ChatAdapter chatAdapterWrapper;
    private ListView chatListView;
    /**
     * Messages that arrived while the list was scrolled away from the bottom; shown on the badge
     * and reduced by EndlessScrollListener as the user scrolls down to them.
     */
    public int unreadedMessageCounter;
    /**
     * Adapter position of the first message counted in unreadedMessageCounter; the scroll listener
     * advances it as rows come into view.
     */
    private int unreadMessagePosition;
    private BadgeView unreadedMessageCounterBadge;
    /**
     * Static, so every instance of this fragment shares one chat partner; onCreateView reads its
     * login and id right away, so it must be set through setOtherUser or restored from saved state
     * first.
     */
    private static OtherUser otherUser;
    /**
     * Only when true does the options menu offer the profile icon and does tapping it open the
     * profile.
     */
    private boolean fromContactList = false;

    /**
     * True while the soft keyboard is, by this fragment's own bookkeeping, open for msgBox;
     * several handlers set it without waiting for the system callback.
     */
    public boolean isSoftKeyboardVisible = false;
    /**
     * Keyboard height in pixels minus the soft buttons bar in portrait; 0 means not measured yet,
     * and onConfigurationChanged uses it for the input section's bottom margin.
     */
    public int currentSoftKeyboardHeight = 0;
    /**
     * True while the sticker panel takes the keyboard's place under the input section.
     */
    public boolean smilesIsActive = false;

    public static final int MENU_ID_CHAT_HEADER = 1;
    public static final int MENU_ID_VIDEO_CALL = 2;

    /**
     * Latest configuration; onSoftKeyBoardVisibilityChanged reads its orientation to decide
     * whether to subtract the soft buttons bar.
     */
    private Configuration configuration;

    /**
     * Orientation recorded at the last layout pass; onConfigurationChanged compares it with the
     * application's current orientation to detect a rotation.
     */
    public boolean isPortrait = true;
    /**
     * When true, the next onConfigurationChanged() call only reapplies margins and does not treat
     * an orientation difference as a rotation; that call resets it to false.
     */
    public boolean skipOrientationUpdate = false;
    private int prevChatListHeight = 0;
    /**
     * Set during a rotation while the keyboard height is known, so the pre-draw listener ignores
     * root height changes until it takes a new baseline height.
     */
    private boolean orientationIsChanged = false;
    /**
     * Set when msgBox gains focus; the next onConfigurationChanged() then plays the input fade and
     * stores the keyboard height application-wide.
     */
    public boolean showInputFieldAnimation = false;
    /**
     * Input section height captured after the first layout; the send button shrinks the section
     * back to it and onConfigurationChanged uses it as the sticker panel's top margin.
     */
    public int baseInputFieldHeight = 0;
    /**
     * Part of the unread count still to be subtracted from UserHomeActivity.newmess; cleared by
     * the scroll listener or by onBackEvent.
     */
    public int unreadedMessagesDelta = 0;
    /**
     * Number of geo chats the user takes part in; the invite button is shown only when it is at
     * least 1.
     */
    private int totalGeoChatsInvolved = 0;
    /**
     * Sticker set shown in the sticker container; 0 means none yet, so the first set is not pushed
     * onto the child back stack.
     */
    private int currentStickerSetId = 0;
    private boolean isAnonymousMode = false;
    private boolean isVideoCallInProgress = false;
    /**
     * True when the other user has blocked the current account; hides input, shows the block
     * overlay and suppresses the video call menu item.
     */
    private boolean blockYou = false;
    /**
     * True when the current account has blocked the other user; hides input and the profile menu
     * item.
     */
    private boolean youBlock = false;
    public boolean questionsIsActive = false;

    /**
     * Icon currently tinted by setSelectedMenuItem, so that clearSelectedMenuItem can remove the
     * tint later.
     */
    ImageView lastSelected = null;

    StickerSetHorizontalAdapter stickerSetListAdapter;

    /**
     * Root view height last seen by the pre-draw listener; a smaller height means the keyboard
     * appeared, a larger one that it went away.
     */
    private int rootHeight = 0;
    /**
     * Set to true when the keyboard appears; while true, onConfigurationChanged gives the input
     * section a bottom margin only when the sticker panel is active.
     */
    private boolean useZeroMargin = true;
    /**
     * Ensures the empty-chat analytics event is sent once per fragment instance, however often
     * onDataReady sees an empty chat.
     */
    private boolean emptyChatEventAlreadySended = false;

    /**
     * Builds the whole screen, and the order of steps matters: the chat partner is restored before
     * anything reads it, the adapters are created before the list listeners that use them, and
     * msgBox, smilesRoot and inputSection are looked up before onConfigurationChanged() and
     * hideInput() touch them. Block status, the geo chat count and the message reload all finish
     * later and update the screen on their own.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // The id comes from onSaveInstanceState; the static user is reloaded only when it was
        // lost, for example after the process was recreated.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey("other_user_id") &&
                otherUser == null)
        {
            // Loads the stored row by its database id; a missing id reads as 0, and if no row is
            // found the static field stays null.
            OtherUser otherUser = Model.load(OtherUser.class, savedInstanceState.getLong("other_user_id", 0));
            if (otherUser != null) {
                otherUser.initORMData();

                CurrentChatFragment.otherUser = otherUser;
            }
        }

        // Срываем нижнее меню (в портрете)
        if(UserHomeActivity.getInstance().bottomMenuView != null) UserHomeActivity.getInstance().bottomMenuView.setVisibility(View.GONE);

        // The inflated view is kept in the inherited root field, which nearly every method of this
        // fragment reads.
        root = inflater.inflate(R.layout.fragment_chat_send_message, null);

        // Registers this fragment so that onSoftKeyBoardVisibilityChanged receives the keyboard
        // height.
        SoftKeyboardUtil.observeSoftKeyBoard(getActivity(), this);

        UserHomeActivity.getInstance().setCaptchaIsShowingNow(false);

        Log.e(TAG, "chat onCreateView");

        // Lets UserHomeActivity reach this screen's view tree directly.
        UserHomeActivity.currentInflatedRoot = root;

        context = getActivity();
        UserHomeActivity.getInstance().recreateMenuIndicator();

        // One-shot listener: after the first layout it scrolls to the newest message and records
        // baseInputFieldHeight; it removes itself in finally, so it runs only once even when a
        // step throws.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if(currentChatAdapter != null && currentChatAdapter.getCount() > 0) {
                        // The second scroll 100 ms later covers rows whose height was not final
                        // during the first scroll.
                        listToBottom(0);
                        // Второй скролл для надежности
                        new Handler().postDelayed(new Runnable() {
                            @Override public void run() {
                                listToBottom(0);
                            }
                        }, 100);
                    }

                    // Reads the height from the layout params, not the measured height, so the
                    // value is what the layout file declares.
                    baseInputFieldHeight = ((RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams()).height;
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                } finally {
                    //noinspection deprecation
                    root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        configuration = LPApplication.getInstance().currentConfig;

        // Не даем кликнуть по фону
        root.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p_v) {
            }
        });

        /*
         * Init SwipeRefreshLayout
         */
        final SwipeRefreshLayoutBottom swipeRefreshLayoutBottom = (SwipeRefreshLayoutBottom) root.findViewById(R.id.chat_messages_container);
        // Pulling at the bottom reloads from the newest message: with fromPull set,
        // cacheInBackground resets the manager's counters before loading.
        swipeRefreshLayoutBottom.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e(TAG, "-------about to pull to refresh");
                if(chatAdapterWrapper != null) {
                    chatAdapterWrapper.setShowLoadingMessage(false);
                    chatAdapterWrapper.fromPull.set(true);
                    chatAdapterWrapper.manualUpdate.set(true);
                    resetData();
                }
            }
        });

        // Runs in the background and applies the result through setupBlockScreen; it needs
        // otherUser to be set.
        loadUserContactBlockData(otherUser.login);

        chatListView = (ListView) root.findViewById(R.id.current_chat_list);

        // Newest 50 stored messages of this chat, newest first; ChatMessageHelper puts each one
        // into the map that the adapter is built from.
        List<ChatMessage> messageORMList = new Select().from(ChatMessage.class).
                where("otherUser = ?", otherUser.getId()).
                limit(50).orderBy("timestamp DESC").execute();
        HashMap<Long, ChatMessage> currentMessages = new HashMap<>();
        for(ChatMessage chatMessage : messageORMList) {
            chatMessage.initORM();
            ChatMessageHelper.putChatMessageToMap(currentMessages, chatMessage);

            // A star account has no sending restrictions, so stored restriction flags are cleared
            // and saved back.
            if(LPApplication.getInstance().getAccountService().getUser().isStar && chatMessage.showRestrictions) {
                chatMessage.showRestrictions = false;
                chatMessage.save();
            }
        }

        messagesManager = new MessagesManager(otherUser, null);
        currentChatAdapter = new CurrentChatAdapter(getActivity(), currentMessages, otherUser, messagesManager, CurrentChatFragment.this);
        // The wrapper adds a loading row and paging around the real message adapter; the list uses
        // only the wrapper.
        chatAdapterWrapper =  new ChatAdapter(getActivity(), currentChatAdapter);
        chatListView.setAdapter(chatAdapterWrapper);

        // Loads older pages when the list comes to rest at its top and counts down unread messages
        // as the user scrolls.
        chatListView.setOnScrollListener(new EndlessScrollListener());

        // Форсируем первую подзагрузку
        if(currentMessages.size() > 0) {
            chatAdapterWrapper.prepareAppendTask();
            chatAdapterWrapper.restartAppending();
            chatAdapterWrapper.is1stCall.set(false);
            chatAdapterWrapper.fromPull.set(true);
            chatAdapterWrapper.getView(chatAdapterWrapper.getCount() + 1, null, null);
        }

        // Long press opens a copy/cite menu for plain text messages; the listener always returns
        // true, so a long press never also counts as a click.
        chatListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    ChatMessage item = currentChatAdapter.getItem(i);

                    // Фикса для бага, который возникает при длинном тапе на загрузочном элементе
                    final ViewGroup bubble = (ViewGroup) view.findViewById(R.id.message_bubble_container);
                    // No popup for the loading row, which has no bubble, for messages with several
                    // attachments, or for a single attachment unless it is type 1 with a non-empty
                    // comment; the cast treats type 1 as a GiftAttach.
                    if(bubble == null || item == null || item.attachList.size()>1 || (item.attachList.size() == 1 && (item.attachList.get(0).attachType != 1 || ((GiftAttach)item.attachList.get(0)).getGiftComment().isEmpty()))){
                        return true;
                    }
                    // The bubble is dimmed while the menu is open and restored in the dismiss
                    // listener.
                    bubble.setAlpha(0.5f);

                    final TextView messageText = (TextView) view.findViewById(R.id.view_row_chat_me_tv_message);
                    final CharSequence text = messageText.getText().toString();
                    String timeShort = ((TextView) view.findViewById(R.id.view_row_chat_time)).getText().toString();
                    final CharSequence timeFull = ((TextView) view.findViewById(R.id.view_row_chat_me_tv_time)).getText().toString();

                    // The cite header uses the logged-in account's name, whichever side wrote the
                    // message.
                    final CharSequence name = LPApplication.getInstance().getAccountService().getUser().name;

                    // The popup is shown through the activity's stateHandler, not straight from
                    // the long-press callback.
                    UserHomeActivity.getInstance().stateHandler.run(new Runnable() {
                        @Override
                        public void run() {
                            PopupMenu popup = new PopupMenu(context, messageText);
                            MenuInflater inflater = popup.getMenuInflater();
                            inflater.inflate(R.menu.copy_cite_message_popup_menu, popup.getMenu());
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                public boolean onMenuItemClick(MenuItem item) {
                                    switch (item.getItemId()) {
                                        // Appends a quote block on a new line; with "hi" already
                                        // typed the box becomes "hi\n> Name (time)\n> text\n", and
                                        // the cursor moves to the end.
                                        case R.id.cite_message:
                                            String currentText = msgBox.getText().toString();
                                            if(currentText.length() > 0) currentText = currentText + "\n";
                                            msgBox.setText(currentText +"> "+name+" ("+timeFull+")\n> "+text+"\n");
                                            msgBox.setSelection(msgBox.getText().length());
                                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();
                                            // Grows the input section by (lines + 0.5) line
                                            // heights; with 3 lines of 40 px that is 140 px, and
                                            // the compound assignment drops any fraction.
                                            lp.height += (msgBox.getLineCount() + 0.5) * msgBox.getLineHeight();
                                            break;
                                        case R.id.copy_message:
                                            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            // Copies only the message text, not the name or time.
                                            ClipData clip = ClipData.newPlainText("LPchat", text);
                                            clipboard.setPrimaryClip(clip);
                                            break;
                                    }
                                    return true;
                                }
                            });
                            popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                                @Override
                                public void onDismiss(PopupMenu menu) {
                                    bubble.setAlpha(1f);
                                }
                            });
                            popup.show();
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }

                return true;
            }
        });
        // A tap on any row restores a dimmed message text and closes the keyboard or sticker panel
        // if either is open.
        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (view != null) {
                    View messageText = view.findViewById(R.id.view_row_chat_me_tv_message);
                    if (messageText != null) messageText.setAlpha(1f);
                }
                if((smilesIsActive || isSoftKeyboardVisible)) hideInput();
            }
        });

        msgBox = (EditText) root.findViewById(R.id.chat_send_te_message_send);
        smilesRoot = (ViewGroup) root.findViewById(R.id.smiles_root);

        // Gaining focus counts as the keyboard opening: its height is reset to 0 so the next
        // keyboard callback measures it again, and showInputFieldAnimation makes the next layout
        // pass store that height.
        msgBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View view, boolean focused) {
                if (focused)
                {
                    isSoftKeyboardVisible = true;
                    currentSoftKeyboardHeight = 0;
                    showInputFieldAnimation = true;
                    orientationIsChanged = false;

                    // The line baseline is reset here, so line-count changes made while unfocused
                    // do not resize the section.
                    prevLinesCount = msgBox.getLineCount();
                    msgBox.setSelection(msgBox.getText().length());

                    smilesRoot.setVisibility(View.GONE);

                    clearSelectedMenuItem();
                }
            }
        });

        // Handles a tap on an already focused box whose keyboard was closed; when the keyboard is
        // counted as open the tap does nothing.
        msgBox.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p_v) {
                if(isSoftKeyboardVisible) return;

                isSoftKeyboardVisible = true;
                currentSoftKeyboardHeight = 0;
                showInputFieldAnimation = true;
                orientationIsChanged = false;

                prevLinesCount = msgBox.getLineCount();
                msgBox.setSelection(msgBox.getText().length());

                smilesRoot.setVisibility(View.GONE);
            }
        });

        // Resizes the input section one line per text change. Starting at 1 line: 1→2 adds
        // nothing, 2→3 and 3→4 add a line each, 4→5 removes half a line; going down, 5→4 adds half
        // a line, 4→3 and 3→2 remove a line, and 2→1 changes nothing.
        msgBox.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s)
            {
                int linesCount = msgBox.getLineCount();

                if (linesCount == prevLinesCount) return;

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) inputSection
                        .getLayoutParams();

                if (linesCount > prevLinesCount)
                {
                    if (linesCount == 5)
                    {
                        lp.height -= msgBox.getLineHeight() / 2;
                    }
                    else if (linesCount <= MAX_MESSAGE_EDITOR_LINES && prevLinesCount > 1)
                    {
                        lp.height += msgBox.getLineHeight();
                    }

                    prevLinesCount++;
                }
                else if (linesCount < prevLinesCount)
                {
                    if (linesCount == MAX_MESSAGE_EDITOR_LINES)
                    {
                        lp.height += msgBox.getLineHeight() / 2;
                    }
                    else if ((linesCount < MAX_MESSAGE_EDITOR_LINES && linesCount > 1))
                    {
                        lp.height -= msgBox.getLineHeight();
                    }

                    prevLinesCount--;
                }

                // Keeps the section from becoming shorter than inputSectionHeight.
                if (lp.height < inputSectionHeight) lp.height = inputSectionHeight;

                Log.v("TEST", "addTextChangedListener prevLinesCount:" + prevLinesCount + " inputSectionHeight:" + inputSectionHeight + " baseInputFieldHeight:" + baseInputFieldHeight + " linesCount:" + linesCount);

                final RelativeLayout.LayoutParams smilesRootMargins = (RelativeLayout.LayoutParams) smilesRoot.getLayoutParams();
                // The sticker panel starts right below the top of the input section at its new
                // height.
                smilesRootMargins.topMargin = lp.height;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {}
        });

        ((ImageButton) root.findViewById(R.id.chat_send_btn_send)).setOnClickListener(new View.OnClickListener()
        {
            // Ignored while a captcha popup is showing; otherwise closes the input panels, shrinks
            // the section back to baseInputFieldHeight, and sends the trimmed text.
            // Whitespace-only text is not sent, and the box is cleared as soon as the send is
            // queued.
            @Override
            public void onClick(View v)
            {
                if (UserHomeActivity.getInstance().isCaptchaIsShowingNow()) return;

                hideInput();

                if(baseInputFieldHeight > 0) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams();
                    lp.height = baseInputFieldHeight;
                    root.findViewById(R.id.input_section).setLayoutParams(lp);
                }

                if (msgBox.getText() == null || msgBox.getText().toString().trim().length() == 0)
                {
                    Log.e("TEST", "send message: nothing to send");
                }
                else
                {
                    Log.d("TEST", "about to send: "+msgBox.getText());
                    String msg = msgBox.getText().toString().trim();
                    sendMessage(null, null, otherUser.login, msg, null, false);
                    msgBox.setText("");
                }
            }
        });

        // Assigned after the listeners above, which only read it when they fire later.
        inputSection = root.findViewById(R.id.input_section);

        Log.e(TAG, "about to call onConfigChanged from onCreate");
        // Records the orientation and sets skipOrientationUpdate, so this call only applies
        // margins and is not taken for a rotation.
        isPortrait = LPApplication.getInstance().isPortrait();
        skipOrientationUpdate = true;
        onConfigurationChanged();

        // The screen starts with the keyboard and sticker panel closed.
        hideInput();

        /*
         * Init buttons
         */
        root.findViewById(R.id.btn_show_attach_menu).setOnClickListener(new View.OnClickListener() {
            // Toggles the sticker panel. The icon keeps its tint while the panel opens and loses
            // it when the panel closes, and opening clears any pending rotation state first.
            @Override public void onClick(View view) {
                try {
                    setSelectedMenuItem(view);

                    if (smilesIsActive) {
                        clearSelectedMenuItem();
                    } else {
                        orientationIsChanged = false;
                    }
                    switchSmileVisibility();
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }
            }
        });
        root.findViewById(R.id.btn_attach_from_photo).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The photo is uploaded through the base class; onPhotoUploadFinished then sends
                // it as an image attachment.
                hideInput();
                // The tint is removed after 500 ms, since this button opens another screen and
                // does not stay active.
                setSelectedMenuItem(v, 500);
                preSelectedAlbumToUpload = new Album(true, 4);
                openCamera();
            }
        });
        root.findViewById(R.id.btn_attach_from_album).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                hideInput();
                setSelectedMenuItem(v, 500);
                preSelectedAlbumToUpload = new Album(true, 4);
                openGallery();
            }
        });
        root.findViewById(R.id.btn_attach_gift).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                hideInput();
                setSelectedMenuItem(v, 500);

                // The payment source is recorded before the gift popup opens.
                LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PURSE_TRY_SEND_GIFT_FROM_CHAT);
                UserHomeActivity.getInstance().showSendGiftPopup(otherUser);
            }
        });

        // Final so the delayed geo chat callback can show or hide it.
        final View btnInvite = root.findViewById(R.id.btn_send_invite);
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setSelectedMenuItem(v);

                // Opens the invite screen for this user, then reloads the chat through onGiftSend
                // and marks the in-chat invite promo as shown.
                LanraVoInviteFragment lanraVoInviteFragment = new LanraVoInviteFragment();
                lanraVoInviteFragment.setMode(1);
                lanraVoInviteFragment.setInvitedOtherUser(otherUser);
                UserHomeActivity.addFragment(lanraVoInviteFragment, "ru.zendavex.ui.LanraVoInviteFragment", false);

                onGiftSend();

                Settings.setLanraVoInvitePromoInChatWasShown();
            }
        });

        // Half a second after creation, asks for the number of geo chats the user is in; the
        // invite button is visible only when that number is at least 1.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                LPApplication.getInstance().getAccountService().getInvolvedGeoChatsNumber(new AccountService.OnGetInvolvedGeoChatsNumberListener() {
                    @Override public void onComplete(int involvedGeoChatsNumber) {
                        totalGeoChatsInvolved = involvedGeoChatsNumber;
                        btnInvite.setVisibility(totalGeoChatsInvolved < 1 ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }, 500);

        // A deleted user cannot receive messages, so no input is shown.
        if(otherUser.isDeleted()) {
            root.findViewById(R.id.input_section).setVisibility(View.GONE);
        }

        unreadedMessageCounterBadge = (BadgeView)root.findViewById(R.id.unreaded_message_counter);
        updateUnreadedMessagesBadge();

        // The strip lists owned sets that are visible on the panel, in sortPosition order.
        RecyclerView listView = (RecyclerView) root.findViewById(R.id.sticker_set_list);
        listView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<StickerSet> list = new Select()
                .from(StickerSet.class)
                .where("isOwned = ? and isVisibleOnPanel = ?", true, true)
                .orderBy("sortPosition ASC")
                .execute();
        stickerSetListAdapter = new StickerSetHorizontalAdapter(context, new ArrayList<>(list), CurrentChatFragment.this, CurrentChatFragment.this);
        listView.setAdapter(stickerSetListAdapter);

        // Same query for its first row; with no such set, set id 1 is selected.
        StickerSet stickerSet = new Select()
                .from(StickerSet.class)
                .where("isOwned = ? and isVisibleOnPanel = ?", true, true)
                .orderBy("sortPosition ASC")
                .executeSingle();
        onStickerSetSelected(stickerSet != null ? stickerSet.stickerSetId : 1);

        root.findViewById(R.id.more_stickers_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isAllowItemClick and setAllowItemClick(false) stop a second quick tap from
                // opening the store twice.
                if(isAllowItemClick()) {
                    StickerSetFragment stickerSetFragment = new StickerSetFragment();
                    UserHomeActivity.addFragment(stickerSetFragment, "ru.zendavex.ui.StickerSetFragment", false);
                    setAllowItemClick(false);
                }
            }
        });

        LPApplication.sendGoogleAnalyticsScreenView("Private_messenger_open");
        // The event names depend on whether the partner is a fake user.
        LPApplication.sendFireBaseEvent(otherUser != null && otherUser.isFakeUser ? "message_from_bot" : "message_open", null);
        AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), otherUser != null && otherUser.isFakeUser ? "fake_income" : "message", null);

        // Service accounts cannot be written to, so no input is shown.
        if(otherUser.isService) {
            inputSection.setVisibility(View.GONE);
        }

        root.findViewById(R.id.block_user_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates the screen at once by hiding the button, setting youBlock and showing
                // the overlay, then moves the user to the "blk" folder in the background without
                // waiting for or checking the result.
                if(isAllowItemClick()) {
                    view.setVisibility(View.GONE);
                    youBlock = true;
                    setupBlockScreen();
                    new LPAsyncTask<String, Void, String>(null) {

                        @Override protected void onPreExecute() {
                            super.showDialog = false;
                            setCancelable(false);
                            super.onPreExecute();
                        }

                        @Override protected String doInBackground(String... strings) {
                            LPApplication.getInstance().getAccountService().moveToDir(strings[0], strings[1]);
                            return null;
                        }
                    }.execute(otherUser.login, "blk");
                    setAllowItemClick(false);
                }
            }
        });

        // Hidden or shown later by sendMessage, onDataReady and the question handlers.
        showQuestionBtn = root.findViewById(R.id.show_question_bubble);

        return root;
    }

    /**
     * Подсветка активной иконки (со спец. выделением и длительностью по умолчанию)
     */
    public synchronized void setSelectedMenuItem(final View p_v) {
        // A zero delay keeps the tint until clearSelectedMenuItem is called.
        setSelectedMenuItem(p_v, 0l);
    }

    /**
     * Подсветка активной иконки (со спец. выделением)
     */
    public synchronized void setSelectedMenuItem(final View p_v,
                                                 final long p_delay) {
        // Only one icon is tinted at a time, so the previous one is cleared first.
        clearSelectedMenuItem();

        // p_v must be a ViewGroup whose first child is an ImageView, otherwise the cast throws.
        lastSelected = (ImageView) ((ViewGroup)p_v).getChildAt(0);
        lastSelected.getDrawable().setColorFilter(0x1F2C85D8, PorterDuff.Mode.MULTIPLY);

        // Снимаем подсветку по истечении задержки
        if (p_delay > 0) {
            // Clears whichever icon is tinted when the delay ends, which may already be a
            // different one.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    clearSelectedMenuItem();
                }
            }, p_delay);
        }
    }

    /**
     * Убираем подсветку текущей иконки
     */
    public synchronized void clearSelectedMenuItem() {
        // Only the tint is cleared; lastSelected keeps its reference.
        if(lastSelected != null && lastSelected instanceof ImageView) {
            lastSelected.getDrawable().clearColorFilter();
        }
    }

    /**
     * Shows the stickers of one set in the child container; choosing the set already shown does
     * nothing. A fragment left from earlier is found by its tag, which is the set id, and reused;
     * otherwise a new one is built with this fragment as its send callback. Each switch after the
     * first pushes the previous set onto the child back stack.
     */
    @Override
    public void onStickerSetSelected(final int stickerSetId) {
        if (currentStickerSetId == stickerSetId) return;

        StickersFragment stickersFragment = (StickersFragment) getChildFragmentManager().findFragmentByTag(String.valueOf(stickerSetId));
        if(stickersFragment == null) {
            stickersFragment = new StickersFragment();
            stickersFragment.setStickerSetId(stickerSetId);
            stickersFragment.setMode(0);
            stickersFragment.setStickerSendCallback(this);
        }

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.sticker_container, stickersFragment, String.valueOf(stickerSetId));
        if(currentStickerSetId > 0) {
            fragmentTransaction.addToBackStack(String.valueOf(currentStickerSetId));
        }
        fragmentTransaction.commit();

        currentStickerSetId = stickerSetId;
    }

    /**
     * Flips the sticker panel. Panel on with keyboard open: the keyboard is hidden and the panel
     * shown in its place. Panel on with keyboard closed: the remembered keyboard height sizes the
     * panel, or, when none is known, the keyboard is opened so it can be measured. Panel off with
     * keyboard closed: the keyboard comes back. Panel off while the keyboard is open changes
     * nothing else.
     */
    private void switchSmileVisibility() {
        smilesIsActive = !smilesIsActive;
        // The pre-draw listener cancels the next 14 draws, so the panel and keyboard switch is not
        // drawn halfway.
        onDrawSkipFrameCountdown = 14;
        Log.w("TEST", "switchSmileVisibility - smilesIsActive go " + smilesIsActive + " keyboardOpen:" + isSoftKeyboardVisible);
        if (smilesIsActive && isSoftKeyboardVisible)
        {
            LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);

            isSoftKeyboardVisible = false;
            currentSoftKeyboardHeight = 0;
            changeSmilesVisibility(false);
        }
        else if (smilesIsActive && !isSoftKeyboardVisible )
        {
            // Если клава скрыта, но высоту мы знаем, то подставляем её
            if(LPApplication.getInstance().getCurrentKeyboardHeight() != 0) {
                // skipOrientationUpdate lets the margin pass below run without being taken for a
                // rotation.
                skipOrientationUpdate = true;
                currentSoftKeyboardHeight = LPApplication.getInstance().getCurrentKeyboardHeight();
                changeSmilesVisibility(false);
                onConfigurationChanged();
            }
            else {
                msgBox.requestFocus();
                LPApplication.showSoftKeyboard(getActivity(), 1, 0);
                isSoftKeyboardVisible = true;
                currentSoftKeyboardHeight = 0;
            }
        }
        else if (!smilesIsActive && !isSoftKeyboardVisible)
        {
            // Closing the panel returns to typing by focusing the box and opening the keyboard.
            msgBox.requestFocus();
            LPApplication.showSoftKeyboard(getActivity(), 2, 0);

            isSoftKeyboardVisible = true;
            currentSoftKeyboardHeight = 0;
            smilesRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Показываем или прячем смайлы в зависимости от параметра
     * @param show если false, то показываем, иначе прячем
     */
    public void changeSmilesVisibility(final boolean show)
    {
        // The parameter works the other way round: false fades the panel in over 300 ms, true
        // hides it at once.
        if (!show)
        {
            smilesRoot.setVisibility(View.VISIBLE);
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(300);
            smilesRoot.setAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener()
            {

                public void onAnimationEnd(Animation a)
                {
                }

                public void onAnimationRepeat(Animation a)
                {
                }

                public void onAnimationStart(Animation a)
                {
                }

            });
        }
        else
        {
            // show is always true in this branch, so this hides the panel whenever smilesRoot
            // exists.
            if (smilesRoot != null)
            {
                if (show)
                {
                    smilesRoot.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Closes the input and panel before sending, so the sticker goes out as a message with empty
     * text and one StickerAttach.
     */
    @Override
    public void onStickerSend(int stickerIndex) {
        hideInput();
        changeSmilesVisibility(true);

        ArrayList<AbstractAttach> attaches = new ArrayList<AbstractAttach>();
        attaches.add(new StickerAttach(stickerIndex));

        final String message = "";
        sendMessage(null, null, otherUser.login, message, attaches, false);
    }

    /**
     * Sends an uploaded photo as an empty-text message with one ImageAttach carrying its URL and
     * id; a null photo, as when the upload failed, sends nothing.
     */
    @Override
    public void onPhotoUploadFinished(Photo photo) {
        if(photo != null) {
            ArrayList<AbstractAttach> attaches = new ArrayList<AbstractAttach>();
            attaches.add(new ImageAttach(photo.mUrl, photo.id));

            final String message = "";
            sendMessage(null, null, otherUser.login, message, attaches, false);
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Opens the keyboard again if it was counted as open when the fragment paused.
        if(isSoftKeyboardVisible) {
            LPApplication.showSoftKeyboard(getActivity(), 1, 0);
        }

        if(chatListView != null) {
            // The listener is created once and attached on every resume; onPause removes it, so it
            // is never attached twice.
            addPreDrawListener();
            chatListView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }

        // Срываем нижнее меню (в портрете)
        if(UserHomeActivity.getInstance().bottomMenuView != null) UserHomeActivity.getInstance().bottomMenuView.setVisibility(View.GONE);
    }

    @Override public void onPause() {
        super.onPause();
        // The keyboard is closed on pause, but isSoftKeyboardVisible keeps its value, which
        // onResume then reads.
        LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);

        if(chatListView != null && preDrawListener != null) {
            chatListView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

            orientationIsChanged = false;
        }
    }

    /**
     * Acts only when the keyboard is open by both accounts and its height differs from the stored
     * one. In portrait the soft buttons bar is subtracted: a reported 900 px with a 120 px bar
     * stores 780 px. The sticker panel is then closed and the margins reapplied without rotation
     * handling.
     */
    @Override
    public void onSoftKeyBoardVisibilityChanged(boolean visible, int keyboardHeight) {
        if (visible == isSoftKeyboardVisible && visible && keyboardHeight != currentSoftKeyboardHeight && smilesRoot != null) {
            int softButtonsBarSize = configuration.orientation == Configuration.ORIENTATION_PORTRAIT ?
                    LPApplication.getSoftButtonsBarSizePort(getActivity()) : 0;
            currentSoftKeyboardHeight = keyboardHeight - softButtonsBarSize;

            if (visible == isSoftKeyboardVisible) {
                smilesIsActive = false;
                smilesRoot.setVisibility(View.GONE);
                skipOrientationUpdate = true;
                onConfigurationChanged();
            }
        }
    }

    @Override
    protected void addPreDrawListener() {
        // Creates the listener only once; onResume and onPause attach and detach this same
        // instance.
        if(preDrawListener == null && chatListView != null) {
            preDrawListener =
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override public boolean onPreDraw() {
                            if(root != null) {
                                // The baseline height is taken only in portrait and only while
                                // none is set.
                                if (isPortrait && rootHeight == 0) rootHeight = root.getHeight();

                                // Root got shorter, so the keyboard appeared: for example 1800 px
                                // to 1000 px. The input loses its bottom margin because the
                                // keyboard now pushes the layout up, and the panel is hidden
                                // unless it is active.
                                if (rootHeight != 0 && rootHeight > root.getHeight() && !orientationIsChanged) { // Клава появилась
                                    Log.w("TEST", "2 CHANGED rootHeight:" + rootHeight + " root.getHeight():" + root.getHeight() + " smilesIsActive:" + smilesIsActive + " orientationIsChanged:" + orientationIsChanged);

                                    if(rootHeight > root.getHeight()) {
                                        ((RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams()).bottomMargin = 0;
                                        if(!smilesIsActive && smilesRoot != null) smilesRoot.setVisibility(View.GONE);
                                        root.requestLayout();
                                    }

                                    rootHeight = root.getHeight();
                                    useZeroMargin = true;
                                }

                                // Root got taller, so the keyboard went away: the input section
                                // keeps a bottom margin of the keyboard height minus the status
                                // bar only when the sticker panel takes the keyboard's place.
                                if (rootHeight != 0 && rootHeight < root.getHeight() && !orientationIsChanged) { // Клава исчезла
                                    ((RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams()).bottomMargin = smilesIsActive ? LPApplication.getInstance().getCurrentKeyboardHeight() - LPApplication.getStatusBarHeight(getActivity()) : 0;
                                    rootHeight = root.getHeight();
                                    root.requestLayout();
                                }
                            }

                            // Подскролливаем, если изменилась высота
                            if (currentChatAdapter != null && prevChatListHeight != chatListView.getHeight() && currentChatAdapter.getCount() > 0) {
                                if (chatListView.getHeight() < prevChatListHeight) ;
                                if ((isSoftKeyboardVisible || smilesIsActive)) {
                                    chatListView.setSelection(chatListView.getAdapter().getCount() - 1);
                                } else {
                                    orientationIsChanged = false;
                                }
                                prevChatListHeight = chatListView.getHeight();
                            }

                            // Returning false cancels this draw; switchSmileVisibility and
                            // appendCachedData use the countdown to hide frames drawn halfway.
                            if (onDrawSkipFrameCountdown > 0) {
                                onDrawSkipFrameCountdown--;
                                return false;
                            }

                            // After a rotation the new root height becomes the baseline, and
                            // keyboard detection starts again.
                            if (orientationIsChanged) {
                                orientationIsChanged = false;
                                rootHeight = root.getHeight();
                            }

                            return true;
                        }
                    };
        }
    }

    /**
     * Only stores the new configuration; the layout is adjusted in onConfigurationChanged()
     * without arguments.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        if(getActivity() == null) return;

        configuration = newConfig;
    }

    /**
     * Reapplies the input section and sticker panel placement from the shared flags. On a real
     * rotation with no known keyboard height, all input is closed and the method returns early.
     */
    public void onConfigurationChanged()
    {
        if(isPortrait != LPApplication.getInstance().isPortrait() && !skipOrientationUpdate) {
            if(LPApplication.getInstance().getCurrentKeyboardHeight() == 0) {
                smilesIsActive = false;
                smilesRoot.setVisibility(View.GONE);
                msgBox.clearFocus();

                LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);

                isSoftKeyboardVisible = false;
                currentSoftKeyboardHeight = 0;
                ((RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams()).bottomMargin = 0;
                isPortrait = LPApplication.getInstance().isPortrait();
                root.requestLayout();
                return;
            }
            else {
                // With a known keyboard height a rotation keeps the panels open and marks
                // orientationIsChanged, so the pre-draw listener waits for a new baseline.
                if (!showInputFieldAnimation) currentSoftKeyboardHeight = LPApplication.getInstance().getCurrentKeyboardHeight();
                orientationIsChanged = true;
            }
        }

        DisplayMetrics displayMetrics = LPApplication.displayMetrics;

        ((RelativeLayout.LayoutParams) smilesRoot.getLayoutParams()).topMargin = baseInputFieldHeight;
        // The panel sits below the top of the input section at its base height and stays hidden
        // unless active.
        if(!smilesIsActive) smilesRoot.setVisibility(View.GONE);

        ((RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams()).bottomMargin = smilesIsActive || (!useZeroMargin && isSoftKeyboardVisible) ? currentSoftKeyboardHeight - LPApplication.getStatusBarHeight(getActivity()) : 0;

        // After msgBox gained focus, the fade plays if the section sits at the bottom, and the
        // measured keyboard height is stored so a later panel can open without measuring again.
        if(showInputFieldAnimation) {
            if(((RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams()).bottomMargin == 0) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.fadeout);
                root.findViewById(R.id.input_section).startAnimation(anim);
            }

            showInputFieldAnimation = false;
            LPApplication.getInstance().setCurrentKeyboardHeight(currentSoftKeyboardHeight);
        }

        // A skipped call keeps the recorded orientation, so a real rotation is still found on the
        // next normal call.
        if(!skipOrientationUpdate) isPortrait = LPApplication.getInstance().isPortrait();
        skipOrientationUpdate = false;
    }

    /**
     * Closes the keyboard, sticker panel and question list, and puts the input section back at the
     * bottom; callers use it before sending and when tapping the list.
     */
    public void hideInput() {
        smilesIsActive = false;
        msgBox.clearFocus();
        isSoftKeyboardVisible = false;
        LPApplication.getInstance();
        LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);
        smilesRoot.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) root.findViewById(R.id.input_section).getLayoutParams()).bottomMargin = 0;
        root.requestLayout();

        clearSelectedMenuItem();

        root.findViewById(R.id.chat_question_container).setVisibility(View.GONE);
        questionsIsActive = false;
    }

    /**
     * Prefers the stored user with the same uid, keeping its saved data but taking isFakeUser and
     * isVideoCallRecieveEnabled from the argument; an unknown user is saved as given. Anonymous
     * mode always comes from the argument.
     */
    public void setOtherUser(OtherUser otherUser)
    {
        isAnonymousMode = otherUser.isAnonymousUser;

        OtherUser oldOtherUser = new Select().from(OtherUser.class).where("uid = ?", otherUser.uid).executeSingle();

        boolean isFakeUser = otherUser.isFakeUser;
        boolean isVideoCallRecieveEnabled = otherUser.isVideoCallRecieveEnabled;

        if(oldOtherUser != null) {
            oldOtherUser.initORMData();
            CurrentChatFragment.otherUser = oldOtherUser;

            CurrentChatFragment.otherUser.isFakeUser = isFakeUser;
            CurrentChatFragment.otherUser.isVideoCallRecieveEnabled = isVideoCallRecieveEnabled;
        }
        else {
            CurrentChatFragment.otherUser = otherUser;
            CurrentChatFragment.otherUser.saveUser();
        }
    }

    public OtherUser getOtherUser()
    {
        return otherUser;
    }

    /**
     * Redraws the list, then after 100 ms either scrolls to the end or, when the user is far from
     * the bottom, counts one more unread message.
     */
    public void refresh() {
        chatAdapterWrapper.notifyDataSetChanged();
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                scrollToNewMessage();
            }
        }, 100);
    }

    /**
     * Only a star account sees the input section; the message list is then laid out above it and
     * scrolled to the end.
     */
    @Override
    public void updateUI() {
        boolean isStar = LPApplication.getInstance().getAccountService().getUser().isStar;
        root.findViewById(R.id.input_section).setVisibility(isStar ? View.VISIBLE : View.GONE);
        if(isStar) {
            View listView = root.findViewById(R.id.chat_messages_container);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(listView.getLayoutParams());
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.input_section);
            listView.setLayoutParams(layoutParams);
            listToBottom(100);
        }
    }

    /**
     * Sends one message in stages. A local copy with a temporary id is built and, on a first try,
     * shown and saved at once. The account service then sends it on a background thread. The
     * answer decides whether the copy is replaced by the server's version, kept with a
     * restriction, or removed. A non-null captchaCode marks a retry from the captcha popup.
     */
    public void sendMessage(final String captchaToken, final String captchaCode, final String login, String message, final ArrayList<AbstractAttach> attachList, final boolean fromHelp) {
        showQuestionBtn.setVisibility(View.GONE);

        // The first-message event is sent only while the chat is empty, tagged with whether the
        // text came from the question helper.
        if(currentChatAdapter.getCount() == 0) {
            Bundle params = new Bundle();
            params.putString("type_by", fromHelp ? "help" : "self");
            LPApplication.sendFireBaseEvent("send_first_message", params);
        }

        final ChatMessage msg = new ChatMessage();
        // Type 1 counts as outgoing, since onDataReady counts only type 0 as incoming; times are
        // Unix seconds.
        msg.type = 1;
        msg.isRead = 1;
        msg.time = String.valueOf(System.currentTimeMillis() / 1000);
        msg.timestamp = (System.currentTimeMillis() / 1000);
        msg.message = message;
        msg.sent = false;

        msg.sendInProgress = true;
        msg.lastSendingTryTime = System.currentTimeMillis();

        // MUID increment
        ChatMessage lastMessage = new Select().from(ChatMessage.class).
                where("otherUser = ?", otherUser.getId()).
                limit(1).
                orderBy("timestamp DESC").executeSingle();
        // Temporary id: the last stored muid plus a random number below 1,000,000, or
        // 2,000,000,000 plus one for an empty chat, so at most 2,000,999,999, which fits in an
        // int. The server's reply replaces it.
        if(lastMessage != null) {
            msg.muid = lastMessage.muid + (int)(Math.random() * 1000000);
            msg.mid = msg.muid;
        }
        else {
            msg.muid = 2000000000 + (int)(Math.random() * 1000000);
            msg.mid = msg.muid;
        }

        // Every attachment goes into attachList, but only types 2 (image URL and photo id) and 3
        // (sticker id) are written to the JSON that is sent; attachData stays unset when neither
        // is present.
        if(attachList != null) {
            msg.attachList = new CopyOnWriteArrayList<AbstractAttach>(attachList);

            JSONArray attachDataArray = new JSONArray();
            JSONObject attachData;
            try {
                for (int i = 0; i < attachList.size(); i++) {
                    AbstractAttach attach = attachList.get(i);
                    attachData = new JSONObject();
                    if (attach.attachType == 2) {
                        attachData.put("type", attach.getAttachType());
                        attachData.put("url", attach.getMediaURL());
                        attachData.put("photoId", ((ImageAttach)attach).getUploadedPhotoId());
                        attachDataArray.put(attachData);

                        LPApplication.sendFireBaseEvent("Personal_message_Send_photo", null);
                    }
                    else if (attach.attachType == 3) {
                        attachData.put("type", attach.getAttachType());
                        attachData.put("id", ((StickerAttach)attach).getStickerID());
                        attachDataArray.put(attachData);
                    }
                }

                Log.v("ActiveAndroid", "attachData:" + attachDataArray.toString());

                if(attachDataArray.length() > 0) {
                    msg.attachData = attachDataArray.toString();
                }
            } catch (Exception e) {
                // A JSON failure drops the send silently, before anything is shown or saved.
                return;
            }
        }

        // Nothing is shown or sent once the fragment is detached.
        if(getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                // A captcha retry reuses the message added on the first try, so it is not added or
                // saved again.
                if(captchaCode == null) {
                    currentChatAdapter.addMessage(msg);
                    chatAdapterWrapper.notifyDataSetChanged();
                    msg.otherUser = otherUser;
                    msg.save();

                    // Fewer than 10 rows below the last visible one counts as near the bottom and
                    // gets a smooth scroll; otherwise the list jumps to the end after 250 ms.
                    if(currentChatAdapter.getCount() - chatListView.getLastVisiblePosition() < 10) {
                        chatListView.smoothScrollToPosition(currentChatAdapter.getCount());
                        unreadedMessageCounter = 0;
                    }
                    else {
                        listToBottom(250);
                    }

                    unreadedMessageCounter = 0;
                    unreadMessagePosition = 0;

                    // Sending counts as having read the chat, so the unread state and badge are
                    // reset and the conversation list gets the new last message.
                    getCurrentChatManager().markAllMessagesAsReaded(null);

                    updateUnreadedMessagesBadge();

                    /*
                     * Обновляем данные в общем списке
                     */
                    MessagesFragment messagesFragment = (MessagesFragment) context.getSupportFragmentManager().findFragmentByTag(UserHomeActivity.MESSAGES_TAG);
                    if (messagesFragment != null) {
                        ArrayList<ChatMessage> chatMessageList = new ArrayList<>(Arrays.asList(msg));
                        messagesFragment.refreshAll(chatMessageList, otherUser.login);
                    }
                }

                new LPAsyncTask<Object, Void, LPResponse>(null) {
                    @Override
                    protected LPResponse doInBackground(Object... p_params) {
                        Log.e(TAG, "doInBackground: send task started");

                        // Errno -1 is only the starting value; every path assigns a real response.
                        LPResponse response = new LPResponse(-1, "", "");
                        // For a user flagged adSupported, a non-star account gets a made-up errno
                        // 8 answer without any network call, while a star account sends and clears
                        // the flag.
                        if(otherUser.adSupported) {
                            if(!LPApplication.getInstance().getAccountService().getUser().isStar) {
                                response = new LPResponse(8, "", "");
                            }
                            else {
                                response = LPApplication.getInstance().getAccountService().sendMessage(login, msg, captchaToken, captchaCode);
                                otherUser.adSupported = false;
                                otherUser.saveUser();
                            }
                        }
                        else {
                            response = LPApplication.getInstance().getAccountService().sendMessage(login, msg, captchaToken, captchaCode);
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(LPResponse p_response) {
                        Log.e(TAG, "onPostExecute: send task completed, result " + p_response);
                        super.onPostExecute(p_response);
                        if (!p_response.ok) {
                            // Errno 16: shows the captcha popup with the image and server URLs
                            // from "detail", passing along what is needed to send this message
                            // again.
                            if(p_response.errno == 16) {
                                JSONObject detail = p_response.jsResponse.optJSONObject("detail");
                                if(detail != null) {
                                    String captchaImageURL = detail.optString("cappic");
                                    String captchaServerURL = detail.optString("capserv");

                                    if(UserHomeActivity.getInstance() != null) {
                                        UserHomeActivity.getInstance().showCaptchaPopup(CurrentChatFragment.this, captchaImageURL, captchaServerURL, login, msg, attachList);
                                    }
                                }
                            }
                            else if(p_response.errno == 2) {
                                blockYou = true;
                                setupBlockScreen();

                                msg.delete();
                                getCurrentChatAdapter().removeItem(msg.muid);
                                refresh();
                            }
                            else if(p_response.errno == 6) {
                                if(chatAdapterWrapper != null) {
                                    chatAdapterWrapper.setShowLoadingMessage(false);
                                    chatAdapterWrapper.fromPull.set(true);
                                    resetData();
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override public void run() {
                                        UserHomeActivity.getInstance().showGetLive();
                                    }
                                }, 700);

                                msg.delete();
                                getCurrentChatAdapter().removeItem(msg.muid);
                                refresh();
                            }
                            else if(p_response.errno == 8) {
                                msg.showRestrictions = true;
                                msg.sendInProgress = false;
                                if(!otherUser.isFakeUser && UserHomeActivity.getInstance() != null) {
                                    UserHomeActivity.getInstance().adSupportedMessage = msg;
                                    otherUser.adSupported = true;
                                    otherUser.saveUser();
                                }
                                msg.restrictionsText = p_response.strErr.toString();
                                msg.save();
                                refresh();

                                AppsFlyerLib.getInstance().trackEvent(LPApplication.getInstance().getApplicationContext(), "block_show", null);
                            }
                            else {
                                msg.delete();
                                getCurrentChatAdapter().removeItem(msg.muid);
                                refresh();

                                // Флюрька
                                try {
                                    String user = LPApplication.getInstance().getAccountService().getUser().login;
                                    HashMap<String, String> params = new HashMap<String, String>();
                                    params.put("user", user);
                                    params.put("message.length()", String.valueOf(msg.message.length()));
                                    params.put("mid", String.valueOf(msg.mid));
                                    params.put("token", captchaToken);
                                    params.put("code", captchaCode != null ? captchaCode : "");
                                    params.put("server answer", p_response.strServerResponse);
                                    FlurryAgent.logEvent("sendMessage ERROR", params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        else {
                            // Success: the local copy is removed by its temporary muid before the
                            // server's time, mid and muid are copied in, each falling back to the
                            // local value, and the message is then saved and added again; the
                            // shared lock keeps other senders out meanwhile.
                            synchronized (UserHomeActivity.sendMessageLock) {
                                currentChatAdapter.removeItem(msg.muid);
                                msg.timestamp = p_response.jsResponse.optLong("time", msg.timestamp);
                                msg.mid = p_response.jsResponse.optLong("mid", msg.mid);
                                msg.muid = p_response.jsResponse.optLong("muid", msg.muid);
                                msg.sent = true;
                                msg.sendInProgress = false;

                                msg.save();

                                messagesManager.setMore(1);

                                otherUser.outMessageCount++;

                                currentChatAdapter.addMessage(msg);
                                chatAdapterWrapper.notifyDataSetChanged();
                            }

                            LPApplication.sendFireBaseEvent("message_answer", null);
                        }
                    }

                }.executeInThreadPool();
            }
        });
    }

    /**
     * Jumps to the last message after the given delay in milliseconds; 0 still posts to the
     * handler, so the jump happens after the current layout work.
     */
    private void listToBottom(final int delay) {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                chatListView.setSelection(currentChatAdapter.getCount() - 1);
            }
        }, delay);
    }

    /**
     * Example: 120 messages with row 112 last visible leaves 8 below, so this returns true.
     */
    public boolean checkIsNearBottom() {
        return currentChatAdapter.getCount() - chatListView.getLastVisiblePosition() < 10;
    }

    public void scrollToNewMessage() {
        if(checkIsNearBottom()) {
            chatListView.smoothScrollToPosition(currentChatAdapter.getCount());
            unreadedMessageCounter = 0;
            getCurrentChatManager().markAllMessagesAsReaded(null);
        }
        else {
            // The first unread position is taken only when the counter goes from 0 to 1, so it
            // points at the oldest unseen message.
            if(unreadedMessageCounter == 0) unreadMessagePosition = currentChatAdapter.getCount();
            unreadedMessageCounter++;
        }
        updateUnreadedMessagesBadge();
    }

    public void updateUnreadedMessagesBadge() {
        if(unreadedMessageCounterBadge != null) {
            // Zero or a negative count hides the badge; otherwise it reads, for example, "+ 3".
            if(unreadedMessageCounter <= 0) {
                unreadedMessageCounterBadge.setVisibility(View.INVISIBLE);
            }
            else {
                unreadedMessageCounterBadge.setText("+ " + String.valueOf(unreadedMessageCounter));
                unreadedMessageCounterBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    public MessagesManager getCurrentChatManager()
    {
        return messagesManager;
    }

    public CurrentChatAdapter getCurrentChatAdapter()
    {
        return currentChatAdapter;
    }

    public ChatAdapter getCurrentChatAdapterWrapper()
    {
        return chatAdapterWrapper;
    }

    /**
     * Starts a new load from the newest messages; callers set fromPull first so cacheInBackground
     * resets the manager's counters.
     */
    private void resetData()
    {
        Log.e(TAG, "about to update (reset) data");
        chatAdapterWrapper.prepareAppendTask();
        chatAdapterWrapper.restartAppending();
    }

    public void setFromContactList(boolean fromContactList)
    {
        this.fromContactList = fromContactList;
    }

    /**
     * x is the first visible adapter position and y that row's top offset in pixels, or 0 for an
     * empty list.
     */
    public Point getCurrentListPos()
    {
        int firstVisiblePosition = chatListView.getFirstVisiblePosition();
        View firstChild = chatListView.getChildAt(0);
        int top = firstChild != null ? firstChild.getTop() : 0;
        return new Point(firstVisiblePosition, top);
    }

    /**
     * Only the position is restored, one frame later through post; the pixel offset in y is
     * ignored.
     */
    public void restoreListPos(final Point point)
    {
        chatListView.post(new Runnable() {
            @Override public void run() {
                chatListView.setSelection(point.x);
            }
        });
    }

    @Override
    public void cleanUp() {

    }

    /**
     * Paging wrapper around CurrentChatAdapter. The is1stCall, fromPull and manualUpdate flags are
     * inherited from LPEndlessAdapter. The data field carries one loaded page from
     * cacheInBackground's callback to appendCachedData and onDataReady, and is cleared at the end
     * of onDataReady.
     */
    public class ChatAdapter extends LPEndlessAdapter {

        private List<ChatMessage> data = new ArrayList<ChatMessage>();
        /**
         * True when the current load starts from the newest message, that is when the manager's
         * message count was 0.
         */
        private AtomicBoolean is1stPage = new AtomicBoolean(true);

        public ChatAdapter(Context context, ListAdapter wrapped) {
            super(context, wrapped, R.layout.list_loading);
            setFromTop(true);
        }

        @Override
        protected View getPendingView(ViewGroup parent) {
            // A load started by a pull gets an invisible placeholder row, because
            // SwipeRefreshLayoutBottom shows its own spinner; otherwise the base row is used with
            // its round spinner hidden.
            View row = super.getPendingView(parent);

            if(row != null) {
                if(!fromPull.get()) {
                    row.findViewById(R.id.loading_round).setVisibility(View.GONE);
                }
                else { // Если обновление с пулла, то показываем невидимую заглушку, а крутилку показывает SwipeRefreshLayout
                    LayoutInflater inflater = (LayoutInflater) LPApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = inflater.inflate(R.layout.list_loading_invisible, parent, false);
                }
            }

            return(row);
        }

        @Override
        public void prepareAppendTask() {
            // Paired with cleanUpAppendTask: fromTop is false during a reload started by resetData
            // and set back to true afterwards.
            setFromTop(false);
        }

        @Override
        protected void cleanUpAppendTask() {
            setFromTop(true);
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return(super.getWrappedAdapter());
        }

        /**
         * Returning false every time stops the wrapper from appending again on its own; the scroll
         * listener and resetData restart it. The first call with rows already shown only records
         * how many exist.
         */
        @Override
        public boolean cacheInBackground() {
            if (is1stCall.get()) {
                int messagesCount = getWrappedAdapter().getCount();
                if (messagesCount > 0) {
                    CurrentChatFragment.this.messagesManager.currentMessagesNumber = messagesCount;
                    return (false);
                }
            }

            if (fromPull.get()) {
                // A pull restarts paging from the newest message: 0 messages counted and DB offset
                // -1.
                messagesManager.currentMessagesNumber = 0;
                messagesManager.currentDBOffset = -1;
            }

            is1stPage.set(messagesManager.currentMessagesNumber == 0);

            CurrentChatFragment.this.messagesManager.loadMessages(new IManagerUsersCallback() {
                @Override
                public int onFinish(List usersList) {
                    // The callback returns how many messages were really new, as worked out by
                    // checkMessagesToAdd; a null list keeps the previous data.
                    if (usersList != null) {
                        data = usersList;
                    }

                    ((CurrentChatAdapter)getWrappedAdapter()).checkMessagesToAdd(data);
                    Log.e(TAG, "loadMessages: " + data.size() + " messages  addedMessagesCount:" + ((CurrentChatAdapter)getWrappedAdapter()).addedMessagesCount);

                    return ((CurrentChatAdapter)getWrappedAdapter()).addedMessagesCount;
                }

                @Override
                public void onException(LPResponse response) {
                    Log.e(TAG, "loadMessages error: "+response.strErr);
                }
            });

            return (false);
        }

        @Override
        public void appendCachedData() {
            IAddData adapter = (IAddData) getWrappedAdapter();
            adapter.addData(data);
            // Cancels the next two draws so the list is not drawn before its position is restored.
            onDrawSkipFrameCountdown = 2;
        }

        @Override
        public void onDataReady() {
            super.onDataReady();

            // An empty chat sends the "scr_chat_new" event once and offers the question button
            // when remote config enables it.
            if(data.size() == 0 && currentChatAdapter.getCount() == 0) {
                if(!emptyChatEventAlreadySended) {
                    LPApplication.sendFireBaseEvent("scr_chat_new", null);
                    emptyChatEventAlreadySended = true;
                }

                FireBaseRemoteConfigHelper.getInstance();
                if(FireBaseRemoteConfigHelper.isChatQuestionsEnabled()) {
                    setShowQuestionBtn();
                }
            }

            // The first load with nothing new ends here, stopping the pull spinner if a pull
            // started it.
            if(is1stCall.get()) {
                is1stCall.set(false);
                if(data.size() == 0) {
                    if (fromPull.get()) {
                        fromPull.set(false);
                        ((SwipeRefreshLayoutBottom) chatListView.getParent()).setRefreshing(false);
                    }
                    return;
                }
            }

            Point currentPos = getCurrentListPos();

            if(data.size() > 0) {
                int inMsgCount = 0;
                int outMsgCount = 0;
                for(ChatMessage msg : data) {
                    if(msg.type == 0) {
                        inMsgCount++;
                    }
                    else {
                        outMsgCount++;
                    }
                }

                // The partner's in and out message counts only ever grow, to the largest count
                // seen in one page.
                if(inMsgCount > otherUser.inMessageCount) otherUser.inMessageCount = inMsgCount;
                if(outMsgCount > otherUser.outMessageCount) otherUser.outMessageCount = outMsgCount;

                if (fromPull.get()) {
                    Log.v("TEST", "----(getWrappedAdapter().getCount() - chatListView.getLastVisiblePosition()):" + (getWrappedAdapter().getCount() - chatListView.getLastVisiblePosition()));
                    // Если пользователь смотрит в низ списка, кидаем его в конец, иначе считаем пропущенные
                    if (getWrappedAdapter().getCount() - chatListView.getLastVisiblePosition() < 10) {
                        listToBottom(0);
                    } else {
                        unreadedMessageCounter += ((CurrentChatAdapter)getWrappedAdapter()).addedMessagesCount;

                        unreadMessagePosition = getWrappedAdapter().getCount() - ((CurrentChatAdapter)getWrappedAdapter()).addedMessagesCount;

                        updateUnreadedMessagesBadge();
                    }
                } else {
                    // An older page was added above, so moving the selection forward by the number
                    // added keeps the same message at the top; with 20 added at position 0 the
                    // selection becomes 20. Pending unread positions shift by the same number.
                    currentPos.x = ((CurrentChatAdapter)getWrappedAdapter()).addedMessagesCount;
                    restoreListPos(currentPos);

                    if(unreadedMessageCounter > 0) unreadMessagePosition += ((CurrentChatAdapter)getWrappedAdapter()).addedMessagesCount;
                }
            }

            data.clear();

            // Ends the pull spinner and the pull mode after any pull load.
            if (fromPull.get()) {
                ((SwipeRefreshLayoutBottom) chatListView.getParent()).setRefreshing(false);
                fromPull.set(false);
            }
        }

        public void setShowLoadingMessage(boolean show) {
        }
    }

    /**
     * Counts down unread messages as rows scroll into view, and asks for older messages when
     * scrolling stops at the top.
     */
    private class EndlessScrollListener implements AbsListView.OnScrollListener {

        private int visibleThreshold = 10;
        private int firstVisibleItem;

        public EndlessScrollListener() {
        }
        public EndlessScrollListener(int visibleThreshold) {
            this.visibleThreshold = visibleThreshold;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstVisibleItem = firstVisibleItem;

            if(unreadedMessageCounter > 0) {
                int lastVisibleItemIndex = firstVisibleItem + visibleItemCount;
                Log.v("TEST", "BEFORE lastVisible:" + lastVisibleItemIndex + " unreadMessagePosition:" + unreadMessagePosition + " unreadedMessageCounter:" + unreadedMessageCounter + " totalItemCount:" + totalItemCount + " unreadedMessagesDelta:" + unreadedMessagesDelta + " currentChatAdapter.getCount():" + currentChatAdapter.getCount());
                // Example: first unread at 100, counter 5, rows 95–102 visible (last index 103),
                // 110 rows in all: delta 3, counter 2, position 103. Reaching the end instead uses
                // the whole counter as delta.
                if(lastVisibleItemIndex > unreadMessagePosition || lastVisibleItemIndex >= totalItemCount) {
                    int delta = lastVisibleItemIndex - unreadMessagePosition;
                    if(lastVisibleItemIndex >= totalItemCount) {
                        delta = unreadedMessageCounter;
                        unreadedMessagesDelta = delta;
                    }
                    unreadMessagePosition = lastVisibleItemIndex;

                    unreadedMessageCounter -= delta;

                    // Only the end-of-list case sets unreadedMessagesDelta, so only then is the
                    // global counter reduced and the drawer indicators redrawn.
                    if(unreadedMessagesDelta > 0) {
                        UserHomeActivity.newmess -= delta;
                        unreadedMessagesDelta -= delta;
                        // обновляем левое меню
                        UserHomeActivity.getInstance().drawerAdapter.updateMenuEventsIndicators();
                    }

                    updateUnreadedMessagesBadge();

                    // Once everything is seen, the whole chat is marked read.
                    if(unreadedMessageCounter <= 0) {
                        getCurrentChatManager().markAllMessagesAsReaded(null);
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Loads older messages only when scrolling has stopped with the first row at the top
            // and the manager reports more.
            boolean loadMore = scrollState == SCROLL_STATE_IDLE;
            boolean atEdge = firstVisibleItem == 0;

            if (loadMore & atEdge) {
                if (messagesManager.isNext()) {
                    Log.d("TEST", "... about to load new messages from chat");
                    chatAdapterWrapper.restartAppending();
                }
            }
        }
    }

    @Override
    public String getActionBarTitle() {
        // Name, then ", age" for non-anonymous users aged 18 or over, for example "Name, 25"; null
        // when detached or with no partner.
        if(getActivity() != null && otherUser != null) {
            return otherUser.name + (!isAnonymousMode && otherUser.age >= 18 ? ", " + otherUser.age : "");
        }
        return null;
    }

    /**
     * Closes the keyboard when the screen is entered.
     */
    @Override
    public void onInitEvent() {
        UserHomeActivity userHomeActivity = UserHomeActivity.getInstance();
        if(userHomeActivity != null) {
            LPApplication.hideSoftKeyboard(userHomeActivity, 0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    {
        if (getActivity() != null && otherUser != null)
        {
            // The video call item needs: not blocked by the partner, the remote config switch on,
            // a non-anonymous chat, both of the partner's video flags, and a partner that is
            // neither a service account nor deleted.
            if (!blockYou)
            {
                FireBaseRemoteConfigHelper.getInstance();
                if ((FireBaseRemoteConfigHelper.isVideoCallEnabled()) &&
                        !isAnonymousMode &&
                        otherUser.isVideoCallEnabled &&
                        otherUser.isVideoCallRecieveEnabled &&
                        !otherUser.isService &&
                        !otherUser.isDeleted())
                {
                    paramMenu.add(
                            Menu.NONE,
                            MENU_ID_VIDEO_CALL,
                            Menu.NONE,
                            LPApplication.getInstance().getString(R.string.str_type_message))
                            .setIcon(R.drawable.icon_video_call_new_call)
                            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
            }

            // The profile item needs: not blocked by us, a non-anonymous chat, arrival from the
            // contact list, and a partner that is neither a service account nor deleted.
            if (!youBlock && !isAnonymousMode && fromContactList && !otherUser.isService && !otherUser.isDeleted())
            {
                paramMenu.add(
                        Menu.NONE,
                        MENU_ID_CHAT_HEADER,
                        Menu.NONE,
                        LPApplication.getInstance().getString(R.string.str_type_message))
                        .setIcon(R.drawable.img_chat_profile_icon)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
        if (paramMenuItem.getItemId() == MENU_ID_VIDEO_CALL) {
            startVideoCall();
            return true;
        }

        // The profile opens only from the contact list, for a partner that is not deleted, and not
        // while the drawer is open; otherwise the item is left unhandled.
        if (paramMenuItem.getItemId() == MENU_ID_CHAT_HEADER &&
                fromContactList &&
                !otherUser.isDeleted() &&
                !UserHomeActivity.getInstance().isDrawerIsOpened()) // Если открыто левое меню, то на профиль не заходим
        {
            LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);
            ViewUserFragment viewUserFragment = new ViewUserFragment();
            viewUserFragment.setUser(otherUser);
            viewUserFragment.setMode(1);
            UserHomeActivity.addFragment(viewUserFragment, "ru.zendavex.ui.ViewUserFragment", false);

            return true;
        }

        return false;

    }

    private void startVideoCall() {
        // checkPermission asks for any missing permission and returns false, and the permission
        // result calls this method again. isVideoCallInProgress blocks a second request until the
        // first has answered.
        if(checkPermission() && !isVideoCallInProgress) {
            isVideoCallInProgress = true;
            new LPAsyncTask<Void, Void, LPResponse>(LPApplication.getInstance()) {
                @Override
                protected void onPreExecute() {
                    showDialog = false;
                    setCancelable(false);
                    super.onPreExecute();
                }

                @Override
                protected LPResponse doInBackground(Void... voids) {
                    return LPApplication.getInstance().getAccountService().requestVideoCall(otherUser.login);
                }

                @Override
                protected void onPostExecute(LPResponse lpResponse) {
                    super.onPostExecute(lpResponse);

                    if (lpResponse.ok) {
                        // Channel names, key and signal host come from the server answer and are
                        // passed to the call screen as they are.
                        final String channelOut = lpResponse.jsResponse.optString("output");
                        final String channelIn = lpResponse.jsResponse.optString("input");
                        final String keyIn = lpResponse.jsResponse.optString("key");
                        final String signalUrl = lpResponse.jsResponse.optString("signalUrl");

                        VideoCallFragment videoCallFragment = new VideoCallFragment();
                        videoCallFragment.setOutputChanelName(channelOut);
                        videoCallFragment.setInputChanelName(channelIn);
                        videoCallFragment.setSecurityKey(keyIn);
                        videoCallFragment.STREAM_HOST = signalUrl;

                        // Each ICE server with both username and credential is added with them;
                        // one without either is added with its URL only.
                        JSONArray iceServers = lpResponse.jsResponse.optJSONArray("iceServers");
                        if(iceServers != null) {
                            for(int i=0; i<iceServers.length(); i++) {
                                JSONObject iceServer = iceServers.optJSONObject(i);
                                if(iceServer != null) {
                                    String urls = iceServer.optString("urls");
                                    String username = iceServer.optString("username", null);
                                    String credential = iceServer.optString("credential", null);
                                    if(urls != null) {
                                        if(username != null && credential != null) {
                                            videoCallFragment.addIceServerList(new PeerConnection.IceServer(urls, username, credential));
                                        }
                                        else {
                                            videoCallFragment.addIceServerList(new PeerConnection.IceServer(urls));
                                        }
                                    }
                                }
                            }
                        }

                        videoCallFragment.setcRole(2);
                        videoCallFragment.setAnswererUser(otherUser);
                        UserHomeActivity.addFragment(videoCallFragment, UserHomeActivity.VIDEO_CALL_TAG, false);

                        LPApplication.sendFireBaseEvent("video_call_started", null);
                    }
                    else
                    {
                        // A failed request shows the server's error text, or a default "user not
                        // found" message.
                        LPApplication.getInstance().showToast(lpResponse.jsResponse.optString("error", LPApplication.getInstance().getString(R.string.err_message_user_not_found)), Toast.LENGTH_LONG);
                    }

                    isVideoCallInProgress = false;
                }
            }.executeInThreadPool();
        }
    }

    /**
     * Reloads the chat from the newest message so a just-sent gift or invite appears, and closes
     * the input, both on the UI thread.
     */
    public void onGiftSend() {
        if(chatAdapterWrapper != null) {
            chatAdapterWrapper.setShowLoadingMessage(false);
            chatAdapterWrapper.fromPull.set(true);
            chatAdapterWrapper.manualUpdate.set(true);
            if(getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resetData();
                        hideInput();
                    }
                });
            }
        }
    }

    @Override
    public void onBackEvent() {
        /*
         * Исправляем разницу в счетчике
         */
        // Срываем нижнее меню (в портрете)
        if (UserHomeActivity.getInstance().bottomMenuView != null)
        {
            UserHomeActivity.getInstance().bottomMenuView.setVisibility(View.GONE);
        }

        // 150 ms after returning, if near the bottom, the part of the unread count still pending
        // is taken off the global counter and the drawer is updated.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if(checkIsNearBottom() && unreadedMessagesDelta > 0) {
                    UserHomeActivity.newmess -= unreadedMessagesDelta;
                    unreadedMessagesDelta = 0;
                    // обновляем левое меню
                    UserHomeActivity.getInstance().drawerAdapter.updateMenuEventsIndicators();
                }
            }
        }, 150);

        /*
         * Обновляем входящее сообщение, возвращаясь из видеозвонка
         */
        if(UserHomeActivity.getInstance().fragment instanceof VideoCallFragment) {
            Log.v("TEST", "onBackEvent:" + UserHomeActivity.getInstance().fragment);
            if(chatAdapterWrapper != null) {
                chatAdapterWrapper.setShowLoadingMessage(false);
                chatAdapterWrapper.fromPull.set(true);
                chatAdapterWrapper.manualUpdate.set(true);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            resetData();
                            hideInput();
                        }
                    });
                }
            }
        }

        // Coming back from the sticker store rebuilds the set strip, keeping the selected set if
        // it is still visible and otherwise choosing the first visible owned set, or id 1.
        if(UserHomeActivity.getInstance().fragment instanceof StickerSetFragment) {
            List<StickerSet> list = new Select()
                    .from(StickerSet.class)
                    .where("isOwned = ? and isVisibleOnPanel = ?", true, true)
                    .orderBy("sortPosition ASC")
                    .execute();

            int currentSelected = stickerSetListAdapter.getSelectedItem();
            int stickerSetId = stickerSetListAdapter.getItem(currentSelected).stickerSetId;
            Log.v("TEST", "currentSelected:" + currentSelected + " stickerSetId:" + stickerSetId);
            int currentVisibleNumber = new Select()
                    .from(StickerSet.class)
                    .where("stickerSetId = ? and isVisibleOnPanel = ?", stickerSetId, true)
                    .count();
            if(currentVisibleNumber == 0) {
                StickerSet stickerSet = new Select()
                        .from(StickerSet.class)
                        .where("isOwned = ? and isVisibleOnPanel = ?", true, true)
                        .executeSingle();
                stickerSetId = stickerSet != null ? stickerSet.stickerSetId : 1;
            }

            // Finds the chosen set's index in the new list; with no match the old index is kept.
            for(int i=0; i<list.size(); i++) {
                if(list.get(i).stickerSetId == stickerSetId) {
                    currentSelected = i;
                }
            }

            Log.v("TEST", "currentVisibleNumber:" + currentVisibleNumber + " currentSelected:" + currentSelected + " stickerSetId:" + stickerSetId);

            stickerSetListAdapter.addData(list);
            stickerSetListAdapter.setSelectedItem(currentSelected);
            // Does nothing when the set is already the one shown, which is the usual case when the
            // selection did not change.
            onStickerSetSelected(stickerSetId);

            stickerSetListAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only a user saved to the database has an id, so an unsaved user is not restored after
        // recreation.
        if(otherUser != null && otherUser.getId() != null) {
            outState.putLong("other_user_id", otherUser.getId());
        }
    }

    /**
     * The && chain asks for one permission at a time: storage (code 4), then camera (3), then
     * audio (2), stopping at the first one missing.
     */
    public boolean checkPermission() {
        return checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4)
                && checkSelfPermission(Manifest.permission.CAMERA, 3)
                && checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2);
    }

    @Override
    public boolean checkSelfPermission(String permission, int requestCode) {
        boolean result = true;
        if (ContextCompat.checkSelfPermission(LPApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] { permission }, requestCode);
            result = false;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Log.v("TEST", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));

        // Each grant for one of the three video-call request codes rechecks all permissions,
        // asking for the next missing one or starting the call once all are granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("TEST", " CAMERA:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.CAMERA) + " AUDIO:" + ContextCompat.checkSelfPermission(LPApplication.getInstance(), Manifest.permission.RECORD_AUDIO));

            boolean result = requestCode == 2 || requestCode == 3 || requestCode == 4;

            if (result && checkPermission()) {
                startVideoCall();
            }
        }
    }

    /**
     * Функция грузит данные о том, заблокирован ли пользователь, с которым чатимся, или он нас
     * @param login - логин
     */
    private void loadUserContactBlockData(final String login)
    {
        // Runs two account lookups in the background and then applies the block state through
        // setupBlockScreen, even when they failed.
        new LPAsyncTask<Void, Void, LPResponse>(null)
        {
            @Override protected void onPreExecute()
            {
                super.showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected LPResponse doInBackground (Void... p_v)
            {
                try
                {
                    // Список заблокированных пользователей
                    blockYou = LPApplication.getInstance().getAccountService().checkUserIsBlockYou(login);

                    // Статус контакта (в частности 3 - заблокирован)
                    LPResponse response = LPApplication.getInstance().getAccountService().loadContacts(login);
                    if (!response.ok)
                    {
                        Log.e(TAG, "can not load contact, "+response.strErr);
                    }
                    else
                    {
                        JSONObject contactsJSON = new JSONObject(response.strServerResponse);
                        if (contactsJSON.has("user") && contactsJSON.optJSONArray("user").length() > 0)
                        {
                            // Only the first contact row is read; a missing fid reads as 0, which
                            // leaves youBlock false.
                            final int fid = contactsJSON.optJSONArray("user").getJSONObject(0).optInt("fid", 0);

                            youBlock = (fid == 3);
                        }
                    }

                    return response;
                }
                catch (Exception ex)
                {
                    Log.e(TAG, "", ex);
                }

                // An exception still yields an empty response, so onPostExecute runs without a
                // null.
                return new LPResponse();
            }

            @Override
            protected void onPostExecute (LPResponse p_response)
            {
                super.onPostExecute(p_response);

                setupBlockScreen();
            }
        }.executeInThreadPool();
    }

    /**
     * Does nothing when the fragment or activity is gone; otherwise redraws the menu so the video
     * call and profile items follow the new flags. When either side blocks, input is replaced by
     * an overlay whose text and image tell mutual blocking from being blocked. The block button is
     * hidden once we have blocked.
     */
    private void setupBlockScreen() {
        if(getActivity() == null || !isAdded() || UserHomeActivity.getInstance() == null) return;

        UserHomeActivity.getInstance().invalidateOptionsMenu();
        if(blockYou || youBlock) {
            inputSection.setVisibility(View.GONE);
            root.findViewById(R.id.overlay_contact_is_blocked).setVisibility(View.VISIBLE);
            ((TextView)root.findViewById(R.id.overlay_contact_is_absent_text)).setText(
                    blockYou && youBlock ?
                            getString(R.string.str_chat_block_mutual) :
                            LPApplication.getInstance().getString(otherUser.sexId == 1 ? R.string.str_chat_block_he_blocked_you : R.string.str_chat_block_she_blocked_you, otherUser.name));
            ((TextView)root.findViewById(R.id.block_user_btn)).setText(LPApplication.getInstance().getString(otherUser.sexId == 1 ? R.string.str_chat_block_him : R.string.str_chat_block_her));
            root.findViewById(R.id.block_user_btn).setVisibility(youBlock ? View.GONE : View.VISIBLE);
            ((ImageView)root.findViewById(R.id.overlay_contact_is_blocked_image)).setImageResource(blockYou && youBlock ? R.drawable.img_chat_block_mutual : R.drawable.img_chat_you_blocked);

            UserHomeActivity.getInstance().invalidateOptionsMenu();
        }
    }

    /*
     * Показать маленький оверлей «собеседник заблокирован», если нас заблокировали в процессе диалога
     */
    public void checkUserBlockYou(String userLogin) {
        // Called when a block notice arrives during the chat; it acts only for the current
        // partner's login, shows the small overlay and hides input.
        if(otherUser != null && otherUser.login.equals(userLogin)) {
            inputSection.setVisibility(View.GONE);
            root.findViewById(R.id.mini_overlay_contact_is_blocked).setVisibility(View.VISIBLE);
            ((TextView)root.findViewById(R.id.mini_overlay_contact_is_absent_text)).setText(getString(otherUser.sexId == 1 ? R.string.str_chat_block_he_blocked_you : R.string.str_chat_block_she_blocked_you, otherUser.name));

            blockYou = true;

            UserHomeActivity.getInstance().invalidateOptionsMenu();
        }
    }

    /**
     * Shows the question button; tapping it fills the views tagged chat_question_1 to
     * chat_question_5 with five different random questions from the resource array.
     */
    public void setShowQuestionBtn() {
        showQuestionBtn.setVisibility(View.VISIBLE);
        showQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                questionsIsActive = true;

                LPApplication.sendFireBaseEvent("choose_question", null);

                final View questionContainer = root.findViewById(R.id.chat_question_container);
                questionContainer.setVisibility(View.VISIBLE);

                String[] allQuestions = getResources().getStringArray(R.array.chat_questions);
                final HashSet<String> currentQuestions = new HashSet<>();
                Random random = new Random();
                // Loops until five distinct strings are drawn, so the array must hold at least
                // five different questions.
                while (currentQuestions.size() < 5) {
                    String question = allQuestions[random.nextInt(allQuestions.length)];
                    currentQuestions.add(question);
                }

                int number = 1;
                // HashSet order is not draw order, so which question lands in which view is
                // arbitrary; a missing tagged view is skipped.
                for(final String question : currentQuestions) {
                    final TextView questionView = (TextView) root.findViewWithTag("chat_question_" + (number++));
                    if(questionView != null) {
                        questionView.setText(question);
                        questionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A chosen question is sent as the user's own message with
                                // fromHelp true, and the question UI is closed.
                                sendMessage(null, null, otherUser.login, question, null, true);
                                questionsIsActive = false;
                                questionContainer.setVisibility(View.GONE);
                                showQuestionBtn.setVisibility(View.GONE);
                                LPApplication.sendFireBaseEvent("select_question_ok", null);
                            }
                        });
                    }
                }

                questionContainer.requestLayout();
                questionContainer.invalidate();
            }
        });
    }

}
