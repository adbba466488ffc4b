/*
 * Shows the rate prompt with the app's name filled into its text. Before that, it gets
 * reviewHelper from the fragment component through the RateAppPromoFragmentInjector entry point.
 * Both buttons leave through the activity's back press.
 */
package app.premium;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.textwatch.StringUtils;
import photo.BindingFragment;
import ru.zendavex.app.R;

/**
 * The rate-app promo (RATE_APP_PROMO_TAG, opened by the navigator's promos and after a chat):
 * asks to rate the app; Rate opens the app's page in the store, Later closes it.
 */
@AndroidEntryPoint
public class RateAppPromoFragment extends BindingFragment {
    public StringUtils reviewHelper;
    /**
     * BaseFragment.onAttach already calls inject(), and this onAttach calls it again; the flag
     * keeps injection to once per instance.
     */
    private boolean injected;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((RateAppPromoFragmentInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).inject(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rate_app_promo, container, false);
        // The empty listener makes the root clickable, so taps on the promo's background are
        // consumed here rather than reaching views below it.
        rootView.setOnClickListener(v -> {
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.rate_app_text)).setText(getString(R.string.str_action_bar_vote_msg, getString(R.string.app_name)));
        // reviewHelper is null until onAttach has injected it. After the store is opened, the back
        // press closes the promo just as Later does.
        view.findViewById(R.id.rate_app_vote).setOnClickListener(v -> {
            reviewHelper.openMarket(requireActivity());
            getActivity().onBackPressed();
        });
        view.findViewById(R.id.rate_app_later).setOnClickListener(v -> getActivity().onBackPressed());
    }
}
