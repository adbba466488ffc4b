/*
 * Lists the attributes of the profile form's meet block as tappable rows and keeps them in step
 * with the user held by an activity-scoped BlockViewModel. Each user emission rebuilds every row
 * from the attribute registry, showing the formatted value or an empty text. A tap picks an editor
 * by the attribute's class. onPause sends the block on a background thread only when it is marked
 * changed.
 */
package app.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.editors.BlockEditorRouter;
import app.net.ApiClient;
import app.photo.BaseFragment2;
import app.viewmodels.blocks.BlockViewModel;

import i2.Attribute2;
import i2.AttributeBlock;
import i2.AttributeRegistry;

import ru.zendavex.app.R;
import ru.zendavex.data.profile.ProfileAttrDate;
import ru.zendavex.data.profile.ProfileAttrInt;
import ru.zendavex.data.profile.ProfileAttrOptionSingle;
import ru.zendavex.data.profile.ProfileAttrOptionSingleGender;
import ru.zendavex.data.profile.ProfileAttrOptionsMulti;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;

/**
 * Whom I look for: one row per attribute of the profile form's "meet" block, with its value; a
 * row opens its editor. The block is sent (a-edit/prof-meet) when the screen goes, if it changed.
 */
public class EditLookForFragment extends BaseFragment2 {
    private static final String BLOCK = "meet";
    private final BlockEditorRouter router = new BlockEditorRouter();
    private BlockViewModel viewModel;
    private LinearLayout rows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this view model and its user object are shared with the
        // activity's other fragments, and changes made there show up here.
        viewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(0xffffffff);
        scroll.addView(rows);
        rootView = scroll;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again for a new view.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::showRows);
    }

    private void showRows(User user) {
        // Cleared first because each emission rebuilds the whole list; without this, rows would
        // pile up on every update.
        rows.removeAllViews();
        AttributeBlock block = AttributeRegistry.getAll().get(BLOCK);
        // With no user, or no meet block in the registry, the list stays empty.
        if (user == null || block == null) {
            return;
        }
        for (Attribute2 attr : block.getAttributes().values()) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.view_row_edit_my_profile_block_value, rows, false);
            ((TextView) row.findViewById(R.id.item_name)).setText(attr.title);
            // A missing block, or an attribute the user's block lacks, shows an empty value
            // instead of formatting null.
            UserBlock userBlock = user.getBlocksMap().get(BLOCK);
            ((TextView) row.findViewById(R.id.item_value)).setText(userBlock == null || userBlock.getAttribut(attr.name) == null
                    ? "" : attr.formatValue(user, userBlock.getAttribut(attr.name)));
            row.setOnClickListener(v -> openEditor(attr));
            rows.addView(row);
        }
    }

    private void openEditor(Attribute2 attr) {
        // Editing here is one value at a time: no chaining to the next block.
        viewModel.setSelectedIndex(0);
        // Single-option and gender attributes share the config editor. An attribute of any class
        // not tested here gets a row whose tap opens nothing.
        if (attr instanceof ProfileAttrOptionSingle || attr instanceof ProfileAttrOptionSingleGender) {
            router.openConfigEditor(this, BLOCK, attr.name, -1, false);
        } else if (attr instanceof ProfileAttrOptionsMulti) {
            router.openMultiAttributeEditor(this, BLOCK, attr.name, -1, false);
        } else if (attr instanceof ProfileAttrDate) {
            router.openDateEditor(this, BLOCK, attr.name, -1, false);
        } else if (attr instanceof ProfileAttrInt) {
            router.openNumberEditor(this, BLOCK, attr.name, -1, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        User user = viewModel.getUser();
        UserBlock block = user == null ? null : user.getBlocksMap().get(BLOCK);
        // The changed flag is cleared before the send starts, so a second pause does not send the
        // same block again.
        if (block != null && block.isChanged()) {
            block.setChanged(false);
            // The request runs on its own thread because Android forbids network calls on the main
            // thread.
            new Thread(() -> ApiClient.getInstance().saveBlock(block)).start();
        }
    }
}
