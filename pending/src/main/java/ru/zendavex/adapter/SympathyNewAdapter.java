/*
 * Adapts a list of users to ListView rows in the sympathy screen, reusing inflated rows through a
 * Holder kept in the view's tag. Each row shows the name, with the age from 18 on, a status line
 * and a circular avatar. An online-status icon appears only when the current account user is a
 * star. Any exception thrown while binding is caught and logged to Flurry with its stack trace
 * instead of leaving getView. Tapping a row opens ViewUserFragment for that user when the fragment
 * allows clicks, then blocks further clicks.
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

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.SympathyFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;

public class SympathyNewAdapter extends BaseAdapter implements IAddData<OtherUser> {

    private static final String TAG = "SympathyNewAdapter";
    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * The constructor's Fragment is cast to SympathyFragment, so any other fragment type throws
     * ClassCastException when the adapter is built.
     */
    private SympathyFragment parentFragment;
    private ArrayList<OtherUser> mUsers;
    private int avatarSize;

    public SympathyNewAdapter(Context context, ArrayList<OtherUser> users, Fragment parentFragment) {
        mContext = context;
        // The caller's list is kept as it is, not copied, so addData and getItems act on that same
        // list.
        mUsers = users;
        this.parentFragment = (SympathyFragment) parentFragment;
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
     * Returns null for an empty list or a position past the end, and getView uses that null to
     * skip binding the row.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The view starts as convertView. If the user is null, it is returned unbound, or, when
        // convertView is also null, a new empty LinearLayout is returned instead.
        View view = convertView;
        Holder holder;
        final OtherUser user = getItem(position);

        if (user != null) {
            if (position >= getCount()) {
                getCount();
            }

            // A new row is inflated and its child views looked up only once; a reused convertView
            // brings its Holder back from the tag.
            if (view == null) {
                view = mInflater.inflate(R.layout.view_row_views, parent, false);

                holder = new Holder();
                holder.name = (TextView) view
                        .findViewById(R.id.view_row_chat_users_list_tv_name);
                holder.slogan = (TextView) view
                        .findViewById(R.id.view_row_views_tv_slogan);
                holder.online = (ImageView) view
                        .findViewById(R.id.online);
                holder.img = (ImageView) view
                        .findViewById(R.id.view_row_chat_users_list_iv_avatar);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }

            // If an exception is thrown here, the row is returned with only the fields bound
            // before the throw, and any field not reached yet still shows the previous user's
            // data.
            try {
                // age is shown only from 18 on
                holder.name.setText(user.name + (user.age >= 18 ? ", " + user.age : ""));

                // The icon shows the user's online status, with a different background for online
                // and offline. Setting visibility in both branches clears whatever state a
                // recycled row had before.
                if (LPApplication.getInstance().getAccountService().getUser().isStar) {
                    holder.online.setImageResource(user.getUserOnlineStatusResId(true));
                    holder.online.setBackgroundResource(user.online ? R.drawable.round_online_icon_background : R.drawable.round_offline_icon_background);
                    holder.online.setVisibility(View.VISIBLE);
                } else {
                    holder.online.setVisibility(View.GONE);
                }
                holder.slogan.setText(user.getStatus());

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
            } catch (Exception e) {
                // The logging has its own try, so a failure while reporting is printed and still
                // does not leave getView.
                try {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("error", LPApplication.getStackTraceAsString(e));
                    FlurryAgent.logEvent("Sympathy adapter", params);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        // The listener is replaced on every call, so a recycled row acts for its current user. If
        // that user is null, the click does nothing because of the check inside.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentFragment != null && parentFragment.isAllowItemClick()) {
                        if (user != null) {
                            ViewUserFragment fragment = new ViewUserFragment();
                            fragment.setUser(user);
                            UserHomeActivity.addFragment(fragment, "ru.zendavex.ui.ViewUserFragment", false);
                            LPApplication.sendFireBaseEvent("sympathy_toprofile", null);
                            // The click flag is switched off only after the profile is opened and
                            // the event is sent, so one tap opens one profile until the fragment
                            // switches clicks back on.
                            parentFragment.setAllowItemClick(false);
                        }
                    }
                }
            });
        }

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
        ImageView img;
        ImageView online;
        TextView slogan;
    }
}
