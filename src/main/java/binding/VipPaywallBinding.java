/*
 * Binds the fragment_vip_paywall layout. inflate builds it, and the constructor looks up the
 * container, lot description, buy and later buttons and the loading overlay once by id. The views
 * stay fixed for the binding's life, and getRoot hands out the FrameLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.zendavex.app.R;

/**
 * View binding for fragment_vip_paywall: the VIP lot, buy, later, and the overlay while a payment runs.
 */
public final class VipPaywallBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout paywallContainer;
    public final TextView lotDesc;
    public final Button btnBuy;
    public final Button btnLater;
    public final FrameLayout loadingOverlay;

    private VipPaywallBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole inflated tree under the root, so these ids may sit at any
        // depth in the layout.
        paywallContainer = rootView.findViewById(R.id.paywall_container);
        lotDesc = rootView.findViewById(R.id.lot_desc);
        btnBuy = rootView.findViewById(R.id.btn_buy);
        btnLater = rootView.findViewById(R.id.btn_later);
        loadingOverlay = rootView.findViewById(R.id.loading_overlay);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VipPaywallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back and can be cast to FrameLayout.
        // It is added to parent only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vip_paywall, parent, false);
        if (attachToParent) parent.addView(root);
        return new VipPaywallBinding((FrameLayout) root);
    }
}
