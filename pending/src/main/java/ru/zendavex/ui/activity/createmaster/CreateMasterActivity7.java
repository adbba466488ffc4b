/*
 * Registration step that takes an email and a password, checks them with the server one after the
 * other, then opens the next screen with the updated RegistrationUser. Typing in either field
 * enables Next only when the email has at least 4 characters and the password at least 8.
 * onNextClick checks the email format locally and calls checkRegistration with stage "mail". A
 * successful mail check validates the password locally and calls again with stage "pass", and a
 * successful pass check starts CreateMasterActivity8. Server errors appear on the matching field
 * and re-enable Next.
 */
package ru.zendavex.ui.activity.createmaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import g3.BackgroundTask;

import j1.RegistrationUser;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

import v1.BaseActivity;

import w0.ApiClient;

import app.api.ApiResult;
import z0.ValidationPatterns;

import a3.EventTracker;

public class CreateMasterActivity7 extends BaseActivity {

    /**
     * Position of this screen in the flow, taken from the incoming user; the next screen gets step
     * + 1.
     */
    private int step;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTracker.trackEvent("scr_reg_mail_password", null);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_7);

        setResult(Activity.RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);

        // Requires a RegistrationUser under "user" in the launching intent's extras.
        user = (RegistrationUser) getIntent().getExtras().get("user");
        step = user.registrationStep;
        
        loginLayout = findViewById(R.id.userCreateLogin);
        passwordLayout = findViewById(R.id.userCreatePassword);

        View.OnClickListener buttonOnClickListener = this::onNextClick;

        // One watcher serves both fields because the button state depends on both lengths.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence chars, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                updateNextButtonState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        passwordLayout.getEditText().addTextChangedListener(textWatcher);
        loginLayout.getEditText().addTextChangedListener(textWatcher);

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(buttonOnClickListener);

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);
    }

    /**
     * Lengths here are untrimmed, while the values sent on are trimmed: a login of two letters and
     * two spaces counts as 4 here.
     */
    private void updateNextButtonState() {
        if (loginLayout.getEditText().getText().length() >= 4 &&
            passwordLayout.getEditText().getText().length() >= 8) {
            nextButton.setEnabled(true);
            nextButton.setAlpha(1.0f);
        } else {
            nextButton.setEnabled(false);
            nextButton.setAlpha(0.5f);
        }
    }

    private RegistrationUser user;

    private TextInputLayout loginLayout;
    private TextInputLayout passwordLayout;

    private Button nextButton;

    /**
     * Clears the error, then returns false with a message when the trimmed input is empty or does
     * not fully match ValidationPatterns.PASSWORD_PATTERN. On true the error stays cleared.
     */
    public boolean validatePassword(TextInputLayout textInputLayout) {

        textInputLayout.setError(null);

        String input = textInputLayout.getEditText().getText().toString().trim();

        if (input.isEmpty()) {
            textInputLayout.setError(LPApplication.getInstance().getResources().getString(R.string.str_error_field_cant_be_empty));
            return false;
        }
        else if (!ValidationPatterns.PASSWORD_PATTERN.matcher(input).matches()) {
            textInputLayout.setError(LPApplication.getInstance().getResources().getString(R.string.str_error_password_too_weak));
            return false;
        }
        else if (input.length() == 0) {
            textInputLayout.setError(LPApplication.getInstance().getResources().getString(R.string.err_registration_pass_not_specified));
            return false;
        }

        textInputLayout.setError(null);
        return true;
    }

    /**
     * Runs ApiClient.validateRegistration off the main thread and handles the result in
     * onPostExecute. stage selects what is checked and which field shows errors: "pass" is the
     * last check, and any other value is the email check, which chains into the password check.
     * login carries the value being checked, so for the password stage it holds the password text.
     */
    private void checkRegistration(String login, String stage) {

        new BackgroundTask<String, Void, ApiResult>(null) {

            @Override
            protected ApiResult doInBackground(String... strings) {
                return ApiClient.getInstance().validateRegistration(login, stage);
            }

            @Override
            protected void onPostExecute(ApiResult result) {
                super.onPostExecute(result);

                // result must be non-null here, and on failure its message must be non-null too.
                if (result.success) {

                    if ("pass".equals(stage)) {

                        // step + 1 is stored on the same user object that was just put into the
                        // intent.
                        Intent intent = new Intent(CreateMasterActivity7.this, CreateMasterActivity8.class);
                        intent.putExtra("user", user);
                        user.registrationStep = step + 1;
                        startActivity(intent);

                        passwordLayout.setError(null);
                        // Next is re-enabled after success so it is usable if the user comes back
                        // to this screen.
                        nextButton.setEnabled(true);
                        nextButton.setAlpha(1.0f);

                        EventTracker.trackEvent("reg_pers_data_success", null);

                    } else {
                        // Email accepted: its error is cleared and the password is checked on the
                        // server only if it passes local validation; otherwise validatePassword
                        // shows the error.
                        loginLayout.setError(null);

                        if (validatePassword(passwordLayout)) {
                            checkRegistration(passwordLayout.getEditText().getText().toString().trim(), "pass");
                        }
                    }

                } else {

                    // The password stage tracks its own error event and puts the server message on
                    // the password field; otherwise the email goes into the error event and the
                    // message onto the email field.
                    if (stage == "pass") {
                        EventTracker.trackEvent("reg_error_password", null);
                        passwordLayout.setError(result.message.toString());

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("email", login);
                        EventTracker.trackEvent("reg_error_email", bundle);

                        loginLayout.setError(result.message.toString());
                    }
                    // Next is re-enabled after any server error so the user can edit and retry.
                    nextButton.setEnabled(true);
                    nextButton.setAlpha(1.0f);
                }
            }
        }.execute(new String[0]);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Guarded by the inherited canClick flag, which is cleared here and never set back in this
     * class.
     */
    private void onNextClick(View v) {

        if (!canClick) {
            return;
        }
        canClick = false;

        EventTracker.trackEvent("reg_pers_data_try", null);

        // Next is disabled while validation and server calls run; the error paths below re-enable
        // it.
        nextButton.setEnabled(false);
        nextButton.setAlpha(0.5f);

        String email = loginLayout.getEditText().getText().toString().trim();
        String password = passwordLayout.getEditText().getText().toString().trim();

        // The trimmed values are copied into user before validation, so user holds them even when
        // a check fails.
        user.email = email;
        user.password = password;

        loginLayout.setError(null);

        // An empty email and a malformed one get different messages; only a well-formed email
        // reaches the server.
        if (email == null || email.length() == 0 || !ValidationPatterns.EMAIL_PATTERN.matcher(email).matches()) {
            if (email != null && email.length() != 0) {
                loginLayout.setError(LPApplication.getInstance().getResources().getString(R.string.err_registration_email_not_valid));
            } else {
                loginLayout.setError(LPApplication.getInstance().getResources().getString(R.string.err_registration_email_not_specified));
            }

            nextButton.setEnabled(true);
            nextButton.setAlpha(1f);
        } else {
            // The text is read and trimmed again, giving the same value as email.
            checkRegistration(loginLayout.getEditText().getText().toString().trim(), "mail");
        }
    }

    @Override
    public void onBackPressed() {
        // Shares the canClick guard with onNextClick, so after either one runs the other is
        // ignored.
        if (!canClick) {
            return;
        }
        canClick = false;

        super.onBackPressed();
        
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        EventTracker.trackEvent("scr_reg_mail_password_back_pressed", null);
    }
}
