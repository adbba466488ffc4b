/*
 * Connects four String values to the views of an edit-field layout through data binding. Each
 * typed setter stores its value, sets one bit in mDirtyFlags, notifies listeners and requests a
 * rebind; executeBindings later copies into the views only the values whose bits are set. The
 * bitmask is shared between the setters and the binding pass and is guarded by synchronizing on
 * the instance. invalidateAll sets a bit that every mask in executeBindings includes, so the first
 * pass after construction writes all four values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import ru.zendavex.app.R;

import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseEditText;
import ru.zendavex.view.BaseTextView;

public class EditFieldBindingImpl extends BaseEditFieldBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots 4 to 6 in the array
     * from mapBindings. Slots 0 to 3 are found through their tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(ru.zendavex.app.R.id.btn_close_edit_text, 5);
        sViewsWithIds.put(ru.zendavex.app.R.id.edit_completed_btn, 6);
    }
    // views
    @NonNull
    private final BaseTextView mboundView1;
    @NonNull
    private final BaseTextView mboundView2;

    public EditFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EditFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single case in onFieldChange.
        // Each slot is cast to the type the superclass expects, with slot 0 as the root container.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (BaseButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (BaseEditText) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.editFieldContainer.setTag(null);
        this.editText.setTag(null);
        this.mboundView1 = (BaseTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (BaseTextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links root to this binding. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so bits set earlier are replaced. 0x20 alone still satisfies every
     * mask tested in executeBindings, so all four values are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including right after construction and after any
        // setter until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id matches the one the corresponding setter passes to notifyPropertyChanged. An unknown
     * id returns false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setLiveData((MutableLiveData<String>) variable);
        }
        else if (17 == variableId) {
            setInputText((String) variable);
        }
        else if (16 == variableId) {
            setHint((String) variable);
        }
        else if (18 == variableId) {
            setCaption((String) variable);
        }
        else if (15 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLiveData(@Nullable MutableLiveData<String> LiveData) {
        this.mLiveData = LiveData;
    }
    /**
     * The four setters below share one order: store the value, set its bit under the lock, notify
     * listeners, then request a rebind. The value is therefore in place before executeBindings
     * reads it.
     */
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setInputText(@Nullable String InputText) {
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only observed field. Any other id is reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change. It sets bit 0x1 and returns true.
     */
    private boolean onChangeLiveData(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String inputText = this.mInputText;
        String hint = this.mHint;
        String mboundView1View = this.mCaption;
        String mboundView2View = this.mSubtitle;

        // For example, after setCaption alone the flags are 0x8. 0x8 & 0x24 and 0x8 & 0x22 are
        // zero while 0x8 & 0x28 is not, so only mboundView1 is updated. After invalidateAll, 0x20
        // passes all four tests.
        if ((dirtyFlags & 0x24L) != 0) {
            this.editText.setHint(hint);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.editText, inputText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1View);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2View);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveData
        flag 1 (0x2L): inputText
        flag 2 (0x4L): hint
        flag 3 (0x8L): caption
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
    flag mapping end*/
}
