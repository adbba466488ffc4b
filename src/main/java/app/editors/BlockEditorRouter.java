/*
 * Each open method follows the same order. It fetches the activity-scoped BlockViewModel, looks
 * the attribute up in AttributeRegistry by block and attribute name, and reads the stored value to
 * preset the control. On confirmation it writes the new value and calls postProgress with the
 * caller's index. The router holds no state, so one instance can serve every screen, and the
 * static helpers build the shared dialog, titles and bit masks.
 */
package app.editors;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import app.textwatch.DateUtils;
import app.viewmodels.blocks.BlockViewModel;

import i2.Attribute2;
import i2.AttributeBlock;
import i2.AttributeRegistry;

import ru.zendavex.data.profile.ProfileAttrInt;
import ru.zendavex.data.profile.ProfileAttrOptionFields;
import ru.zendavex.data.profile.ProfileAttrOptionSingle;
import ru.zendavex.data.profile.ProfileAttrOptionSingleGender;
import ru.zendavex.data.profile.ProfileAttrOptionsMulti;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;

/**
 * Opens the editor of one profile attribute over the screen that asks: a choice list for a
 * single-choice attribute, a checklist for a multiple choice (a bit mask, key 1 being bit 0), a
 * date picker for a date and a number picker within its bounds for a number. The value goes into the user's block through the activity's
 * BlockViewModel, which then posts the step (index) so the screen can chain to the next block;
 * closing an editor without a value ends the chain (the view model posts its counts).
 */
public class BlockEditorRouter {

    /**
     * No dependencies; the constructor only lets the injector create the router.
     */
    @Inject
    public BlockEditorRouter() {
    }

    public void openConfigEditor(Fragment from, String blockName, String attrName, int index, boolean scroll) {
        BlockViewModel viewModel = viewModelOf(from);
        Attribute2 attr = attributeOf(blockName, attrName);
        ProfileAttrOptionFields[] options;
        // Gender-dependent attributes carry two option lists. Any other attribute reaching here is
        // cast to ProfileAttrOptionSingle, so a different type throws ClassCastException.
        if (attr instanceof ProfileAttrOptionSingleGender) {
            User user = viewModel.getUser();
            ProfileAttrOptionSingleGender gender = (ProfileAttrOptionSingleGender) attr;
            // The list follows the user's sex as the attribute shows it: 1 the male list, else the female.
            options = user != null && user.sexId == User.SEX_MAN ? gender.getFieldsM() : gender.getFieldsW();
        } else {
            options = ((ProfileAttrOptionSingle) attr).getElements();
        }
        int value = viewModel.readAttribute(blockName, attrName);
        // -1 leaves no item checked when the stored value matches no key, and if several keys
        // match, the last wins. Example: value 3 with keys "1", "2", "3" checks index 2.
        int checked = -1;
        for (int i = 0; i < options.length; i++) {
            if (String.valueOf(value).equals(options[i].key)) {
                checked = i;
            }
        }
        // A final copy, because the lambda cannot capture options, which is assigned in two
        // branches.
        final ProfileAttrOptionFields[] items = options;
        dialog(from.requireContext(), viewModel, attr.title)
                .setSingleChoiceItems(titles(items), checked, (dialog, which) -> {
                    // dismiss() does not fire the cancel listener set in dialog(), so a pick
                    // continues the chain rather than ending it.
                    dialog.dismiss();
                    // Keys are numeric strings, and the chosen key's number becomes the stored
                    // value.
                    viewModel.writeAttribute(blockName, attrName, Integer.parseInt(items[which].key));
                    viewModel.postProgress(index, true);
                })
                .show();
    }

    public void openMultiAttributeEditor(Fragment from, String blockName, String attrName, int index, boolean scroll) {
        BlockViewModel viewModel = viewModelOf(from);
        ProfileAttrOptionsMulti attr = (ProfileAttrOptionsMulti) attributeOf(blockName, attrName);
        ProfileAttrOptionFields[] items = attr.getFieldsAttr();
        int mask = viewModel.readAttribute(blockName, attrName);
        boolean[] checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            // Example: mask 5 (binary 101) checks the items with keys "1" and "3".
            checked[i] = (mask & bit(items[i])) != 0;
        }
        dialog(from.requireContext(), viewModel, attr.title)
                .setMultiChoiceItems(titles(items), checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The mask is rebuilt from the checkboxes alone, so bits of keys not in the
                    // list are not carried over. Example: keys "1" and "3" checked give 1 | 4 = 5.
                    int value = 0;
                    for (int i = 0; i < items.length; i++) {
                        if (checked[i]) {
                            value |= bit(items[i]);
                        }
                    }
                    viewModel.writeAttribute(blockName, attrName, value);
                    viewModel.postProgress(index, true);
                })
                .show();
    }

    public void openDateEditor(Fragment from, String blockName, String attrName, int index, boolean scroll) {
        BlockViewModel viewModel = viewModelOf(from);
        // The picker opens on today's date, not on the stored value.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(from.requireContext(), (view, year, month, day) -> {
            // The listener reuses this Calendar, so the time of day stays the moment the editor
            // opened and only the date changes.
            calendar.set(year, month, day);
            User user = viewModel.getUser();
            UserBlock block = user.getBlocksMap().get(blockName);
            // The date is stored as a string in DateUtils.DEFAULT_FORMAT. Locale.US keeps that
            // formatting independent of the device locale.
            block.getAttribut(attrName).setValue(new SimpleDateFormat(DateUtils.DEFAULT_FORMAT, Locale.US).format(calendar.getTime()));
            // This editor writes the block directly instead of through writeAttribute. It
            // therefore marks the block changed, flags the app state dirty and posts the user
            // itself before posting progress.
            block.setChanged(true);
            viewModel.appState.setDirty(true);
            viewModel.getUserLiveData().postValue(user);
            viewModel.postProgress(index, true);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Cancelling ends the chain, as the cancel listener in dialog() does for the other
        // editors.
        picker.setOnCancelListener(dialog -> viewModel.postCounts());
        picker.show();
    }

    /** A number between the attribute's bounds; an unset value starts at the lower bound. */
    public void openNumberEditor(Fragment from, String blockName, String attrName, int index, boolean scroll) {
        BlockViewModel viewModel = viewModelOf(from);
        ProfileAttrInt attr = (ProfileAttrInt) attributeOf(blockName, attrName);
        NumberPicker picker = new NumberPicker(from.requireContext());
        // The bounds are set before the value because NumberPicker keeps setValue within its
        // current range.
        picker.setMinValue(attr.min);
        picker.setMaxValue(attr.max);
        // Example: min 18 and a stored 0 start the picker at 18.
        picker.setValue(Math.max(attr.min, viewModel.readAttribute(blockName, attrName)));
        dialog(from.requireContext(), viewModel, attr.title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    viewModel.writeAttribute(blockName, attrName, picker.getValue());
                    viewModel.postProgress(index, true);
                })
                .show();
    }

    private static BlockViewModel viewModelOf(Fragment from) {
        // Scoped to the activity, so every screen of that activity gets the same BlockViewModel
        // and sees the same user.
        return new ViewModelProvider(from.requireActivity()).get(BlockViewModel.class);
    }

    private static Attribute2 attributeOf(String blockName, String attrName) {
        // Looks up the static registry by block name, then by attribute name within that block.
        AttributeBlock block = AttributeRegistry.getAll().get(blockName);
        return block.getAttributes().get(attrName);
    }

    private static AlertDialog.Builder dialog(Context context, BlockViewModel viewModel, String title) {
        // Every editor built here posts counts when cancelled by back or an outside tap. Buttons
        // that just dismiss the dialog do not count as a cancel.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setOnCancelListener(dialog -> viewModel.postCounts());
    }

    private static CharSequence[] titles(ProfileAttrOptionFields[] items) {
        CharSequence[] titles = new CharSequence[items.length];
        for (int i = 0; i < items.length; i++) {
            // The option's value is its display text, while its key stays in items for writing.
            titles[i] = items[i].value;
        }
        return titles;
    }

    private static int bit(ProfileAttrOptionFields item) {
        // Key n maps to bit n - 1. Java keeps only the low five bits of an int shift count, so
        // only keys 1 to 32 get distinct bits; key 33 would reuse bit 0.
        return 1 << (Integer.parseInt(item.key) - 1);
    }
}
