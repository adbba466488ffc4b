/*
 * Binds a ranked list of OtherUser entries to RecyclerView rows. Each row shows the name with age,
 * a circular avatar and a count picked by the type field. The first three ranks get a cup image
 * and later ranks a numbered badge. Each row also has a favorite toggle. Tapping the toggle runs a
 * background request through the account service, flips the user's streamFavorite flag on success,
 * sets DATA_CHANGE_FLAG on TopStreamersTabsFragment and rebinds all rows. Tapping the row opens
 * ViewUserFragment when the parent fragment allows item clicks. The list is shared with the
 * caller, and addData and clearData change it in place without notifying.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.TopStreamersFragment;
import ru.zendavex.ui.TopStreamersTabsFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;
import ru.zendavex.utill.LPAsyncTask;

public class TopStreamersListAdapter extends RecyclerView.Adapter<TopStreamersListAdapter.ViewHolder> implements IAddData<OtherUser> {

    private static final String TAG = "ViewsNewAdapter";


    /**
     * Holds the row's views, looked up once when the row is inflated, so later binds reuse them
     * without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView img;
        private ImageView topCountIcon;
        private TextView topCount;
        private View container;
        private TextView positionBadge;
        private ImageView favoriteBtn;
        private ImageView topCupImage;
        private ViewGroup favoriteBtnContainer;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            container = itemLayoutView.findViewById(R.id.msg_list_element_root);
            name = (TextView) itemLayoutView.findViewById(R.id.view_row_chat_users_list_tv_name);
            img = (ImageView) itemLayoutView.findViewById(R.id.view_row_chat_users_list_iv_avatar);
            topCountIcon = (ImageView) itemLayoutView.findViewById(R.id.top_count_icon);
            topCount = (TextView) itemLayoutView.findViewById(R.id.top_count);
            topCupImage = (ImageView) itemLayoutView.findViewById(R.id.top_cup);
            favoriteBtn = (ImageView) itemLayoutView.findViewById(R.id.favorite_btn);
            positionBadge = (TextView) itemLayoutView.findViewById(R.id.position_indicator);
            favoriteBtnContainer = (ViewGroup) itemLayoutView.findViewById(R.id.favorite_btn_container);
        }
    }

    private ArrayList<OtherUser> mUsers;
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Picks what each row shows: 1 uses diamondCount, 2 likesCount and any other value
     * presentCount, and 1, 2 and 3 each select their own count icon.
     */
    private int type = 1;
    /**
     * Positions whose favorite request is still running; the click handler ignores taps on them
     * until onPostExecute removes the mark.
     */
    private HashSet<Integer> busyNowHolder = new HashSet<>();
    /**
     * Avatar width and height in pixels, read from user_list_avatar_size once in the constructor
     * and passed to every avatar load.
     */
    private int avatarSize = 0;
    private TopStreamersFragment parentFragment;

    public ArrayList<OtherUser> getItems() {
        return mUsers;
    }

    /**
     * parentFragment must be a TopStreamersFragment or null, because it is cast without a check;
     * users is stored as given, so changes the caller makes to that list show up here.
     */
    public TopStreamersListAdapter(Context context, ArrayList<OtherUser> users, int type, Fragment parentFragment) {
        this.mContext = context;
        this.mUsers = users;
        this.type = type;
        this.parentFragment = (TopStreamersFragment) parentFragment;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = mInflater.inflate(R.layout.view_row_top_streamers, viewGroup, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(final TopStreamersListAdapter.ViewHolder holder, final int position) {
        OtherUser user = getItem(position);

        if (user != null) {
            // Age is appended only from 18 up, so age 25 gives the name plus ", 25", while 17 or 0
            // gives the name alone.
            String userTitle = user.name + ((user.age >= 18) ? ", " + user.age : "");
            holder.name.setText(userTitle);

            ImageLoaderHelper.getInstance().setCircleAvatar(user, holder.img, true, avatarSize, avatarSize, null, true, 300, null, null);

            holder.topCount.setText(String.valueOf(type == 1 ? user.diamondCount : (type == 2 ? user.likesCount : user.presentCount)));

            // Positions are zero-based: 0 to 2 get cups, and from 3 on the badge shows position +
            // 1, so position 3 reads "4".
            if (position > 2) {
                holder.positionBadge.setVisibility(View.VISIBLE);
                holder.topCupImage.setVisibility(View.INVISIBLE);
                holder.positionBadge.setText(String.valueOf(position + 1));
                // Longer numbers get smaller text: position 98 shows "99" at size 14, position 99
                // shows "100" at 10, and position 999 shows "1000" at 5.
                if (position >= 999){
                    holder.positionBadge.setTextSize(5);
                } else if (position >= 99){
                    holder.positionBadge.setTextSize(10);
                } else {
                    holder.positionBadge.setTextSize(14);
                }

            } else {
                switch (position) {
                    case 0:
                        holder.topCupImage.setImageResource(R.drawable.icon_cup_first_place);
                        break;
                    case 1:
                        holder.topCupImage.setImageResource(R.drawable.icon_cup_second_place);
                        break;
                    case 2:
                        holder.topCupImage.setImageResource(R.drawable.icon_cup_third_place);
                        break;
                }

                // INVISIBLE keeps the badge's space in the layout while the cup is shown.
                holder.positionBadge.setVisibility(View.INVISIBLE);
                holder.topCupImage.setVisibility(View.VISIBLE);
            }

            switch (type) {
                case 1:
                    // Я кладезь:
                    holder.topCountIcon.setImageResource(R.drawable.icon_top_streamers_rich);
                    break;
                case 2:
                    // Я популярен:
                    holder.topCountIcon.setImageResource(R.drawable.icon_top_streamers_popular);
                    break;
                case 3:
                    // Я щедр:
                    holder.topCountIcon.setImageResource(R.drawable.icon_top_streamers_generous);
                    break;
            }

            // The container is emptied and the holder's own favorite button added back, so after
            // each bind the container holds just that button.
            holder.favoriteBtnContainer.removeAllViews();

            if (user.streamFavorite) {
                holder.favoriteBtn.setImageResource(R.drawable.icon_favorites_add);
            } else {
                holder.favoriteBtn.setImageResource(R.drawable.icon_favorites_remove);
            }
            holder.favoriteBtnContainer.addView(holder.favoriteBtn);

            holder.favoriteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // A second tap while this position's request is running is ignored.
                    if (busyNowHolder.contains(position)) return;

                    new LPAsyncTask<String, Void, String>(null) {
                        private LPResponse response = null;

                        @Override
                        protected void onPreExecute() {
                            // Set before super.onPreExecute so the base class already sees them
                            // when it runs.
                            showDialog = false;
                            this.setCancelable(false);
                            super.onPreExecute();

                            // Marked busy before the request starts and cleared in onPostExecute.
                            busyNowHolder.add(position);
                        }

                        @Override
                        protected String doInBackground(String... params) {
                            // The command is chosen from the current flag, so a favorite gets
                            // "del" and a non-favorite "add"; the flag flips only when
                            // response.ok, so a refused request leaves it unchanged.
                            String command = user.streamFavorite ? "del" : "add";
                            response = LPApplication.getInstance().getAccountService().manageStreamerFavorite(user.login, command);
                            if (response.ok) {
                                user.streamFavorite = !user.streamFavorite;
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String aVoid) {
                            // The icon is set from the flag after the request, so it matches the
                            // stored state whether or not the call succeeded.
                            super.onPostExecute(aVoid);

                            ((ImageView) view).setImageResource(
                                    user.streamFavorite ?
                                            R.drawable.icon_favorites_add :
                                            R.drawable.icon_favorites_remove
                            );
                            // Clears the busy mark, tells the tabs fragment that data changed, and
                            // rebinds every row.
                            busyNowHolder.remove(position);
                            TopStreamersTabsFragment.DATA_CHANGE_FLAG = true;
                            notifyDataSetChanged();

                        }
                    }.execute();

                }
            });
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are accepted only while the parent allows them; the flag is set to
                    // false right after opening the profile, and this adapter never sets it back,
                    // so a quick second tap adds no second profile fragment.
                    if (parentFragment != null && parentFragment.isAllowItemClick()) {
                        ViewUserFragment viewUserFragment = new ViewUserFragment();
                        viewUserFragment.setUser(user);
                        UserHomeActivity.addFragment(viewUserFragment, "ru.zendavex.ui.ViewUserFragment", false);
                        parentFragment.setAllowItemClick(false);
                        // The analytics event is sent with no parameters.
                        Bundle bundle = null;
                        LPApplication.sendFireBaseEvent("looks_top_streamer_profile", bundle);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    public OtherUser getItem(int position) {
        // Returns null for an empty list or a position at or past the end; a negative position
        // goes straight to get.
        return (getItemCount() == 0) ? null : (position < getItemCount()) ? mUsers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever items are added or removed.
        return position;
    }

    @Override
    public void addData(Collection<? extends OtherUser> collection) {
        // Appends to the shared list without notifying; the caller must call a notify method to
        // redraw.
        mUsers.addAll(collection);
    }

    public void clearData() {
        mUsers.clear();
    }

    /**
     * The new type takes effect on the next bind; nothing here triggers one.
     */
    public void setType(int type) {
        this.type = type;
    }
}
