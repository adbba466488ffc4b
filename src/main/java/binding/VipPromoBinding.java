/*
 * Binds the fragment_vip_promo layout. inflate builds it, and the constructor looks up the
 * container, price text, buy and later buttons and the loading overlay once by id. The fields keep
 * those views for the binding's life, and getRoot returns the FrameLayout root.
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
 * View binding for fragment_vip_promo: the second VIP offer with its price, buy, later, and the overlay while a payment runs.
 */
public final class VipPromoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout paywallContainer;
    public final TextView priceText;
    public final Button btnBuy;
    public final Button btnLater;
    public final FrameLayout loadingOverlay;

    private VipPromoBinding(FrameLayout rootView) {
        this.rootView = rootView;
        paywallContainer = rootView.findViewById(R.id.paywall_container);
        priceText = rootView.findViewById(R.id.price_text);
        btnBuy = rootView.findViewById(R.id.btn_buy);
        btnLater = rootView.findViewById(R.id.btn_later);
        loadingOverlay = rootView.findViewById(R.id.loading_overlay);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VipPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root, which the cast below
        // needs. It is added to parent only when attachToParent is true, so parent must not be
        // null then.
        View root = inflater.inflate(R.layout.fragment_vip_promo, parent, false);
        if (attachToParent) parent.addView(root);
        return new VipPromoBinding((FrameLayout) root);
    }
}
