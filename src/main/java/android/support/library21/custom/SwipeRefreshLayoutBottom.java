package android.support.library21.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The chat lists' pull-to-refresh container. The lists are laid out reversed (the newest message at the
 * bottom), so the refresh gesture is the list's ordinary one; the spinner and the listener are
 * SwipeRefreshLayout's.
 */
public class SwipeRefreshLayoutBottom extends SwipeRefreshLayout {
    public SwipeRefreshLayoutBottom(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
