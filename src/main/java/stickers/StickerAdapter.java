/*
 * Binds a list of sticker sets to square icons in a RecyclerView, one per set, and tracks which
 * position is highlighted. A tap reads the holder's current adapter position and makes it the
 * selected one. It then asks the Listener to show that set's stickers and redraws all rows so the
 * highlight moves. setItems and setSelectedPosition send no notification, so callers refresh the
 * view themselves; release empties the list and drops the listener.
 */
package stickers;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.sticker.StickerSet;

/**
 * The row of sticker sets under the chat input: one icon per set; tapping one selects it and opens
 * its stickers.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.SetViewHolder> {

    /** A screen with the sticker panel: it shows the chosen set and sends the chosen sticker. */
    public interface Listener {
        void onGiftSelected(int stickerId);

        void showStickerSetFragment(int stickerSetId);
    }

    private List<StickerSet> items;
    private Listener listener;
    private ImageLoaderHelper imageLoader;
    /**
     * Index into items of the highlighted set, starting at the first; setSelectedPosition changes
     * it without redrawing any row.
     */
    private int selectedPosition = 0;

    public StickerAdapter(ArrayList<StickerSet> items, Listener listener, ImageLoaderHelper imageLoader) {
        this.items = items;
        this.listener = listener;
        this.imageLoader = imageLoader;
    }

    static class SetViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        SetViewHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }

    /**
     * The raw list is copied into a new ArrayList, so later changes to the caller's list do not
     * show here.
     */
    public void setItems(List stickerSets) {
        this.items = new ArrayList<>(stickerSets);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus one.
     */
    public StickerSet getItem(int position) {
        return items.get(position);
    }

    /**
     * After this the list is empty, and a tap on any icon still on screen returns early because
     * listener is null.
     */
    public void release() {
        items = new ArrayList<>();
        listener = null;
    }

    @NonNull
    @Override
    public SetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        // Each icon is a square whose side, in pixels, is the action bar avatar dimension.
        int size = parent.getResources().getDimensionPixelSize(ru.zendavex.app.R.dimen.action_bar_user_avatar_size);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new SetViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(@NonNull SetViewHolder holder, int position) {
        StickerSet set = items.get(position);
        // The selected set's icon stands on a light background.
        holder.icon.setBackgroundColor(position == selectedPosition ? Color.LTGRAY : Color.TRANSPARENT);
        ImageLoaderHelper.loadImage(set.getStickerSetPanelIconURL(), holder.icon, null, 0, null, null, 1, 0, 0);
        holder.icon.setOnClickListener(view -> {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after rows move; NO_POSITION means the row is being removed.
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            selectedPosition = current;
            listener.showStickerSetFragment(items.get(current).stickerSetId);
            // Redraws every row so the old selection loses its grey background and the new one
            // gains it.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
