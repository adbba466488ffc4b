/*
 * The shared wallet layout shows the current user's balance from the API client, and its close
 * button acts as a back press. Hilt fields are injected once in onAttach, so apiClient is set
 * before onViewCreated first calls refreshData. refreshData can be called again later to redraw
 * the balance from the user the client holds at that time.
 */
package paywall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.data.PaymentService;
import photo.BindingFragment;
import ru.zendavex.app.R;

/**
 * The user's wallet: the credits on the account, for the service it was opened for (setup).
 */
@AndroidEntryPoint
public class WalletFragment extends BindingFragment {
    private PaymentService service;
    private ArrayList params;
    private boolean injected;

    /**
     * Called by the screen's opener; only service and params are stored, and mode is not kept.
     */
    public void setup(int mode, PaymentService service, ArrayList params) {
        this.service = service;
        this.params = params;
    }

    @Override
    protected void inject() {
        // Keeps the generated entry point from running more than once if inject() is called again.
        if (!injected) {
            injected = true;
            ((WalletFragmentInjector) ((GeneratedComponentManagerHolder) this).generatedComponent()).inject(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so apiClient is ready when refreshData reads the user.
        inject();
    }

    @Override
    public String getTitle() {
        // The title comes from the wallet string resource.
        return getString(R.string.str_my_profile_wallet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        // A click listener makes the root clickable, so taps on empty space don't fall through to
        // the screen below.
        rootView.setOnClickListener(v -> {
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close_premium).setOnClickListener(v -> getActivity().onBackPressed());
        // The first fill of the balance happens only after the view and its text field exist.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Returns without doing anything if called before the view is inflated.
        if (rootView == null) return;
        ((TextView) rootView.findViewById(R.id.wallet_text)).setText(getString(R.string.str_wallet_balance, apiClient.getUser().balance));
    }
}
