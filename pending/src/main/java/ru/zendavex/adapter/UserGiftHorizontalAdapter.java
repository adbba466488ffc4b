/*
 * Feeds a horizontal HListView with gift images only, one ImageView per row. Rows are reused
 * through a Holder kept in each view's tag. Each image is loaded with loadFittedImage and a 100 dp
 * value converted to pixels. The gift list is shared with the caller: addData appends and
 * stopPlaying clears it in place, and neither notifies.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import it.sephiroth.android.library.widget.HListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.gift.UserGift;

public class UserGiftHorizontalAdapter extends BaseAdapter implements IAddData<UserGift> {

    public static final int MODE_OTHER_USER_GIFTS = 0;
    public static final int MODE_MY_GIFTS = 1;

    private static final String TAG = "UserGiftAdapterHorizontal";

    private int viewMode = MODE_OTHER_USER_GIFTS;

    private Context mContext;
    private ArrayList<UserGift> userGifts;
    private final LayoutInflater mInflater;
    private WeakReference<Fragment> parentFragment;
    private HListView viewList;

    public UserGiftHorizontalAdapter(Context context, ArrayList<UserGift> gifts, Fragment parentFragment, HListView lvGifts) {
        mContext = context;
        userGifts = gifts;
        this.parentFragment = new WeakReference<>(parentFragment);
        viewList = lvGifts;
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
        ImageView giftImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserGift userGift = getItem(position);
        View view = convertView;

        if (userGift != null) {
            Holder holder;

            // A new row is inflated only when there is no recycled view; otherwise the Holder in
            // its tag supplies the ImageView.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.view_row_user_gift_horizontal, parent, false);
                holder = new Holder();
                holder.giftImage = (ImageView) view.findViewById(R.id.gift_image);

                view.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }



            // The 100 dp size goes through convertDPtoPX, so the pixel value depends on the
            // device's screen.
            ImageLoaderHelper.getInstance().loadFittedImage(userGift.getGiftImageURL(2), holder.giftImage, R.drawable.img_attach_gift_stub, true, 0, LPApplication.getInstance().convertDPtoPX(100), 0, null);

        }

        // If the position has no gift, the recycled view is returned, or a new empty LinearLayout
        // when there is none, so getView never returns null.
        return view == null ? new LinearLayout(mContext) : view;
    }

    /**
     * Empties the shared gift list without notifying the list view.
     */
    public void stopPlaying() {
        userGifts.clear();
    }

    @Override
    public void addData(Collection<? extends UserGift> collection) {
        // Appends to the shared list; the caller must notify the list view to show the new items.
        userGifts.addAll(collection);
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
}
