/*
 * Supplies square gift images for a list from the gift list handed in through setGiftsGroup. Each
 * getView sizes the cell from the parent's current width and the orientation flags in
 * LPApplication, and stores that size in imgW for getItemSize. It then loads the gift's image into
 * the cell's ImageView through ImageLoaderHelper, with a stub drawable. Holder keeps that
 * ImageView so recycled views skip the lookup.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.gift.Gift;

public class GiftsAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;

	private ArrayList<Gift> giftGroup;
    private int groupId;
	
    /**
     * These are public and static, so all adapter instances and outside code share them; getView
     * overwrites PADDING on every call.
     */
    public static int GIFTS_NUMBER_IN_ROW = 4;
    public static int PADDING = 3;
	
	private int imgW;
	
	public boolean inUploadingState = false;
	public int startPos;
		
	public GiftsAdapter (Context context) {
		mInflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void setGiftsGroup (int groupId, ArrayList<Gift> giftGroup) {
        this.groupId   = groupId;
        this.giftGroup = giftGroup;
	}
	
	/**
	 * Returns the size computed by the most recent getView, so it is 0 until at least one cell has
	 * been built.
	 */
	public int getItemSize () {
		return imgW;
	}
	
	@Override
	public int getCount () {
		if (giftGroup != null) {
			return giftGroup.size ();
		} else {
			return 0;
		}
	}
	
	@Override
	public Gift getItem (int position) {
		if (giftGroup != null && position < giftGroup.size ()) {
			return giftGroup.get (position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId (int pos) {
		return pos;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			convertView = mInflater.inflate (R.layout.view_gift, parent, false);
			// The progress indicator is hidden only at inflation, and recycled views keep that
			// state.
			convertView.findViewById (R.id.photo_loader_progress).setVisibility (View.GONE);
						
			holder = new Holder ();
						
			holder.img = (ImageView) convertView.findViewById (R.id.gift_image);

			convertView.setTag (holder);
		} else {
			holder = (Holder) convertView.getTag ();
		}

		final ViewGroup.LayoutParams lp = convertView.getLayoutParams ();		
    	
	// вычисляем размер ячейки		
		int additionalColumn = 0;
		
		if (LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (LPApplication.isTablet) {
				additionalColumn = 1;		    			
			} else {
				additionalColumn = 2;		    			
			}
		}
		
		// Example: a parent width of 480 in portrait gives 480 / 4 = 120. A landscape phone
		// divides by 6 and a landscape tablet by 5. A parent with width 0 makes every size 0.
		imgW = parent.getWidth () / (GIFTS_NUMBER_IN_ROW + additionalColumn);
		
		// Padding is a twentieth of the cell, so 120 / 20 = 6 and the image becomes 114 pixels
		// square.
		PADDING = imgW / 20;
				
		lp.height = imgW - PADDING;
		lp.width  = imgW - PADDING;
		
		ViewGroup.LayoutParams lpp = holder.img.getLayoutParams ();
    	
		lpp.height = imgW - PADDING;
		lpp.width  = imgW - PADDING;
		
		convertView.setLayoutParams (new AbsListView.LayoutParams (imgW, imgW));
							
		convertView.setClickable (false);
		convertView.setFocusable (false);
        holder.img.setClickable (false);
        holder.img.setFocusable (false);
				
		// The cell size imgW is passed as both target dimensions.
		ImageLoaderHelper.getInstance ().loadAndDisplayImage (getItem (position).getGiftImageURL (1), holder.img, R.drawable.img_attach_gift_stub, true, 0, null, null, 5, imgW, imgW);
												
		return convertView;
	}

	public class Holder {        
        ImageView img;
    }	
}
