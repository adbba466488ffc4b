/*
 * Second step of the password-restore flow: it collects a four-digit code typed into four
 * single-character fields and checks it with logOn, using the login passed in by the previous
 * screen. A CodeDigitWatcher on each field moves focus forward on input and back on delete. Each
 * watcher also re-enables the continue button only when all four fields hold one character.
 * Submitting is guarded by the inherited isIdle flag, runs the blocking call on backgroundExecutor
 * and posts UI work back through uiHandler. Success, or error code 21, opens the new-password
 * screen with the same extras; any other result shows a toast and posts a back press.
 */
package ru.zendavex.ui.activity.login.google;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.api.ApiResult;

import app.session.AuthManager;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.RestoreEnterCodeBinding;

import app.notify.KeyboardUtils;

import app.notify.DimensionUtils;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

@AndroidEntryPoint
public class RestoreGooglePasswordEnterCodeActivity extends RestoreGooglePasswordEnterCodeBaseActivity {
    public AuthManager authManager;
    /**
     * Value of the "login" extra; it is sent to logOn and forwarded unchanged to the new-password
     * screen.
     */
    private String login;
    /**
     * The address typed on the previous screen; it is shown in restoreEmail and forwarded as
     * "exp_restore_pass_login".
     */
    private String expLogin;
    private RestoreEnterCodeBinding binding;

    /**
     * Insets listener that returns the insets it receives, so they are not consumed and child
     * views still see them.
     */
    @NonNull
    private WindowInsetsCompat onInsetsApplied(View view, WindowInsetsCompat windowInsets) {
        applyWindowInsets(windowInsets);

        return windowInsets;
    }

    /**
     * The top margin follows the system bars. The bottom margin follows the keyboard while it is
     * visible and the navigation bar otherwise, plus DimensionUtils.dpToPx(16) of spacing.
     */
    public void applyWindowInsets(WindowInsetsCompat windowInsets) {
        Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
        Insets baseInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        boolean isIMEVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());

        ((ViewGroup.MarginLayoutParams)binding.mainContainer.getLayoutParams()).topMargin = baseInsets.top;

        int bottomLayoutMargin;
        if(isIMEVisible) {
            bottomLayoutMargin = imeInsets.bottom;
        }
        else {
            bottomLayoutMargin = baseInsets.bottom;
        }

        // Example: with the keyboard visible at an IME bottom inset of 800 px, and if dpToPx(16)
        // gives 32 px, the bottom margin becomes 832 px.
        bottomLayoutMargin += DimensionUtils.dpToPx(16);

        // Apply bottom inset as margin to the main container
        ((ViewGroup.MarginLayoutParams)binding.mainContainer.getLayoutParams()).bottomMargin = bottomLayoutMargin;

        // The margins are changed in place on the existing LayoutParams, so a layout pass must be
        // requested before they take effect.
        binding.mainContainer.requestLayout();
    }

    private void onBackClick(View view) {
        analytics.logEvent("restore_password_enter_code_back");
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(
                R.anim.slide_in_right_low,
                R.anim.slide_in_right);

        // The transition, the session clear and the keyboard toggle run on every call; only the
        // super call below is held back by isIdle.
        authManager.clearSession(apiClient);

        KeyboardUtils.toggleKeyboard(this, InputMethodManager.SHOW_FORCED, 0);

        // isIdle is shared with onSubmitClick: while a code check is pending it stays false, and
        // the back press does not reach the super call.
        if(!isIdle)
            return;

        isIdle = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_in_left_low);

        analytics.logEvent("scr_restore_password_enter_code");

        binding = RestoreEnterCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer, this::onInsetsApplied);

        Bundle extras = getIntent().getExtras();

        // Without extras there is no login to check; returning also skips wiring listeners that
        // depend on those values.
        if(extras == null) {
            onBackPressed();
            return;
        }

        login = extras.getString("login");
        expLogin = extras.getString("exp_restore_pass_login");

        binding.restoreEmail.setText(expLogin);

        binding.btnClose.setOnClickListener(this::onBackClick);

        // The four watchers form a chain: each knows its next and previous field. The first field
        // has no previous and the last has no next, which is how a watcher decides to hide the
        // keyboard after the last digit.
        binding.enterCodeNumber0.addTextChangedListener(
                new CodeDigitWatcher(binding.enterCodeNumber0, binding.enterCodeNumber1, null));
        binding.enterCodeNumber1.addTextChangedListener(
                new CodeDigitWatcher(binding.enterCodeNumber1, binding.enterCodeNumber2,
                        binding.enterCodeNumber0));
        binding.enterCodeNumber2.addTextChangedListener(
                new CodeDigitWatcher(binding.enterCodeNumber2, binding.enterCodeNumber3,
                        binding.enterCodeNumber1));
        binding.enterCodeNumber3.addTextChangedListener(
                new CodeDigitWatcher(binding.enterCodeNumber3, null, binding.enterCodeNumber2));

        binding.continueBtn.setOnClickListener(this::onSubmitClick);

        binding.mainContainer.setOnClickListener(this::onContainerClick);

        // Focus and the keyboard for the first digit are deferred by 200 ms through uiHandler
        // instead of being set inside onCreate.
        uiHandler.postDelayed(this::focusFirstDigit, 200);
    }

    private void onSubmitClick(View view) {
        // The keyboard is hidden even when the tap is then ignored because a check is already
        // running.
        KeyboardUtils.hideKeyboardForView(this, 0, binding.enterCodeNumber0);

        if(!isIdle)
            return;

        // isIdle is reset only by resetSubmitState, posted at the end of verifyCode, so a double
        // tap sends one request.
        isIdle = false;
        setSubmitEnabled(false);

        // Example: fields holding "1", "2", "3" and "4" give "1234"; the watchers enable the
        // button only when each field holds exactly one character.
        String code = binding.enterCodeNumber0.getText().toString()
                + binding.enterCodeNumber1.getText().toString()
                + binding.enterCodeNumber2.getText().toString()
                + binding.enterCodeNumber3.getText().toString();

        // logOn returns its result synchronously, so the check runs on backgroundExecutor rather
        // than on the main thread.
        backgroundExecutor.execute(() -> verifyCode(code));
    }

    /**
     * Posted from verifyCode, so it runs on the main thread and re-arms both the button and isIdle
     * together.
     */
    private void resetSubmitState() {
        setSubmitEnabled(true);

        isIdle = true;
    }


    private void setSubmitEnabled(boolean enabled) {
        binding.continueBtn.setEnabled(enabled);
        // Half alpha is the disabled look, the same one CodeDigitWatcher uses.
        binding.continueBtn.setAlpha(enabled ? 1f : 0.5f);
    }

    /**
     * Runs on backgroundExecutor; the toast, the back press and the reset go through uiHandler.
     */
    private void verifyCode(String code) {
        analytics.logEvent("restore_password_enter_code_try");

        ApiResult result = apiClient.logOn(login, code);

        // Only success or errorCode 21 moves forward. Example: success false with errorCode 5
        // shows a toast, logs err_code "5" with the message, and posts a back press.
        if(!(result.success == true || result.errorCode == 21)) {
            LPApplication.getInstance().showToast(result.message.toString(), Toast.LENGTH_LONG);

            Bundle bundle = new Bundle();

            bundle.putString("err_code", String.valueOf(result.errorCode));
            bundle.putString("err_desc", result.message.toString());
            analytics.logEventWithParams("restore_password_enter_code_error_other", bundle);

            uiHandler.post(this::onBackPressed);
        }
        else {
            Intent intent = new Intent(this, RestoreGooglePasswordEnterNewPasswordActivity.class);
            intent.putExtra("login", login);
            intent.putExtra("exp_restore_pass_login", expLogin);
            startActivity(intent);
        }

        // Posted after both branches so the button and isIdle are re-armed either way; uiHandler
        // runs it after any back press posted above.
        uiHandler.post(this::resetSubmitState);
    }


    private void onContainerClick(View view) {
        KeyboardUtils.hideKeyboardForView(this, 0, binding.enterCodeNumber0);
    }

    private void focusFirstDigit() {
        binding.enterCodeNumber0.requestFocus();
        KeyboardUtils.showKeyboard(binding.enterCodeNumber0);
    }

    /**
     * Inner class, so each watcher can reach binding, uiHandler and the enclosing activity.
     */
    public class CodeDigitWatcher implements TextWatcher {
        View nextView;
        View previousView;
        View currentView;

        public CodeDigitWatcher(View view, View nextView, View previousView) {
            this.previousView = previousView;
            currentView = view;
            this.nextView = nextView;

            // Delete key (67) on an empty field moves focus back to the previous digit
            view.setOnKeyListener((v, keyCode, keyEvent) -> {
                // This acts only on an empty field, so delete in a filled field removes its
                // character normally; on the first field there is no previous field and the key is
                // not consumed.
                if (keyCode == KeyEvent.KEYCODE_DEL && ((TextView) view).length() == 0) {
                    if (previousView != null) {
                        previousView.requestFocus();
                        return true;
                    }
                }
                return false;
            });
        }

        /**
         * Opens the keyboard on the previous field when there is one, otherwise on this field.
         */
        private void showKeyboardForField() {
            KeyboardUtils.showKeyboard(previousView == null ? currentView : previousView);
        }

        /**
         * Called only for changes that replaced nothing. Empty text reopens the keyboard after 200
         * ms. A single character moves focus to the next field; on the last field it drops focus
         * and hides the keyboard instead.
         */
        public void onTextEntered(String text) {
            if(text.isEmpty()) {
                uiHandler.postDelayed(this::showKeyboardForField, 200);
            }
            else if(text.length() == 1) {
                if(nextView != null) {
                    nextView.requestFocus();
                }
                else {
                    currentView.clearFocus();
                    KeyboardUtils.hideKeyboard(RestoreGooglePasswordEnterCodeActivity.this, 0);
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // before == 0 means no existing characters were replaced, so deletions and overwrites
            // do not move focus. Example: typing "7" into an empty field gives before 0 and count
            // 1, and focus moves to the next field.
            if (before == 0) {
                onTextEntered(s.toString());
            }

            // The button state is recomputed from all four fields on every change, not just this
            // one. Example: lengths 1, 1, 0, 1 disable it at alpha 0.5.
            boolean isEnabled = true;

            if(binding.enterCodeNumber0.length() == 1
                && binding.enterCodeNumber1.length() == 1
                && binding.enterCodeNumber2.length() == 1
                && binding.enterCodeNumber3.length() == 1) {
                binding.continueBtn.setEnabled(isEnabled);
                binding.continueBtn.setAlpha(1f);
            }
            else {
                binding.continueBtn.setEnabled(!isEnabled);
                binding.continueBtn.setAlpha(0.5f);
            }

        }
    }
}
