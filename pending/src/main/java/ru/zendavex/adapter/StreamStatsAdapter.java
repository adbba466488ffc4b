/*
 * Adapts a list of users to ListView rows for stream statistics, reusing inflated rows through a
 * Holder kept in the view's tag. Each row shows the name, with the age from 18 on, and a circular
 * avatar. Depending on the parent fragment's mode, the row also shows either a diamond count or a
 * distance. Tapping a row opens ViewUserFragment for that user when the fragment allows clicks,
 * then blocks further clicks. addData appends to the list the adapter shares with its creator, so
 * the list view refreshes only after notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.StreamStatFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;

public class StreamStatsAdapter extends BaseAdapter implements IAddData<OtherUser> {

    private static final String TAG = "StreamStatsAdapter";
    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * This field holds the constructor's Fragment after a cast, so passing any other fragment type
     * throws ClassCastException at construction.
     */
    private StreamStatFragment parentFragment;
    private ArrayList<OtherUser> mUsers;
    private int avatarSize;

    public StreamStatsAdapter(Context context, ArrayList<OtherUser> users, Fragment parentFragment) {
        mContext = context;
        // The caller's list is kept as it is, not copied, so addData and getItems act on that same
        // list.
        mUsers = users;
        this.parentFragment = (StreamStatFragment) parentFragment;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }

    public ArrayList<OtherUser> getItems() {
        return mUsers;
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    /**
     * Returns null when the list is empty or pos is past the end. A negative pos still reaches
     * ArrayList.get and throws.
     */
    @Override
    public OtherUser getItem(int pos) {
        if (getCount() == 0) {
            return null;
        }

        if (pos < getCount()) {
            return mUsers.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        Holder holder;
        final OtherUser user = getItem(position);

        // When there is no user, the old row or a new empty LinearLayout is returned, so the
        // ListView always gets a non-null view.
        if (user == null) {
            return convertView == null ? new LinearLayout(mContext) : convertView;
        }
        if (position >= getCount()) {
            getCount();
        }

        // A new row is inflated and its child views looked up only once; a reused convertView
        // brings its Holder back from the tag.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.view_row_stream_stats, parent, false);

            holder = new Holder();
            holder.name = (TextView) view
                    .findViewById(R.id.view_row_chat_users_list_tv_name);
            holder.distance = (TextView) view
                    .findViewById(R.id.view_row_views_tv_distance);

            holder.img = (ImageView) view
                    .findViewById(R.id.view_row_chat_users_list_iv_avatar);

            holder.diamondContainer = view
                    .findViewById(R.id.diamond_bar);
            holder.diamondCount = (TextView) view
                    .findViewById(R.id.diamond_count);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        // age is shown only from 18 on
        holder.name.setText(user.name + (user.age >= 18 ? ", " + user.age : ""));

        ImageLoaderHelper.getInstance().setCircleAvatar(user,
                holder.img,
                true,
                avatarSize,
                avatarSize,
                null,
                true,
                300,
                null,
                null);

        // Both branches set the visibility of both views, because a recycled row keeps whatever
        // state the other mode last left it in. Mode 2 shows diamonds and any other mode shows
        // distance.
        if (parentFragment.getMode() == 2) {
            holder.diamondCount.setText(String.valueOf(user.diamondCount));
            holder.diamondContainer.setVisibility(View.VISIBLE);
            holder.distance.setVisibility(View.GONE);
        } else {
            holder.distance.setText(LPApplication.getInstance().getDistanceText(user.distance));
            holder.diamondContainer.setVisibility(View.GONE);
            holder.distance.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every getView, so a recycled row opens the profile of the
        // user now in it, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's click flag is switched off only after the profile fragment is
                // added, so one tap opens one profile until the fragment switches clicks back on.
                if (parentFragment != null && parentFragment.isAllowItemClick()) {
                    ViewUserFragment fragment = new ViewUserFragment();
                    fragment.setUser(user);
                    UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.ViewUserFragment", false);
                    parentFragment.setAllowItemClick(false);
                    LPApplication.sendFireBaseEvent("looks_show_toprofile", null);
                }
            }
        });
        return view == null ? new LinearLayout(mContext) : view;
    }

    /**
     * The list is appended to in place. Nothing here notifies the view, so the caller must call
     * notifyDataSetChanged.
     */
    @Override
    public void addData(Collection<? extends OtherUser> data) {
        mUsers.addAll(data);
    }

    private class Holder {
        TextView name;
        TextView distance;
        ImageView img;
        TextView diamondCount;
        View diamondContainer;
    }
}
