/*
 * Backs a RecyclerView of favorite streamers, showing each user's name, with the age added for 18
 * and over, and a round avatar. Tapping a row is gated by the parent FavoritesStreamersFragment's
 * item-click flag. It opens a ViewUserFragment for that user through UserHomeActivity, clears the
 * flag and logs an analytics event. The user list is the caller's own ArrayList, held by
 * reference. addData appends to it, while clearData and removeItem shrink it; only removeItem
 * notifies the RecyclerView.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.FavoritesStreamersFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;

public class FavoritesStreamersListAdapter extends RecyclerView.Adapter<FavoritesStreamersListAdapter.ViewHolder> implements IAddData<OtherUser> {
    private static final String TAG = "FavoritesStreamersListAdapter";

    private Context mContext;
    private int type;
    private final LayoutInflater mInflater;
    private ArrayList<OtherUser> mUsers;
    private FavoritesStreamersFragment parentFragment;
    private int avatarSize;

    private HashSet<Integer> busyNowHolder = new HashSet<>();

    public FavoritesStreamersListAdapter(Context context, ArrayList<OtherUser> users, Fragment parentFragment) {
        mContext = context;
        mUsers = users;
        type = type;
        // The cast needs a FavoritesStreamersFragment; any other fragment throws
        // ClassCastException during construction.
        this.parentFragment = (FavoritesStreamersFragment) parentFragment;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);

    }

    public ArrayList<OtherUser> getItems() {
        return mUsers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; attaching it
        // here would throw.
        View itemView = mInflater.inflate(R.layout.view_row_favorite_streamers, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null user, meaning a position past the end, leaves the holder's earlier name, avatar
        // and listener unchanged.
        final OtherUser user = getItem(position);
        if (user != null) {
            StringBuilder nameText = new StringBuilder().append(user.name);
            if (user.age >= 18) {
                nameText.append(", ").append(user.age);
            }
            holder.name.setText(nameText);
            ImageLoaderHelper.getInstance().setCircleAvatar(user, holder.img, true, avatarSize, avatarSize, null, true, 300, null, null);
            // The listener is replaced on each bind and captures this position's user, so a
            // recycled holder opens the right profile.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentFragment == null)
                        return;
                    if (!parentFragment.isAllowItemClick()) return;
                    ViewUserFragment viewUserFragment = new ViewUserFragment();
                    viewUserFragment.setUser(user);
                    UserHomeActivity.addFragment(viewUserFragment, ViewUserFragment.class.getCanonicalName(), false);
                    // The flag is cleared after the profile fragment is added, so later taps are
                    // ignored until the parent allows them again.
                    parentFragment.setAllowItemClick(false);
                    LPApplication.sendFireBaseEvent("looks_top_streamer_profile", null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    public OtherUser getItem(int position) {
        if (getItemCount() == 0)
            return null;
        else
            return position < getItemCount() ? mUsers.get(position) : null;
    }

    /**
     * Appends without notifying the RecyclerView; the caller must issue the matching notify call.
     */
    @Override
    public void addData(Collection<? extends OtherUser> newData) {
        mUsers.addAll(newData);
    }

    /**
     * Empties the shared list without notifying; a notify must follow before the next layout pass.
     */
    public void clearData() {
        mUsers.clear();
    }

    /**
     * After the removal, the rows from this position on are rebound. For example, removing
     * position 2 from 5 items moves the users at 3 and 4 to 2 and 3, and their listeners must
     * capture the shifted users.
     */
    public void removeItem(int position) {
        mUsers.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mUsers.size());
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change as items move and do not identify a user.
        return position;
    }


    /**
     * Only container, name, img and viewForeground are looked up here, and binding uses just
     * container, name and img.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView topCountLabel;
        TextView topCount;
        ImageView topCupImage;
        ImageView favoriteBtn;
        private BadgeView positionBadge;
        private View container;
        public View viewForeground;

        public ViewHolder(View convertView) {
            super(convertView);
            container = convertView.findViewById(R.id.msg_list_element_root);
            name = (TextView) convertView.findViewById(R.id.view_row_favorite_user_name);
            img = (ImageView) convertView.findViewById(R.id.view_row_favorite_avatar);
            viewForeground = (View) convertView.findViewById(R.id.view_background);

        }
    }

}
