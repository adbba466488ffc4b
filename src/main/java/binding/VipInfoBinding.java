/*
 * Binds the fragment_vip_info layout. inflate builds it, and the constructor finds the content
 * container and close button once by id, holding them beside the FrameLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import ru.zendavex.app.R;

/**
 * View binding for fragment_vip_info: the VIP advantages and close.
 */
public final class VipInfoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout content;
    public final ImageView btnClose;

    private VipInfoBinding(FrameLayout rootView) {
        this.rootView = rootView;
        content = rootView.findViewById(R.id.content);
        btnClose = rootView.findViewById(R.id.btn_close);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static VipInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that inflate returns the layout's root view itself.
        // It is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_vip_info, parent, false);
        if (attachToParent) parent.addView(root);
        return new VipInfoBinding((FrameLayout) root);
    }
}
