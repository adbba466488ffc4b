/*
 * ListView adapter showing one row per user with name, age, status line and a circular avatar,
 * plus an online indicator only when the signed-in user is a star. Rows are reused through a
 * Holder kept in the view tag. Tapping a row opens a ViewUserFragment for that user and then turns
 * off item clicks on the owning ViewsFragment so a second tap cannot open it again.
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
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;
import ru.zendavex.ui.ViewsFragment;

public class ViewsNewAdapter extends BaseAdapter implements IAddData<OtherUser> {

    private static final String TAG = "ViewsNewAdapter";

    private Context mContext;

    private ArrayList<OtherUser> mUsers;

    private final LayoutInflater mInflater;

    private ViewsFragment parentFragment;

    private int avatarSize;

    public ViewsNewAdapter(Context context, ArrayList<OtherUser> users, Fragment fragment) {
        mContext = context;
        mUsers = users;
        // The fragment must be a ViewsFragment, or this cast throws ClassCastException.
        parentFragment = (ViewsFragment) fragment;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Pixel size from a dimension resource, used as both avatar width and height.
        avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }

    public ArrayList<OtherUser> getItems() {
        return mUsers;
    }

    @Override
    public int getCount() {
        // mUsers must not be null.
        return mUsers.size();
    }

    @Override
    public OtherUser getItem(int position) {
        if (getCount() == 0) {
            return null;
        }
        // Positions past the end return null, which getView turns into an empty row.
        return position < getCount() ? mUsers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;


        final OtherUser user = getItem(position);

        if (user != null) {

            int step = 0;
            if (position >= getCount()) {
                step = getCount();
            }


            // A fresh row is inflated and its views looked up once; a recycled row brings its
            // Holder back through the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_row_views, parent, false);

                holder = new Holder();

                holder.name = (TextView) convertView.findViewById(R.id.view_row_chat_users_list_tv_name);

                holder.slogan = (TextView) convertView.findViewById(R.id.view_row_views_tv_slogan);

                holder.online = (ImageView) convertView.findViewById(R.id.online);
                holder.img = (ImageView) convertView.findViewById(R.id.view_row_chat_users_list_iv_avatar);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // Age is added only from 18 up, e.g. age 25 gives "name, 25" and age 17 gives just the
            // name.
            holder.name.setText(user.name
                    + ((user.age >= 18) ? (", " + user.age) : ""));

            // The icon comes from getUserOnlineStatusResId(true) and the background shows online
            // or offline state.
            if (LPApplication.getInstance().getAccountService().getUser().isStar) {
                holder.online.setImageResource(user.getUserOnlineStatusResId(true));
                holder.online.setBackgroundResource(user.online ? R.drawable.round_online_icon_background : R.drawable.round_offline_icon_background);
                holder.online.setVisibility(View.VISIBLE);
            } else {
                holder.online.setVisibility(View.GONE);
            }
            holder.slogan.setText(user.getStatus());
            ImageLoaderHelper.getInstance().setCircleAvatar(user, holder.img, true, avatarSize, avatarSize, null, true, 300, null, null);

            // Set on every bind so the listener captures the user now shown in this row.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Item clicks are turned off right after the fragment is added, so a quick
                    // second tap is ignored.
                    if (parentFragment != null && parentFragment.isAllowItemClick()) {
                        ViewUserFragment fragmentUser = new ViewUserFragment();
                        fragmentUser.setUser(user);
                        UserHomeActivity.addFragment(fragmentUser, "ru.zendavex.ui.ViewUserFragment", false);
                        parentFragment.setAllowItemClick(false);
                    }
                }
            });

        }
        // A null user with no recycled view still yields an empty LinearLayout, so getView never
        // returns null.
        return convertView == null ? new LinearLayout(mContext) : convertView;
    }



    @Override
    public void addData(Collection<? extends OtherUser> data) {
        // Appends without notifying; the caller must call notifyDataSetChanged.
        mUsers.addAll(data);
    }

    private class Holder {
        TextView name;
        TextView slogan;
        ImageView online;
        ImageView img;
        TextView status;
    }
}
