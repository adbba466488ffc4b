/*
 * Loads search results page by page. The constructor picks the filter saved under a screen key, or
 * a default one. Each fetch turns that filter into request parameters, calls the injected
 * ApiClient, parses the returned profiles into saved OtherUser objects and hands them to a
 * CountListener. The ApiClient and RemoteConfigManager fields, plus LocationProvider for near-me
 * searches, must be set before fetch runs. hasMore and pageNumber carry paging state between
 * calls, and hasMorePages tells the caller whether another fetch is worthwhile.
 */
package app.search.request;

import android.location.Location;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiResult;
import app.catalog.AppPreferences;
import app.catalog.RemoteConfigManager;
import app.location.LocationProvider;
import app.net.ApiClient;
import app.search.filter.DefaultFilterProvider;
import search.listener.CountListener;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.viewmodels.search.SearchFilterModel;

public class SearchLoader {
	public ApiClient userStore;
	public RemoteConfigManager settingsProvider;
	public LocationProvider locationProvider;
	/**
	 * Set from the response's "more" flag; only the value 1 allows more pages.
	 */
	public int hasMore = 1;
	public Integer pageNumber = 0;
	public SearchFilterModel filter;
	private int requestType;
	private String filterKey;
	AppPreferences filterStorage;
	public DefaultFilterProvider defaultFilter;

	public SearchLoader(String screen, int requestType, AppPreferences storage, DefaultFilterProvider defaultFilter) {
		this.filterKey = screen;
		this.requestType = requestType;
		this.filterStorage = storage;
		this.defaultFilter = defaultFilter;
		this.loadFilter();
	}

	/**
	 * Prefers the filter stored under filterKey; when storage has none, a fresh default from
	 * DefaultFilterProvider is used.
	 */
	public void loadFilter() {
		this.filter = this.filterStorage.getSearchFilter(this.filterKey);
		if (this.filter == null) {
			this.filter = this.defaultFilter.createFilter();
		}
	}

	public boolean hasMorePages() {
		// Paging stops after 200 fetches even if the server still reports more.
		return this.hasMore == 1 && this.pageNumber < 200;
	}

	public void fetch(CountListener countListener) {
		ArrayList requestData = new ArrayList();
		// The page sent is the value before the increment below: the first fetch sends p=0 and
		// leaves pageNumber at 1.
		requestData.add(new BasicNameValuePair("p", String.valueOf(this.pageNumber)));
		if (this.filter == null) {
			this.loadFilter();
		}

		requestData.add(new BasicNameValuePair("pol", String.valueOf(this.filter.pol)));
		requestData.add(new BasicNameValuePair("spol", String.valueOf(this.filter.spol)));
		this.pageNumber = this.pageNumber + 1;
		requestData.add(new BasicNameValuePair("bage", String.valueOf(this.filter.startAge)));
		requestData.add(new BasicNameValuePair("tage", String.valueOf(this.filter.endAge)));
		if (!this.filter.showNearMe) {
			// Ids 0 and -1 both mean unset, so such a country, region or city adds no parameter.
			if (this.filter.countryId != 0 && this.filter.countryId != -1) {
				requestData.add(new BasicNameValuePair("country", String.valueOf(this.filter.countryId)));
			}

			if (this.filter.regionId != 0 && this.filter.regionId != -1) {
				requestData.add(new BasicNameValuePair("region", String.valueOf(this.filter.regionId)));
			}

			if (this.filter.cityId != 0 && this.filter.cityId != -1) {
				requestData.add(new BasicNameValuePair("city", String.valueOf(this.filter.cityId)));
			}
		} else {
			Location location = this.locationProvider.getLocation();
			if (location != null) {
				double longitude = location.getLongitude();
				double latitude = location.getLatitude();
				// A fix with exactly 0.0 on either axis is treated like a missing fix, and the
				// request falls back to gmap=1 without a radius.
				if (longitude != 0.0D && latitude != 0.0D) {
					requestData.add(new BasicNameValuePair("lon", String.valueOf(longitude)));
					requestData.add(new BasicNameValuePair("lat", String.valueOf(latitude)));
					requestData.add(new BasicNameValuePair("radius", String.valueOf(this.filter.searchRadius)));
				} else {
					requestData.add(new BasicNameValuePair("gmap", "1"));
				}
			} else {
				requestData.add(new BasicNameValuePair("gmap", "1"));
			}
		}

		if (this.settingsProvider.isUseCascadeSearch()) {
			requestData.add(new BasicNameValuePair("cascade", "1"));
		}

		ApiResult response = this.userStore.searchMeetings(this.requestType, requestData);

		// Exceptions while handling the response reach the listener the same way as an
		// unsuccessful response: as an ApiResult with code -1 and the connection-failure string. A
		// null listener is skipped.
		try {
			if (response.success) {
				// optInt gives 0 when "more" is absent, which ends paging.
				this.hasMore = response.data.optInt("more");
				JSONArray results = response.data.optJSONArray("data");
				ArrayList users = new ArrayList();
				if (results != null) {
					for (int i = 0; i < results.length(); ++i) {
						JSONObject item = results.optJSONObject(i);
						if (item != null) {
							int type = item.optInt("type", 0);
							item.optInt("form", 0);
							item.optInt("id", -1);
							JSONObject profile = item.optJSONObject("prof");
							if (profile != null) {
								OtherUser user = new OtherUser();
								// Only profiles that updateUserData accepts are kept and saved,
								// and have their avatar preloaded into Glide's disk and memory
								// caches.
								if (user.updateUserData(profile).success) {
									user.meetingType = type;
									users.add(user);
									user.saveUser();
                                    Glide.with(userStore.context)
                                            .load(user.getAvatar())
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .skipMemoryCache(false)
                                            .preload();
								}
							}
						}
					}
				}

				// A page with no usable users ends paging even if the server said more.
				if (users.size() == 0) {
					this.hasMore = 0;
				}

				if (countListener != null) {
					countListener.countResults(users);
				}
			} else if (countListener != null) {
				countListener.onQuery(new ApiResult(-1, userStore.context.getString(R.string.err_internet_failed), ""));
			}

		} catch (Exception e) {
			if (countListener != null) {
				countListener.onQuery(new ApiResult(-1, userStore.context.getString(R.string.err_internet_failed), ""));
			}
		}
	}
}
