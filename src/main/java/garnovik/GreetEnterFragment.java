/*
 * Full-screen editor for the trend greeting. It starts with text passed by GarnoVikFragment and
 * keeps typed text across view destruction in greetText and across recreation under "greet". On
 * send it trims the text and hands it to the GarnoVikFragment found under GO_TREND_TAG, then goes
 * back.
 */
package garnovik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.FragmentTag;
import app.photo.BaseFragment2;
import app.notify.KeyboardUtils;

import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;

@AndroidEntryPoint
public class GreetEnterFragment extends TitledFragment {

    private EditText greetInput;
    private String greetText = "";

    private void onSendClicked(View v) {
        // The keyboard is hidden first, even when the method then returns without sending.
        KeyboardUtils.hideKeyboard(getActivity(), 0);
        if (UserHomeActivity.getInstance() == null) return;
        if (canNavigate()) {
            String text = greetInput.getText().toString().trim();
            // The text reaches GarnoVikFragment only if it is still registered under its tag.
            // Otherwise the typed text is dropped.
            BaseFragment2 fragment = navigator.findFragment(FragmentTag.GO_TREND_TAG);
            if (fragment != null) {
                ((GarnoVikFragment) fragment).setGreetText(text);
            }
            // Goes back whether or not the text was delivered.
            UserHomeActivity.getInstance().onBackPressed();
            setProgressVisible(false);
        }
    }

    @Override
    public String getTitle() {
        // Returns null while detached, because getString needs an attached activity.
        return getActivity() != null ? getString(R.string.str_go_trend_message_enter_title) : null;
    }

    @Override
    public void releaseViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        analytics.sendEvent("scr_in_trend_enter_greets");
        rootView = inflater.inflate(R.layout.fragment_go_trends_enter_greets, container, false);
        rootView.findViewById(R.id.go_trends_root).setOnClickListener(v -> {
        });
        greetInput = rootView.findViewById(R.id.gallery_notice);
        // Saved text overrides the text given to the constructor.
        if (savedInstanceState != null && savedInstanceState.containsKey("greet")) {
            greetText = savedInstanceState.getString("greet");
        }
        KeyboardUtils.toggleKeyboard(getActivity(), InputMethodManager.SHOW_IMPLICIT, 0);
        greetInput.setText(greetText);
        // Puts the cursor at the end; an out-of-range index is ignored and the default cursor
        // stays.
        try {
            greetInput.setSelection(greetText.length());
        } catch (IndexOutOfBoundsException ignored) {
        }
        rootView.findViewById(R.id.enter_greets_btn).setOnClickListener(this::onSendClicked);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Keeps the typed text so that a recreated view shows it again.
        greetText = greetInput.getText().toString();
        greetInput = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Prefers the live field; once the view is gone, it falls back to greetText.
        outState.putString("greet", greetInput != null ? greetInput.getText().toString() : greetText);
    }

    public GreetEnterFragment() {
        super();
        showToolbar = false;
        hideBottomBar = true;
        showBackButton = true;
        showKeyboard = true;
    }

    public GreetEnterFragment(String text) {
        this();
        // The text is trimmed here; a null text throws NullPointerException.
        this.greetText = text.trim();
    }
}
