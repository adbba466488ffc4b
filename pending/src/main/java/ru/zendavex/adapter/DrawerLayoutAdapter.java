/*
 * Builds and runs the rows of a navigation drawer list. The constructor reads row texts and
 * one-character tags from two string-array resources and maps fragment tag names to row positions.
 * It then inflates one View per row: a profile row at 0, regular rows, and gallery rows from the
 * first 'z' tag onward. views, tag_list and menuItemList are parallel lists indexed by row
 * position; checkCampaign inserts or removes a campaign row in all three at once and shifts the
 * checked position to match. onItemClick maps a row's tag to a fragment for switchToFragment, and
 * updateMenuEventsIndicators copies the activity's counters into four badge views.
 */
package ru.zendavex.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.readystatesoftware.viewbadger.BadgeView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.BaseFragment;
import ru.zendavex.ui.CampaignSearchFragment;
import ru.zendavex.ui.DatingsFragment;
import ru.zendavex.ui.LanraVoFragment;
import ru.zendavex.ui.LPDrawer;
import ru.zendavex.ui.MessagesFragment;
import ru.zendavex.ui.MyProfileFragment;
import ru.zendavex.ui.ProfileSettingsFragment;
import ru.zendavex.ui.SearchFragment;
import ru.zendavex.ui.SympathyFragment;
import ru.zendavex.ui.TrendsFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.VideoStreamingTabsFragment;
import ru.zendavex.ui.ViewsFragment;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;

/**
 * Rows are built once and kept in views, so getView never inflates; it only restyles the stored
 * view and rebinds listeners on each call.
 */
public class DrawerLayoutAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private static final String TAG = "DrawerLayoutAdapter";

	private final LayoutInflater mInflater;

	/**
	 * Drawer layout views
	 */
	private LPDrawer drawerLayout;
	private UserHomeActivity activity;
	public ListView drawerList;
	public NavigationView drawerNav;

	/**
	 * Current ListView row views
	 */
	private ArrayList<View> views;

	/**
	 * TAGS
	 */
	private ArrayList<Character> tag_list;
	/**
	 * Row tags as read from the first character of each entry in the tag resource array; the
	 * switches below dispatch on these values.
	 */
	public static final char ITEM_PROFILE = '0';
	private static final char ITEM_TRENDING = '1';
	public static final char ITEM_SEARCH = '2';
	public static final char ITEM_DATING = '3';
	public static final char ITEM_VIDEO_STREAMING = '4';
	public static final char ITEM_ANONYMOUS_CHAT = '5';
	public static final char ITEM_MESSAGES = '6';
	public static final char ITEM_VIEWS = '7';
	public static final char ITEM_SYMPATHY = '8';
	public static final char ITEM_DOM2_PROMO = '9';
	private static final char ITEM_CAMPAIGN_ROW = 'y';
	private static final char ITEM_GALLERY_ROW = 'z';

	/**
	 * Last clicked item
	 */
	public int lastTouchedPosition = -1;
	/**
	 * Set on ACTION_DOWN in a row's touch listener and reset to -1 on ACTION_UP; getView itself
	 * never reads them.
	 */
	public int lastTouchedPositionTop = -1;
	public int lastTouchedPositionBottom = -1;

	/**
	 * Menu fragments indexes
	 */
	private static final String fragmentsIndexData[][] = {
        {String.valueOf(ITEM_PROFILE), UserHomeActivity.MY_PROFILE_TAG, "ru.zendavex.ui.EditMyProfileFragment", "ru.zendavex.ui.MyQuestionnaireFragment"},
        {String.valueOf(ITEM_TRENDING), UserHomeActivity.TRENDING_TAG},
        {String.valueOf(ITEM_SEARCH), UserHomeActivity.SEARCH_TAG},
        {String.valueOf(ITEM_DATING), "ru.zendavex.ui.DatingsFragment"},
        {String.valueOf(ITEM_VIDEO_STREAMING), UserHomeActivity.VIDEO_STREAMING_LIST_TAG},
        {String.valueOf(ITEM_ANONYMOUS_CHAT), "my.ru.zendavex.ui.LanraVoCreateFragment.my", "ru.zendavex.ui.LanraVoCreateFragment", UserHomeActivity.GEO_CHAT_NEAR_TAG, "ru.zendavex.ui.CurrentLanraVoFragment", "ru.zendavex.ui.LanraVoFragment.my", "my.ru.zendavex.ui.CurrentLanraVoFragment.my"},
        {String.valueOf(ITEM_MESSAGES), UserHomeActivity.MESSAGES_TAG, "ru.zendavex.ui.CurrentChatFragment"},
        {String.valueOf(ITEM_VIEWS), UserHomeActivity.VIEWS_TAG},
        {String.valueOf(ITEM_SYMPATHY), UserHomeActivity.SYMP_TAG},
        {String.valueOf(ITEM_DOM2_PROMO), "ru.zendavex.ui.Dom2promoFragment"},};


	/**
	 * Data
	 */
	private Hashtable<String, Integer> menuIndexFragmentHashList = new Hashtable<String, Integer>();
	/**
	 * Row texts in display order; getCount and getItem read this list, so its size is the row
	 * count the ListView sees.
	 */
	private ArrayList<String> menuItemList;
	/**
	 * Held while the constructor and checkCampaign change the three parallel lists.
	 */
	public Object lock = new Object();

	/**
	 * Items indexes before which we should add some new items
	 */
	private static int GALLERY_ROWS_START_TAG = -1;
	/**
	 * These are static, so their values outlive one adapter and are shared by all instances;
	 * CAMPAIGN_ROW_INDEX is only assigned while still negative, so a later adapter keeps the first
	 * value found.
	 */
	private static int GALLERY_ROWS_SIZE = 3;
	private static String GALLERY_ICON_TAG_BASE = "gallery_face_";
	private static int CAMPAIGN_ROW_INDEX = -1;

	private static final int CAMPAIGN_ROW_INSERT_BEFORE = 50;

	/**
	 * List of badges
	 */
	public BadgeView msgGeoBadge;
	public BadgeView msgBadge;
	public BadgeView viewsBadge;
	public BadgeView likesBadge;


	/**
	 * Current campaign parameters
	 */
	public int currentCampaignId = 0;
	/**
	 * Copied from the campaign JSON by checkCampaign and read when the campaign row is clicked.
	 */
	private String currentCampaignTitle = "";
	private String currentCampaignAsk = "";


	/**
	 * Gallery row height in pixels; getView uses half of it as the avatar's width and height.
	 */
	private int desiredGallerySizePx;

	private static final int CAMPAIGN_ID_NEW_YEAR_2015 = 1;
	private static final int CAMPAIGN_ID_NEW_YEAR_2016 = 2;

	public DrawerLayoutAdapter(UserHomeActivity context, LPDrawer drawerLayout){
		// drawerList is still null at this point, so each row below is inflated with no parent.
		this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.menuItemList = new ArrayList<String>(Arrays.asList(LPApplication.getInstance().getResources().getStringArray(R.array.drawer_items)));
		this.drawerLayout = drawerLayout;
		this.activity = context;
		this.desiredGallerySizePx = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.nav_driver_gallery_row_height);

		synchronized (lock){
			// The tag array must be at least as long as drawer_items, because the row loop below
			// calls tag_list.get(i) for every item index.
			String[] items_tags_array = LPApplication.getInstance().getResources().getStringArray(R.array.drawer_items_tag_array);
			tag_list = new ArrayList<Character>(items_tags_array.length);

            for (int i = 0; i < items_tags_array.length; i++){
                // Tags = drawer indexes
                tag_list.add(i, items_tags_array[i].charAt(0));
                // The campaign row, when present, goes at the position of the first search row.
                if (tag_list.get(i) == ITEM_SEARCH && CAMPAIGN_ROW_INDEX < 0){
                    CAMPAIGN_ROW_INDEX = i;
                }

                // Indexes - fragments map
                for (int j = 0; j < fragmentsIndexData.length; j++){
                    // Each fragmentsIndexData row pairs a tag with the fragment tag names that
                    // should highlight it; every name maps to this row's index, and a name
                    // repeated in a later match overwrites the earlier index.
                    if (items_tags_array[i].equals(fragmentsIndexData[j][0])){
                        for (int k = 1; k < fragmentsIndexData[j].length; k++){
                            menuIndexFragmentHashList.put(fragmentsIndexData[j][k], i);
                        }
                    }
                }
            }
            // Must run after tag_list is filled, since the row loop compares against
            // GALLERY_ROWS_START_TAG; with no 'z' tag it stays -1 and every row after 0 takes the
            // gallery branch.
            detectGalleryRow();

			// Row 0 always gets the profile layout, whatever its tag.
			views = new ArrayList<View>(menuItemList.size());
			for (int i = 0; i < menuItemList.size(); i++){
				// top row - profile row
				if (i == 0) {
					views.add(i, mInflater.inflate(R.layout.view_drawer_profile_item, drawerList, false));
					((TextView) views.get(i).findViewById(R.id.drawer_item_name)).setText(menuItemList.get(i));
				// regular rows
				}else if (i < GALLERY_ROWS_START_TAG){
					View view = mInflater.inflate(R.layout.view_drawer_item, drawerList, false);
					views.add(i, view);
					TextView nameTV = (TextView) view.findViewById(R.id.drawer_item_name);
					ImageView iconIV = (ImageView) view.findViewById(R.id.drawer_item_icon);
					BadgeView bv = (BadgeView) view.findViewById(R.id.drawer_item_badge);
					bv.setBadgeBackgroundColor(LPApplication.getInstance().getResources().getColor(R.color.badge_color));


					nameTV.setText(menuItemList.get(i));
					bv.updateBackGroundColor();
					bv.setTextColor(LPApplication.getInstance().getResources().getColor(R.color.badge_text_color));
					bv.setVisibility(View.INVISIBLE);

					// Only messages, views, sympathy and anonymous chat keep their badge in a
					// field, so only those four can show counts later.
					switch (tag_list.get(i)) {
						case ITEM_SEARCH:
							iconIV.setImageResource(R.drawable.menu_search);
							break;
						case ITEM_MESSAGES:
							msgBadge = bv;
							iconIV.setImageResource(R.drawable.menu_chat);
							break;
						case ITEM_VIEWS:
							viewsBadge = bv;
							iconIV.setImageResource(R.drawable.menu_views);
							break;
						case ITEM_SYMPATHY:
							likesBadge = bv;
							iconIV.setImageResource(R.drawable.menu_sympathy);
							break;
							case ITEM_TRENDING:
								iconIV.setImageResource(R.drawable.menu_up);
								break;
							case ITEM_DATING:
								iconIV.setImageResource(R.drawable.menu_game);
								break;
							case ITEM_VIDEO_STREAMING:
								iconIV.setImageResource(R.drawable.menu_streams);
								// The row is collapsed rather than removed, so it still counts in
								// getCount and the positions of later rows stay unchanged.
								if (!FireBaseRemoteConfigHelper.isVideoStreamingEnabled()){
									view.setVisibility(View.GONE);
									view.findViewById(R.id.drawer_item_container).getLayoutParams().height = 0;
									bv.getLayoutParams().height = 0;
								}
								break;
						case ITEM_ANONYMOUS_CHAT:
							msgGeoBadge = bv;
							iconIV.setImageResource(R.drawable.menu_anonymous_chat);
							break;
					}
				// gallery rows
				}else{
					// Gallery rows get no content here, and getView only changes their background
					// and touch listener.
					View grview = mInflater.inflate(R.layout.view_drawer_gallery_item, null, false);
					views.add(i, grview);
				}
			}
		}
		checkCampaign();
	}

	/**
	 * Takes the first 'z' index; if none is found the old value is kept, not reset.
	 */
	private void detectGalleryRow(){
		for (int i = 0; i < tag_list.size(); i++){
			if (tag_list.get(i) == ITEM_GALLERY_ROW){
				GALLERY_ROWS_START_TAG = i;
				break;
			}
		}
	}

	/**
	 * Reads the campaign entry from the shared constants dictionary: with a valid one a row is
	 * added, without it a row added earlier is removed.
	 */
	public void checkCampaign(){
        synchronized (lock){
            // Any JSON failure is caught and printed, leaving the lists as they were unless the
            // exception came after the inserts.
            if (LPApplication.constantDictionary != null && LPApplication.constantDictionary.has("campaign")){
                try {
                    JSONObject campaignJSON = LPApplication.constantDictionary.getJSONObject("campaign");
                    int id = campaignJSON.optInt("id", 0);
                    String title = campaignJSON.optString("title", "");
                    String ask = campaignJSON.optString("ask", "");

                    // Both a positive id and a non-empty title are needed; otherwise nothing
                    // changes and no campaign is stored.
                    if (id > 0 && title.length() > 0){
                        currentCampaignId = id;
                        currentCampaignTitle = title;
                        currentCampaignAsk = ask;

                        // The new row is inserted at CAMPAIGN_ROW_INDEX in views, tag_list and
                        // menuItemList, so every later row moves down by one.
                        View view = mInflater.inflate(R.layout.view_drawer_item, drawerList, false);
                        views.add(CAMPAIGN_ROW_INDEX, view);
                        ((TextView) view.findViewById(R.id.drawer_item_name)).setText(title);
                        // Only the campaign entry in the map points at the new index; the others
                        // keep their original positions and setItemCheckedByFragmentTag adds the
                        // offset.
                        menuIndexFragmentHashList.put("ru.zendavex.ui.CampaignSearchFragment", CAMPAIGN_ROW_INDEX);
                        ImageView iconIV = (ImageView) view.findViewById(R.id.drawer_item_icon);
                        iconIV.setImageResource(R.drawable.menu_campaign);
                        view.findViewById(R.id.drawer_item_badge).setVisibility(View.INVISIBLE);
                        tag_list.add(CAMPAIGN_ROW_INDEX, ITEM_CAMPAIGN_ROW);
                        menuItemList.add(CAMPAIGN_ROW_INDEX, title);
                        // Gallery rows have moved down one, so the start index is found again.
                        detectGalleryRow();

                        // Keeps the same row highlighted: with the campaign at 2 and row 3
                        // checked, the check moves to 4, which now holds that row.
                        if (drawerList != null && drawerList.getCheckedItemPosition() >= CAMPAIGN_ROW_INDEX){
                            drawerList.setItemChecked((drawerList.getCheckedItemPosition() + 1), true);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                // Removal only happens if a campaign was stored and an insert position exists.
                if (currentCampaignId > 0 && CAMPAIGN_ROW_INDEX >= 0){
                    views.remove(CAMPAIGN_ROW_INDEX);
                    tag_list.remove(CAMPAIGN_ROW_INDEX);
                    menuItemList.remove(CAMPAIGN_ROW_INDEX);
                    menuIndexFragmentHashList.remove("ru.zendavex.ui.CampaignSearchFragment");
                    detectGalleryRow();

                    // Reverse of the insert shift: with the campaign at 2 and row 4 checked, the
                    // check moves back to 3; a check on the campaign row itself is kept as is.
                    if (drawerList.getCheckedItemPosition() > CAMPAIGN_ROW_INDEX){
                        drawerList.setItemChecked((drawerList.getCheckedItemPosition() - 1), true);
                    }
                    currentCampaignId = 0;
                }
            }
        }
	}

	@Override
	public int getCount() {
		return menuItemList.size();
	}

	@Override
	public String getItem(int position) {
		return menuItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView from the ListView is ignored; the prebuilt view for this position is always
		// returned.
		convertView = views.get(position);

		// background
		if (position < GALLERY_ROWS_START_TAG && position == drawerList.getCheckedItemPosition()){
			// Only non-gallery rows can show the selected colour, and only when the ListView has
			// that position checked.
			convertView.setBackgroundColor(LPApplication.getInstance().getResources().getColor(R.color.side_drawer_selected_item));
		}else{
			convertView.setBackgroundColor(LPApplication.getInstance().getResources().getColor(R.color.side_drawer_background));
		}


		// Profile section
		User me = LPApplication.getInstance().getAccountService().getUser();
		// Without a logged-in user the profile and label updates are skipped, and the row keeps
		// its earlier text.
		if (me != null){
			if (position == 0){
				final TextView username = ((TextView) convertView.findViewById(R.id.drawer_item_name));
				ImageView icon = ((ImageView) convertView.findViewById(R.id.drawer_item_icon));

				// The profile row text is a format string taking the site position, grouped in the
				// default locale, e.g. 12345 becomes "12,345" in an English locale.
				String formattedProfileTitle = String.format(menuItemList.get(position), NumberFormat.getNumberInstance().format(me.positionOnSite));

				SpannableStringBuilder profileTitleSSB = new SpannableStringBuilder();
				profileTitleSSB.append(formattedProfileTitle);
				// The formatted text must contain a newline: its index starts the styled part, and
				// a -1 here would make setSpan or substring throw.
				int startPosition = formattedProfileTitle.indexOf("\n");

				// With a positive position, the part from the newline to the end gets the place
				// colour and 14sp size; otherwise only the part before the newline is shown.
				if (me.positionOnSite > 0){
					profileTitleSSB.setSpan(new ForegroundColorSpan(LPApplication.getInstance().getResources().getColor(R.color.drawer_item_user_place_color)), startPosition, profileTitleSSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					profileTitleSSB.setSpan(new AbsoluteSizeSpan((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, LPApplication.getInstance().getResources().getDisplayMetrics())), startPosition, profileTitleSSB.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					username.setText(profileTitleSSB);
				}else{
					username.setText(formattedProfileTitle.substring(0, startPosition));
				}

				// Both click handlers capture this row's position and check it before navigating.
				convertView.findViewById(R.id.profile_container).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						drawerList.setItemChecked(position, true);
						switchToFragment(new MyProfileFragment(), UserHomeActivity.MY_PROFILE_TAG, false);
					}
				});
				// Settings opens under the edit-profile tag, which the map ties to row 0, so the
				// profile row stays highlighted.
				convertView.findViewById(R.id.profile_settings).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!LPApplication.isTablet){
							drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
						}
						drawerList.setItemChecked(position, true);
						ProfileSettingsFragment deepFragment = new ProfileSettingsFragment();
						deepFragment.isRootFragment = true;
						UserHomeActivity.addFragment(deepFragment, "ru.zendavex.ui.EditMyProfileFragment", false);
						closeDrawer();
						if (!LPApplication.isTablet){
							drawerLayout.closeDrawer(drawerNav);
						}
					}
				});

				// On tablets, the row labels and the settings button show only in landscape.
				if (LPApplication.isTablet){
					username.setVisibility((LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE));
					convertView.findViewById(R.id.profile_settings).setVisibility((LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE));
				}

				// The avatar is requested at half the gallery row height in both dimensions.
				ImageLoaderHelper.getInstance().setCircleAvatar(me, icon, true, (desiredGallerySizePx/2), (desiredGallerySizePx/2), null, true, 300, null, null);


			}else if (position < GALLERY_ROWS_START_TAG){
				TextView tv = (TextView) convertView.findViewById(R.id.drawer_item_name);
				if (LPApplication.isTablet){
					tv.setVisibility((LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE));
				}
			}
		}

		// Replaces any listener set by an earlier getView call on this same view; both handled
		// actions call notifyDataSetChanged, which runs getView again for visible rows.
		convertView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case (MotionEvent.ACTION_DOWN):
						lastTouchedPosition = position;
						lastTouchedPositionTop = v.getTop();
						lastTouchedPositionBottom = v.getBottom();
						notifyDataSetChanged();
						break;
					// Returning true consumes the up event, while the down event returns false and
					// passes on.
					case (MotionEvent.ACTION_UP):
						lastTouchedPosition = -1;
						notifyDataSetChanged();
						return true;
				}
				return false;
			}
		});

		return convertView;
	}

	/**
	 * Launching the fragment and closing the drawer
	 */
	public void switchToFragment(BaseFragment newFragment, String tagName, boolean detectFullScreenMode) {
		// In demo mode with a trial-enabled user, every tag except profile, messages and geo chat
		// starts a trial payment request and sends analytics events instead of opening the
		// fragment.
		if (UserHomeActivity.demoModeIsActive && LPApplication.getInstance().getAccountService().getUser().isTrialSubscribeEnabled
				&& !tagName.equals(UserHomeActivity.MY_PROFILE_TAG)
				&& !tagName.equals(UserHomeActivity.MESSAGES_TAG)
				&& !tagName.equals(UserHomeActivity.GEO_CHAT_NEAR_TAG)){

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("origin", "promotrial"));
			params.add(new BasicNameValuePair("event", "purchase"));
			LPApplication.getInstance().getAccountService().makePaymentServiceRequest("elite_trial", params);

			LPApplication.sendGoogleAnalyticsEvent("event", "promo", "elite", null);
			LPApplication.sendFireBaseEvent("premium_promo", null);
			return;
		}

		// On phones the drawer is unlocked before the fragment is added, and then closed.
		if (!LPApplication.isTablet){
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		}

		UserHomeActivity.addFragment(newFragment, tagName, detectFullScreenMode);
		if (!LPApplication.isTablet){
			drawerLayout.closeDrawer(drawerNav);
		}
	}

	public void closeDrawer(){
		// Tablets are skipped entirely, and a drawer locked open is left open.
		if (!LPApplication.isTablet){
			if (drawerLayout.getDrawerLockMode(drawerNav) != DrawerLayout.LOCK_MODE_LOCKED_OPEN){
				drawerLayout.closeDrawer(drawerNav);
			}
		}
	}

	/**
	 * Looks up the row for a fragment tag and checks it; tags not in the map leave the check
	 * unchanged.
	 */
	public void setItemCheckedByFragmentTag(String tagName) {
		if (menuIndexFragmentHashList.get(tagName) != null){
			int position = menuIndexFragmentHashList.get(tagName);

			// Positions in the map predate the campaign row, so those at or after it shift by one:
			// search mapped to 2, with the campaign inserted at 2, becomes 3.
			if (currentCampaignId > 0 && position >= CAMPAIGN_ROW_INDEX && !"ru.zendavex.ui.CampaignSearchFragment".equals(tagName)){
				position++;
			}

			drawerList.setItemChecked(position, true);
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id){

		// Clicks within 1000 ms after the activity's protection timestamp, or on the already
		// checked row, only close the drawer.
		if (System.currentTimeMillis() < activity.onResumeClickProtectionTimer + 1000 || position == drawerList.getCheckedItemPosition()) {
			closeDrawer();
			return;
		}

		// Trending and gallery rows are never marked checked, so the previous highlight stays.
		if (tag_list.get(position) != ITEM_TRENDING && position < GALLERY_ROWS_START_TAG) { // не для тренды и не для галереи
			drawerList.setItemChecked(position, true);
		}

		switch (tag_list.get(position)) {
			case ITEM_TRENDING:
				switchToFragment(new TrendsFragment(), UserHomeActivity.TRENDING_TAG, false);
				break;
			case ITEM_SEARCH:
				switchToFragment(new SearchFragment(), UserHomeActivity.SEARCH_TAG, false);
				break;
			case ITEM_VIEWS:
				switchToFragment(new ViewsFragment(), UserHomeActivity.VIEWS_TAG, false);

				LPApplication.sendFireBaseEvent("scr_view_today", null);
				break;
			case ITEM_SYMPATHY:
				switchToFragment(new SympathyFragment(), UserHomeActivity.SYMP_TAG, false);
				LPApplication.sendFireBaseEvent("scr_sympathy_user_in", null);
				break;
			case ITEM_VIDEO_STREAMING:
				switchToFragment(new VideoStreamingTabsFragment(), UserHomeActivity.VIDEO_STREAMING_LIST_TAG, false);
				break;
			case ITEM_DOM2_PROMO:
				break;
			case ITEM_MESSAGES:
				switchToFragment(new MessagesFragment(), UserHomeActivity.MESSAGES_TAG, false);
				break;
			// The agreement popup is shown if not yet accepted for this login, but the chat
			// fragment is opened in either case.
			case ITEM_ANONYMOUS_CHAT:
				if (!Settings.getAnonymousChatAgreement(LPApplication.getInstance().getAccountService().getUser().login)) {
					activity.showLanraVoAgreementPopup();
				}
				switchToFragment(new LanraVoFragment(), UserHomeActivity.GEO_CHAT_NEAR_TAG, false);
				break;
			case ITEM_DATING:
				switchToFragment(new DatingsFragment(), "ru.zendavex.ui.DatingsFragment", false);
				break;
			// The campaign question is asked once per campaign id; after it is answered, clicks go
			// straight to the search fragment.
			case ITEM_CAMPAIGN_ROW:
				final CampaignSearchFragment campaignSearchFragment = new CampaignSearchFragment();
				campaignSearchFragment.setCampaignTitle(currentCampaignTitle);

				// The dialog cannot be cancelled, so one of the two buttons always runs and opens
				// the fragment.
				if (!Settings.getCampaignWasAsked(currentCampaignId)){
					AlertDialog.Builder builder = new AlertDialog.Builder(UserHomeActivity.getInstance(), R.style.AlertDialogStyle);
					builder.setMessage(currentCampaignAsk)
							.setCancelable(false)
							.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();

									// The answer (1 yes, 0 no) is saved off the main thread;
									// onPostExecute records it locally only on an ok response, but
									// opens the fragment either way.
									new LPAsyncTask<String, Void, LPResponse>(null){

										@Override
										protected LPResponse doInBackground(String... params) {
											return LPApplication.getInstance().getAccountService().saveCampaignAnswer(currentCampaignId, 1);
										}

										@Override
										protected void onPostExecute(LPResponse response) {
											super.onPostExecute(response);
											if (response.ok){
												Settings.setCampaignWasAsked(currentCampaignId);
												Settings.setCampaignWasAskedAnswer(currentCampaignId, 1);
											}
											switchToFragment(campaignSearchFragment, "ru.zendavex.ui.CampaignSearchFragment", false);
										}
									}.executeInThreadPool();
								}})
							.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.dismiss();

									new LPAsyncTask<String, Void, LPResponse>(null){

										@Override
										protected LPResponse doInBackground(String... params) {
											return LPApplication.getInstance().getAccountService().saveCampaignAnswer(currentCampaignId, 0);
										}

										@Override
										protected void onPostExecute(LPResponse response) {
											super.onPostExecute(response);
											if (response.ok){
												Settings.setCampaignWasAsked(currentCampaignId);
												Settings.setCampaignWasAskedAnswer(currentCampaignId, 0);
											}
											switchToFragment(campaignSearchFragment, "ru.zendavex.ui.CampaignSearchFragment", false);
										}
									}.executeInThreadPool();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}else{
					switchToFragment(campaignSearchFragment, "ru.zendavex.ui.CampaignSearchFragment", false);
				}
				break;
			default:
				// Tags without a case, including the profile row's and gallery rows' tags, only
				// log and close the drawer on phones.
				Log.e(TAG, "DrawerLayout no action defined for position " + position);
				if (!LPApplication.isTablet){
					drawerLayout.closeDrawer(drawerNav);
				}
				break;
		}
	}

	/**
	 * Copies the activity's four unread counters into their badges; a count above 0 shows the
	 * number, anything else clears and hides it.
	 */
	public void updateMenuEventsIndicators() {
		// A badge field is set only when its row was built as a regular row, so one missing row
		// disables all four updates.
		if (msgBadge == null || viewsBadge == null || likesBadge == null || msgGeoBadge == null) {
			return;
		}

		if (activity.newmess > 0) {
			msgBadge.setText(String.valueOf(activity.newmess));
			msgBadge.setVisibility(View.VISIBLE);
		} else {
			msgBadge.setText("");
			// INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
			// when a count appears.
			msgBadge.setVisibility(View.INVISIBLE);
		}

		if (msgGeoBadge != null){
			if (activity.newgeochatmess > 0) {
				msgGeoBadge.setText(String.valueOf(activity.newgeochatmess));
				msgGeoBadge.setVisibility(View.VISIBLE);
			} else {
				msgGeoBadge.setText("");
				msgGeoBadge.setVisibility(View.INVISIBLE);
			}
		}

		if (activity.newviews > 0) {
			viewsBadge.setText(String.valueOf(activity.newviews));
			viewsBadge.setVisibility(View.VISIBLE);
		} else {
			viewsBadge.setText("");
			viewsBadge.setVisibility(View.INVISIBLE);
		}

		if (activity.newsymp > 0) {
			likesBadge.setText(String.valueOf(activity.newsymp));
			likesBadge.setVisibility(View.VISIBLE);
		} else {
			likesBadge.setText("");
			likesBadge.setVisibility(View.INVISIBLE);
		}

		notifyDataSetChanged();
	}

	/**
	 * A no-op on tablets, where the drawer is not toggled.
	 */
	public void toggleDrawer(){
		if (LPApplication.isTablet){
			return;
		}

		if (drawerLayout.isDrawerOpen(drawerNav)){
			drawerLayout.closeDrawer(drawerNav);
		}else{
			drawerLayout.openDrawer(drawerNav);
		}
	}

	/**
	 * Clears the animation on an ImageView directly, or on the row's icon child for any other
	 * view.
	 */
	public void stopDrawerItemAnimation(View view){
		if (view == null) {
			return;
		}else if (view instanceof ImageView) {
			view.clearAnimation();
		}else{
			View _view = view.findViewById(R.id.drawer_item_icon);
			if (_view != null){
				_view.clearAnimation();
			}
		}
		// Re-enables the view and redraws it, then refreshes the list so getView restyles the
		// rows.
		view.setEnabled(true);
		view.invalidate();
		notifyDataSetChanged();
	}
}
