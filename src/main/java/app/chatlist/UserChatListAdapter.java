/*
 * Shows a chat list in a RecyclerView with one row per OtherUser. A single viewType picks the
 * layout for the whole list: chat rows with swipe buttons or blocked-user rows. addUsers merges
 * incoming users by login, can keep only online rows, and lets DiffUtil with UserDiffCallback turn
 * the change into row animations; setUsers replaces the list outright. onBindViewHolder builds the
 * name, preview text, marks and backgrounds from each user and the remote config flags, and sends
 * taps to UserActionListener or to the payment flow.
 */
package app.chatlist;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.analytics.PaySource;
import app.catalog.RemoteConfigManager;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.net.ApiClient;
import app.textwatch.StringUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;

/**
 * Every row uses the same view type, so the layout switches for the whole list at once through
 * setViewType.
 */
public class UserChatListAdapter  extends RecyclerView.Adapter {

    @Inject public ApiClient userRepository;
    @Inject public AnalyticsTracker analytics;
    @Inject public StringUtils stringUtils;
    @Inject public RemoteConfigManager remoteConfig;
    @Inject public BillingHelper paymentRouter;
    @Inject public ImageLoaderHelper imageLoader;
    @Inject public PaymentController paymentHelper;

    /**
     * The current rows in display order. It is replaced as a whole by addUsers and setUsers rather
     * than edited in place.
     */
    private ArrayList<OtherUser> users = new ArrayList<>();

    /**
     * Receives every row and swipe-button action. It is set once in the constructor.
     */
    private final UserActionListener listener;

    /**
     * Read only by addUsers. setUsers does not apply this filter.
     */
    private boolean onlineOnly = false;

    /**
     * Avatar width and height in pixels, read once from the dimension resource and passed to every
     * avatar load.
     */
    private final int avatarSize;

    /**
     * 0 selects chat rows in onCreateViewHolder; any other value selects blocked-user rows.
     */
    private int viewType = 0;

    public UserChatListAdapter(UserActionListener listener, Context context) {
        this.listener = listener;
        this.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }

    /**
     * After the listener call, resetStatus returns the swipe menu to its closed state, so a
     * recycled row does not reopen with its buttons showing.
     */
    private void onRowClicked(OtherUser user, UserViewHolder holder, View v) {
        listener.onOpenChat(user);
        holder.swipeLayout.resetStatus();
    }
    private void onBlockClicked(OtherUser user, UserViewHolder holder, View v) {
        listener.onBlock(user);
        holder.swipeLayout.resetStatus();
    }
    private void onDeleteClicked(OtherUser user, UserViewHolder holder, View v) {
        listener.onDelete(user);
        holder.swipeLayout.resetStatus();
    }

    /**
     * Order of effects: first the pay source is reported, then the payment service is launched,
     * then the analytics event is sent.
     */
    private void onLikedYouPromoClicked(View v) {
        userRepository.sendPaySourceAsync(PaySource.PREMIUM_FROM_LIKED_YOU_CHAT_PROMO);
        paymentHelper.launchService(paymentRouter, PaymentService.PAYMENT_SERVICE_ELITE);
        analytics.sendEvent("message_list_view_last_like");
    }

    /**
     * A blocked row tap goes to onOpenChat, the same callback a chat row tap uses.
     */
    private void onProfileClicked(OtherUser user, View v) {
        listener.onOpenChat(user);
    }


    /**
     * Blocked rows have no swipe layout, so unlike the chat-row handlers there is no menu to reset
     * here.
     */
    private void onUnblockClicked(OtherUser user, View v) {
        listener.onUnblock(user);

    }

    private void onDeleteBlockedClicked(OtherUser user, View v) {
        listener.onDelete(user);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Past the end it returns -1 instead of throwing. Otherwise the id is the user's uid, which
     * matches how UserDiffCallback tells items apart.
     */
    @Override
    public long getItemId(int position) {
        if (position >= getItemCount())
            return -1;
        return users.get(position).uid;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Merges updateList into the current rows and returns updateList.size(), not the resulting row
     * count. With clear set, only the incoming users remain. Example: rows [A, B, C] and update
     * [B2] with the same login as B give [A, C, B2], because a match is removed and the new entry
     * is appended at the end.
     */
    public int addUsers(ArrayList<OtherUser> updateList, boolean clear) {

        ArrayList<OtherUser> tempUsers;

        if (clear) {
            tempUsers = new ArrayList<>();
        } else {
            tempUsers = new ArrayList<>(users);
        }

        // Only the first row with a matching login is removed, thanks to the break. Two entries in
        // updateList with the same login therefore leave only the later one.
        for (AbstractUser newUser : updateList) {
            for (AbstractUser oldUser : tempUsers) {
                if (newUser.login.equals(oldUser.login)) {
                    tempUsers.remove(oldUser);
                    break;
                }
            }
            tempUsers.add((OtherUser) newUser);
        }

        // в режиме «только онлайн» остаются промо-строка, онлайн-пользователи и из служебных только чат с uid 3
        if (onlineOnly) {
            // && binds tighter than ||, so the promo row passes regardless of its online state.
            // Example: an online service user with uid 5 is dropped, while an online service user
            // with uid 3 is kept.
            ArrayList<OtherUser> onlineUsers = new ArrayList();
            for (OtherUser user : tempUsers)
                if (user.isLikedYouPromo || (user.online && !user.isDeleted()) && (!user.isService || user.uid == 3))
                    onlineUsers.add(user);
            tempUsers = onlineUsers;
        }

        // The old list is copied so the callback compares against a snapshot taken before the
        // swap.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UserDiffCallback(new ArrayList<OtherUser>(users), tempUsers));

        // The list is swapped before the updates are dispatched, so getItemCount and getUser
        // already give the new contents when RecyclerView reacts to the notifications.
        users = tempUsers;
        diffResult.dispatchUpdatesTo(this);

        return updateList.size();
    }

    /**
     * Returns null for an empty list or a position at or past the end. A negative position still
     * throws from ArrayList.get.
     */
    public OtherUser getUser(int position) {
        if (getItemCount() == 0) {
            return null;
        }
        if (position >= getItemCount())
            return null;

        return users.get(position);
    }

    /**
     * Returns the adapter's own list, not a copy, so any change a caller makes skips the diff and
     * notifications.
     */
    public ArrayList<OtherUser> getUsers() {
        return users;
    }

    /**
     * Several steps below can overwrite the preview text, and the last one that applies wins: HTML
     * message or attachment text, then mutual sympathy, then favorite stub, then blurred bot text,
     * then deleted profile. On chat rows a typing string overrides all of them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OtherUser user = getUser(position);

        if (user == null)
            return;

        String attachTypeString = user.lastMessageObj.getAttachDependedString(holder.itemView.getContext());
        int attachTypeIcon = user.lastMessageObj.getAttachDependedIcon();

        // Age is appended only for a non-anonymous user aged 18 or over. Age 25 adds ", 25"; age
        // 17 adds nothing.
        String nameString = user.name + (user.isAnonymousUser || user.age < 18 ? "" : ", " + user.age);
        // The message is stored as HTML and flattened to plain text. An empty message falls back
        // to the attachment description.
        String messageString =  TextUtils.isEmpty(user.lastMessageObj.message) ? attachTypeString : Html.fromHtml(user.lastMessageObj.message, Html.FROM_HTML_MODE_LEGACY).toString();

        // Mutual sympathy means both like values are equal and nonzero. It replaces the preview
        // only when there is neither message text nor attachment text.
        if (user.ownLike != 0 && user.ownLike == user.usrLike && TextUtils.isEmpty(user.lastMessageObj.message) && TextUtils.isEmpty(attachTypeString)) {
            messageString = holder.itemView.getContext().getString(R.string.str_sympathy_mutual);
        }

        // Checked after the mutual case, so a favorite chat with an empty last message shows the
        // favorite stub even when the sympathy is mutual.
        if (user.folderID == 2 && user.lastMessageObj != null && TextUtils.isEmpty(user.lastMessageObj.message) && TextUtils.isEmpty(attachTypeString)) {
            messageString = holder.itemView.getContext().getString(R.string.str_messages_favorite_stub);
        }

        if (user.isFakeUser && remoteConfig.isBotBluredMessageEnabled()) {
            messageString = holder.itemView.getContext().getString(R.string.str_blured_bot_chat_list_desc);
        }

        // Comes last so a deleted profile's text replaces every earlier choice. Clearing the
        // attachment icon stops a leftover attachment icon appearing beside it.
        if (user.isDeleted()) {
            messageString = holder.itemView.getContext().getString(R.string.str_chat_action_bar_user_deleted);
            if (user.lastMessageObj != null)
                attachTypeIcon = 0;
            // This writes to the user object held in the list, so the cleared avatar URL stays
            // after this bind.
            user.avatarURL = "";
        }

        // The holder class follows viewType through onCreateViewHolder, so anything that is not a
        // UserViewHolder is a BlockedUserViewHolder.
        if (holder instanceof UserViewHolder) {
            UserViewHolder userHolder = (UserViewHolder) holder;
            userHolder.nameView.setText(nameString);
            // Rows are recycled, so these optional views are hidden on every bind before the
            // conditions below show them again.
            userHolder.statusMarkView.setVisibility(View.GONE);
            userHolder.messageInfoIcon.setVisibility(View.GONE);
            userHolder.likedMeBadge.setVisibility(View.GONE);


            // The promo row sets every view it uses itself and returns early. Swiping is disabled
            // and a tap leads to the payment flow instead of a chat.
            if (user.isLikedYouPromo) {
                userHolder.swipeLayout.setCanLeftSwipe(false);
                userHolder.swipeLayout.setCanRightSwipe(false);
                userHolder.unreadCountBadge.setVisibility(View.GONE);
                userHolder.onlineStatusView.setVisibility(View.GONE);
                userHolder.vipBackground.setVisibility(View.GONE);
                userHolder.messageContainer.setBackgroundResource(0);
                userHolder.messageView.setTextColor(0xFF838383);
                userHolder.messageTimeView.setVisibility(View.INVISIBLE);
                userHolder.messageView.setText(userHolder.messageView.getContext().getString(R.string.str_chat_list_liked_you_promo_desc));

                // The avatar is blurred with radius 25 and then cropped to a circle with a
                // zero-width border.
                Glide.with(userHolder.avatarView)
                        .load(user.getAvatar())
                        .transform(new MultiTransformation<>(new BlurTransformation(25), new CropCircleWithBorderTransformation(0, 0)))
                        .into(userHolder.avatarView);

                userHolder.contentContainer.setOnClickListener(v -> onLikedYouPromoClicked(v));

                userHolder.likedMeBadge.setVisibility(View.VISIBLE);
                userHolder.likedMeBadge.setText(R.string.str_chat_list_liked_you_promo_badge);
                userHolder.likedMeBadge.setBackgroundResource(R.drawable.rounded_liked_me_badge_bg);

                return;
            }

            // Service, support, mailing and moderation chats cannot be swiped, so the block and
            // delete buttons cannot be reached on them.
            if (user.isService || user.isChatSupport() || user.isMailingService() || user.isModerationService()) {
                userHolder.swipeLayout.setCanLeftSwipe(false);
                userHolder.swipeLayout.setCanRightSwipe(false);
            } else {
                userHolder.swipeLayout.setCanLeftSwipe(true);
                userHolder.swipeLayout.setCanRightSwipe(true);
            }

            // newmessage is the unread count shown in the badge. Zero or below hides the badge.
            if (user.newmessage > 0) {
                userHolder.unreadCountBadge.setVisibility(View.VISIBLE);
                userHolder.unreadCountBadge.setText(String.valueOf(user.newmessage));
            } else {
                userHolder.unreadCountBadge.setVisibility(View.GONE);
            }

            // видно признак онлайн
            userHolder.onlineStatusView.setVisibility(user.online ? View.VISIBLE : View.GONE);

            // указываем время сообщения,
            if (user.lastMessageTime > 0) {
                // With no time (0 or less) the view becomes INVISIBLE rather than GONE, so it
                // keeps its space and the row layout does not shift.
                userHolder.messageTimeView.setText(stringUtils.formatMessageTime(user.lastMessageTime));
                userHolder.messageTimeView.setVisibility(View.VISIBLE);
            } else {
                userHolder.messageTimeView.setVisibility(View.INVISIBLE);
            }

            // в зависимости от типа чата - указываем значок или аватар
            if (user.isChatSupport() || user.isModerationService()) {
                userHolder.avatarView.setImageResource(R.drawable.ic_support_chat);
            } else if (user.isMailingService()) {
                userHolder.avatarView.setImageResource(R.drawable.ic_mailing_service_chat);
            } else {
                // Regular users get their avatar loaded at avatarSize square. Whether the user is
                // deleted is passed along as a flag.
                imageLoader.loadUserAvatar(user, userHolder.avatarView, avatarSize, avatarSize, true, !user.isDeleted(), 300);
            }

            // отметка избранного, взаимной симпатии или удалённого профиля
            if (user.folderID == 2) {
                // The three marks share one view. Favorite is set first, mutual sympathy replaces
                // its icon, and a deleted profile replaces both.
                userHolder.statusMarkView.setVisibility(View.VISIBLE);
                userHolder.statusMarkView.setImageResource(R.drawable.ic_message_favorite);
            }

            if (user.ownLike != 0 && user.ownLike == user.usrLike) {
                userHolder.statusMarkView.setVisibility(View.VISIBLE);
                userHolder.statusMarkView.setImageResource(R.drawable.ic_new_mutual_sympathy);
            }


            // A deleted profile also hides the online dot, overriding the earlier online
            // visibility.
            if (user.isDeleted()) {
                userHolder.onlineStatusView.setVisibility(View.GONE);
                userHolder.statusMarkView.setImageResource(R.drawable.ic_message_deleted_profile);
                userHolder.statusMarkView.setVisibility(View.VISIBLE);
            }

            // строка сообщения
            String messageText = !TextUtils.isEmpty(user.userTypingString) ? user.userTypingString : messageString;
            // Typing text takes priority over the computed preview whenever it is non-empty.
            userHolder.messageView.setText(messageText);

            // Shows the attachment icon, which was hidden earlier in this bind. For deleted users
            // it was already reset to 0 above.
            if (user.lastMessageObj != null && attachTypeIcon != 0) {
                userHolder.messageInfoIcon.setVisibility(View.VISIBLE);
                userHolder.messageInfoIcon.setImageResource(attachTypeIcon);
            }

            // With the blurred-bot flag on, fake users get red text and the blurred-message icon,
            // which replaces any attachment icon, while other users get grey text.
            if (remoteConfig.isBotBluredMessageEnabled()) {
                if (user.isFakeUser) {
                    userHolder.messageView.setTextColor(0xFFF5585C);
                    userHolder.messageInfoIcon.setVisibility(View.VISIBLE);
                    userHolder.messageInfoIcon.setImageResource(R.drawable.ic_message_blured);

                } else {
                    userHolder.messageView.setTextColor(0xFF838383);
                }
            }

            // The VIP background needs both the user flag and the remote switch. Its drawable
            // differs between unread and read chats.
            userHolder.vipBackground.setVisibility(user.isVipChat && remoteConfig.isVipChatEnabled() ? View.VISIBLE : View.GONE);
            if (user.isVipChat && remoteConfig.isVipChatEnabled()) {
                userHolder.vipBackground.setBackgroundResource(user.newmessage > 0 ?
                        R.drawable.vip_chat_unreaded_item_bg : R.drawable.vip_chat_readed_item_bg);
            }
            // A resource id of 0 removes the background, so only unread VIP chats get the
            // highlighted message container.
            userHolder.messageContainer.setBackgroundResource(user.isVipChat && user.newmessage > 0 && remoteConfig.isVipChatEnabled() ? R.drawable.vip_chat_item_message_bg : 0);

            // The listeners are set again on every bind, so each closure holds the user bound most
            // recently to this holder.
            userHolder.contentContainer.setOnClickListener(v -> onRowClicked(user, userHolder, v));
            userHolder.rightManageButton.setOnClickListener(v -> onBlockClicked(user, userHolder, v));
            userHolder.rightDeleteButton.setOnClickListener(v -> onDeleteClicked(user, userHolder, v));
            // The left swipe buttons forward their taps to the matching right buttons, so both
            // sides share one handler and its menu reset.
            userHolder.leftManageButton.setOnClickListener(v -> userHolder.rightManageButton.performClick());
            userHolder.leftDeleteButton.setOnClickListener(v -> userHolder.rightDeleteButton.performClick());

        } else {
            BlockedUserViewHolder blockedUserHolder = (BlockedUserViewHolder) holder;

            blockedUserHolder.nameView.setText(nameString);
            // Blocked rows show the computed preview directly; the typing override applies only to
            // chat rows.
            blockedUserHolder.messageView.setText(messageString);

            blockedUserHolder.onlineStatusView.setVisibility(user.online ? View.VISIBLE : View.GONE);
            if (user.isDeleted()) {
                blockedUserHolder.onlineStatusView.setVisibility(View.GONE);
            }

            imageLoader.loadUserAvatar(user, blockedUserHolder.avatarView, avatarSize, avatarSize, true, !user.isDeleted(), 300);

            // A tap on the row, the unblock button and the delete button each map to one listener
            // callback.
            blockedUserHolder.rowContainer.setOnClickListener(v -> onProfileClicked(user, v));
            blockedUserHolder.unblockButton.setOnClickListener(v -> onUnblockClicked(user, v));
            blockedUserHolder.deleteButton.setOnClickListener(v -> onDeleteBlockedClicked(user, v));
        }
    }

    /**
     * Type 0 inflates the swipeable chat row; any other type inflates the blocked-user row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (type == 0) {
            return new UserViewHolder(inflater.inflate(R.layout.view_row_chat_users_list, parent, false));
        }
        return new BlockedUserViewHolder(inflater.inflate(R.layout.view_row_chat_blocked_users_list, parent, false));
    }

    /**
     * Changing the type only affects rows created and bound afterwards.
     */
    public void setViewType(int type) {
        viewType = type;
    }

    /**
     * Takes effect on the next addUsers call; the rows already shown are not filtered again.
     */
    public void setOnlineOnly(boolean onlineOnly) {
        this.onlineOnly = onlineOnly;
    }

    /**
     * Stores the caller's list itself, without the login merge or the online filter that addUsers
     * applies.
     */
    public void setUsers(ArrayList<OtherUser> newUsers) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UserDiffCallback(new ArrayList<OtherUser>(users), newUsers));
        users = newUsers;
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Holds the chat-row views, looked up once per inflated row so binds do not repeat
     * findViewById.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView messageView;
        ImageView onlineStatusView;
        ImageView avatarView;
        ImageView statusMarkView;
        ImageView messageInfoIcon;
        TextView unreadCountBadge;
        TextView messageTimeView;
        View contentContainer;
        View vipBackground;
        View messageContainer;
        TextView likedMeBadge;

        /**
         * The swipe container whose left and right menus hold the manage and delete buttons below.
         */
        EasySwipeMenuLayout swipeLayout;

        View rightManageButton;
        View rightDeleteButton;
        View leftManageButton;
        View leftDeleteButton;

        public UserViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.contact_item_user_name);
            messageView = view.findViewById(R.id.contact_item_user_message);
            onlineStatusView = view.findViewById(R.id.contact_item_user_online_status);
            avatarView = view.findViewById(R.id.contact_item_avatar);
            statusMarkView = view.findViewById(R.id.contact_item_status_mark);
            messageInfoIcon = view.findViewById(R.id.contact_item_message_info_icon);
            unreadCountBadge = view.findViewById(R.id.contact_item_unread_count_badge);
            messageTimeView = view.findViewById(R.id.contact_item_message_time);

            swipeLayout = view.findViewById(R.id.contact_item_container);

            contentContainer = view.findViewById(R.id.contact_content_container);

            rightManageButton = view.findViewById(R.id.manage_user_right_button);
            rightDeleteButton = view.findViewById(R.id.delete_user_right_button);
            leftManageButton = view.findViewById(R.id.manage_user_left_button);
            leftDeleteButton = view.findViewById(R.id.delete_user_left_button);
            vipBackground = view.findViewById(R.id.contact_item_vip_background);
            messageContainer = view.findViewById(R.id.contact_item_message_container);
            likedMeBadge = view.findViewById(R.id.liked_me_promo_badge);
        }
    }

    /**
     * Holds the blocked-row views, which have no swipe menu or marks.
     */
    public static class BlockedUserViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView messageView;
        ImageView onlineStatusView;
        ImageView avatarView;
        View rowContainer;
        View unblockButton;
        View deleteButton;

        public BlockedUserViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.contact_item_user_name);
            messageView = view.findViewById(R.id.contact_item_user_message);
            onlineStatusView = view.findViewById(R.id.contact_item_user_online_status);
            avatarView = view.findViewById(R.id.contact_item_avatar);
            rowContainer = view.findViewById(R.id.contact_item_container);
            unblockButton = view.findViewById(R.id.unblock_user_button);
            // Reuses the id of the chat row's right delete button within the blocked layout.
            deleteButton = view.findViewById(R.id.delete_user_right_button);
        }
    }

    /**
     * Callbacks for row taps and swipe buttons; onOpenChat serves for opening a row.
     */
    public interface UserActionListener {
        void onDelete(OtherUser user);
        void onBlock(OtherUser user);
        void onOpenChat(OtherUser user);
        void onUnblock(OtherUser user);
    }

}
