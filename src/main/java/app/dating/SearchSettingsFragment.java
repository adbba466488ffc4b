/*
 * Edits a stored SearchFilterModel for one of three screens, chosen by settingsType before the
 * view is created. onCreateView restores the type, loads the filter under filterKey and fills the
 * radio group, age fields and checkboxes from it. onSaveClick reads them back into the same
 * object, keeps the ages at 18 or above in ascending order, stores the filter and leaves the
 * screen. The dating game's filter goes to the activity's FilterViewModel; the other two are saved
 * through the background executor, and the meetings filter is also pushed to
 * SearchFilterViewModel.
 */
package app.dating;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import app.filter.SearchFilterViewModel;
import app.photo.BaseFragment2;
import filters.FilterViewModel;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.viewmodels.search.SearchFilterModel;

/**
 * The search settings of the dating game (type 1), the meetings search (2) or the people search
 * (3): whom to look for, their ages, online only, near the user. Saving stores the filter under
 * its screen's key, tells the screen, and goes back.
 */
public class SearchSettingsFragment extends BaseFragment2 {

    public static final int TYPE_DATING = 1;
    public static final int TYPE_MEETINGS = 2;
    public static final int TYPE_SEARCH = 3;

    /**
     * Defaults to the dating game when no type is set, and is saved and restored across
     * recreation.
     */
    private int settingsType = TYPE_DATING;
    private SearchFilterModel filter;

    public void setSettingsType(int settingsType) {
        this.settingsType = settingsType;
    }

    /** The key the screen's filter is stored under: the meetings search keeps it under the login. */
    private String filterKey() {
        if (settingsType == TYPE_MEETINGS) {
            // Needs the home activity and a signed-in user, so each login keeps a meetings filter
            // of its own.
            return UserHomeActivity.getInstance().userSession.getUser().login;
        }
        return settingsType == TYPE_SEARCH ? PremiumSession.SEARCH_FILTER : FilterViewModel.DATING_FILTER;
    }

    @Override
    public String getTitle() {
        return getString(R.string.str_action_bar_menu_title_search);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before filterKey is called, so a recreated screen reloads the same filter.
            settingsType = savedInstanceState.getInt("settings_type", settingsType);
        }
        rootView = inflater.inflate(R.layout.fragment_search_settings, container, false);
        filter = FilterViewModel.storedFilter(filterKey());
        RadioGroup who = rootView.findViewById(R.id.search_who);
        // Any sex value other than man or woman shows as all.
        who.check(filter.spol == User.SEX_MAN ? R.id.search_who_men : filter.spol == User.SEX_WOMAN ? R.id.search_who_women : R.id.search_who_all);
        ((EditText) rootView.findViewById(R.id.search_age_from)).setText(String.valueOf(filter.startAge));
        ((EditText) rootView.findViewById(R.id.search_age_to)).setText(String.valueOf(filter.endAge));
        ((CheckBox) rootView.findViewById(R.id.search_online)).setChecked(filter.online);
        ((CheckBox) rootView.findViewById(R.id.search_near_me)).setChecked(filter.showNearMe);
        rootView.findViewById(R.id.search_save).setOnClickListener(this::onSaveClick);
        return rootView;
    }

    private static int number(View field, int fallback) {
        String text = ((EditText) field).getText().toString().trim();
        // isDigitsOnly accepts an empty string, hence the extra check; text such as -5 or 2a gives
        // the fallback, which is the filter's current age.
        return TextUtils.isDigitsOnly(text) && !text.isEmpty() ? Integer.parseInt(text) : fallback;
    }

    private void onSaveClick(View view) {
        int checked = ((RadioGroup) rootView.findViewById(R.id.search_who)).getCheckedRadioButtonId();
        filter.spol = checked == R.id.search_who_men ? User.SEX_MAN : checked == R.id.search_who_women ? User.SEX_WOMAN : 0;
        int from = number(rootView.findViewById(R.id.search_age_from), filter.startAge);
        int to = number(rootView.findViewById(R.id.search_age_to), filter.endAge);
        // Ages are ordered and floored at 18: from 40 and to 25 stores 25 to 40, and from 12 and
        // to 16 stores 18 to 18.
        filter.startAge = Math.max(18, Math.min(from, to));
        filter.endAge = Math.max(18, Math.max(from, to));
        filter.online = ((CheckBox) rootView.findViewById(R.id.search_online)).isChecked();
        filter.showNearMe = ((CheckBox) rootView.findViewById(R.id.search_near_me)).isChecked();
        if (settingsType == TYPE_DATING) {
            new ViewModelProvider(requireActivity()).get(FilterViewModel.class).setFilter(filter);
        } else {
            UserHomeActivity.getInstance().backgroundExecutor2.saveSearchFilter(filter, filterKey());
            if (settingsType == TYPE_MEETINGS) {
                new ViewModelProvider(requireActivity()).get(SearchFilterViewModel.class).filter.setValue(filter);
            }
        }
        requireActivity().onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("settings_type", settingsType);
    }
}
