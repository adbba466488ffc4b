/*
 * Keeps its own list of streamers, filled page by page through updateItems, and binds each row
 * with a rank from its position and a count chosen by type. The fragment passed in supplies the
 * image loader, profile opener, executor, API client and main thread handler that the rows use.
 * Toggling a favourite calls the server on the executor, then returns to the main thread to flip
 * the flag and redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import app.livestream.StreamTopTabFragment;
import app.livestream.TopStreamersFragment;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;

/**
 * The rows of a top streamers list: rank, avatar, name, the count the list ranks by (diamonds for
 * type 1, likes for 2, presents otherwise) and the favourite toggle. A tap opens the profile.
 */
public class TopStreamersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TopStreamersFragment fragment;

    private final ArrayList<OtherUser> items = new ArrayList<>();

    private final int avatarSize;

    /**
     * Read at bind time, so after setType the counts change only as rows are rebound.
     */
    private int type;

    public TopStreamersAdapter(Context context, int type, TopStreamersFragment fragment) {
        this.type = type;
        this.fragment = fragment;
        avatarSize = context.getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }

    public void setType(int type) {
        this.type = type;
    }

    /** reset replaces the rows; otherwise the page is added at the end. */
    public void updateItems(List<OtherUser> users, boolean reset) {
        // E.g. 50 rows and a page of 50 give 100 rows without reset, and 50 with it.
        if (reset) {
            items.clear();
        }
        items.addAll(users);
        notifyDataSetChanged();
    }

    /** A changed user replaces its row; a blocked one leaves the list. */
    public void updateUser(OtherUser user) {
        for (int i = 0; i < items.size(); i++) {
            // Matches by uid and stops at the first match; a user not in the list changes nothing
            // and causes no redraw.
            if (items.get(i).uid == user.uid) {
                if (user.isBlocked()) {
                    items.remove(i);
                } else {
                    items.set(i, user);
                }
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_row_top_streamers, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OtherUser user = items.get(position);
        // The rank is position plus one, so the first row shows 1; it follows the list's order.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.position_indicator)).setText(String.valueOf(position + 1));
        ((TextView) row.findViewById(R.id.view_row_chat_users_list_tv_name))
                .setText(user.name + (user.age >= 18 ? ", " + user.age : ""));
        ((TextView) row.findViewById(R.id.top_count)).setText(String.valueOf(
                type == 1 ? user.diamondCount : (type == 2 ? user.likesCount : user.presentCount)));
        // Requests the avatar at the list avatar size, read once in the constructor.
        fragment.imageLoader.loadUserAvatar(user, (ImageView) row.findViewById(R.id.view_row_chat_users_list_iv_avatar),
                avatarSize, avatarSize, true, true, 300);
        ImageView favoriteButton = row.findViewById(R.id.favorite_btn);
        favoriteButton.setImageResource(user.streamFavorite ? R.drawable.icon_stream_add_fav_active
                : R.drawable.icon_stream_add_fav_inactive);
        // The tap acts on the user object bound to this row.
        favoriteButton.setOnClickListener(v -> toggleFavorite(user));
        row.setOnClickListener(v -> fragment.profileOpener.openUserProfile(user));
    }

    /** Sends "del" for a favourite and "add" otherwise; the flag flips only when the server agrees. */
    private void toggleFavorite(OtherUser user) {
        fragment.executor.execute(() -> {
            // Runs off the main thread; the action follows the current flag, e.g. a favourite
            // sends "del".
            ApiResult result = fragment.apiClient.showFavorites(user.login, user.streamFavorite ? "del" : "add");
            // Posts back through the main handler so the flag and the views change on the UI
            // thread.
            fragment.mainThread.handler.post(() -> {
                if (result.success) {
                    user.streamFavorite = !user.streamFavorite;
                    // Sets a static flag on StreamTopTabFragment after each successful change.
                    StreamTopTabFragment.needsRefresh = true;
                }
                // Redraws even on failure, so the icon again shows the flag as it stands.
                notifyDataSetChanged();
            });
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
