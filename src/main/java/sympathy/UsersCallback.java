/*
 * Receives one loaded page of users for SympathyFragment and applies it through the fragment's UI
 * handler. countResults posts showUsers and returns the page size at once, and onQuery only clears
 * the loading flag. showUsers adds the users, scrolls to the top after a first page or a refresh,
 * ends the refresh, and then tells Paginate whether more pages remain.
 */
package sympathy;

import java.util.ArrayList;
import java.util.List;

import search.listener.CountListener;

import app.api.ApiResult;

import app.binding.SympathyBinding;

class UsersCallback implements CountListener {
    final SympathyFragment fragment;

    UsersCallback(SympathyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int countResults(final List users) {
        // The size is returned before the posted showUsers runs.
        fragment.uiHost.handler.post(() -> showUsers(users));
        return users.size();
    }

    @Override
    public void onQuery(ApiResult data) {
        fragment.setLoading(false);
    }

    private void showUsers(List users) {
        // Skipped once the adapter or root view is gone, so a page that arrives late is dropped.
        if ((fragment.getAdapter() != null) && (fragment.rootView != null)) {
            // Kept true while the adapter changes, so that Paginate does not ask for another page
            // in the middle of the update.
            fragment.setLoading(true);
            boolean thisIsFirstPage = fragment.getAdapter().getItemCount() == 0;
            fragment.getAdapter().addUsers(new ArrayList<>(users), ((SympathyBinding)fragment.binding).swipeRefresh.isRefreshing());
            if (thisIsFirstPage)
                ((SympathyBinding)fragment.binding).recyclerView.scrollToPosition(0);
            fragment.updateEmptyState();
            if (((SympathyBinding)fragment.binding).swipeRefresh.isRefreshing()) {
                ((SympathyBinding)fragment.binding).recyclerView.scrollToPosition(0);
                ((SympathyBinding)fragment.binding).swipeRefresh.setRefreshing(false);
                fragment.getLayoutManager().setScrollEnabled(true);
            }
            fragment.setLoading(false);
            // A limited list stops paging for non-star users. Otherwise paging follows the
            // loader's hasMore.
            if (fragment.pageState.isListLimited() && (fragment.getAdapter().isStar() == false)) {
                fragment.getPaginate().setHasMoreDataToLoad(false);
            } else {
                fragment.getPaginate().setHasMoreDataToLoad(!fragment.hasLoadedAllItems());
            }
        }
    }


}
