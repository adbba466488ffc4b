/*
 * Keeps a bit mask of pending work: each setter sets its bit under the object's lock and asks for
 * a rebind. executeBindings later reads and clears the mask and updates only the views whose bits
 * were set. The user live data sits in observed slot 0, so its changes come back through
 * onFieldChange and set the same bit that a new live data sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.view.BaseButton;
import ru.zendavex.view.BaseTextView;

/**
 * Binding of fragment_edit_my_profile, the edit-profile screen: the user's status and about-me
 * texts follow the user live data; the interest tags show only while there is at least one
 * (selectedId is the count of tag rows).
 */
public class MainContentBindingImpl extends MainContentBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; the slot numbers must
        // match the casts in the private constructor, bindings[0] to bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_edit_interests, 0);
        sViewsWithIds.put(R.id.btn_add_photo, 1);
        sViewsWithIds.put(R.id.upload_photo_container, 2);
        sViewsWithIds.put(R.id.btn_upload_gallery, 3);
        sViewsWithIds.put(R.id.btn_upload_camera, 4);
        sViewsWithIds.put(R.id.block_values_container, 5);
        sViewsWithIds.put(R.id.btn_edit_look_for, 6);
        sViewsWithIds.put(R.id.btn_edit_main_info, 7);
        sViewsWithIds.put(R.id.about_me_text, 8);
        sViewsWithIds.put(R.id.interests_tags, 9);
        sViewsWithIds.put(R.id.photo_grid, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.status_text, 12);
    }

    public MainContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of that array, one slot per mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MainContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is liveData.
        super(bindingComponent, root, 1
            , (BaseButton) bindings[0]
            , (BaseButton) bindings[1]
            , (FrameLayout) bindings[2]
            , (BaseButton) bindings[3]
            , (BaseButton) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (BaseTextView) bindings[8]
            , (FlowLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (ScrollView) bindings[11]
            , (BaseTextView) bindings[12]
            );
        setRootTag(root);
        // Marks everything dirty so the first pass shows the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x7 sets the all, selectedId and liveData bits at once, so both blocks of
            // executeBindings run on the next pass.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled here, so callers must use the typed setters setSelectedId and
        // setLiveData.
        return false;
    }

    @Override
    public void setSelectedId(@Nullable Integer selectedId) {
        this.selectedId = selectedId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /** The live data is observed while the binding has a lifecycle owner. */
    @Override
    public void setLiveData(@Nullable MutableLiveData liveData) {
        // Registering in slot 0 replaces the observer of any earlier live data in that slot, so
        // only the latest one triggers onFieldChange.
        updateLiveDataRegistration(0, liveData);
        this.liveData = liveData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            // Returning true tells the framework the change matters, so it schedules a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Null or zero hides the tags: with selectedId 3 they show, and with 0 or null they
            // are gone.
            tagLayout.setVisibility(selectedId != null && selectedId > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // A null live data or a null value clears both texts.
            User user = liveData != null ? (User) liveData.getValue() : null;
            TextViewBindingAdapter.setText(descriptionText, user != null ? user.status : null);
            TextViewBindingAdapter.setText(titleText, user != null ? user.getSelfWr() : null);
        }
    }

    // dirty flags: 0x1 all, 0x2 selectedId, 0x4 liveData
    private long mDirtyFlags = 0xffffffffffffffffL;
}
