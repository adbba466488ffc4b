/*
 * Takes the result of one page load from the message page cache and hands it to the fragment on
 * its UI handler. countResults posts the loaded list to applyMessages and returns its size at
 * once, before the posted work runs. onQuery clears the loading flag and posts a call that stops
 * the refresh spinner. Both reach the fragment's private views through its static accessors.
 */
package app.lanravo.ui;

import app.api.ApiResult;

import java.util.ArrayList;
import java.util.List;

import search.listener.CountListener;

class LanraVoCountListener implements CountListener {
    final LanraVoFragment fragment;

    LanraVoCountListener(LanraVoFragment fragment) {
        this.fragment = fragment;
    }

    private void hideRefreshing() {
        if (LanraVoFragment.getRefreshLayout(this.fragment) != null && LanraVoFragment.getRefreshLayout(this.fragment).isRefreshing()) {
            LanraVoFragment.getRefreshLayout(this.fragment).setRefreshing(false);
        }
    }

    /**
     * Runs on the UI thread. It does nothing once the fragment has released its adapter or lost
     * its refresh layout. The list is copied before it reaches the adapter.
     */
    private void applyMessages(List messages) {
        int wasEmpty;

        if (this.fragment.messageAdapter != null && LanraVoFragment.getRefreshLayout(this.fragment) != null) {
            int itemCount = this.fragment.messageAdapter.getItemCount();
            if (itemCount == 0) {
                wasEmpty = 1;
            } else {
                wasEmpty = 0;
            }

            this.fragment.messageAdapter.appendMessages(new ArrayList<>(messages), LanraVoFragment.getRefreshLayout(this.fragment).isRefreshing());
            // Jumps to position 0 when the adapter was empty before this append, or when the load
            // came from a pull-to-refresh. Both conditions are read before the spinner is stopped
            // below, so the refresh check still sees it running.
            if (wasEmpty != 0 || LanraVoFragment.getRefreshLayout(this.fragment).isRefreshing()) {
                LanraVoFragment.getChatList(this.fragment).scrollToPosition(0);
            }
            // A load that returns no messages ends pagination.
            if (messages.isEmpty()) {
                LanraVoFragment.getPaginate(this.fragment).setHasMoreDataToLoad(false);
            }

            if (LanraVoFragment.getRefreshLayout(this.fragment) != null && LanraVoFragment.getRefreshLayout(this.fragment).isRefreshing()) {
                LanraVoFragment.getRefreshLayout(this.fragment).setRefreshing(false);
            }
            LanraVoFragment.setLoading(this.fragment, false);
        }
    }

    @Override
    public void onQuery(ApiResult result) {
        LanraVoFragment.setLoading(this.fragment, false);
        this.fragment.uiHandler.post(() -> hideRefreshing());
    }

    @Override
    public int countResults(List messages) {
        this.fragment.uiHandler.post(() -> applyMessages(messages));
        return messages.size();
    }
}
