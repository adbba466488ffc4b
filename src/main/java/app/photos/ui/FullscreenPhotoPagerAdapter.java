/*
 * Pages an album's photos full-screen in a ViewPager, using zoomable LPImageViewTouch views loaded
 * by Glide. The constructor reads the hosting fragment's type and mode into ownAlbum,
 * fullscreenTabs and showPublished. Those flags decide, page by page, which published or
 * moderation badge shows and which panels of rootView the touch view is set up with. updatePhotos
 * swaps in an album's photo list only when its URLs differ from the ones shown. The injected
 * presenter's handler carries Glide's results back to hide the loading views, and zoom turns on
 * only once the image is ready.
 */
package app.photos.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.fragment.PhotoAlbumFragment;
import app.notify.PhotoActionCallback;
import app.otheruser.OtherUserPhotoFragment;
import app.textwatch.MainHandler;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.app.R;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.LPImageViewTouch;

public class FullscreenPhotoPagerAdapter extends PagerAdapter {
    /**
     * Replaced as a whole by updatePhotos, and copied before it is read in instantiateItem.
     */
    private List photos;
    /**
     * Drawable resource shown on the loading stub of pages built after setStubResId.
     */
    private int stubResId;
    /**
     * Source of the panels handed to each page's touch view; after detachRoot it is null and that
     * setup is skipped.
     */
    private View rootView;
    private boolean ownAlbum;
    private boolean fullscreenTabs;
    private boolean showPublished;
    public MainHandler presenter;
    public PhotoActionCallback callback;

    public FullscreenPhotoPagerAdapter(View rootView, Fragment fragment) {
        this.photos = new ArrayList();
        this.ownAlbum = false;
        this.fullscreenTabs = false;
        this.showPublished = false;
        this.rootView = rootView;
        // Mode 2 or 7 marks the own album, and mode 7 also passes the full-screen tab panel to the
        // touch view setup.
        if (fragment instanceof OtherUserPhotoFragment) {
            int mode = ((OtherUserPhotoFragment) fragment).getMode();
            if (mode == 2 || mode == 7) {
                this.ownAlbum = true;
                if (mode == 7) {
                    this.fullscreenTabs = true;
                }
            }
        }
        // Only a PhotoAlbumFragment host enables badges; every other host starts with them hidden.
        if (fragment instanceof PhotoAlbumFragment) {
            this.showPublished = true;
        }
    }

    /**
     * Static entry used by the Glide listener; keepStub true leaves the stub showing after a
     * failure.
     */
    static void updateLoadingViews(FullscreenPhotoPagerAdapter adapter, View view, boolean keepStub) {
        adapter.hideProgress(view, keepStub);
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public Photo getPhoto(int position) {
        if (position >= getCount()) {
            return null;
        }
        return (Photo) this.photos.get(position);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Works on a snapshot, so a list replaced by updatePhotos does not affect the page being
        // built.
        List shownPhotos = new ArrayList(this.photos);
        if (position >= shownPhotos.size()) {
            return null;
        }
        Photo photo = (Photo) shownPhotos.get(position);
        // Inflated without a parent and attached with addView at the end.
        View pageView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_user_photo, null);
        final LPImageViewTouch photoView = pageView.findViewById(R.id.view_user_photo_img_view_touch_photo);
        View moderationBadge = pageView.findViewById(R.id.photo_on_moderation_container);
        View publishedBadge = pageView.findViewById(R.id.photo_published_container);
        View dimView = pageView.findViewById(R.id.alpha);
        // The dim overlay starts clear, and only a photo under moderation raises it to 0.7.
        dimView.setAlpha(0.0f);
        Album album = photo.album;
        // An album with a nonzero systemAlbumType, seen while not in own-album mode, clears the
        // adapter-wide flag. Badges then stay hidden on this page and on every page built later.
        if (!(album == null || this.ownAlbum || album.systemAlbumType == 0)) {
            this.showPublished = false;
        }
        // Moderation state is shown unless the album is locked for another user
        if (album == null || (!this.ownAlbum && album.locked != 1)) {
            int state = photo.state;
            // Visible photos get the published badge, and photos under moderation get the
            // moderation badge with the dim; any other state leaves both badges as the layout sets
            // them.
            if (state == Photo.PHOTO_STATE_NORMAL_AND_VISIBLE) {
                publishedBadge.setVisibility(View.VISIBLE);
                publishedBadge.bringToFront();
                dimView.setAlpha(0.0f);
                moderationBadge.setVisibility(View.GONE);
            } else if (state == Photo.PHOTO_STATE_UNDER_MODERATION) {
                moderationBadge.setVisibility(View.VISIBLE);
                moderationBadge.bringToFront();
                dimView.setAlpha(0.7f);
                publishedBadge.setVisibility(View.GONE);
            }
        }
        // Applied after the state badges so that it overrides them.
        if (!this.showPublished) {
            moderationBadge.setVisibility(View.GONE);
            publishedBadge.setVisibility(View.GONE);
            dimView.setAlpha(0.0f);
        }
        // Zoom is limited to 1x through 12x, and double tap and fit-to-screen stay off until the
        // image is ready.
        photoView.setMinScale(1.0f);
        photoView.setMaxScale(12.0f);
        photoView.setDoubleTapEnabled(false);
        photoView.setDisplayType(ImageViewTouchBase.DisplayType.NONE);
        // Keeps the published badge above the bottom system inset.
        publishedBadge.setPadding(0, 0, 0, UserHomeActivity.bottomInset);
        if (this.rootView != null) {
            // Own album setup gets at most the tab panel, while other albums get the buttons, the
            // bottom panel and the tab panel.
            if (this.ownAlbum) {
                if (this.fullscreenTabs) {
                    photoView.setup(this.callback, this.rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel));
                } else {
                    photoView.setup(this.callback);
                }
            } else {
                photoView.setup(this.callback, this.rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper), this.rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel), this.rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel));
            }
        }
        photoView.setDoubleTapEnabled(false);
        // Progress and stub show at once here, unlike the 50 ms delay in PhotoPagerAdapter.
        pageView.findViewById(R.id.image_loader_progress).setVisibility(View.VISIBLE);
        ImageView stubView = pageView.findViewById(R.id.loading_stub);
        stubView.setVisibility(View.VISIBLE);
        stubView.setImageResource(this.stubResId);
        // Both callbacks return false, so Glide still applies its own result or error handling to
        // photoView.
        Glide.with(photoView).load(photo.getImage640x480()).addListener(new RequestListener<Drawable>() {
            private void showStubAfterFailure(View view) {
                FullscreenPhotoPagerAdapter.updateLoadingViews(FullscreenPhotoPagerAdapter.this, view, true);
            }

            private void hideLoadingAndEnableZoom(View view, LPImageViewTouch photoView) {
                FullscreenPhotoPagerAdapter.updateLoadingViews(FullscreenPhotoPagerAdapter.this, view, false);
                photoView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                photoView.setDoubleTapEnabled(true);
            }

            public boolean handleReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Posted through the presenter's handler, which must be injected before any load
                // finishes; the page view and touch view come from this instantiateItem call.
                FullscreenPhotoPagerAdapter.this.presenter.handler.post(() -> hideLoadingAndEnableZoom(pageView, photoView));
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // After a failure the progress is hidden but the stub stays, and zoom stays off.
                FullscreenPhotoPagerAdapter.this.presenter.handler.post(() -> showStubAfterFailure(pageView));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return handleReady(drawable, model, target, dataSource, isFirstResource);
            }
        }).into(photoView);
        container.addView(pageView);
        return pageView;
    }

    /**
     * Pages built after this call skip the touch view panel setup.
     */
    public void detachRoot() {
        this.rootView = null;
    }

    public void setStubResId(int resId) {
        this.stubResId = resId;
    }

    // Returns true when the album holds the same photos (by URL) as already shown
    public boolean updatePhotos(Album album, int photoId, boolean moveToFront) {
        boolean samePhotos;
        List albumPhotos = new ArrayList(album.photos);
        if (moveToFront) {
            Photo photoById = album.getPhotoById(photoId);
            photoId = albumPhotos.indexOf(photoById);
            if (!(photoById == null || photoId < 0 || albumPhotos.size() >= photoId)) {
                albumPhotos.remove(photoId);
                albumPhotos.add(0, photoById);
            }
        }
        // Compares a snapshot of the shown list by size, then URL by URL in order. For example,
        // shown a,b against album a,c differs at index 1, so the album list replaces it and false
        // is returned.
        List shownPhotos = new ArrayList(this.photos);
        if (shownPhotos.size() != albumPhotos.size()) {
            samePhotos = false;
        } else {
            samePhotos = true;
            for (int i = 0; i < shownPhotos.size(); i++) {
                if (!((Photo) shownPhotos.get(i)).mUrl.equals(((Photo) albumPhotos.get(i)).mUrl)) {
                    samePhotos = false;
                    break;
                }
            }
        }
        // Only the field is swapped; notifyDataSetChanged is left to the caller, and with
        // POSITION_NONE it rebuilds every page.
        if (!samePhotos) {
            this.photos = albumPhotos;
        }
        return samePhotos;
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

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns.
        return view == ((View) object);
    }
}
