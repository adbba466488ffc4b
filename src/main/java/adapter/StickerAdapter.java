/*
 * Shows one sticker set's stickers as a grid of image cells. Each bind first asks the shared
 * StickerCache for the sticker's drawable by id and shows it directly. Otherwise ImageLoaderHelper
 * loads the sticker's URL with a stub placeholder, and once it has loaded, the drawable now shown
 * is stored in the cache under the same id. Clicks go to the listener given through setListener,
 * and release empties the list and drops the cache so later loads stop filling it.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cache.StickerCache;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import sticker.StickerItem;
import unnamed.ImageLoadListener;

/**
 * The stickers of one set as a grid of pictures. Mode 1 (the set's buy view) shows them larger.
 * Pictures come from the cache when it holds them, and go into it once loaded.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerHolder> {
    /**
     * Replaced by an empty list in release, so getItemCount drops to 0 and the grid clears.
     */
    private List<StickerItem> items;
    private final int displayMode;
    /**
     * May be null from the start or after release; every use checks it first.
     */
    private StickerCache cache;
    private final ImageLoaderHelper imageLoader;

    public StickerAdapter(List<StickerItem> items, int displayMode, StickerCache cache, ImageLoaderHelper imageLoader) {
        this.items = items;
        this.displayMode = displayMode;
        this.cache = cache;
        this.imageLoader = imageLoader;
    }

    static class StickerHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        StickerHolder(View view) {
            super(view);
            image = view.findViewById(R.id.sticker_image);
        }
    }

    @NonNull
    @Override
    public StickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_sticker_item, parent, false);
        // Mode 1 makes each cell 1.5 times the layout's height in integer math, e.g. a 100 px cell
        // becomes 150 px and a 101 px cell 151 px.
        if (displayMode == 1) {
            view.getLayoutParams().height = view.getLayoutParams().height * 3 / 2;
        }
        return new StickerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerHolder holder, int position) {
        StickerItem item = items.get(position);
        // Rebound on every bind so a recycled cell reports the sticker it shows now; with no
        // listener set, the cell gets no click handler at all.
        holder.image.setOnClickListener(listener == null ? null : view -> listener.onGiftSelected(item.id));
        StickerCache stickerCache = cache;
        if (stickerCache != null && stickerCache.get(item.id) != null) {
            holder.image.setImageDrawable(stickerCache.get(item.id));
            return;
        }
        imageLoader.loadImageFromResource(item.getUrl(), holder.image, R.drawable.stub_default_photo, 0, null,
                new ImageLoadListener() {
                    @Override
                    public void onLoadStarted() {
                    }

                    @Override
                    public void onLoaded() {
                        // The field is read again here rather than the local, so once release has
                        // run, a picture that finishes loading is no longer cached.
                        if (cache != null) {
                            // Stores whatever drawable the view holds after the load, under the
                            // sticker's id, so the next bind of that sticker skips the loader.
                            cache.put(item.id, holder.image.getDrawable());
                        }
                    }

                    @Override
                    public void onFailed() {
                    }
                }, 1, 0, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Drops the stickers and the cache when the screen lets its resources go. */
    public void release() {
        items = new ArrayList<>();
        cache = null;
        notifyDataSetChanged();
    }

    private stickers.StickerAdapter.Listener listener;

    /** The screen that sends the sticker a click picks. */
    public void setListener(stickers.StickerAdapter.Listener listener) {
        this.listener = listener;
    }
}
