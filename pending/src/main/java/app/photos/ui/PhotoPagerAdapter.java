package app.photos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * Pager for user photos. Images go through the injected imageLoader, which must be set before the
 * first page is instantiated.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private List photos;
    private boolean pending;
    private int photoHeight;
    private int photoWidth;
    private int displayMode;
    public ImageLoaderHelper imageLoader;

    /**
     * Static accessor for ShowLoadingRunnable, which passes the returned value to
     * setImageResource.
     */
    static int getPhotoWidth(PhotoPagerAdapter photoPagerAdapter) {
        return photoPagerAdapter.photoWidth;
    }

    /**
     * Accessor for ImageLoadListener; z is forwarded as the keep-stub flag of hideProgress.
     */
    static void updateLoadingViews(PhotoPagerAdapter photoPagerAdapter, View view, boolean z) {
        photoPagerAdapter.hideProgress(view, z);
    }

    public PhotoPagerAdapter() {
        this.photos = new ArrayList();
        this.pending = false;
    }

    // Hides the progress indicator, and the stub too unless keepStub is set
    private void hideProgress(View view, boolean z) {
        if (view != null) {
            View findViewById = view.findViewById(R.id.image_loader_progress);
            if (findViewById != null) {
                // 8 is View.GONE.
                findViewById.setVisibility(8);
            }
            if (!z) {
                findViewById = view.findViewById(R.id.loading_stub);
                if (findViewById != null) {
                    findViewById.setVisibility(8);
                }
            }
        }
    }

    /**
     * Appends without notifying; callers must call notifyDataSetChanged.
     */
    public void addPhotos(List list) {
        this.photos.addAll(list);
    }

    public void clearPhotos() {
        if (this.photos != null) {
            this.photos.clear();
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        ((ViewPager) viewGroup).removeView((View) object);
    }

    /**
     * Null for any index at or past the count.
     */
    public Photo getPhoto(int i) {
        if (i >= getCount()) {
            return null;
        }
        return (Photo) this.photos.get(i);
    }

    @Override
    public View instantiateItem(ViewGroup viewGroup, int i) {
        // Returns null without adding a view when the index is past the list or no
        // UserHomeActivity instance exists.
        if (this.photos == null || i >= this.photos.size() || UserHomeActivity.getInstance() == null) {
            return null;
        }
        Photo photo = (Photo) this.photos.get(i);
        // Inflated with no parent, so the root's layout attributes are not applied until the view
        // is added.
        View inflate = UserHomeActivity.getInstance().getLayoutInflater().inflate(R.layout.view_dating_user_photo, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.view_user_photo_img_view_photo);
        ImageLoadListener imageLoadListener = new ImageLoadListener(this, inflate);
        // photoHeight and displayMode are read here, so they only affect pages created after they
        // are set.
        this.imageLoader.displayImage(photo.getImage640x480(), imageView, 0, true, 0, null, imageLoadListener, 5, this.photoHeight, this.displayMode);
        viewGroup.addView(inflate);
        return inflate;
    }

    /**
     * Because getItemPosition returns POSITION_NONE, this notify makes every page reload with the
     * new mode.
     */
    public void setDisplayMode(int i) {
        this.displayMode = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.photos != null ? this.photos.size() : 0;
    }

    // POSITION_NONE, so every page is recreated on notifyDataSetChanged()
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    public void setPhotoWidth(int i) {
        this.photoWidth = i;
    }

    /**
     * Does not notify; only pages created afterwards use the new height.
     */
    public void setPhotoHeight(int i) {
        this.photoHeight = i;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((View) obj);
    }
}
