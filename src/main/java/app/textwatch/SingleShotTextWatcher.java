/*
 * Passes every text change on to an optional wrapped TextWatcher. After the first change it sends
 * one analytics event through AnalyticsTracker with the given key and args.
 */
package app.textwatch;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.analytics.AnalyticsTracker;

public class SingleShotTextWatcher implements TextWatcher {

    /**
     * Set after the first send and never cleared, so one instance reports at most once. Reporting
     * again needs a new instance.
     */
    protected boolean sent = false;

    TextWatcher watcher;

    String key;
    Bundle args;

    AnalyticsTracker listener;

    /**
     * With no key or listener this constructor sends no events. With no wrapped watcher either, it
     * does nothing.
     */
    public SingleShotTextWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (watcher != null) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (watcher != null) {
            watcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (watcher != null) {
            watcher.afterTextChanged(s);
        }
        // Report the event only once, on the first change
        if (listener != null && !sent && !TextUtils.isEmpty(key)) {
            // args is null unless the four-argument constructor was used.
            listener.sendEventAsync(key, args);
            sent = true;
        }
    }

    public SingleShotTextWatcher(String key, AnalyticsTracker listener) {
        this.key = key;
        this.listener = listener;
    }

    public SingleShotTextWatcher(TextWatcher watcher, String key, AnalyticsTracker listener) {
        this.watcher = watcher;
        this.key = key;
        this.listener = listener;
    }

    public SingleShotTextWatcher(TextWatcher watcher, String key, Bundle args, AnalyticsTracker listener) {
        this.watcher = watcher;
        this.key = key;
        this.args = args;
        this.listener = listener;
    }
}
