package paywall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import photo.BindingFragment;
import ru.zendavex.app.R;

/**
 * Where payments go through the web (external billing): tells the user that the VIP chat with the
 * user in "login" is bought on the site.
 */
public class LoginFragment extends BindingFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        String login = getArguments() != null ? getArguments().getString("login", "") : "";
        ((TextView) rootView.findViewById(R.id.wallet_text)).setText(getString(R.string.str_vip_chat_external, login));
        rootView.findViewById(R.id.close_premium).setOnClickListener(v -> getActivity().onBackPressed());
        return rootView;
    }
}
