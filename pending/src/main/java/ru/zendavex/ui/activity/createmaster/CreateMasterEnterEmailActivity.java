/*
 * Drives the registration step in which the user enters an e-mail address, may solve a captcha,
 * and waits for the address to be confirmed. Clicks validate the address on the UI thread.
 * sendEmailRequest then runs the API call on the shared executor and posts the outcome back
 * through LPApplication.handler. On success the check-your-mail view is shown and a polling timer
 * starts; a captcha reply shows the captcha layout and loads its image through CaptchaLoadListener
 * and CaptchaImageTarget; any other error shows a toast. The canSubmit flag blocks repeat submits
 * while a request runs, and captchaCode and captchaServer carry the captcha answer into the next
 * request.
 */
package ru.zendavex.ui.activity.createmaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.sebbia.app.Application;
import com.bumptech.glide.Glide;
import com.google.common.base.Function;

import analytics.Analytics;

import account.LogoutHelper;

import utils.IntentFactory2;

import settings.AppConfig;
import settings.AppSettings;

import helpers.ActivityHelper;
import helpers.KeyboardObserver;
import helpers.Toasts;

import org.json.JSONObject;

import api.ApiResponse;
import api.EmailPatterns;

import ru.zendavex.app.AfterPushLauncher;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;

import base.BaseActivity;

import session.Session;

public class CreateMasterEnterEmailActivity extends BaseActivity implements KeyboardObserver.KeyboardHeightListener {
    /**
     * Static, so it outlives any one instance. It is cancelled and cleared on resend, on the
     * trouble link, when a captcha is shown and in onDestroy, and it is cleared in onFinish.
     */
    private static CountDownTimer resendTimer;

    /**
     * Captcha answer and server id sent with the next setEmail call. sendEmailRequest clears both
     * unless both are set, so a lone value is never sent.
     */
    protected String captchaCode;
    protected String captchaServer;

    private Button nextButton;
    private User user;
    /**
     * Rebuilt each time the captcha view is shown. A click on the captcha image or the refresh
     * button resubmits the address, and the server's reply decides what is shown next.
     */
    View.OnClickListener captchaRefreshListener;
    /**
     * Kept so that showCaptchaView can remove the previous watcher before adding a new one;
     * otherwise each captcha round would stack another watcher on the same field.
     */
    private TextWatcher captchaEmailWatcher;
    private TextWatcher captchaCodeWatcher;

    /**
     * Also called when the captcha image fails to load, which hides the captcha layout again.
     */
    private void showEmailCheckView() {
        findViewById(R.id.enter_email_check_container).setVisibility(View.VISIBLE);
        findViewById(R.id.captcha_layout).setVisibility(View.GONE);
        Analytics.sendEvent("scr_check_reg_email");
    }

    // Polls every 5 seconds for up to a day whether the e-mail has been confirmed
    private CountDownTimer createResendTimer() {
        // 86,400,000 ms at 5,000 ms per tick allows at most 17,280 checks. Each tick hands the
        // reload to the executor, so it runs off the UI thread.
        return new CountDownTimer(24 * 60 * 60 * 1000, 5000) {
            @Override
            public void onTick(long l) {
                Application.executorService.execute(() -> checkEmailConfirmed());
            }

            private void checkEmailConfirmed() {
                Session.getInstance().reloadUser();
                // Once the reloaded user's confirm value is 2, that value is saved to settings.
                // The view switch is posted to the UI thread, because views cannot be touched from
                // the executor, and the timer is cancelled so no further checks run.
                if (Session.getInstance().getUser().confirm == 2) {
                    AppSettings.setConfirmState(2);
                    LPApplication.handler.post(() -> showReturnToAppView());
                    cancel();
                }
            }

            private void showReturnToAppView() {
                // The posted call may run after the activity has started finishing; returning
                // early avoids touching its views.
                if (isFinishing()) {
                    return;
                }
                findViewById(R.id.enter_email_container).setVisibility(View.GONE);
                findViewById(R.id.enter_email_check_container).setVisibility(View.GONE);
                findViewById(R.id.return_to_app_container).setVisibility(View.VISIBLE);
                Analytics.sendEvent("scr_confirm_email_success");

                findViewById(R.id.go_app_check_btn).setOnClickListener(view -> onGoToAppClick(view));
            }

             private void onGoToAppClick(View view) {
                Analytics.sendEvent("back_to_app");
                Intent nextAppIntent = IntentFactory2.getMainIntent(CreateMasterEnterEmailActivity.this);
                 // A stored deep link takes precedence over the main screen. The user goes through
                 // AfterPushLauncher with the link, in a new task that keeps no history.
                 if (!TextUtils.isEmpty(Session.deepLink)) {
                    nextAppIntent = new Intent(CreateMasterEnterEmailActivity.this, AfterPushLauncher.class)
                            .putExtra("isStartedFromNotification", true)
                            .putExtra("deeplink", Session.deepLink)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                 }
                 AppSettings.setReturnedToApp(true);

                 startActivity(nextAppIntent);

                 // The quick-messages setup starts after the main intent, so it opens on top of
                 // it. It starts only when AppConfig accepts the user's age and sex id.
                 if (AppConfig.shouldSetupQuickMessages(Session.getInstance().getUser().age, Session.getInstance().getUser().sexId)) {
                   startActivity(new Intent(CreateMasterEnterEmailActivity.this, CreateMasterSetupQuickMessagesActivity.class));
                 }

                finish();
            }

            @Override
            public void onFinish() {
                // Clears the static reference after a full day without confirmation, so later code
                // sees no running timer.
                resendTimer = null;
            }
        };
    }

    /**
     * Puts the captcha area into its loading state: spinner shown, image hidden, field cleared and
     * disabled, OK dimmed to 0.5 alpha. CaptchaImageTarget reverses the first three on success,
     * and CaptchaLoadListener falls back to the check view on failure.
     */
    private void loadCaptchaImage(ProgressBar progressBar, ImageView captchaImageView, EditText captchaCodeField, Button captchaOkButton, String widgetUrl, View.OnClickListener clickListener) {
        progressBar.setVisibility(View.VISIBLE);
        captchaImageView.setVisibility(View.INVISIBLE);
        captchaCodeField.setEnabled(false);
        captchaOkButton.setEnabled(false);
        captchaOkButton.setAlpha(0.5f);
        captchaCodeField.setText("");
        Glide.with(getBaseContext())
                .asBitmap()
                .load(widgetUrl)
                .listener(new CaptchaLoadListener(this))
                .into(new CaptchaImageTarget(this, captchaImageView, clickListener, progressBar, captchaCodeField));
    }

    /**
     * canSubmit is cleared before validation, so a double tap sends only one request. It is set
     * back here for an invalid address, and otherwise at the end of the background request.
     */
    private void onNextClick(EditText emailEdit, View view) {
        if (!canSubmit) {
            return;
        }
        canSubmit = false;
        final String email = emailEdit.getText().toString().trim();
        if (EmailPatterns.EMAIL.matcher(email).matches()) {
            ActivityHelper.hideKeyboard(CreateMasterEnterEmailActivity.this, 0, emailEdit);
            sendEmailRequest(email);
        } else {
            Toasts.showMessage(LPApplication.getContext().getResources().getString(R.string.err_registration_email_not_valid));
            canSubmit = true;
        }
    }

    /**
     * Takes the real listener, so the analytics event fires before the shared next-click logic
     * runs.
     */
    private static void onNextClickTracked(View.OnClickListener clickListener, View view) {
        Analytics.sendEvent("reg_email");
        clickListener.onClick(view);
    }

    /**
     * Stops polling before resending. A successful send starts a new timer in showEmailSentView.
     */
    private static void onSendAgainClick(View.OnClickListener clickListener, View view) {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        Analytics.sendEvent("send_mail_again");
        clickListener.onClick(view);
    }

    private static void focusEditText(EditText editText) {
        editText.requestFocus();
    }

    /**
     * Opens the main entry of an app in the email category; NEW_TASK starts it in its own task.
     */
    private void openMailApp(View view) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Analytics.sendEvent("redirect_to_mail");
    }

    /**
     * Returns from the check view to the entry form so the address can be corrected, stopping the
     * poll first.
     */
    private void onTroubleClick(EditText emailEdit, View view) {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        findViewById(R.id.enter_email_container).setVisibility(View.VISIBLE);
        findViewById(R.id.enter_email_check_container).setVisibility(View.GONE);

        emailEdit.requestFocus();
    }

    private void onLogoutClick(View view) {
        LogoutHelper.logout(this, findViewById(R.id.enter_email_root));
        Analytics.sendEvent("reg_email_log_out");
    }

    /**
     * Serves as the getEmail Function in the captcha view and ignores its Void input. For a bad
     * address it shows a long toast and returns null, and callers stop on an empty result.
     */
    private String validateEmailInput(EditText emailEdit, Void input) {
        final String email = emailEdit.getText().toString().trim();
        if (EmailPatterns.EMAIL.matcher(email).matches()) {
            ActivityHelper.hideKeyboard(CreateMasterEnterEmailActivity.this, 0, emailEdit);
            return email;
        } else {
            Toasts.showMessageRes(R.string.err_registration_email_not_valid, Toast.LENGTH_LONG);
            return null;
        }
    }

    /**
     * Stores the trimmed code in the captchaCode field so sendEmailRequest sends it with
     * captchaServer. The check view appears at once, and the posted result may then switch to the
     * sent view or the captcha view.
     */
    private void onCaptchaSubmit(Function<Void, String> getEmail, EditText captchaCodeEdit, View view) {
        Analytics.sendEvent("click_send_mail");
        final String email = getEmail.apply(null);
        if (TextUtils.isEmpty(email)) {
            return;
        }
        final String captchaCode = captchaCodeEdit.getText().toString().trim();
        if (captchaCode.length() == 0) {
            Toasts.showMessageRes(R.string.err_missed_code, Toast.LENGTH_LONG);
            return;
        }
        this.captchaCode = captchaCode;
        sendEmailRequest(email);
        showEmailCheckView();
    }

    /**
     * Resubmits the current address together with whatever captchaCode is still stored.
     */
    private void updateCaptcha(Function<Void,String> getEmail, View view) {
        Log.v("TEST", "updateCaptcha:" + captchaRefreshListener);
        final String email = getEmail.apply(null);
        if (TextUtils.isEmpty(email)) {
            return;
        }
        sendEmailRequest(email);
        showEmailCheckView();
    }

    /**
     * Runs on the UI thread through the posted success path. It puts the address into both the
     * label and the HTML trouble text, then starts a fresh polling timer.
     */
    private void showEmailSentView(String email) {
        if (isFinishing()) {
            return;
        }
        findViewById(R.id.enter_email_container).setVisibility(View.GONE);
        findViewById(R.id.enter_email_check_container).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.enter_email_check)).setText(email);
        ((TextView)findViewById(R.id.enter_email_trouble_desc_2)).setText(Html.fromHtml(getString(R.string.str_settings_change_enter_email_trouble_desc_2, email)));
        resendTimer = createResendTimer();
        resendTimer.start();

        Analytics.sendEvent("scr_check_reg_email");
    }

    /**
     * Runs on the executor thread, so every UI change is posted to the handler. canSubmit is reset
     * at the end of every branch.
     */
    private void sendEmailRequest(Bundle params, String email) {
        if (captchaCode == null || captchaServer == null) {
            captchaCode = null;
            captchaServer = null;
        }
        // Captcha analytics fire only when a code is attached.
        if (captchaCode != null) {
            Analytics.sendEventWithParams("captcha_send", params);
        }

        ApiResponse response = Session.getInstance().setEmail(email, false, captchaServer, captchaCode);
        if (response.success) {
            if (captchaCode != null) {
                Analytics.sendEventWithParams("captcha_ok", params);
            }
            LPApplication.handler.post(() -> showEmailSentView(email));
        } else if (response.errorCode == 16) {
            JSONObject detail = response.json.optJSONObject("detail");
            if (detail != null) {
                String widgetUrl = detail.optString("cappic");
                captchaServer = detail.optString("capserv");
                Analytics.sendEventWithParams(captchaCode != null ? "captcha_error" : "captcha_shown", params);
                LPApplication.handler.post(() -> showCaptchaView(widgetUrl, email));
            }
        } else {
            // Error 11 is also logged as "lp_11" with its message. Every error other than 16 shows
            // the server message as a toast.
            if (response.errorCode == 11) {
                Bundle bundle = new Bundle();
                bundle.putString("code_error", "lp_" + response.errorCode);
                bundle.putString("description_error", response.message.toString());
                Analytics.sendEventWithParams("reg_email_err_double", bundle);
            }
            Toasts.showMessage(response.message.toString());
        }

        canSubmit = true;
    }

    /**
     * Posts loadCaptchaImage to the handler, so the Glide request starts on a later pass of the UI
     * queue, after the layout changes made in showCaptchaView.
     */
    private void postCaptchaLoad(ImageView captchaImageView, String widgetUrl, View.OnClickListener clickListener) {

        final ProgressBar progressBar = findViewById(R.id.captcha_image_loader_progress);
        final EditText captchaCodeEdit = findViewById(R.id.activity_captcha_code);
        final Button captchaOkButton = findViewById(R.id.activity_captcha_btn_ok);

        LPApplication.handler.post(() -> CreateMasterEnterEmailActivity.this.loadCaptchaImage(progressBar, captchaImageView, captchaCodeEdit, captchaOkButton, widgetUrl, clickListener));
    }

    /**
     * Builds the analytics bundle with source "enter_email" and moves the API call off the UI
     * thread.
     */
    private void sendEmailRequest(String email) {
        final Bundle params = new Bundle();
        params.putString("source", "enter_email");

        Application.executorService.execute(() -> sendEmailRequest(params, email));
    }

    /**
     * Static hook for CaptchaLoadListener, which holds only the activity reference.
     */
    static void onImageLoadFailed(CreateMasterEnterEmailActivity activity) {
        activity.showEmailCheckView();
    }

    /**
     * Saves a new keyboard height only when it differs from the stored one and exceeds a fifth of
     * the screen height. On a 1920-pixel screen, for example, the offset must be above 384;
     * smaller offsets are ignored.
     */
    @Override
    public void onKeyboardVisibilityChanged(boolean opened, int bottomOffset) {
        if (ActivityHelper.getKeyboardHeight(LPApplication.getContext()) != bottomOffset) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int maxKeyboardHeight = metrics.heightPixels / 5;

            if (bottomOffset > maxKeyboardHeight) {
                ActivityHelper.setKeyboardHeight(LPApplication.getContext(), bottomOffset);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Sets the confirm state to 1 while this screen is shown; the poll later writes 2.
        AppSettings.setConfirmState(1);

        Analytics.sendEvent("scr_reg_email");
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_enter_email);
        setResult(RESULT_CANCELED);
        user = Session.getInstance().getUser();

        KeyboardObserver.observe(this, this);

        final EditText emailEdit = (EditText) findViewById(R.id.user_email);
        emailEdit.addTextChangedListener(new TextWatcher() {
            // Per-watcher flag, so reg_email_start is logged only once, on the first character.
            boolean emailStartLogged = false;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!emailStartLogged) {
                    if (emailEdit.length() >= 1) {
                        Analytics.sendEvent("reg_email_start");

                        emailStartLogged = true;
                    }
                }

                // Five characters enables Next; the format check happens on click. The
                // active_button event fires on every change at or above that length.
                if (emailEdit.length() >= 5) {
                    nextButton.setEnabled(true);
                    nextButton.setAlpha(1.0f);
                    Analytics.sendEvent("reg_email_active_button");
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        emailEdit.requestFocus();

        // Must be assigned before the setText below, because setText fires the watcher that reads
        // nextButton.
        nextButton = (Button) findViewById(R.id.next_btn);

        // One next handler serves both Next and send-again; each wrapper adds its own event.
        final View.OnClickListener nextClick = view -> onNextClick(emailEdit, view);

        nextButton.setOnClickListener(v -> onNextClickTracked(nextClick, v));
        findViewById(R.id.enter_email_send_again_btn).setOnClickListener(v -> onSendAgainClick(nextClick, v));
        findViewById(R.id.enter_email_check_btn).setOnClickListener(v -> openMailApp(v));
        findViewById(R.id.enter_email_trouble_desc_2).setOnClickListener(v -> onTroubleClick(emailEdit, v));

        // Fills in a saved address and places the cursor at its end. This also runs the watcher,
        // which enables Next for addresses of five or more characters.
        if (!TextUtils.isEmpty(user.email)) {
            emailEdit.setText(user.email);
            emailEdit.setSelection(emailEdit.getText().length());
        }

        findViewById(R.id.enter_email_logout_btn).setOnClickListener(view -> onLogoutClick(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer is static and its callbacks touch this activity's views, so it is stopped
        // here.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back does nothing on this screen, and the up button routes here as well.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Runs on the UI thread. It stops polling, shows only the captcha layout and allows submits
     * again.
     */
    public void showCaptchaView(String widgetUrl, String email) {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        findViewById(R.id.enter_email_check_container).setVisibility(View.GONE);
        findViewById(R.id.enter_email_container).setVisibility(View.GONE);
        findViewById(R.id.captcha_layout).setVisibility(View.VISIBLE);
        Analytics.sendEvent("scr_confirm_email");
        canSubmit = true;

        final EditText captchaCodeEdit = (EditText) findViewById(R.id.activity_captcha_code);
        final EditText userEmail = (EditText) findViewById(R.id.user_email_captcha);
        final Button captchaOkButton = (Button) findViewById(R.id.activity_captcha_btn_ok);
        final ImageView captchaImageView = (ImageView) findViewById(R.id.activity_captcha_picture);

        userEmail.setText(email);

        // An array lets the anonymous watcher flip a flag captured from this method, so
        // reg_email_change fires once per captcha view.
        boolean[] emailChangeLogged = new boolean[]{false};
        userEmail.removeTextChangedListener(captchaEmailWatcher);
        captchaEmailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!emailChangeLogged[0]) {
                    if (s.length() >= 1) {
                        Analytics.sendEvent("reg_email_change");

                        emailChangeLogged[0] = true;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        userEmail.addTextChangedListener(captchaEmailWatcher);

        ActivityHelper.setSoftInputMode(this, 2, 2);
        // Focus goes to the code field, not the address field, 100 ms after the switch.
        LPApplication.handler.postDelayed(() -> focusEditText(captchaCodeEdit), 100);
        final Function<Void, String> getEmail = input -> CreateMasterEnterEmailActivity.this.validateEmailInput(userEmail, input);
        captchaOkButton.setOnClickListener(view -> CreateMasterEnterEmailActivity.this.onCaptchaSubmit(getEmail, captchaCodeEdit, view));

        captchaCodeEdit.removeTextChangedListener(captchaCodeWatcher);
        captchaCodeWatcher = new TextWatcher() {
            boolean codeEnteredLogged = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly four characters enables OK; three or five disable it again.
                if (s.length() == 4) {
                    captchaOkButton.setEnabled(true);
                    captchaOkButton.setAlpha(1.0f);

                    if (!codeEnteredLogged) {
                        Analytics.sendEvent("reg_email_code");

                        codeEnteredLogged = true;
                    }
                } else {
                    captchaOkButton.setEnabled(false);
                    captchaOkButton.setAlpha(0.5f);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        captchaCodeEdit.addTextChangedListener(captchaCodeWatcher);

        // Built from getEmail, so a refresh validates the address typed in the captcha form rather
        // than the one in the first screen's field.
        captchaRefreshListener = view -> CreateMasterEnterEmailActivity.this.updateCaptcha(getEmail, view);
        postCaptchaLoad(captchaImageView, widgetUrl, captchaRefreshListener);
    }

}
