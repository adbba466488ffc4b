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

/**
 * Fullscreen zoomable pager. presenter and callback are injected, and presenter.handler must exist
 * before any image load finishes.
 */
public class FullscreenPhotoPagerAdapter extends PagerAdapter {
    private List photos;
    private int stubResId;
    private View rootView;
    private boolean ownAlbum;
    private boolean fullscreenTabs;
    private boolean showPublished;
    public MainHandler presenter;
    public PhotoActionCallback callback;

    /**
     * OtherUserPhotoFragment modes 2 and 7 mark the album as the viewer's own, and mode 7 also
     * links the fullscreen tab panel. A PhotoAlbumFragment enables the moderation overlays.
     */
    public FullscreenPhotoPagerAdapter(View rootView, Fragment fragment) {
        this.photos = new ArrayList();
        this.ownAlbum = false;
        this.fullscreenTabs = false;
        this.showPublished = false;
        this.rootView = rootView;
        if (fragment instanceof OtherUserPhotoFragment) {
            int i = ((OtherUserPhotoFragment) fragment).getMode();
            if (i == 2 || i == 7) {
                this.ownAlbum = true;
                if (i == 7) {
                    this.fullscreenTabs = true;
                }
            }
        }
        if (fragment instanceof PhotoAlbumFragment) {
            this.showPublished = true;
        }
    }

    static void updateLoadingViews(FullscreenPhotoPagerAdapter fullscreenPhotoPagerAdapter, View view, boolean z) {
        fullscreenPhotoPagerAdapter.hideProgress(view, z);
    }

    // Hides the progress indicator, and the stub too unless keepStub is set
    private void hideProgress(View view, boolean z) {
        if (view != null) {
            View findViewById = view.findViewById(R.id.image_loader_progress);
            if (findViewById != null) {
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

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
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
        // Reads from a copy of the current list.
        List arrayList = new ArrayList(this.photos);
        if (i >= arrayList.size()) {
            return null;
        }
        Photo photo = (Photo) arrayList.get(i);
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_user_photo, null);
        final LPImageViewTouch lPImageViewTouch = (LPImageViewTouch) inflate.findViewById(R.id.view_user_photo_img_view_touch_photo);
        View findViewById = inflate.findViewById(R.id.photo_on_moderation_container);
        View findViewById2 = inflate.findViewById(R.id.photo_published_container);
        View findViewById3 = inflate.findViewById(R.id.alpha);
        findViewById3.setAlpha(0.0f);
        Album album = photo.album;
        // Clears showPublished on the adapter, not only for this page. Once a photo from another
        // user's system album is shown, later pages also hide the overlays.
        if (!(album == null || this.ownAlbum || album.systemAlbumType == 0)) {
            this.showPublished = false;
        }
        // Moderation state is shown unless the album is locked for another user
        if (album == null || (!this.ownAlbum && album.locked != 1)) {
            // State 0 shows the published badge with no dimming. State 1 shows the moderation
            // badge over a 0.7 alpha dim. Other states leave both hidden as inflated.
            int i2 = photo.state;
            if (i2 == 0) {
                findViewById2.setVisibility(0);
                findViewById2.bringToFront();
                findViewById3.setAlpha(0.0f);
                findViewById.setVisibility(8);
            } else if (i2 == 1) {
                findViewById.setVisibility(0);
                findViewById.bringToFront();
                findViewById3.setAlpha(0.7f);
                findViewById2.setVisibility(8);
            }
        }
        // Overrides the state branch above, so this check must stay after it.
        if (!this.showPublished) {
            findViewById.setVisibility(8);
            findViewById2.setVisibility(8);
            findViewById3.setAlpha(0.0f);
        }
        // Zoom is limited to 1x through 12x; double tap stays off until the image has loaded.
        lPImageViewTouch.setMinScale(1.0f);
        lPImageViewTouch.setMaxScale(12.0f);
        lPImageViewTouch.setDoubleTapEnabled(false);
        lPImageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.NONE);
        // Keeps the published badge above the bottom system inset.
        findViewById2.setPadding(0, 0, 0, UserHomeActivity.bottomInset);
        // After detachRoot no setup call is made. The own album links only the tab panel (with
        // fullscreenTabs) or no panel; another user's album links three panels.
        if (this.rootView != null) {
            if (this.ownAlbum) {
                if (this.fullscreenTabs) {
                    lPImageViewTouch.setup(this.callback, this.rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel));
                } else {
                    lPImageViewTouch.setup(this.callback);
                }
            } else {
                lPImageViewTouch.setup(this.callback, this.rootView.findViewById(R.id.otheruser_photoalbum_buttons_wrapper), this.rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel), this.rootView.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel));
            }
        }
        lPImageViewTouch.setDoubleTapEnabled(false);
        // Progress and stub stay visible until Glide reports a result.
        inflate.findViewById(R.id.image_loader_progress).setVisibility(0);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.loading_stub);
        imageView.setVisibility(0);
        imageView.setImageResource(this.stubResId);
        final View view = inflate;
        // UI changes from the callbacks are posted through presenter.handler. Returning false lets
        // Glide still apply the drawable or error to the view.
        Glide.with(lPImageViewTouch).load(photo.getImage640x480()).addListener(new RequestListener<Drawable>() {
            private void showLoaded(View view) {
                FullscreenPhotoPagerAdapter.updateLoadingViews(FullscreenPhotoPagerAdapter.this, view, true);
            }

            private void hideLoadingAndEnableZoom(View view, LPImageViewTouch lPImageViewTouch) {
                FullscreenPhotoPagerAdapter.updateLoadingViews(FullscreenPhotoPagerAdapter.this, view, false);
                // Fit-to-screen display and double tap are turned on only after a successful load.
                lPImageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                lPImageViewTouch.setDoubleTapEnabled(true);
            }

            public boolean handleReady(Drawable drawable, Object obj, Target target, DataSource dataSource, boolean z) {
                FullscreenPhotoPagerAdapter.this.presenter.handler.post(() -> hideLoadingAndEnableZoom(view, lPImageViewTouch));
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
                // On failure progress is hidden but the stub stays (true).
                FullscreenPhotoPagerAdapter.this.presenter.handler.post(() -> showLoaded(view));
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object obj, Target target, DataSource dataSource, boolean z) {
                return handleReady(drawable, obj, target, dataSource, z);
            }
        }).into(lPImageViewTouch);
        viewGroup.addView(inflate);
        return inflate;
    }

    /**
     * Pages created afterwards get no setup call, so they are not linked to the root's panels.
     */
    public void detachRoot() {
        this.rootView = null;
    }

    public void setStubResId(int i) {
        this.stubResId = i;
    }

    // Returns true when the album holds the same photos (by URL) as already shown
    public boolean updatePhotos(Album album, int i, boolean z) {
        boolean z2;
        // Copies album.photos so later changes to the album do not alter the shown list.
        List arrayList = new ArrayList(album.photos);
        if (z) {
            Photo photoById = album.getPhotoById(i);
            i = arrayList.indexOf(photoById);
            if (!(photoById == null || i < 0 || arrayList.size() >= i)) {
                arrayList.remove(i);
                arrayList.add(0, photoById);
            }
        }
        // Compared by mUrl in order. On a match the current list is kept; otherwise it is
        // replaced, and the caller should call notifyDataSetChanged.
        List arrayList2 = new ArrayList(this.photos);
        if (arrayList2.size() != arrayList.size()) {
            z2 = false;
        } else {
            z2 = true;
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                if (!((Photo) arrayList2.get(i2)).mUrl.equals(((Photo) arrayList.get(i2)).mUrl)) {
                    z2 = false;
                    break;
                }
            }
        }
        if (!z2) {
            this.photos = arrayList;
        }
        return z2;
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

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == ((View) obj);
    }
}
