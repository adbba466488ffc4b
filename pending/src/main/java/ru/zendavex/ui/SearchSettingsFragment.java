/*
 * Shows and edits one user's search filters: location, age range, sex sought, purpose, online-only
 * and nearby. onCreateView fills the fields through initSearchPreferences, then binds them to
 * widgets whose listeners write back into those same fields. saveSearchPreferences writes the
 * fields and widget states to the "searchData" preferences under keys prefixed by the user's
 * login, copies age, sex and purpose into the profile's "meet" block, and asks an attached
 * SearchManager to reload. Saving runs on the apply button and in onSaveInstanceState;
 * setSearchManager must be called first for the manager to be refreshed.
 */
package ru.zendavex.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import ru.zendavex.adapter.LocationAutoCompleteAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.location.City;
import ru.zendavex.data.location.Country;
import ru.zendavex.data.location.Location;
import ru.zendavex.data.location.Region;
import ru.zendavex.data.profile.ProfileAttrOptionFields;
import ru.zendavex.data.profile.ProfileAttrOptionsMulti;
import ru.zendavex.data.profile.ProfileBlock;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.manager.search.SearchManager;
import ru.zendavex.view.DelayAutoCompleteTextView;
import ru.zendavex.view.RangeSeekBar;

public class SearchSettingsFragment extends BaseFragment {
    private static final String TAG = "SearchSettingsFragment";
    /**
     * Codes stored under the _searchWho key; saveSearchPreferences builds them from the two
     * checkboxes, BOTH when both are ticked and IGNORE when neither is.
     */
    public static final int SEARCH_SEX_MALE = 1;
    public static final int SEARCH_SEX_FEMALE = 2;
    public static final int SEARCH_SEX_BOTH = 3;
    public static final int SEARCH_SEX_IGNORE = 0;

    /**
     * Lower and upper age bounds, loaded by initSearchPreferences and then overwritten by the
     * range seek bar listener.
     */
    private int bage;
    private int tage;
    private int whoISearch;
    /**
     * Bit flag of the chosen purpose, or 0 for the "any" entry; always one of the values in
     * lookForTargetValues.
     */
    private int purpose;
    private boolean onlyOnline;
    private boolean nearMe;
    private CheckBox male;
    private CheckBox female;
    private SwitchCompat onlyOnlineToggle;
    private SwitchCompat nearToggle;
    private User user;
    /**
     * Chosen location parts, first built from preferences and then replaced together when an
     * autocomplete item is picked.
     */
    private City city = null;
    private Country country = null;
    private Region region = null;
    private SharedPreferences preference;
    private DelayAutoCompleteTextView locationView;
    private SearchManager searchManager;
    private Spinner purposeSpinner;
    /**
     * Parallel to the spinner entries: index 0 holds 0 for "any", index i holds the flag of the
     * i-th purpose option.
     */
    private int[] lookForTargetValues;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The user must be read before initSearchPreferences, because every preference key starts
        // with user.login.
        user = LPApplication.getInstance().getAccountService().getUser();
        root = inflater.inflate(R.layout.fragment_search_settings, null);
        // All setup below sits in one try; an exception stops it part way but root is still
        // returned, so fields such as male may stay null, which saveSearchPreferences checks for.
        try {
            UserHomeActivity.currentInflatedRoot = root;
            UserHomeActivity.getInstance().recreateMenuIndicator();
        preference = LPApplication.getInstance().getSharedPreferences("searchData", Context.MODE_PRIVATE);

        // Needs preference set just above, and must run before the widgets below, which are filled
        // from the fields it sets.
        initSearchPreferences();
         ((Button) root.findViewById(R.id.btn_apply)).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Saves first, then flags the manager that settings changed, then leaves the
                 // screen through the back action.
                 saveSearchPreferences();
                 if (searchManager != null) {
                     searchManager.isSearchSettingsUpdated = true;
                     LPApplication.sendFireBaseEvent("search_change_send", null);
                 }
                 getActivity().onBackPressed();
             }
         });
        male = (CheckBox) root.findViewById(R.id.radio_male);
        female = (CheckBox) root.findViewById(R.id.radio_female);
        locationView = (DelayAutoCompleteTextView) root.findViewById(R.id.location);
        Location location = new Location(country, region, city);
        locationView.setText(location.toString());
        locationView.setAdapter(new LocationAutoCompleteAdapter(getActivity(), 9));
        locationView.setLoadingIndicator(
                (ProgressBar) root.findViewById(com.facebook.R.id.progress_bar));
        locationView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A pick replaces all three parts at once; focus then moves to root so the
                        // focus listener rewrites the field with the full location text.
                        Location selectedLocation = (Location) parent.getItemAtPosition(position);
                        city = selectedLocation.getCity();
                        region = selectedLocation.getRegion();
                        country = selectedLocation.getCountry();
                        locationView.performCompletion();
                        LPApplication.getInstance().hideSoftKeyboard(getActivity(), 0);
                        //noinspection ConstantConditions
                        root.requestFocus();
                    }
                });
        // Show the chosen location when not editing, clear the field while typing
        locationView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The parts change only on an item click, so leaving the field after typing
                // without a pick restores the previous location text.
                if (!hasFocus) {
                    Location location = new Location(country, region, city);
                    locationView.setText(location.toString());
                }
                else {
                    locationView.setText("");
                }
            }
        });
        ((TextView) root.findViewById(R.id.txt_age_from_value)).setText(String.valueOf(bage));
        ((TextView) root.findViewById(R.id.txt_age_to_value)).setText(String.valueOf(tage));

        onlyOnlineToggle = (SwitchCompat) root.findViewById(R.id.toggle_online);
        nearToggle = (SwitchCompat) root.findViewById(R.id.toggle_nearme);


        RelativeLayout seekLayout = (RelativeLayout) root.findViewById(R.id.age_pickers_layout);
        final TextView ageFromText = (TextView) root.findViewById(R.id.txt_age_from_value);
        final TextView ageToText = (TextView) root.findViewById(R.id.txt_age_to_value);
        ((TextView) root.findViewById(R.id.txt_age_from_value)).setText(String.valueOf(bage));
        ((TextView) root.findViewById(R.id.txt_age_to_value)).setText(String.valueOf(tage));
        // The bar spans 18 to 79 and its thumbs start at the loaded bounds.
        RangeSeekBar<Integer> seekBar = new RangeSeekBar<Integer>(18, 79, getActivity(), R.drawable.range_seekbar_thumb, R.drawable.range_seekbar_thumb);
        seekBar.setMinimumHeight(12);

        seekBar.setSelectedMinValue(bage);
        seekBar.setSelectedMaxValue(tage);
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Writes straight into the fields that saveSearchPreferences stores, and mirrors
                // them in the two labels.
                bage = minValue;
                tage = maxValue;
                ageFromText.setText(String.valueOf(bage));
                ageToText.setText(String.valueOf(tage));
            }
        });
        seekLayout.addView(seekBar);
        try {
        // Maps the stored code to the two checkboxes; any other value leaves them as the layout
        // set them.
        switch (whoISearch) {
            case SEARCH_SEX_IGNORE:
                male.setChecked(false);
                female.setChecked(false);
                break;
            case SEARCH_SEX_MALE:
                male.setChecked(true);
                female.setChecked(false);
                break;
            case SEARCH_SEX_FEMALE:
                male.setChecked(false);
                female.setChecked(true);
                break;
            case SEARCH_SEX_BOTH:
                male.setChecked(true);
                female.setChecked(true);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }

        onlyOnlineToggle.setChecked(onlyOnline);
        // The stored nearby flag is shown only while the geolocation service is on; otherwise the
        // switch starts off.
        if (LPApplication.getInstance().getGeoLocation().isGeoLocationServiceEnabled())
            nearToggle.setChecked(nearMe);
        else nearToggle.setChecked(false);

        nearToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.v("TEST", " LPApplication.getInstance().getGeoLocation().isLocationServicesEnabled():" + LPApplication.getInstance().getGeoLocation().isGeoLocationServiceEnabled());
                // Whenever the geolocation service is off, any change leaves the switch off and
                // shows a toast.
                if (!LPApplication.getInstance().getGeoLocation().isGeoLocationServiceEnabled()) {
                    buttonView.setChecked(false);
                    LPApplication.getInstance().showToast(R.string.str_gps_location_disabled, Toast.LENGTH_SHORT);

                }
            }
        });

        purposeSpinner = (Spinner) root.findViewById(R.id.look_for_target);
        ProfileAttrOptionsMulti iSearch = (ProfileAttrOptionsMulti) ((ProfileBlock) ProfileManager.getBlocks().get("meet")).getElements().get("m_purp");
        // Both arrays are one longer than the option list to hold the leading "any" entry.
        String[] spinnerArray = new String[iSearch.getFieldsAttr().length + 1];
        lookForTargetValues = new int[iSearch.getFieldsAttr().length + 1];
        int i = 0, selector = 0;
        spinnerArray[i] = getString(R.string.str_search_settings_purpose_any);
        lookForTargetValues[i] = 0;
        // Each purpose option is a bit flag derived from its key
        for (ProfileAttrOptionFields value : iSearch.getFieldsAttr()) {
            spinnerArray[++i] = value.value;
            // Key n gives bit n-1, so key "1" gives 1 and key "3" gives 4. The stored purpose
            // picks the entry whose flag equals it exactly; with no match selector stays 0, the
            // "any" entry. A non-numeric key throws and ends setup through the outer catch.
            lookForTargetValues[i] = 1 << (Integer.parseInt(value.key) - 1);
            if (lookForTargetValues[i] == purpose) selector = i;
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.settings_text_spinner, spinnerArray);
        arrayAdapter.setDropDownViewResource(R.layout.view_autocompletion);
        purposeSpinner.setAdapter(arrayAdapter);
        purposeSpinner.setSelection(selector);
        purposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes lookForTargetValues directly because the adapter was built from
                // the same ordering.
                purpose = lookForTargetValues[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only the container is hidden for users outside Russia; the online switch keeps its state
        // and is still saved.
        if (!LPApplication.getInstance().getAccountService().getUser().isFromRussia()) {
            root.findViewById(R.id.online_container).setVisibility(View.GONE);
        }

        LPApplication.sendFireBaseEvent("search_change", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    public void initSearchPreferences() {
        // Keys are the login plus a suffix, so each account on the device keeps its own settings;
        // missing ids fall back to the profile's location ids.
        int cityID = preference.getInt(user.login + "_citiID", user.cityId);
        int regionID = preference.getInt(user.login + "_regionID", user.regionId);
        int countryID = preference.getInt(user.login + "_countryID", user.countryId);
        String cityName = preference.getString(user.login + "_citiName", "");
        String regionName = preference.getString(user.login + "_regionName", "");
        String countryName = preference.getString(user.login + "_countryName", "");
        // When no name at all was stored, the names fall back to the profile's city, region and
        // country names.
        if (cityName.isEmpty() && regionName.isEmpty() && countryName.isEmpty()) {
            cityName = user.cityName;
            regionName = user.regionName;
            countryName = user.countryName;
            if (cityID == user.cityId) {
                cityName = user.cityName;
            } else if (regionID == user.regionId) {
                regionName = user.regionName;
            } else if (countryID == user.countryId){
                countryName = user.countryName;
            }
        }
        // After this all three parts are non-null, whatever was stored.
        city = new City(cityID, cityName);
        region = new Region(regionID, regionName);
        country = new Country(countryID, countryName);
        Log.v("TEST", "countryId:" + countryID + " regionId:" + regionID + " cityId:" + cityID + "countryName:" + countryName + " regionName:" + regionName + " cityName:" + cityName);
            // Each default comes from the profile's meet attribute when the block and attribute
            // exist and the value is non-empty; otherwise age gives the lower bound, age plus 3
            // the upper, and the sex sought is female when sexId is 1, male otherwise. For age 25
            // with no attributes, the bounds default to "25" and "28".
            String age1 = (user.getBlocksMap().get("meet") != null && ((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_bage") != null
                    && ((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_bage").getValue().length() != 0) ?
                    ((((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_bage").getValue())):String.valueOf(user.age);
            String age2 = (user.getBlocksMap().get("meet") != null && ((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_tage") != null
                    && ((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_tage").getValue().length() != 0) ?
                    (((((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_tage").getValue()))):String.valueOf(user.age + 3);
            String searchWho = (user.getBlocksMap().get("meet") != null && ((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_pol") != null
                    && ((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_pol").getValue().length() != 0) ?
                    ((((UserBlock) user.getBlocksMap().get("meet")).getAttribut("m_pol").getValue())):String.valueOf(user.sexId == 1 ? SEARCH_SEX_FEMALE : SEARCH_SEX_MALE);

        // Stored values override these defaults, but the default string is parsed before the
        // lookup, so it must be numeric even when a stored value exists.
        bage = preference.getInt(user.login + "_bage", Integer.parseInt(age1));
        tage = preference.getInt(user.login + "_tage", Integer.parseInt(age2));
        whoISearch = preference.getInt(user.login + "_searchWho", Integer.parseInt(searchWho));
        // With nothing stored, purpose is 0 ("any") and both online-only and nearby start on.
        purpose  = preference.getInt(user.login + "_searchPurp", 0);
        onlyOnline = preference.getBoolean(user.login + "_searchOnline", true);
        nearMe = preference.getBoolean(user.login + "_searchNear", true);

    }

    /*
     * Save currently selected layout fields
     */
    public void saveSearchPreferences() {
        // Nothing is saved when the view setup stopped before these fields were filled.
        if (preference == null || male == null || female == null || onlyOnlineToggle == null || nearToggle == null) return;
        SharedPreferences.Editor editor = preference.edit();
        // A null part is saved as id 0 with an empty name.
        editor.putInt(user.login + "_citiID", city == null ? 0 : city.id);
        editor.putInt(user.login + "_regionID", region == null ? 0 : region.id);
        editor.putInt(user.login + "_countryID", country == null ? 0 : country.id);
        editor.putString(user.login + "_citiName", city == null ? "" : city.getName());
        editor.putString(user.login + "_regionName", region == null ? "" : region.getName());
        editor.putString(user.login + "_countryName", country == null ? "" : country.getName());
        editor.putInt(user.login + "_bage", bage);
        editor.putInt(user.login + "_tage", tage);
        editor.putInt(user.login + "_searchPurp", purpose);
        editor.putBoolean(user.login + "_searchOnline", onlyOnlineToggle.isChecked());
        // The nearby flag is written only while geolocation is on, so a switch forced off by
        // disabled geolocation keeps the value stored before.
        if (LPApplication.getInstance().getGeoLocation() != null && LPApplication.getInstance().getGeoLocation().isGeoLocationServiceEnabled())
            editor.putBoolean(user.login + "_searchNear", nearToggle.isChecked());
        // This local hides the field and is rebuilt from the checkboxes: male and female ticked
        // gives 3, only female gives 2, neither gives 0.
        int whoISearch = SEARCH_SEX_IGNORE;
        if (male.isChecked() || female.isChecked()) {
            if (male.isChecked() && female.isChecked()) whoISearch = SEARCH_SEX_BOTH;
            else if (male.isChecked() && !female.isChecked()) whoISearch = SEARCH_SEX_MALE;
            else if (!male.isChecked() && female.isChecked()) whoISearch = SEARCH_SEX_FEMALE;
        }
        editor.putInt(user.login + "_searchWho", whoISearch);
        // commit writes synchronously, so the manager reload below reads the new values.
        editor.commit();
        try  {
            // Copies the values into the profile's meet block and marks it and the profile
            // changed; if the block or an attribute is missing the exception is ignored, values
            // set before it stay set, and the committed preferences are kept.
            UserBlock block = (UserBlock) user.getBlocksMap().get("meet");
            block.getAttribut("m_bage").setValue(String.valueOf(bage));
            block.getAttribut("m_tage").setValue(String.valueOf(tage));
            block.getAttribut("m_pol").setValue(String.valueOf(whoISearch));
            block.getAttribut("m_purp").setValue(String.valueOf(purpose));
            ((UserBlock) user.getBlocksMap().get("meet")).setChanged(true);
            LPApplication.getInstance().setProfileIsChanged(true);
        } catch (Exception e) {}
        if (searchManager != null) {
            // Custom parameters are cleared so the manager rebuilds its query from the preferences
            // just committed.
            searchManager.setCustomSearchParams(null);
            searchManager.initSearchPreferences();
        }

    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Settings are saved here as well, so leaving without apply still stores them, though the
        // manager's updated flag is set only by the apply button.
        saveSearchPreferences(); //save settings
    }

    /**
     * Must be called before apply for the manager to be flagged and reloaded; with none set,
     * saving only touches preferences and the profile.
     */
    public void setSearchManager(SearchManager searchManager) {
        this.searchManager = searchManager;
    }

    @Override
    public String getActionBarTitle() {
        // Returns null while detached, since getString needs the activity's context.
        return (getActivity() != null) ? getString(R.string.str_search_settings) : null;
    }

}
