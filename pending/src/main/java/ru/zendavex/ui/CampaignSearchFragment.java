/*
 * Campaign variant of the search screen that reuses SearchFragment's layout and loading. It hides
 * the faces gallery, never shows nearby people, and filters the search by the campaign id taken
 * from the drawer. The action bar shows a title that is set from outside through setCampaignTitle.
 */
package ru.zendavex.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.adapter.GridSectionAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.search.SearchManager;

/**
 * Search Fragment
 *
 */
public class CampaignSearchFragment extends SearchFragment {
    private final static String TAG = "CampaignSearchFragment";
    private String campaignTitle;

    public CampaignSearchFragment() {
        isRootFragment = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = super.onCreateView(inflater, container, savedInstanceState);

        LPApplication.sendGoogleAnalyticsScreenView("CampaignSearch");
        Log.e(TAG, "CampaignSearch onCreateView");
        return root;
    }


    @Override
    protected void initFacesGallery(ArrayList<OtherUser> facesList) {
        View gallery = root.findViewById(R.id.gallery_container);
        gallery.setVisibility(View.GONE);
    }

    @Override
    protected void initOtherPeople(ArrayList<OtherUser> nearPeopleList,
                                   ArrayList<OtherUser> otherPeopleList) {
        // Builds or reuses the grid adapter with section titles hidden, and creates the
        // SearchManager only once; later calls just clear and refill the adapter. Other people are
        // added before nearby ones, and any exception is logged instead of being thrown.
        try {
        if (peopleAdapter == null) {
            peopleAdapter = new GridSectionAdapter(this);
            peopleAdapter.hideTitles = true;
        } else {
            peopleAdapter.clearData();
        }

        if (searchManager == null) {
            searchManager = new SearchManager(LPApplication
                    .getInstance().getAccountService().getUser());
            // In this method the campaign id is read only when the manager is first created, not
            // on each refill.
            searchManager.setCampaign(UserHomeActivity.drawerAdapter.currentCampaignId);
        }

        // Nearby results are switched off on every call, whatever the manager held before.
        searchManager.showNearMe = false;

        peopleAdapter.setTitlePeopleOther("");

        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter(getActivity(), peopleAdapter);
        } else {
            resetData();
        }
        searchListView.setAdapter(searchAdapter);

        if (otherPeopleList != null) {
            peopleAdapter.addData(otherPeopleList);
        }

        if (nearPeopleList != null) {
            peopleAdapter.addDataPeopleNear(nearPeopleList);
        }

        peopleAdapter.notifyDataSetChanged();
        } catch (Exception e){
            Log.e(TAG, "", e);
        }

    }

    @Override
    public void onBackEvent() {
        // Coming back from the search settings screen with changed settings empties both lists and
        // reloads, with nearby results kept off.
        if (SearchSettingsFragment.class.getName().equals(previousFragmentTAG)) {
            if (searchManager.isSearchSettingsUpdated) {
                peopleAdapter.setTitlePeopleOther("");
                peopleAdapter.clearData();
                peopleAdapter.clearDataPeopleNear();
                searchManager.showNearMe = false;
                resetData();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
         if (getActivity() != null && config != null && peopleAdapter != null) {
             // Landscape adds three columns on phones and one on tablets, while portrait uses the
             // base count. The cached header views are cleared so they are rebuilt at the new
             // photo width.
             peopleAdapter.columnsCount = LPApplication.SEARCH_COLUMNS_COUNT + (config.orientation == Configuration.ORIENTATION_LANDSCAPE ? (LPApplication.isTablet ? 1 : 3) : 0);
             peopleAdapter.photoWidth = LPApplication.getInstance().getSearchPhotoWidth(6, 1, peopleAdapter.columnsCount);
             peopleAdapter.upperViews.clear();
             peopleAdapter.upperConverViews.clear();
             Log.v("TEST","peopleAdapter.columnsCount:"+peopleAdapter.columnsCount+" peopleAdapter.photoWidth:"+peopleAdapter.photoWidth);
             peopleAdapter.notifyDataSetChanged();
         }
    }

    @Override
    public String getActionBarTitle() {
        // Null until setCampaignTitle has been called.
        return campaignTitle;
    }

    public void setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
    }

    @Override
    protected List<OtherUser> loadPeopleNearMe() {
        // An empty list means this screen loads no nearby people.
        return new ArrayList<OtherUser>();
    }

}
