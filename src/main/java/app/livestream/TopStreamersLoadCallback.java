/*
 * Receives the outcome of one TopStreamersLoader.load call and posts UI work to the fragment's
 * mainThread handler. A non-null list goes to the adapter, and reset decides whether the scroll
 * listener restarts. An error only stops the refresh spinner. Both paths clear the fragment's
 * loading flag.
 */
package app.livestream;

import android.util.Log;

import app.api.ApiResult;

import search.listener.CountListener;

import java.util.ArrayList;
import java.util.List;

class TopStreamersLoadCallback implements CountListener {

    final boolean reset;

    final TopStreamersFragment fragment;

    TopStreamersLoadCallback(TopStreamersFragment fragment, boolean reset) {
        this.fragment = fragment;
        this.reset = reset;
    }

    private void updateViews(List list, boolean reset) {
        fragment.adapter.updateItems(new ArrayList(list), reset);
        fragment.refreshLayout.setRefreshing(false);
        if (reset) {
            fragment.scrollListener.resetState();
        }
    }

    @Override
    public void onQuery(ApiResult result) {
        Log.e("TopStreamersFragment", "loadViews error: " + result.message);
        fragment.mainThread.handler.post(() -> fragment.refreshLayout.setRefreshing(false));
        fragment.loading = false;
    }

    @Override
    public int countResults(List list) {
        // A null list returns 0 and posts nothing, leaving the spinner and loading flag as they
        // were.
        if (list == null) {
            return 0;
        }
        fragment.mainThread.handler.post(() -> updateViews(list, reset));
        fragment.loading = false;
        return list.size();
    }
}
