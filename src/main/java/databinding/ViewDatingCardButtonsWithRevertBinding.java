package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of view_dating_card_buttons_with_revert, the dating game's vote, chat and revert
 * buttons; it has no variables.
 */
public class ViewDatingCardButtonsWithRevertBinding extends ViewDataBinding {

    private ViewDatingCardButtonsWithRevertBinding(View root) {
        super(null, root, 0);
        // The root carries its binding, as the library finds it when the view is attached again.
        setRootTag(root);
    }

    public static ViewDatingCardButtonsWithRevertBinding bind(View root) {
        return new ViewDatingCardButtonsWithRevertBinding(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
