/*
 * Backs an auto-complete field with interest suggestions. The Filter from getFilter runs
 * performFiltering off the UI thread. From three typed characters on, it asks InterestManager for
 * interests matching the first three, caches them in searchedInterests and narrows them with each
 * Interest's isFiltered check. publishResults then replaces currentInterestList on the UI thread.
 * prevSearchString and searchedInterests persist between runs and decide whether the cache is
 * reused.
 */
package ru.zendavex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.app.R;
import app.tags.Interest;
import ru.zendavex.manager.interest.InterestManager;

public class InterestAutoCompleteAdapter extends BaseAdapter implements Filterable {
	private final Context mContext;
	
	private List<Interest> currentInterestList;
	private List<Interest> searchedInterests;
	
	private InterestManager manager;
	/**
	 * Holds the last trimmed, lower-cased input of three or more characters. It starts empty, so
	 * the first three-character input always fetches.
	 */
	private String prevSearchString = "";

	public InterestAutoCompleteAdapter (Context context) {
		mContext = context;
		currentInterestList = new ArrayList<Interest> ();
		manager = new InterestManager ();
	}
	
	@Override
	public int getCount () {
		return currentInterestList.size ();
	}

	@Override
	public Interest getItem (int position) {
		return currentInterestList.get (position);
	}

	@Override
	public long getItemId (int position) {
		return position;
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			final LayoutInflater inflater = LayoutInflater.from (mContext);
			convertView = inflater.inflate (R.layout.view_autocompletion, parent, false);
		}
		
		final Interest interestToShow = getItem (position);
		
		((TextView) convertView.findViewById (R.id.text1)).setText (interestToShow.getName ());
		
		return convertView;
	}

	@Override
	public Filter getFilter () {
		// A new Filter is built on each call, but the cache it reads lives in the adapter and
		// outlasts it.
		final Filter filter = new Filter () {
			
			@SuppressLint ("DefaultLocale")
			@Override
			protected FilterResults performFiltering (CharSequence constraint) {
				FilterResults filterResults = new FilterResults ();				

				List<Interest> interestToFilter = new ArrayList<Interest> ();
				
				Log.v ("TEST", "constraint:" + constraint
						+ " prevSearchString:" + prevSearchString
						+ (searchedInterests != null ? "searchedLocations:" + searchedInterests.size () : "searchedLocations null!"));
								
				if (constraint != null) {
					// Trimmed and lower-cased once, and used for both the cache test and the match
					// test.
					String constraintStr = constraint.toString ().trim ().toLowerCase ();

			// формируем список интересов для поиска
					if (constraintStr.length () > 2 && !prevSearchString.startsWith (constraintStr.substring (0, 3)) ||
							constraintStr.length () > 2 && searchedInterests == null) {
						// A new fetch happens when 3 or more characters are typed and the first 3
						// are not a prefix of the last search, or when there is no cached list.
						// Example: "gui" fetches, "guit" filters the cache, going back to "gui"
						// reuses it because "guit" starts with it, and "gua" fetches again. The
						// prefix is cut from the trimmed text, which has at least 3 characters.
						manager.setInterestSuggestion (constraint.toString ().trim ().substring (0, 3));
						searchedInterests = manager.getInterestsList (null);
						interestToFilter = searchedInterests;
					} else if (searchedInterests != null && constraint.length () > 1 && searchedInterests.size () > 0) {
						interestToFilter = searchedInterests;
					}
					
					// Clearing the field drops the cache, so the next three characters fetch
					// again.
					if (constraintStr.length () == 0) {
						searchedInterests = null;
					}
					
					// Only inputs long enough to trigger a fetch are remembered as the last
					// search.
					if (constraintStr.length () > 2) {
						prevSearchString = constraintStr;
					}
					
					List<Interest> filteredInterests = new ArrayList<Interest> ();
					
					for (Interest inter : interestToFilter) {
						if (inter.isFiltered (constraintStr)) {
							filteredInterests.add (inter);							
						}
					}

					filterResults.values = filteredInterests;
					filterResults.count = filteredInterests.size ();
				} else {
					// A null constraint clears the cache and leaves the results at count 0.
					searchedInterests = null;					
				}
				
				return filterResults;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults (CharSequence constraint, FilterResults results) {
				// With no matches the widget is told the data is invalid, and currentInterestList
				// keeps its previous contents.
				if (results != null && results.count > 0) {
					currentInterestList = (List<Interest>) results.values;
					notifyDataSetChanged ();
				} else {
					notifyDataSetInvalidated ();
				}
			}
		};
		
		return filter;
	}
}
