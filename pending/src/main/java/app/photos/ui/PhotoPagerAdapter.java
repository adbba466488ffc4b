/*
 * Supplies ViewPager pages, one per Photo, each inflated from a layout and filled by the injected
 * ImageLoaderHelper. Each page gets its own ImageLoadListener, which calls back through the static
 * helpers to show or hide that page's progress and stub. imageLoader must be injected before the
 * first page is built, and photoHeight and displayMode are read at that moment. Because
 * getItemPosition returns POSITION_NONE, setDisplayMode's notifyDataSetChanged rebuilds every page
 * with the new mode.
 */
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

public class PhotoPagerAdapter extends PagerAdapter {
    private List photos;
    private boolean pending;
    private int photoHeight;
    private int photoWidth;
    private int displayMode;
    public ImageLoaderHelper imageLoader;

    /**
     * Static accessor that lets ShowLoadingRunnable read the private width.
     */
    static int getPhotoWidth(PhotoPagerAdapter photoPagerAdapter) {
        return photoPagerAdapter.photoWidth;
    }

    /**
     * Accessor for ImageLoadListener; keepStub is forwarded to hideProgress.
     */
    static void updateLoadingViews(PhotoPagerAdapter photoPagerAdapter, View view, boolean keepStub) {
        photoPagerAdapter.hideProgress(view, keepStub);
    }

    public PhotoPagerAdapter() {
        this.photos = new ArrayList();
        this.pending = false;
    }

    // Hides the progress indicator, and the stub too unless keepStub is set
    private void hideProgress(View view, boolean keepStub) {
        if (view != null) {
            View loadingView = view.findViewById(R.id.image_loader_progress);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (!keepStub) {
                loadingView = view.findViewById(R.id.loading_stub);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The pager is not notified; the caller decides when to call notifyDataSetChanged.
     */
    public void addPhotos(List list) {
        this.photos.addAll(list);
    }

    public void clearPhotos() {
        if (this.photos != null) {
            this.photos.clear();
        }
    }

    /**
     * Removes the page view that instantiateItem added, which is also the object it returned.
     */
    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        ((ViewPager) viewGroup).removeView((View) object);
    }

    public Photo getPhoto(int position) {
        // An index past the end gives null rather than an exception.
        if (position >= getCount()) {
            return null;
        }
        return (Photo) this.photos.get(position);
    }

    @Override
    public View instantiateItem(ViewGroup viewGroup, int position) {
        // No page is built when the index is out of range or no UserHomeActivity instance exists,
        // since that activity's inflater is needed.
        if (this.photos == null || position >= this.photos.size() || UserHomeActivity.getInstance() == null) {
            return null;
        }
        Photo photo = (Photo) this.photos.get(position);
        // Inflated with no parent; the view is attached to the pager further down with addView.
        View pageView = UserHomeActivity.getInstance().getLayoutInflater().inflate(R.layout.view_dating_user_photo, null);
        ImageView imageView = (ImageView) pageView.findViewById(R.id.view_user_photo_img_view_photo);
        ImageLoadListener imageLoadListener = new ImageLoadListener(this, pageView);
        // The listener is tied to this page's view, so its callbacks update only this page.
        this.imageLoader.displayImage(photo.getImage640x480(), imageView, 0, true, 0, null, imageLoadListener, 5, this.photoHeight, this.displayMode);
        viewGroup.addView(pageView);
        return pageView;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.photos != null ? this.photos.size() : 0;
    }

    // POSITION_NONE, so every page is recreated on notifyDataSetChanged()
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setPhotoWidth(int width) {
        this.photoWidth = width;
    }

    public void setPhotoHeight(int height) {
        this.photoHeight = height;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns.
        return view == ((View) object);
    }
}
