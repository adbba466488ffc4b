/*
 * Shows a list of other users as RecyclerView rows, each with name and age, an online icon, a
 * slogan or gallery notice, and a circular avatar. The adapter works directly on the list its
 * caller passes in. addData, insertData and clearData change that list without notifying, so the
 * caller must refresh the adapter afterwards. Tapping a row's inner container asks the parent
 * TrendsFragment whether clicks are allowed. If they are, it opens the user's profile and logs an
 * analytics event.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.TrendsFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserFragment;

public class TrendsAdapter extends RecyclerView.Adapter <TrendsAdapter.ViewHolder> implements IAddData<OtherUser> {
    private static final String TAG = TrendsAdapter.class.getSimpleName();

    /**
     * This is read once, when the class is first loaded, so the LPApplication instance must
     * already exist by then.
     */
    private static int avatarSize = 0;


    static{
        // The value is in pixels and is used as both the width and the height of every avatar
        // request in onBindViewHolder.
        avatarSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.user_list_avatar_size);
    }

    /**
     * Looks up the row's views once per inflated layout, so rebinding does not repeat the
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView slogan;
        ImageView online;
        ImageView img;
        View contactContainerInner;
        ColorStateList sloganDefaultColors;

        public ViewHolder(final View itemLayoutView){
            super(itemLayoutView);
            name = (TextView) itemLayoutView.findViewById(R.id.view_row_chat_users_list_tv_name);
            slogan = (TextView) itemLayoutView.findViewById(R.id.view_row_views_tv_slogan);
            online = (ImageView) itemLayoutView.findViewById(R.id.online);
            img = (ImageView) itemLayoutView.findViewById(R.id.view_row_chat_users_list_iv_avatar);
            contactContainerInner = itemLayoutView.findViewById(R.id.contact_container_inner);
            // These colors are captured before any binding. A recycled row whose slogan was turned
            // grey can then get its layout colors back.
            sloganDefaultColors = slogan.getTextColors();

        }

    }



    /**
     * This is the caller's own list, stored by reference, so every add or clear here also changes
     * the caller's list.
     */
    private ArrayList<OtherUser> mUsers;
    private Context mContext;
    private final LayoutInflater mInflater;
    private TrendsFragment parentFragment;


    public TrendsAdapter(Context context, ArrayList<OtherUser> items, Fragment parentFragment){
        this.mContext = context;
        this.mUsers = items;
        // The fragment must be a TrendsFragment or null, because any other Fragment type throws
        // ClassCastException here. The click handler copes with null by not opening anything.
        this.parentFragment = (TrendsFragment)parentFragment;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<OtherUser> getItems(){
        return mUsers;
    }

    @Override
    public int getItemCount(){
        return mUsers.size();
    }

    public OtherUser getItem(int position){
        // Returns null for an empty list or an out-of-range index. With three users, position 3 or
        // -1 gives null. getAdapterPosition returns -1 when the holder has no position, so this
        // guard keeps the click handler from throwing.
        return (getItemCount() == 0) ? null : (position >= 0 && position < getItemCount())? mUsers.get(position) : null;
    }

    @Override
    public TrendsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = mInflater.inflate(R.layout.view_row_trends, viewGroup, false);
        final ViewHolder holder = new ViewHolder(itemLayoutView);

        // The listener is attached once per holder. The user is looked up at click time through
        // getAdapterPosition, so it follows later rebinds and list changes.
        holder.contactContainerInner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OtherUser user = TrendsAdapter.this.getItem(holder.getAdapterPosition());
                if (user == null) {
                    return;
                }
                // Unlike the top streamers list, this path does not turn item clicks off after
                // opening a profile.
                if (TrendsAdapter.this.parentFragment != null && TrendsAdapter.this.parentFragment.isAllowItemClick()) {
                    ViewUserFragment viewUserFragment = new ViewUserFragment();
                    viewUserFragment.setUser(user);
                    UserHomeActivity.addFragment(viewUserFragment, "ru.zendavex.ui.ViewUserFragment", false);
                    Bundle bundle = null;
                    LPApplication.sendFireBaseEvent("search_goto_profile", bundle);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(TrendsAdapter.ViewHolder holder, int position) {
        OtherUser user = getItem(position);
        if (user != null){

            // The age is appended only when it is 18 or more. A user named Alex aged 25 shows
            // "Alex, 25", and one aged 0 shows just "Alex".
            String userTitle = user.name + ((user.age >= 18)? ", " + user.age : "");
            holder.name.setText(userTitle);
            holder.online.setImageResource(user.getUserOnlineStatusResId(false));

            // galleryNotice must not be null. Newlines are removed before the HTML is parsed. API
            // 24 and above use the overload that takes flags, and older versions use the
            // single-argument form.
            if (!user.galleryNotice.isEmpty()) {
                holder.slogan.setTextColor(holder.sloganDefaultColors);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.slogan.setText(Html.fromHtml(user.galleryNotice.replace("\n", ""), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.slogan.setText(Html.fromHtml(user.galleryNotice.replace("\n", "")));
                }
            } else {
                holder.slogan.setTextColor(LPApplication.getInstance().getResources().getColor(R.color.trends_grey_text_color));
                holder.slogan.setText(user.whoUserIsLookingFor(user));
            }

            // Each avatar is requested as a square of avatarSize by avatarSize. The user's
            // galleryPhoto is passed along with the user.
            ImageLoaderHelper.getInstance().setCircleAvatar(user, holder.img, true, avatarSize, avatarSize, null, true, 300, user.galleryPhoto, null);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the slot, not the user. After insertData
        // shifts the items, the same user gets a different id.
        return position;
    }

    @Override
    public void addData(Collection<? extends OtherUser> collection) {
        // Appends to the end of the shared list in the collection's order, without a notify call.
        mUsers.addAll(collection);
    }

    public void insertData(Collection<? extends OtherUser> collection) {
        // Inserts the whole collection at the front, keeping its order. There is no notify call,
        // so the caller has to refresh the adapter.
        mUsers.addAll(0, collection);
    }

    public void clearData() {
        // Empties the shared list without a notify call. The caller must refresh the adapter, or
        // it keeps the old item count.
        mUsers.clear();
    }
}
