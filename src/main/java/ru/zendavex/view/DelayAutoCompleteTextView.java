/*
 * Debounces filtering. Each keystroke replaces the pending message on a main-thread Handler, and
 * only a message that survives 750 ms of quiet runs the real filter. The filter's completion hides
 * the indicator again.
 */
package ru.zendavex.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete field that asks its adapter's filter only once typing pauses (750 ms), so a
 * lookup on the server runs once per word, and shows a loading indicator until the results come.
 */
public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private static final int MESSAGE_TEXT_CHANGED = 100;
    private static final int AUTOCOMPLETE_DELAY = 750;

    private ProgressBar loadingIndicator;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Calls the superclass performFiltering directly, because calling this class's
            // override would only queue another delayed message.
            DelayAutoCompleteTextView.super.performFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        loadingIndicator = progressBar;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.VISIBLE);
        }
        // Dropping the earlier message first means typing "cat" quickly filters once with "cat"
        // rather than three times.
        handler.removeMessages(MESSAGE_TEXT_CHANGED);
        // The key code rides in arg1 and the text in obj, so the delayed call gets the same
        // arguments.
        handler.sendMessageDelayed(handler.obtainMessage(MESSAGE_TEXT_CHANGED, keyCode, 0, text), AUTOCOMPLETE_DELAY);
    }

    @Override
    public void onFilterComplete(int count) {
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        super.onFilterComplete(count);
    }
}
