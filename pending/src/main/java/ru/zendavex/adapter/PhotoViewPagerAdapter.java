/*
 * Shows an album's photos as full-screen zoomable pages in a ViewPager. The constructor fixes the
 * display mode from the type of fragment passed in. setPhotos or addPhotos fill mPhotos, and
 * instantiateItem builds each page from it: it picks the state overlay and starts an image load
 * whose listener swaps the spinner and stub for the finished picture. Because getItemPosition
 * returns POSITION_NONE, the pager rebuilds every page after notifyDataSetChanged. The parent
 * fragment and pager are held only through weak references.
 */
package ru.zendavex.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.backend.image.ImageLoadingListener;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.LPImageViewTouch;
import ru.zendavex.ui.UserCurrentAlbumViewFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserAlbumsPhotoFragment;
import ru.zendavex.ui.ViewUserFragment;
import ru.zendavex.view.LPViewPager;

public class PhotoViewPagerAdapter extends PagerAdapter {
    /**
     * Never reassigned, so setPhotos, clearPhotos and addPhotos all edit this one list in place.
     */
    private List<Photo> mPhotos = new ArrayList<Photo>();
    private final LayoutInflater mInflater;
    private View root;
    private Activity mContext;
    private WeakReference<Fragment> parentFragment;
    private WeakReference<LPViewPager> parentPager;

    /**
     * Set only in the constructor, when the fragment is a ViewUserFragment in mode 2. In that mode
     * the state overlay is set only for photos without an album, and setViews gets just the drawer
     * entry.
     */
    private boolean isViewAlbumMode = false;
    /**
     * True only for a UserCurrentAlbumViewFragment parent. instantiateItem sets it to false when
     * it meets a system-album photo outside album mode, and nothing sets it back to true, so pages
     * built afterwards also lose their overlays.
     */
    private boolean showState = false;
	private int photoStubResId;

    public PhotoViewPagerAdapter(Activity context, View root, Fragment fragment, LPViewPager pager, int stubResId) {
        mInflater = context.getLayoutInflater();
        mContext = context;
        this.root = root;

        parentFragment = new WeakReference<Fragment>(fragment);
        parentPager = new WeakReference<LPViewPager>(pager);
        
        if (fragment instanceof ViewUserFragment) {
        	if (((ViewUserFragment)fragment).getMode() == 2) {
        		isViewAlbumMode = true;
        	}
        }
        
        if (fragment instanceof UserCurrentAlbumViewFragment) {
        	showState = true;
        }
    }
    
    @SuppressWarnings("deprecation")
	@Override
    public View instantiateItem(ViewGroup container, int position) {
    	
    	View view;
    	
    	if (mPhotos == null || position >= mPhotos.size()) {
    		return null;
    	}
    	
    	final Photo photo = mPhotos.get(position);
        view = (View) mInflater.inflate(R.layout.view_user_photo, null);

        final LPImageViewTouch icon = (LPImageViewTouch) view.findViewById(R.id.view_user_photo_img_view_touch_photo);
        
        final View photoOnModerationContainer = view.findViewById(R.id.photo_on_moderation_container);
        final View photoPublishedContainer = view.findViewById(R.id.photo_published_container);
        final View alphaMask = view.findViewById(R.id.alpha);
        alphaMask.setAlpha(0);

        if (photo.album != null) {
        	if (!isViewAlbumMode && photo.album.systemAlbumType != 0) {
        		showState = false;
        	}
        }
        
        // Overlay by photo.state: 0 shows the published badge, and 1 shows the moderation badge
        // with the mask dimmed to 0.7. Other states leave both containers as inflated. The whole
        // step is skipped for photos in locked albums.
        if (photo.album == null || (!isViewAlbumMode && photo.album.locked != 1)) {
	        if (photo.state == 0) {
	        	photoPublishedContainer.setVisibility(View.VISIBLE);
	        	photoPublishedContainer.bringToFront();
	        	alphaMask.setAlpha(0);
	        	photoOnModerationContainer.setVisibility(View.GONE);
	        } else if (photo.state == 1) {
	        	photoOnModerationContainer.setVisibility(View.VISIBLE);
	        	photoOnModerationContainer.bringToFront();
	        	alphaMask.setAlpha((float) 0.7);
	        	photoPublishedContainer.setVisibility(View.GONE);
	        }
        }
        
        // Final override: without showState both badges are hidden and the mask cleared, whatever
        // the branch above chose.
        if (!showState) {
        	photoOnModerationContainer.setVisibility(View.GONE);
        	photoPublishedContainer.setVisibility(View.GONE);
        	alphaMask.setAlpha(0);
        }
        
        // Zoom range is 1x to 12x. Double tap stays off and the display type stays NONE until
        // onLoadingComplete switches to FIT_TO_SCREEN.
        icon.setMinScale((float) 1.0);
        icon.setMaxScale((float) 12.0);
        icon.setDoubleTapEnabled(false);
        icon.setDisplayType(ImageViewTouchBase.DisplayType.NONE);
        
        if (root != null) {
        	
        	// The drawer list entry is present only on tablets and is null otherwise. Outside
        	// album mode, three panels found in root are added after it.
        	if (isViewAlbumMode) {
        		icon.setViews(new View[] {
	                	(LPApplication.isTablet ? UserHomeActivity.getInstance().drawerAdapter.drawerList : null), 
	                });
        	} else {
		        icon.setViews(new View[] {
		               	(LPApplication.isTablet ? UserHomeActivity.getInstance().drawerAdapter.drawerList : null), 
		               	root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper),
		            	root.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel),
		                root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel),
		                });
		    }
        	
        }

        final View pageView = view;
        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View loadedView) {
                icon.setDoubleTapEnabled(false);
                pageView.findViewById(R.id.image_loader_progress).setVisibility(View.VISIBLE);
                ImageView loadingStub = (ImageView) pageView.findViewById(R.id.loading_stub);
				loadingStub.setVisibility(View.VISIBLE);
				loadingStub.setImageResource(photoStubResId);
            }

            @Override
            public void onLoadingFailed(String imageUri, View loadedView) {
            	turnOffLoadingMessage(pageView, true);
            }

            @Override
            public void onLoadingComplete(String imageUri, View loadedView, Drawable loadedDrawable) {
            	turnOffLoadingMessage(pageView, false);
            	icon.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                icon.setDoubleTapEnabled(true);
            }
        };
        
        ImageLoaderHelper.getInstance().loadAndDisplayImage(photo.getImage640x480(), icon, 0, false, 300, null, listener, 5);
  
        container.addView(view);

        return view;
    }
    
    /**
     * POSITION_NONE marks every existing page stale, so notifyDataSetChanged destroys all pages
     * and rebuilds them from mPhotos.
     */
    @Override
    public int getItemPosition(Object obj){
    	return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mPhotos != null ? mPhotos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }
    
    /**
     * Replaces the list with a copy of album.photos and returns whether it already matched. Unless
     * the parent is a ViewUserAlbumsPhotoFragment, the photo from getPhotoById(currentPosInAlbum)
     * is first moved to index 0. Lists match on equal size and equal mUrl at each index. For
     * example, [a,b,c] with c moved first becomes [c,a,b], which differs from the stored [a,b,c]
     * and replaces it. When true is returned, mPhotos is left untouched.
     */
    public boolean setPhotos(Album album, int currentPosInAlbum) {
    	boolean isTheSame = true;
    	
		List<Photo> data = new ArrayList<Photo>(album.photos);
		
		Log.v("TEST", "parentFragment.get():" + (parentFragment.get()));
				
		if (!(parentFragment.get() instanceof ViewUserAlbumsPhotoFragment)) {
			Photo photo = album.getPhotoById(currentPosInAlbum);
			if (photo != null) {
				data.remove(data.indexOf(photo));
				data.add(0, photo);
			}
		}
		
		if (mPhotos.size() == data.size()) {
			for (int i = 0; i < mPhotos.size(); i++) {
				if (!mPhotos.get(i).mUrl.equals(data.get(i).mUrl)) {
					isTheSame = false;
					break;
				}
			}
		} else {
			isTheSame = false;
		}
		
		if (!isTheSame) {
			mPhotos.clear();
			mPhotos.addAll(data);
		}
		
		return isTheSame;
    }
    
    public void clearPhotos() {
    	if (mPhotos != null) {
    		mPhotos.clear();
    	}
    }
    
    public void addPhotos(List<Photo> data) {
    	mPhotos.addAll(data);
    }
    
    /**
     * Returns null at or past the end.
     */
    public Photo getItem (int pos) {
    	return pos >= getCount() ? null : mPhotos.get(pos);
    }

    /**
     * Выключает сообщение "Идет загрузка".
     * @param view страница с фотографией
     * @param loadingFailed загрузка не удалась, заглушка остаётся видимой
     */
    private void turnOffLoadingMessage(View view, boolean loadingFailed) {
        if (view != null) {
            View loadingProgress = view.findViewById(R.id.image_loader_progress);
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.GONE);
            }
            
            if (!loadingFailed) {
	            View loadingStub = view.findViewById(R.id.loading_stub);
	            if (loadingStub != null) {
	            	loadingStub.setVisibility(View.GONE);
	            }
            }
        }
    }

	/**
	 * Read each time a load starts, so a change affects only pages loaded afterwards.
	 */
	public void setPhotoStubResId(int photoStubResId) {
		this.photoStubResId = photoStubResId;
	}
}
