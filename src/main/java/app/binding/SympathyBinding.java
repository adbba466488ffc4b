/*
 * Finds the refresh layout, the list and the empty stub by id once, in the private constructor;
 * inflate is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.zendavex.app.R;

/**
 * View binding for fragment_sympathy: the pull-to-refresh list of users and the empty stub over it.
 */
public final class SympathyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    /**
     * Typed as a plain View, so any view type can serve as the stub.
     */
    public final View emptyStub;

    private SympathyBinding(FrameLayout rootView) {
        this.rootView = rootView;
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyStub = rootView.findViewById(R.id.empty_stub);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SympathyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sympathy, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it without a
        // check; the layout's root must be a FrameLayout for the cast below.
        if (attachToParent) parent.addView(root);
        return new SympathyBinding((FrameLayout) root);
    }
}
