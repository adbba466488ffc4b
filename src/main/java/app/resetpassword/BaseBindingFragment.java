package app.resetpassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.photo.BaseFragment2;

/**
 * A screen whose views come from a view binding, injected when it attaches. The constructor of a
 * subclass sets the screen's defaults below; onCreate applies the options-menu ones.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends BaseFragment2 {
    @Inject
    public AnalyticsTracker analytics;

    protected T binding;
    /** The last height of the soft keyboard the insets showed. */
    protected int keyboardHeight;

    protected boolean hasMenu;
    protected int containerId;
    protected int windowFlags;
    protected boolean menuVisible = true;
    protected boolean retainInstance;
    protected boolean userVisibleHint = true;
    protected boolean deferStart;

    public abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /** The screen's layout follows the system bars and the keyboard. */
    public abstract void applyInsets(WindowInsetsCompat insets);

    public abstract void clearInsetsState();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(hasMenu);
        setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        rootView = binding.getRoot();
        return rootView;
    }
}
