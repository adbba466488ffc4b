/*
 * Binds the fragment_three_ds layout. inflate builds the layout, and the constructor looks up the
 * web view, progress bar and cancel button by id once, keeping them as fields beside the
 * FrameLayout root that getRoot returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import ru.zendavex.app.R;

/**
 * View binding for fragment_three_ds: the bank's page, its progress and cancel.
 */
public final class ThreeDsFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final Button cancelButton;

    private ThreeDsFragmentBinding(FrameLayout rootView) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.web_view);
        progressBar = rootView.findViewById(R.id.progress_bar);
        cancelButton = rootView.findViewById(R.id.cancel_button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ThreeDsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which lets the cast below see the FrameLayout. It is added to parent only on request, so
        // parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_three_ds, parent, false);
        if (attachToParent) parent.addView(root);
        return new ThreeDsFragmentBinding((FrameLayout) root);
    }
}
