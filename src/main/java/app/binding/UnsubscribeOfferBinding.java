/*
 * Finds the four views of the unsubscribe offer by id once, in the private constructor, and
 * exposes them as public fields; inflate is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.zendavex.app.R;

/**
 * View binding for fragment_unsubscribe_offer: the title with the plan's end date, close, keep (skip) and cancel (confirm).
 */
public final class UnsubscribeOfferBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final ImageView closeButton;
    public final Button skipButton;
    public final Button confirmButton;

    /**
     * A field is null when the layout has no view with its id.
     */
    private UnsubscribeOfferBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        titleText = rootView.findViewById(R.id.title_text);
        closeButton = rootView.findViewById(R.id.close_button);
        skipButton = rootView.findViewById(R.id.skip_button);
        confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UnsubscribeOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_unsubscribe_offer, parent, false);
        // With attachToParent true the parent must be non-null, as addView is called on it without
        // a check; the root must be a ConstraintLayout for the cast below.
        if (attachToParent) parent.addView(root);
        return new UnsubscribeOfferBinding((ConstraintLayout) root);
    }
}
