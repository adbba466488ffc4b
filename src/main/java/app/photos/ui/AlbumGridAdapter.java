/*
 * Fills a four-column grid with an album's photos, loaded by Glide. For the user's own album, the
 * first cell is an add-photo or cancel-upload control and the photos shift one cell right. For
 * another user's album, every cell is a photo. getView recomputes the cell size from the parent's
 * width on each call, shows the default stub for missing or locked photos, and dims hidden ones.
 */
package app.photos.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;

public class AlbumGridAdapter extends BaseAdapter {
    /**
     * Static and used as the divisor of the parent width in getView, so changing it changes the
     * cell size for every instance.
     */
    public static int columnCount = 4;
    /**
     * Static and overwritten in getView as one twentieth of the cell size.
     */
    public static int gridSpacing = 3;
    private Album album;
    private ImageLoaderHelper imageLoader;
    /**
     * Fixed at construction by whether the user is an OtherUser.
     */
    private boolean isOtherUser;
    private int itemSize;
    /**
     * Read only when building the own album's first cell, where true shows the cancel image and
     * the progress.
     */
    public boolean uploading = false;
    /**
     * Copied into a holder's mode only when that holder's view is inflated.
     */
    public int uploadStatus;
    public AbstractUser user;

    public class AlbumPhotoHolder {
        ImageView photoView;
        public int mode;
    }

    public AlbumGridAdapter(AbstractUser user, ImageLoaderHelper imageLoaderHelper) {
        this.isOtherUser = user instanceof OtherUser;
        this.user = user;
        this.imageLoader = imageLoaderHelper;
    }

    @Override
    public Photo getItem(int position) {
        // A null album or an index past the end gives null, which getView shows as the default
        // stub.
        return (this.album != null && position < this.album.photos.size()) ? (Photo) this.album.photos.get(position) : null;
    }

    public void setAlbum(Album album) {
        // The grid is not refreshed here; notifyDataSetChanged is still needed.
        this.album = album;
    }

    // The own album has an extra first cell for adding photos
    @Override
    public int getCount() {
        // With no album the count is 1 in both cases. For example, an own album with 3 photos
        // gives 4 cells, and another user's album with 3 photos gives 3.
        int count = 1;
        if (this.isOtherUser) {
            if (this.album != null) {
                count = this.album.photos.size();
            }
            return count;
        }
        if (this.album != null) {
            count = this.album.photos.size() + 1;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        AlbumPhotoHolder albumPhotoHolder;
        // The own album's first cell is always inflated fresh, so that control never reuses a
        // recycled photo cell.
        if (view == null || (position == 0 && !this.isOtherUser)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_photo, parent, false);
            albumPhotoHolder = new AlbumPhotoHolder();
            albumPhotoHolder.photoView = view.findViewById(R.id.view_photo_iv);
            albumPhotoHolder.mode = this.uploadStatus;
            view.setTag(albumPhotoHolder);
        } else {
            albumPhotoHolder = (AlbumPhotoHolder) view.getTag();
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a 1080 px parent gives 270 px cells, a spacing of 13, and an inner size of
        // 257 px.
        this.itemSize = parent.getWidth() / columnCount;
        gridSpacing = this.itemSize / 20;
        layoutParams.height = this.itemSize - gridSpacing;
        layoutParams.width = this.itemSize - gridSpacing;
        ViewGroup.LayoutParams photoParams = albumPhotoHolder.photoView.getLayoutParams();
        photoParams.height = this.itemSize - gridSpacing;
        photoParams.width = this.itemSize - gridSpacing;
        // These params replace those adjusted above, so the cell takes the full item size while
        // the image keeps the smaller size, leaving the gap.
        view.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
        view.setClickable(false);
        view.setFocusable(false);
        albumPhotoHolder.photoView.setClickable(false);
        albumPhotoHolder.photoView.setFocusable(false);
        if (position != 0 || this.isOtherUser) {
            view.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);
            // Own album positions are shifted down by one to skip the control cell, so position 3
            // shows photo 2.
            Photo item = getItem(!this.isOtherUser ? position - 1 : position);
            // A locked album shows the stub for every photo; album is non-null here whenever item
            // is.
            if (item == null || this.album.isLocked()) {
                albumPhotoHolder.photoView.setImageResource(R.drawable.stub_default_photo);
                albumPhotoHolder.photoView.setAlpha(1.0f);
            } else {
                Glide.with(albumPhotoHolder.photoView).load(item.getImage640x480()).placeholder(R.drawable.stub_default_photo).into(albumPhotoHolder.photoView);
                // Hidden photos are drawn at half opacity and all others are reset to full, since
                // the view may be recycled.
                if (item.state == Photo.PHOTO_STATE_HIDDEN) {
                    albumPhotoHolder.photoView.setAlpha(0.5f);
                } else {
                    albumPhotoHolder.photoView.setAlpha(1.0f);
                }
            }
            return view;
        }
        // Shows the cancel image with the progress while an upload runs, otherwise the add image
        // without it.
        if (this.uploading) {
            albumPhotoHolder.photoView.setImageResource(R.drawable.img_cancel_photo_upload);
            albumPhotoHolder.photoView.setAlpha(0.5f);
            view.findViewById(R.id.photo_loader_progress).setVisibility(View.VISIBLE);
        } else {
            albumPhotoHolder.photoView.setImageResource(R.drawable.img_add_photo);
            albumPhotoHolder.photoView.setAlpha(1.0f);
            view.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);
        }
        return view;
    }
}
