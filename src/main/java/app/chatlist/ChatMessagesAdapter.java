/*
 * Backs a RecyclerView that shows one chat conversation, newest message first. Every change to the
 * list (prepend, replace, remove, bulk load) builds a candidate list and passes it to
 * submitMessages. submitMessages merges it into a map keyed by muid, sorts the result, recomputes
 * which restricted message carries the paywall, diffs it against the old list and dispatches the
 * changes. getItemViewType returns a layout resource id that onCreateViewHolder inflates directly.
 * bindMessage then fills time labels, bubble styling, call, quote, sticker, photo and gift
 * attachments, blurred bot text and paywall buttons. Click handlers reach the chat fragment
 * through a weak reference and call the analytics, payment and API collaborators held in public
 * fields.
 */
package app.chatlist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.MaskFilterSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.message.GiftMessage;
import app.message.ImageMessage;
import app.message.MessageType;
import app.message.QuoteMessage;
import app.message.StickMessage;
import app.message.CallMessage;

import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;

import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;

import app.photo.BaseFragment2;

import chat.ChatFragment;

import sticker.StickerItem;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.TimeZone;

import app.otheruser.OtherUserPhotoFragment;

import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;

import app.attrs.BackgroundExecutor;

import app.textwatch.MainHandler;

import app.net.ApiClient;

import app.injection.ComplainCallbacks;

import app.catalog.DictionaryManager;
import app.catalog.RemoteConfigManager;

import app.notify.DimensionUtils;
import app.notify.ToastHelper;

import app.callbacks.ChatListener;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.ui.activity.createmaster.CreateMasterSetupQuickMessagesActivity;

/**
 * Collaborators such as otherUser, remoteConfig, analytics, imageLoader, userRepository and
 * paymentRouter are public fields assigned after construction. Binding and the click handlers
 * dereference otherUser and several of the others without null checks, so they must be set before
 * the first row is bound.
 */
public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.MessageViewHolder> {

    /**
     * Computed once in the constructor as 75% of the screen width, for example 1080 px gives 810.
     * It is the default square size for image attachments and the base for the sticker fallback
     * width.
     */
    private final int bubbleMaxWidth;
    public OtherUser otherUser;
    public BackgroundExecutor executor;
    public ImageLoaderHelper imageLoader;
    public BillingHelper paymentContext;
    public PaymentController paymentRouter;
    public ComplainCallbacks complainCallbacks;
    public AnalyticsTracker analytics;
    public FragmentNavigator router;

    public ToastHelper toastHelper;
    public MainHandler mainHandler;

    public ApiClient userRepository;
    public RemoteConfigManager remoteConfig;
    /**
     * Built lazily in bindMessage the first time a type 2 attachment is bound, then kept until
     * release recycles it.
     */
    private Bitmap cachedBitmap;
    /**
     * Positions map straight onto this newest-first list. submitMessages replaces it with a new
     * list instead of mutating it, and release is the only place that clears it in place.
     */
    private ArrayList <ChatMessage> messages = new ArrayList<>();
    /**
     * Holds the same messages keyed by muid, and its values are what submitMessages sorts into the
     * next list. A message therefore leaves the list only when its key is removed here or the map
     * is cleared by a first update. Putting a second message with an existing muid replaces the
     * first.
     */
    private LinkedHashMap <Long, ChatMessage> messagesById = new LinkedHashMap <>();
    /**
     * Starts empty so handlers see null until a fragment is assigned. Every handler casts the
     * referent to ChatFragment, so only a ChatFragment may be stored here.
     */
    public WeakReference <BaseFragment2> fragmentRef = new WeakReference <>(null);
    private ChatListener  chatListener;

    /**
     * chatListener receives the buy-VIP-chat clicks from restricted rows.
     * DimensionUtils.displayMetrics must already be initialised when this runs, because the bubble
     * width is taken from it here.
     */
    public ChatMessagesAdapter(ChatListener chatListener){
        this.chatListener =  chatListener;

        bubbleMaxWidth = (int) (DimensionUtils.displayMetrics.widthPixels * 0.75);
    }


    /**
     * Sets isRead to 0 on own messages (type 1) at or before the given timestamp; bindMessage
     * shows the read icon for any value other than 1. Messages without an id also get the current
     * otherUser attached. No adapter notification is sent, so the icons change only when rows are
     * next bound.
     */
    public void markReadUpTo(long upToTimestamp) {
        for (ChatMessage message : new ArrayList <>(this.messages)) {
            if ((message.type == 1) && (message.timestamp <= upToTimestamp)) {
                message.isRead = 0;
                if (message.getId() == null) {
                    message.otherUser = otherUser;
                }
            }
        }
    }






    /**
     * bindMessage uses every field without null checks, so each layout that getItemViewType can
     * return must contain all these ids.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView timeMe;

        TextView time;
        TextView messageText;
        ViewGroup bubbleContainer;
        ImageView readStatusIcon;
        View quickMessageView;
        View quickMessageAboutView;

        public MessageViewHolder(View itemView){
            super(itemView);

            timeMe = itemView.findViewById(R.id.view_row_chat_me_tv_time);
            time = itemView.findViewById(R.id.view_row_chat_time);

            messageText = itemView.findViewById(R.id.view_row_chat_me_tv_message);

            bubbleContainer = itemView.findViewById(R.id.message_bubble_container);

            readStatusIcon = itemView.findViewById(R.id.is_readed_status);
            quickMessageView = itemView.findViewById(R.id.view_row_chat_me_tv_quick_message);
            quickMessageAboutView = itemView.findViewById(R.id.view_row_chat_me_quick_message_about);
        }
    }

    public void release(){
        this.messages.clear();
        otherUser = null;
        fragmentRef.clear();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        cachedBitmap = null;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id chosen by getItemViewType, so each distinct layout
        // gets its own pool of recycled holders.
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    /**
     * Own messages (type 1) check restriction first: restrictionType 1 uses the redesign layout,
     * otherwise a quote or plain restricted layout. Without a restriction, a gift attachment wins
     * over a quote. The other user's messages follow the same order but have a single restricted
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = getMessage(position);
        int type;
        if (message.type == 1) {
            if (message.showRestrictions) {
                if (message.restrictionType == 1) {
                    type = R.layout.view_row_chat_me_restricted_redesign;
                } else {
                    if (message.hasAttachOf(QuoteMessage.class)) {
                        type = R.layout.view_row_chat_me_quote_with_restriction;
                    } else {
                        type = R.layout.view_row_chat_me_restricted;
                    }
                }
            } else if (message.hasAttachOf(GiftMessage.class)) {
                type = R.layout.view_row_chat_me_gift;
            } else if (message.hasAttachOf(QuoteMessage.class)) {
                type = R.layout.view_row_chat_me_quote;
            } else {
                type = R.layout.view_row_chat_me;
            }
        } else {
            if (message.showRestrictions) {
                type = R.layout.view_row_chat_otheruser_restricted;
            } else {
                if (message.hasAttachOf(GiftMessage.class)) {
                    type = R.layout.view_row_chat_otheruser_gift;
                } else if (message.hasAttachOf(QuoteMessage.class)) {
                    type = R.layout.view_row_chat_otheruser_quote;
                } else {
                    type = R.layout.view_row_chat_otheruser;
                }
                // Overrides the gift, quote or plain choice for fake users when the remote
                // blurred-message flag is on. The layout must hold the blur title and the premium
                // button that bindMessage looks up.
                if (message.otherUser != null && message.otherUser.isFakeUser && remoteConfig.isBotBluredMessageEnabled()) {
                    type = R.layout.view_row_chat_otheruser_restricted_blured;
                }
                // Checked last, so a support chat uses its own incoming layout even over the
                // blurred one. The adapter's otherUser must be non-null whenever an unrestricted
                // incoming message is laid out.
                if (otherUser.isChatSupport()) {
                    type = R.layout.view_row_chat_support_chat_in;
                }
            }
        }
        return type;
    }
    @Override
    public long getItemId(int position) {
        // The item id is the message muid, the same key used by messagesById.
        return getMessage (position).muid;
    }
    /**
     * Matches the first message whose muid equals msgID and removes it from both the copy and the
     * map. newMsg is added at the front, but its final position comes from the sort in
     * submitMessages. When no message matches, nothing is submitted and newMsg is not added.
     */
    public void removeMessageAndReplace(long msgID, ChatMessage newMsg) {
        ArrayList <ChatMessage> queue = new ArrayList <>(messages);
        ChatMessage msgToRemove = null;
        for (ChatMessage message : queue) {
            if (message.muid == msgID) {
                msgToRemove = message;
                break;
            }
        }
        if (msgToRemove != null) {
            queue.remove(msgToRemove);
            messagesById.remove(msgToRemove.muid);
            if (newMsg != null) {
                queue.add(0, newMsg);
            }
            submitMessages(queue, false);
        }
    }
    public void removeMessage(long msgId) {
        removeMessageAndReplace(msgId, null);
    }
    /**
     * Expects the list sorted newest first and keeps isLastMsgWithRestriction on only the newest
     * restricted message. Example: restricted A (newer) and B (older, flagged). A is unflagged, so
     * it gets the flag. B is flagged while A is already held, so its flag is cleared. Both get
     * forceDiffUpdate so their rows rebind. If the newest restricted message is already flagged,
     * the method returns at once and changes nothing.
     */
    public void updateRestrictionFlags (ArrayList <ChatMessage> queue) {
        ChatMessage msgWithRestriction = null;
        for (ChatMessage message : queue) {
            if (message.showRestrictions) {
                if (message.isLastMsgWithRestriction) {
                    if (msgWithRestriction == null) { //break processing if current message is already Last
                        return;
                    } else {
                        message.isLastMsgWithRestriction = false;
                        message.forceDiffUpdate = true;
                    }
                }
                if (msgWithRestriction == null) {
                    message.isLastMsgWithRestriction = true;
                    message.forceDiffUpdate = true;
                    msgWithRestriction = message;
                }
            }
        }
    }
    /**
     * A message matches when its muid equals the new one's or its mid equals newMsgId. It is
     * swapped in at the same index and its old muid key is dropped from the map. If nothing
     * matches, the list is resubmitted unchanged and newMessage is not added.
     */
    public void updateSentMessage (ChatMessage newMessage) {
        ArrayList <ChatMessage> queue = new ArrayList <>(messages);
        for (ChatMessage message : new ArrayList <>(queue)) {
            if ((message.muid == newMessage.muid) || (message.mid == newMessage.newMsgId)) {
                int index = queue.indexOf(message);
                messagesById.remove(message.muid);
                queue.remove(index);
                queue.add(index, newMessage);
                break;
            }
        }
        submitMessages(queue, false);
    }
    /**
     * Only the current head (newest) is checked for a duplicate, comparing both mid and muid.
     * Returns false without touching the list when they match. Submitting with firstUpdate true
     * clears messagesById and rebuilds it from the whole queue.
     */
    public boolean prependMessage(ChatMessage message) {
        ArrayList <ChatMessage> queue = new ArrayList <>(messages);
        if (queue.size() > 0) {
            if ((queue.get(0).mid == message.mid) && (queue.get(0).muid == message.muid)) {
                return false;
            }
        }
        queue.add(0, message);
        submitMessages(queue,true);
        return true;
    }
    /**
     * With firstUpdate the map is cleared, so newMessages becomes the full content. Otherwise
     * newMessages is merged over the existing map entries, and only keys removed from the map
     * beforehand disappear.
     */
    public int submitMessages(ArrayList <ChatMessage> newMessages, boolean firstUpdate) {
        if (firstUpdate) {
            messagesById.clear();
        }
        ArrayList <ChatMessage> tmp = new ArrayList <>();
        if (!firstUpdate) {
            tmp.addAll(messages);
        }
        tmp.addAll(newMessages);
        // newest first; messages with equal timestamps are ordered by muid
        Collections.sort(tmp, (m1, m2) -> (m1.timestamp == m2.timestamp && m1.muid == m2.muid) ? 0 : (m1.timestamp == m2.timestamp ? m1.muid > m2.muid : m1.timestamp > m2.timestamp) ? -1 : 1);
        boolean hasRestrictedMessages = false;
        // Later entries with the same muid overwrite earlier ones. Restriction flags are
        // recomputed only when at least one submitted message is restricted.
        for (ChatMessage newMessage : newMessages) {
            messagesById.put(newMessage.muid, newMessage);
            if (newMessage.showRestrictions) {
                hasRestrictedMessages = true;
            }
        }
        ArrayList <ChatMessage> sortedQueue = new ArrayList <>(messagesById.values());
        // Sorts by timestamp descending, and on equal timestamps the larger muid comes first.
        // Example: (t=100, muid 7), (t=100, muid 9), (t=120, muid 1) sort as muid 1, 9, 7.
        Collections.sort(sortedQueue, (m1, m2) -> (m1.timestamp == m2.timestamp ? m1.muid > m2.muid : m1.timestamp > m2.timestamp) ? -1 : 1);
        if (hasRestrictedMessages) {
            updateRestrictionFlags(sortedQueue);
        }
        // The diff compares the new list with a copy of the old one. messages must be swapped
        // before dispatching so that getItemCount and getMessage already reflect the new list when
        // RecyclerView applies the notifications.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new MessageDiffCallback(sortedQueue, new ArrayList <>(messages)));
        messages = sortedQueue;
        diffResult.dispatchUpdatesTo(ChatMessagesAdapter.this);
        // Returns the number of messages passed in, including those that only replaced existing
        // keys.
        return newMessages.size();
    }

    public int pendingCount = 0;
    /** Quick messages are on for this user (the chat's questions). */
    public boolean quickChat = false;

    /** True while no message of the other user is in the list. */
    public boolean hasNoReplies() {
        // Type 0 marks the other user's messages. onRestrictionClick uses this result to choose
        // between the first-try and reply analytics events.
        for (ChatMessage msg : new ArrayList <>(messages)) {
            if (msg.type == 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public int getItemCount() {
        return messages.size();
    }
    public boolean hasRestrictedMessages () {
        for (ChatMessage msg: new ArrayList <>(messages)) {
            if (msg.showRestrictions) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        bindMessage (holder, position);
    }

    /**
     * Holders are recycled across messages, so every visual property touched below is reset or set
     * on each bind rather than only when a condition holds.
     */
    public void bindMessage(MessageViewHolder viewHolder, int position ) {

        // Skips binding entirely while the home activity instance is absent, because later steps
        // read resources from it.
        if (UserHomeActivity.getInstance() == null ) {
            return;
        }
        ChatMessage message = getMessage(position);

        String date = message.getRelativeTime(viewHolder.timeMe.getContext());
        viewHolder.timeMe.setText(Html.fromHtml(date));
        viewHolder.timeMe.setVisibility(View.VISIBLE);
        // The short time label keeps the text after the first comma, for example "Yesterday,
        // 14:05" gives "14:05". Without a comma, indexOf returns -1, the substring starts at 0 and
        // the whole string is kept.
        viewHolder.time.setText(date.substring(date.indexOf(",") + 1).trim());
        // The bubble background is set again on every bind and its tint list cleared, so a tint
        // from a previously bound message does not carry over.
        viewHolder.bubbleContainer.setBackgroundResource(message.type == 0 ? R.drawable.chat_background_other : R.drawable.chat_background_me);
        Drawable drawableMe =  DrawableCompat.wrap(viewHolder.bubbleContainer.getBackground());
        DrawableCompat.setTintList(drawableMe, null);

        // Showing an incoming message sets its isRead to 0. A color of 0 means no tint, so the
        // bubble keeps its plain background unless a fake user with fakeType -1000 or a support
        // error message applies.
        if (message.type == 0) {
            viewHolder.messageText.setTextColor(Color.BLACK);
            message.isRead = 0;
            int color = 0;
            if (otherUser.isFakeUser && otherUser.fakeType == -1000) {
                color = R.color.chat_winked_color;
            } else if (message.isSupportChatErrorMsg) {
                viewHolder.messageText.setTextColor(Color.WHITE);
                color = R.color.chat_support_error;
            }
            if (color != 0) {
                DrawableCompat.setTint(drawableMe, viewHolder.messageText.getContext().getResources().getColor(color));
            }
        }
        if (message.type ==  1) {
            // isRead equal to 1 shows the unread icon, and any other value shows the read icon.
            // The icon is hidden on restricted rows.
            viewHolder.readStatusIcon.setImageResource (message.isRead == 1 ? R.drawable.ic_message_is_unreaded : R.drawable.ic_message_is_readed);
            int visibility =  View.VISIBLE;
            if (message.showRestrictions) {
               visibility = View.GONE;
            }
            viewHolder.readStatusIcon.setVisibility(visibility);
            // For fake users, own messages not yet marked as sent get the unsent tint on top of
            // the normal bubble.
            if (otherUser.isFakeUser && !message.sent) {
                DrawableCompat.setTint(drawableMe, viewHolder.readStatusIcon.getContext().getResources().getColor(R.color.chat_unsended_color));
            }
        }
        // Support, mailing and moderation chats get clickable links in a fixed blue.
        if (otherUser.isChatSupport() || otherUser.isMailingService() || otherUser.isModerationService()) {
            viewHolder.messageText.setLinksClickable(true);
            viewHolder.messageText.setLinkTextColor(0xFF4E77F4);
        }

        // Clears the flag set by updateRestrictionFlags now that the row has been drawn with
        // current data.
        message.forceDiffUpdate = false;
        // message.time is a string of epoch seconds, so it is multiplied by 1000 for Calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.valueOf(message.time) * 1000);
        int yearDay1 =  calendar.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar.get(Calendar.YEAR);
        int hours1 = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes1 = calendar.get(Calendar.MINUTE);
        // hide the time label when the following message was sent in the same hour less than 15 minutes apart
        if (position < getItemCount() - 1) {
            // position + 1 is the next older message. Example: this message at 14:20 and the older
            // one at 14:08 on the same day and hour give 20 - 8 = 12, which is under 15, so this
            // row's time label is hidden. The oldest row always keeps its label.
            calendar.setTimeInMillis(Long.valueOf(getMessage(position + 1).time) * 1000);
            int yearDay2 =  calendar.get(Calendar.DAY_OF_YEAR);
            int year2 = calendar.get(Calendar.YEAR);
            int hours2 = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes2 = calendar.get(Calendar.MINUTE);
            if ((year1 == year2) && (yearDay1 == yearDay2) && (hours1 == hours2) && (minutes1 - minutes2) < 15) {
                if(position < getItemCount() - 1) {
                    viewHolder.timeMe.setVisibility(View.GONE);
                }
            }
        }
        // Attachment image views are appended beyond the first two children on every bind.
        // Removing them first stops a recycled holder from showing a previous message's images.
        // Quote rows are excluded from this removal.
        if (viewHolder.bubbleContainer.getChildCount() > 2 && !message.hasAttachOf(QuoteMessage.class)) {
            viewHolder.bubbleContainer.removeViews(2, viewHolder.bubbleContainer.getChildCount() - 2);
        }
        String messageText = message.message;
        viewHolder.messageText.setCompoundDrawables(null, null, null, null);
        viewHolder.messageText.setVisibility(View.VISIBLE);
        viewHolder.quickMessageView.setVisibility(message.isQuickMessage ? View.VISIBLE: View.GONE);

        // The quick-message link is wired for any quick message except an incoming one from a fake
        // user while blurred bot messages are enabled. The quick background applies only when
        // there are no attachments.
        if (message.isQuickMessage && (message.type != 0 || message.otherUser == null || !message.otherUser.isFakeUser || !remoteConfig.isBotBluredMessageEnabled())) {

            viewHolder.quickMessageAboutView.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), CreateMasterSetupQuickMessagesActivity.class);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            });
            if (message.attachList.isEmpty()) {
                viewHolder.bubbleContainer.setBackgroundResource(message.type == 0 ? R.drawable.chat_background_other_quick : R.drawable.chat_background_me_quick);
            }
        }
        // Any attachment hides the quick-message marker set above, and the loop handles each
        // attachment in list order.
        if (!message.attachList.isEmpty()) {
            viewHolder.quickMessageView.setVisibility(View.GONE);
            for (MessageType messageType : message.attachList) {
                if (messageType.type == 5) {
                    CallMessage callMessage = (CallMessage)messageType;
                    String duration = "";
                    try {
                        // getStatus is treated as seconds. Formatting a Date that many seconds
                        // after the epoch in UTC turns it into an elapsed time, so 75 shows as 1
                        // minute 15 seconds in whatever fields the resource pattern contains. On
                        // any formatting failure the duration stays empty.
                        TimeZone utc = TimeZone.getTimeZone("UTC");
                        SimpleDateFormat sdf = new SimpleDateFormat(UserHomeActivity.getInstance().getString(R.string.str_video_call_duration_pattern));
                        sdf.setTimeZone(utc);
                        duration = sdf.format(new Date(callMessage.getStatus() * 1000L));
                    } catch (Exception e) {
                    }
                    // A finished call that was closed reads as rejected. Otherwise a finished call
                    // reads as missed for incoming and no answer for outgoing. An unfinished call
                    // reads as incoming or outgoing.
                    int titleResId;
                    if(callMessage.isFinished()) {
                        if(callMessage.isCloseIn()) {
                            titleResId = R.string.str_video_call_rejected;
                        }
                        else {
                            titleResId = message.type == 0 ? R.string.str_video_call_missed_call : R.string.str_video_call_no_answer;
                        }
                    }
                    else {
                        titleResId = message.type == 0 ? R.string.str_video_call_incoming_call : R.string.str_video_call_outgoing_call;
                    }
                    // The duration line is filled only when the status is positive, so a
                    // zero-length call shows the title followed by an empty line.
                    messageText = viewHolder.messageText.getContext().getString(titleResId) + "\n" + (callMessage.getStatus() > 0 ? duration : "");
                    int iconResId;
                    if(callMessage.isFinished()) {
                        iconResId = R.drawable.icon_video_call_outgoing_call_missed_small;
                    }
                    else {
                        iconResId = message.type == 0 ? R.drawable.icon_video_call_incoming_call_small : R.drawable.icon_video_call_outgoing_call_small;
                    }
                    Drawable drawable = viewHolder.messageText.getContext().getResources().getDrawable(iconResId);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so a fixed
                    // 60 x 60 px box is set first. Every finished call uses the missed-call icon
                    // whatever its direction.
                    drawable.setBounds(0, 0, 60, 60);
                    viewHolder.messageText.setCompoundDrawables(drawable, null, null, null);
                    viewHolder.messageText.setCompoundDrawablePadding(viewHolder.messageText.getContext().getResources().getDimensionPixelSize(R.dimen.default_margin_small));

                    if(message.type == 1) {
                        viewHolder.readStatusIcon.setVisibility(View.GONE);
                    }
                } else if (messageType.type == 7) {
                    try {
                        // The quote views live in the row root, the bubble's parent, and the
                        // quoted name is always the adapter's otherUser name. If the layout lacks
                        // them or the cast fails, the failure is logged instead of crashing the
                        // bind.
                        QuoteMessage quoteMessage = (QuoteMessage) messageType;
                        ((TextView) ((ViewGroup)viewHolder.bubbleContainer.getParent()).findViewById(R.id.quote_name)).setText(otherUser.name);
                        ((TextView) ((ViewGroup)viewHolder.bubbleContainer.getParent()).findViewById(R.id.quote_value)).setText(quoteMessage.getQuoteText());
                    } catch (Exception e) {
                        try {
                            // Logs the message state and the recomputed view type to Crashlytics
                            // before recording the exception. A failure while building that text
                            // falls back to a fixed log line.
                            FirebaseCrashlytics.getInstance().log("msg type:" + message.type +" rst:" + message.showRestrictions + "(" + message.restrictionsText + ")" + " att:" + message.attachData + " vt:" + getItemViewType(position));
                        } catch (Exception f) {
                            FirebaseCrashlytics.getInstance().log("crash params");

                        }
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    // Every other attachment type gets a freshly created ImageView. Its size and
                    // loader are chosen below, and it is appended to the bubble after the two
                    // fixed children.
                    ImageView attachedImageView = new ImageView(viewHolder.messageText.getContext());
                    int glideSize = bubbleMaxWidth;

                    int displayWidth =  bubbleMaxWidth;
                    int displayHeight = bubbleMaxWidth;
                    boolean useGlide = false;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    attachedImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // A sticker known to DictionaryManager is sized from its x and y multiplied by
                    // StickerSet density. Unknown stickers load through Glide at two thirds of the
                    // bubble width. Example: 810 / 3 * 2 gives 540, with the division done first
                    // in integers.
                    if (messageType.type == 3) {
                        int stickId = ((StickMessage) messageType).getStickerId();
                        if (DictionaryManager.stickersById != null && DictionaryManager.stickersById.containsKey(stickId)) {
                            int stickerWidth = ((StickerItem) DictionaryManager.stickersById.get(stickId)).x;
                            int stickerHeight = ((StickerItem) DictionaryManager.stickersById.get(stickId)).y;
                            int density = StickerSet.getDensity();
                            displayWidth = stickerWidth * density;
                            displayHeight = stickerHeight * density;
                            layoutParams.width = displayWidth;
                            layoutParams.height = displayHeight;
                        } else {
                            useGlide = true;
                            layoutParams.width = bubbleMaxWidth / 3 * 2;
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                    } else {
                        layoutParams.width = glideSize;
                        layoutParams.height = glideSize;
                        // Images that are not the last attachment get a 5 dp bottom margin so
                        // stacked images do not touch.
                        if (message.attachList.indexOf(messageType) < message.attachList.size() - 1) {
                            layoutParams.bottomMargin = DimensionUtils.dpToPx(5);
                        }
                    }
                    attachedImageView.setLayoutParams(layoutParams);
                    // Every attachment except a gift (type 1) strips the bubble background and
                    // padding so the image stands alone. The text view is hidden when the message
                    // has no text.
                    if (messageType.type != 1) {
                        viewHolder.bubbleContainer.setBackgroundResource(android.R.color.transparent);
                        viewHolder.bubbleContainer.setPadding(0, 0, 0, 0);
                        if (TextUtils.isEmpty(message.message)) {
                            viewHolder.messageText.setVisibility(View.GONE);
                        }
                    }
                    // Draws the own-bubble drawable into a bitmap of the display size only once.
                    // If allocation fails, cachedBitmap stays null and the next type 2 bind tries
                    // again.
                    if (messageType.type == 2 && cachedBitmap == null) {
                        Drawable d = ResourcesCompat.getDrawable(viewHolder.messageText.getContext().getResources(), R.drawable.chat_background_me, null);
                        d.setBounds(new Rect(0, 0, displayWidth, displayHeight));

                        try {
                            Bitmap bitmap = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            d.draw(canvas);
                            cachedBitmap = bitmap;
                        } catch (OutOfMemoryError e) {
                            System.gc();
                        }
                    }
                    // The time and URL are copied into locals so the click lambda can find this
                    // exact photo among all chat photos later. A long press opens the same message
                    // menu as the bubble.
                    if (messageType instanceof ImageMessage) {
                        String mediaUrl = messageType.getBody();
                        String time = message.time;
                        attachedImageView.setOnClickListener(v -> openPhotoViewer(time, mediaUrl, v));
                        attachedImageView.setOnLongClickListener(v -> onPhotoLongPress(message, viewHolder, v));

                    }
                    viewHolder.bubbleContainer.addView(attachedImageView);
                    // For gifts the shown text becomes the gift's own message. The comment
                    // container exists only in gift layouts, hence the null check.
                    if (messageType.type == 1) {
                        messageText = ((GiftMessage)messageType).getMessage();
                        ViewGroup rootView =  ((ViewGroup)viewHolder.bubbleContainer.getParent());
                        View giftComment = rootView.findViewById(R.id.view_row_chat_gift_comment_container);
                        if (giftComment != null) {
                            // The gift comment is readable when the current user has isStar or the
                            // message is one's own. Otherwise the text is replaced by a
                            // hidden-title string.
                            boolean canSeeGiftComment = userRepository.getUser().isStar || message.type == 1;
                            giftComment.setVisibility(messageText.isEmpty() ? View.GONE : View.VISIBLE);
                            ConstraintSet set = new ConstraintSet();
                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                            set.clone((ConstraintLayout) rootView);
                            // Re-anchors the time label under the comment container, or under the
                            // bubble when the comment is empty. For own messages it sits at the
                            // start of the anchor, and for incoming messages at its end, with an 8
                            // dp margin.
                            set.connect(R.id.view_row_chat_time, ConstraintSet.BOTTOM, messageText.isEmpty() ? R.id.message_bubble_container : R.id.view_row_chat_gift_comment_container, ConstraintSet.BOTTOM, 0);
                            set.connect(R.id.view_row_chat_time, message.type == 1 ? ConstraintSet.END : ConstraintSet.START, messageText.isEmpty() ? R.id.message_bubble_container : R.id.view_row_chat_gift_comment_container, message.type == 1 ? ConstraintSet.START : ConstraintSet.END, 0);
                            set.setMargin(R.id.view_row_chat_time, message.type == 1 ? ConstraintSet.END : ConstraintSet.START, DimensionUtils.dpToPx(8));
                            set.applyTo(constraintLayout);
                            if (!canSeeGiftComment) {
                                messageText = viewHolder.messageText.getContext().getString(R.string.str_chat_gift_hidden_title);
                            }
                            ImageView statusIcon = rootView.findViewById(R.id.view_row_chat_gift_status_icon);
                            statusIcon.setImageResource( canSeeGiftComment ?  R.drawable.ic_chat_gift : R.drawable.ic_chat_gift_hidden);
                            viewHolder.bubbleContainer.setBackgroundResource(0);
                            // Only incoming gifts show the unhide button, and only while the
                            // comment is hidden.
                            if (message.type == 0) {
                                View unhideGiftCommentBtn = giftComment.findViewById(R.id.view_row_chat_unhide_gift_btn);
                                unhideGiftCommentBtn.setVisibility(canSeeGiftComment ? View.GONE : View.VISIBLE);
                                if (!canSeeGiftComment) {
                                    unhideGiftCommentBtn.setOnClickListener(view -> unhideGiftComment(message, view));
                                }
                            }
                        }
                    }

                    // Glide is used only for stickers missing from the dictionary. Everything else
                    // goes through imageLoader with a gift or photo placeholder and the computed
                    // display size.
                    if (useGlide) {
                        Glide.with(attachedImageView.getContext())
                                .load(messageType.getBody())
                                .into(attachedImageView);
                    } else {
                        imageLoader.loadImageFromResource(messageType.getBody(), attachedImageView, messageType.type == 1 ? R.drawable.img_attach_gift_stub : R.drawable.img_attach_photo_stub, 300, null, null, 5, displayWidth, displayHeight);
                    }
                }
            }
        }
        // For incoming messages from fake users while the remote flag is on, the whole text,
        // wrapped in non-breaking spaces, gets a blur span with radius 15. The row's title and
        // premium button, which exist only in the blurred layout, are filled here.
        if (message.type == 0 && message.otherUser != null && message.otherUser.isFakeUser && remoteConfig.isBotBluredMessageEnabled()) {
            messageText = "\u00a0" + messageText + "\u00a0";
            BlurMaskFilter filter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
            SpannableString sp = new SpannableString(messageText);
            sp.setSpan(new MaskFilterSpan(filter), 0, messageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.messageText.setText(sp);
            View rootView =  ((View)viewHolder.bubbleContainer.getParent());
            ((TextView)rootView.findViewById(R.id.blured_bot_restriction_title)).setText(viewHolder.messageText.getContext().getString(R.string.str_blured_bot_title, message.otherUser.name));
            View buyVipButton = rootView.findViewById(R.id.str_chat_need_premium_get_btn);
            buyVipButton.setOnClickListener(view -> onBotPremiumClick(view));
        } else {
            viewHolder.messageText.setText(messageText);
        }
        // Text width is capped at 80% of the screen, for example 864 px on a 1080 px display.
        viewHolder.messageText.setMaxWidth((int)(DimensionUtils.displayMetrics.widthPixels * 0.8));
        // Only incoming bubbles get the long-press message menu.
        if (message.type == 0)  {
            viewHolder.bubbleContainer.setOnLongClickListener((v) -> onBubbleLongPress(message, viewHolder, v));
        }

        if (message.showRestrictions) {
            Bundle bundle = new Bundle();
            PaySource paysource = PaySource.PREMIUM_AFTER_SEND_MESSAGE;
            // PaySource precedence: default after-send, then restrictionType 1 or 2, then fake
            // user (depending on quickMessageAnswered), and finally restrictionType 100 or 101,
            // which override everything before them.
            if (message.restrictionType == 1) {
                paysource = PaySource.PREMIUM_FROM_CHAT_FREE_CHATS_OVER;
                message.restrictionsText = viewHolder.messageText.getContext().getString(otherUser.sexId == 2 ?  R.string.str_chat_restriction_redesign_title : R.string.str_chat_restriction_redesign_title_male, otherUser.name);
            } else if (message.restrictionType == 2) {
                paysource = PaySource.PREMIUM_FROM_CHAT_FOR_OVERLOADED_WOMAN;
            }
            if (otherUser.isFakeUser) {
                paysource = quickMessageAnswered ? PaySource.PREMIUM_AFTER_ANSWER_TO_QUICK_MESSAGE : PaySource.PREMIUM_AFTER_ANSWER_TO_BOT;
            }
            if (message.restrictionType == 100) {
                paysource = PaySource.PREMIUM_FROM_CHAT_AFTER_HIDDEN_GIFT_COMMENT_ANSWER;
            } else if (message.restrictionType == 101) {
                paysource = PaySource.PREMIUM_FROM_CHAT_AFTER_HIDDEN_GIFT_COMMENT_AFTER_BOT_ANSWER;
            }
            bundle.putString("paysource", String.valueOf(paysource));
            bundle.putString("to_crc", String.valueOf(otherUser.uid));
            // blockEventWasSended lives on the message object, so the block analytics event fires
            // once per message instance however often the row is rebound.
            if (!message.blockEventWasSended) {
                analytics.sendEventAsync("scr_button_block_chat", bundle);
                message.blockEventWasSended = true;
            }

            PaySource finalPaysource = paysource;
            // Buttons and texts exist only in restricted layouts. Each is visible only on the row
            // flagged isLastMsgWithRestriction, so a run of restricted messages shows one paywall.
            View buyVipButton = ((View)viewHolder.bubbleContainer.getParent()).findViewById(R.id.str_chat_need_premium_get_btn);
            if (buyVipButton != null) {
                buyVipButton.setOnClickListener(view -> onRestrictionClick(finalPaysource, bundle, view));
                buyVipButton.setContentDescription("Message " + message.getRelativeTime(viewHolder.bubbleContainer.getContext()));
                if (message.restrictionsText != null) {
                    ((TextView) ((View) viewHolder.bubbleContainer.getParent()).findViewById(R.id.restriction_text)).setText(message.restrictionsText);
                }
                // restrictionType 1 uses the redesign layout, where a whole container toggles and
                // a separate buy-VIP-chat button is wired. Other types toggle the text and icon
                // individually.
                if (message.restrictionType != 1) {
                    ((View) viewHolder.bubbleContainer.getParent()).findViewById(R.id.restriction_text).setVisibility(message.isLastMsgWithRestriction ? View.VISIBLE : View.GONE );
                    ((View) viewHolder.bubbleContainer.getParent()).findViewById(R.id.restriction_icon).setVisibility(message.isLastMsgWithRestriction ? View.VISIBLE : View.GONE );
                } else {
                    ((View) viewHolder.bubbleContainer.getParent()).findViewById(R.id.restriction_container).setVisibility(message.isLastMsgWithRestriction ? View.VISIBLE : View.GONE );
                    ((View) viewHolder.bubbleContainer.getParent()).findViewById(R.id.str_chat_buy_vip_chat_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fake users with fakeType -1002 get the potential-pairs source, other
                            // fake users the fake source, and everyone else the plain VIP chat
                            // source.
                            chatListener.onBuyVipChatClick (otherUser.isFakeUser ? otherUser.fakeType == -1002 ? PaySource.BUY_VIP_CHAT_FROM_POTENTIAL_PAIRS: PaySource.BUY_VIP_CHAT_FROM_FAKE : PaySource.BUY_VIP_CHAT);
                        }
                    });
                }
                buyVipButton.setVisibility(message.isLastMsgWithRestriction ? View.VISIBLE : View.GONE );
            }
        }
    }

    /**
     * Set from outside. For fake users it selects the after-quick-message pay source over the
     * after-bot one.
     */
    public boolean quickMessageAnswered = false;

    /**
     * Runs only while the fragment allows photo clicks and turns that off straight away, so a
     * second tap cannot open another viewer. Builds an album from every image attachment in the
     * list, newest message first, and opens it at the tapped photo.
     */
    private void openPhotoViewer(String time, String mediaUrl, View view) {
        if (fragmentRef.get() != null && ((ChatFragment) fragmentRef.get()).isPhotoClickEnabled()) {
            ((ChatFragment) fragmentRef.get()).setPhotoClickEnabled(false);
            OtherUserPhotoFragment photoFragment = new OtherUserPhotoFragment();
            photoFragment.setMode(7);
            photoFragment.setOtherUser(otherUser);
            Album album = new Album(false);
            // Stays -1 if no attachment matches both the tapped time and URL.
            int selectedIndex = -1;
            for (int position = 0; position < getItemCount(); position++) {
                ChatMessage message = getMessage(position);
                if (message != null && message.attachList.size() > 0) {
                    for (MessageType attach : message.attachList) {
                        if (attach instanceof ImageMessage) {
                            Photo photo = new Photo();
                            photo.id = 0;
                            photo.intim = 0;
                            photo.state = 0;
                            photo.setUrl(attach.getBody());
                            album.photos.add(photo);
                            // If the same URL appears twice in the matched message, the later
                            // occurrence is selected.
                            if (time.equals(message.time) && mediaUrl.equals(attach.getBody())) {
                                selectedIndex = album.photos.size() - 1;
                            }
                        }
                    }
                }
            }
            photoFragment.setCurrentAlbum(album);
            photoFragment.setPhotoIndex(selectedIndex);
            router.showFragment(photoFragment, FragmentTag.VIEW_USER_PHOTO_TAG);
        }
    }

    /**
     * Returns the fragment's result so the long click counts as consumed only when the menu
     * handled it, and returns false once the fragment is gone.
     */
    private boolean onPhotoLongPress(ChatMessage message, MessageViewHolder viewHolder, View v) {
        if (fragmentRef.get() != null) {
            return ((ChatFragment)fragmentRef.get()).showMessageMenu(message, viewHolder.bubbleContainer);
        }
        return false;
    }

    /**
     * Uses the message's giftCommentPaySource when PaySource.fromString recognises it, otherwise
     * the default hidden-gift source. It reports that source, then opens the elite payment
     * service.
     */
    private void unhideGiftComment(ChatMessage message, View view) {
        if (otherUser == null) {
            return;
        }
        analytics.sendEvent("scr_chat_view_gift_text");

        PaySource source = PaySource.PREMIUM_FROM_CHAT_AFTER_HIDDEN_GIFT_COMMENT;
        if (PaySource.fromString(String.valueOf(message.giftCommentPaySource)) != null) {
            source = PaySource.fromString(String.valueOf(message.giftCommentPaySource));
        }
        userRepository.sendPaySourceAsync(source);
        paymentRouter.launchService(paymentContext, PaymentService.PAYMENT_SERVICE_ELITE);
    }

    /**
     * Closes the keyboard when the fragment is present and shows the premium dialog. The dialog
     * receives whatever fragmentRef holds, which may be null.
     */
    private void onBotPremiumClick (View view) {
        Bundle bundle = new Bundle();
        PaySource source = PaySource.PREMIUM_AFTER_ANSWER_TO_BOT;
        bundle.putString("paysource", String.valueOf(source));
        bundle.putString("to_crc", String.valueOf(otherUser.uid));
        bundle.putString("scr_button_block_chat", String.valueOf(source.getCode()));
        if (fragmentRef.get() != null) {
            ((ChatFragment) fragmentRef.get()).closeKeyboard();
        }
        complainCallbacks.showPremiumDialog((BaseFragment2) fragmentRef.get());
    }

    private boolean onBubbleLongPress(ChatMessage message, MessageViewHolder viewHolder, View v) {
        if (fragmentRef.get() != null) {
            return ((ChatFragment)fragmentRef.get()).showMessageMenu(message, viewHolder.bubbleContainer);
        }
        return false;
    }

    /**
     * Fake users report through sendPaymentAsync with their login and a code chosen by fakeType.
     * Other users report the pay source alone. The bundle gets the source code before the elite
     * payment service launches.
     */
    private void showPaywall(PaySource source, Bundle bundle) {
        if (otherUser == null) {
            return;
        }
        if (otherUser.isFakeUser) {
            userRepository.sendPaymentAsync(source, otherUser.login, otherUser.fakeType == -1000 ? "10" : "6");
        } else {
            userRepository.sendPaySourceAsync(source);
        }
        bundle.putString("scr_button_block_chat", String.valueOf(source.getCode()));
        paymentRouter.launchService(paymentContext, PaymentService.PAYMENT_SERVICE_ELITE);
    }

    /**
     * While blurred bot messages are enabled, every restriction click goes to the premium dialog
     * instead of the paywall.
     */
    private void onRestrictionClick (PaySource source, Bundle bundle, View view) {
        if (fragmentRef.get() != null) {
            ((ChatFragment) fragmentRef.get()).closeKeyboard();
        }
        if (remoteConfig.isBotBluredMessageEnabled()) {
            complainCallbacks.showPremiumDialog((BaseFragment2) fragmentRef.get());
            return;
        }

        analytics.sendEvent(hasNoReplies() ? "message_block_first_try" : "message_block_reply" );
        // The paywall opens 100 ms later on the main handler. The final analytics event therefore
        // goes out before showPaywall runs.
        mainHandler.handler.postDelayed(()-> showPaywall(source, bundle), 100);

        analytics.sendEvent("message_block_try");
    }
    /**
     * Reads the current list directly, so a position outside it throws IndexOutOfBoundsException.
     */
    public ChatMessage getMessage(int position) {
        return messages.get(position);
    }
}
