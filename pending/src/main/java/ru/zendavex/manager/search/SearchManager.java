/*
 * Builds paged people-search requests for the account service from filter settings, sends them and
 * parses the returned users into OtherUser objects for a callback. Settings come either from
 * per-login shared preferences plus the user's "meet" block, or from a slash-separated custom
 * parameter string; initSearchPreferences reads them, and both constructors call it. Each
 * searchUsers call sends the current page number and then advances it. The server's "more" flag
 * and MAX_PAGE decide, through isNext, whether nextPage sends another request. The mode chooses
 * between the full filter query and an interest-tag query.
 */
package ru.zendavex.manager.search;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.manager.ILoadingManager;
import ru.zendavex.manager.IManagerUsersCallback;

public class SearchManager implements ILoadingManager {
	private static final String TAG = SearchManager.class.getSimpleName();
	private final User mUser;

	public static final int MIN_AGE_OFFSET = -3;
	public static final int MAX_AGE_OFFSET = 3;

	public static final int MODE_SEARCH = 1;
	public static final int MODE_USER_INTERESTS = 2;

	/**
	 * isNext stops paging once page reaches this value; starting from 0, nextPage fetches pages 0
	 * to 199 at most.
	 */
	public static final int MAX_PAGE = 200;

	// States

	protected int mode;
	/**
	 * Sent only when positive.
	 */
	private int campaign; // campaign arg
	protected String interest; // For interest mode

	/**
	 * When non-null, initSearchPreferences reads settings from this string, in the form
	 * cmd-value/cmd-value, instead of from shared preferences.
	 */
	private String customSearchParams = null; // Here the parms go as one String

	// Settings

	public Integer page;
	public int spol;
	public int startAge;
	public int endAge;
	public boolean online;
	public boolean showNearMe;
	public int purpose;
	
	public int country;
	public int region;
	public int city;
	public int foto;
	public int newFaces;
	public int elite;

	/**
	 * Set by initSearchPreferences when a preference-backed filter differs from its previous
	 * value; foto, newFaces and elite are not compared.
	 */
	public boolean isSearchSettingsUpdated;

	/**
	 * Starts at 1, so isNext is true before the first response arrives.
	 */
	private int hasMore = 1;

	/**
	 * These defaults are the baseline that initSearchPreferences compares against. mUser is
	 * assigned before that call because the preference branch reads mUser.login; a null user
	 * throws there, and the exception is caught and logged.
	 */
	public SearchManager(User tmpUser) {
		page = 0;
		spol = 3;
		startAge = 18;
		endAge = 70;
		online = false;
		showNearMe = false;
		purpose = 0;
		country = 0;
		region = 0;
		city = 0;
		foto = 1;
		newFaces = 0;
		elite = 0;
		isSearchSettingsUpdated = false;
		campaign = 0;
		mode = MODE_SEARCH;
		customSearchParams = null;

		mUser = tmpUser;

		initSearchPreferences();
	}

	/**
	 * Same defaults, but a non-null custom string makes initSearchPreferences parse it instead of
	 * reading preferences.
	 */
	public SearchManager(User tmpUser, String strCustomSearchParams) {
		page = 0;
		spol = 3;
		startAge = 18;
		endAge = 70;
		online = false;
		showNearMe = false;
		purpose = 0;
		country = 0;
		region = 0;
		city = 0;
		foto = 1;
		newFaces = 0;
		elite = 0;
		isSearchSettingsUpdated = false;
		campaign = 0;
		mode = MODE_SEARCH;

		mUser = tmpUser;
		customSearchParams = strCustomSearchParams;

		initSearchPreferences();
	}

	public void searchUsers(IManagerUsersCallback callback, String... additionalParams)
	{
		LPResponse res;
		// The whole request and parse run under the instance lock, so two concurrent calls on one
		// instance cannot send the same page number.
		synchronized (this)
		{
			if (mUser == null)
			{
				// The callback is used here without a null check, unlike the paths below.
				callback.onFinish(null);
				return;
			}
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			if (mode == MODE_USER_INTERESTS)
			{
				// With no interest set, an empty parameter list is sent and page is not advanced.
				if (interest != null)
				{
					params.add(new BasicNameValuePair("p", String.valueOf(page)));
					params.add(new BasicNameValuePair("tag_names", interest));
					page++;
					online = false;	// Internes search is not online search
				}

				res = LPApplication.getInstance().getAccountService().loadPeopleOther(params);

			} else
			{
				// The page is sent first and incremented afterwards, so the first call requests
				// page 0 and the next one page 1.
				params.add(new BasicNameValuePair("p", String.valueOf(page)));
				params.add(new BasicNameValuePair("pol", String.valueOf(mUser.sexId)));
				params.add(new BasicNameValuePair("spol", String.valueOf(spol)));
				page++;

				params.add(new BasicNameValuePair("bage", String.valueOf(startAge)));
				params.add(new BasicNameValuePair("tage", String.valueOf(endAge)));
				// Both 0 and -1 are sent as 0; the same holds for region and city below.
				if(country == 0 || country == -1)
				{	
					params.add(new BasicNameValuePair("country", String.valueOf(0)));
				}else{
					params.add(new BasicNameValuePair("country", String.valueOf(country)));
				}
				
				if(region == 0 || region == -1)
				{
					params.add(new BasicNameValuePair("region", String.valueOf(0)));
				}else{
					params.add(new BasicNameValuePair("region", String.valueOf(region)));
				}
				
				if(city == 0 || city == -1)
				{
					params.add(new BasicNameValuePair("city", String.valueOf(0)));
				}else{
					params.add(new BasicNameValuePair("city", String.valueOf(city)));
				}
				if (purpose > 0)
					params.add(new BasicNameValuePair("purp", String.valueOf(purpose)));
				// The field itself is cleared for users not from Russia, so it stays off in later
				// calls too. When present, "gmap" is therefore always "1".
				if (!LPApplication.getInstance().getAccountService().getUser().isFromRussia())
					showNearMe = false;
				if(showNearMe)
					params.add(new BasicNameValuePair("gmap", (showNearMe ? "1" : "0")));
				if (campaign > 0)
					params.add(new BasicNameValuePair("campaign", String.valueOf(campaign)));
				// online is sent as 1 only when the filter is set and the user is from Russia.
				params.add(new BasicNameValuePair("online", (online && LPApplication.getInstance().getAccountService().getUser().isFromRussia()) ? "1" : "0"));
				params.add(new BasicNameValuePair("foto", String.valueOf(foto)));
				params.add(new BasicNameValuePair("newface", String.valueOf(newFaces)));
				params.add(new BasicNameValuePair("elite", String.valueOf(elite)));

				// Each extra must be "key=value". Entries that do not split into exactly two parts
				// are dropped, for example "flag", "a=b=c" or "a=" (split removes the trailing
				// empty part).
				if (additionalParams != null && additionalParams.length > 0)
				{
					for (String param : additionalParams)
					{
						String[] parAr = param.split("=");
						if (parAr.length == 2)
						{
							params.add(new BasicNameValuePair(parAr[0], parAr[1]));
						}
					}
				}

				res = LPApplication.getInstance().getAccountService().loadPeopleOther(params);
			}

			// Declared outside the try so the catch can pass along whatever raw response was read;
			// it stays null if res itself is null.
			String strRes = null;
			try
			{
				strRes = res.strServerResponse;
				JSONObject jsonObject = new JSONObject(strRes);
				int iError = jsonObject.optInt("errno");
				if (iError == 0)
				{
					// The server's "more" flag drives isNext. A page with no entries forces it to 0
					// even when the server said more.
					hasMore = jsonObject.optInt("more");
					// getJSONArray throws when "data" is missing, which reaches the catch and
					// reports the generic network error.
					JSONArray usersAr = jsonObject.getJSONArray("data");
					int len = usersAr.length();
					ArrayList<OtherUser> resultList = new ArrayList<OtherUser>();
					for (int i = 0; i < len; i++)
					{
						JSONObject singleUserJson = usersAr.getJSONObject(i);
						OtherUser tempUser = new OtherUser();
						LPResponse tmpRes = tempUser.updateUserData(singleUserJson);
						if (tmpRes.ok)
						{
							// Deleted users are always dropped. Offline users are dropped only
							// when the online filter is on and the user is from Russia, matching
							// the request, which sent online=0 otherwise.
							if (!tempUser.isDeleted() && (!online || tempUser.online
									|| !LPApplication.getInstance().getAccountService().getUser().isFromRussia()))
							{
								resultList.add(tempUser);
							}
						} else
						{
							// An unparsable user is logged and skipped, and the rest of the page
							// is still delivered.
							Log.e(TAG, "SearchManager parse user error: " + tmpRes.strErr);
						}
					}

					if (len == 0)
					{
						hasMore = 0;
					}

					if (callback != null)
						callback.onFinish(resultList);
				} else
				{
					// A nonzero errno is reported as code -1 with the generic network message, not
					// as the server's errno.
					if (callback != null)
					{
						callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(
								R.string.err_internet_failed), strRes));
					}
				}
			} catch (Exception ex)
			{
				if (callback != null)
				{
					callback.onException(new LPResponse(-1,
							LPApplication.getInstance().getString(R.string.err_internet_failed), strRes));
				}
				Log.e(TAG, "", ex);
			}
		}
	}

	/**
	 * Any exception, such as a non-numeric age, is caught at the end, and fields already assigned
	 * keep their new values.
	 */
	public void initSearchPreferences()
	{
		try
		{
			if (customSearchParams == null)
			{
				isSearchSettingsUpdated = false;
				// The current values are snapshotted so the comparison at the end can detect a
				// change.
				int orig_spol = spol;
				int orig_bage = startAge;
				int orig_tage = endAge;
				boolean orig_online = online;
				boolean orig_showNearMe = showNearMe;
				int orig_country = country;
				int orig_region = region;
				int orig_city = city;
				int orig_purpose = purpose;
				SharedPreferences prefs = LPApplication.getInstance().getSharedPreferences(
						"searchData", Activity.MODE_PRIVATE);
				// Keys are prefixed with the login, so each account keeps its own filters.
				// Location falls back to the user's profile ids.
				country = prefs.getInt(mUser.login + "_countryID", mUser.countryId);
				region = prefs.getInt(mUser.login + "_regionID", mUser.regionId);
				city = prefs.getInt(mUser.login + "_citiID", mUser.cityId);
				// The lower age comes from the "meet" block's m_bage when it is present and
				// non-empty, else from the user's age. The upper age comes from m_tage, else age +
				// 3; for example, age 25 with no block gives 25 to 28 unless stored values exist.
				String strBage = (mUser.getBlocksMap().get("meet") != null) && (((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_bage") != null) && 
						(((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_bage").getValue().length() != 0)
						? ((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_bage").getValue()
						: String.valueOf(mUser.age);
				String strTage = (mUser.getBlocksMap().get("meet") != null) && (((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_tage") != null) &&
						(((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_tage").getValue().length() != 0)
						? ((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_tage").getValue()
						: String.valueOf(mUser.age + 3);
				// The fallback is the other sex id: sexId 1 gives 2, and any other value gives 1.
				String searchWho = (mUser.getBlocksMap().get("meet") != null)
							&& (((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_pol") != null) && (((UserBlock)mUser.getBlocksMap().get("meet")).getAttribut("m_pol").getValue().length() != 0)
						? ((UserBlock) mUser.getBlocksMap().get("meet")).getAttribut("m_pol").getValue()
						: String.valueOf(String.valueOf(mUser.sexId == 1 ? 2 : 1));
				startAge = prefs.getInt(mUser.login + "_bage", Integer.parseInt(strBage));
				endAge = prefs.getInt(mUser.login + "_tage", Integer.parseInt(strTage));
				spol = prefs.getInt(mUser.login + "_searchWho", Integer.parseInt(searchWho));
				// A stored or derived 3 is turned into 0 before it is sent as "spol".
				spol = spol == 3 ? 0 : spol;
				// Both flags default to true when nothing is stored for this login.
				online = prefs.getBoolean(mUser.login + "_searchOnline", true);
				showNearMe = prefs.getBoolean(mUser.login + "_searchNear", true);
				purpose = prefs.getInt(mUser.login + "_searchPurp", 0);
				if (!(orig_bage == startAge && orig_tage == endAge && orig_online == online
						&& orig_showNearMe == showNearMe && orig_city == city && orig_region == region
						&& orig_country == country && orig_spol == spol && orig_purpose == purpose))
					isSearchSettingsUpdated = true;
			} else
			{
				// For example, "spol-2/bage-20/tage-30" sets spol 2 and ages 20 to 30, while
				// unknown commands are ignored. Settings not named keep their constructor
				// defaults, and for online only the value 1 means true.
				String[] paramsAr = customSearchParams.split("\\/");
				for (String param : paramsAr)
				{
					String[] cmdWithValue = param.split("-");
					// Parts with no dash or with more than one, such as "country--1", are skipped,
					// so negative values cannot be given.
					if (cmdWithValue.length == 2)
					{
						String cmd = cmdWithValue[0];
						String val = cmdWithValue[1];
						try
						{
							if ("spol".equals(cmd))
								spol = Integer.valueOf(val);
							else if ("purp".equals(cmd))
								purpose = Integer.valueOf(val);
							else if ("online".equals(cmd))
								online = Integer.valueOf(val) == 1;
							else if ("bage".equals(cmd))
								startAge = Integer.valueOf(val);
							else if ("tage".equals(cmd))
								endAge = Integer.valueOf(val);
							else if ("country".equals(cmd))
								country = Integer.valueOf(val);
							else if ("region".equals(cmd))
								region = Integer.valueOf(val);
							else if ("city".equals(cmd))
								city = Integer.valueOf(val);
							else if ("foto".equals(cmd))
								foto = Integer.valueOf(val);
							else if ("newface".equals(cmd))
								newFaces = Integer.valueOf(val);
							else if ("elite".equals(cmd))
								elite = Integer.valueOf(val);
						} catch (Exception ex)
						{
							// Malformed values are skipped
						}
					}

				}
			}

		} catch (Exception ex)
		{
			Log.e(TAG, "", ex);
		}
	}

	/**
	 * Stored city, region and country names are tried in that order. If all are empty, the user's
	 * own profile name is used for the first level whose id equals the current filter. The result
	 * is "" when nothing matches.
	 */
	public String getSearchLocationName()
	{
		SharedPreferences prefs = LPApplication.getInstance().getSharedPreferences(
				"searchData", Activity.MODE_PRIVATE);
		String cityName = prefs.getString(mUser.login + "_citiName", "");
		String regionName = prefs.getString(mUser.login + "_regionName", "");
		String countryName = prefs.getString(mUser.login + "_countryName", "");
		if (cityName.isEmpty())
			cityName = regionName;
		if (cityName.isEmpty())
			cityName = countryName;

		if (cityName.isEmpty())
		{
			String userCityName = mUser.cityName;
			String userRegionName = mUser.regionName;
			String userCountryName = mUser.countryName;
			if (city == mUser.cityId && !userCityName.isEmpty())
				cityName = userCityName;
			else if (region == mUser.regionId && !userRegionName.isEmpty())
				cityName = userRegionName;
			else if (country == mUser.countryId && !userCountryName.isEmpty())
				cityName = userCountryName;
		}

		return cityName;
	}

	@Override
	public void nextPage(IManagerUsersCallback callback)
	{
		// With no more pages, the callback gets null rather than an empty list.
		if (!isNext())
		{
			callback.onFinish(null);
			return;
		}
		searchUsers(callback);
	}

	@Override
	public boolean isNext() {
		// Both conditions must hold, so an empty page (which sets hasMore to 0) or reaching page
		// 200 ends paging.
		boolean bRet = ((hasMore == 1) && (page < MAX_PAGE));
		return bRet;
	}

	/**
	 * Sets the next page number that searchUsers will send.
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	public void setCampaign(int campaign) {
		this.campaign = campaign;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}
	
	/**
	 * Read only in MODE_USER_INTERESTS, where it is sent as "tag_names".
	 */
	public void setCurentInterest(String strTag) {
		this.interest = strTag;
	}
	
	/**
	 * Takes effect only when initSearchPreferences runs again.
	 */
	public void setCustomSearchParams(String strCustomParams) {
		this.customSearchParams = strCustomParams;
	}
}
