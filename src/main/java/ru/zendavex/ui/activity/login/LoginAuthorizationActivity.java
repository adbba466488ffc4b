/*
 * Runs the login screen for a username and password, including a variant that links a social
 * sign-in to an existing account and a variant flagged by isQIPAuth that appends a fixed domain
 * suffix to bare logins. onCreate reads the intent extras, prefills the fields from Settings and
 * wires the buttons, and send() validates the input and runs authUser on a background task. The
 * result either opens the splash intent and finishes with RESULT_OK, shows an error toast, or, for
 * errno 16, opens a captcha popup. In the popup, submitting or refreshing the captcha calls
 * authUser again with the same stored credentials. The captcha fields, the saved credentials and
 * the popup-showing flag are shared state between the first attempt and those retries.
 */
package ru.zendavex.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.ui.BaseActivity;
import ru.zendavex.ui.LoginSocialAuthorizationActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterCodeActivity;
import ru.zendavex.ui.activity.login.google.RestoreGooglePasswordEnterLoginActivity;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.LPPopupWindow;
import ru.zendavex.utill.Settings;
import ru.zendavex.utill.SoftKeyboardUtil;

public class LoginAuthorizationActivity extends BaseActivity
        implements View.OnClickListener, SoftKeyboardUtil.OnSoftKeyBoardHideListener {

    /**
     * Set while the captcha popup is open so a second captcha response cannot stack another popup;
     * the popup's dismiss listener clears it.
     */
    boolean isCaptchaIsShowingNow = false;

    private final static String TAG = "LoginAuthorizationActivity";

    /**
     * Refers to this activity so the anonymous task and listener classes can use it as a Context
     * and call finish() on it.
     */
    private Activity mActivity;

    /**
     * Set from the "social" extra; it switches the layout, the password-reminder flow, the
     * analytics events and the empty-field message.
     */
    private boolean isFromSocial;
    private boolean isQIPAuth;
    /**
     * Listener that asks the server for a fresh captcha. It is assigned inside the popup setup and
     * reused whenever a captcha image is reloaded, so every new image refreshes the same way.
     */
    View.OnClickListener updateCaptcha;

    private EditText userLoginView;
    private EditText userPasswordView;

    /**
     * Image URL and token of the current captcha challenge. Both are overwritten each time a
     * response carries a new "detail" object, and the token is sent back with the typed code.
     */
    String captchaURL;
    String captchaToken;

    /**
     * Trimmed credentials from the last send(), kept after it returns because the captcha retries
     * reuse them; in the isQIPAuth flow the login already carries the appended suffix.
     */
    String userLogin;
    String userPassword;

    /**
     * Gives the flags false and the captcha strings empty values so later concatenation and
     * comparison never see null.
     */
    public LoginAuthorizationActivity() {
        isQIPAuth = false;
        userLoginView = null;
        userPasswordView = null;
        isCaptchaIsShowingNow = false;
        captchaToken = "";
        captchaURL = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        LPApplication.sendFireBaseEvent("scr_start_login", null);
        LPApplication.sendGoogleAnalyticsScreenView("login");

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);

        setContentView(R.layout.activity_login_auth_user);
        // Reports cancellation by default; only a successful login later replaces this with
        // RESULT_OK, so leaving with back returns RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        Bundle extras = getIntent().getExtras();
        // Resets the account service's HTTP helper before this screen sends any request.
        LPApplication.getInstance().getAccountService().getHttpUtil().resetState();
        // The hasExtra check also means extras is non-null whenever isFromSocial becomes true,
        // which the social block below relies on.
        if (getIntent().hasExtra("social")) {
            this.isFromSocial = extras.getBoolean("social");
        }

        boolean xxx = isFromSocial;
        SoftKeyboardUtil.observeSoftKeyBoard(LoginAuthorizationActivity.this, (SoftKeyboardUtil.OnSoftKeyBoardHideListener) LoginAuthorizationActivity.this);

        //userLogin
        userLoginView = (EditText) findViewById(R.id.user_login);
        // Prefills the last saved login and puts the cursor at its end; setSelection needs
        // Settings to return a non-null string here.
        String user_login = Settings.getLastUserLogin();
        userLoginView.setText(user_login);
        userLoginView.setSelection(user_login.length());

        userPasswordView = (EditText) findViewById(R.id.user_password);
        String password = Settings.getLastUserLogin2();
        userPasswordView.setText(password);
        // The keyboard's Done action submits the form. Returning false leaves the default IME
        // handling in place after send() runs.
        userPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        send();
                        break;
                }
                return false;
            }
        });

        // In the social flow the login comes from the "login" extra and its row is hidden, so the
        // user only types the password for the existing account.
        if (isFromSocial) {
            TextView user_login_row = (TextView) findViewById(R.id.user_login_social_row);
            String str_mount_to = getResources().getString(R.string.str_social_mount_to_zendavex);
            user_login_row.setText(String.format(str_mount_to, extras.getString("login")));
            user_login_row.setVisibility(View.VISIBLE);

            TextView actionbar_title_txt = (TextView) findViewById(R.id.actionbar_title);
            // Appends a plus sign with a non-breaking space on each side to the existing title
            // text, so it cannot wrap apart from the social icon shown next to it.
            actionbar_title_txt.setText(actionbar_title_txt.getText() + "\u00A0+\u00A0");

            int social_id = extras.getInt("social_id");
            ImageView social_icon = (ImageView) findViewById(R.id.social_icon);
            // social_id indexes the icon array directly, so it must be a valid index into
            // RES_SOCIAL_ICONS.
            social_icon.setImageResource(LoginSocialAuthorizationActivity.RES_SOCIAL_ICONS[social_id]);
            findViewById(R.id.social_icon).setVisibility(View.VISIBLE);
            userLoginView.setText(extras.getString("login"));
            findViewById(R.id.user_login_row).setVisibility(View.GONE);
            findViewById(R.id.user_login_social_OR_row).setVisibility(View.VISIBLE);

            LPApplication.sendFireBaseEvent("reg_social_user_exists_show", null);
            LPApplication.sendFireBaseEvent("scr_reg_social_user_exists", null);
        }

        findViewById(R.id.login_auth_btn_ok).setOnClickListener(this);
        findViewById(R.id.login_auth_btn_pwd_remind).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.mainLayout).setOnClickListener(this);

        // Turns on the domain-suffix handling in send() and passes the same flag to every authUser
        // call.
        if (getIntent().hasExtra("isQIP")) {
            isQIPAuth = getIntent().getExtras().getBoolean("isQIP");
        }

        // Focuses the login field, then asks for the soft keyboard 200 ms later on this thread's
        // Handler.
        userLoginView.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LPApplication.showSoftKeyboard(LoginAuthorizationActivity.this, InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            // Only the explicit button checks connectivity here; the Done key calls send()
            // directly.
            case R.id.login_auth_btn_ok:
                // Если нет интернета - выходим
                if (!LPApplication.getInstance().getAccountService().isOnline(true)) {
                    return;
                }
                send();
                break;
            case R.id.login_auth_btn_pwd_remind:
                // The social flow requests a reset code for the entered login in the background.
                // The normal flow only opens the screen where the user types the login.
                if (isFromSocial) {
                    //Если нет интернета - выходим
                    if (!LPApplication.getInstance().getAccountService().isOnline(true)) {
                        return;
                    }
                    final String login = userLoginView.getText().toString();
                    LPAsyncTask<String, Void, LPResponse> passwordRemindTask = new LPAsyncTask<String, Void, LPResponse>(
                            mActivity) {

                        @Override
                        protected LPResponse doInBackground(String... params) {
                            LPResponse result = LPApplication.getInstance().getAccountService()
                                    .remindPassword(params[0]);
                            return result;
                        }

                        @Override
                        protected void onPostExecute(LPResponse result) {
                            super.onPostExecute(result);
                            // A successful reply is parsed as JSON. If it has no "login" key,
                            // resultLogin stays null and the next screen receives a null "login"
                            // extra. If the JSON cannot be parsed, the user gets a toast and stays
                            // on this screen.
                            if (result.ok) {
                                String resultLogin = null;
                                try {
                                    JSONObject jsLogin = new JSONObject(result.strServerResponse);
                                    if (jsLogin.has("login")) {
                                        resultLogin = jsLogin.getString("login");
                                        // Social sign-in data is cleared only after the server
                                        // returns a login for the reset, because this screen is
                                        // finished right after.
                                        LPApplication.getInstance().clearSocialAuthData();
                                    }
                                } catch (JSONException e) {
                                    Log.v(TAG, e.toString());
                                    LPApplication.getInstance().showToast(R.string.err_pass_remind_error, Toast.LENGTH_SHORT);
                                    LPApplication.hideSoftKeyboard(mActivity, 0);
                                    return;
                                }
                                Intent passwordRemindNext = new Intent(mActivity, RestoreGooglePasswordEnterCodeActivity.class);
                                passwordRemindNext.putExtra("login", resultLogin);
                                startActivity(passwordRemindNext);
                                LPApplication.hideSoftKeyboard(mActivity, 0);
                                mActivity.finish();
                            } else {
                                LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                            }
                        }
                    };
                    passwordRemindTask.executeInThreadPool(login);
                } else {
                    Intent passwordRemindMain = new Intent(mActivity, RestoreGooglePasswordEnterLoginActivity.class);
                    startActivity(passwordRemindMain);
                    LPApplication.hideSoftKeyboard(this, 0);
                }
                // This event is sent as soon as the click is handled, before the background
                // reminder task finishes.
                LPApplication.sendFireBaseEvent(isFromSocial ? "reg_social_user_exists_password_reset" : "start_login_reset_password", null);
                break;
            case R.id.mainLayout:
                LPApplication.hideSoftKeyboard(this, 0);
                break;
            default:
                break;

        }
    }

    /**
     * Stores the trimmed input, checks it, adjusts the login for the isQIPAuth flow and starts the
     * login task. The credentials are written to fields so the captcha retries can send exactly
     * the same values.
     */
    private void send() {
        if (isFromSocial) {
            LPApplication.sendFireBaseEvent("start_login_enter_try", null);
        }
        userLogin = userLoginView.getText().toString().trim();
        userPassword = ( (EditText) findViewById(R.id.user_password) ).getText().toString().trim();

        // Writes the trimmed login back into the field, and it is saved before the emptiness
        // check, so even an empty value replaces the stored one.
        userLoginView.setText(userLogin);
        Settings.setLastUserLogin(userLogin);
        Settings.setLastUserLogin2(userPassword);

        // Either field being empty after trimming stops the attempt with a toast; the social flow
        // uses a password-only message because its login comes from the intent.
        if (userLogin == null || userLogin.length() == 0 || userPassword == null || userPassword.length() == 0) {
            Toast.makeText(LPApplication.getInstance(),
                isFromSocial ? R.string.err_password_null :
                R.string.err_username_password_null, Toast.LENGTH_LONG).show();
            return;
        }

        if (isQIPAuth && !userLogin.contains("@qip.ru")) {
            if (Patterns.EMAIL_ADDRESS.matcher(userLogin).matches()) {
                Toast.makeText(LPApplication.getInstance(), R.string.err_wrong_email, Toast.LENGTH_LONG).show();
                return;
            }
            else {
                userLogin = userLogin.concat("@qip.ru");
            }
        }

        LPApplication.hideSoftKeyboard(this, 0);
        LPAsyncTask<String, Void, LPResponse> loginTask = new LPAsyncTask<String, Void, LPResponse>(mActivity) {

            @Override
            protected LPResponse doInBackground(String... params) {

                // Clears the local database and maps on the worker thread before authenticating,
                // so data from a previous account is gone whatever the outcome.
                LPApplication.clearDBandMaps();

                if ((params[0] == null) || (params[1] == null)) {
                    return new LPResponse(-1, getString(isFromSocial ? R.string.err_password_null : R.string.err_username_password_null), null);
                }

                if (!isFromSocial) {
                    LPApplication.sendFireBaseEvent("start_login_enter_try", null);
                }

                // Any exception from authUser becomes errno -1 with the internet-failure message,
                // so onPostExecute always receives a response to show.
                try
                {
                    return LPApplication.getInstance()
                            .getAccountService()
                            .authUser(params[0], params[1], false, isQIPAuth, isFromSocial, false, null, null);
                }
                catch (Exception err) {
                    android.util.Log.e(TAG, "", err);
                    return new LPResponse(-1, getString(R.string.err_internet_failed), null);
                }
            }

            @Override
            protected void onPostExecute(LPResponse result) {
                super.onPostExecute(result);

                // errno 4 takes the same navigation as ok, but only a fully ok result sends the
                // extra login_login_success event.
                if (result.ok || result.errno == 4) {
                    // Sets application status 2 and the analytics user data before the splash
                    // intent is built, then finishes with RESULT_OK.
                    LPApplication.getInstance().setApplicationStatus(2);
                    LPApplication.getInstance().setUserDataForAnalytics();
                    Intent user_home_activity = LPApplication.getInstance().getSplashIntent();
                    mActivity.startActivity(user_home_activity);
                    setResult(RESULT_OK);
                    finish();
                    LPApplication.sendFireBaseEvent("login_success", null);

                    if (result.ok) {
                        LPApplication.sendFireBaseEvent("login_login_success", null);
                    }
                }
                else {
                    // errno 16 means the server wants a captcha; its picture URL and token come
                    // from "cappic" and "capserv" under "detail". If "detail" is missing, nothing
                    // is shown and no toast appears.
                    if (result.errno == 16) {
                        LPApplication.sendFireBaseEvent("start_login_show_captcha", null);
                        JSONObject details = result.jsResponse.optJSONObject("detail");
                        if (details != null) {
                            captchaURL = details.optString("cappic");
                            captchaToken = details.optString("capserv");
                            showCaptchaPopup(captchaURL, captchaToken);
                        }
                    } else {
                        // Other failures show the server message and log the numeric code and text
                        // as analytics parameters.
                        LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                        Bundle params = new Bundle();
                        params.putString("err_code", String.valueOf(result.errno));
                        params.putString("err_desc", result.strErr.toString());
                        LPApplication.sendFireBaseEvent("start_login_error_other", params);
                    }
                }
            }
        };
        loginTask.executeInThreadPool(userLogin, userPassword);
    }


    /**
     * The URL and token are stored even when a popup is already open, so a repeat call only
     * updates the challenge without opening a second window. The popup locks portrait orientation
     * until it is dismissed.
     */
    public void showCaptchaPopup(final String captchaUrlIn, final String captchaTokenIn) {

        captchaToken = captchaTokenIn;
        captchaURL = captchaUrlIn;
        android.util.Log.v("TEST", "showCaptchaPopup:" + captchaUrlIn + " captchaTokenIn:" + captchaTokenIn);

        if (!isCaptchaIsShowingNow) {
            isCaptchaIsShowingNow = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Dismissal, whether from a result, a failed image load or the user, clears the flag
            // and restores sensor orientation so a later errno 16 can open the popup again.
            PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    isCaptchaIsShowingNow = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                }
            };

            final LPPopupWindow captchaPopup = LPApplication.getInstance().showFullScreenPopup(
                    LoginAuthorizationActivity.this,
                    R.id.captcha_layout, R.layout.popup_captcha, onDismissListener);
            captchaPopup.setAnimStyle(android.R.style.Animation);
            // All wiring happens inside the callback registered here, so the captcha views are
            // looked up, given listeners and loaded with the image only when LPPopupWindow invokes
            // it.
            captchaPopup.addOnConfigurationChangedListener(new LPPopupWindow.onConfigurationChanged() {

                @Override
                public void onConfigurationChanged() {

                    captchaPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    final View container = captchaPopup.getContentView();

                    final EditText captchaCode = (EditText) container.findViewById(R.id.activity_captcha_code);
                    final Button btnSendCaptchaCode = (Button) container.findViewById(R.id.activity_captcha_btn_ok);
                    final ImageView imgCaptchaContainer = (ImageView) container.findViewById(R.id.activity_captcha_picture);

                    // Submitting repeats authUser with the saved credentials plus the current
                    // token and the typed code. errno 16 reloads a new challenge into the same
                    // popup; any other result closes it and either completes the login like send()
                    // or shows the error.
                    btnSendCaptchaCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final String code = captchaCode.getText().toString().trim();
                            // An empty code is rejected before any request. This can happen
                            // because loading an image enables the button while the field is still
                            // empty.
                            if (code.length() == 0) {
                                LPApplication.getInstance().showToast(R.string.err_missed_code, Toast.LENGTH_LONG);
                                return;
                            }

                            LPAsyncTask<Object, Void, LPResponse> authTask = new LPAsyncTask<Object, Void, LPResponse>(null) {
                                @Override
                                protected LPResponse doInBackground(Object... params) {
                                    return LPApplication.getInstance().getAccountService().authUser(userLogin, userPassword, false, isQIPAuth, isFromSocial, false, captchaToken, code);
                                }

                                @Override
                                protected void onPostExecute(LPResponse result) {
                                    super.onPostExecute(result);
                                    if (result.errno == 16) {
                                        //запрашиваем новую капчу
                                        JSONObject details = result.jsResponse.optJSONObject("detail");
                                        if (details != null) {
                                            captchaURL = details.optString("cappic");
                                            captchaToken = details.optString("capserv");
                                        }
                                        loadCaptcha(captchaPopup, imgCaptchaContainer, captchaURL, updateCaptcha);
                                    } else {
                                        captchaPopup.dismiss();
                                        if (result.ok || result.errno == 4) {
                                            LPApplication.getInstance().setApplicationStatus(2);
                                            LPApplication.getInstance().setUserDataForAnalytics();
                                            mActivity.startActivity(LPApplication.getInstance().getSplashIntent());
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            LPApplication.getInstance().showToast(result.strErr.toString(), Toast.LENGTH_LONG);
                                        }
                                    }
                                }
                            };
                            authTask.executeInThreadPool();
                        }
                    });

                    // On typing, the button is enabled at full opacity only when exactly four
                    // characters are entered. For example "12" or "12345" disable it and "1234"
                    // enables it.
                    captchaCode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            if (charSequence.length() == 4) {
                                btnSendCaptchaCode.setEnabled(true);
                                btnSendCaptchaCode.setAlpha(1.0f);
                            } else {
                                btnSendCaptchaCode.setEnabled(false);
                                btnSendCaptchaCode.setAlpha(0.5f);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                        }
                    });

                    // Refreshing calls authUser without a token or code to get a new challenge. A
                    // new errno 16 reloads the image; any other result just closes the popup
                    // without navigating.
                    updateCaptcha = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            LPAsyncTask<Object, Void, LPResponse> authTask = new LPAsyncTask<Object, Void, LPResponse>(null) {
                                @Override
                                protected LPResponse doInBackground(Object... params) {
                                    return LPApplication.getInstance().getAccountService().authUser(userLogin, userPassword, false, isQIPAuth, isFromSocial, false, null, null);
                                }

                                @Override
                                protected void onPostExecute(LPResponse result) {
                                    super.onPostExecute(result);
                                    if (result.errno == 16) {
                                        //запрашиваем новую капчу
                                        JSONObject details = result.jsResponse.optJSONObject("detail");
                                        if (details != null) {
                                            captchaURL = details.optString("cappic");
                                            captchaToken = details.optString("capserv");
                                        }
                                        // Passes the updateCaptcha field itself, so the reloaded
                                        // image keeps the same refresh action on click.
                                        loadCaptcha(captchaPopup, imgCaptchaContainer, captchaURL, updateCaptcha);
                                    } else {
                                        captchaPopup.dismiss();
                                    }
                                }
                            };
                            authTask.executeInThreadPool();
                        }
                    };

                    // First image load for this popup; updateCaptcha is assigned just above, so
                    // the image's click listener is never null.
                    loadCaptcha(captchaPopup, imgCaptchaContainer, captchaURL, updateCaptcha);
                }
            });

            captchaPopup.show();
        }
    }

    /**
     * Shows a loading state, loads the captcha bitmap with Glide and re-enables input once it
     * arrives. The work is posted to the main looper because callers include background-task
     * callbacks.
     */
    private void loadCaptcha(final LPPopupWindow captchaPopup, final ImageView imgCaptchaContainer, final String captchaUrl, final View.OnClickListener updateCaptcha) {

        final ProgressBar progress = (ProgressBar) captchaPopup.getContentView().findViewById(R.id.captcha_image_loader_progress);
        final EditText captchaCode = (EditText) captchaPopup.getContentView().findViewById(R.id.activity_captcha_code);
        final Button btnSendCaptchaCode = (Button) captchaPopup.getContentView().findViewById(R.id.activity_captcha_btn_ok);

        final Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                progress.setVisibility(View.VISIBLE);
                imgCaptchaContainer.setVisibility(View.INVISIBLE);
                captchaCode.setEnabled(false);
                btnSendCaptchaCode.setEnabled(false);
                btnSendCaptchaCode.setAlpha(0.5f);
                // Clearing the code fires the TextWatcher with length 0, which disables the button
                // again until four characters are typed.
                captchaCode.setText("");

                LPApplication.showSoftKeyboard(LoginAuthorizationActivity.this, InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);

                Glide.with(getBaseContext())
                    .asBitmap()
                    .load(captchaUrl)
                    .listener(new RequestListener<Bitmap>() {
                        // Returning true marks the failure as handled, so the target gets no
                        // failure callback. The popup is closed instead, and its dismiss listener
                        // resets the orientation and the showing flag.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            captchaPopup.dismiss();
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFromMemoryCache) {
                            // Returning false lets Glide pass the bitmap on to the SimpleTarget
                            // below.
                            return false;
                        }

                    })
                    .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {

                        // A tap on the image runs updateCaptcha, so the user can request a
                        // different challenge.
                        imgCaptchaContainer.setImageBitmap(resource);
                        imgCaptchaContainer.setOnClickListener(updateCaptcha);

                        progress.setVisibility(View.INVISIBLE);
                        imgCaptchaContainer.setVisibility(View.VISIBLE);
                        captchaCode.setEnabled(true);
                        // The button is enabled here whatever the field length; the empty-code
                        // check in the click handler covers that case.
                        btnSendCaptchaCode.setEnabled(true);

                        LPApplication.showSoftKeyboard(LoginAuthorizationActivity.this, InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
            }
        });
    }

    /**
     * Records a new keyboard height only if it differs from the stored one and exceeds a fifth of
     * the screen height. On a 1920 px screen the threshold is 384, so 300 is ignored and 800 is
     * saved.
     */
    @Override
    public void onSoftKeyBoardVisibilityChanged(boolean hardwareKeyboardVisible, int heightOfSoftKeyboard) {
        if (LPApplication.getInstance().getCurrentKeyboardHeight() != heightOfSoftKeyboard) {
            if (heightOfSoftKeyboard > this.mActivity.getResources().getDisplayMetrics().heightPixels / 5) {
                LPApplication.getInstance().setCurrentKeyboardHeight(heightOfSoftKeyboard);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super.onBackPressed(), which starts finishing the
        // activity, so it replaces the default transition. Social sign-in data is discarded
        // because the link was not completed.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        if (isFromSocial) {
            LPApplication.getInstance().clearSocialAuthData();
        }
    }
}
