/*
 * Backs a RecyclerView of six fixed photo slots, three per row, sized from the screen width once
 * at construction. setPhotos supplies the file list. bindPhoto sizes each cell, loads the file at
 * that slot with Glide or clears the image, and swaps the button icon between delete and add. A
 * tap on any cell passes its adapter position to the SearchViewModel through postResult.
 */
package app.photos.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.notify.DimensionUtils;
import ru.zendavex.app.R;
import search.state.SearchViewModel;

public class MultiPhotoAdapter extends RecyclerView.Adapter {
    public int padding;
    public int spacing;
    private int itemWidth;
    /**
     * Indexed by slot, and slots past its end count as empty; setPhotos replaces the reference
     * wholesale.
     */
    private List photos = new ArrayList<>();
    private SearchViewModel listener;

    public class MultiPhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView addDeleteButton;
        ImageView photoView;
        View container;

        public MultiPhotoViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.base_container);
            photoView = (ImageView) view.findViewById(R.id.view_photo);
            addDeleteButton = (ImageView) view.findViewById(R.id.photo_add_delete_btn);
        }
    }

    public MultiPhotoAdapter(Context context, SearchViewModel listener) {
        this.listener = listener;
        spacing = context.getResources().getDimensionPixelSize(R.dimen.dp_14);
        // Example: width 1080, padding 63, spacing 42 gives (1080 - (126 + 84)) / 3 = 290 px per
        // item.
        padding = context.getResources().getDimensionPixelSize(R.dimen.dp_21);
        // Three items per row across the screen width
        itemWidth = (DimensionUtils.displayMetrics.widthPixels - (2 * padding + 2 * spacing)) / 3;
    }

    private void onPhotoClick(final MultiPhotoViewHolder holder, View view) {
        // The position is read at tap time, so the slot reported follows any later move of the
        // holder.
        this.listener.postResult(holder.getBindingAdapterPosition());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Always six slots; slots without a file offer adding a photo
    @Override
    public int getItemCount() {
        return 6;
    }

    public File getPhoto(int position) {
        // A null list or an index past the end gives null, which bindPhoto treats as an empty
        // slot.
        if (this.photos == null || position >= this.photos.size()) {
            return null;
        }
        return (File) this.photos.get(position);
    }

    public void bindPhoto(final MultiPhotoViewHolder holder, int position) {
        // The holder's current binding position is used, not the position argument.
        int i = holder.getBindingAdapterPosition();
        // Height is 1.29 times the width; a 290 px item becomes 290 * 1.29 = 374.1, truncated to
        // 374 px.
        holder.container.setLayoutParams(new RecyclerView.LayoutParams(this.itemWidth, (int) (((float) this.itemWidth) * 1.29f)));
        File photo = getPhoto(i);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhotoClick(holder, view);
            }
        });
        if (photo != null) {
            Glide.with(holder.photoView).load((File) this.photos.get(i)).into(holder.photoView);
        } else {
            // Cleared explicitly because a recycled holder may still show an earlier slot's photo.
            holder.photoView.setImageDrawable(null);
        }
        // A filled slot shows the delete icon and an empty one the add icon.
        holder.addDeleteButton.setImageResource(photo != null ? R.drawable.ic_delete_multi_photo : R.drawable.ic_add_multi_photo);
    }

    @Override
    public MultiPhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_create_master_upload_multi_photo, viewGroup, false);
        return new MultiPhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPhoto((MultiPhotoViewHolder) viewHolder, position);
    }

    /**
     * The adapter is not notified here, so bound cells keep their old content until they are
     * rebound.
     */
    public void setPhotos(List photos) {
        this.photos = photos;
    }
}
