/*
 * Fills a list of gifts a user has received. Each row shows the sender's name and circular avatar,
 * a relative time, an optional comment and the gift image. viewMode controls privacy and
 * navigation. In MODE_OTHER_USER_GIFTS a private gift shows a placeholder name and an empty
 * OtherUser avatar. In MODE_MY_GIFTS a known sender is shown, and tapping the avatar opens their
 * profile. Rows are recycled through a Holder kept in each view's tag. The gift list is shared
 * with the caller: addData appends and stopPlaying clears it, and neither notifies.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.gift.UserGift;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;

public class UserGiftAdapter extends BaseAdapter implements IAddData<UserGift> {

    public static final int MODE_OTHER_USER_GIFTS = 0;
    public static final int MODE_MY_GIFTS = 1;

    private static final String TAG = UserGiftAdapter.class.getSimpleName();

    /**
     * Starts in other-user mode, so private senders stay hidden until setViewMode switches to
     * MODE_MY_GIFTS.
     */
    private int viewMode = MODE_OTHER_USER_GIFTS;

    private Context mContext;
    private ArrayList<UserGift> userGifts;
    private final LayoutInflater mInflater;
    private WeakReference<Fragment> parentFragment;

    public UserGiftAdapter(Context context, ArrayList<UserGift> gifts, Fragment parentFragment) {
        mContext = context;
        userGifts = gifts;
        this.parentFragment = new WeakReference<>(parentFragment);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<UserGift> getItems() {
        return userGifts;
    }

    @Override
    public int getCount() {
        return userGifts.size();
    }

    @Override
    public UserGift getItem(int position) {
        // Returns null for an empty list or a position at or past the end; a negative position
        // goes straight to get.
        return (getCount() == 0) ? null : (position < getCount()) ? userGifts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private class Holder {
        TextView name;
        TextView giftDate;
        TextView giftComment;
        ImageView userAvatar;
        ImageView giftImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserGift userGift = getItem(position);
        View view = convertView;

        if (userGift != null) {
            Holder holder;

            // A new row is inflated only when there is no recycled view; otherwise the Holder
            // stored in its tag is reused.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.view_row_user_gift, parent, false);
                holder = new Holder();
                holder.name = (TextView) view.findViewById(R.id.user_gift_name);
                holder.giftDate = (TextView) view.findViewById(R.id.user_gift_date);
                holder.giftComment = (TextView) view.findViewById(R.id.user_gift_comment);
                holder.giftImage = (ImageView) view.findViewById(R.id.gift_image);
                holder.userAvatar = (ImageView) view.findViewById(R.id.user_gift_avatar);

                view.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // The avatar is cleared first, so a recycled row drops the previous sender's image
            // before the new one is set.
            holder.userAvatar.setImageDrawable(null);

            // && binds tighter than ||: the placeholder name is used for a private gift in
            // other-user mode, or whenever there is no sender. A private gift viewed in
            // MODE_MY_GIFTS with a sender shows that sender's name.
            if (userGift.isPrivate && viewMode == MODE_OTHER_USER_GIFTS || userGift.userGiftFrom == null) {
                holder.name.setText(mContext.getString(R.string.str_gift_private));
            } else {
                holder.name.setText(userGift.userGiftFrom.name);
            }

            // The avatar opens a profile only in my-gifts mode with a known sender; otherwise the
            // listener is cleared, so a recycled row does not keep an earlier row's target.
            if (viewMode == MODE_MY_GIFTS && userGift.userGiftFrom != null) {

                final OtherUser userGiftFrom = userGift.userGiftFrom;

                holder.userAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps are ignored while the drawer is open.
                        if (UserHomeActivity.getInstance().isDrawerIsOpened()){
                            return;
                        }

                        ViewUserFragment viewUserFragment = new ViewUserFragment();
                        viewUserFragment.setUser(userGiftFrom);
                        viewUserFragment.setMode(4);

                        UserHomeActivity.addFragment(viewUserFragment, "ru.zendavex.ui.ViewUserFragment", false);
                    }
                });
            } else {
                holder.userAvatar.setOnClickListener(null);
            }

            // Uses the same condition as the name, so a hidden sender gets an empty OtherUser
            // avatar and the avatar never shows someone whose name is hidden.
            ImageLoaderHelper.getInstance().setCircleAvatar(
                                                            (userGift.isPrivate && viewMode == MODE_OTHER_USER_GIFTS  || userGift.userGiftFrom == null) ?
                                                            new OtherUser() :
                                                            userGift.userGiftFrom, holder.userAvatar, true, 0, 0, null, true, 0, null, null
                                                            );

            holder.giftDate.setText(LPApplication.getInstance().getRelativeTime(userGift.giftDate));
            holder.giftComment.setText(userGift.giftComment);

            // An empty comment is hidden with GONE so the row takes no space for it; giftComment
            // must not be null, since its length is read.
            if (userGift.giftComment.length() > 0) {
                holder.giftComment.setVisibility(View.VISIBLE);
            } else {
                holder.giftComment.setVisibility(View.GONE);
            }

            ImageLoaderHelper.getInstance().loadAndDisplayImage(userGift.getGiftImageURL(2), holder.giftImage, R.drawable.img_attach_gift_stub, true, 0, null, null, 5);

        }

        // If the position has no gift, the recycled view is returned as is, or a new empty
        // LinearLayout when there is none, so getView never returns null.
        return view == null ? new LinearLayout(mContext) : view;
    }

    /**
     * Empties the shared gift list; the list view is not notified here.
     */
    public void stopPlaying() {
        userGifts.clear();
    }

    @Override
    public void addData(Collection<? extends UserGift> collection) {
        userGifts.addAll(collection);
    }

    /**
     * Takes effect on the next getView; rows already on screen keep their old mode until redrawn.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
}
