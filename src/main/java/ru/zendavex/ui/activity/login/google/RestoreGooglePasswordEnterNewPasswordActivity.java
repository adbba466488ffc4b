/*
 * Lets the user set a new password during a restore flow. Two fields are checked as they change,
 * and submit sends both, trimmed, to apiClient.changePassword on backgroundExecutor. On success it
 * offers to save expLogin and the password in the credential manager and then shows the success
 * panel. Results reach the views through uiHandler posts. Without intent extras, onCreate calls
 * onBackPressed at once. Back clears the session and moves to LoginMainActivity unless the success
 * panel is already showing.
 */
package ru.zendavex.ui.activity.login.google;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialCancellationException;
import androidx.credentials.exceptions.CreateCredentialCustomException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialInterruptedException;
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import javax.inject.Inject;

import app.api.ApiResult;

import app.session.AuthManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.data.BillingHelper;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.FcmTokenManager;

import i2.AttributeRegistry;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.profile.ProfileAttrInt;
import ru.zendavex.ui.activity.login.LoginMainActivity;

import app.binding.RestoreNewPasswordBinding;

import app.notify.DimensionUtils;
import app.notify.KeyboardUtils;

import app.textwatch.SingleShotTextWatcher;

/**
 * Screen for entering a new password during restore. Its injected fields are filled by the base
 * class, and the success state is shown by making successContainer visible.
 */
@AndroidEntryPoint
public class RestoreGooglePasswordEnterNewPasswordActivity extends RestoreGooglePasswordEnterNewPasswordBaseActivity {

    /**
     * Inflated in onCreate before the extras check. Every handler, onBackPressed included, reads
     * views through it.
     */
    private RestoreNewPasswordBinding binding;

    /**
     * Taken from the exp_restore_pass_login extra. It is used only as the account name when saving
     * the credential, and that save is skipped when it is null or empty.
     */
    private String expLogin;

    /**
     * Taken from the login extra and sent with both passwords to changePassword.
     */
    private String login;

    @Inject
    public AuthManager authManager;

    @Inject
    public BillingHelper billingHelper;

    @Inject
    public FcmTokenManager tokenManager;

    /**
     * Assigned before the extras check because the no-extras path calls onBackPressed, which
     * queues this action.
     */
    private Runnable returnToLoginAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);

        analytics.logEvent("scr_restore_password_enter_new_password");

        binding = RestoreNewPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The insets listener positions mainContainer above the system bars or the keyboard; see
        // applyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer, this::onInsetsApplied);

        Bundle bundle = getIntent().getExtras();

        returnToLoginAction = this::returnToLogin;

        if (bundle != null) {

            expLogin = bundle.getString("exp_restore_pass_login");
            login = bundle.getString("login");

            // Fallback used when reading the password constraint below throws.
            int password_min_length = 1;

            // Any failure here is swallowed. If the min read itself fails, min stays 1. If the
            // failure comes after it, min keeps the value it read. In both cases no max filter is
            // installed.
            try {
                password_min_length = ((ProfileAttrInt) AttributeRegistry.getAll().get("const").
                        getAttributes().get("password")).min;
                int password_max_length = ((ProfileAttrInt) AttributeRegistry.getAll().get("const").
                        getAttributes().get("password")).max;

                // One shared filter array caps both fields at the same maximum length.
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(password_max_length);
                InputFilter[] inputFilters = new InputFilter[]{lengthFilter};
                binding.enterPassword.setFilters(inputFilters);
                binding.repeatEnterPassword.setFilters(inputFilters);
            }
            catch (Exception ignored) {
            }

            // Copied into a final local so the anonymous watchers can capture it.
            final int pwLength = password_min_length;
            binding.enterPassword.addTextChangedListener(new SingleShotTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Compares only once both fields have the same length and the first reaches
                    // the minimum. With min 6, "abcdef" against "abcde" just disables submit,
                    // while "abcdef" against "abcdeg" also shows err_new_password.
                    if ((binding.enterPassword.length() >= pwLength) && (binding.repeatEnterPassword.length() == binding.enterPassword.length())) {

                        // The early return keeps the mismatch error visible; every other path
                        // clears it.
                        if (!passwordsMatch()) {
                            setSubmitEnabled(false);
                            showErrorMessage(getString(R.string.err_new_password));
                            return;
                        }
                        setSubmitEnabled(true);
                    } else {
                        setSubmitEnabled(false);
                    }
                    showErrorMessage(null);
                }
            });

            binding.repeatEnterPassword.addTextChangedListener(new SingleShotTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Unlike the first watcher, this one checks as soon as the repeat is at least
                    // as long as the first field. With min 3, first "abc" and repeat "abcd" shows
                    // the mismatch error.
                    if ((binding.repeatEnterPassword.length() >= pwLength) && (binding.repeatEnterPassword.length() >= binding.enterPassword.length())) {

                        if (!passwordsMatch()) {
                            setSubmitEnabled(false);
                            showErrorMessage(getString(R.string.err_new_password));
                            return;
                        }
                        setSubmitEnabled(true);
                    } else {
                        setSubmitEnabled(false);
                    }
                    showErrorMessage(null);
                }
            });
            binding.repeatEnterPassword.setOnEditorActionListener(this::onEditorAction);

            // Each icon listener keeps its own visible flag, which starts false, so the first
            // click unmasks that field and swaps the icon.
            binding.passwordTextLayout1.setEndIconOnClickListener(new View.OnClickListener() {
                boolean visible = false;

                @Override
                public void onClick(View view) {
                    int start = binding.enterPassword.getSelectionStart();
                    int end = binding.enterPassword.getSelectionEnd();

                    visible = !visible;

                    binding.passwordTextLayout1.setEndIconDrawable(ResourcesCompat.getDrawable(getResources(),
                            visible ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off, null));

                    // A null transformation shows plain text; a PasswordTransformationMethod masks
                    // it again.
                    binding.enterPassword.setTransformationMethod(visible ? null : new PasswordTransformationMethod());

                    // Puts back the selection read before the change so the cursor does not move
                    // when masking is toggled.
                    binding.enterPassword.setSelection(start, end);
                }
            });

            binding.passwordTextLayout2.setEndIconOnClickListener(new View.OnClickListener() {
                boolean visible = false;

                @Override
                public void onClick(View view) {
                    int start = binding.repeatEnterPassword.getSelectionStart();
                    int end = binding.repeatEnterPassword.getSelectionEnd();
                    visible = !visible;

                    binding.passwordTextLayout2.setEndIconDrawable(ResourcesCompat.getDrawable(getResources(),
                            visible ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off, null));

                    binding.repeatEnterPassword.setTransformationMethod(visible ? null : new PasswordTransformationMethod());

                    binding.repeatEnterPassword.setSelection(start, end);
                }
            });
            binding.mainContainer.setOnClickListener(this::onContainerClick);
            binding.assignPasswordBtn.setOnClickListener(this::onSubmitClick);
            binding.btnClose.setOnClickListener(this::onBackClick);
            binding.returnToAppBtn.setOnClickListener(this::onProceedClick);

            binding.enterPassword.requestFocus();
            // The keyboard is requested 300 ms later through uiHandler rather than together with
            // requestFocus.
            uiHandler.postDelayed(this::focusPasswordField, 300);
        }
        else
            onBackPressed();
    }

    @Override
    public void onBackPressed() {

        // A visible success panel means the password was already changed, so back only closes the
        // screen.
        if(binding.successContainer.getVisibility() == View.VISIBLE)
        {
            finish();
        }
        else {
            // returnToLogin is queued on backgroundExecutor; clearSession runs here on the calling
            // thread without waiting for it.
            backgroundExecutor.execute(returnToLoginAction);
            authManager.clearSession(apiClient);
            analytics.logEvent("restore_password_enter_new_password_back");
        }
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        // Done on the repeat field triggers the submit button's click handler. Returning false in
        // every case leaves the key event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.assignPasswordBtn.performClick();
            return false;
        }
        return false;
    }

    private void onContainerClick(View view) {
        KeyboardUtils.hideKeyboardForView(this, 0, binding.repeatEnterPassword);
    }

    /**
     * Reads and trims both fields on the UI thread and disables submit until a failure re-enables
     * it. It then runs the request on backgroundExecutor.
     */
    private void onSubmitClick(View view) {

        String enter_password = binding.enterPassword.getText().toString().trim();
        String repeat_password = binding.repeatEnterPassword.getText().toString().trim();

        setSubmitEnabled(false);

        KeyboardUtils.hideKeyboardForView(this, 0, binding.repeatEnterPassword);

        backgroundExecutor.execute(() -> submitPasswords(enter_password, repeat_password));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onProceedClick(View view) {
        proceedAfterSuccess();
    }

    private void returnToLogin() {
        // Once finish() has been called, a further queued run does nothing, so logout and the
        // login screen are not repeated.
        if (isFinishing()) {
            return;
        }
        // Logs out using the current push token before opening the login screen.
        apiClient.logout(tokenManager.getToken());
        startActivity(new Intent(this, LoginMainActivity.class));
        KeyboardUtils.hideKeyboardForView(this, 0, binding.repeatEnterPassword);
        finish();
    }

    private void focusPasswordField() {
        KeyboardUtils.showKeyboard(binding.enterPassword);
    }

    /**
     * Runs on backgroundExecutor, and every view change is posted to uiHandler. On failure it
     * shows the API description, logs the code and description to analytics, and re-enables
     * submit. On success it moves on to the credential step.
     */
    private void submitPasswords(String password, String repeatPassword) {
        analytics.logEvent("scr_restore_password_enter_new_password");

        ApiResult apiResult = apiClient.changePassword(login, password, repeatPassword);

        if (apiResult.success) {
            submitNewPassword(password);
        } else {
            uiHandler.post(() -> showSubmitError(apiResult));

            Bundle eventParams = new Bundle();
            eventParams.putString("err_code", String.valueOf(apiResult.code));
            eventParams.putString("err_desc", apiResult.description.toString());

            analytics.logEventWithParams("restore_password_enter_new_password_error", eventParams);

            uiHandler.post(this::enableSubmitAfterError);
        }
    }

    /**
     * Compares trimmed text, the same values submit sends, so fields that differ only in outer
     * spaces count as equal.
     */
    private boolean passwordsMatch() {

        String password1 = binding.enterPassword.getText().toString().trim();
        String password2 = binding.repeatEnterPassword.getText().toString().trim();

        return password1.equals(password2);
    }

    /**
     * Updates analytics user properties from the current user, restarts through the application's
     * splash intent, and reports RESULT_OK to the caller.
     */
    private void proceedAfterSuccess() {
        analytics.logEvent("restore_password_success_next");

        Intent intent = LPApplication.getInstance().getSplashIntent();

        analyticsTracker.setUserProperties(apiClient.getUser(), billingHelper);

        startActivity(intent);
        setResult(RESULT_OK);
        KeyboardUtils.hideKeyboard(this, 0);
        finish();
    }

    // Offers to store the new password in the credential manager; the success screen is shown either way.
    private void submitNewPassword(String password) {
        analytics.logEvent("scr_restore_password_success");

        try {
            // Without both a stored expLogin and a non-empty password, the save is skipped and the
            // success panel is scheduled directly.
            if (!TextUtils.isEmpty(expLogin) && !TextUtils.isEmpty(password)) {
                CredentialManager credentialManager = CredentialManager.create(this);
                CreatePasswordRequest createPasswordRequest = new CreatePasswordRequest(expLogin, password);

                // Both callbacks schedule the success panel, so a failed or refused save still
                // finishes the flow.
                CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
                        credentialManagerCallback = new CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>() {
                    @Override
                    public void onResult(CreateCredentialResponse createCredentialResponse) {
                        scheduleSuccessScreen();
                    }

                    @Override
                    public void onError(CreateCredentialException exception) {
                        scheduleSuccessScreen();
                        // Unknown, cancellation, no-create-option, interrupted and custom errors
                        // are not reported; any other CreateCredentialException goes to
                        // Crashlytics.
                        if (!(exception instanceof CreateCredentialUnknownException)
                                && !(exception instanceof CreateCredentialCancellationException)
                                && !(exception instanceof CreateCredentialNoCreateOptionException)
                                && !(exception instanceof CreateCredentialInterruptedException)
                                && !(exception instanceof CreateCredentialCustomException)) {
                            FirebaseCrashlytics.getInstance().recordException(exception);
                        }
                    }
                };
                // The callback runs on backgroundExecutor's executor, which is why
                // scheduleSuccessScreen posts to uiHandler.
                credentialManager.createCredentialAsync(this, createPasswordRequest, null, backgroundExecutor.getExecutor(),
                        credentialManagerCallback);
                // Returning here stops the panel from being scheduled twice, since the callback
                // does it.
                return;
            }
            scheduleSuccessScreen();
        } catch (Exception exc) {
            // An exception while starting the save still shows the success panel and is reported
            // to Crashlytics.
            scheduleSuccessScreen();
            FirebaseCrashlytics.getInstance().recordException(exc);
        }
    }
    private void showSubmitError(ApiResult apiResult) {
        showErrorMessage(apiResult.description.toString());
    }

    private void enableSubmitAfterError() {
        setSubmitEnabled(true);
    }

    /**
     * Called from background threads and credential callbacks, so the view change is posted to the
     * UI thread.
     */
    private void scheduleSuccessScreen() {
        uiHandler.post(this::showSuccessScreen);
    }

    /**
     * onBackPressed checks the visibility of successContainer to tell whether the reset has
     * succeeded.
     */
    private void showSuccessScreen() {
        KeyboardUtils.hideKeyboard(this, 0);
        binding.successContainer.setVisibility(View.VISIBLE);
    }

    private void setSubmitEnabled(boolean enabled) {
        binding.assignPasswordBtn.setEnabled(enabled);
        // A disabled button is also drawn at half opacity.
        binding.assignPasswordBtn.setAlpha(enabled ? 1f : .5f);
    }

    private void showErrorMessage(String message) {
        // A null message hides the error row; any other text shows it.
        binding.passwordError.setVisibility(message == null ? View.GONE : View.VISIBLE);
        binding.passwordError.setText(message);
    }

    private WindowInsetsCompat onInsetsApplied(View view, WindowInsetsCompat windowInsetsCompat) {
        applyWindowInsets(windowInsetsCompat);
        // Returns the insets unchanged rather than consumed.
        return windowInsetsCompat;
    }

    public void applyWindowInsets(WindowInsetsCompat insets) {

        Insets ime_insets = insets.getInsets(WindowInsetsCompat.Type.ime());
        Insets bars_insets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        boolean ime_visible = insets.isVisible(WindowInsetsCompat.Type.ime());

        // For example, if DimensionUtils.dpToPx(16) gives 42, a 900 px keyboard sets the bottom margin
        // to 942.
        int keyboardHeight = ime_insets.bottom;

        // The bar inset at the top keeps the content below the status bar.
        ViewGroup.MarginLayoutParams marginTopLp = (ViewGroup.MarginLayoutParams) binding.mainContainer.getLayoutParams();
        marginTopLp.topMargin = bars_insets.top;

        int bottomMargin = 0;

        // Keep the content above the keyboard when it is shown, otherwise above the system bars.
        if (!ime_visible) bottomMargin = bars_insets.bottom;
        else bottomMargin = keyboardHeight;

        bottomMargin = bottomMargin + DimensionUtils.dpToPx(16);

        // This is the same LayoutParams object as above, so the top and bottom margins are set on
        // a single instance.
        ViewGroup.MarginLayoutParams marginBottomLp = (ViewGroup.MarginLayoutParams) binding.mainContainer.getLayoutParams();
        marginBottomLp.bottomMargin = bottomMargin;

        // Needed so the changed margins take effect.
        binding.mainContainer.requestLayout();
    }
}
