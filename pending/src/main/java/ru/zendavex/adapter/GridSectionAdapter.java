/*
 * Lays out search results as rows of user cells, with a capped block of nearby users first and all
 * other users after it. addDataPeopleNear and addData fill the two lists, and getCount and getItem
 * split them into rows of columnsCount users. getView builds or reuses a row view, shows a section
 * title on the first row of each block, and binds each cell through initItemView. Row views are
 * cached in upperViews and upperConverViews, keyed by position modulo CACHED_ROWS_NUMBER, instead
 * of using convertView. A photo tap reaches the owning fragment only while its isAllowItemClick
 * flag is set, and the click handler clears that flag.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.BaseFragment;
import ru.zendavex.ui.SearchByInterestsFragment;
import ru.zendavex.ui.SearchFragment;

public class GridSectionAdapter extends BaseAdapter implements IAddData<OtherUser> {

	private static final String TAG = GridSectionAdapter.class.getSimpleName();

	/**
	 * Caps the nearby block at 5 rows, so with 3 columns only the first 15 nearby users are
	 * reachable.
	 */
	private static final int MAX_PEOPLE_NEAR_ROWS_COUNT = 5;
	/**
	 * Sets how many distinct row slots the view caches keep; positions 12 apart share one cached
	 * row.
	 */
	private final int CACHED_ROWS_NUMBER;
	/**
	 * Rows taken by the nearby block. It is recomputed only in addDataPeopleNear and reset to 0 in
	 * clearDataPeopleNear.
	 */
	private int peopleNearRowsCount;

	private LayoutInflater layoutInflater;

	public int columnsCount;
	public int photoWidth;

	private String titlePeopleNear, titlePeopleOther;
	
	private ArrayList<OtherUser> listPeopleNear;
	private ArrayList<OtherUser> listPeopleOther;

	private SearchFragment searchFragment;
	private SearchByInterestsFragment searchByInterestsFragment;
	
	private BaseFragment parentFragment;

	public boolean hideTitles;
	
	/**
	 * Shared by all cells, so any second ACTION_DOWN on a photo within 100 ms of the first is
	 * ignored.
	 */
	private boolean alreadyTouchedDown = false;

	/**
	 * Both maps are keyed by position % CACHED_ROWS_NUMBER: upperViews holds a cached row's cell
	 * holders and upperConverViews holds its root view.
	 */
	public HashMap<Integer, ArrayList<Holder>> upperViews = new HashMap<Integer, ArrayList<Holder>> ();
	public HashMap<Integer, View> upperConverViews = new HashMap<Integer, View> ();
	public HashMap<Integer, Integer> adContainsViews = new HashMap<Integer, Integer> ();

	public GridSectionAdapter (BaseFragment parentFragment) {
		this.parentFragment = parentFragment;

		// The fragment must be one of these two types, because any other BaseFragment fails the
		// cast in the else branch.
		if (parentFragment instanceof SearchFragment) {
			searchFragment = (SearchFragment) parentFragment;
		} else {
			searchByInterestsFragment = (SearchByInterestsFragment) parentFragment;
		}
		
		final Context activity = parentFragment.getActivity ();

		this.CACHED_ROWS_NUMBER = 12;
		
		layoutInflater = (LayoutInflater) activity.getSystemService (Context.LAYOUT_INFLATER_SERVICE);

		// Portrait uses the base count; landscape adds 1 column on tablets and 3 on phones, so a
		// base of 3 becomes 4 or 6.
		columnsCount = LPApplication.SEARCH_COLUMNS_COUNT + (LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? (LPApplication.isTablet ? 1 : 3) : 0);
		photoWidth = LPApplication.getInstance ().getSearchPhotoWidth (6, 1, columnsCount);
		titlePeopleNear = activity.getString (R.string.str_near_me);
		
		listPeopleNear = new ArrayList<OtherUser> ();
		listPeopleOther = new ArrayList<OtherUser> ();
	}

	@Override
	public View getView (final int position, View convertView, ViewGroup parent) {
		
		List<OtherUser> itemData = getItem (position);

		final ArrayList<Holder> itemHolders;
		final View pView;

		// A cached row is rebuilt when its slot is empty or its holder count differs from
		// columnsCount, for example after columnsCount is changed from outside.
		if (upperViews.get (position % CACHED_ROWS_NUMBER) == null || upperViews.get (position % CACHED_ROWS_NUMBER).size () != columnsCount) {
			
			pView = layoutInflater.inflate (R.layout.view_row_search_grid_section, parent, false);

			final ViewGroup rowLayout = (ViewGroup) pView.findViewById (R.id.search_grid_section_row_root);

			itemHolders = new ArrayList<Holder> ();
			
			for (int i = 0; i < columnsCount; i++) {
				
			// заполнение данных для item-вьюхи	
				final View item = layoutInflater.inflate (R.layout.view_row_search_item, null, false);
				
				// Each child gets a tag carrying its column index, so the findViewWithTag calls
				// below pick that child within this item.
				item.findViewById (R.id.search_grid_section_row_photo).setTag (String.format ("idPhoto_%d", i));
				item.findViewById (R.id.search_grid_section_row_name).setTag (String.format ("idName_%d", i));
				item.findViewById (R.id.search_grid_section_row_age).setTag (String.format ("idAge_%d", i));
				item.findViewById (R.id.distance_container).setTag (String.format ("idDistanceContainer_%d", i));
				item.findViewById (R.id.search_grid_section_online).setTag (String.format ("idOnline_%d", i));
				item.findViewById (R.id.search_grid_section_row_distance).setTag (String.format ("idDistance_%d", i));
				
				Holder itemHolder = new Holder ();
				
				// The photo tag sits on a container, and the ImageView is the container's first
				// child.
				itemHolder.viewPhoto = (ImageView) ((ViewGroup) item.findViewWithTag (String.format ("idPhoto_%d", i))).getChildAt (0);
				itemHolder.viewName = (TextView) item.findViewWithTag (String.format ("idName_%d", i));
				itemHolder.viewAge = (TextView) item.findViewWithTag (String.format ("idAge_%d", i));
				itemHolder.viewDistanceContainer   = (ViewGroup) item.findViewWithTag (String.format ("idDistanceContainer_%d", i));
				itemHolder.viewOnline = (ImageView) item.findViewWithTag (String.format ("idOnline_%d", i));
				itemHolder.viewDistance = (TextView) item.findViewWithTag (String.format ("idDistance_%d", i));
				
				itemHolder.isVisible = true;
								
				// New cells show the default drawable chosen for the current account user until
				// initItemView loads a photo.
				itemHolder.viewPhoto.setImageDrawable (ImageLoaderHelper.getInstance ().getDefaultResDrawableInverted (LPApplication.getInstance ().getAccountService().getUser ()));
				
				setLayoutParams (itemHolder.viewPhoto);
								
				rowLayout.addView (item);
				
				itemHolders.add (itemHolder);

				// Press feedback runs only while the fragment allows item clicks. Returning false
				// in every case lets the photo's own touch handling still run.
				itemHolder.viewPhoto.setOnTouchListener (new View.OnTouchListener () {

					@Override
					public boolean onTouch (View v, MotionEvent event) {
						if (parentFragment.isAllowItemClick ()) {
							switch (event.getAction ()) {
								// Dims the photo on press. The shared flag rejects further presses
								// until it resets 100 ms later.
								case MotionEvent.ACTION_DOWN:
									if (alreadyTouchedDown) {
										return false;
									}
				
									v.setAlpha (0.5f);
									alreadyTouchedDown = true;
									
									new Handler ().postDelayed (new Runnable () {
										
										@Override
										public void run () {
											alreadyTouchedDown = false;
										}
									}, 100);
									break;

								// On release, callOnClick fires the click listener set in
								// initItemView, and full opacity is restored.
								case MotionEvent.ACTION_UP:
									v.callOnClick ();
									v.setAlpha (1f);
									alreadyTouchedDown = false;
									break;
									
								case MotionEvent.ACTION_CANCEL:
									v.setAlpha (1f);
									alreadyTouchedDown = false;
									break;
									
								default:
									break;
								}
														
							v.requestLayout ();
							
							return false;
						} else {
							return false;							
						}
					}
				});
			}
			
			// Returning true for ACTION_DOWN makes the row the target for the rest of that
			// gesture, so touches between photos do not become list item presses.
			pView.findViewById (R.id.search_grid_section_row).setOnTouchListener (new View.OnTouchListener () {

				@Override
				public boolean onTouch (View v, MotionEvent event) {
					return event.getAction () == MotionEvent.ACTION_DOWN;
				}
			});
							
			upperViews.put (position % CACHED_ROWS_NUMBER, itemHolders);
			upperConverViews.put (position % CACHED_ROWS_NUMBER, pView);

		} else {
			itemHolders = upperViews.get (position % CACHED_ROWS_NUMBER);
			pView       = upperConverViews.get (position % CACHED_ROWS_NUMBER);
			// A reused cached row is always returned at full opacity.
			pView.setAlpha (1f);
		}

	// заполнение данных для заголовочного TextView		
		final TextView headerView = (TextView) pView.findViewById (R.id.search_grid_section_row_title);
		
		if (isViewTitleVisible (position)) {
			
			headerView.setText (getViewTitle (position));
			headerView.setVisibility (View.VISIBLE);
		} else {
			headerView.setVisibility (View.GONE);
		}
		
		final ViewGroup viewAdContainer = (ViewGroup) pView.findViewById (R.id.search_grid_section_row_ad_placeholder);
		
		// The ad placeholder is hidden on every bind. invalidate and requestLayout make the row
		// redraw and re-measure without it.
		viewAdContainer.setVisibility (View.GONE);

		viewAdContainer.invalidate ();
		viewAdContainer.requestLayout ();
		
		// заполнение данных Item-вьюх
		for (int i = 0; i < columnsCount; i++) {
			initItemView (i, itemData != null && itemData.size () > i ? itemData.get (i) : null, itemHolders);			
		}
				
		return pView;
	}
	
	public void clearAdViewAtPosition (Integer position) {
		adContainsViews.remove (position);		
	}
	
	private void initItemView (int i, OtherUser otherUser, ArrayList<Holder> itemHolders) {
		// A cell that already shows the same login is left as is, so rebinding a visible row does
		// not restart its image load.
		if (otherUser != null && itemHolders.get (i).login != null
				&& itemHolders.get (i).login.equals (otherUser.login)) {
					return;
		}
		
		final ImageView viewPhoto = itemHolders.get (i).viewPhoto;
		final TextView viewName = itemHolders.get (i).viewName;
		final TextView viewAge = itemHolders.get (i).viewAge;
		final ViewGroup viewDistanceContainer   = itemHolders.get (i).viewDistanceContainer;
		final ImageView viewOnline = itemHolders.get (i).viewOnline;
		final TextView viewDistance = itemHolders.get (i).viewDistance;
		
		if (otherUser != null) {
		// заполнение данных Item-вьюхи
			itemHolders.get (i).login = new String (otherUser.login);
			
			if (itemHolders.get (i).isVisible == false) {
				
				setVisibility (View.VISIBLE, viewName, viewAge, viewDistanceContainer, viewOnline, viewDistance);
						
				itemHolders.get (i).isVisible = true;
			}
			
			// The name gets a trailing comma only when an age follows. A null name shows a fixed
			// placeholder text with no comma.
			viewName.setText (otherUser.name == null ? "имя неизвестно" : otherUser.name.trim () + (otherUser.age > 0 ? ", " : ""));
			viewAge.setText ((otherUser.age > 0 ? String.valueOf (otherUser.age) : ""));
						
			// The online indicator is shown only when the signed-in account user has isStar set.
			if (LPApplication.getInstance ().getAccountService().getUser ().isStar) {
				viewOnline.setImageResource (otherUser.getUserOnlineStatusResId (false));
				viewOnline.setVisibility (View.VISIBLE);
			} else {
				viewOnline.setVisibility (View.GONE);
			}
			
			final String distanceText = LPApplication.getInstance ().getDistanceText (otherUser.distance);
			
			// A null distance text hides the whole distance container.
			if (distanceText != null) {
				viewDistanceContainer.setVisibility (View.VISIBLE);
				viewDistance.setText (distanceText);
			} else {
				viewDistanceContainer.setVisibility (View.GONE);				
			}
						
			// The click handler checks the fragment's flag and then clears it, so only the first
			// tap opens a profile until the fragment sets the flag again.
			viewPhoto.setOnClickListener (new View.OnClickListener () {

				@Override
				public void onClick (View v) {
					if (parentFragment.isAllowItemClick ()) {					
						if (searchFragment != null) {
							searchFragment.addViewUserFragment(otherUser);						
						} else {
							searchByInterestsFragment.addViewUserFragment(otherUser);
						}
						
						parentFragment.setAllowItemClick (false);
					}
				}
			});
			
			// The returned Glide target is kept so that a later empty bind can cancel this
			// request.
			itemHolders.get (i).glideTarget = ImageLoaderHelper.getInstance ().setNormalAvatar (otherUser, viewPhoto, 300, false, null);
		} else {
			
			// Clearing the pending request keeps an earlier user's photo from arriving in a cell
			// that is now empty.
			if (itemHolders.get (i).glideTarget != null) {
				((Target<Drawable>) itemHolders.get (i).glideTarget).getRequest ().clear ();
				itemHolders.get (i).glideTarget = null;				
			}
			
			// Texts become INVISIBLE rather than GONE, so an empty cell keeps its space in the
			// row.
			if (itemHolders.get (i).isVisible == true) {
			// скрываем неиспользуемый Item
				setVisibility (View.INVISIBLE, viewName, viewAge, viewDistanceContainer, viewOnline, viewDistance);
										
				itemHolders.get (i).isVisible = false;
				
				viewPhoto.setPadding (0, 0, 0, 0);
				viewPhoto.setBackgroundResource (R.color.white);
				viewPhoto.setOnClickListener (null);
			}
			
			viewPhoto.setImageDrawable (ImageLoaderHelper.getInstance ().getDefaultResDrawableInverted (LPApplication.getInstance ().getAccountService().getUser ()));
			
			// Dropping the login lets the next non-null user bind in full.
			itemHolders.get (i).login = null;
		}
	}
	
	@Override
	public long getItemId (int position) {
	    return position;
	}

	@Override
	public int getCount () {		
		// Other users take ceil(size / columnsCount) rows. Example with 3 columns: 16 nearby users
		// give 6 rows, capped to 5, and 7 other users give 2 + 1 = 3 rows, so the count is 8.
		return peopleNearRowsCount + (listPeopleOther.size () / columnsCount + (listPeopleOther.size () % columnsCount > 0 ? 1 : 0));
	}	
	
	@Override
	public List<OtherUser> getItem (int position) {
		if (getCount () == 0) {
			return null;
		}
		
		ArrayList<OtherUser> workList = null;			
			
		// Positions below peopleNearRowsCount index the nearby list. Later positions are shifted
		// down by that count into the other list, so position 6 with 5 nearby rows becomes row 1
		// of the other list.
		if (position < peopleNearRowsCount) {
			workList = listPeopleNear;
		} else {
			position -= peopleNearRowsCount;
			workList = listPeopleOther;
		}
		
		return getItem (position, workList);
	}
	

	private List<OtherUser> getItem (int position, List workList) {
		// Returns a view of up to columnsCount users starting at position * columnsCount, or null
		// past the data. Example: 7 users, 3 columns and position 2 give start 6, and the end is
		// cut to 6 + 1 = 7.
		int start = position * columnsCount;
				
		if (start >= workList.size ()) {
			return null;
		}
				
		return workList.subList (start, start + (start + columnsCount > workList.size () ? workList.size () - start : columnsCount));		
	}
	
	private boolean isViewTitleVisible (int position) {
		// A title shows only on a row that has data, only when hideTitles is false, and only on
		// row 0 or on the first row after the nearby block.
		return getItem (position) != null && !hideTitles ? position == 0 || position == peopleNearRowsCount : false;
	}
	
	private String getViewTitle (int position) {
		if (getItem (position) == null) {
			return null;
		}
		
		String result = null;
		
		// When the nearby block is empty, peopleNearRowsCount is 0 and row 0 is the first row of
		// other users, so it gets the other title.
		if (position == 0) {
		// заголовок вверху всегда выводится, даже если список рядом со мной пуст			
			result = listPeopleNear.size () > 0 ? getTitlePeopleNear () : getTitlePeopleOther ();			
		} else if (isViewTitleVisible (position)) {
			result = getTitlePeopleOther ();
		}
		
		return result;
	}
	
	/**
	 * Holds per-cell view references plus bind state: isVisible tracks whether the texts are
	 * shown, login holds the user last bound, and glideTarget holds the image request to cancel.
	 */
	public class Holder {
		ImageView viewPhoto;
		TextView viewName, viewAge;
		ViewGroup viewDistanceContainer;
		ImageView viewOnline;
		TextView viewDistance;
		
		boolean isVisible;
		String login;
		
		Target<Drawable> glideTarget;
	}		
	
	private boolean isAdVisible (int position) {
		return false;
	}
	
	private String getTitlePeopleNear () {
		return titlePeopleNear;
	}
	
	private String getTitlePeopleOther () {
		return titlePeopleOther;
	}
	
	public void setTitlePeopleOther (String titlePeopleOther) {		
		this.titlePeopleOther = titlePeopleOther;
	}
	
	private void setLayoutParams (View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams ();		
		// Changes the params in place to make the photo photoWidth square, before getView adds the
		// item to its row.
		params.width = params.height = photoWidth;
	}

	public static void setAlpha (float alpha, TextView ... views) {
		for (TextView view : views) {
			if (view != null) {
				view.setAlpha (alpha);
			}
		}
	}

	/**
	 * Sets the alpha of each image's drawable rather than of the view, on the Drawable scale of 0
	 * to 255. Null views and views without a drawable are skipped.
	 */
	public static void setAlpha (int alpha, ImageView ... views) {
		for (ImageView view : views) {
			if (view != null) {
				Drawable drawable = view.getDrawable ();
			
				if (drawable != null) {
					drawable.setAlpha (alpha);
				}
			}
		}
	}

	public static void setVisibility (int visibility, View ... views) {
		for (View view : views) {
			if (view != null) {
				view.setVisibility (visibility);
			}
		}
	}

	@Override
	public void addData (Collection<? extends OtherUser> data) {
		addData (data, listPeopleOther);
	}
	
	public void addDataPeopleNear (Collection<? extends OtherUser> data) {
		// Rows are rounded up, so 10 nearby users in 3 columns give 4 rows, and 20 users give 7
		// rows, which are cut to 5.
		addData (data, listPeopleNear);
	// число строк блока «рядом со мной»
		peopleNearRowsCount = listPeopleNear.size () / columnsCount + (listPeopleNear.size () % columnsCount == 0 ? 0 : 1);
	// не выводим больше MAX_PEOPLE_NEAR_ROWS_COUNT строк для блока «рядом со мной»
		if (peopleNearRowsCount > MAX_PEOPLE_NEAR_ROWS_COUNT) {
			peopleNearRowsCount = MAX_PEOPLE_NEAR_ROWS_COUNT;
		}
	}
	
	private void addData (Collection<? extends OtherUser> data, List list) {
		if (data != null) {
			list.addAll (data);
		}
	}	
	
	public void clearData () {
		// Only the other-users list is cleared; the nearby block and its row count stay as they
		// are.
		listPeopleOther.clear ();
	}
	
	public void clearDataPeopleNear () {
		listPeopleNear.clear ();
		peopleNearRowsCount = 0;
	}
	
	/**
	 * Returns the live list, and changes made through it do not update peopleNearRowsCount.
	 */
	public ArrayList<OtherUser> getNearMePeopleList () {
		return listPeopleNear;		
	}
	
	public ArrayList<OtherUser> getOtherPeopleList () {
		return listPeopleOther;		
	}
}
