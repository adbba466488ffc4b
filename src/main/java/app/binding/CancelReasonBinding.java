/*
 * Looks up the cancel-reason views by id once, when built, and exposes them as public fields;
 * inflate is the only way to get one, because the constructor is private.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.zendavex.app.R;

/**
 * View binding for fragment_cancel_reason: the reason field, confirm, back and close.
 */
public final class CancelReasonBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView closeButton;
    public final EditText reasonInput;
    public final Button confirmButton;
    public final Button backButton;

    /**
     * The root is searched for each id, and a missing id leaves its field null.
     */
    private CancelReasonBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        closeButton = rootView.findViewById(R.id.close_button);
        reasonInput = rootView.findViewById(R.id.reason_input);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        backButton = rootView.findViewById(R.id.back_button);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CancelReasonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cancel_reason, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // without a check; the layout root must be a ConstraintLayout for the cast below.
        if (attachToParent) parent.addView(root);
        return new CancelReasonBinding((ConstraintLayout) root);
    }
}
