/*
 * Finds each view of the password-reset screen by id once, in the private constructor, and exposes
 * it as a public final field. inflate is the only way in, and getRoot returns the FrameLayout the
 * layout must have at its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.zendavex.app.R;

/**
 * View binding for fragment_password_reset: the new password and its confirmation, the submit,
 * close and back buttons, and the description, error and success texts.
 */
public final class PasswordResetBinding implements ViewBinding {
    /**
     * The root the constructor searches; scrollView and the other views are its descendants.
     */
    private final FrameLayout rootView;
    public final ScrollView scrollView;
    public final LinearLayout headerLayout;
    public final LinearLayout passwordContainer;
    public final EditText newPasswordInput;
    public final EditText confirmPasswordInput;
    public final TextView descriptionText;
    public final TextView errorText;
    public final TextView successText;
    public final Button submitButton;
    public final ImageView closeButton;
    public final ImageView backButton;

    /**
     * A field is null if the layout has no view with its id, because findViewById returns null
     * then.
     */
    private PasswordResetBinding(FrameLayout rootView) {
        this.rootView = rootView;
        scrollView = rootView.findViewById(R.id.scroll_view);
        headerLayout = rootView.findViewById(R.id.header_layout);
        passwordContainer = rootView.findViewById(R.id.password_container);
        newPasswordInput = rootView.findViewById(R.id.new_password_input);
        confirmPasswordInput = rootView.findViewById(R.id.confirm_password_input);
        descriptionText = rootView.findViewById(R.id.description_text);
        errorText = rootView.findViewById(R.id.error_text);
        successText = rootView.findViewById(R.id.success_text);
        submitButton = rootView.findViewById(R.id.submit_button);
        closeButton = rootView.findViewById(R.id.close_button);
        backButton = rootView.findViewById(R.id.back_button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PasswordResetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
        // attachToParent true needs a non-null parent, as addView is called on it without a check;
        // otherwise the view stays detached for the caller to place.
        if (attachToParent) parent.addView(root);
        return new PasswordResetBinding((FrameLayout) root);
    }
}
