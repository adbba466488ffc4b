/*
 * Applies the outcome of a people fetch started by ActivitySearchFragment to that fragment's list,
 * empty-state views and refresh spinner. The loader reports through countResults on success and
 * onQuery on error. In both cases the view work is posted to the fragment's mainThread handler.
 * The fragment's loading flag is cleared in showPeople on success, or at once in onQuery on error.
 * The callback keeps no state of its own and reads and writes the fragment only through its
 * package-private accessors and fields.
 */
package app.promo;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.app.R;

import app.api.ApiResult;
import search.listener.CountListener;

import timber.log.Timber;

class ActivityPeopleCallback implements CountListener {

    final ActivitySearchFragment activityFragment;

    ActivityPeopleCallback(ActivitySearchFragment activityFragment) {
        this.activityFragment = activityFragment;
    }

    /**
     * A null layout means the fragment has no views (before onViewCreated or after onDestroyView),
     * so there is nothing to stop.
     */
    void hideRefresh() {

        if(activityFragment.getRefreshLayout() != null &&
                activityFragment.getRefreshLayout().isRefreshing()) {
            activityFragment.getRefreshLayout().setRefreshing(false);
        }
    }

    void showPeople(List people) {
        SwipeRefreshLayout refreshLayout = activityFragment.getRefreshLayout();
        // The view can be destroyed between posting this runnable and running it; nothing is
        // applied then, and loading stays set.
        if (refreshLayout == null) return;

        activityFragment.trackPeopleCount(people.size());

        // An item count of 1 is read as an empty list here and in the checks below; it is read
        // before addUsers so a list that was empty scrolls to the top.
        boolean wasEmpty = activityFragment.getPeopleAdapter().getItemCount() == 1;
        // The current refresh state is passed along with a copy of the results.
        activityFragment.getPeopleAdapter().addUsers(new ArrayList<>(people),
                refreshLayout.isRefreshing());

        // The stub shows only when there is no meeting and the adapter still holds a single item;
        // the FAB also needs the scroll-driven fabEnabled flag.
        boolean emptyList = activityFragment.meetingViewModel.meeting.getValue() == null &&
                activityFragment.getPeopleAdapter().getItemCount() == 1;
        activityFragment.rootView.findViewById(R.id.meeting_empty_stub).setVisibility(
                emptyList ? View.VISIBLE : View.GONE);
        activityFragment.rootView.findViewById(R.id.create_meeting_fab).setVisibility(
                activityFragment.isFabEnabled() && emptyList ? View.VISIBLE : View.GONE);

        if (activityFragment.getPeopleAdapter().getItemCount() == 1) {
            activityFragment.analytics.sendEventAsync("scr_activity_meeting_empty",
                    activityFragment.analytics.createSectionBundle(activityFragment.getActivityType(), activityFragment.getSectionFrom()));
        }
        // After a refresh or on a list that was empty, jump to the top so the first page of
        // results is what the user sees.
        if (wasEmpty || refreshLayout.isRefreshing()) {
            activityFragment.getRecyclerView().scrollToPosition(0);
        }


        refreshLayout = activityFragment.getRefreshLayout();
        boolean isRefreshing = refreshLayout != null
                && refreshLayout.isRefreshing();
        if (isRefreshing) {
            refreshLayout.setRefreshing(false);
        }

        // Cleared last, after the views are updated, because loadPeople refuses to start another
        // fetch while this flag is set.
        activityFragment.setLoading(false);
    }

    @Override
    public int countResults(List people) {
        // Returns 0 and shows nothing when the fragment has no view or adapter; otherwise the
        // count is returned at once while display happens later on the main thread.
        if (activityFragment.rootView == null ||
                activityFragment.getPeopleAdapter() == null) return 0;

        activityFragment.mainThread.post(() -> showPeople(people));

        Timber.tag("BaseFragment").e("loadActivityPeople: " + people.size() + " persons");

        return people.size();
    }

    @Override
    public void onQuery(ApiResult apiResult) {
        // On error the flag is cleared immediately so a later pull or page request can fetch
        // again; only the spinner reset needs the main thread.
        activityFragment.setLoading(false);

        Timber.tag("BaseFragment").e("loadActivityPeople error: %s", apiResult.errorMessage);

        activityFragment.mainThread.post(() -> hideRefresh());
    }
}
