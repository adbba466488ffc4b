/*
 * Looks up locations whose names match a stored text, using a filter type fixed at construction,
 * and turns each entry of the response's "geo" array into a Location. setNameSuggestion must be
 * called before getLocationList. The list is returned and also passed to the callback's onFinish.
 * A server errno, a missing array or any exception goes to onException instead and leaves the list
 * empty or partly filled.
 */
package ru.zendavex.manager.location;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.location.Location;
import ru.zendavex.manager.IManagerLocationCallback;

public class LocationManager {

	private static final String TAG = LocationManager.class.getSimpleName();

	public static final int TYPE_FILTER_CITY = 5;

	public static final int TYPE_FILTER_ANY = 9;

	/**
	 * The only constructor always overwrites this initializer with its argument.
	 */
	private int filterType = TYPE_FILTER_ANY; // All variants

	private String nameSuggestion = "";

	/**
	 * The filter type is passed unchanged to loadLocation on every lookup.
	 */
	public LocationManager(int tmpFilterType) {
		filterType = tmpFilterType;
	}

	public ArrayList<Location> getLocationList(IManagerLocationCallback callback) {
		ArrayList<Location> list = new ArrayList<Location>();

		try {
			// Texts shorter than three characters return an empty list without a request or any
			// callback.
			if (nameSuggestion.length() < 3) {
				return list;
			}
			LPResponse res = LPApplication.getInstance().getAccountService().loadLocation(filterType, nameSuggestion);
			JSONObject jsonObject = new JSONObject(res.strServerResponse);

			int iError = jsonObject.optInt("errno");
			if (iError != 0) {
				if (callback != null) {
					// The server's errno and error text are passed through unchanged, together
					// with the raw response.
					callback.onException(new LPResponse(iError, res.strErr, res.strServerResponse));
				}
				return list;
			}

			JSONArray jsonArray = jsonObject.optJSONArray("geo");
			// A success response without "geo" is reported as code -1 with the generic network
			// message.
			if (jsonArray == null) {
				if (callback != null) {
					callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed),
						res.strServerResponse));
				}
				return list;
			}

			int iLength = jsonArray.length();
			for (int i = 0; i < iLength; i++) {
				JSONObject jsonLocation = jsonArray.getJSONObject(i);
				list.add(new Location(jsonLocation));
			}

			if (callback != null) {
				callback.onFinish(list);
			}

		} catch (Exception e) {
			// The callback gets a null response here, and the returned list keeps any locations
			// added before the failure.
			Log.e(TAG, "", e);
			if (callback != null) {
				callback
					.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), null));
			}
		}

		return list;
	}

	public void setNameSuggestion(String nameSuggestion) {
		this.nameSuggestion = nameSuggestion;
	}
}
