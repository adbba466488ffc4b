/*
 * Runs the screen for one chat: a scrolling message list, a message editor with a sticker panel,
 * picture and sticker sending, the chat avatar menu and, in video stream mode, a gift panel and a
 * paid-time countdown. setMode and setLanraVo must be called before onCreateView, because the
 * layout, the messages manager and the adapters are all built from mode and lanraVo there.
 * Messages load through LanraVoMessagesManager into CurrentLanraVoMessageAdapter, which is wrapped
 * by the endless LanraVoMessageAdapter that the ListView actually uses. Keyboard and sticker panel
 * layout rest on shared flags (isSoftKeyboardVisible, smilesIsActive, orientationIsChanged,
 * skipOrientationUpdate), which the focus and click listeners, onSoftKeyBoardVisibilityChanged,
 * onConfigurationChanged() and the pre-draw listener all read and write. sendMessage first saves
 * an unsent local row with a temporary muid, then replaces it with the values the server returns.
 */
package ru.zendavex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.sebbia.Model;
import com.activeandroid.sebbia.query.Select;
import com.activeandroid.sebbia.query.Update;
import com.commonsware.cwac.endless.LPEndlessAdapter;
import com.flurry.android.FlurryAgent;
import com.readystatesoftware.viewbadger.BadgeView;

import io.agora.openlive.ui.LiveRoomFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.adapter.CurrentLanraVoMessageAdapter;
import ru.zendavex.adapter.IAddData;
import ru.zendavex.adapter.StickerSetHorizontalAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.backend.listener.OnStartPlayAnimationListener;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.LanraVo;
import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.attach.AbstractAttach;
import ru.zendavex.data.attach.GiftAttach;
import ru.zendavex.data.attach.ImageAttach;
import ru.zendavex.data.attach.StickerAttach;
import ru.zendavex.data.sticker.IStickerSend;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.data.streamgift.StreamGift;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.lanravo.LanraVoMessagesManager;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;
import ru.zendavex.utill.SoftKeyboardUtil;

/**
 * Receives keyboard-hide callbacks from SoftKeyboardUtil, sticker taps from StickersFragment and
 * set selections from the horizontal sticker strip; the photo upload callbacks come from
 * BaseUploadPhotoFragment.
 */
public class CurrentLanraVoFragment extends BaseUploadPhotoFragment implements SoftKeyboardUtil.OnSoftKeyBoardHideListener, IStickerSend, StickerSetHorizontalAdapter.ISelectStickerSet
{
    /**
     * Id of the single action-bar item added in onCreateOptionsMenu; the item carries a custom
     * avatar view that handles its own clicks, so onOptionsItemSelected only consumes this id.
     */
    public static final int MENU_ID_LEAVE_GEO_CHAT = 1;

    /**
     * Upper bound used by afterTextChanged: the editor grows by one line height per added line
     * until this count, and at the fifth line it shrinks by half a line instead.
     */
    private static final int MAX_MESSAGE_EDITOR_LINES = 4;

    private static final String TAG = CurrentLanraVoFragment.class.getSimpleName();

    private SwipeRefreshLayoutBottom pullToRefreshView;
    /**
     * Read in onCreateView to pick the layout and to turn stream behaviour on or off, so setMode
     * has to run before the view is created.
     */
    public int mode = CHAT_MODE_NORMAL;

    /**
     * Set only in video stream mode, from parentFragment; the text watcher reads it only after
     * checking the mode, which relies on that assignment.
     */
    private LiveRoomFragment streamFragment;

    public static final int CHAT_MODE_NORMAL = 0;
    public static final int CHAT_MODE_VIDEO_STREAM = 1;

    /**
     * Its orientation decides, in onSoftKeyBoardVisibilityChanged, whether the navigation button
     * bar height is taken off the keyboard height.
     */
    private Configuration configuration;

    private ViewGroup smilesRoot;

    private EditText msgBox;
    private View inputSection;
    private int inputSectionHeight;

    private ListView lanraVoMessagesList;
    private ImageButton btnSend;

    private LanraVo lanraVo;
    private View giftContainer;

    private LanraVoMessagesManager lanraVoMessagesManager;
    private CurrentLanraVoMessageAdapter lanraVoMessagesAdapter;
    /**
     * The adapter actually set on the ListView. It wraps lanraVoMessagesAdapter, so list positions
     * and redraws go through it.
     */
    private LanraVoMessageAdapter lanraVoEndlessAdapter;

    /**
     * Line count the editor height was last adjusted for; afterTextChanged moves it by exactly one
     * per text change, even when the line count jumps by several.
     */
    private int prevLinesCount = 1;

    private boolean fromContactList = false;

    /**
     * Keyboard and panel state shared by the listeners: smilesIsActive means the sticker panel is
     * meant to be open, and currentSoftKeyboardHeight is the height the panel and bottom margin
     * are sized to.
     */
    public boolean isSoftKeyboardVisible = false;
    public int currentSoftKeyboardHeight = 0;
    public boolean smilesIsActive = false;
    public boolean isPortrait = true;
    public boolean skipOrientationUpdate = false;
    private int prevChatListHeight = 0;
    /**
     * True right after a rotation was detected, so the pre-draw listener does not treat the
     * resulting root height change as the keyboard opening or closing.
     */
    private boolean orientationIsChanged = false;

    /**
     * showInputFieldAnimation asks the next onConfigurationChanged() call to fade the input
     * section and store the keyboard height; baseInputFieldHeight is the editor's one-line height,
     * captured after the first layout.
     */
    public boolean showInputFieldAnimation = false;
    public int baseInputFieldHeight = 0;

    private BadgeView unreadedMessageCounterBadge;

    /**
     * unreadedMessageCounter counts messages that arrived while the user was scrolled away from
     * the bottom; unreadMessagePosition is the adapter index where the first of them landed.
     */
    public int unreadedMessageCounter;

    private int unreadMessagePosition;
    /**
     * Number of unread messages still to subtract from the global UserHomeActivity.newmess once
     * the user has scrolled them into view.
     */
    public int unreadedMessagesDelta = 0;

    /**
     * Set just before the camera or gallery opens, so the upload callbacks know whether the
     * finished photo becomes a message attach or the chat avatar.
     */
    private int uploadMode = UPLOAD_MODE_ATTACH;

    private static final int UPLOAD_MODE_ATTACH = 0;
    private static final int UPLOAD_MODE_AVATAR = 1;

    /**
     * While true, the options menu shows a progress bar in place of the avatar; pendingAvaURL and
     * pendingAvaPhotoId keep an avatar change the server refused until karma is paid, for
     * setPendingAvatar to replay.
     */
    private boolean avatarInUpdatingState = false;
    private String pendingAvaURL = "";
    private int pendingAvaPhotoId = -1;

    private boolean isInlineAdEnabled = false;

    /**
     * Id of the sticker set now shown; 0 means none yet, and in that case onStickerSetSelected
     * adds no back-stack entry.
     */
    private int currentStickerSetId = 0;
    StickerSetHorizontalAdapter stickerSetListAdapter;

    /**
     * Held so resetData can start a new reload only when no earlier one is still running.
     */
    private LPAsyncTask reloadDataTaskList = null;

    /**
     * Defaults, replaced in onCreateView by server constants when present; minKarmaToUploadAva is
     * also the fallback karma cost shown when the server omits one.
     */
    private int minKarmaToPost = 30;
    private int minKarmaToUploadAva = 20;
    /**
     * Remaining paid stream time in milliseconds, as read by getChatExpirationDate and
     * updateExpiration; -1 marks a stream that is paid for in full.
     */
    private long streamExpirationTime;
    private CountDownTimer countDownTimer;
    private TextView chatTTL;
    private View chatTTLContainer;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        
        // Restores the chat from the database id saved by onSaveInstanceState, only when
        // setLanraVo has not set one. If the row is missing, lanraVo stays unset.
        if (lanraVo == null)
        {
            if (savedInstanceState != null)
            {
                if (savedInstanceState.containsKey("lanraVo_id"))
                {
                    LanraVo lanraVo = Model.load(LanraVo.class, savedInstanceState.getLong("lanraVo_id", 0));
                    if (lanraVo != null)
                    {
                        this.lanraVo = lanraVo;
                    }
                }
            }
        }

        // Normal mode and stream mode use different layouts; every findViewById below expects its
        // view to exist in whichever layout was inflated.
        root = inflater.inflate(mode == CHAT_MODE_NORMAL ? R.layout.fragment_geo_chat_send_message : R.layout.fragment_geo_chat_send_message_stream, null);

        // Registers this fragment with SoftKeyboardUtil, which reports keyboard size changes
        // through onSoftKeyBoardVisibilityChanged.
        SoftKeyboardUtil.observeSoftKeyBoard(getActivity(), this);

        Log.e(TAG, "chat onCreateView");

        UserHomeActivity.currentInflatedRoot = root;

        context = getActivity();
        user = LPApplication.getInstance().getAccountService().getUser();

        UserHomeActivity.getInstance().recreateMenuIndicator();

        // Fetches the number of chats the user takes part in after 500 ms. The adapter may be gone
        // by the time the callback runs, hence the null check before storing the count, closing
        // any open row popup and redrawing.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                LPApplication.getInstance().getAccountService().getInvolvedGeoChatsNumber(new AccountService.OnGetInvolvedGeoChatsNumberListener()
                {
                    @Override
                    public void onComplete(int totalGeoChatsInvolved)
                    {
                        if (null != lanraVoMessagesAdapter)
                        {
                            lanraVoMessagesAdapter.totalGeoChatsInvolved = totalGeoChatsInvolved;
                            lanraVoMessagesAdapter.dismissMenuPopup();
                            lanraVoMessagesAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }, 500);

        // One-shot layout listener. After the first layout it scrolls to the last message twice,
        // at once and again after 100 ms, and records the editor's base height. The finally block
        // removes the listener so it runs once even when an exception occurs.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                try
                {
                    if (lanraVoMessagesAdapter != null && lanraVoMessagesAdapter.getCount() > 0)
                    {
                        listToBottom(0);

                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                listToBottom(0);
                            }
                        }, 100);
                    }

                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();
                    // baseInputFieldHeight is the floor for editor height in afterTextChanged and
                    // the value the send button resets the editor to.
                    baseInputFieldHeight = params.height;
                }
                catch (Exception e)
                {
                    Log.e(TAG, "", e);
                }
                finally
                {
                    root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        configuration = LPApplication.getInstance().currentConfig;

        // Setting a listener makes the root clickable, so taps on empty space are consumed here
        // and do not reach the views behind this fragment.
        root.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                return;
            }
        });


        pullToRefreshView = (SwipeRefreshLayoutBottom) root.findViewById(R.id.chat_messages_container);
        // Pulling sets fromPull so that cacheInBackground loads from the newest message again and
        // onDataReady scrolls to the bottom; is1stCall is cleared so it counts as a refresh and
        // not the first load.
        pullToRefreshView.setOnRefreshListener(new SwipeRefreshLayoutBottom.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                Log.e(TAG, "-------about to pull to refresh");
                if (lanraVoEndlessAdapter != null)
                {
                    lanraVoEndlessAdapter.fromPull.set(true);
                    lanraVoEndlessAdapter.is1stCall.set(false);
                    resetData();
                }
            }
        });

        lanraVoMessagesList = (ListView) root.findViewById(R.id.current_geo_chat_list);

        // Empty backing map handed to the message adapter; loaded pages reach the adapter later
        // through the endless wrapper.
        HashMap<Long, LanraVoMessage> lanraVoMessages = new HashMap<>();

        // The manager is bound to the current lanraVo, so the chat has to be known here, either
        // from setLanraVo or from the saved instance state.
        lanraVoMessagesManager = new LanraVoMessagesManager(lanraVo, null, this);
        lanraVoMessagesAdapter = new CurrentLanraVoMessageAdapter(getActivity(), lanraVoMessages, lanraVoMessagesManager, this, isInlineAdEnabled);

        lanraVoEndlessAdapter = new LanraVoMessageAdapter(getActivity(), lanraVoMessagesAdapter);
        lanraVoMessagesList.setAdapter(lanraVoEndlessAdapter);

        // Tracks scrolling for the unread badge and loads older messages when the list stops at
        // the top.
        lanraVoMessagesList.setOnScrollListener(new EndlessScrollListener());

        // The copy and cite popup is offered only outside video stream mode.
        if (mode != CHAT_MODE_VIDEO_STREAM)
        {
            lanraVoMessagesList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
            {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
                {
                    try
                    {
                        LanraVoMessage lanraVoMessage = lanraVoMessagesAdapter.getItem(position);
                        final ViewGroup bubble = (ViewGroup) view.findViewById(R.id.message_bubble_container);
                        if (null != bubble && null != lanraVoMessage)
                        {
                            // A message with more than one attach consumes the long click without
                            // a popup; with exactly one, only a gift (attachType 1, cast to
                            // GiftAttach) that has a comment gets the popup. Messages with no
                            // attaches fall through to it.
                            if (lanraVoMessage.attachList.size() > 1)
                            {
                                return true;
                            }
                            else if (lanraVoMessage.attachList.size() == 1)
                            {
                                AbstractAttach attach = lanraVoMessage.attachList.get(0);
                                //if it is not a gift or the gift is without text then return
                                if (attach.attachType != 1 || ((GiftAttach) attach).getGiftComment().isEmpty())
                                {
                                    return true;
                                }
                            }

                            // The bubble is dimmed to half opacity while the popup is open, and
                            // the dismiss listener below restores it.
                            bubble.setAlpha(0.5f);
                            final TextView messageText = (TextView) view.findViewById(R.id.lanraVoMessage);
                            // Text, time and chat title are captured as strings at long-click
                            // time, so the popup acts on what the row showed then, even if the row
                            // view is reused later.
                            final CharSequence text = messageText.getText().toString();
                            final TextView ctime = (TextView) view.findViewById(R.id.lanraVoTime);
                            final CharSequence timeFull = ctime.getText().toString();
                            final CharSequence name = lanraVo.title;

                            //show the popup through the activity state handler
                            UserHomeActivity.getInstance().stateHandler.run(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    PopupMenu popup = new PopupMenu(context, messageText);
                                    popup.getMenuInflater().inflate(R.menu.copy_cite_message_popup_menu, popup.getMenu());

                                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                                    {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem item)
                                        {
                                            switch (item.getItemId())
                                            {
                                                case R.id.copy_message:
                                                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    // Copies the plain message text, not the quoted
                                                    // form, under a fixed clip label.
                                                    ClipData clipData = ClipData.newPlainText("LPLanravo", text);
                                                    clipboardManager.setPrimaryClip(clipData);
                                                    break;

                                                case R.id.cite_message:
                                                    // Example: with "hi" in the box, chat title "T",
                                                    // time "12:00" and text "ok", the box becomes "hi\n>
                                                    // T (12:00)\n> ok\n" and the cursor moves to the
                                                    // end.
                                                    String newMsg = msgBox.getText().toString();

                                                    if (newMsg.length() > 0)
                                                    {
                                                        newMsg += "\n";
                                                    }
                                                    newMsg += "> " + name + " (" + timeFull + ")\n";
                                                    newMsg += "> " + text + "\n";

                                                    msgBox.setText(newMsg);
                                                    msgBox.setSelection(msgBox.getText().length());

                                                    //increase update editor size immediately, without waiting for change listener update (with animation)
                                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();
                                                    // Example: with a line height of 40 and a line count
                                                    // of 3, the height grows by 40 * 3.5 = 140 pixels.
                                                    params.height = (int) (params.height + msgBox.getLineHeight() * (msgBox.getLineCount() + 0.5));
                                                    break;

                                                default:
                                                    break;
                                            }
                                            // Every menu item, including unknown ids, counts as
                                            // handled.
                                            return true;
                                        }
                                    });

                                    popup.setOnDismissListener(new PopupMenu.OnDismissListener()
                                    {
                                        @Override
                                        public void onDismiss(PopupMenu popupMenu)
                                        {
                                            bubble.setAlpha(1);
                                        }
                                    });

                                    popup.show();
                                }
                            });
                        }
                    }
                    catch (Exception e)
                    {
                        Log.e(TAG, "", e);
                    }

                    return true;
                }
            });
        }

        // A tap on a row restores its message opacity and closes the keyboard or sticker panel if
        // either is open.
        lanraVoMessagesList.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                //restore message opacity
                if (view != null)
                {
                    View messageContainer = view.findViewById(R.id.view_row_chat_me_tv_message);
                    if (messageContainer != null)
                    {
                        messageContainer.setAlpha(1f);
                    }
                }

                if (smilesIsActive || isSoftKeyboardVisible)
                {
                    hideInput();
                }
            }
        });

        msgBox = (EditText) root.findViewById(R.id.chat_send_te_message_send);
        smilesRoot = (ViewGroup) root.findViewById(R.id.smiles_root);

        // On gaining focus the keyboard is marked open with an unknown height, so the next
        // onSoftKeyBoardVisibilityChanged measures it; the next onConfigurationChanged() call is
        // asked to animate, the line count is resynced, the cursor moves to the end and the
        // sticker panel closes.
        msgBox.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    isSoftKeyboardVisible = true;
                    currentSoftKeyboardHeight = 0;
                    showInputFieldAnimation = true;
                    orientationIsChanged = false;
                    prevLinesCount = msgBox.getLineCount();
                    msgBox.setSelection(msgBox.getText().length());

                    smilesRoot.setVisibility(View.GONE);

                    clearSelectedMenuItem();
                }
            }
        });

        // Covers taps while the box already has focus but the keyboard flag is false, such as
        // after switchSmileVisibility opened the sticker panel; the same state is set as on focus
        // gain.
        msgBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isSoftKeyboardVisible)
                {
                    return;
                }

                isSoftKeyboardVisible = true;
                currentSoftKeyboardHeight = 0;
                showInputFieldAnimation = true;
                orientationIsChanged = false;
                prevLinesCount = msgBox.getLineCount();
                msgBox.setSelection(msgBox.getText().length());

                smilesRoot.setVisibility(View.GONE);
            }
        });

        msgBox.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Only stream viewers get this: the send button shows its active round background
                // while the box has text, and resource 0 removes the background when the box is
                // empty.
                if (mode == CHAT_MODE_VIDEO_STREAM && !streamFragment.isBroadcaster())
                {
                    if (s.length() > 0)
                    {
                        btnSend.setBackgroundResource(R.drawable.circle_blue_button_active);
                    }
                    else
                    {
                        btnSend.setBackgroundResource(0);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Trace with lines growing 1 to 6: 1 to 2 no change (prevLinesCount is 1), 2 to 3
                // and 3 to 4 each add one line height, 4 to 5 takes away half a line, 5 to 6 no
                // change. Shrinking mirrors it: 5 to 4 adds half a line, 4 to 3 and 3 to 2 each
                // remove one, 2 to 1 no change.
                int curLinesCount = msgBox.getLineCount();

                // Returning early means a text change without a line change leaves the layout
                // params untouched.
                if (curLinesCount == prevLinesCount)
                {
                    return;
                }

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();

                if (curLinesCount > prevLinesCount)
                {
                    if (prevLinesCount + 1 == 5)
                    {
                        params.height = params.height - msgBox.getLineHeight() / 2;
                    }
                    else if (prevLinesCount + 1 <= MAX_MESSAGE_EDITOR_LINES && prevLinesCount > 1)
                    {
                        params.height = params.height + (msgBox.getLineHeight());
                    }
                    prevLinesCount++;
                }
                else if (curLinesCount < prevLinesCount)
                {
                    if (prevLinesCount - 1 == 4)
                    {
                        params.height = params.height + msgBox.getLineHeight() / 2;
                    }
                    else if (prevLinesCount - 1 < MAX_MESSAGE_EDITOR_LINES && prevLinesCount - 1 > 1)
                    {
                        params.height = params.height - (msgBox.getLineHeight());
                    }
                    prevLinesCount--;
                }

                // The editor never gets smaller than baseInputFieldHeight.
                if (params.height < baseInputFieldHeight)
                {
                    params.height = baseInputFieldHeight;
                }
                Log.v("TEST", "addTextChangedListener prevLinesCount:" + prevLinesCount
                        + " inputSectionHeight:" + inputSectionHeight
                        + " baseInputFieldHeight:" + baseInputFieldHeight + " linesCount:" + curLinesCount);

                // The sticker panel's top margin follows the editor height so the panel starts
                // right below the editor.
                RelativeLayout.LayoutParams smilesParams = (RelativeLayout.LayoutParams) smilesRoot.getLayoutParams();
                smilesParams.topMargin = params.height;
            }
        });

        btnSend = (ImageButton) root.findViewById(R.id.chat_send_btn_send);
        // The keyboard and panel close and the editor goes back to its one-line height before the
        // text is checked, so even a blank send resets the layout. Blank or all-whitespace text
        // sends nothing; otherwise the trimmed text is sent and the box cleared, which runs the
        // text watcher again.
        btnSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideInput();

                if (baseInputFieldHeight > 0)
                {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();
                    params.height = baseInputFieldHeight;
                    inputSection.setLayoutParams(params);
                }

                if (msgBox.getText() == null || msgBox.getText().toString().trim().length() == 0)
                {
                    Log.e("TEST", "send message: nothing to send");
                    return;
                }

                Log.d("TEST", "about to send: " + msgBox.getText());

                String message = msgBox.getText().toString().trim();

                sendMessage(message, null);

                msgBox.setText("");
            }
        });

        inputSection = root.findViewById(R.id.input_section);

        Log.e(TAG, "about to call onConfigChanged from onCreate");

        // Records the starting orientation. skipOrientationUpdate makes the next
        // onConfigurationChanged() call only lay out margins without treating this as a rotation;
        // that call clears the flag again.
        isPortrait = LPApplication.getInstance().isPortrait();
        skipOrientationUpdate = true;
        onConfigurationChanged();

        // Starts with keyboard and sticker panel closed and the bottom margin at 0.
        hideInput();

        // Toggles the sticker panel. The button is highlighted first; if the panel was already
        // open, the highlight is cleared right away because the toggle is about to close it.
        root.findViewById(R.id.btn_show_attach_menu).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    setSelectedMenuItem(v);

                    if (!smilesIsActive)
                    {
                        orientationIsChanged = false;
                    } else
                    {
                        clearSelectedMenuItem();
                    }

                    switchSmileVisibility();
                }
                catch (Exception e)
                {
                    Log.e(TAG, "", e);
                }
            }
        });

        // Reads karma thresholds from the server constants. Math.abs turns a negative
        // "pen_ava_set" into a positive cost, for example -20 becomes 20.
        if (LPApplication.constantDictionary != null && LPApplication.constantDictionary.has("rulezconst"))
        {
            JSONObject json = LPApplication.constantDictionary.optJSONObject("rulezconst");
            if (json != null)
            {
                minKarmaToPost = json.optInt("min_karma_pic_post", minKarmaToPost);
                minKarmaToUploadAva = Math.abs(json.optInt("pen_ava_set", minKarmaToUploadAva));
            }
        }

        // Camera picture: without canPostPictures only the karma popup shows. Otherwise the button
        // is highlighted for 500 ms, uploads are marked as message attaches and an album is
        // preselected before the camera opens.
        root.findViewById(R.id.btn_attach_from_photo).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideInput();

                // Picture posting depends on lanraVo.canPostPictures. The popup shows the karma
                // threshold from the server constants.
                if (!lanraVo.canPostPictures)
                {
                    UserHomeActivity.getInstance().showNeedMoreKarmaPopup(getString(R.string.str_neeed_more_karma_photo_title), minKarmaToPost);
                    return;
                }

                setSelectedMenuItem(v, 500);

                uploadMode = UPLOAD_MODE_ATTACH;
                preSelectedAlbumToUpload = new Album(true, 4);
                openCamera();
            }
        });

        // Same checks and upload mode as the camera button, but the picture comes from the
        // gallery.
        root.findViewById(R.id.btn_attach_from_album).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideInput();

                if (!lanraVo.canPostPictures)
                {
                    UserHomeActivity.getInstance().showNeedMoreKarmaPopup(getString(R.string.str_neeed_more_karma_photo_title), minKarmaToPost);
                    return;
                }

                setSelectedMenuItem(v, 500);

                uploadMode = UPLOAD_MODE_ATTACH;
                preSelectedAlbumToUpload = new Album(true, 4);
                openGallery();
            }
        });

        // The badge starts hidden or filled according to the current unread count.
        unreadedMessageCounterBadge = (BadgeView) root.findViewById(R.id.unreaded_message_counter);
        updateUnreadedMessagesBadge();


        // The horizontal strip lists owned sets visible on the panel, in sortPosition order.
        RecyclerView stickerSetList = (RecyclerView) root.findViewById(R.id.sticker_set_list);
        stickerSetList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        List<StickerSet> stickerSets = new Select().
                from(StickerSet.class).
                where("isOwned = ? and isVisibleOnPanel = ?", true, true).
                orderBy("sortPosition ASC").
                execute();

        ArrayList<StickerSet> data = new ArrayList<StickerSet>(stickerSets);
        stickerSetListAdapter = new StickerSetHorizontalAdapter(context, data, CurrentLanraVoFragment.this, CurrentLanraVoFragment.this);
        stickerSetList.setAdapter(stickerSetListAdapter);

        // The same query limited to one row picks the first set in the strip; with no such set,
        // set id 1 is shown.
        StickerSet first = new Select().
                from(StickerSet.class).
                where("isOwned = ? and isVisibleOnPanel = ?", true, true).
                orderBy("sortPosition ASC").
                executeSingle();

        onStickerSetSelected(first != null ? first.stickerSetId : 1);

        // isAllowItemClick guards against opening StickerSetFragment twice;
        // setAllowItemClick(false) blocks further taps after the first.
        root.findViewById(R.id.more_stickers_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isAllowItemClick())
                {
                    UserHomeActivity.addFragment(new StickerSetFragment(), StickerSetFragment.class.getCanonicalName(), false);
                    setAllowItemClick(false);
                }
            }
        });

        // For the user's own chat the chat row is saved and every stored message by that user in
        // this chat gets the chat's current avatar URL.
        if (lanraVo != null && lanraVo.isOwn)
        {
            lanraVo.save();
            //user from anonymous chat updates all chat messages avatar for correct user icons
            new Update(LanraVoMessage.class).set("avaurl = ?", lanraVo.avaurl).where("parentLanraVo = ? and user_id = ?", lanraVo.getId(), lanraVo.user_id).execute();
        }

        // Shows the refresh spinner when the initial map holds messages.
        if (lanraVoMessages.size() > 0)
        {
            pullToRefreshView.setRefreshing(true);
        }

        // Outside stream mode, the agreement popup appears until this login has accepted the
        // anonymous chat agreement.
        if (mode != CHAT_MODE_VIDEO_STREAM)
        {
            if (!Settings.getAnonymousChatAgreement(LPApplication.getInstance().getAccountService().getUser().login))
            {
                UserHomeActivity.getInstance().showLanraVoAgreementPopup();
            }
        }
        // Stream mode: the broadcaster keeps the send button but the input section is made
        // invisible, while viewers see the gift panel first.
        if (mode == CHAT_MODE_VIDEO_STREAM)
        {
            streamFragment = (LiveRoomFragment) parentFragment;
            final Map<String, Long> viewedStreamsList = Settings.getStreamsIdList();
            final String translationId = streamFragment.getChannelId();
            giftContainer = root.findViewById(R.id.stream_gift_container);
            if (streamFragment.isBroadcaster())
            {
                btnSend.setVisibility(View.VISIBLE);
                inputSection.setVisibility(View.INVISIBLE);
            }else
            {
                setStreamViewVisibility(true);
            }

            // When a gift plays on a stream seen for the first time and the user is not a star,
            // the paywall stub is hidden, the stream is marked as paid for in full (-1) and the
            // channel id is saved with -1 in the persisted viewed-streams map.
            OnStartPlayAnimationListener listener = new OnStartPlayAnimationListener()
            {
                @Override
                public void OnStartPlayAnimationListener(StreamGift gift, boolean viewed)
                {
                    /*If user visit stream first time*/
                    if(viewed && !user.isStar)
                    {
                        streamFragment.showBuyVipStub(false);

                        /*We pay for all stream one time*/
                        streamExpirationTime = -1;
                        updateExpiration();

                        /*Viewed stream*/
                        viewedStreamsList.put(translationId, -1L);
                        // Means pay already
                        Settings.setStreamsIdList(viewedStreamsList);
                    }
                }
            };

            // The gift fragment receives the listener and the channel id before it is placed into
            // the gift container.
            StreamGiftFragment fragment = new StreamGiftFragment();
            fragment.animListener = listener;
            fragment.translationId = translationId;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.stream_gift_container, fragment, StreamGiftFragment.class.getCanonicalName());
            transaction.commit();

            // The time-left row starts hidden in stream mode.
            chatTTL = (TextView)root.findViewById(R.id.chat_ttl);
            chatTTLContainer = root.findViewById(R.id.chat_ttl_container);
            chatTTLContainer.setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * Refreshes the time-left text; under 30000 ms (30 seconds) it turns red and starts pulsing,
     * otherwise the pulse stops and the text is white.
     */
    private void updateExpiration()
    {
        chatTTL.setText(getChatExpirationDate());

        // Blinking red text when less than 30 seconds are left
        if (streamExpirationTime < 30000)
        {
            if (chatTTL.getAnimation() == null)
            {
                setTvZoomInOutAnimation(chatTTL);
            }
            chatTTL.setTextColor(Color.RED);
        }
        else
        {
            chatTTL.clearAnimation();
            chatTTL.setTextColor(Color.WHITE);
        }
    }

    /**
     * Once set it stays set, so the pulse animation is started at most once per fragment instance.
     */
    private boolean hasAnim = false;

    private void setTvZoomInOutAnimation(TextView tv)
    {
        if (hasAnim)
        {
            return;
        }
        hasAnim = true;
        // Scales from 80% to 100% around the centre over 500 ms, repeating forever and reversing
        // each time, which gives a pulse.
        Animation an = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setDuration(500);
        an.setRepeatCount(-1);
        an.setRepeatMode(Animation.REVERSE);
        tv.startAnimation(an);
    }

    /**
     * Example: 125000 ms gives minutes = 2 and seconds = (125000 - 120000) / 1000 = 5, formatted
     * with the stream expiration pattern. Zero or negative time, including the paid-in-full -1,
     * gives an empty string.
     */
    public String getChatExpirationDate()
    {
        String date = "";
        if (streamExpirationTime > 0)
        {
            int minutes = (int) streamExpirationTime / 60000;
            int seconds = (int) (streamExpirationTime - minutes * 60000) / 1000;
            date = LPApplication.getInstance().getString(R.string.str_stream_expiration_pattern, minutes, seconds);
        }
        return date;
    }

    /**
     * Highlights the view, then clears the highlight after ms milliseconds on the looper of the
     * calling thread; ms of 0 or less keeps it until cleared elsewhere.
     */
    public synchronized void setSelectedMenuItem(final View view, long ms)
    {
        setSelectedMenuItem(view);

        if (ms > 0)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    clearSelectedMenuItem();
                }
            }, ms);
        }
    }

    /**
     * Image whose drawable is tinted now, so clearSelectedMenuItem can undo it.
     */
    ImageView lastSelected = null;

    /**
     * Expects a ViewGroup whose first child is an ImageView and tints that drawable with a
     * multiply colour filter, clearing any earlier highlight first so only one item is tinted.
     */
    public synchronized void setSelectedMenuItem(final View view)
    {
        clearSelectedMenuItem();

        lastSelected = (ImageView) ((ViewGroup)view).getChildAt(0);
        lastSelected.getDrawable().setColorFilter(0x1f2c85d8, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * lastSelected is not reset, so a repeated call just clears the same filter again.
     */
    public synchronized void clearSelectedMenuItem()
    {
        if (null != lastSelected)
        {
            if (lastSelected instanceof ImageView)
            {
                lastSelected.getDrawable().clearColorFilter();
            }
        }
    }

    /**
     * position is a sticker set id: it serves as the fragment tag and is passed to
     * setStickerSetId. Selecting the shown set does nothing. A fragment already known under that
     * tag is reused, otherwise a new one is set up to send through this fragment.
     */
    @Override
    public void onStickerSetSelected(int position)
    {
        if(currentStickerSetId == position)
        {
            return;
        }

        StickersFragment stickersFragment = (StickersFragment) getChildFragmentManager().findFragmentByTag(String.valueOf(position));
        if (null == stickersFragment)
        {
            stickersFragment = new StickersFragment();
            stickersFragment.setStickerSetId(position);
            stickersFragment.setMode(0);
            stickersFragment.setStickerSendCallback(this);
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.sticker_container, stickersFragment, String.valueOf(position));
        // The replaced set is put on the back stack only when a set was shown before, so the first
        // one shown adds no entry.
        if(currentStickerSetId > 0)
        {
            transaction.addToBackStack(String.valueOf(currentStickerSetId));
        }
        transaction.commit();

        currentStickerSetId = position;
    }

    /**
     * Toggles the sticker panel. onDrawSkipFrameCountdown = 14 makes the pre-draw listener cancel
     * the next 14 draws, hiding the intermediate layouts while keyboard and panel swap.
     */
    private void switchSmileVisibility()
    {
        smilesIsActive = !smilesIsActive;
        onDrawSkipFrameCountdown = 14;

        Log.w("TEST", "switchSmileVisibility - smilesIsActive go " + smilesIsActive + " keyboardOpen:" + isSoftKeyboardVisible);

        // Panel opening over an open keyboard: the keyboard is hidden and the panel shown, taking
        // the space the keyboard used.
        if((smilesIsActive == true && isSoftKeyboardVisible == true))
        {
            LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);
            isSoftKeyboardVisible = false;
            currentSoftKeyboardHeight = 0;
            changeSmilesVisibility(false);

            if (useZeroMargin) { }

        }
        else if (smilesIsActive == true && isSoftKeyboardVisible == false)
        {
            if (LPApplication.getInstance().getCurrentKeyboardHeight() != 0)
            {
                skipOrientationUpdate = true;
                currentSoftKeyboardHeight = LPApplication.getInstance().getCurrentKeyboardHeight();
                changeSmilesVisibility(false);
                onConfigurationChanged();
            }
            else
            {
                msgBox.requestFocus();
                LPApplication.showSoftKeyboard(getActivity(), InputMethodManager.SHOW_IMPLICIT, 0);
                isSoftKeyboardVisible = true;
                currentSoftKeyboardHeight = 0;
            }
        }
        else if (smilesIsActive == false && isSoftKeyboardVisible == false)
        {
            msgBox.requestFocus();
            LPApplication.showSoftKeyboard(getActivity(), InputMethodManager.SHOW_FORCED, 0);
            isSoftKeyboardVisible = true;
            currentSoftKeyboardHeight = 0;

            smilesRoot.setVisibility(View.GONE);
        }
    }

    /**
     * close = true hides the panel; false shows it with a 300 ms fade-in.
     */
    public void changeSmilesVisibility(boolean close)
    {
        if (close)
        {
            if (null != smilesRoot && close)
            {
                smilesRoot.setVisibility(View.GONE);
            }
        }
        else
        {
            smilesRoot.setVisibility(View.VISIBLE);

            //show smiles with alpha animation
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            smilesRoot.setAnimation(alphaAnimation);

            alphaAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {

                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
        }
    }

    /**
     * A tapped sticker closes the keyboard and panel and is sent as a message with empty text and
     * a single sticker attach.
     */
    @Override
    public void onStickerSend(int stickerId)
    {
        hideInput();
        changeSmilesVisibility(true);

        ArrayList<AbstractAttach> attachList = new ArrayList<AbstractAttach>();
        attachList.add(new StickerAttach(stickerId));

        sendMessage("", attachList);
    }

    /**
     * Only avatar uploads change menu state: the flag makes onCreateOptionsMenu show the progress
     * bar.
     */
    @Override
    public void onPhotoUploadStarted()
    {
        if (uploadMode == UPLOAD_MODE_AVATAR)
        {
            avatarInUpdatingState = true;

            if (getActivity() != null)
            {
                getActivity().supportInvalidateOptionsMenu();
            }
        }
    }

    /**
     * A failed avatar upload restores the menu and shows the moderation marker according to the
     * chat's avaOnModeration.
     */
    @Override
    public void onPhotoUploadFailed()
    {
        if (uploadMode == UPLOAD_MODE_AVATAR)
        {
            avatarInUpdatingState = false;

            if (getActivity() != null)
            {
                getActivity().supportInvalidateOptionsMenu();
            }

            root.findViewById(R.id.avatar_on_moderation).setVisibility(lanraVo.avaOnModeration ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null photo is ignored. An attach upload is sent as an image message with its URL and photo
     * id; an avatar upload logs an analytics event and becomes the chat avatar through
     * updateChatAvatar.
     */
    @Override
    public void onPhotoUploadFinished(Photo photo)
    {
        if (photo == null)
        {
            return;
        }

        if (uploadMode == UPLOAD_MODE_ATTACH)
        {
            ArrayList<AbstractAttach> attachList = new ArrayList<AbstractAttach>();
            attachList.add(new ImageAttach(photo.mUrl, photo.id));

            sendMessage("", attachList);
        }
        else if (uploadMode == UPLOAD_MODE_AVATAR)
        {
            LPApplication.sendFireBaseEvent("\u0421hats_action_Set_photo", null);

            updateChatAvatar(photo.mUrl, photo.id);
        }
    }

    @Override
    public void onResume()
    {
        // The keyboard flag survives onPause, so a keyboard open before the pause is shown again
        // here.
        super.onResume();

        if (isSoftKeyboardVisible)
        {
            LPApplication.showSoftKeyboard(getActivity(), InputMethodManager.SHOW_IMPLICIT, 0);
        }

        if (null != lanraVoMessagesList)
        {
            // addPreDrawListener creates the listener once; it is re-added on each resume because
            // onPause removes it.
            addPreDrawListener();
            lanraVoMessagesList.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }

        if (null != UserHomeActivity.getInstance().bottomMenuView)
        {
            UserHomeActivity.getInstance().bottomMenuView.setVisibility(View.GONE);
        }

        if (mode == CHAT_MODE_VIDEO_STREAM)
        {
            ViewGroup.LayoutParams layoutParams = pullToRefreshView.getLayoutParams();
            // Stream mode caps the chat list at two fifths of the screen height, with integer
            // division first: for 1920 pixels, 1920 / 5 = 384, times 2 = 768.
            layoutParams.height = LPApplication.getInstance().displayMetrics.heightPixels / 5 * 2;
        }

        Log.v("TEST", "lanravo resume:" + this);

        if (getChatDataAfterPause)
        {
            getChatDataAfterPause = false;
            // Only after a real pause: the message count resets and resetData reloads from the
            // newest messages.
            lanraVoMessagesManager.currentMessagesNumber = 0;
            resetData(); //load chat data from last point
        }
    }

    /**
     * Set by onPause, so the first onResume after creation does not trigger a reload.
     */
    private boolean getChatDataAfterPause = false;

    @Override
    public void onPause()
    {
        super.onPause();

        getChatDataAfterPause = true;
        Log.v("TEST", "lanravo pause" + this);

        LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);

        if (lanraVoMessagesList != null)
        {
            if (preDrawListener != null)
            {
                lanraVoMessagesList.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                // orientationIsChanged is cleared together with removing the listener, so a
                // rotation detected before the pause cannot skip the next height change.
                orientationIsChanged = false;
            }
        }
    }

    /**
     * Acts only when the reported keyboard state matches the flag and the keyboard is open with a
     * new size. In portrait the navigation bar height is subtracted: a 900 pixel keyboard with a
     * 126 pixel bar gives 774. The panel then closes and margins are reapplied without treating
     * this as a rotation.
     */
    @Override
    public void onSoftKeyBoardVisibilityChanged(boolean setKeyboardOn, int keyboardSizePixels)
    {
        //keyboard is showed
        if (setKeyboardOn == isSoftKeyboardVisible)
        {
            if (setKeyboardOn && keyboardSizePixels != currentSoftKeyboardHeight)
            {
                if (null != smilesRoot)
                {
                    int buttonContainerHeight = 0;
                    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    {
                        buttonContainerHeight = LPApplication.getInstance().getSoftButtonsBarSizePort(getActivity());
                    }
                    currentSoftKeyboardHeight = keyboardSizePixels - buttonContainerHeight;

                    if (setKeyboardOn == isSoftKeyboardVisible)
                    {
                        smilesIsActive = false;
                        smilesRoot.setVisibility(View.GONE);

                        skipOrientationUpdate = true;
                        onConfigurationChanged();
                    }
                }
            }
        }
    }

    /**
     * rootHeight is the last root height seen, taken first in portrait; the pre-draw listener
     * compares it with the current height to detect the keyboard opening or closing.
     */
    private int rootHeight = 0;
    /**
     * When true, an open keyboard alone gives the input section no bottom margin in
     * onConfigurationChanged(); only an open sticker panel does.
     */
    private boolean useZeroMargin = true;

    /**
     * Builds the pre-draw listener once; onResume adds it to the list and onPause removes it.
     */
    @Override
    protected void addPreDrawListener()
    {
        if (preDrawListener == null && lanraVoMessagesList != null)
        {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener()
            {
                @Override
                public boolean onPreDraw()
                {
                    if (null != root)
                    {
                        if (isPortrait)
                        {
                            if (rootHeight == 0)
                            {
                                rootHeight = root.getHeight();
                            }
                        }

                        //root size changed
                        if (rootHeight != 0 && rootHeight > root.getHeight())
                        {
                            if (!orientationIsChanged)
                            {
                                Log.w("TEST", "2 CHANGED rootHeight:" + rootHeight + " root.getHeight():" + root.getHeight() + " smilesIsActive:" + smilesIsActive + " orientationIsChanged:" + orientationIsChanged);

                                if (rootHeight > root.getHeight())
                                {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();
                                    params.bottomMargin = 0;

                                    if (!smilesIsActive && smilesRoot != null)
                                    {
                                        smilesRoot.setVisibility(View.GONE);
                                    }

                                    root.requestLayout();
                                    useZeroMargin = true;
                                }

                                rootHeight = root.getHeight();
                            }
                        }

                        // The root got taller, so the keyboard closed: with the panel active, the
                        // input section is lifted by keyboard height minus status bar height so it
                        // stays above the panel; otherwise the margin is 0.
                        if (rootHeight != 0 && rootHeight < root.getHeight())
                        {
                            if (!orientationIsChanged)
                            {
                                if (!orientationIsChanged)
                                {
                                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();

                                    params.bottomMargin = smilesIsActive ? LPApplication.getInstance().getCurrentKeyboardHeight() - LPApplication.getStatusBarHeight(getActivity()) : 0;
                                    rootHeight = root.getHeight();
                                    root.requestLayout();
                                }
                            }
                        }
                    }

                    // When the list height changes and it has rows: with keyboard or panel open
                    // the last row is selected, so the newest message stays in view; otherwise any
                    // rotation mark is cleared.
                    if (lanraVoMessagesAdapter != null && prevChatListHeight != lanraVoMessagesList.getHeight() && lanraVoMessagesAdapter.getCount() > 0)
                    {
                        int height = lanraVoMessagesList.getHeight();
                        int oldHeight = prevChatListHeight;

                        if (!(isSoftKeyboardVisible || smilesIsActive))
                        {
                            orientationIsChanged = false;
                        }
                        else
                        {
                            lanraVoMessagesList.setSelection(lanraVoMessagesList.getAdapter().getCount() - 1);
                        }

                        prevChatListHeight = lanraVoMessagesList.getHeight();
                    }

                    // Returning false cancels this frame's drawing; switchSmileVisibility and
                    // restoreListPos set the countdown to hide layouts that are still moving.
                    if (onDrawSkipFrameCountdown > 0)
                    {
                        onDrawSkipFrameCountdown--;
                        return false;
                    }

                    // After a rotation the new root height becomes the baseline, so the next
                    // comparison is not taken as a keyboard change.
                    if (orientationIsChanged)
                    {
                        orientationIsChanged = false;
                        rootHeight = root.getHeight();
                    }

                    return true;
                }
            };
        }
    }

    /**
     * Only stores the new configuration while attached; layout changes go through
     * onConfigurationChanged() without arguments.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        if (getActivity() == null)
        {
            return;
        }

        this.configuration = configuration;
    }

    /**
     * A rotation is detected when the orientation differs from isPortrait and the call is not
     * marked to skip. With no known keyboard height the keyboard, panel and bottom margin are all
     * reset and the method returns. With a known height it is kept, and orientationIsChanged tells
     * the pre-draw listener to ignore the coming height change.
     */
    public void onConfigurationChanged()
    {
        //orientation changed since the last update
        if (isPortrait != LPApplication.getInstance().isPortrait() && !skipOrientationUpdate)
        {
            if (LPApplication.getInstance().getCurrentKeyboardHeight() == 0)
            {
                smilesIsActive = false;
                smilesRoot.setVisibility(View.GONE);

                msgBox.clearFocus();
                LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);
                isSoftKeyboardVisible = false;
                currentSoftKeyboardHeight = 0;

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();
                params.bottomMargin = 0;

                isPortrait = LPApplication.getInstance().isPortrait();
                root.requestLayout();
                return;
            }

            //if keyboard does not visible animation clear it's stored values to avoid keyboard set value animation
            if (!showInputFieldAnimation)
            {
                currentSoftKeyboardHeight = LPApplication.getInstance().getCurrentKeyboardHeight();
            }

            //keyboard does not hide, so orientation changes only
            orientationIsChanged = true;
        }

        DisplayMetrics d = LPApplication.getInstance().displayMetrics;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smilesRoot.getLayoutParams();
        // The panel starts at the editor's base height.
        params.topMargin = baseInputFieldHeight;

        if (!smilesIsActive)
        {
            smilesRoot.setVisibility(View.GONE);
        }

        params = (RelativeLayout.LayoutParams) inputSection.getLayoutParams();
        // Example: a panel over a 774 pixel keyboard with a 63 pixel status bar lifts the input
        // section by 711 pixels; with neither panel nor, where allowed, keyboard the margin is 0.
        params.bottomMargin = smilesIsActive || (!useZeroMargin && isSoftKeyboardVisible) ? (currentSoftKeyboardHeight - LPApplication.getStatusBarHeight(getActivity())) : 0;

        // The fade runs only when the input section ends up at the bottom, and the keyboard height
        // is stored in the application for later panel openings; the request holds for one call.
        if (showInputFieldAnimation)
        {
            //fix blinking when keyboard is just showed - it displays in wrong place first time
            if (params.bottomMargin == 0)
            {
                Animation fadeoutAnimation = AnimationUtils.loadAnimation(context, R.anim.fadeout);
                inputSection.startAnimation(fadeoutAnimation);
            }

            showInputFieldAnimation = false;
            LPApplication.getInstance().setCurrentKeyboardHeight(currentSoftKeyboardHeight);
        }

        // skipOrientationUpdate affects one call: isPortrait is not refreshed then and the flag is
        // cleared at the end.
        if (!skipOrientationUpdate)
        {
            isPortrait = LPApplication.getInstance().isPortrait();
        }

        skipOrientationUpdate = false;
    }

    /**
     * Returns to the closed state: no focus, keyboard and panel hidden, bottom margin 0 and no
     * highlighted menu item. The null checks allow it to run whatever views have been found so
     * far.
     */
    public void hideInput()
    {
        Log.v("TEST", "hideInput smilesIsActive:" + smilesIsActive);

        smilesIsActive = false;

        if (msgBox != null)
        {
            msgBox.clearFocus();
        }

        isSoftKeyboardVisible = false;

        LPApplication.getInstance();
        LPApplication.hideSoftKeyboard(getActivity(), 0, msgBox);

        if (smilesRoot != null)
        {
            smilesRoot.setVisibility(View.GONE);
        }

        if (inputSection != null)
        {
            ((RelativeLayout.LayoutParams) inputSection.getLayoutParams()).bottomMargin = 0;

            root.requestLayout();
        }

        clearSelectedMenuItem();
    }

    public View getInputSection()
    {
        return inputSection;
    }

    /**
     * For a new fragment this must come before onCreateView; after recreation onCreateView reloads
     * the chat by its saved database id.
     */
    public void setLanraVo(LanraVo lanraVo)
    {
        this.lanraVo = lanraVo;
    }

    public LanraVo getLanraVo()
    {
        return lanraVo;
    }

    /**
     * Redraws the list, then after 100 ms either scrolls to the new message or counts it as
     * unread, and rebuilds the options menu.
     */
    public void refresh()
    {
        lanraVoEndlessAdapter.notifyDataSetChanged();

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                scrollToNewMessage();
            }
        }, 100);

        if (getActivity() != null)
        {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * Saves the message locally as unsent with a temporary muid, shows it at once, then sends it.
     * When other unsent messages exist they all go through the activity's pending sender;
     * otherwise a task sends this one and, on success, replaces the local row with the server's
     * values. attachList may be null for plain text.
     */
    public void sendMessage(String message, ArrayList<AbstractAttach> attachList)
    {
        final LanraVoMessage lanraVoMessage = new LanraVoMessage();

        lanraVoMessage.type = 1;
        lanraVoMessage.timestamp = System.currentTimeMillis() / 1000;
        lanraVoMessage.msg = message;

        lanraVoMessage.parentLanraVo = lanraVo;
        lanraVoMessage.sent = false;
        lanraVoMessage.sendInProgress = true;
        lanraVoMessage.lastSendingTryTime = System.currentTimeMillis();

        lanraVoMessage.userSubscribed = true;
        // Without a subscription the user id is -1; in stream mode the user's own avatar is shown
        // and not the chat's.
        lanraVoMessage.user_id = lanraVo.subscr ? lanraVo.user_id : -1;
        lanraVoMessage.iconId = lanraVo.userIconId;
        lanraVoMessage.iconBackColorId = lanraVo.userIconColorId;
        lanraVoMessage.avaurl = mode == CHAT_MODE_VIDEO_STREAM ? user.avatarURL : lanraVo.avaurl;
        lanraVoMessage.isModerator = lanraVo.canModerate;

        LanraVoMessage lastMessage = new Select().
                from(LanraVoMessage.class).
                where("parentLanraVo = ?", lanraVo.getId()).
                limit(1).
                orderBy("timestamp DESC").
                executeSingle();

        //temporary muid: above the last message muid, or from 2000000000 when the chat has no messages yet
        if (lastMessage != null)
        {
            // Example: a last muid of 5000 gives a temporary muid between 5000 and 1004999.
            lanraVoMessage.muid = lastMessage.muid + (int) (Math.random() * 1000000); //avoid repeat values
        }
        else
        {
            // Example: an empty chat gives a muid between 2000000000 and 2000999999.
            lanraVoMessage.muid = 2000000000 + (int) (Math.random() * 1000000);
        }

        //building attach json with image url and uploaded photoId, later used for server sending
        if (attachList != null)
        {
            lanraVoMessage.attachList = new CopyOnWriteArrayList<>(attachList);

            try
            {
                JSONArray attachJSON = new JSONArray();

                for (AbstractAttach attach : attachList)
                {
                    JSONObject attachItem = new JSONObject();

                    // Type 2 attaches are sent as ImageAttach with URL and photo id and log an
                    // analytics event; type 3 are sent as StickerAttach with the sticker id. Other
                    // types are left out of the JSON.
                    if (attach.attachType == 2)
                    {
                        attachItem.put("type", attach.getAttachType());
                        attachItem.put("url", attach.getMediaURL());
                        attachItem.put("photoId", ((ImageAttach) attach).getUploadedPhotoId());
                        attachJSON.put(attachItem);

                        LPApplication.sendFireBaseEvent("\u0421hats_action_Send_photo", null);
                    }
                    else if (attach.attachType == 3)
                    {
                        attachItem.put("type", attach.getAttachType());
                        attachItem.put("id", ((StickerAttach) attach).getStickerID());
                        attachJSON.put(attachItem);
                    }
                }

                Log.v("ActiveAndroid", "attachData:" + attachJSON.toString());

                // attachData is set only when at least one attach went into the JSON.
                if (attachJSON.length() > 0)
                {
                    lanraVoMessage.attachData = attachJSON.toString();
                }
            }
            catch (Exception e)
            {
                // A JSON failure ends the method before anything is saved or shown.
                return;
            }
        }

        // Counted before this message is saved, so only earlier unsent messages count; the query
        // is not limited to this chat.
        int unsentMessagesNumber = new Select().from(LanraVoMessage.class).where("type = ? and sent = ?", 1, false).count();

        lanraVoMessage.save();

        if (UserHomeActivity.getInstance() == null)
        {
            return;
        }

        // The temporary row is added on the UI thread so it shows before the server answers.
        UserHomeActivity.getInstance().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                lanraVoMessagesAdapter.addMessage(lanraVoMessage);
                lanraVoEndlessAdapter.notifyDataSetChanged();
                scrollToBottom(false);
            }
        });

        if (unsentMessagesNumber > 0)
        {
            // While another pending send runs, a background thread checks every 5 seconds and
            // starts the pending sender once it is free; it stops if the activity is gone.
            if (UserHomeActivity.getInstance().sendPendingInProgress)
            {
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        boolean messageSent = false;
                        do
                        {
                            try
                            {
                                Thread.sleep(5000);
                            } catch (Exception e)
                            {
                            }

                            if (UserHomeActivity.getInstance() == null)
                                break;

                            if (!UserHomeActivity.getInstance().sendPendingInProgress)
                            {
                                UserHomeActivity.getInstance().sendPendingMessages(2);
                                messageSent = true;
                            }
                        }
                        while (!messageSent);
                    }
                }).start();
            }
            else
                UserHomeActivity.getInstance().sendPendingMessages(2);
        }
        else
        {
            new LPAsyncTask<Object, Void, LPResponse>(null)
            {
                @Override
                protected LPResponse doInBackground(Object... params)
                {
                    Log.e(TAG, "doInBackground: send lanravo message task started");
                    LPResponse response = LPApplication.getInstance().getAccountService().sendLanraVoMessage(lanraVo.chat_id, lanraVoMessage, 0);
                    return response;
                }

                @Override
                protected void onPostExecute(LPResponse response)
                {
                    Log.e("TEST", "onPostExecute: send task completed, result " + response);

                    super.onPostExecute(response);

                    // On failure with an error number outside 8, 2, 9, 12 and 11 and other than
                    // -1, the local message is removed and deleted; a non-zero number also logs an
                    // analytics event with login, text length, chat id and server answer. With -1
                    // the unsent message stays.
                    if (!response.ok)
                    {
                        if (response.errno != 8 &&
                                response.errno != 2 &&
                                response.errno != 9 &&
                                response.errno != 12 &&
                                response.errno != 11) //message error
                        {
                            if (response.errno != -1)
                            {
                                lanraVoMessagesAdapter.removeItem(lanraVoMessage.muid);
                                lanraVoMessagesAdapter.notifyDataSetChanged();
                                lanraVoMessage.delete();

                                if (response.errno != 0)
                                {
                                    try
                                    {
                                        Map<String, String> eventParams = new HashMap<String, String>();
                                        eventParams.put("user", LPApplication.getInstance().getAccountService().getUser().login);
                                        eventParams.put("message.length()", String.valueOf(message.length()));
                                        eventParams.put("chatId", String.valueOf(lanraVo.chat_id));
                                        eventParams.put("server answer", response.strServerResponse);

                                        FlurryAgent.logEvent("sendLanraVoMessage ERROR", eventParams);
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        else
                        {
                            // For errors 8, 2, 9, 12 and 11 the server's "error" text is shown, or
                            // a user-not-found text when missing, and the message is deleted and
                            // removed.
                            String error = response.jsResponse.optString("error", LPApplication.getInstance().getString(R.string.err_message_user_not_found));
                            LPApplication.getInstance().showToast(error, Toast.LENGTH_LONG);

                            lanraVoMessage.delete();
                            getLanraVoMessagesAdapter().removeItem(lanraVoMessage.muid);
                            refresh();
                        }
                    }
                    else
                    {
                        synchronized (UserHomeActivity.sendMessageLock)
                        {
                            JSONObject jsonMessage = null;

                            // The karma popup is shown with the server's cost, or
                            // minKarmaToUploadAva when missing, but the message is still handled
                            // as sent.
                            if (response.jsResponse.optInt("needpay_karma", 0) == 1)
                            {
                                int karmacost = response.jsResponse.optInt("karmacost", minKarmaToUploadAva);
                                UserHomeActivity.getInstance().showNeedMoreKarmaPopup(getString(R.string.str_neeed_more_karma_photo_title), karmacost);
                            }

                            // A "mess" object means the server returned the stored message: local
                            // attaches are dropped and the server's text kept. Otherwise the
                            // fields are read from the top-level response.
                            jsonMessage = response.jsResponse.optJSONObject("mess");

                            if (null != jsonMessage)
                            {
                                //new msg format
                                lanraVoMessage.attachData = "";
                                lanraVoMessage.attachList.clear();
                                lanraVoMessage.msg = jsonMessage.optString("msg", lanraVoMessage.msg);
                            }
                            else
                            {
                                //old msg format normal text send
                                jsonMessage = response.jsResponse;
                            }

                            //removing old message with temp number
                            lanraVoMessagesAdapter.removeItem(lanraVoMessage.muid);

                            //filling message with new values received from server on send
                            lanraVoMessage.timestamp = jsonMessage.optLong("time", lanraVoMessage.timestamp);
                            // removeItem above looks the row up by the temporary muid, so it has
                            // to run before muid is replaced with the server's value.
                            lanraVoMessage.muid = jsonMessage.optLong("muid", lanraVoMessage.muid);

                            lanraVoMessage.sent = true;
                            lanraVoMessage.sendInProgress = false;

                            lanraVoMessage.user_id = jsonMessage.optLong("user_id", -1);
                            lanraVoMessage.iconId = jsonMessage.optInt("icon_id", -1);
                            lanraVoMessage.iconBackColorId = jsonMessage.optInt("icolor_id", -1);
                            lanraVoMessage.avaurl = jsonMessage.optString("avaurl", mode == CHAT_MODE_VIDEO_STREAM ? user.avatarURL : lanraVo.avaurl);

                            lanraVoMessage.save();

                            if (!lanraVo.subscr)
                            {
                                LPApplication.sendGoogleAnalyticsEvent("event", "application", "lanravo enter", null);
                            }

                            // A successful send subscribes the user to the chat and stores the
                            // user id and avatar the server assigned, which the next messages
                            // reuse.
                            lanraVo.subscr = true;
                            lanraVo.user_id = lanraVoMessage.user_id;
                            lanraVo.avaurl = jsonMessage.optString("avaurl", lanraVo.avaurl);
                            lanraVo.save();

                            // The updated message goes back into the adapter under its server muid
                            // and the list scrolls down.
                            lanraVoMessagesManager.setMore(1);

                            lanraVoMessagesAdapter.addMessage(lanraVoMessage);
                            lanraVoEndlessAdapter.notifyDataSetChanged();
                            scrollToBottom(false);
                        }
                    }

                    if (getActivity() != null)
                    {
                        getActivity().supportInvalidateOptionsMenu();
                    }
                }
            }.executeInThreadPool();
        }
    }

    /**
     * With smoothScrollMode false and the list within 10 rows of the end it scrolls smoothly; in
     * every other case it jumps to the last row after 250 ms. The unread count and badge are
     * cleared either way.
     */
    private void scrollToBottom(boolean smoothScrollMode)
    {
        //since chat scrolls automatically to bottom when refreshing adapter content, call smooth scroll in case user far from bottom
        if (!smoothScrollMode && lanraVoMessagesAdapter.getCount() - lanraVoMessagesList.getLastVisiblePosition() < 10)
        {
            lanraVoMessagesList.smoothScrollToPosition(lanraVoMessagesAdapter.getCount());
        }
        else
        {
            listToBottom(250);
        }

        unreadedMessageCounter = 0;
        unreadMessagePosition = 0;
        updateUnreadedMessagesBadge();
    }

    /**
     * Selects the last row after delay milliseconds; even a delay of 0 runs after the current
     * message finishes, once the list has the new rows.
     */
    private void listToBottom(int delay)
    {
        new Handler().postDelayed(new Runnable()
         {
            @Override
            public void run()
            {
                lanraVoMessagesList.setSelection(lanraVoMessagesAdapter.getCount() - 1);
            }
        }, delay);
    }

    /**
     * Example: 100 messages with last visible position 92 gives 8, near the bottom; last visible
     * position 85 gives 15, not near.
     */
    public boolean checkIsNearBottom()
    {
        return lanraVoMessagesAdapter.getCount() - lanraVoMessagesList.getLastVisiblePosition() < 10;
    }

    /**
     * Near the bottom the list scrolls to the new message; otherwise the message is counted, and
     * the adapter count at the first unread one becomes unreadMessagePosition.
     */
    public void scrollToNewMessage()
    {
        if (checkIsNearBottom())
        {
            //scroll to last message
            lanraVoMessagesList.smoothScrollToPosition(lanraVoMessagesAdapter.getCount());
            unreadedMessageCounter = 0;
        }
        else
        {
            if (unreadedMessageCounter == 0)
            {
                unreadMessagePosition = lanraVoMessagesAdapter.getCount();
            }
            unreadedMessageCounter++;
        }

        updateUnreadedMessagesBadge();
    }

    /**
     * Badge updates are skipped while the stream gift panel is shown. Otherwise a count of 0 or
     * less hides the badge and 3 shows "+ 3".
     */
    public void updateUnreadedMessagesBadge()
    {
        if (streamGiftModeIsActive)
        {
            return;
        }

        if (unreadedMessageCounterBadge != null)
        {
            if (unreadedMessageCounter <= 0)
            {
                unreadedMessageCounterBadge.setVisibility(View.INVISIBLE);
            }
            else
            {
                unreadedMessageCounterBadge.setText("+ " + String.valueOf(unreadedMessageCounter));
                unreadedMessageCounterBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    public LanraVoMessagesManager getLanraVoMessagesManager()
    {
        return lanraVoMessagesManager;
    }

    public CurrentLanraVoMessageAdapter getLanraVoMessagesAdapter()
    {
        return lanraVoMessagesAdapter;
    }

    public LanraVoMessageAdapter getCurrentChatAdapterWrapper()
    {
        return lanraVoEndlessAdapter;
    }

    /**
     * Runs the endless adapter's append cycle by hand. synchronized plus the status check keep a
     * second reload from starting while one is running.
     */
    private synchronized void resetData()
    {
        Log.e(TAG, "about to update (reset) data");
        if (reloadDataTaskList == null || reloadDataTaskList.getStatus() == AsyncTask.Status.FINISHED)
        {
            reloadDataTaskList = new LPAsyncTask<Object, Void, Boolean>(UserHomeActivity.getInstance())
            {
                @Override
                protected void onPreExecute()
                {
                    // No progress dialog is used; the pull spinner is the only indicator, started
                    // here if the pull did not already start it.
                    showDialog = false;
                    this.setCancelable(false);
                    super.onPreExecute();

                    if (!pullToRefreshView.isRefreshing())
                    {
                        pullToRefreshView.setRefreshing(true);
                    }
                    lanraVoEndlessAdapter.prepareAppendTask();
                }

                @Override
                protected Boolean doInBackground(Object... params)
                {
                    // cacheInBackground returns false, so setKeepOnAppending(false) below stops
                    // appending until restartAppending is called from the scroll listener.
                    return lanraVoEndlessAdapter.cacheInBackground();
                }

                @Override
                protected void onPostExecute(Boolean response)
                {
                    super.onPostExecute(response);

                    lanraVoEndlessAdapter.setKeepOnAppending(response);
                    lanraVoEndlessAdapter.appendCachedData();
                    lanraVoEndlessAdapter.cleanUpAppendTask();
                    lanraVoEndlessAdapter.onDataReady();
                }
            };

            reloadDataTaskList.execute();
        }
    }

    /**
     * save list current visible position before changing content:
     * 1) first position
     * 2) top offset
     */

    public Point getCurrentListPos()
    {
        // x holds the first visible index and y the pixel offset of the first child, 0 when the
        // list has no children.
        int index = lanraVoMessagesList.getFirstVisiblePosition();
        View v = lanraVoMessagesList.getChildAt(0);
        int top = (v == null) ? 0 : v.getTop();
        return new Point(index, top);
    }

    /**
     * restore previously saved list position
     */
    public void restoreListPos(Point point)
    {
        // Only point.x is used. The next two draws are cancelled to hide the jump, and the
        // selection is posted so it runs after the new rows are laid out.
        onDrawSkipFrameCountdown = 2;
        lanraVoMessagesList.post(new Runnable()
        {
            @Override
            public void run()
            {
                // In onDataReady x is addedMessagesCount + 1, so after 20 older messages are
                // prepended x is 21 and row 20 is selected, the row that was first before the
                // load.
                lanraVoMessagesList.setSelection(point.x -1); //native listview show wrong last message position
            }
        });
    }

    @Override
    public String getActionBarTitle()
    {
        // Returns null while detached; without a chat it falls back to the generic chat title.
        if (getActivity() != null)
        {
            return lanraVo == null ? getString(R.string.str_geo_chat_messages_title) : lanraVo.title;
        }
        else
        {
            return null;
        }
    }

    /**
     * Builds one action item whose custom view is the chat avatar. While an avatar update runs,
     * the item is disabled and a progress bar replaces the avatar. The owner and moderators get a
     * status icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        if (LPApplication.getInstance() != null && !UserHomeActivity.getInstance().isDrawerIsOpened())
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View actionView = inflater.inflate(R.layout.geo_chat_action_bar_menu_view, null);

            menu.add(0, MENU_ID_LEAVE_GEO_CHAT, 0, R.string.str_geo_chat_leave_chat_btn)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            MenuItem menuItem = menu.findItem(MENU_ID_LEAVE_GEO_CHAT);
            menuItem.setActionView(actionView);

            final ImageView avatar = (ImageView) actionView.findViewById(R.id.lanraVoAvatar);
            ProgressBar avatarUplodProgress = (ProgressBar) actionView.findViewById(R.id.lanraVoAvatarUploadProgress);
            final ImageView adminStatusIcon = (ImageView) actionView.findViewById(R.id.adminStatusIcon);

            if (avatarInUpdatingState)
            {
                menuItem.setEnabled(false);
                avatar.setVisibility(View.GONE);
                avatarUplodProgress.setVisibility(View.VISIBLE);
                return true;
            }

            if (lanraVo.isOwn || lanraVo.canModerate)
            {
                adminStatusIcon.setVisibility(View.VISIBLE);
                adminStatusIcon.setImageResource(lanraVo.isOwn ? R.drawable.geo_chat_0 : R.drawable.geo_chat_21);
            } else
            {
                adminStatusIcon.setVisibility(View.GONE);
            }

            // With an avatar URL the round image is loaded from the URL passed through
            // LPApplication.replaceFromEnd with "@" and "m_". Without it a generated icon is
            // picked by the resource name "geo_chat_" plus the icon id for user_id, on that user's
            // colour. Either way the item is invisible and disabled until the user is subscribed.
            if (!lanraVo.avaurl.isEmpty())
            {
                ImageLoaderHelper.getInstance().loadCircleImage(
                        LPApplication.replaceFromEnd(lanraVo.avaurl, "@", "m_"),
                        avatar, 0, null, true,
                        LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.geo_chat_message_user_icon_size),
                        LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.geo_chat_message_user_icon_size),
                        null, 300, null);

                avatar.setBackgroundResource(0);
                menuItem.getActionView().setAlpha(lanraVo.subscr ? 1.f : 0.f);
                menuItem.setEnabled(lanraVo.subscr);
            }
            else
            {
                avatar.setImageResource(context.getResources().getIdentifier("geo_chat_" +
                                LanraVoMessage.getIconResourceId(lanraVo.user_id), "drawable",
                        context.getResources().getString(R.string.package_name_for_resources)));
                ((GradientDrawable) avatar.getBackground()).setColor(LanraVoMessage.getIconColor(lanraVo.user_id));

                menuItem.getActionView().setAlpha(lanraVo.subscr ? 1.f : 0.f);
                menuItem.setEnabled(lanraVo.subscr);

            }

            actionView.findViewById(R.id.avatar_on_moderation).setVisibility(lanraVo.avaOnModeration ? View.VISIBLE : View.GONE);

            // Unsubscribed users get no popup. The popup drops the camera, gallery and remove
            // entries before showing.
            avatar.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!lanraVo.subscr)
                    {
                        return;
                    }

                    UserHomeActivity.getInstance().stateHandler.run(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            PopupMenu popup = new PopupMenu(context, avatar);
                            popup.getMenuInflater().inflate(R.menu.geo_chat_avatar_menu, popup.getMenu());
                            popup.getMenu().removeItem(R.id.avatar_take_camera_shot);
                            popup.getMenu().removeItem(R.id.avatar_select_from_gallery);
                            popup.getMenu().removeItem(R.id.geo_chat_remove_avatar);
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                            {
                                @Override
                                public boolean onMenuItemClick(MenuItem item)
                                {
                                    switch (item.getItemId())
                                    {
                                        case R.id.avatar_select_from_gallery:
                                            uploadMode = UPLOAD_MODE_AVATAR;
                                            hideInput();

                                            preSelectedAlbumToUpload = new Album(true, 6);
                                            openGallery();
                                            break;

                                        case R.id.avatar_take_camera_shot:
                                            uploadMode = UPLOAD_MODE_AVATAR;
                                            hideInput();

                                            preSelectedAlbumToUpload = new Album(true, 6);
                                            openCamera();
                                            break;

                                        // Leaving asks for confirmation, then calls
                                        // lanraVoLeaveChat with the avatar disabled. On success
                                        // the captured chat is marked unsubscribed in memory, the
                                        // menu rebuilt and the list redrawn.
                                        case R.id.geo_chat_leave_chat:
                                            final LanraVo currentChat = lanraVo;
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);

                                            hideInput();

                                            builder.setMessage(R.string.str_geo_chat_leave_chat_title).setPositiveButton(R.string.str_geo_chat_leave_chat_btn, new DialogInterface.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which)
                                                {
                                                    new LPAsyncTask<Void, Void, LPResponse>(null)
                                                    {
                                                        @Override
                                                        protected void onPreExecute()
                                                        {
                                                            avatar.setEnabled(false);
                                                        }

                                                        @Override
                                                        protected LPResponse doInBackground(Void... voids)
                                                        {
                                                            LPResponse response = LPApplication.getInstance().getAccountService().lanraVoLeaveChat(currentChat.chat_id);
                                                            return response;
                                                        }

                                                        @Override
                                                        protected void onPostExecute(LPResponse response)
                                                        {
                                                            super.onPostExecute(response);

                                                            if (avatar != null)
                                                            {
                                                                avatar.setEnabled(true);
                                                            }

                                                            if (response.ok)
                                                            {
                                                                if (currentChat == null)
                                                                {
                                                                    return;
                                                                }

                                                                currentChat.subscr = false;

                                                                if (getActivity() != null)
                                                                {
                                                                    getActivity().supportInvalidateOptionsMenu();
                                                                }

                                                                lanraVoEndlessAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    }.executeInThreadPool();
                                                }
                                            });

                                            AlertDialog dialog = builder.create();
                                            dialog.setCanceledOnTouchOutside(true);
                                            dialog.show();
                                            break;

                                        case R.id.geo_chat_remove_avatar:
                                            updateChatAvatar("", 0);
                                            break;

                                        default:
                                            break;
                                    }

                                    return true;
                                }
                            });

                            // The remove entry is also taken out when the chat has no avatar.
                            if (lanraVo.avaurl.isEmpty())
                            {
                                popup.getMenu().removeItem(R.id.geo_chat_remove_avatar);
                            }

                            popup.show();
                        }
                    });
                }
            });
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Log.v("TEST", "onOptionsItemSelected");

        if (item.getItemId() == MENU_ID_LEAVE_GEO_CHAT)
        {
            // The item's own clicks are handled by the avatar view, so selecting it only reports
            // it as handled.
            return true;
        }

        return false;
    }

    /**
     * Replays an avatar change the server held back for karma, once a photo id and URL are stored,
     * and clears them so it runs once.
     */
    public void setPendingAvatar()
    {
        Log.v("TEST", "setPendingAvatar:" + pendingAvaPhotoId + " pendingAvaURL:" + pendingAvaURL);

        if (pendingAvaPhotoId > 0 && !pendingAvaURL.isEmpty())
        {
            updateChatAvatar(new String(pendingAvaURL), pendingAvaPhotoId);

            pendingAvaURL = "";
            pendingAvaPhotoId = -1;
        }
    }

    /**
     * Sets the chat avatar on the server; removing it passes "" and photo id 0. If the server asks
     * for karma, the change is stored as pending and the cost shown. Otherwise the chat takes the
     * new URL, is marked as on moderation and saved, and its stored messages and visible rows by
     * this user get the new avatar.
     */
    private void updateChatAvatar(final String avaURL, final int photoId)
    {
        new LPAsyncTask<Void, Void, LPResponse>(null)
        {
            @Override
            protected LPResponse doInBackground(Void... voids)
            {
                LPResponse response = LPApplication.getInstance().getAccountService().lanraVoSetAvatar(lanraVo.chat_id, photoId);
                return response;
            }

            @Override
            protected void onPostExecute(LPResponse result)
            {
                super.onPostExecute(result);

                if (result.ok)
                {
                    if (result.jsResponse.optInt("needpay_karma", 0) == 1)
                    {
                        pendingAvaPhotoId = photoId;
                        pendingAvaURL = avaURL;

                        int karmacost = result.jsResponse.optInt("karmacost", minKarmaToUploadAva);
                        UserHomeActivity.getInstance().showNeedMoreKarmaPopup(getString(R.string.str_neeed_more_karma_set_avatar_title), karmacost);
                    }
                    else
                    {
                        lanraVo.avaurl = avaURL;
                        lanraVo.avaOnModeration = true;

                        lanraVo.save();

                        new Handler(Looper.getMainLooper()).post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                new Update(LanraVoMessage.class).
                                        set("avaurl = ?", avaURL).
                                        where("parentLanraVo = ? and user_id = ?", lanraVo.getId(), lanraVo.user_id).execute();

                            }
                        });

                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                getLanraVoMessagesAdapter().updateAvatar(lanraVo.user_id, avaURL);
                                getLanraVoMessagesAdapter().notifyDataSetChanged();
                            }
                        });
                    }
                }
                else
                {
                    // A failed request drops any pending change and shows the server's error text.
                    pendingAvaURL = "";
                    pendingAvaPhotoId = -1;

                    LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                }

                // The updating flag is cleared only while attached, together with rebuilding the
                // menu.
                if (getActivity() != null)
                {
                    avatarInUpdatingState = false;
                    getActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            getActivity().supportInvalidateOptionsMenu();
                        }
                    });
                }
            }
        }.executeInThreadPool();
    }

    @Override
    public void onInitEvent()
    {
        UserHomeActivity activity = UserHomeActivity.getInstance();
        if (activity != null)
        {
            LPApplication.hideSoftKeyboard(activity, 0);
        }
    }

    /**
     * Hides the bottom menu again. After 150 ms, if the list is near the bottom, unread messages
     * already scrolled past are taken off the global counter.
     */
    @Override
    public void onBackEvent()
    {
        if (null != UserHomeActivity.getInstance().bottomMenuView)
        {
            UserHomeActivity.getInstance().bottomMenuView.setVisibility(View.GONE);
        }

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (checkIsNearBottom())
                {
                    //new messages number decreased by the amount scrolled before scrolling to new message
                    if (unreadedMessagesDelta > 0)
                    {
                        UserHomeActivity.newmess -= unreadedMessagesDelta;
                        unreadedMessagesDelta = 0;
                        UserHomeActivity.getInstance().drawerAdapter.updateMenuEventsIndicators();
                    }
                }
            }
        },150);

        // Back from StickerSetFragment, where sets may have been hidden: the strip is reloaded,
        // the selected set kept if still visible, else the first visible set, or id 1 when none,
        // and its index looked up in the new list before it is shown.
        if (UserHomeActivity.getInstance().fragment instanceof StickerSetFragment)
        {
            List<StickerSet> stickerSetList = new Select().from(StickerSet.class).
                                            where("isOwned = ? and isVisibleOnPanel = ?", true, true).
                                            orderBy("sortPosition ASC").
                                            execute();

            int currentSelected = stickerSetListAdapter.getSelectedItem();
            int stickerSetId = stickerSetListAdapter.getItem(currentSelected).stickerSetId;

            Log.v("TEST", "currentSelected:" + currentSelected + " stickerSetId:" + stickerSetId);

            int currentVisibleNumber = new Select().from(StickerSet.class).
                            where("stickerSetId = ? and isVisibleOnPanel = ?", stickerSetId, true).
                            count();

            if(currentVisibleNumber == 0)
            {
                StickerSet first = new Select().
                        from(StickerSet.class).
                        where("isOwned = ? and isVisibleOnPanel = ?", true, true).
                        orderBy("sortPosition ASC").
                        executeSingle();

                stickerSetId = first != null ? first.stickerSetId : 1;
            }

            //update selected set id after the user returns from StickerSetFragment (could hide current set)
            for(int i = 0; i < stickerSetList.size(); i++)
            {
                if (stickerSetList.get(i).stickerSetId == stickerSetId)
                {
                    currentSelected = i;
                }
            }

            Log.v("TEST", "currentVisibleNumber:" + currentVisibleNumber + " currentSelected:" + currentSelected + " stickerSetId:" + stickerSetId);

            stickerSetListAdapter.addData(stickerSetList);
            stickerSetListAdapter.setSelectedItem(currentSelected);

            onStickerSetSelected(stickerSetId);
            stickerSetListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The database id saved here is what onCreateView loads the chat from after recreation.
        if (lanraVo != null)
        {
            outState.putLong("lanraVo_id", lanraVo.getId());
        }
    }

    /**
     * Must be set before onCreateView; it picks the layout and the stream behaviour.
     */
    public void setMode(int mode)
    {
        this.mode = mode;
    }

    /**
     * While true, updateUnreadedMessagesBadge leaves the badge as it is.
     */
    private boolean streamGiftModeIsActive = false;

    /**
     * true shows the gift panel. false hides it and brings back the chat list, and for
     * non-broadcasters the input section and like button, then closes the keyboard and panel.
     */
    public void setStreamViewVisibility(final boolean visible)
    {
        if (visible)
        {
            streamGiftModeIsActive = true;
            giftContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            streamGiftModeIsActive = true;
            streamGiftModeIsActive = false;

            if (!streamFragment.isBroadcaster() || (!streamFragment.isBroadcaster() && !streamFragment.isCoStreamerActive))
            {
                inputSection.setVisibility(View.VISIBLE);
            }

            pullToRefreshView.setVisibility(View.VISIBLE);
            updateUnreadedMessagesBadge();

            giftContainer.setVisibility(View.GONE);

            if (!streamFragment.isBroadcaster())
            {
                streamFragment.likeBtn.setVisibility(View.VISIBLE);
            }
            hideInput();
        }
    }

    /**
     * Nothing to release for this fragment.
     */
    @Override
    public void cleanUp()
    {
    }

    /**
     * Listener that detects how much items have been scrolled and updates badge accordingly
     * Also loads older messages when the list is scrolled to the top
     */

    private class EndlessScrollListener implements AbsListView.OnScrollListener
    {
        private int visibleThreshold = 10;

        public EndlessScrollListener()
        {
        }

        public EndlessScrollListener(int visibleThreshold)
        {
            this.visibleThreshold = visibleThreshold;
        }

        /**
         * Example: 2 unread with the first at 98 of 100 rows; scrolling so rows 90 to 99 show
         * gives end 100, reaching the end, so delta becomes the full count 2, the counter drops to
         * 0, and 2 is taken off the global counter. Reaching only row 99 moves
         * unreadMessagePosition and lowers the counter by the rows passed.
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            this.last1st = firstVisibleItem;
            if (unreadedMessageCounter > 0)
            {
                int end = firstVisibleItem + visibleItemCount;
                if (end > unreadMessagePosition || end >= totalItemCount)
                {
                    int delta = end - unreadMessagePosition;
                    if (end >= totalItemCount)
                    {
                        unreadedMessagesDelta = delta = unreadedMessageCounter;
                        //coming data scrolled to latest new received
                    }
                    unreadMessagePosition = end;

                    unreadedMessageCounter -= delta;

                    if (unreadedMessagesDelta > 0)
                    {
                        UserHomeActivity.newmess -= delta;
                        unreadedMessagesDelta -= delta;
                        UserHomeActivity.getInstance().drawerAdapter.updateMenuEventsIndicators();
                    }

                    updateUnreadedMessagesBadge();
                }
            }
        }

        private int last1st;

        /**
         * When scrolling stops at the top with at least 50 messages loaded and the manager
         * reporting more, older messages are loaded.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            if (scrollState == SCROLL_STATE_IDLE)
            {
                if (last1st == 0)
                {
                    if (lanraVoMessagesManager.currentMessagesNumber >= 50 && lanraVoMessagesManager.isNext())
                    {
                        Log.d("TEST", "... about to load new messages from chat from top");

                        lanraVoEndlessAdapter.restartAppending();
                    }
                }
            }
        }
    }

    /**
     * Wraps CurrentLanraVoMessageAdapter with the list_loading row. fromTop is false during a
     * reset and true otherwise.
     */
    public class LanraVoMessageAdapter extends LPEndlessAdapter
    {
        /**
         * Position saved in appendCachedData; onDataReady sets its x to the prepended row count +
         * 1 before restoring it.
         */
        Point currPos;
        /**
         * Last page from the manager; appendCachedData hands it to the wrapped adapter and
         * onDataReady clears it.
         */
        private List<LanraVoMessage> list = new ArrayList<>();

        public LanraVoMessageAdapter(Context ctxt, ListAdapter wrapped)
        {

            // The list_loading row is shown while a page loads. fromTop stays true except during a
            // resetData run, between prepareAppendTask and cleanUpAppendTask.
            super(ctxt, wrapped, R.layout.list_loading);
            setFromTop(true);
        }

        @Override
        public void prepareAppendTask()
        {
            setFromTop(false);
        }

        //reset all values after fetcher work completed (needed reuse after fetcher completed)

        @Override
        protected void cleanUpAppendTask()
        {
            setFromTop(true);
        }

        @Override
        public ListAdapter getWrappedAdapter()
        {
            return super.getWrappedAdapter();
        }

        /**
         * Loads messages in background into the wrapped adapter
         *
         * @return whether to keep on appending; always false here
         */

        @Override
        public boolean cacheInBackground()
        {
            // A pull resets currentMessagesNumber to 0, so the manager loads from the newest
            // messages. The callback keeps the returned page, lets the wrapped adapter pick out
            // the messages to add and returns their count, the adapter's addedMessagesCount.
            Log.v("TEST", "cacheInBackground is1stCall:" + is1stCall + " fromPull:" + fromPull.get() + " from top:" + getFromTop());

            if (fromPull.get())
            { //for pullToRefresh reset currentMessagesNumber value to 0
                lanraVoMessagesManager.currentMessagesNumber = 0;
            }

            lanraVoMessagesManager.loadMessages(new IManagerUsersCallback()
            {
                @Override
                public int onFinish(List list)
                {
                    if (list != null)
                    {
                        LanraVoMessageAdapter.this.list = list;
                    }

                    ((CurrentLanraVoMessageAdapter) getWrappedAdapter()).checkMessagesToAdd(LanraVoMessageAdapter.this.list);
                    Log.e("TEST", "loadMessages: " + LanraVoMessageAdapter.this.list.size() + " messages  addedMessagesCount:" + ((CurrentLanraVoMessageAdapter) getWrappedAdapter()).addedMessagesCount);
                    Log.v("TEST", "! 1 getWrappedAdapter():" +  getWrappedAdapter().getCount() + " currentMessagesNumber:" + lanraVoMessagesManager.currentMessagesNumber + " currentDBOffset:" + lanraVoMessagesManager.currentDBOffset);
                    return ((CurrentLanraVoMessageAdapter) getWrappedAdapter()).addedMessagesCount;
                }

                @Override
                public void onException(LPResponse response)
                {
                    Log.e("TEST", "loadMessages error: " + response.strErr);
                }
            }, (CurrentLanraVoMessageAdapter) getWrappedAdapter());

            return false;
        }

        /**
         * Adds the page to the wrapped adapter through IAddData and saves the list position before
         * the rows move.
         */
        @Override
        public void appendCachedData()
        {
            ((IAddData) getWrappedAdapter()).addData(list);

            CurrentLanraVoMessageAdapter adapter = (CurrentLanraVoMessageAdapter) getWrappedAdapter();
            adapter.notifyDataSetChanged();

            currPos = getCurrentListPos();
        }

        /**
         * With a non-empty page the manager's count follows the adapter. A pull or first load
         * scrolls to the bottom, smoothly when messages were added or on the first load and by a
         * jump otherwise. An older page instead keeps the rows in place and shifts the
         * first-unread position by the number added. Afterwards the page is cleared, the pull flag
         * reset, the spinner stopped through the list's parent and the first-load flag cleared.
         */
        @Override
        public void onDataReady()
        {
            super.onDataReady();

            if (list.size() > 0)
            {
                lanraVoMessagesManager.currentMessagesNumber = LanraVoMessageAdapter.this.getWrappedAdapter().getCount();
                Log.v("TEST", "appendCachedData is1stCall:" + is1stCall + " fromPull:" + fromPull.get() + " from top:" + getFromTop());

                if (fromPull.get() || is1stCall.get())
                {
                    scrollToBottom(((CurrentLanraVoMessageAdapter) getWrappedAdapter()).addedMessagesCount > 0 || is1stCall.get() ? false : true);
                }
                else
                {
                    Log.v("TEST", "data.size:" + list.size() + " getWrappedAdapter():" + LanraVoMessageAdapter.this.getWrappedAdapter().getCount() + " addedMEssagesCount:" + ((CurrentLanraVoMessageAdapter) getWrappedAdapter()).addedMessagesCount);
                    currPos.x = ((CurrentLanraVoMessageAdapter) getWrappedAdapter()).addedMessagesCount + 1;
                    restoreListPos(currPos);

                    if (unreadedMessageCounter > 0)
                    {
                         unreadMessagePosition += ((CurrentLanraVoMessageAdapter) getWrappedAdapter()).addedMessagesCount;
                    }
                }

            }

            Log.v("TEST", "! getWrappedAdapter count after:" +  getWrappedAdapter().getCount() + " currentMessagesNumber:" + lanraVoMessagesManager.currentMessagesNumber + " currentDBOffset:" + lanraVoMessagesManager.currentDBOffset);

            list.clear();
            if (fromPull.get())
            {
                fromPull.set(false);
            }
            ((SwipeRefreshLayoutBottom) lanraVoMessagesList.getParent()).setRefreshing(false);
            is1stCall.set(false);
        }
    }
}
