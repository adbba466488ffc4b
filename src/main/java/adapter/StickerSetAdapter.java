/*
 * Binds sticker set rows for a draggable list, in one of two modes fixed at construction. Rows
 * come from DragItemAdapter's mItemList, which starts empty and is filled through setItemList, and
 * the row's drag handle is handed to the base holder. A row tap builds a StickersFragment for the
 * set and shows it through the navigator. In mode 1 the visibility switch writes straight into the
 * StickerSet and saves it.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickersFragment;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.sticker.StickerSet;

/**
 * Rows of sticker sets. Mode 0 lists the sets on sale: a tap opens the set's buy view. Mode 1 lists
 * the owned sets: they can be dragged into another order, and a switch shows or hides each on the
 * chat's sticker panel; a tap opens the set.
 */
public class StickerSetAdapter extends DragItemAdapter<StickerSet, StickerSetAdapter.StickerSetHolder> {
    private final Activity activity;
    private final int mode;
    private final StickerSetListFragment listFragment;
    private final ImageLoaderHelper imageLoader;
    private final FragmentNavigator navigator;

    public StickerSetAdapter(Activity activity, int mode, StickerSetListFragment listFragment,
                             ImageLoaderHelper imageLoader, FragmentNavigator navigator) {
        this.activity = activity;
        this.mode = mode;
        this.listFragment = listFragment;
        this.imageLoader = imageLoader;
        this.navigator = navigator;
        // Starts with an empty list so counting, binding and ids work before the real sets arrive.
        setItemList(new ArrayList<>());
    }

    class StickerSetHolder extends DragItemAdapter.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView info;
        final SwitchCompat visibleOnPanel;

        StickerSetHolder(View view) {
            // The handle id lets DragItemAdapter start a drag from that view; false means the drag
            // starts on touch rather than after a long press.
            super(view, R.id.sticker_set_drag_handle, false);
            icon = view.findViewById(R.id.sticker_set_icon);
            name = view.findViewById(R.id.sticker_set_name_text);
            info = view.findViewById(R.id.sticker_set_info);
            visibleOnPanel = view.findViewById(R.id.sticker_set_visible);
        }

        @Override
        public void onItemClicked(View view) {
            // -1 is RecyclerView's no-position value, met while the row is being removed or
            // rebound; the isAdded check skips navigation once the list screen is detached.
            int position = getBindingAdapterPosition();
            if (position != -1 && listFragment.isAdded()) {
                openStickerSet(mItemList.get(position));
            }
        }
    }

    private void openStickerSet(StickerSet stickerSet) {
        StickersFragment fragment = new StickersFragment();
        fragment.setStickerSetId(stickerSet.stickerSetId);
        // Owned sets open in display mode 0, the others in mode 1, the buy view.
        fragment.setDisplayMode(stickerSet.isOwned ? 0 : 1);
        navigator.showFragment(fragment, FragmentTag.STICKERS_TAG);
    }

    @NonNull
    @Override
    public StickerSetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_row_sticker_set, parent, false);
        return new StickerSetHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerSetHolder holder, int position) {
        // The base bind runs first so DragItemAdapter can prepare the row for dragging before the
        // fields are filled.
        super.onBindViewHolder(holder, position);
        StickerSet stickerSet = mItemList.get(position);
        holder.name.setText(stickerSet.stickerSetName);
        imageLoader.loadImageFromResource(stickerSet.getStickerSetPanelIconURL(), holder.icon,
                R.drawable.stub_default_photo, 0, null, null, 1, 0, 0);
        // Mode 1 shows the handle and the switch and hides the info line; any other mode does the
        // reverse.
        boolean owned = mode == 1;
        holder.itemView.findViewById(R.id.sticker_set_drag_handle).setVisibility(owned ? View.VISIBLE : View.GONE);
        holder.visibleOnPanel.setVisibility(owned ? View.VISIBLE : View.GONE);
        holder.info.setVisibility(owned ? View.GONE : View.VISIBLE);
        if (owned) {
            // The old listener is cleared before setChecked; otherwise setting a recycled row's
            // state would fire it and save the wrong visibility for this set.
            holder.visibleOnPanel.setOnCheckedChangeListener(null);
            holder.visibleOnPanel.setChecked(stickerSet.isVisibleOnPanel);
            holder.visibleOnPanel.setOnCheckedChangeListener((button, checked) -> {
                stickerSet.isVisibleOnPanel = checked;
                stickerSet.save();
            });
        } else {
            // New sets say so first; else a positive cost shows the price; else a cost of 0 or
            // less shows the free-premium text. E.g. isNew false and cost 50 gives the cost string
            // filled with 50.
            holder.info.setText(stickerSet.isNew ? activity.getString(R.string.str_sticker_set_new)
                    : stickerSet.cost > 0 ? activity.getString(R.string.str_sticker_set_cost, stickerSet.cost)
                    : activity.getString(R.string.str_earn_premium_for_free));
        }
    }

    @Override
    public long getUniqueItemId(int position) {
        // The set id is the stable id DragItemAdapter tracks rows by while they are moved.
        return mItemList.get(position).stickerSetId;
    }
}
