/*
 * View binding for the layout_googlepay_button layout, whose root is a RelativeLayout. inflate
 * creates the view, optionally adds it to a parent, and passes it to bind, which wraps it.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import checks.NullChecks;

import ru.quasavia.sdk.R;

import unnamed.HasRootView;

public final class LayoutGooglepayButtonBinding implements HasRootView {

    private final RelativeLayout rootView;

    private LayoutGooglepayButtonBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view goes to throwNullParameter, and the null return runs only if that call returns.
     * A root that is not a RelativeLayout fails the cast with ClassCastException.
     */
    public static LayoutGooglepayButtonBinding bind(View rootView) {
        if (rootView != null) {
            return new LayoutGooglepayButtonBinding((RelativeLayout) rootView);
        } else {
            NullChecks.throwNullParameter("rootView");
            return null;
        }
    }

    public static LayoutGooglepayButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGooglepayButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself afterwards. So parent must be
        // non-null when attachToParent is true. A given parent still supplies the root's layout
        // params.
        View view = inflater.inflate(R.layout.layout_googlepay_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
