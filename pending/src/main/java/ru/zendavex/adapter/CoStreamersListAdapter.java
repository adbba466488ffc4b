/*
 * Backs a list of users who can be picked as co-streamers for a live room. Each row shows the
 * user's name, with the age added for 18 and over, a round avatar, a distance label and an approve
 * button. The button is disabled while the live room fragment, reached as the parent fragment's
 * own parent, reports an active co-streamer. A tap sends a JSON select message with the user's
 * login through that room's socket service, then tells the parent fragment. The parent's
 * item-click flag gates each tap and is cleared before sending.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.agora.openlive.ui.LiveRoomFragment;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.kurento.response.IdResponse;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.ui.CoStreamersListFragment;

public class CoStreamersListAdapter extends BaseAdapter implements IAddData<AbstractUser> {
    private static final String TAG = "CoStreamersListAdapter";

    private Context mContext;
    private final LayoutInflater mInflater;
    private ArrayList<AbstractUser> mUsers;
    private CoStreamersListFragment parentFragment;
    private int avatarSize;

    public CoStreamersListAdapter(Context context, ArrayList<AbstractUser> users, Fragment parentFragment) {
        mContext = context;
        // The caller's list is kept by reference, so changes made through it or through getItems()
        // are seen by the adapter.
        mUsers = users;
        // The cast needs the fragment to be a CoStreamersListFragment; any other fragment throws
        // ClassCastException here.
        this.parentFragment = (CoStreamersListFragment) parentFragment;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The avatar size is read once, in pixels, and is used for both the width and height of
        // every avatar request.
        avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }

    public ArrayList<AbstractUser> getItems() {
        return mUsers;
    }

    @Override
    public int getCount() {
        return mUsers.size();
    }

    @Override
    public AbstractUser getItem(int position) {
        // Returns null for an empty list or a position past the end; for example, with 3 users,
        // position 3 gives null.
        if (getCount() == 0)
            return null;
        else
            return position < getCount() ? mUsers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        ImageView img;
        TextView name;
        TextView distance;
        ImageButton approveCoStreamButton;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final AbstractUser user = getItem(position);

        // When there is no user, the row setup is skipped and the method falls through to the
        // blank-view step below.
        if (user != null) {
            if (position >= getCount()) {
                position = getCount() - 1;
            }

            Holder holder;
            // Child views are looked up once per inflated row and cached in the tag. A recycled
            // row must have been inflated here, or the Holder cast fails.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_row_co_streamers_list, parent, false);
                holder = new Holder();
                holder.name = (TextView) convertView.findViewById(R.id.view_row_chat_users_list_tv_name);
                holder.distance = (TextView) convertView.findViewById(R.id.view_row_views_tv_distance);
                holder.img = (ImageView) convertView.findViewById(R.id.view_row_chat_users_list_iv_avatar);
                holder.approveCoStreamButton = (ImageButton) convertView.findViewById(R.id.approve_co_stream_btn);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            StringBuilder nameText = new StringBuilder().append(user.name);
            // Age is shown only from 18 up, so 25 gives "name, 25", while 0 or 17 show the name
            // alone.
            if (user.age >= 18) {
                nameText.append(", ").append(user.age);
            }
            holder.name.setText(nameText);

            ImageLoaderHelper.getInstance().setCircleAvatar(user, holder.img, true, avatarSize, avatarSize, null, true, 300, null, null);
            holder.distance.setText(LPApplication.getInstance().getDistanceText(user.distance));

            // The enabled state is set again on every bind so that a recycled row never keeps a
            // stale state.
            holder.approveCoStreamButton.setEnabled(!((LiveRoomFragment) parentFragment.parentFragment).isCoStreamerActive);
            // A new listener is attached on each bind, capturing this row's user and replacing the
            // listener left on a recycled row.
            holder.approveCoStreamButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentFragment == null) return;
                    if (!parentFragment.isAllowItemClick()) return;
                    // The state is checked again at tap time, because a co-streamer may have
                    // become active after the row was bound.
                    if (((LiveRoomFragment) parentFragment.parentFragment).isCoStreamerActive) {
                        return;
                    }
                    // The click flag is cleared before the message is sent, so a quick second tap
                    // cannot send another selection.
                    parentFragment.setAllowItemClick(false);
                    try {
                        JSONObject m = new JSONObject();
                        m.put("id", IdResponse.CO_STREAM_SELECT.getId());
                        m.put("userLogin", user.login);
                        ((LiveRoomFragment) parentFragment.parentFragment).socketService.sendMessage(m.toString());
                        parentFragment.onCoStreamStarted(user);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        // The view is still null only when no user exists and no view was recycled; an empty
        // layout stands in, so a non-null view is always returned.
        if (convertView == null) {
            //Create empty, blank view.
            convertView = new LinearLayout(mContext);
        }


        return convertView;
    }

    @Override
    public void addData(Collection<? extends AbstractUser> newData) {
        // Replaces the contents instead of appending, and does not notify the list view, so the
        // caller must call notifyDataSetChanged().
        mUsers.clear();
        mUsers.addAll(newData);
    }
}
