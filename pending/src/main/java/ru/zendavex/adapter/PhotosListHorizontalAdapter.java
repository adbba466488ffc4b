/*
 * Fills a horizontal HListView with one thumbnail row per photo in the list given to the
 * constructor. That list is held by reference, so addData and clearData change the caller's list
 * too. Each row loads a fitted image with a stub. On click, the row opens a
 * ViewUserAlbumsPhotoFragment holding all current photos, starting at the tapped position.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import it.sephiroth.android.library.widget.HListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserAlbumsPhotoFragment;

public class PhotosListHorizontalAdapter extends BaseAdapter implements IAddData<Photo> {
	
	@SuppressWarnings("unused")
	private static final String TAG = PhotosListHorizontalAdapter.class.getSimpleName();
	
    private final Context mContext;
    private final LayoutInflater mInflater;
    private ArrayList<Photo> list;
    private OtherUser otherUser;
    private HListView viewList;
    /**
     * getView only pads this with null entries until its size exceeds the position being drawn.
     * addData empties it.
     */
    private ArrayList<WeakReference<View>> views = new ArrayList<WeakReference<View>>();
    
    public PhotosListHorizontalAdapter(Context context, ArrayList<Photo> list, OtherUser otherUser, HListView viewList) {
        super();
        this.list = list;
        this.mContext = context;
        this.otherUser = otherUser;
        this.viewList = viewList;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        views.ensureCapacity(list.size());
    }
    
    public ArrayList<Photo> getItems() {
    	return list;
    }
    
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Photo getItem(int position) {
        // The size check covers positions at or past the end, and the catch covers negative ones;
        // both return null.
        if (position >= list.size()) {
            return null;
        }
        
        Photo item = null;
        try {
            item = list.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
        
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class Holder {
        ImageView img;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	
    	Photo photo = getItem(position);
    	
    	while (views.size() <= position) {
    		views.add(null);
    	}
    	
		// A new row is inflated on every call and convertView is ignored, so each call starts a
		// fresh image load.
		final View root = mInflater.inflate(R.layout.view_row_photo_list_horiz, parent, false);
	        final Holder holder = new Holder();
	        
	        holder.img = (ImageView) root.findViewById(R.id.search_result_horiz_item_btn_image);
	        root.setTag(holder);
	        
	    	// 100 dp is converted to device pixels before being passed to the loader.
	    	ImageLoaderHelper.getInstance().loadFittedImage(
	    			photo.getImage640x480(), 
	    			holder.img, 
	    			R.drawable.img_photos_icon_stub, 
	    			false, 
	    			0, 
	    			LPApplication.getInstance().convertDPtoPX(100),
	    			300,
	    			null);
		holder.img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The album is built from the list at click time, so photos added after the row
				// was drawn are included. position indexes into that same list.
				ViewUserAlbumsPhotoFragment newFragment = new ViewUserAlbumsPhotoFragment();
				newFragment.setUser(otherUser);
				
				Album album = new Album();
				album.photos.addAll(getItems()); 
				newFragment.setUserAlbum(album);
				newFragment.setCurrentPosInAlbum(position);
	
				UserHomeActivity.addFragment(newFragment, "ru.zendavex.ui.ViewUserAlbumsPhotoFragment", false);
			}
		});

        return root;
    }

	@Override
	public void addData(Collection<? extends Photo> collection) {
    	// A null collection is ignored. Otherwise photos are appended and views is reset to empty.
    	if (collection != null) {
    		list.addAll(collection);
    		views.clear();
    		views.ensureCapacity(list.size());
    	}
	}
	
    /**
     * Empties the shared list without notifying the view.
     */
    public void clearData() {
    	list.clear();
	}
}
