package app.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;

/**
 * The meetings section (MEETINGS_LIST_TAG, a root screen under the bottom menu's meetings item):
 * shows the meetings search of its activity (ActivitySearchFragment) as its page, and passes the
 * shell's hooks on to it.
 */
@AndroidEntryPoint
public class MeetingsListFragment extends InjectableFragment {

    /** Where the section was opened from ("popup": the meetings promo). */
    private String openSource = "menu";

    public MeetingsListFragment() {
        isRoot = true;
        showMenu = true;
    }

    public void setOpenSource(String openSource) {
        this.openSource = openSource;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_meetings_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentById(R.id.meetings_list_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.meetings_list_container, new ActivitySearchFragment())
                    .commitNow();
        }
    }

    private ActivitySearchFragment page() {
        return (ActivitySearchFragment) getChildFragmentManager().findFragmentById(R.id.meetings_list_container);
    }

    @Override
    public String getTitle() {
        return page() != null ? page().getTitle() : null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return page() != null && page().onCreateOptionsMenu(menu);
    }

    @Override
    public void onBecameTop() {
        super.onBecameTop();
        if (page() != null) {
            page().previousTag = previousTag;
            page().onBecameTop();
        }
    }
}
