/*
 * Binds a likes list in which the users may be preceded by one header row. hidden() is true for
 * the TYPE_I_LIKED list while star is false; then headers() adds one leading position whenever
 * there are users, and every user position shifts down by it. setUsers, addUsers and refreshUsers
 * each replace the list with a copy. Only the first two notify the view and call onEmpty for an
 * empty list. Row clicks and buttons go to the SympathyActions passed in.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.actions.SympathyActions;
import app.catalog.RemoteConfigManager;
import app.net.ApiClient;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;

/**
 * The cells of a likes (or guests) list: photo, name and age, like and message buttons. In the
 * list of who liked the user (TYPE_I_LIKED), an unpaid user gets a full-width header with the
 * count and a buy button, and cells without name or photo. In the trends (TYPE_TRENDS), a cell shows
 * the trends photo and the greeting, or in grey whom the person looks for. The own cell has no buttons.
 */
public class SympathyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_I_LIKED = 1;
    public static final int TYPE_TRENDS = 2;

    private static final int VIEW_USER = 0;
    private static final int VIEW_HEADER = 1;

    private final SympathyActions actions;
    private final int type;
    /**
     * Shown in the header as a floor: the header shows the larger of this and the number of loaded
     * users.
     */
    private int likedMeCount;
    /**
     * While false, the TYPE_I_LIKED list hides names and photos and shows the header; setStar
     * changes it without redrawing.
     */
    private boolean star;
    private List<OtherUser> users = new ArrayList<>();

    public SympathyAdapter(SympathyActions actions, int type, int likedMeCount, boolean star, RemoteConfigManager userRights) {
        this.actions = actions;
        this.type = type;
        this.likedMeCount = likedMeCount;
        this.star = star;
    }

    private boolean hidden() {
        return type == TYPE_I_LIKED && !star;
    }

    /**
     * One header when hidden and users exist, none otherwise; an empty hidden list shows neither a
     * header nor cells.
     */
    private int headers() {
        return hidden() && !users.isEmpty() ? 1 : 0;
    }

    public List<OtherUser> getUsers() {
        return users;
    }

    public void setUsers(List<OtherUser> users) {
        // Copies the incoming list, so later changes to the caller's list do not reach the
        // adapter.
        this.users = new ArrayList<>(users);
        notifyDataSetChanged();
        if (users.isEmpty()) {
            actions.onEmpty();
        }
    }

    /**
     * Replaces the data but, unlike setUsers, neither notifies the view nor calls onEmpty.
     */
    public void refreshUsers(List<OtherUser> users) {
        this.users = new ArrayList<>(users);
    }

    /** A refresh replaces the list, a next page is appended. */
    public void addUsers(List<OtherUser> page, boolean refreshing) {
        // E.g. 20 loaded users and a page of 20 give 40 when appending, and just the page's 20
        // when refreshing.
        List<OtherUser> list = refreshing ? new ArrayList<>() : new ArrayList<>(users);
        list.addAll(page);
        setUsers(list);
    }

    public int getLikedMeCount() {
        return likedMeCount;
    }

    public void setLikedMeCount(int likedMeCount) {
        this.likedMeCount = likedMeCount;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 can be the header, and only when headers() returns 1.
        return position < headers() ? VIEW_HEADER : VIEW_USER;
    }

    @Override
    public int getItemCount() {
        return users.size() + headers();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == VIEW_HEADER ? R.layout.view_sympathy_header : R.layout.view_sympathy_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // The header count is the larger of likedMeCount and the loaded users, e.g. likedMeCount 3
        // with 5 loaded shows 5.
        if (getItemViewType(position) == VIEW_HEADER) {
            ((TextView) view.findViewById(R.id.header_text)).setText(
                    view.getContext().getString(R.string.str_sympathy_liked_you, Math.max(likedMeCount, users.size())));
            view.findViewById(R.id.header_buy_btn).setOnClickListener(v -> actions.openScreen("sympathy_premium", false));
            return;
        }
        // Subtracts the header so that, when one is shown, position 1 maps to the first user.
        OtherUser user = users.get(position - headers());
        ImageView photo = view.findViewById(R.id.user_photo);
        TextView name = view.findViewById(R.id.user_name);
        // The stub follows the user's sex and serves both as the hidden picture and as Glide's
        // placeholder while the photo loads.
        int stub = user.sexId == User.SEX_MAN ? R.drawable.stub_default_user_male : R.drawable.stub_default_user_female;
        if (hidden()) {
            name.setText(R.string.str_sympathy_hidden);
            photo.setImageResource(stub);
        } else {
            name.setText(user.age > 0 ? user.name + ", " + user.age : user.name);
            // The trends list shows the gallery photo, every other type the avatar.
            Glide.with(photo).load(type == TYPE_TRENDS ? user.galleryPhoto : user.getAvatar()).placeholder(stub).into(photo);
        }
        TextView slogan = view.findViewById(R.id.user_slogan);
        slogan.setVisibility(type == TYPE_TRENDS ? View.VISIBLE : View.GONE);
        if (type == TYPE_TRENDS) {
            // A non-empty galleryNotice is shown as HTML with newlines removed, in the name's
            // colour; an empty one falls back to whom the user looks for, in grey.
            boolean greeting = !user.galleryNotice.isEmpty();
            slogan.setText(greeting ? Html.fromHtml(user.galleryNotice.replace("\n", ""), Html.FROM_HTML_MODE_LEGACY) : user.whoUserIsLookingFor(view.getContext()));
            slogan.setTextColor(greeting ? name.getCurrentTextColor() : Color.GRAY);
        }
        // The buttons are hidden on the logged-in user's own cell, matched by login.
        view.findViewById(R.id.user_buttons).setVisibility(ApiClient.getInstance().getUser().login.equals(user.login) ? View.GONE : View.VISIBLE);
        view.setOnClickListener(v -> actions.onUserClicked(user));
        // Always passes 1, which SympathyActions reads as a like.
        view.findViewById(R.id.like_btn).setOnClickListener(v -> actions.onLikeClicked(1, user));
        view.findViewById(R.id.message_btn).setOnClickListener(v -> actions.onMessageClicked(user));
    }
}
