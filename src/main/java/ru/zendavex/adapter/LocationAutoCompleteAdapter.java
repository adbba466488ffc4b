/*
 * Supplies location suggestions to an autocomplete field from a fixed list of fifteen cities and
 * from LocationManager results. The Filter from getFilter runs performFiltering on a worker
 * thread. It picks a source list (the cached server results in searchedLocations, or the
 * defaults), keeps the entries that isFiltered accepts for the lowercased text, and publishResults
 * swaps currentLocationList on the UI thread. searchedLocations and prevSearchString persist
 * across filter runs, so a narrowed query reuses the cached list instead of asking the manager
 * again.
 */
package ru.zendavex.adapter;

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
import app.geo.City;
import app.geo.Country;
import ru.zendavex.data.location.Location;
import app.geo.Region;
import ru.zendavex.manager.location.LocationManager;

public class LocationAutoCompleteAdapter extends BaseAdapter implements Filterable {
	
	private List<Location> currentLocationList;
	private List<Location> searchedLocations;
	
	/**
	 * Row i here pairs with row i of the names table: country, region and city ids against the
	 * country and city names. The constructor loops over this table's length, so both tables need
	 * the same number of rows.
	 */
	private static final int [][] defaultCitiesIds = {
			{3159, 4312, 4400}, {3159, 4925, 4962}, {3159, 5080, 5106}, 
			{3159, 4528, 4549}, {3159, 3563, 3612}, {3159, 5246, 5269}, 
			{3159, 4891, 4917}, {3159, 5507, 5539}, {3159, 4561, 4580}, 
			{3159, 4800, 4848}, {3159, 3296, 3345}, {3159, 4105, 4149}, 
			{3159, 4689, 4720}, {3159, 3468, 3472}, {3159, 3529, 3538}, 
	};
	
	private static final String [][] defaultCitiesNames = {
			{"Россия", "Москва"}, {"Россия", "Санкт-Петербург"}, 
			{"Россия", "Екатеринбург"}, {"Россия", "Новосибирск"}, 
			{"Россия", "Нижний Новгород"}, {"Россия", "Казань"}, 
			{"Россия", "Самара"}, {"Россия", "Челябинск"}, {"Россия", "Омск"}, 
			{"Россия", "Ростов-на-Дону"}, {"Россия", "Уфа"}, {"Россия", "Красноярск"}, 
			{"Россия", "Пермь"}, {"Россия", "Волгоград"}, {"Россия", "Воронеж"}, 
	};
	
	private ArrayList<Location> defaultLocationList = new ArrayList<Location>();
	/**
	 * Holds the lowercased, trimmed text of the last query longer than 2 characters.
	 */
	private String prevSearchString = "";
	
	LocationManager manager;

	private final Context mContext;

	public LocationAutoCompleteAdapter(Context context, int searchCase) {
		mContext = context;
		currentLocationList = new ArrayList<Location>();
		
		manager = new LocationManager(searchCase);
		
		// Each default Location is built once here and reused by every filter run.
		for (int i = 0; i < defaultCitiesIds.length; i++) {
			Country country = new Country(defaultCitiesIds[i][0]);
			country.setName(defaultCitiesNames[i][0]);
			Region region = new Region(defaultCitiesIds[i][1]);
			region.setName(defaultCitiesNames[i][0]);
			City city = new City(defaultCitiesIds[i][2]);
			city.setName(defaultCitiesNames[i][1]);
			defaultLocationList.add(new Location(country, region, city));
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A convertView handed back by the list is reused; only its text is reset.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.view_autocompletion, parent, false);
		}

		Location location = getItem(position);

		((TextView) convertView.findViewById(R.id.text1)).setText(location.toString());

		return convertView;
	}

    @Override
    public Filter getFilter() {
        return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				List<Location> tmpLocationList = new ArrayList<Location>();
				
				Log.v("TEST", "constraint:" + constraint + " prevSearchString:" + prevSearchString + (searchedLocations != null ? ("searchedLocations:" + searchedLocations.size()) : "searchedLocations null!"));
				
				if (constraint != null) {
					String tmp = constraint.toString().trim().toLowerCase();
					// A server query runs when the trimmed text is at least 3 characters and its
					// first 3 characters are not a prefix of the last stored search, or when it is
					// longer than 2 characters and nothing is cached. For example, going back from
					// "моск" to "мос" does not query again, because "моск" starts with "мос".
					if ((tmp.length() > 2 && (!prevSearchString.startsWith(tmp.substring(0,3)))) || (tmp.length() > 2 && searchedLocations == null)) {
						// Only the first 3 characters are sent, taken from the trimmed
						// constraint; longer input is narrowed locally by isFiltered on the cached
						// list.
						manager.setNameSuggestion(constraint.toString().trim().substring(0,3));
						searchedLocations = manager.getLocationList(null);
						tmpLocationList = searchedLocations;
					} else {
						// With no server query, the cache is reused when it is non-empty and the
						// raw constraint has more than 1 character. Otherwise the defaults are
						// used when there is no cache or fewer than 3 raw characters. A non-null
						// but empty cache with 3 or more characters matches neither case and
						// leaves an empty list. For example, typing "мос" again after a search
						// that returned nothing gives no suggestions.
						if (searchedLocations != null && constraint.length() > 1 && searchedLocations.size() > 0) {
							tmpLocationList = searchedLocations;
						} else if (searchedLocations == null || constraint.length() < 3){
							tmpLocationList = defaultLocationList;
						}
					}
					
					// Clearing the field drops the cache, so the next entry of 3 or more
					// characters queries the manager again.
					if (tmp.length() == 0) {
						searchedLocations = null;
					}
					
					if (tmp.length() > 2) {
						prevSearchString = tmp;
					}

					ArrayList<Location> filterList = new ArrayList<Location>();
					// Applied to whichever source was chosen, the defaults included.
					for (Location location : tmpLocationList) {

						if (location.isFiltered(tmp)) {
							filterList.add(location);
						}
					}
					filterResults.values = filterList;
    				filterResults.count = filterList.size();
    				
				} else {
					// A null constraint returns results with count 0 and drops the cache.
					searchedLocations = null;
				}

                return filterResults;
			}

			@SuppressWarnings("unchecked")
			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				
				// Only a non-empty result replaces currentLocationList. With none, the previous
				// list stays and the view is told its data is invalid.
				if (results != null && results.count > 0) {
					currentLocationList = (List<Location>) results.values;
					notifyDataSetChanged();
				} else {
					notifyDataSetInvalidated();
					
				}
			}
        };
    }
	

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return currentLocationList.size();
	}

	@Override
	public Location getItem(int position) {
		return currentLocationList.get(position);
	}
}
