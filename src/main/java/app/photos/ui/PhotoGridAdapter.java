package app.photos.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.viewmodels.blocks.BlockViewModel;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Photo;

/**
 * The edit-profile screen's photo grid over the user's main album: the main photo across the
 * grid, the upload progress cell, then two more photo slots. A click on a slot posts its adapter
 * position to the view model's selection; an empty slot shows the add-photo image.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.SlotHolder> {
    /** Photo slots shown: the main photo and the two after it. */
    private static final int SLOTS = 3;
    private final Context context;
    private final BlockViewModel viewModel;
    private final ImageLoaderHelper imageLoader;

    public PhotoGridAdapter(Context context, BlockViewModel viewModel, ImageLoaderHelper imageLoader) {
        this.context = context;
        this.viewModel = viewModel;
        this.imageLoader = imageLoader;
    }

    /** The main album's photo at this index, or null for an empty slot. */
    public Photo getItem(int i) {
        User user = viewModel.getUser();
        if (user == null || user.mainAlbum == null || i < 0 || i >= user.mainAlbum.photos.size()) {
            return null;
        }
        return user.mainAlbum.photos.get(i);
    }

    /** The count of the main album's photos. */
    public int getCount() {
        User user = viewModel.getUser();
        return user == null || user.mainAlbum == null ? 0 : user.mainAlbum.photos.size();
    }

    @Override
    public int getItemCount() {
        return SLOTS + 1;
    }

    @NonNull
    @Override
    public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotHolder(LayoutInflater.from(context).inflate(R.layout.view_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // The main photo and the progress cell take the whole row.
        params.setFullSpan(position <= 1);
        if (position == 1) {
            holder.photoView.setVisibility(View.GONE);
            holder.progress.setVisibility(viewModel.loading ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.photoView.setVisibility(View.VISIBLE);
        holder.progress.setVisibility(View.GONE);
        Photo photo = getItem(position > 1 ? position - 1 : position);
        if (photo == null) {
            holder.photoView.setImageResource(R.drawable.img_add_photo);
        } else {
            imageLoader.loadImageWithPlaceholder(photo.getImage640x480(), holder.photoView, R.drawable.stub_default_photo, 0, null, 1);
        }
        holder.itemView.setOnClickListener(v -> viewModel.postSelection(holder.getBindingAdapterPosition()));
    }

    static class SlotHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final View progress;

        SlotHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.view_photo_iv);
            progress = view.findViewById(R.id.photo_loader_progress);
        }
    }
}
