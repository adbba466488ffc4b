/*
 * Fetches interest tags matching a stored search text from the account service and turns each
 * entry of the response's "tags" array into an Interest. The text must be set through
 * setInterestSuggestion before getInterestsList is called. The list is both returned and, when a
 * callback is given, passed to onFinish. Server errors, a missing array or any exception go to
 * onException instead and leave the returned list empty or partly filled.
 */
package ru.zendavex.manager.interest;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import app.tags.Interest;
import ru.zendavex.data.LPResponse;
import ru.zendavex.manager.IManagerLocationCallback;

public class InterestManager {

	private static final String TAG = InterestManager.class.getSimpleName();

	/**
	 * Starts empty, so getInterestsList returns nothing until a text of at least three characters
	 * is set.
	 */
	private String interestSuggestion = "";

	public ArrayList<Interest> getInterestsList(IManagerLocationCallback callback) {
		ArrayList<Interest> list = new ArrayList<Interest>();

		try {
			// Short texts skip the request entirely and never call the callback; for example "ab"
			// returns an empty list with neither onFinish nor onException.
			if (interestSuggestion.length() < 3) {
				return list;
			}
			LPResponse res = LPApplication.getInstance().getAccountService().loadInterest(interestSuggestion);
			JSONObject jsonObject = new JSONObject(res.strServerResponse);

			// optInt yields 0 when "errno" is absent, so a response without it is treated as
			// success.
			int iError = jsonObject.optInt("errno");
			if (iError != 0) {
				if (callback != null) {
					callback.onException(new LPResponse(iError, res.strErr, res.strServerResponse));
				}
				return list;
			}

			JSONArray jsonArray = jsonObject.optJSONArray("tags");
			if (jsonArray == null) {
				if (callback != null) {
					callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed),
						res.strServerResponse));
				}
				return list;
			}

			int iLength = jsonArray.length();
			for (int i = 0; i < iLength; i++) {
				// An entry that is not an object throws here and lands in the catch, so the items
				// added before it are still returned.
				JSONObject jsonInterest = jsonArray.getJSONObject(i);
				list.add(new Interest(jsonInterest));
			}

			if (callback != null) {
				callback.onFinish(list);
			}

		} catch (Exception e) {
			Log.e(TAG, "", e);
			if (callback != null) {
				callback
					.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), null));
			}
		}

		return list;
	}

	public void setInterestSuggestion(String interestSuggestion) {
		this.interestSuggestion = interestSuggestion;
	}
}
