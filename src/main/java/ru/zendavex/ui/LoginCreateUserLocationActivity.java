/*
 * Final sign-up step: reads the profile values collected on earlier screens from the launching
 * intent, lets the user pick a city through an autocomplete field, and on confirmation creates the
 * account on a background task. The country, region and city fields are written by the
 * autocomplete selection and read by the confirm handler. For a non-social sign-up, a successful
 * creation is followed by a login call. After that come analytics, uploads of the stub's photo and
 * interests, and the jump to the home screen. Server errors become toasts, except errno 16, which
 * opens a captcha popup whose input updates captchaToken and enteredCode and re-runs the same
 * confirm handler.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.flurry.android.FlurryAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ru.zendavex.adapter.LocationAutoCompleteAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.data.user.photo.Album;
import app.tags.Interest;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import app.geo.City;
import app.geo.Country;
import ru.zendavex.data.location.Location;
import app.geo.Region;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.LPCookieManager;
import ru.zendavex.utill.LPPopupWindow;
import ru.zendavex.utill.Settings;
import ru.zendavex.view.DelayAutoCompleteTextView;

/**
 * Reports RESULT_CANCELED unless registration succeeds, in which case it reports RESULT_FIRST_USER
 * just before finishing.
 */
public class LoginCreateUserLocationActivity extends BaseActivity {

    @SuppressWarnings("unused")
    private static final String TAG = LoginCreateUserLocationActivity.class.getSimpleName();

    /**
     * Holds this activity so the anonymous listeners and background tasks below can use it as
     * their Context.
     */
    private Activity context;

    /**
     * The three location parts are replaced in onCreate by placeholders with id 0, and an id of 0
     * counts as "not chosen" in the confirm check.
     */
    private Country country = null;
    private Region region = null;
    private City city = null;

    /**
     * Autocomplete field whose selection is the only thing that sets country, region and city.
     */
    private DelayAutoCompleteTextView locationView;

    /**
     * When true, the account is created with null login and password, and skips the explicit login
     * call after creation.
     */
    private boolean isSocialAuth = false;
    private String socialNetworkName = "";
    /**
     * Starts from the "c2" extra and is overwritten by the "capserv" value of a captcha response,
     * so a retry sends the newest token.
     */
    private String captchaToken;
    /**
     * Starts from the "c1" extra and is overwritten by the code typed in the captcha popup before
     * the retry runs.
     */
    private String enteredCode;
    /**
     * Optional profile stub; when present, its photo file and interest list are uploaded once the
     * account exists.
     */
    private RegUserStub user;

    // Данные, введённые пользователем при регистрации
    private String login;
    private String password;
    private String nick;
    private String birthday;
    private String sex;
    private String lookfor;
    private String email;
    private String meetPurpose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_enter_location);
        context = this;
        // Set first so that leaving through the missing-extras path or the back key reports
        // cancellation; only the success path replaces it.
        setResult(RESULT_CANCELED);
        Bundle b = getIntent().getExtras();

        // Without extras there is nothing to register with, so the screen closes immediately with
        // the cancel result.
        if (b == null) {
            finish();
            return;
        }

        login = b.getString("login");
        password = b.getString("pwd");
        nick = b.getString("nick");
        birthday = b.getString("birthday");
        sex = b.getString("sex");
        lookfor = b.getString("lookfor");
        email = b.getString("email");
        // getBoolean yields false when the key is absent, so a missing flag means a regular
        // login/password sign-up.
        isSocialAuth = b.getBoolean("social_auth");
        meetPurpose = b.getString("m_purp");
        // getString yields null when the key is absent, which replaces the "" initializer of the
        // field.
        socialNetworkName = b.getString("social_name");
        enteredCode = b.getString("c1");
        captchaToken = b.getString("c2");
        // Placeholders with id 0 keep the fields non-null, so the focus listener can always build
        // a Location, while the confirm check still rejects them.
        city = new City(0, "");
        region = new Region(0, "");
        country = new Country(0, "");

        // The stub is optional; without it, user stays null and the photo and interest uploads are
        // skipped on success.
        if (getIntent().getExtras().containsKey("user")){
            user = (RegUserStub) getIntent().getExtras().get("user");
        }

        locationView = (DelayAutoCompleteTextView) findViewById(R.id.location);
        locationView.setAdapter(new LocationAutoCompleteAdapter(context, 5));
        locationView.setLoadingIndicator((ProgressBar) findViewById(R.id.progress_bar));

        // Copies all three parts from the chosen suggestion, so the selection, not the typed text,
        // decides what is sent to the server.
        locationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3) {
                Location location = (Location) adapter.getItemAtPosition(position);
                city = location.getCity();
                region = location.getRegion();
                country = location.getCountry();

                // Moving focus to the main layout makes the field lose focus, which triggers the
                // focus listener below to rewrite the text from the freshly stored parts.
                locationView.performCompletion();
                LPApplication.hideSoftKeyboard(context, 0);
                findViewById(R.id.mainLayout).requestFocus();
            }
        });

        // On losing focus, the text is rebuilt from the stored parts, so typed text that was never
        // picked from the list is replaced by the last real selection. On gaining focus, the field
        // is emptied for a new search.
        locationView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Location location = new Location(country, region, city);
                    locationView.setText(location.toString());
                } else {
                    locationView.setText("");
                }
            }
        });

        locationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Confirm handler; captcha retries call this same listener again, so validation and the
        // full request are repeated each time.
        findViewById(R.id.login_enter_location_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Disabled to block a second submission while the request runs; every path below
                // turns it back on.
                v.setEnabled(false);

                // The null checks come first so the short-circuit never reads an id from a null
                // part. Example: the user types a city but never taps a suggestion, all ids stay
                // 0, and the toast is shown.
                if (
                        (country == null || region == null || city == null)
                                || (city.id == 0 || region.id == 0 || country.id == 0)
                        ) {
                    LPApplication.getInstance().showToast(getString(R.string.err_registration_location_not_specified), Toast.LENGTH_SHORT);
                    v.setEnabled(true);
                    return;
                }

                LPApplication.sendFireBaseEvent("reg_geo_manual_send", null);

                final Location location = new Location(country, region, city);

                // Отображаем выбранное местоположение
                locationView.setText(location.toString());

                // Keeps a reference to this listener so the captcha popup can re-run the whole
                // confirm flow with the updated token and code.
                final View.OnClickListener createListener = this;

                new LPAsyncTask<Void, Void, LPResponse>(context) {
                    @Override
                    protected LPResponse doInBackground(Void... params) {

                        LPResponse response = new LPResponse(-1, getResources().getString(R.string.err_unknown), "");

                        // Clears the stored session cookies and their update time before the
                        // account request, so that request is made with no earlier session.
                        LPCookieManager.getInstance().prevSession = null;
                        LPCookieManager.getInstance().currSession = null;
                        LPCookieManager.getInstance().lastSessionUpdate = 0;

                        // создаём пользователя
                        response = LPApplication.getInstance().getAccountService().createNewUser(
                                isSocialAuth ? null : login,
                                isSocialAuth ? null : password,
                                nick,
                                birthday,
                                sex,
                                lookfor,
                                country,
                                region,
                                city,
                                isSocialAuth,
                                meetPurpose,
                                0, 0,
                                captchaToken,
                                enteredCode,
                                email);


                        // For a login/password sign-up, the login result replaces the creation
                        // result, so a failed login after a successful creation is handled as a
                        // failure below. A social sign-up instead initialises the local profile
                        // and user and keeps the creation result.
                        if (response.ok && !isSocialAuth) {
                            response = LPApplication.getInstance().getAccountService().authUser(null, null, true, false, false, false, null, null);
                        } else if (response.ok) {
                            ProfileManager.initProfileStructure();
                            LPApplication.getInstance().getAccountService().initUser();
                        }
                        return response;
                    }

                    @Override
                    protected void onPostExecute(LPResponse response) {
                        super.onPostExecute(response);
                        if (response.ok) {
                            // Exceptions from the analytics block are swallowed so the navigation
                            // after it still runs. Example: a non-numeric sex makes
                            // Integer.valueOf throw, and the AppsFlyer events from that point on
                            // are skipped.
                            try {
                                Bundle params = new Bundle();
                                // The referrer parameter is added only when it is non-null and
                                // non-empty.
                                if(AccountService.REFERRER != null && !AccountService.REFERRER.isEmpty())
                                {
                                    params.putString("referrer", AccountService.REFERRER);
                                }

                                LPApplication.getInstance().setUserDataForAnalytics();

                                LPApplication.sendFireBaseEvent("registration_send", params);

                                // Если есть данные анкеты, загружаем фото и интересы на сервер
                                if (user != null) {
                                    // Uses the main album of the user held by the account service
                                    // after login or init. Both uploads run on their own tasks and
                                    // are not awaited before this screen finishes.
                                    uploadPhoto(user.photoFile, LPApplication.getInstance().getAccountService().getUser().mainAlbum);
                                    uploadInterests();
                                }

                                Map<String, Object> eventValue = new HashMap<>();
                                eventValue.put(AFInAppEventParameterName.REGSITRATION_METHOD, isSocialAuth ? socialNetworkName : "LP");
                                eventValue.put(AFInAppEventParameterName.PARAM_1, LPApplication.currentLocale.toString());
                                // A sex value of "1" is reported as male; any other number is
                                // reported as female.
                                eventValue.put(AFInAppEventParameterName.PARAM_2, Integer.valueOf(sex)==1 ? "male" : "female");
                                eventValue.put(AFInAppEventParameterName.PARAM_3, Build.BRAND);
                                eventValue.put(AFInAppEventParameterName.PARAM_4, Build.DEVICE);
                                eventValue.put(AFInAppEventParameterName.PARAM_5, Build.VERSION.RELEASE);
                                eventValue.put(AFInAppEventParameterName.PARAM_6, Build.FINGERPRINT);

                                // The event name ends with the social network name for social
                                // sign-ups and with "LP" otherwise.
                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Registration_" + (isSocialAuth ? socialNetworkName : "LP"), eventValue);
                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_all", null);
                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_" + (Integer.valueOf(sex)==1 ? "male" : "female"), null);
                            } catch (Exception e) {
                            }

                            // These steps run even if analytics threw. They mark the fresh
                            // registration, remember the credentials, set the application status,
                            // open the home screen and return RESULT_FIRST_USER.
                            LPApplication.justRegistered = true;
                            Settings.setLastUserLogin(login);
                            Settings.setLastUserLogin2(password);
                            LPApplication.getInstance().setApplicationStatus(2);
                            Intent intent = LPApplication.getInstance().getUserHomeIntent();
                            startActivity(intent);
                            setResult(RESULT_FIRST_USER);
                            finish();
                        } else {
                            // The server error number, together with a substring of the raw
                            // response, selects the message. The first matching branch wins, so an
                            // errno 3 response mentioning both "byear" and "iphonecrc" is shown as
                            // a birth-year error.
                            v.setEnabled(true);
                            if (response.errno == 3 && response.strServerResponse.indexOf("byear") != -1) {// невалидная дата рождения
                                LPApplication.sendFireBaseEvent("reg_geo_manual_error_other", null);
                                LPApplication.sendFireBaseEvent("reg_geo_manual_invalid_age", null);
                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_year), Toast.LENGTH_SHORT);
                            } else if (response.errno == 3 && response.strServerResponse.indexOf("iphonecrc") != -1) {
                                LPApplication.sendFireBaseEvent("reg_geo_manual_error_other", null);
                                LPApplication.sendFireBaseEvent("reg_geo_manual_invalid_checksum", null);
                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_iphonerc), Toast.LENGTH_SHORT);
                            } else if (response.errno == 5 && response.strServerResponse.indexOf("name") != -1) {// невалидное имя
                                LPApplication.sendFireBaseEvent("reg_geo_manual_reg_invalid_name", null);
                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_name), Toast.LENGTH_SHORT);
                            } else if (response.errno == 5 && response.strServerResponse.indexOf("password") != -1) {// невалидный пароль
                                LPApplication.sendFireBaseEvent("reg_geo_manual_error_other", null);
                                LPApplication.sendFireBaseEvent("reg_geo_manual_reg_invalid_password", null);
                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_pass), Toast.LENGTH_SHORT);
                            } else if (response.errno == 16) { // сервер требует captcha
                                JSONObject detail = response.jsResponse.optJSONObject("detail");
                                if (detail != null) {
                                    String captchaPicUrl = detail.optString("cappic");
                                    captchaToken = detail.optString("capserv");
                                    LPApplication.sendFireBaseEvent("reg_geo_manual_show_captcha", null);

                                    // Отображаем капчу и после ввода повторяем регистрацию
                                    showCaptchaPopup(captchaPicUrl, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The popup passes null, so the captured button v is
                                            // passed instead, and the retry disables and
                                            // re-enables the real button.
                                            createListener.onClick(v);
                                        }
                                    });
                                }
                                v.setEnabled(true);
                            } else {
                                LPApplication.sendFireBaseEvent("reg_geo_manual_error_other", null);
                                // Prefers the parsed error text when it is non-empty and falls
                                // back to the raw server response.
                                LPApplication.getInstance().showToast(response.strErr != null && response.strErr.length() > 0 ? response.strErr.toString() : response.strServerResponse, Toast.LENGTH_SHORT);
                            }

                            // Logs the submitted fields and the server answer as one analytics
                            // event on every failure; a failure while logging is only printed.
                            try {
                                HashMap<String, String> eventMap = new HashMap<String, String>();
                                eventMap.put("isSocialAuth", String.valueOf(isSocialAuth));
                                eventMap.put("mLogin", String.valueOf(login));
                                eventMap.put("mNick", String.valueOf(nick));
                                eventMap.put("mBirthday", String.valueOf(birthday));
                                eventMap.put("mSex", String.valueOf(sex));
                                eventMap.put("lookFor", String.valueOf(lookfor));
                                eventMap.put("mCountry", String.valueOf(country));
                                eventMap.put("mRegion", String.valueOf(region));
                                eventMap.put("mCity", String.valueOf(city));
                                eventMap.put("serverAnswer", String.valueOf(response.strServerResponse));
                                FlurryAgent.logEvent("IPHONEREG LOCATION", eventMap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached on both branches; on success the activity is already finishing.
                        v.setEnabled(true);
                    }
                }.executeInThreadPool();
            }
        });

        // выводим клавиатуру
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after onCreate. Focusing the field also triggers the focus listener,
                // which clears its text before the keyboard opens.
                locationView.requestFocus();
                LPApplication.showSoftKeyboard(context, 1, 0);
            }
        }, 100);

        TextView tvTermsAndConditions = (TextView) findViewById(R.id.terms_and_conditions);
        // The terms text is built from an HTML string resource, and tapping anywhere on it opens
        // RulesActivity.
        tvTermsAndConditions.setText(Html.fromHtml(getString(R.string.terms_and_conditions)), TextView.BufferType.SPANNABLE);
        tvTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RulesActivity.class));
            }
        });
    }

    /**
     * Posts its work to the UI thread, so it may be called from any thread. The code field, the
     * send button, the image reload and the image load are all wired inside the popup's
     * configuration-change callback, so they run whenever LPPopupWindow invokes that callback.
     * Both buttons call retryListener and then dismiss the popup.
     */
    public void showCaptchaPopup(final String captchaURLIn, final View.OnClickListener retryListener) {
        runOnUiThread(new Runnable() {
            // Copies of the URL and the reload listener live on the Runnable, so the configuration
            // callback and loadCaptcha can share them.
            String captchaURL = captchaURLIn;
            View.OnClickListener updateCaptcha;

            @Override
            public void run() {

                // The dismiss listener has no effect; dismissing the popup does not restart
                // anything by itself.
                PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                };

                final LPPopupWindow captchaPopup = LPApplication.getInstance().showFullScreenPopup(context,
                        R.id.captcha_layout, R.layout.popup_captcha, dismissListener);
                captchaPopup.setAnimStyle(android.R.style.Animation);
                captchaPopup
                        .addOnConfigurationChangedListener(new LPPopupWindow.onConfigurationChanged() {
                            @Override
                            public void onConfigurationChanged() {
                                View contentRoot = captchaPopup.getContentView();
                                final EditText captchaCode = (EditText) contentRoot
                                        .findViewById(R.id.activity_captcha_code);
                                final Button btnSendCaptchaCode = (Button) contentRoot.findViewById(R.id.activity_captcha_btn_ok);
                                final ImageView captchaImage = (ImageView) contentRoot.findViewById(R.id.activity_captcha_picture);

                                // An empty trimmed code only shows a toast. Otherwise the code is
                                // stored in enteredCode before retryListener runs, so the
                                // background request reads the new value.
                                btnSendCaptchaCode.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        String code = captchaCode.getText().toString().trim();
                                        if (code.length() == 0) {
                                            LPApplication.getInstance().showToast(R.string.err_missed_code, Toast.LENGTH_LONG);
                                        } else {
                                            enteredCode = code;
                                            retryListener.onClick(null);
                                            captchaPopup.dismiss();
                                        }
                                    }
                                });

                                captchaCode.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // The button is enabled only at exactly four characters.
                                        // Example: three or five characters leave it disabled at
                                        // half opacity. The length here is untrimmed, while the
                                        // click handler trims.
                                        if (s.length() == 4) {
                                            btnSendCaptchaCode.setEnabled(true);
                                            btnSendCaptchaCode.setAlpha(1);
                                        } else {
                                            btnSendCaptchaCode.setEnabled(false);
                                            btnSendCaptchaCode.setAlpha(0.5f);
                                        }
                                    }

                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }
                                });

                                // Tapping the image re-sends registration with the previous
                                // enteredCode. If the server again demands a captcha, a new popup
                                // with a fresh image is shown.
                                updateCaptcha = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        retryListener.onClick(null);
                                        captchaPopup.dismiss();
                                    }
                                };

                                loadCaptcha(captchaPopup, captchaImage, captchaURL, updateCaptcha);
                            }
                        });

                captchaPopup.show();
            }

            // Resets the popup to a loading state on the main looper, then loads the image as a
            // bitmap with Glide. Clearing the text also fires the code watcher, which disables the
            // button.
            private void loadCaptcha(final LPPopupWindow captchaPopup, final ImageView image, final String captchaURL, final View.OnClickListener updateCaptcha) {
                final ProgressBar captchaLoader = (ProgressBar) captchaPopup.getContentView().findViewById(R.id.captcha_image_loader_progress);
                final EditText captchaCode = (EditText) captchaPopup.getContentView().findViewById(R.id.activity_captcha_code);
                final Button btnSendCaptchaCode = (Button) captchaPopup.getContentView().findViewById(R.id.activity_captcha_btn_ok);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        captchaLoader.setVisibility(View.VISIBLE);
                        image.setVisibility(View.INVISIBLE);
                        captchaCode.setEnabled(false);
                        btnSendCaptchaCode.setEnabled(false);
                        btnSendCaptchaCode.setAlpha(0.5f);
                        captchaCode.setText("");

                        LPApplication.showSoftKeyboard(LoginCreateUserLocationActivity.this, 2, 2);

                        Glide.with(getBaseContext())
                                .asBitmap()
                                .load(captchaURL)
                                .listener(new RequestListener<Bitmap>() {
                                    // Dismisses the popup when the image cannot load. Returning
                                    // true tells Glide the failure is handled, so the target gets
                                    // no failure callback. The registration button is already
                                    // re-enabled, so the user can submit again.
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        captchaPopup.dismiss();
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning false lets Glide deliver the bitmap to the
                                        // target below.
                                        return false;
                                    }
                                })
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> animation) {
                                        // Shows the image, makes it tappable for a reload and
                                        // re-enables input. The button is enabled here even with
                                        // an empty field; the empty-code check in the click
                                        // handler covers that case.
                                        image.setImageBitmap(bitmap);
                                        image.setOnClickListener(updateCaptcha);

                                        captchaLoader.setVisibility(View.INVISIBLE);
                                        image.setVisibility(View.VISIBLE);
                                        captchaCode.setEnabled(true);
                                        btnSendCaptchaCode.setEnabled(true);

                                        LPApplication.showSoftKeyboard(LoginCreateUserLocationActivity.this, 2, 2);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Uploads the registration photo to the given album on a background task. The file is deleted
     * once the attempt ends, whether it succeeded or not.
     */
    public void uploadPhoto(final File photoFile, final Album curAlbum) {
        new LPAsyncTask<Void, Void, Photo>(this) {
            @Override
            protected void onPreExecute() {
                // Set before the parent's pre-execute step runs, so the setting is already in
                // place there.
                showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected Photo doInBackground(Void... params) {
                Photo photo = null;

                // If either the album or the file is null, no request is sent and null is
                // returned.
                if (curAlbum != null && photoFile != null) {
                    LPResponse response = LPApplication.getInstance().getAccountService()
                            .addPhotoUserAlbum(curAlbum, photoFile, "");

                    if (response.ok) {
                        LPApplication.sendFireBaseEvent("reg_upload_photo_sucess", null);

                        // A Photo is built only when the response carries an id. Its default name
                        // is " №" plus the album's photo count; for example, with three photos it
                        // becomes " №3".
                        if (response.jsResponse.has("id")) {
                            photo = new Photo();
                            photo.id = response.jsResponse.optInt("id");
                            photo.intim = response.jsResponse.optInt("intim");

                            photo.name = response.jsResponse.optString("name", " №"
                                    + (curAlbum != null ? curAlbum.photos.size() : ""));
                            photo.state = 1;
                            photo.setUrl(response.jsResponse
                                    .optString("url"));
                        }
                    } else {
                        LPApplication.sendFireBaseEvent("reg_upload_photo_failed", null);
                    }

                }
                return photo;
            }

            @Override
            protected void onPostExecute(Photo photo) {
                super.onPostExecute(photo);

                try {
                    // Runs after every attempt, including a skipped one, so the local file is
                    // removed whether or not the upload worked.
                    if (photoFile != null) {
                        photoFile.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeInThreadPool();
    }

    /**
     * Reads user.interestsList, so it must only be called when user is non-null, as the success
     * path ensures. Emoji are stripped on the calling thread, then each interest is sent with its
     * own call, in list order, on a background task.
     */
    public void uploadInterests() {
        final ArrayList<Interest> interestList = new ArrayList<>();
        for (String interestText : user.interestsList) {
            Interest newInterest = new Interest();
            newInterest.name = LPApplication.getInstance().removeEmoji(interestText);
            interestList.add(newInterest);
        }

        new LPAsyncTask<Void, Void, Void>(null) {
            @Override
            protected Void doInBackground(Void... params) {
                for (Interest interest : interestList) {
                    LPApplication.getInstance().getAccountService().addUserInterest(interest);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.executeInThreadPool();
    }
}
