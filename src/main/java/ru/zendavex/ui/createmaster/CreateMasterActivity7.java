/*
 * Collects an e-mail and password for one registration step, stores them on the RegUserStub passed
 * in the intent, and checks both with the server before moving on. The next button is enabled only
 * while the login has at least 4 characters and the password at least 8. Pressing it checks the
 * e-mail shape locally, then calls regcheck for the mail. If the server accepts the mail, a local
 * password check runs, then a second regcheck for the password. Only a successful password check
 * opens CreateMasterActivity8. Failures show an error on the matching field.
 */
package ru.zendavex.ui.createmaster;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.Constants;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;
import ru.zendavex.utill.LPAsyncTask;

public class CreateMasterActivity7 extends BaseActivity {

    private static final String TAG = CreateMasterActivity7.class.getSimpleName();

    /**
     * These strings are sent to regcheck as the check type and also choose which follow-up step
     * onPostExecute takes.
     */
    private static final String CHECK_MAIL = "mail";
    private static final String CHECK_PASS = "pass";
    private static final int CHILD = 1;

    private RegUserStub user;

    private Button nextButton;
    private TextInputLayout userLoginTv;
    private TextInputLayout userPasswordTv;

    private int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LPApplication.sendFireBaseEvent("scr_reg_mail_password", null);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_7);

        // Cancel is the default result; only RESULT_FIRST_USER from a child replaces it.
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requires a "user" extra holding a RegUserStub, just like the other registration steps.
        user = (RegUserStub) getIntent().getExtras().get("user");
        currentPage = user.currentPage;

        userLoginTv = (TextInputLayout) findViewById(R.id.userCreateLogin);
        userPasswordTv = (TextInputLayout) findViewById(R.id.userCreatePassword);

        View.OnClickListener gridLayoutClickListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                LPApplication.sendFireBaseEvent("reg_pers_data_try", null);

                // The button is disabled while the check chain runs, so a second tap cannot start
                // a parallel chain. It is enabled again on local e-mail errors, on server
                // rejections and on final success.
                CreateMasterActivity7.this.nextButton.setEnabled(false);
                CreateMasterActivity7.this.nextButton.setAlpha(0.5f);

                String login = userLoginTv.getEditText().getText().toString().trim();
                String password = userPasswordTv.getEditText().getText().toString().trim();

                // Both values are written to the stub before any validation, so the stub holds the
                // trimmed input even when a check later fails.
                CreateMasterActivity7.this.user.login = login;
                CreateMasterActivity7.this.user.pass = password;
                userLoginTv.setError(null);

                Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(login);
                Matcher matcher2 = Constants.MAIL_PATTERN.matcher(login);
                Log.d("TEST", "matcher = " + matcher.matches() + " / matcher2 = " + matcher2.matches());

                // An empty login gets the "not specified" error, and a non-empty login that fails
                // MAIL_PATTERN gets "not valid". In both cases the button is enabled again and no
                // request is sent.
                if (login == null || login.length() == 0 || !Constants.MAIL_PATTERN.matcher(login).matches()) {
                    if (login == null || login.length() == 0) {
                        userLoginTv.setError(LPApplication.getInstance().getResources().
                                getString(R.string.err_registration_email_not_specified));
                    } else {
                        userLoginTv.setError(LPApplication.getInstance().getResources().
                                getString(R.string.err_registration_email_not_valid));
                    }

                    CreateMasterActivity7.this.nextButton.setEnabled(true);
                    CreateMasterActivity7.this.nextButton.setAlpha(1.0f);

                } else {
                    // A login with a valid shape is checked on the server first; the password is
                    // checked only after the server accepts the mail.
                    checkEnteredValue(userLoginTv.getEditText().getText().toString().trim(), CHECK_MAIL);
                }
            }
        };

        // One watcher serves both fields, so any edit in either field re-evaluates the length
        // thresholds.
        TextWatcher twChangeWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                checkCreateIsEnabled();
            }
        };

        userPasswordTv.getEditText().addTextChangedListener(twChangeWatcher);
        userLoginTv.getEditText().addTextChangedListener(twChangeWatcher);

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(gridLayoutClickListener);

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    /**
     * Lengths are counted on the raw, untrimmed text. For example, a 3-character login keeps the
     * button disabled even with a 10-character password.
     */
    private void checkCreateIsEnabled() {

        if (userLoginTv.getEditText().length() >= 4 &&
                userPasswordTv.getEditText().length() >= 8) {

            nextButton.setEnabled(true);
            nextButton.setAlpha(1.0f);
        } else {

            nextButton.setEnabled(false);
            nextButton.setAlpha(0.5f);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_FIRST_USER from the next step is passed up and closes this screen.
        if (requestCode == CHILD) {
            if (resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide-right exit animation mirrors the slide-in played in onCreate.
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses back handling, including its animation.
        onBackPressed();
        return true;
    }

    // Validates the e-mail on the server first, then the password
    private void checkEnteredValue(final String value, final String checkType) {

        // regcheck runs in doInBackground off the main thread, and onPostExecute handles the
        // response. A successful mail check calls this method again with CHECK_PASS, so a full
        // pass makes two server requests in sequence.
        new LPAsyncTask<String, Void, LPResponse>(null) {

            @Override
            protected LPResponse doInBackground(String... params) {
                return LPApplication.getInstance().getAccountService().regcheck(value, checkType);
            }

            @Override
            protected void onPostExecute(LPResponse response) {
                super.onPostExecute(response);

                if (response.ok) {

                    // The password was accepted, which means the mail was accepted earlier. The
                    // stub goes to the next screen with the page counter advanced, and the button
                    // is restored for when the user comes back.
                    if (CHECK_PASS.equals(checkType)) {
                        Intent intent = new Intent(CreateMasterActivity7.this, CreateMasterActivity8.class);
                        intent.putExtra("user", user);
                        CreateMasterActivity7.this.user.currentPage = currentPage + 1;
                        startActivityForResult(intent, CHILD);
                        userPasswordTv.setError(null);
                        nextButton.setEnabled(true);
                        nextButton.setAlpha(1.0f);

                        LPApplication.sendFireBaseEvent("reg_pers_data_success", null);

                    } else {
                        userLoginTv.setError(null);

                        // Local password rules run before the server password check. If they fail,
                        // the error shows on the password field and no second request is sent.
                        if (isValidPassword(userPasswordTv)) {
                            checkEnteredValue(userPasswordTv.getEditText().getText().toString().trim(), CHECK_PASS);
                        }
                    }
                } else {
                    // A server rejection is routed by check type: password errors go to the
                    // password field, and mail errors go to the login field, with the rejected
                    // address attached to the analytics event.
                    if (checkType == CHECK_PASS) {
                        LPApplication.sendFireBaseEvent("reg_error_password", null);
                        userPasswordTv.setError(response.strErr.toString());
                    } else {

                        Bundle params = new Bundle();
                        params.putString("email", value);
                        LPApplication.sendFireBaseEvent("reg_error_email", params);

                        userLoginTv.setError(response.strErr.toString());
                    }

                    // After any server rejection the button comes back, so the user can edit and
                    // retry.
                    nextButton.setEnabled(true);
                    nextButton.setAlpha(1.0f);
                }
            }
        }.executeInThreadPool();
    }

    /**
     * Clears any previous error, then rejects an empty password, then one that does not match
     * PASSWORD_PATTERN, each time setting the matching message on the given layout. It returns
     * true only when both checks pass, leaving no error shown.
     */
    public boolean isValidPassword(TextInputLayout editText) {
        editText.setError(null);
        String password = editText.getEditText().getText().toString().trim();
        if (password.isEmpty()) {
            editText.setError(LPApplication.getInstance().getResources().getString(R.string.str_error_field_cant_be_empty));
            return false;
        }
        if (!Constants.PASSWORD_PATTERN.matcher(password).matches()) {
            editText.setError(LPApplication.getInstance().getResources().getString(R.string.str_error_password_too_weak));
            return false;
        }
        if (password.length() == 0) {
            editText.setError(LPApplication.getInstance().getResources().
                    getString(R.string.err_registration_pass_not_specified));
            return false;
        }
        editText.setError(null);
        return true;
    }
}
