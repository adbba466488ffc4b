package paywall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import photo.BindingFragment;
import ru.zendavex.app.R;

/**
 * Where payments go through the web (external billing): tells the user to top up the wallet on
 * the site.
 */
public class WalletInfoFragment extends BindingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        ((TextView) rootView.findViewById(R.id.wallet_text)).setText(R.string.str_wallet_external);
        rootView.findViewById(R.id.close_premium).setOnClickListener(v -> getActivity().onBackPressed());
        return rootView;
    }
}
