/*
 * Serves as the base for single-field profile text editors; subclasses supply the limits, event
 * names, texts, current value and save logic. A text watcher keeps currentText trimmed, updates
 * the counter, and updates the save button for required fields. Save hides the keyboard, disables
 * the button, logs an event and calls saveValue, then goes back on success or re-enables the
 * button on failure. The keyboard and the cursor are set up on delayed posts, and keyboard insets
 * are turned into container padding.
 */
package profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.BaseEditFieldBinding;

import app.textwatch.SingleShotTextWatcher;

import app.viewmodels.blocks.BlockViewModel;

import app.notify.KeyboardUtils;

import ru.zendavex.app.R;

@AndroidEntryPoint
public abstract class BaseEditTextFragment extends HiltBaseFragment {

    protected BlockViewModel viewModel;
    /**
     * The trimmed field text, kept by the watcher; subclasses compare it with the stored value in
     * saveValue.
     */
    protected String currentText = "";

    @Override
    public void onWindowInsetsChanged(WindowInsetsCompat insets) {
        // The base has already stored the system bar insets before this hook runs. While the
        // keyboard shows, its height replaces the bottom inset; for example, a keyboard bottom of
        // 900 with topInset 60 gives padding (0, 60, 0, 900).
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        boolean isVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        int imeHeight = ime.bottom;

        if (isVisible)
            bottomInset = imeHeight;
        else
            ((BaseEditFieldBinding) binding).editText.clearFocus();

        ((BaseEditFieldBinding) binding).editFieldContainer.setPadding(0, topInset, 0, bottomInset);
    }

    @Override
    public void onDetachView() {

    }

    public BaseEditTextFragment(){
        flag_back_button = true;
        flag_main_up_button = true;
        FLAGS = 0;
        windowFlags = 419430400;
        handleWindowInsets = true;
    }

    @Override
    public boolean handleBackPressed() {
        // Hides the keyboard and returns true, which by the base's contract marks the back press
        // as handled here.
        KeyboardUtils.hideKeyboardForView(getActivity(), 0, ((BaseEditFieldBinding) binding).editText);
        return true;
    }

    private void onBackClicked(View v){
        // Guards against a tap that arrives after the fragment has left its activity.
        if (getActivity() != null) getActivity().onBackPressed();
    }

    private void showKeyboard(){
        KeyboardUtils.toggleKeyboard(getActivity(), InputMethodManager.SHOW_FORCED, 0);
    }

    abstract int getMaxLength();
    abstract String getOkEventName();
    abstract String getStartEventName();
    abstract boolean isOptional();

    abstract boolean saveValue();
    abstract Bundle getAnalyticsParams();
    abstract String getCurrentValue();
    abstract String getHintText();
    abstract String getTitleText();

    @Override
    public int getLayoutResId(){
        return R.layout.fragment_edit_text_item;
    }

    /**
     * The cursor is placed after the last character. A bad index is ignored silently, and any
     * other failure is reported to Crashlytics.
     */
    private void selectEndOfText(){
        try {
            ((BaseEditFieldBinding) binding).editText.requestFocus();
            try{
                if (((BaseEditFieldBinding) binding).editText.getText() != null)
                    ((BaseEditFieldBinding) binding).editText.setSelection(((BaseEditFieldBinding) binding).editText.getText().length());
            }catch (IndexOutOfBoundsException ignored){}
        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * The button is disabled before saving so repeated taps cannot save twice. The event is logged
     * even when saveValue fails.
     */
    private void onSaveClicked(View v){
        KeyboardUtils.hideKeyboardForView(getActivity(), 0, ((BaseEditFieldBinding) binding).editText);
        ((BaseEditFieldBinding) binding).saveButton.setEnabled(false);
        ((BaseEditFieldBinding) binding).saveButton.setAlpha(0.5f);

        analytics.logEventWithParams(getOkEventName(), getAnalyticsParams());

        if (!saveValue()){
            ((BaseEditFieldBinding) binding).saveButton.setEnabled(true);
            ((BaseEditFieldBinding) binding).saveButton.setAlpha(1f);
            return;
        }

        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ((BaseEditFieldBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
        // The view model is scoped to the activity, so the user object is shared with other
        // screens of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);

        ((BaseEditFieldBinding) binding).editFieldContainer.setOnClickListener(v -> {
        });

        ((BaseEditFieldBinding) binding).backButton.setOnClickListener(this::onBackClicked);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseEditFieldBinding) binding).editText.addTextChangedListener(
                new SingleShotTextWatcher(new SingleShotTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Required fields enable save only for non-blank text; optional ones keep
                        // the state set in onViewCreated. Here the counter is not clamped: with a
                        // limit of 200, "  hello " counts 5 and shows "195".
                        if (!isOptional()){
                            if (s.toString().trim().length() > 0) {
                                ((BaseEditFieldBinding) binding).saveButton.setEnabled(true);
                                ((BaseEditFieldBinding) binding).saveButton.setAlpha(1f);
                            }
                            else {
                                ((BaseEditFieldBinding) binding).saveButton.setEnabled(false);
                                ((BaseEditFieldBinding) binding).saveButton.setAlpha(0.5f);
                            }
                        }

                        ((BaseEditFieldBinding) binding).setSubtitle(String.valueOf(getMaxLength() - s.toString().trim().length()));
                        currentText = s.toString().trim();
                    }
                }, getStartEventName(), getAnalyticsParams(), analytics.analyticsTracker));

        // Open the keyboard first, then move the cursor to the end of the text
        uiHandler.postDelayed(this::showKeyboard, 100);
        uiHandler.postDelayed(this::selectEndOfText, 300);

        ((BaseEditFieldBinding) binding).saveButton.setOnClickListener(this::onSaveClicked);
        ((BaseEditFieldBinding) binding).saveButton.setEnabled(isOptional() || getCurrentValue().length() > 0);
        ((BaseEditFieldBinding) binding).saveButton.setAlpha(isOptional() || getCurrentValue().length() > 0 ? 1f : 0.5f);

        ((BaseEditFieldBinding) binding).setCaption(getTitleText());

        // Computed from currentText before the stored value is put into the field, and clamped at
        // 0; with an empty currentText and a limit of 800, it shows "800".
        int restLen = getMaxLength() - currentText.length();

        ((BaseEditFieldBinding) binding).setSubtitle(String.valueOf(Math.max(restLen, 0)));
        ((BaseEditFieldBinding) binding).setHint(getHintText());
        ((BaseEditFieldBinding) binding).setInputText(getCurrentValue());
    }
}
