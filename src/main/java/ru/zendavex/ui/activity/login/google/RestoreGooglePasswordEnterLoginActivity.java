/*
 * First step of the password-restore flow: the user enters an email, which must match
 * EMAIL_PATTERN before anything is sent, and sendReminder then runs on backgroundExecutor. A
 * successful response whose body has a "login" field opens the code screen with that login and the
 * typed email. Error code 16 carries a captcha: its token goes into captchaService, and its
 * picture URL is loaded by Glide with CaptchaLoadListener and CaptchaBitmapTarget. Those two
 * classes reach this screen through the static helpers here. The next submit sends the token and
 * the typed answer, and captchaService is cleared after every request.
 */
package ru.zendavex.ui.activity.login.google;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.api.ApiResult;

import app.session.AuthManager;

import com.bumptech.glide.Glide;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import app.textwatch.SingleShotTextWatcher;

import app.textwatch.StringUtils;

import app.binding.RestoreEnterLoginBinding;

import app.notify.KeyboardUtils;

import app.notify.DimensionUtils;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

@AndroidEntryPoint
public class RestoreGooglePasswordEnterLoginActivity extends RestoreGooglePasswordEnterLoginBaseActivity {
    private RestoreEnterLoginBinding binding;
    public AuthManager authManager;
    public StringUtils stringUtils;
    /**
     * Token of the captcha currently shown, or null when there is none; it is sent with the next
     * reminder or refresh request and replaced by their responses.
     */
    private String captchaService;

    /**
     * Filled with a "source" value in onCreate and attached to every captcha analytics event.
     */
    private Bundle analyticsParams = new Bundle();

    /**
     * Matches the whole string, ignoring case: one or more letters, digits, dots, underscores,
     * percent signs, plus signs or hyphens, then the one fixed domain; other domains or embedded
     * spaces fail.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[a-zA-Z0-9._%+\\-]+@gmail\\.com$", Pattern.CASE_INSENSITIVE);

    /**
     * Package-level accessors that let the Glide callbacks in this package reach the private
     * binding and setSubmitEnabled.
     */
    static RestoreEnterLoginBinding getBinding(RestoreGooglePasswordEnterLoginActivity activity) {
        return activity.binding;
    }

    static void updateSubmitState(RestoreGooglePasswordEnterLoginActivity activity, boolean enabled) {
        activity.setSubmitEnabled(enabled);
    }

    /**
     * Touches views and calls Glide.with, so it runs on the main thread through showCaptchaImage.
     * It puts the row into a loading state, and the Glide callbacks then reveal the picture or
     * hide the row. Clearing the answer fires the captcha watcher, which disables submit because
     * length 0 is not 4.
     */
    private void loadCaptcha(String url) {
        binding.captchaRow.setVisibility(View.VISIBLE);

        binding.captchaImageLoaderProgress.setVisibility(View.VISIBLE);
        binding.activityCaptchaPicture.setVisibility(View.GONE);

        binding.enterCaptchaRow.setEnabled(false);

        binding.activityCaptchaCode.setText("");
        Glide.with(getBaseContext()).asBitmap()
                .load(url)
                .listener(new CaptchaLoadListener(this))
                .into(new CaptchaBitmapTarget(this));
    }

    /**
     * Drops the bitmap from the ImageView after the screen is left.
     */
    private void onCaptchaHidden() {
        binding.activityCaptchaPicture.setImageBitmap(null);
    }


    /**
     * Returns the insets it receives, so they are not consumed.
     */
    @NonNull
    private WindowInsetsCompat onInsetsApplied(View view, WindowInsetsCompat windowInsets) {
        applyWindowInsets(windowInsets);

        return windowInsets;
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private boolean onEmailEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
        }
        // Returning false leaves the editor action unconsumed even after onSubmit runs.
        return false;
    }

    private void onNextClick(View view) {
        onSubmit();
    }

    private boolean onCaptchaEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
        }
        return false;
    }

    /**
     * Runs on backgroundExecutor. On success the old token is replaced and the new picture is
     * loaded; on failure nothing changes and the old captcha stays.
     */
    private void refreshCaptcha() {
        ApiResult result = apiClient.requestCaptcha(captchaService);

        if(result.success) {
            String captchaPicture = result.json.optString("cappic");
            captchaService = result.json.optString("capserv");
            showCaptchaImage(captchaPicture);
        }
    }

    private void onRefreshCaptchaClick(View view) {
        analytics.logEvent("renew_captcha");

        backgroundExecutor.execute(this::refreshCaptcha);
    }

    /**
     * Top margin follows the system-bar top. Bottom margin follows the keyboard inset when the
     * keyboard is visible, otherwise the navigation-bar inset, plus dpToPx(16).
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

        bottomLayoutMargin += DimensionUtils.dpToPx(16);

        // Apply bottom inset as margin to the main container
        ((ViewGroup.MarginLayoutParams)binding.mainContainer.getLayoutParams()).bottomMargin = bottomLayoutMargin;

        binding.mainContainer.requestLayout();
    }

    @Override
    public void onBackPressed() {
        // The guard comes first here, so the transition, the session clear and the analytics event
        // run only for the first accepted back press.
        if(!isIdle)
            return;

        isIdle = false;
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        authManager.clearSession(apiClient);
        analytics.logEvent("start_login_google_back");

        // The captcha image is cleared 100 ms after leaving.
        uiHandler.postDelayed(this::onCaptchaHidden, 100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics.logEvent("scr_start_login_google");

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);

        binding = RestoreEnterLoginBinding.inflate(getLayoutInflater());
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainContainer, this::onInsetsApplied);

        analyticsParams.putString("source", "restore_google");

        setContentView(binding.getRoot());

        binding.btnClose.setOnClickListener(this::onBackClick);

        // Submit needs a trimmed email longer than three characters, and either no pending captcha
        // or a four-character answer. Example: "abcd" with captchaService null enables it; the
        // same email with answer "12" while a captcha is pending disables it. Any edit also clears
        // the error.
        binding.enterEmail.addTextChangedListener(new SingleShotTextWatcher("start_login_google_add", analyticsTracker) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String email = s.toString().trim();
                setSubmitEnabled(email.length() > 3
                        && (TextUtils.isEmpty(captchaService) || binding.activityCaptchaCode.getText().length() == 4));

                binding.enterEmailError.setText(null);
                binding.enterEmailError.setVisibility(View.GONE);
            }
        });

        binding.enterEmail.setOnEditorActionListener(this::onEmailEditorAction);
        binding.continueBtn.setOnClickListener(this::onNextClick);

        // Submit needs exactly four answer characters and a non-blank email.
        binding.activityCaptchaCode.addTextChangedListener(new SingleShotTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String captcha = s.toString();
                setSubmitEnabled(captcha.length() == 4
                        && !TextUtils.isEmpty(binding.enterEmail.getText().toString().trim()));
            }
        });

        binding.activityCaptchaCode.setOnEditorActionListener(this::onCaptchaEditorAction);

        binding.captchaPictureRefresh.setOnClickListener(this::onRefreshCaptchaClick);

        binding.mainContainer.setOnClickListener(this::onEmailContainerClick);

        // Focus is set now, and the keyboard opens 300 ms later.
        binding.enterEmail.requestFocus();
        uiHandler.postDelayed(this::focusEmailField, 300);
    }

    private void onEmailContainerClick(View view) {
        KeyboardUtils.hideKeyboardForView(this, 0, binding.enterEmail);
    }

    private void focusEmailField() {
        KeyboardUtils.showKeyboard(binding.enterEmail);
    }

    private void showCaptchaError(ApiResult result) {
        binding.enterEmailError.setText(result.message.toString());
        binding.enterEmailError.setVisibility(View.VISIBLE);
    }

    /**
     * Callers run on backgroundExecutor, so loading is posted to the main thread.
     */
    private void showCaptchaImage(String captchaPictureUrl) {
        uiHandler.post(()-> {
                loadCaptcha(captchaPictureUrl);
        });
    }

    private void setSubmitEnabled(boolean isEnabled) {
        binding.continueBtn.setEnabled(isEnabled);

        if (isEnabled)
            binding.continueBtn.setAlpha(1.0f);
        else
            binding.continueBtn.setAlpha(0.5f);
    }

    /**
     * Main-thread entry from the continue button and both Done actions. Writing the trimmed text
     * back fires the email watcher. An invalid address shows the error, leaves the button enabled
     * and sends nothing.
     */
    private void onSubmit() {
        String email = binding.enterEmail.getText().toString().trim();
        binding.enterEmail.setText(email);

        if (!EMAIL_PATTERN.matcher(email).matches()) {
            binding.enterEmailError.setText(R.string.str_restore_google_password_email_error);
            binding.enterEmailError.setVisibility(View.VISIBLE);
            setSubmitEnabled(true);
            return;
        }

        Bundle accountIdBundle = new Bundle();
        // Computed on the main thread before the request, from the trimmed email.
        accountIdBundle.putString("is_active", stringUtils.getActiveFlag(email));

        setSubmitEnabled(false);

        binding.captchaRow.setVisibility(View.GONE);
        binding.enterCaptchaRow.setVisibility(View.GONE);

        binding.enterEmailError.setText(null);
        binding.enterEmailError.setVisibility(View.GONE);

        binding.mainContainer.requestFocus();
        KeyboardUtils.hideKeyboardForView(this, 0, binding.mainContainer);

        authManager.clearSession(apiClient);

        backgroundExecutor.execute(() -> submitEmail(email, accountIdBundle));
    }

    private void submitEmail(String email, Bundle accountIdBundle) {
        // Captured before captchaService is cleared, so the captcha analytics events still know
        // whether an answer was sent.
        boolean hasCaptcha = captchaService != null;

        // The answer field is read here; with no captcha the token is null.
        ApiResult result = apiClient.sendReminder(email, captchaService, binding.activityCaptchaCode.getText().toString());
        analytics.logEventWithParams("start_login_google_next", accountIdBundle);

        if (hasCaptcha) {
            analytics.logEventWithParams("captcha_send", analyticsParams);
        }

        // Cleared before the result is handled, so only the code-16 branch can set a new captcha;
        // after every other outcome the next submit goes without one.
        captchaService = null;

        // The body is parsed: a "login" field opens the code screen, a parse error shows a toast,
        // and otherwise only the keyboard is hidden.
        if (result.success) {
            if (hasCaptcha) {
                analytics.logEventWithParams("captcha_ok", analyticsParams);
            }
            try {
                JSONObject json = new JSONObject(result.body);
                if (json.has("login")) {
                    String login = json.getString("login");
                    Intent intent = new Intent(this, RestoreGooglePasswordEnterCodeActivity.class);
                    intent.putExtra("login", login);
                    intent.putExtra("exp_restore_pass_login", email);
                    startActivity(intent);
                    KeyboardUtils.hideKeyboard(this, 0);
                    return;
                }
            } catch (JSONException e) {
                Timber.tag("TEST").v(e.toString());
                LPApplication.getInstance().showToast(R.string.err_internet_failed, Toast.LENGTH_SHORT);
                KeyboardUtils.hideKeyboard(this, 0);
                return;
            }
            KeyboardUtils.hideKeyboard(this, 0);
            return;
        }

        // The detail object supplies a new picture URL and token; the picture is loaded and the
        // message is shown under the email. Submit stays disabled until a four-character answer is
        // typed, or until a load failure re-enables it.
        if (result.errorCode == 16) {
            if (hasCaptcha) {
                analytics.logEventWithParams("captcha_error", analyticsParams);
            }
            analytics.logEvent("start_restore_pass_show_captcha");
            JSONObject detail = result.json.optJSONObject("detail");
            if (detail != null) {
                String captchaPictureUrl = detail.optString("cappic");
                captchaService = detail.optString("capserv");
                showCaptchaImage(captchaPictureUrl);
                Bundle captchaBundle = new Bundle();
                captchaBundle.putString("source", "restore_google");
                analytics.logEventWithParams("captcha_shown", captchaBundle);

                uiHandler.post(() -> {
                    showCaptchaError(result);
                });
            }
            return;
        }

        // These posts run in order on the main thread: the message appears, then submit is
        // re-enabled after the error is logged.
        uiHandler.post(()-> {
            showError(result);
        });

        Bundle bundle = new Bundle();

        bundle.putString("err_code", String.valueOf(result.errorCode));
        bundle.putString("err_desc", result.message.toString());
        analytics.logEventWithParams("start_restore_pass_error_other", bundle);

        uiHandler.post(()-> {
            enableSubmit();
        });
    }

    private void showError(ApiResult result) {
        binding.enterEmailError.setText(result.message.toString());
        binding.enterEmailError.setVisibility(View.VISIBLE);
    }

    private void enableSubmit() {
        setSubmitEnabled(true);
    }
}
