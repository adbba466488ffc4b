/*
 * Runs the screen where the user enters an email to restore a password, and solves a captcha when
 * the server asks for one. The email watcher enables submit once the field holds at least five
 * characters. Submit checks the email, hides the captcha and runs requestRestore on the background
 * executor. requestRestore calls the restore API and reports progress and any returned login
 * through the "enter_login" fragment result. On error code 16 it stores the captcha server id in
 * captchaServ and posts the captcha image load to the UI handler. The next submit sends that id
 * with the typed captcha text, and renew fetches a fresh image and id.
 */
package app.resetpassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.api.ApiResult;

import auth.AuthManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding.FragmentRestoreBinding;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.R;

import app.textwatch.SingleShotTextWatcher;
import app.textwatch.StringUtils;

import util.KeyboardUtils;

import validation.EmailValidator;

@AndroidEntryPoint
public class RestorePasswordFragment extends Hilt_RestorePasswordFragment {

    @Inject
    public StringUtils userRepository;

    @Inject
    public AuthManager analytics;

    /**
     * Captcha server id from the last captcha response; null means no captcha is pending. It is
     * written on the background thread by requestRestore and refreshCaptcha and cleared after
     * every restore request.
     */
    private String captchaServ;
    /**
     * Analytics parameters shared by several events of this screen; onViewCreated adds
     * source=restore, and the text watchers reach the bundle through getAnalyticsBundle.
     */
    private Bundle analyticsParams = new Bundle();

    public RestorePasswordFragment() {
        retainState = false;
        optionsMenuEnabled = true;
        dialogMode = false;
        enterAnimation = 0;
        windowFlags = 16777216;
        animateTransitions = true;
        adjustForIme = true;
    }

    @Override
    public FragmentRestoreBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated without attaching to the container; the rest of the fragment
        // reaches it through componentContext cast to FragmentRestoreBinding.
        FragmentRestoreBinding binding = FragmentRestoreBinding.inflate(inflater, container, false);
        return binding;
    }

    /**
     * Keeps the close button below the status bar and the submit button above the keyboard, or
     * above the navigation bar when the keyboard is hidden. Example: a visible keyboard 800 px
     * high and 16 dp = 48 px at density 3 give the submit button a bottom margin of 848 px.
     */
    @Override
    public void onInsetsChanged(WindowInsetsCompat insets) {
        Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        boolean imeVisible;
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            imeVisible = true;
        } else {
            imeVisible = false;
        }

        int imeBottom = imeInsets.bottom;
        Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        int bottomMargin;
        if (!imeVisible) {
            bottomMargin = barInsets.bottom;
        } else {
            bottomMargin = imeBottom;
        }

        bottomMargin += this.dpHelper.dpToPx(this.requireActivity(), 16);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ((FragmentRestoreBinding) this.componentContext)
                .closeButton.getLayoutParams();
        // The close button's top margin is the status-bar inset plus 10 dp, so it stays clear of
        // the system bar whether or not the keyboard is shown.
        params.topMargin = barInsets.top + this.dpHelper.dpToPx(this.requireActivity(), 10);
        params = (ViewGroup.MarginLayoutParams) ((FragmentRestoreBinding) this.componentContext)
                .submitButton.getLayoutParams();
        params.bottomMargin = bottomMargin;
        ((FragmentRestoreBinding) this.componentContext).submitButton.requestLayout();
    }

    @Override
    public void onReady() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The super call must run first, because the binding root is read from componentContext
        // right after it.
        return ((FragmentRestoreBinding) this.componentContext).getRoot();
    }

    @Override
    public void onViewCreated(View fragmentView, Bundle savedInstanceState) {
        super.onViewCreated(fragmentView, savedInstanceState);
        // Insets are taken on the card view; onApplyInsets passes them to onInsetsChanged and
        // returns them unchanged, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(
                ((FragmentRestoreBinding) this.componentContext).card,
                (view, insets) -> onApplyInsets(view, insets)
        );
        Bundle params = this.analyticsParams;
        params.putString("source", "restore");
        // The screen-open event goes out once per view creation, with the shared bundle that now
        // holds source=restore.
        this.analyticsLogger.trackEvent("scr_restore_password_enter_login", params);
        ((FragmentRestoreBinding) this.componentContext).card
                .setOnClickListener(view -> {
                });
        ((FragmentRestoreBinding) this.componentContext)
                .emailInput.addTextChangedListener(new TextWatcher() {
                    // Each flag makes its event fire only once per view creation: startLogged on
                    // the first character and activeLogged on the first time the field reaches
                    // five characters.
                    boolean startLogged;
                    boolean activeLogged;

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (!this.startLogged
                                && ((FragmentRestoreBinding) RestorePasswordFragment.this.componentContext)
                                .emailInput.length() >= 1) {
                            RestorePasswordFragment fragment = RestorePasswordFragment.this;
                            fragment.analyticsLogger.trackEvent(
                                    "enter_login_start",
                                    RestorePasswordFragment.getAnalyticsBundle(fragment)
                            );
                            this.startLogged = true;
                        }

                        if (((FragmentRestoreBinding) RestorePasswordFragment.this.componentContext)
                                .emailInput.length() >= 5) {
                            RestorePasswordFragment.updateSubmitButton(RestorePasswordFragment.this, true);
                            if (!this.activeLogged) {
                                RestorePasswordFragment fragment = RestorePasswordFragment.this;
                                fragment.analyticsLogger.trackEvent(
                                        "enter_login_active_button",
                                        RestorePasswordFragment.getAnalyticsBundle(fragment)
                                );
                                this.activeLogged = true;
                            }
                        } else {
                            RestorePasswordFragment.updateSubmitButton(RestorePasswordFragment.this, false);
                        }
                    }
                });
        // Focus and the keyboard go to the email field after 200 ms, posted to the UI handler.
        this.uiHandler.handler.postDelayed(() -> showKeyboard(), 200);
        View.OnClickListener submitListener = view -> onSubmitClick(view);
        ((FragmentRestoreBinding) this.componentContext)
                .captchaInput.addTextChangedListener(new SingleShotTextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String text = s.toString();
                        boolean enabled;
                        // Submit is enabled only when the captcha holds exactly four characters
                        // and the trimmed email is not empty. Example: a 3-character captcha
                        // disables submit even when the email watcher had enabled it.
                        if (text.length() == 4
                                && !TextUtils.isEmpty(((FragmentRestoreBinding) RestorePasswordFragment.this.componentContext).
                                emailInput.getText().toString().trim())) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }

                        RestorePasswordFragment.updateSubmitButton(RestorePasswordFragment.this, enabled);
                    }
                });
        ((FragmentRestoreBinding) this.componentContext)
                .captchaInput.setOnEditorActionListener(
                        (view, actionId, event) -> onEditorAction(view, actionId, event)
                );
        ((FragmentRestoreBinding) this.componentContext)
                .renewCaptchaButton
                .setOnClickListener(view -> onRenewCaptchaClick(view));
        ((FragmentRestoreBinding) this.componentContext).submitButton
                .setOnClickListener(submitListener);
        ((FragmentRestoreBinding) this.componentContext).closeButton
                .setOnClickListener(view -> onCloseClick(view));
    }


    /**
     * Forwards the insets to onInsetsChanged and returns them unconsumed.
     */
    private WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        onInsetsChanged(insets);
        return insets;
    }

    /**
     * Posted from onViewCreated; focus is requested before the keyboard is shown so the keyboard
     * attaches to the email field.
     */
    private void showKeyboard() {
        ((FragmentRestoreBinding) this.componentContext).emailInput.requestFocus();
        KeyboardUtils.showKeyboard(((FragmentRestoreBinding) this.componentContext).emailInput);
    }

    private void enableSubmit() {
        setSubmitEnabled(true);
    }

    /**
     * Runs on the background executor, so the blocking API call stays off the main thread;
     * re-enabling submit and loading the captcha are posted to uiHandler.
     */
    private void requestRestore(String email) {
        this.analytics.bind(this.subscriptionService);
        Bundle result = new Bundle();
        result.putBoolean("enter_login_in_progress", true);
        // Listeners of "enter_login" first get enter_login_in_progress=true; the same bundle is
        // sent again with false on every exit path below.
        getActivity().getSupportFragmentManager().setFragmentResult("enter_login", result);
        String serv = this.captchaServ;
        // withCaptcha records whether this request carries a captcha, because captchaServ is
        // cleared right after the call.
        boolean withCaptcha = serv != null;
        ApiResult response = subscriptionService.sendRestoreRequest(email,
                serv,
                ((FragmentRestoreBinding) this.componentContext).captchaInput.getText().toString());
        if (withCaptcha) {
            this.analyticsLogger.trackEvent("captcha_send", this.analyticsParams);
        }
        // The captcha id is used once: it is cleared after every request, whatever the outcome,
        // and a new one comes only from the next error 16 response or a renew.
        this.captchaServ = null;
        if (response.success) {
            if (withCaptcha) {
                this.analyticsLogger.trackEvent("captcha_ok", this.analyticsParams);
            }
            try {
                // A success body without "login" falls through to hide the keyboard and report
                // false. A body that is not JSON shows a network-error toast, re-enables submit
                // and reports false.
                JSONObject json = new JSONObject(response.body);
                if (json.has("login")) {
                    // A returned login ends the request: the result carries user_login with
                    // in-progress set to false, and the early return skips the shared final
                    // report.
                    result.putBoolean("enter_login_in_progress", false);
                    result.putString("user_login", json.getString("login"));
                    getActivity().getSupportFragmentManager().setFragmentResult("enter_login", result);
                    return;
                }
            } catch (JSONException e) {
                Log.v("BaseFragment", e.toString());
                this.toastHelper.show(R.string.err_internet_failed, 0);
                KeyboardUtils.hideKeyboard(getActivity(), 0);
                this.uiHandler.handler.post(() -> this.enableSubmit());
                result.putBoolean("enter_login_in_progress", false);
                getActivity().getSupportFragmentManager().setFragmentResult("enter_login", result);
                return;
            }
            KeyboardUtils.hideKeyboard(getActivity(), 0);
        } else if (response.errorCode == 16) {
            // the server asks for a captcha before accepting the request
            if (withCaptcha) {
                this.analyticsLogger.trackEvent("captcha_error", this.analyticsParams);
            }
            this.analyticsLogger.trackEvent("start_restore_pass_show_captcha");
            // Without a detail object no captcha is shown, and submit stays disabled until the
            // email or captcha text changes, because this branch does not re-enable it.
            JSONObject detail = response.json.optJSONObject("detail");
            if (detail != null) {
                String captchaUrl = detail.optString("cappic");
                // optString returns an empty string when capserv is missing, so captchaServ is
                // then non-null and the next request counts as a captcha request.
                this.captchaServ = detail.optString("capserv");
                this.loadCaptcha(captchaUrl);
                Bundle shownParams = new Bundle();
                shownParams.putString("source", "login");
                this.analyticsLogger.trackEvent("captcha_shown", shownParams);
            }
        } else {
            // Any other failure shows the server's message, sends its code and text to analytics,
            // and posts the re-enabling of submit.
            this.toastHelper.show(response.errorMessage.toString(), 1);
            Bundle errorParams = new Bundle();
            errorParams.putString("err_code", String.valueOf(response.errorCode));
            errorParams.putString("err_desc", response.errorMessage.toString());
            this.analyticsLogger.trackEvent("start_restore_pass_error_other", errorParams);
            this.uiHandler.handler.post(() -> this.enableSubmit());
        }
        result.putBoolean("enter_login_in_progress", false);
        getActivity().getSupportFragmentManager().setFragmentResult("enter_login", result);
    }

    /**
     * isActionAllowed gates the whole action. After that the screen is made non-dismissible and
     * the trimmed email is checked against EmailValidator.EMAIL_PATTERN. Only a matching email
     * starts the background request; otherwise a toast reports it invalid and the button state is
     * left as it was.
     */
    private void onSubmitClick(View view) {
        KeyboardUtils.hideKeyboard(getActivity(), 0, ((FragmentRestoreBinding) this.componentContext).emailInput);
        if (!isActionAllowed()) {
            return;
        }
        setDismissible(false);
        String email = ((FragmentRestoreBinding) this.componentContext).emailInput.getText().toString().trim();
        if (EmailValidator.EMAIL_PATTERN.matcher(email).matches()) {
            ((FragmentRestoreBinding) this.componentContext).focusHolder.requestFocus();
            KeyboardUtils.hideKeyboard(getActivity(), 0, ((FragmentRestoreBinding) this.componentContext).focusHolder);
            new Bundle().putString("is_active", this.userRepository.getActiveStatus(email));
            // Submit stays disabled while the request runs; in requestRestore only the JSON-parse
            // failure and the generic-error path turn it back on.
            setSubmitEnabled(false);
            ((FragmentRestoreBinding) this.componentContext).captchaContainer.setVisibility(View.GONE);
            ((FragmentRestoreBinding) this.componentContext).captchaGroup.setVisibility(View.GONE);
            this.backgroundExecutor.execute(() -> this.requestRestore(email));
            return;
        }
        this.toastHelper.show(R.string.err_registration_email_not_valid);
    }

    /**
     * The Done action on the captcha keyboard acts like tapping submit; returning false lets the
     * default editor-action handling run as well.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((FragmentRestoreBinding) this.componentContext).submitButton.performClick();
        }

        return false;
    }

    /**
     * Runs on the background executor and asks for a new captcha for the current captchaServ. On
     * success it replaces the id and posts the new image; a failed response leaves the old image
     * and id in place.
     */
    private void refreshCaptcha() {
        ApiResult response = this.subscriptionService.loadCaptchaInfo(this.captchaServ);
        if (response.success) {
            String captchaUrl = response.json.optString("cappic");
            this.captchaServ = response.json.optString("capserv");
            this.loadCaptcha(captchaUrl);
        }
    }

    private void onRenewCaptchaClick(View view) {
        this.analyticsLogger.trackEvent("renew_captcha");
        this.backgroundExecutor.execute(() -> this.refreshCaptcha());
    }

    private void onCloseClick(View view) {
        this.analyticsLogger.trackEvent("enter_login_close", this.analyticsParams);
        // Closing goes through the activity's back handling, after the close event is logged with
        // the shared bundle.
        this.getActivity().onBackPressed();
    }

    private void loadCaptcha(String url) {
        // Glide requests and view changes must happen on the main thread, so callers on the
        // background executor route the load through the UI handler.
        this.uiHandler.handler.post(() -> this.showCaptcha(url));
    }

    /**
     * Puts the captcha area into a loading state, then starts a bitmap load. CaptchaLoadListener
     * handles failure and CaptchaBitmapTarget shows the image.
     */
    private void showCaptcha(String url) {
        ((FragmentRestoreBinding) this.componentContext).captchaContainer.setVisibility(View.VISIBLE);
        ((FragmentRestoreBinding) this.componentContext).captchaProgress.setVisibility(View.VISIBLE);
        ((FragmentRestoreBinding) this.componentContext).captchaImage.setVisibility(View.GONE);
        ((FragmentRestoreBinding) this.componentContext).captchaGroup.setEnabled(false);
        ((FragmentRestoreBinding) this.componentContext).captchaInput.setText("");
        RequestManager requestManager = Glide.with(((FragmentRestoreBinding) this.componentContext).captchaInput.getContext());

        RequestBuilder requestBuilder = requestManager.asBitmap()
                .load(url)
                .listener(new CaptchaLoadListener(this));

        CaptchaBitmapTarget target = new CaptchaBitmapTarget(this);
        requestBuilder.into(target);
    }

    /**
     * The disabled state is also shown by dropping the button's opacity to 0.5.
     */
    private void setSubmitEnabled(boolean enabled) {
        ((FragmentRestoreBinding) this.componentContext).submitButton.setEnabled(enabled);
        ((FragmentRestoreBinding) this.componentContext).submitButton.setAlpha(enabled ? 1.0F : 0.5F);
    }

    /**
     * Static accessor that lets CaptchaLoadListener and the text watchers toggle the private
     * submit state.
     */
    static void updateSubmitButton(RestorePasswordFragment fragment, boolean enabled) {
        fragment.setSubmitEnabled(enabled);
    }

    /**
     * Returns the shared bundle itself, so events logged through it carry whatever keys the
     * fragment has added.
     */
    static Bundle getAnalyticsBundle(RestorePasswordFragment fragment) {
        return fragment.analyticsParams;
    }
}
