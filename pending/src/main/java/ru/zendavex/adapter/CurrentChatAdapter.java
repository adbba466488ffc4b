/*
 * Renders a chat conversation as rows of an Android list adapter, backed by a map of messages
 * keyed by a long id plus a sorted list of those keys that turns a list position into a message.
 * Each method that changes the map (addData, addMessage, removeItem) holds a lock on that map and
 * rebuilds the sorted key list, and the counting and lookup methods take the same lock, so
 * positions and messages stay in step. getView picks an own-message or other-user layout, and
 * initView fills it with time labels, tint, read status and attachments such as video calls,
 * invites, stickers, gifts and images. For restricted messages initView also adds buttons that
 * start payment or ad flows. Changes to read state and restriction flags are written back by
 * calling save on each message.
 */
package ru.zendavex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.ChatMessage;
import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.attach.AbstractAttach;
import ru.zendavex.data.attach.LanraVoInviteAttach;
import ru.zendavex.data.attach.GiftAttach;
import ru.zendavex.data.attach.ImageAttach;
import ru.zendavex.data.attach.StickerAttach;
import ru.zendavex.data.attach.VideoCallAttach;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.manager.chat.MessagesManager;
import ru.zendavex.ui.CurrentChatFragment;
import ru.zendavex.ui.LanraVoFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserAlbumsPhotoFragment;
import ru.zendavex.utill.ChatMessageHelper;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;
import app.analytics.PaySource;

/**
 * Implements IAddData so callers can merge batches through addData. No method here calls
 * notifyDataSetChanged, so a caller that changes the data must call it for the list to redraw.
 */
public class CurrentChatAdapter extends BaseAdapter implements IAddData<ChatMessage> {

    private static final String TAG = CurrentChatAdapter.class.getSimpleName();
    /**
     * Held weakly so the adapter does not keep the chat fragment alive; every use checks get() for
     * null before calling hideInput.
     */
    public WeakReference<CurrentChatFragment> parentFragment = new WeakReference<>(null);
    public MessagesManager messagesManager;
    private final LayoutInflater mInflater;
    public Activity mContext;
    /**
     * Edge length in pixels for image and gift attachments, read once from the attach_image_size
     * dimension; stickers replace it with their own scaled size.
     */
    private int photoSizePx;
    /**
     * One Calendar is reused for all time comparisons in initView, so each use sets it from a
     * message time before reading any field.
     */
    private Calendar calendar;

    private OtherUser otherUser;
    private User user;
    /**
     * Nine-patch masks drawn to bitmaps the first time they are needed, one per message direction,
     * then reused for every later masked attachment in that direction; they stay null if drawing
     * runs out of memory.
     */
    private Bitmap myMessageMask;
    private Bitmap otherMessageMask;

    /**
     * Result of the last checkMessagesToAdd call, kept public so callers can read it afterwards;
     * it is reset to zero at the start of each call.
     */
    public int addedMessagesCount = 0;

    /**
     * Keys of messagesHashMap sorted ascending, so list position i shows the message under
     * messagesMapIndex.get(i). It must be rebuilt whenever the map's key set changes, or getItem
     * maps positions to the wrong message or a missing one.
     */
    private ArrayList<Long> messagesMapIndex;
    private HashMap<Long, ChatMessage> messagesHashMap;

    public CurrentChatAdapter(Activity context,
                              HashMap<Long, ChatMessage> messagesHashMap,
                              OtherUser otherUser,
                              MessagesManager messagesManager,
                              CurrentChatFragment currentChatFragment) {

        calendar = Calendar.getInstance();

        this.messagesHashMap = messagesHashMap;

        // The map is stored by reference and shared with the caller, so its keys are copied and
        // sorted under the map's own lock to get a consistent snapshot.
        synchronized(this.messagesHashMap)
        {
            messagesMapIndex = new ArrayList<>(this.messagesHashMap.keySet());
            Collections.sort(messagesMapIndex);
        }

        this.otherUser = otherUser;
        this.mContext = context;
        // The signed-in account's user, passed as the sender for own-message rows.
        user = LPApplication.getInstance().getAccountService().getUser();

        mInflater = (LayoutInflater) this.mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        parentFragment = new WeakReference<>(currentChatFragment);

        this.messagesManager = messagesManager;

        photoSizePx = mContext.getResources().getDimensionPixelSize(R.dimen.attach_image_size);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end resolves to the last message, and an empty adapter gives null;
        // in that case an empty LinearLayout is returned so the list never receives a null view.
        ChatMessage item = getItem(position);
        View view = convertView;

        if (item != null) {
            // Type 1 marks the signed-in user's own message and selects the "me" layouts with the
            // account user; any other type uses the other-user layouts. showRestrictions picks the
            // restricted variant of either.
            if (item.type == 1)
                view = initView(item, item.showRestrictions ? R.layout.view_row_chat_me_restricted : R.layout.view_row_chat_me, convertView, parent, user, position);
            else
                view = initView(item, item.showRestrictions ? R.layout.view_row_chat_otheruser_restricted : R.layout.view_row_chat_otheruser, convertView, parent, otherUser, position);
        }

        return view == null ? new LinearLayout(mContext) : view;
    }

    private View initView(final ChatMessage message, int layout, View convertView, ViewGroup parent, AbstractUser abstractUser, int position) {
        if (position >= getCount())
        {
            getCount();
        }

        // Held for the whole build because getItem(position - 1) below reads the map and its
        // sorted index.
        synchronized(messagesHashMap)
        {
            // A fresh row is inflated on every call, so nothing from a recycled view carries over;
            // the Holder built next is stored as the row's tag.
            convertView = mInflater.inflate(layout, parent, false);

            Holder holder = new Holder();
            holder.time = convertView.findViewById(R.id.view_row_chat_me_tv_time);
            holder.timeShort = convertView.findViewById(R.id.view_row_chat_time);
            holder.message = convertView.findViewById(R.id.view_row_chat_me_tv_message);
            holder.messageContainer = convertView.findViewById(R.id.message_bubble_container);
            holder.readStatusIcon = convertView.findViewById(R.id.is_readed_status);

            convertView.setTag(holder);

            convertView.setAlpha(1.0f);

            String relativeTime = message.getRelativeTime(mContext);

            holder.time.setText(Html.fromHtml(relativeTime));
            holder.time.setVisibility(View.VISIBLE);
            // The short label keeps only the text after the first comma, e.g. "Yesterday, 14:05"
            // gives "14:05". With no comma, indexOf returns -1 and adding 1 gives 0, so the whole
            // string is kept, trimmed.
            holder.timeShort.setText(relativeTime.substring(relativeTime.indexOf(",") + 1).trim());

            // The bubble background is wrapped and its tint cleared first, so a row is only tinted
            // when one of the cases below asks for it.
            Drawable drawable = DrawableCompat.wrap(holder.messageContainer.getBackground());
            DrawableCompat.setTintList(drawable, null);

            if (message.type == 0)
            {
                message.isRead = 0; // Если пришло нам, то ясное дело - прочитано!

                // Проверим, винк ли это?
                if (otherUser.isFakeUser && otherUser.fakeType == -1000) // Значит это винк!
                {
                    // Покрасим цветом винка
                    DrawableCompat.setTint(drawable, LPApplication.getInstance().getResources().getColor(R.color.chat_winked_color));
                }
            }

            if (message.type == 1)
            {
                // The read-status icon is hidden only when isRead equals 1; any other value shows
                // it.
                holder.readStatusIcon.setVisibility(message.isRead == 1 ? View.GONE : View.VISIBLE);

                // Покрасим сообщение цветом неотправленного, если оно не отправлено
                if (otherUser.isFakeUser && !message.sent)
                {
                    DrawableCompat.setTint(drawable, LPApplication.getInstance().getResources().getColor(R.color.chat_unsended_color));
                }
            }

            // A row shows its full time unless the previous message falls in the same year, day of
            // year and hour and is less than 15 minutes earlier. E.g. 14:05 then 14:12 hides it (7
            // < 15), while 14:55 then 15:02 shows it because the hours differ. The first row
            // always shows it.
            if (position > 0) {
                // message.time is a string of seconds since the epoch, multiplied by 1000 here to
                // get milliseconds.
                calendar.setTimeInMillis(Long.valueOf(message.time) * 1000);
                int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
                int currentYear = calendar.get(Calendar.YEAR);
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                int currentMinute = calendar.get(Calendar.MINUTE);

                ChatMessage previousItem = getItem(position - 1);

                calendar.setTimeInMillis(Long.valueOf(previousItem.time) * 1000);

                int previousDay = calendar.get(Calendar.DAY_OF_YEAR);
                int previousYear = calendar.get(Calendar.YEAR);
                int previousHour = calendar.get(Calendar.HOUR_OF_DAY);
                int previousMinute = calendar.get(Calendar.MINUTE);

                if (currentYear == previousYear && currentDay == previousDay && currentHour == previousHour) {
                    if (currentMinute - previousMinute < 15)
                        holder.time.setVisibility(View.GONE);
                }
            }

            // Если в ViewGroup пузыря оказалось что-то сверх привычного (текст), удалим это и добавим заново
            // чтобы не допустить дублирования видов для картинок и не только.
            if (holder.messageContainer.getChildCount() > 1)
                holder.messageContainer.removeViews(1, holder.messageContainer.getChildCount() - 1);

            // Обнулим иконки у текста
            holder.message.setCompoundDrawables(null, null, null, null);

            // msg starts as the message text and may be replaced by an attachment below: the video
            // call summary or a gift's comment. When several attachments set it, the last one
            // wins.
            String msg = message.message;

            // Each attachment is handled by type: 6 is a video call, 4 an invite, and anything
            // else becomes an ImageView in the bubble, with 3 handled as a sticker, 1 as a gift
            // and 2 given a mask.
            if (message.attachList.size() > 0)
            {
                for (AbstractAttach attach: message.attachList)
                {
                    if (attach.attachType == 6)
                    {
                        VideoCallAttach turboPhotosAttach = (VideoCallAttach)attach;
                        // The duration is formatted as a clock time in UTC so no zone offset adds
                        // hours, e.g. 125 seconds becomes 00 ч. 02 мин. 05 сек.
                        TimeZone tz = TimeZone.getTimeZone("UTC");
                        SimpleDateFormat df = new SimpleDateFormat("HH ч. mm мин. ss сек.");
                        df.setTimeZone(tz);
                        String time = df.format(new Date(turboPhotosAttach.getDuration() * 1000));

                        // Unanswered calls read as rejected, missed (incoming) or no answer
                        // (outgoing); answered calls read as incoming or outgoing. The second line
                        // carries the duration only when it is above zero, so a zero-length call
                        // ends with an empty line after the newline.
                        msg = LPApplication.getInstance().getString(turboPhotosAttach.isINotAnswered() ? turboPhotosAttach.isRejected() ? R.string.str_video_call_rejected : (message.type == 0 ? R.string.str_video_call_missed_call : R.string.str_video_call_no_answer) : (message.type == 0 ? R.string.str_video_call_incoming_call : R.string.str_video_call_outgoing_call)) + "\n" + (turboPhotosAttach.getDuration() > 0 ? time : "");

                        Drawable image = LPApplication.getInstance().getResources().getDrawable(turboPhotosAttach.isINotAnswered() ? R.drawable.icon_video_call_outgoing_call_missed_small : (message.type == 0 ? R.drawable.icon_video_call_incoming_call_small : R.drawable.icon_video_call_outgoing_call_small));

                        // setCompoundDrawables uses a drawable's bounds as given, so the icon is
                        // bounded to a fixed 60 by 60 pixels before it is set.
                        image.setBounds(0, 0, 60, 60);

                        holder.message.setCompoundDrawables(image, null, null, null);
                        holder.message.setCompoundDrawablePadding(LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.default_margin_small));
                    }
                    else if (attach.attachType == 4) {
                        View lanraVoInvite;

                        // The invite card is inflated against the bubble only to get matching
                        // layout params; it is attached by the addView call further down.
                        lanraVoInvite = LayoutInflater.from(LPApplication.getInstance()).inflate(message.type == 0 ? R.layout.view_chat_gc_invite_other_user : R.layout.view_chat_gc_invite_me, holder.messageContainer, false);

                        ImageView inviteView = lanraVoInvite.findViewById(R.id.inviteChatAvatar);

                        final LanraVoInviteAttach gcAttach = (LanraVoInviteAttach) attach;

                        // Only incoming invites show an avatar. A non-empty media URL is loaded as
                        // a circle image after replaceFromEnd swaps "@" for "m_". Otherwise a
                        // non-negative LanraVo user id picks a drawable named "geo_chat_" plus its
                        // icon id, shown on a round background tinted with that id's color. If
                        // neither applies, the avatar is hidden.
                        if (message.type == 0) {
                            if (gcAttach.getMediaURL() != null && !gcAttach.getMediaURL().isEmpty()) {
                                ImageLoaderHelper.getInstance().loadCircleImage(LPApplication.replaceFromEnd(gcAttach.getMediaURL(), "@", "m_"), inviteView, 0, null, true, LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.geo_chat_invite_user_avatar), LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.geo_chat_invite_user_avatar), null, 300, null);
                                inviteView.setBackgroundResource(0);
                            } else if (gcAttach.getLanraVoUserId() >= 0) {
                                inviteView.setVisibility(View.VISIBLE);

                                inviteView.setImageResource(mContext.getResources().getIdentifier("geo_chat_" + LanraVoMessage.getIconResourceId(gcAttach.getLanraVoUserId()), "drawable", mContext.getResources().getString(R.string.package_name_for_resources)));
                                inviteView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_background));
                                // The cast and setColor work only while the round_background
                                // resource is a GradientDrawable.
                                GradientDrawable gradientDrawable = (GradientDrawable) inviteView.getBackground();
                                gradientDrawable.setColor(LanraVoMessage.getIconColor(gcAttach.getLanraVoUserId()));
                            } else {
                                inviteView.setVisibility(View.GONE);
                            }
                        } else {
                            inviteView.setVisibility(View.GONE);
                        }

                        LinearLayout.LayoutParams inviteLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The card container is fixed at 240 dp wide, converted to pixels.
                        inviteLayoutParams.width = LPApplication.getInstance().convertDPtoPX(240);
                        lanraVoInvite.findViewById(R.id.inviteChatContainer).setLayoutParams(inviteLayoutParams);

                        TextView chatName = lanraVoInvite.findViewById(R.id.invited_chat_name);
                        chatName.setText(gcAttach.getChatTitle());

                        holder.messageContainer.addView(lanraVoInvite);

                        // The plain text view is hidden because the card carries the invite
                        // content.
                        holder.message.setVisibility(View.GONE);

                        // Only the receiver of the invite gets an accept handler.
                        if (message.type == 0) {
                            final Button acceptInvite = lanraVoInvite.findViewById(R.id.btn_accept_invite_request);

                            acceptInvite.setTransformationMethod(null);

                            acceptInvite.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The shared isAllowItemClick flag on
                                    // UserHomeActivity.fragment, together with disabling the
                                    // button, stops a second tap from starting another
                                    // registration while one is running.
                                    if (UserHomeActivity.fragment.isAllowItemClick()) {
                                        acceptInvite.setEnabled(false);
                                        UserHomeActivity.fragment.setAllowItemClick(false);

                                        new LPAsyncTask<Void, Void, LPResponse>(null) {
                                            @Override
                                            protected LPResponse doInBackground(Void... params) {
                                                return LPApplication.getInstance().getAccountService().registerInLanraVoAfterInvite(gcAttach.getInvitToLanraVoId(), gcAttach.getCs());
                                            }

                                            @Override
                                            protected void onPostExecute(LPResponse result) {
                                                super.onPostExecute(result);
                                                Log.v("TEST", "result:" + result.jsResponse);
                                                // errno 4 is handled the same as success. On success
                                                // the invite chat opens in a LanraVoFragment in mode
                                                // 2 with this invite's chat id. On failure the
                                                // server error is shown and both the button and the
                                                // click flag are enabled again so the user can
                                                // retry.
                                                if (result.ok || result.errno == 4) {
                                                    LPApplication.sendGoogleAnalyticsEvent("event", "application", "accept_gc_invite_from_messages", null);
                                                    UserHomeActivity.getInstance().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            LanraVoFragment fragment = new LanraVoFragment();
                                                            fragment.setMode(2);
                                                            fragment.chatIdToOpen = gcAttach.getInvitToLanraVoId();
                                                            UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.LanraVoFragment.my", false);
                                                            fragment.setAllowItemClick(false);
                                                        }
                                                    });
                                                } else {
                                                    LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                                                    UserHomeActivity.fragment.setAllowItemClick(true);
                                                    acceptInvite.setEnabled(true);
                                                }
                                            }
                                        }.executeInThreadPool();
                                    }
                                }
                            });
                        }
                    } else {
                        // Images, stickers and gifts each get a new ImageView appended after the
                        // bubble's text view.
                        ImageView imageView = new ImageView(mContext);

                        int width = photoSizePx;
                        int height = photoSizePx;

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                        // If this is a sticker - then make that sticker in it's original size
                        if (attach.attachType == 3) {
                            // Stickers missing from LPApplication.stickerMap are skipped with
                            // continue, so no view or image load is made for them. Known stickers
                            // use their listed size times StickerSet.getDensity(), e.g. 64 by 64
                            // at density 3 becomes 192 by 192.
                            int stickerId = ((StickerAttach) attach).getStickerID();
                            if (LPApplication.stickerMap != null && LPApplication.stickerMap.containsKey(stickerId)) {
                                width = LPApplication.stickerMap.get(stickerId).width;
                                height = LPApplication.stickerMap.get(stickerId).height;

                                int density = StickerSet.getDensity();

                                width = width* density;
                                height = height* density;

                                params.width = width;
                                params.height = height;
                            } else {
                                continue;
                            }
                        } else {
                            params.width = width;
                            params.height = height;
                        }

                        imageView.setLayoutParams(params);

                        // All attachment types other than 1 clear the bubble background and
                        // padding, so the image fills the bubble without a frame.
                        if (attach.attachType != 1) { // Don't change that for gift type of attaches
                            holder.messageContainer.setBackgroundResource(android.R.color.transparent);
                            holder.messageContainer.setPadding(0, 0, 0, 0);
                        }

                        // A mask bitmap is built only for attach type 2 and only once per
                        // direction, sized to the width and height of the attachment that first
                        // needs it. On OutOfMemoryError the field stays null and a garbage
                        // collection is requested, and the null mask is then passed to the loader.
                        if (attach.attachType == 2 &&
                                ((message.type == 1 && myMessageMask == null) || (message.type == 0 && otherMessageMask == null))) {
                            // Own and other messages use different nine-patch shapes; the cast
                            // requires both resources to be nine-patches.
                            NinePatchDrawable mask = (NinePatchDrawable)LPApplication.getInstance().getResources().getDrawable(message.type == 0 ? R.drawable.nine_patch : R.drawable.nine_patch_2);

                            mask.setBounds(new Rect(0, 0, width, height));

                            try {
                                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                mask.draw(canvas);

                                if (message.type == 1) {
                                    myMessageMask = bitmap;
                                } else {
                                    otherMessageMask = bitmap;
                                }

                            } catch (OutOfMemoryError ex) {
                                System.gc();
                            }
                        }

                        // Tapping an image opens a photo viewer over every image attachment in the
                        // chat, so this message's time and URL are captured to find this image
                        // again.
                        if (attach instanceof ImageAttach) {
                            final String attachUrl = attach.getMediaURL();
                            final String msgTime = message.time;

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (UserHomeActivity.fragment != null && UserHomeActivity.fragment.isAllowItemClick()) {
                                        ViewUserAlbumsPhotoFragment fr = new ViewUserAlbumsPhotoFragment();
                                        fr.setUser(otherUser);

                                        Album userAlbums = new Album(false);

                                        int currentPosInList = -1;

                                        // Walks all positions in list order and collects each
                                        // ImageAttach as a Photo. The index of the last photo
                                        // whose message time and URL both match becomes the start
                                        // position, or -1 if none match. E.g. images in messages
                                        // A, B and C, with B's tapped, give position 1.
                                        for (int i = 0; i < getCount(); i++) {
                                            ChatMessage message = getItem(i);

                                            if (message != null) {
                                                if (message.attachList.size() > 0) {
                                                    for (AbstractAttach attach : message.attachList) {
                                                        if (attach instanceof ImageAttach) {
                                                            Photo photo = new Photo();
                                                            photo.id = 0;
                                                            photo.intim = 0;
                                                            photo.state = 0;
                                                            photo.setUrl(attach.getMediaURL());

                                                            userAlbums.photos.add(photo);

                                                            if (msgTime.equals(message.time) && attachUrl.equals(attach.getMediaURL())) {
                                                                currentPosInList = userAlbums.photos.size() - 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Передаем в Фрагмент весь набор альбомов
                                        fr.setUserAlbum(userAlbums);

                                        // Передаем в Фрагмент ID позиции в фотке
                                        fr.setCurrentPosInAlbum(currentPosInList);

                                        UserHomeActivity.addFragment(
                                                fr,
                                                ViewUserAlbumsPhotoFragment.class.getName(),
                                                false);
                                        // Item clicks are blocked after the viewer opens, the same
                                        // flag the handler checks before doing anything.
                                        UserHomeActivity.fragment.setAllowItemClick(false);
                                    }
                                }
                            });
                        }

                        holder.messageContainer.addView(imageView);

                        if (attach.attachType == 1) {
                            msg = ((GiftAttach) attach).getGiftComment();
                            if (msg.isEmpty())
                                holder.message.setVisibility(View.GONE);
                        }

                        // The image loads into the new view at the computed size with a gift or
                        // photo placeholder. Stickers get no mask, and other types get the mask
                        // for this message's direction, which may still be null.
                        ImageLoaderHelper.getInstance().loadCustomMaskedImage(attach.getMediaURL(), imageView, attach.attachType == 1 ? R.drawable.img_attach_gift_stub : R.drawable.img_attach_photo_stub, true, width, height, attach.attachType != 3 ? (message.type == 0 ? otherMessageMask : myMessageMask) : null, 300, null, false);
                    }
                }
            }

            holder.message.setText(msg);


            // Restricted rows share one parameter list for the payment request: origin, the other
            // user's login and track, and event. It also gets winked=1 for the -1000 fake type, or
            // fake set to the fake type for other fake users.
            if (message.showRestrictions)
            {
                ArrayList additionalParams = new ArrayList<>();

                additionalParams.add(new BasicNameValuePair("origin", "usermessages"));
                additionalParams.add(new BasicNameValuePair("login", otherUser.login));
                additionalParams.add(new BasicNameValuePair("event", "purchase"));
                additionalParams.add(new BasicNameValuePair("track", otherUser.track));

                if (otherUser.isFakeUser) {
                    if (otherUser.fakeType == -1000) { // Wink
                        additionalParams.add(new BasicNameValuePair("winked", "1"));
                    } else {
                        additionalParams.add(new BasicNameValuePair("fake", otherUser.fakeType + ""));
                    }
                }

                // Own restricted messages offer premium and, when allowed, an ad; incoming
                // restricted messages show a restriction notice with two unlock buttons.
                if (message.type == 1)
                {
                    View chatButton = convertView.findViewById(R.id.str_chat_need_premium_get_btn);

                    chatButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // After hiding the input, the payment request is posted 100 ms later
                            // on a Handler bound to the current thread. The event name depends on
                            // whether the chat has any messages.
                            if (parentFragment.get() != null)
                                parentFragment.get().hideInput();

                            LPApplication.sendFireBaseEvent(getCount() > 0 ? "message_block_reply" : "message_block_first_try", null);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (otherUser.isFakeUser) {
                                        // Fake users notify the bot server with a code chosen by
                                        // fake type; real users record the pay source instead.
                                        LPApplication.getInstance().getAccountService().sendBotServerNotify(PaySource.PREMIUM_AFTER_ANSWER_TO_BOT, otherUser.login, otherUser.fakeType == -1000 ? "10" : "6");
                                    } else {
                                        LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PREMIUM_AFTER_SEND_MESSAGE);
                                    }

                                    LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite", additionalParams);
                                }
                            }, 100);


                            LPApplication.sendFireBaseEvent("message_block_try", null);
                        }
                    });

                    // The ad button is set up only for real users and only when isThisDom2App is
                    // false. The first ad helper checked that exists, has a ready interstitial and
                    // passes canShowMessengerAd shows the button; if neither qualifies, the button
                    // is hidden.
                    if (!LPApplication.getInstance().isThisDom2App() && !otherUser.isFakeUser) {
                        Button showAd = convertView.findViewById(R.id.str_chat_need_premium_get_for_free_btn);

                        if (UserHomeActivity.getInstance().adMobAdHelperInstance != null && FireBaseRemoteConfigHelper.canShowMessengerAd(LPApplication.getInstance().getAccountService().getUser().isStar) && UserHomeActivity.getInstance().isAdMobInterstitialAdReady) {
                            showAd.setActivated(true);
                            showAd.setVisibility(View.VISIBLE);

                            showAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // This path only stores the message on UserHomeActivity as
                                    // adSupportedMessage; it shows no ad in this handler.
                                    UserHomeActivity.getInstance().adSupportedMessage = message;
                                }
                            });
                        } else if (UserHomeActivity.getInstance() != null && UserHomeActivity.getInstance().appodealAdHelperInstance != null && FireBaseRemoteConfigHelper.canShowMessengerAd(LPApplication.getInstance().getAccountService().getUser().isStar) && UserHomeActivity.getInstance().isAppodealInterstitialAdReady) {
                            Log.v("TEST", "Appodeal ready to show");

                            showAd.setActivated(true);
                            showAd.setVisibility(View.VISIBLE);

                            showAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (parentFragment.get() != null)
                                        parentFragment.get().hideInput();

                                    // Stores the message for the ad flow, then shows the second
                                    // helper's interstitial.
                                    UserHomeActivity.getInstance().adSupportedMessage = message;
                                    UserHomeActivity.getInstance().appodealAdHelperInstance.show();
                                }
                            });
                        } else {
                            showAd.setActivated(false);
                            showAd.setVisibility(View.GONE);
                        }
                    }

                    if (message.restrictionsText != null) {
                        TextView restrictionsTextView = convertView.findViewById(R.id.restriction_text);
                        restrictionsTextView.setText(message.restrictionsText);
                    }

                    // Fake users skip the ad block above, so this hides the button whatever its
                    // layout visibility is.
                    if (otherUser.isFakeUser) {
                        View showAd = convertView.findViewById(R.id.str_chat_need_premium_get_for_free_btn);
                        showAd.setVisibility(View.GONE);
                    }
                }
                else
                {
                    TextView restrictionTextView = convertView.findViewById(R.id.str_chat_write_restriction_view);

                    // The notice names the message's sender, taken from abstractUser.
                    restrictionTextView.setText(LPApplication.getInstance().getString(R.string.str_chat_write_restriction, abstractUser.name));

                    View unlockChatButton = convertView.findViewById(R.id.str_chat_write_restriction_unblock_chat_btn);

                    // Both unlock buttons send the same notify and payment request as the premium
                    // button, but at once rather than after a delay.
                    unlockChatButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (parentFragment.get() != null)
                                parentFragment.get().hideInput();

                            if (otherUser.isFakeUser) {
                                LPApplication.getInstance().getAccountService().sendBotServerNotify(PaySource.PREMIUM_AFTER_ANSWER_TO_BOT, otherUser.login, otherUser.fakeType == -1000 ? "10" : "6");
                            } else {
                                LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PREMIUM_AFTER_SEND_MESSAGE);
                            }

                            LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite", additionalParams);
                            LPApplication.sendFireBaseEvent("message_block_try", null);
                        }
                    });

                    View unscreenedPhotoButton = convertView.findViewById(R.id.str_chat_write_restriction_get_vip_btn);

                    unscreenedPhotoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (parentFragment.get() != null)
                                parentFragment.get().hideInput();

                            if (otherUser.isFakeUser) {
                                LPApplication.getInstance().getAccountService().sendBotServerNotify(PaySource.PREMIUM_AFTER_ANSWER_TO_BOT, otherUser.login, otherUser.fakeType == -1000 ? "10" : "6");
                            } else {
                                LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PREMIUM_AFTER_SEND_MESSAGE);
                            }

                            LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite", additionalParams);
                            LPApplication.sendFireBaseEvent("message_block_try", null);
                        }
                    });
                }
            }
        }

        return convertView;
    }

    /**
     * Views looked up once per row and stored as that row's tag.
     */
    private class Holder {
        TextView time;
        TextView timeShort;
        TextView message;
        ViewGroup messageContainer;
        ImageView readStatusIcon;
    }

    /**
     * Removes one message by key and rebuilds the sorted index from the remaining keys; a missing
     * key leaves the map as it was but the index is still rebuilt.
     */
    public void removeItem(long id) {
        synchronized (messagesHashMap)
        {
            messagesHashMap.remove(id);
            messagesMapIndex.clear();
            messagesMapIndex.addAll(messagesHashMap.keySet());
            Collections.sort(messagesMapIndex);
        }
    }

    @Override
    public void addData(Collection<? extends ChatMessage> data) {
        if (data == null) {
            return;
        }

        ChatMessage[] chatMessageArray = data.toArray(new ChatMessage[0]);
        boolean isDataChanged = false;

        synchronized (messagesHashMap) {
            for (int i = 0; i < chatMessageArray.length; i++)
            {
                if (ChatMessageHelper.putChatMessageToMap(messagesHashMap, chatMessageArray[i])) {
                    isDataChanged = true;
                }
            }

            if (isDataChanged) {
                messagesMapIndex.clear();
                messagesMapIndex.addAll(messagesHashMap.keySet());
                Collections.sort(messagesMapIndex);

                clearRestrictions();
            }
        }
    }

    /**
     * Counts messages in the batch whose muid is not yet a key in the map, without changing the
     * map. Duplicates within the batch are each counted, e.g. two copies of one new muid give 2.
     */
    public int checkMessagesToAdd(Collection<? extends ChatMessage> data) {
        addedMessagesCount = 0;
        if (data == null) {
            return addedMessagesCount;
        }

        ChatMessage[] chatMessageArray = data.toArray(new ChatMessage[0]);

        synchronized (messagesHashMap)
        {
            for (int i = 0; i < chatMessageArray.length; i++)
            {
                if (!messagesHashMap.containsKey(chatMessageArray[i].muid))
                    addedMessagesCount++;
            }

            return addedMessagesCount;
        }
    }

    /**
     * Returns a new list of the messages in the map's iteration order, not in the sorted position
     * order.
     */
    public ArrayList<ChatMessage> getData() {
        synchronized (messagesHashMap) {
            return new ArrayList<>(messagesHashMap.values());
        }
    }

    /**
     * Adds one message. Only when the put reports a change does it rebuild the index, advance the
     * manager's message count and database offset by one, and clear older restriction flags.
     */
    public void addMessage(ChatMessage newMessage) {
        Log.v("TEST", "addMessage:" + newMessage.message);
        synchronized (messagesHashMap) {
            if (ChatMessageHelper.putChatMessageToMap(messagesHashMap, newMessage)) {

                messagesMapIndex.clear();
                messagesMapIndex.addAll(messagesHashMap.keySet());
                Collections.sort(messagesMapIndex);

                messagesManager.currentMessagesNumber++;
                messagesManager.currentDBOffset++;

                clearRestrictions();
            }
        }
    }

    /**
     * For a fake other user with more than one message, clears the restriction flag and text on
     * every message except the last in sorted key order and saves each; the last one's flags are
     * left as they were. E.g. with four keys, indexes 2, 1 and 0 are cleared. This method reads
     * the map without locking, and its callers here run it inside the map lock.
     */
    public void clearRestrictions() {
        if (otherUser != null && otherUser.isFakeUser && messagesMapIndex.size() > 1)
        {
            // Look up messages and clear corresponding flags
            for (int i = messagesMapIndex.size() - 2; i >= 0; i--)
            {
                ChatMessage chatMessage = messagesHashMap.get(messagesMapIndex.get(i));
                chatMessage.showRestrictions = false;
                chatMessage.restrictionsText = null;
                chatMessage.save();
            }
        }
    }

    /**
     * Sets isRead to 0 and saves each own (type 1) message whose timestamp is at or before the
     * given one. A message with no id gets otherUser attached before its save.
     */
    public void updateIsReaded(long timeStamp) {
        synchronized (messagesHashMap)
        {
            for (ChatMessage chatMessage: messagesHashMap.values())
            {
                if (chatMessage.type == 1 && chatMessage.timestamp <= timeStamp)
                {
                    chatMessage.isRead = 0;

                    if (chatMessage.getId() == null) {
                        chatMessage.otherUser = this.otherUser;
                    }

                    chatMessage.save();
                }
            }
        }
    }

    /**
     * Sets the restriction flag on every message in the map and saves each one; the flag is read
     * the next time a row is built.
     */
    public void updateShowRestrictions(boolean isNeedShowRestrictions) {
        synchronized (messagesHashMap)
        {
            for (ChatMessage chatMessage: messagesHashMap.values())
            {
                chatMessage.showRestrictions = isNeedShowRestrictions;

                chatMessage.save();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        synchronized(messagesHashMap)
        {
            return messagesHashMap.size();
        }
    }

    @Override
    public ChatMessage getItem(int position) {
        synchronized(messagesHashMap)
        {
            return getCount() != 0 ? (position >= getCount() ? messagesHashMap.get(messagesMapIndex.get(messagesMapIndex.size() - 1)) : messagesHashMap.get(messagesMapIndex.get(position))): null;}
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
