/*
 * Runs the registration screen, for either a plain email account or an account built from
 * social-network data passed in the launching intent. onCreate fills and wires the form, the
 * birthday picker and the meeting-purpose spinner. The create button's listener checks the fields,
 * stores them in the shared fields, and starts a background task that creates the account and then
 * logs in. A successful login goes on to the home screen with result 1. A failure is mapped from
 * the server's errno and text to a toast, the location screen or a captcha popup, and the captcha
 * popup re-runs the same listener.
 */
package ru.zendavex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.flurry.android.FlurryAgent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.profile.ProfileAttrOptionFields;
import ru.zendavex.data.profile.ProfileAttrOptionsMulti;
import ru.zendavex.data.profile.ProfileBlock;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.LPCookieManager;
import ru.zendavex.utill.LPPopupWindow;
import ru.zendavex.utill.Settings;
import ru.zendavex.view.SpinnerDatePickerDialog;

/**
 *
 * User account creation (registration) screen.
 */


public class LoginCreateUserActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys with two uses: reading the launching bundle in social mode, and forwarding the
     * collected values to LoginCreateUserLocationActivity after a location error. EXP_PHOTO_URL
     * and EXP_SOCIAL_ID are only read here, and EXP_PASSWORD is only forwarded.
     */
    public static final String EXP_LOGIN = "login";
    public static final String EXP_NICK = "nick";
    public static final String EXP_BIRTHDAY = "birthday";
    public static final String EXP_SEX = "sex";
    public static final String EXP_LOOK_FOR = "lookfor";
    public static final String EXP_PASSWORD = "pwd";
    public static final String EXP_PHOTO_URL = "photourl";
    public static final String EXP_SOCIAL_ID = "social_id";
    public static final String EXP_EMAIL = "email";

    /**
     * Key for the meeting-purpose bitmask string that is forwarded to the location screen.
     */
    public static final String EXP_M_PURP = "m_purp";

    /**
     * SOCIAL_AUTH carries the boolean that switches the whole screen into social mode. SOCIAL_NAME
     * forwards the resolved network name.
     */
    public static final String SOCIAL_AUTH = "social_auth";
    public static final String SOCIAL_NAME = "social_name";


    /**
     * Codes for the search-sex value sent as lookfor. The create listener produces only 1, 2 or 3:
     * male alone gives 1, male plus female gives 3, and an unchecked male box gives 2 whatever the
     * female box holds.
     */
    public static final int SEARCH_SEX_IGNORE	= 0;
	public static final int SEARCH_SEX_MALE		= 1;
	public static final int SEARCH_SEX_FEMALE	= 2;
	public static final int SEARCH_SEX_BOTH		= 3;

	private static final String TAG = "LoginCreateUserActivity";

	/**
	 * Set once in onCreate from the SOCIAL_AUTH extra, and false when there are no extras. It
	 * hides the login and password rows, skips their validation, sends null credentials, chooses
	 * initUser over authUser, and clears social auth data on back.
	 */
	private boolean createUserFromSocialData;

	// ======================================================================================================================
	private EditText userCreateLogin;
	private EditText userCreatePassword;
	private EditText userCreateNickname;
    /**
     * The birthday field, which is also written by the picker listener. onDestroy nulls it so that
     * delayed picker runnables and the date listener stop writing to a dead view.
     */
    EditText datePicker;
    /**
     * Numeric option keys kept in the same order as the spinner labels. It stays null when the
     * profile block cannot be read, and then meetPurpose is not computed.
     */
    private int[] 	lookForTargetValues;

    /**
     * Filled from the form on each create press, after trimming. The background task, the success
     * runnable and the location-screen intent all read these fields.
     */
    private String userLogin;
    private String userPassword;
    private String userNickname;
    private String userBirthday;
    private String sex;
    private String lookfor;
    private String email;

	private Button createButton;

    /**
     * The same object as this, kept final so the anonymous task and listeners can use it as a
     * Context.
     */
    private final Activity mContext = this;
    /**
     * String form of a single-bit mask built from the chosen spinner option. It stays null if the
     * spinner was never set up.
     */
    private String  meetPurpose;
    /**
     * Left as "" for plain registration. Social mode sets it to the network name or "not
     * detected", and it becomes part of the AppsFlyer event names.
     */
    private String socialNetworkName = "";

    /**
     * The server's captcha token, read from "capserv" when errno is 16. The code typed in the
     * popup is stored next to it, and the next create request sends the pair.
     */
    private String captchaToken;
    private String enteredCode;

    /**
     * Set in onCreate and used to hide the keyboard from inside the create listener.
     */
    private Activity mActivity;

	// ======================================================================================================================
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    // Reports the screen view and the form-shown event before the layout is set.
	    LPApplication.sendGoogleAnalyticsScreenView("signup");
	    LPApplication.sendFireBaseEvent("reg_form_show",null);

	    // Переопределяем операцию анимации
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);

        setContentView(R.layout.activity_create_account);
        mActivity = this;
        findViewById(R.id.btn_back).setOnClickListener(this);

        // Makes the default result a cancel, so the caller sees 1 only after a successful
        // registration or a successful location screen.
        setResult(Activity.RESULT_CANCELED);
	    // Resets the HTTP helper's state before any registration request goes out.
	    LPApplication.getInstance().getAccountService().getHttpUtil().resetState();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
	        // getBoolean returns false when the key is absent, so a bundle without SOCIAL_AUTH
	        // means plain registration.
	        createUserFromSocialData = bundle.getBoolean(SOCIAL_AUTH);
        }
        else
        {
		    createUserFromSocialData = false;
	    }

	    userCreateLogin = (EditText) findViewById(R.id.userCreateLogin);
	    // checkPermission asks for fine location when it is not yet granted and returns false in
	    // that case. Focus and the keyboard then come from onRequestPermissionsResult after the
	    // grant. The 200 ms delay gives the field time to take focus before the keyboard opens.
	    if (checkPermission()) {
		    userCreateLogin.requestFocus();
		    new Handler().postDelayed(new Runnable() {
			    @Override
			    public void run() {
				    LPApplication.showSoftKeyboard(LoginCreateUserActivity.this, InputMethodManager.SHOW_IMPLICIT, 0);
			    }
		    }, 200);
	    }
	    if (createUserFromSocialData)
	    {
		    // In social mode the login comes from the bundle and its row is hidden, so the user
		    // cannot edit it.
		    userCreateLogin.setText(bundle.getString(EXP_LOGIN));
		    userCreateLogin.setEnabled(false);

		    findViewById(R.id.userCreateLoginRow).setVisibility(View.GONE);
	    }

        userCreatePassword = findViewById(R.id.userCreatePassword);
        if (createUserFromSocialData)
        {

            // Social accounts send no password, so the row is disabled and hidden.
            userCreatePassword.setEnabled(false);
	        findViewById(R.id.userCreatePasswordRow).setVisibility(View.GONE);
            // The header photo is shown only for a non-empty URL. Otherwise the header keeps its
            // layout visibility.
            if (bundle.getString(EXP_PHOTO_URL) != null && bundle.getString(EXP_PHOTO_URL).length() > 0)
            {
                ImageLoaderHelper.getInstance().loadAndDisplayImage(bundle.getString(EXP_PHOTO_URL), (ImageView) findViewById(R.id.profile_header_photo), R.drawable.stub_default_photo, false, 300, null, null, 5);
                findViewById(R.id.profile_header).setVisibility(View.VISIBLE);
            }
	        TextView title = (TextView) findViewById(R.id.actionbar_title);
	        title.setText(R.string.str_create_account_from_social);
	        int socialId = bundle.getInt(EXP_SOCIAL_ID);
            // Only an index inside SOCIAL_LIST resolves to a name. Any other index gives "not
            // detected", which then flows into the analytics event names.
            if (socialId >= 0 && socialId < LoginSocialAuthorizationActivity.SOCIAL_LIST.length) {
                socialNetworkName = LoginSocialAuthorizationActivity.SOCIAL_LIST[socialId];
            }
            else {
                socialNetworkName = "not detected";
            }

	        // The icon comes from RES_SOCIAL_ICONS, looked up by the same social id.
	        ImageView socialIcon = (ImageView) findViewById(R.id.social_icon);
	        socialIcon.setImageResource(LoginSocialAuthorizationActivity.RES_SOCIAL_ICONS[socialId]);
	        findViewById(R.id.social_icon).setVisibility(View.VISIBLE);

        }
        else
        {
	        findViewById(R.id.profile_header).setVisibility(View.GONE);
        }

        userCreateNickname = findViewById(R.id.userCreateNickname);
        if (createUserFromSocialData)
        {
            // The nickname is prefilled only when the bundle has one. Email is taken only in
            // social mode; plain registration keeps it null.
            String name = bundle.getString(EXP_NICK);
            if (name != null)
            {
                userCreateNickname.setText(name);
            }
	        email = null;
	        if (bundle.containsKey(EXP_EMAIL))
	        {
		        email = bundle.getString(EXP_EMAIL);
	        }
        }

		// Initialize create button.
		createListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Проверяем есть ли интернет.
				if (!LPApplication.getInstance().getAccountService().isOnline(true)) {
					return;
				}

				LPApplication.sendFireBaseEvent("reg_button_press", null);

//              Блокируем возможность многократного нажатия кнопки "создать".
			    createButton.setEnabled(false);

				userLogin = userCreateLogin.getText().toString().trim();
				userNickname = userCreateNickname.getText().toString().trim();
				userPassword = userCreatePassword.getText().toString().trim();
				userBirthday = ((EditText) findViewById(R.id.userBirthday)).getText().toString().trim();
				// Dots become slashes, so "05.03.2000" is sent as "05/03/2000". Text written by
				// the picker already uses slashes.
				userBirthday = userBirthday.replace('.', '/');

				// Only plain registration checks the login, and it must match Android's email
				// pattern. A non-empty but malformed value gets the "not valid" toast, and an
				// empty one gets the "not specified" toast.
				if (!createUserFromSocialData && (userLogin == null || userLogin.length() == 0 || !Patterns.EMAIL_ADDRESS.matcher(userLogin).matches())) {
					if(userLogin != null && userLogin.length() != 0)
					{
					   LPApplication.getInstance().showToast(R.string.err_registration_email_not_valid, Toast.LENGTH_SHORT);
					}
					else
					{
						LPApplication.getInstance().showToast(R.string.err_registration_email_not_specified, Toast.LENGTH_SHORT);
					}
					createButton.setEnabled(true);
					return;
				}


				// Accepts a length from 8 to 16 inclusive. For example, 7 or 17 characters are
				// rejected and 16 passes, and every failure shows the same toast.
				if (!createUserFromSocialData && (userPassword == null || userPassword.length() == 0 ||
						userPassword.length()<8 /*LP checks - at least 8 symbols*/ /*pass check*/|| userPassword.length()>16 /*pass check*/)) {
					LPApplication.getInstance().showToast(getString(R.string.err_registration_pass_not_specified), Toast.LENGTH_SHORT);
					createButton.setEnabled(true);
					return;
				}

				// The nickname is required in both modes, including when the social bundle
				// supplied none.
				if (userNickname == null || userNickname.length() == 0) {
					LPApplication.getInstance().showToast(
							getString(R.string.err_registration_name_not_specified), Toast.LENGTH_SHORT);
					createButton.setEnabled(true);
					return;
				}

				// The picker pre-fills this field, so an empty value only comes from the user
				// clearing it.
				if (userBirthday == null || userBirthday.length() == 0) {
					LPApplication.getInstance().showToast(
							getString(R.string.err_registration_date_not_specified), Toast.LENGTH_SHORT);
					createButton.setEnabled(true);
					return;
				}

				RadioGroup genderRadioGroup = (RadioGroup) findViewById(R.id.radiogrp_gender);
				CheckBox rbSearchSexMale = (CheckBox) findViewById(R.id.radio_lookformale);
				CheckBox rbSearchSexFemale = (CheckBox) findViewById(R.id.radio_lookforfemale);

				// The code is the checked button's position in the group plus one, so the first
				// child gives "1". With nothing checked, the lookup finds no child and
				// indexOfChild returns -1, giving "0".
				sex = String.valueOf(genderRadioGroup.indexOfChild(
					      genderRadioGroup.findViewById( genderRadioGroup.getCheckedRadioButtonId() ))+1);

				if (rbSearchSexMale.isChecked()) {
					if (rbSearchSexFemale.isChecked()) {
						lookfor = String.valueOf(SEARCH_SEX_BOTH);
					} else {
						lookfor = String.valueOf(SEARCH_SEX_MALE);
					}
				} else {
					lookfor = String.valueOf(SEARCH_SEX_FEMALE);
				}

				// ArrayAdapter item ids equal positions, so the selected id indexes
				// lookForTargetValues directly. The value is then turned into a single bit: value
				// 1 gives mask 1, and value 3 gives 1 << 2 = 4.
				if (lookForTargetValues != null) {

					Spinner mSpinnerSeekFor = (Spinner) findViewById(R.id.look_for_target);
					long spinnerId = mSpinnerSeekFor.getSelectedItemId();

					Integer mSelectedAttributeValue = Integer.parseInt(String.valueOf(lookForTargetValues[(int) spinnerId]));

                    mSelectedAttributeValue = 1 << (mSelectedAttributeValue - 1);
                    meetPurpose = String.valueOf(mSelectedAttributeValue);

				}
				LPApplication.hideSoftKeyboard(mActivity, 0);
                // The captcha token and code are only sent as a pair. If either is missing, both
                // are cleared, so a half-filled captcha is never sent.
                if(enteredCode == null || captchaToken == null) {
                    enteredCode = null;
                    captchaToken = null;
                }

                // Поток авторизации/регистрации нового пользователя.
				new LPAsyncTask<String, Void, LPResponse>(mContext) {
					@Override
					protected LPResponse doInBackground(String... params) {
                        // Before the account is created, local data is cleared and the cookie
                        // manager's session state is reset, so the new account does not inherit an
                        // earlier session.
                        LPApplication.clearDBandMaps();
						LPCookieManager.getInstance().prevSession = null;
                        LPCookieManager.getInstance().currSession = null;
                        LPCookieManager.getInstance().lastSessionUpdate = 0;
						// Social mode sends null login and password. Longitude and latitude fall
						// back to 0.0 when no last known location exists.
						LPResponse	 lpResponse = LPApplication.getInstance().getAccountService().createNewUser(
                                createUserFromSocialData ? null : userLogin, // userName
                                createUserFromSocialData ? null : userPassword, // userPass
								userNickname,
								userBirthday,
								sex,
								lookfor,
								null,
                                null,
								null,
								createUserFromSocialData,
                                meetPurpose,
                                LPApplication.getInstance().getGeoLocation().getLastKnownLocation() != null ? LPApplication.getInstance().getGeoLocation().getLastKnownLocation().getLongitude() : 0.0d,
                                LPApplication.getInstance().getGeoLocation().getLastKnownLocation() != null ? LPApplication.getInstance().getGeoLocation().getLastKnownLocation().getLatitude() : 0.0d,
                                captchaToken,
                                enteredCode,
                                email);

                        // Location updates stop once the create request returns, whatever the
                        // result.
                        LPApplication.getInstance().getGeoLocation().stopLocationUpdates();

						// Only a successful creation is followed by a login. Email accounts log in
						// with the entered credentials, and social accounts use initUser on the
						// session that was just created.
						if (lpResponse.ok) {
							if(!createUserFromSocialData) {
								lpResponse = LPApplication.getInstance().getAccountService().authUser(userLogin, userPassword,
										true,
										false,
										false,
                                        false,
                                        null,
                                        null);
							} else {
								// Если была регистрация с соц.сетью,
								// вход происходит уже с созданным новым аккаунтом.
								lpResponse = LPApplication.getInstance().getAccountService().initUser();
							}

                            // These values are copied into final locals so the UI runnable reads
                            // the login response as it was when the runnable was posted.
                            final String serverAnswer = lpResponse.jsResponse.toString();
                            final boolean isOk = lpResponse.ok;
							// Success is handled on the UI thread from inside doInBackground. If
							// the login fails, the returned response is not ok, so onPostExecute
							// also runs its error branches.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
                                    if (isOk) {

                                        // ПЕРВАЯ РЕГИСТРАЦИЯ.
                                        try {
                                            // A non-zero uid sends the registration analytics. A
                                            // zero uid is logged to Flurry with the login and the
                                            // raw answer. The outer catch swallows every analytics
                                            // error so that navigation below still happens.
                                            if (LPApplication.getInstance().getAccountService().getUser().uid != 0) {

                                                LPApplication.getInstance().setUserDataForAnalytics();

                                                /////////////////// APPS FYER REGISTRATION ////////////////////
                                                Map<String, Object> eventValue = new HashMap<String, Object>();

                                                // The registration method is the social network name
                                                // in social mode and "LP" otherwise.
                                                eventValue.put("af_registration_method", createUserFromSocialData ? socialNetworkName : "LP");
                                                eventValue.put("af_param_1", LPApplication.currentLocale.toString()); // locale
                                                // Only sex "1" is labelled male, and any other code,
                                                // including "0", is labelled female.
                                                eventValue.put("af_param_2", Integer.valueOf(sex) == 1 ? "male" : "female"); // user gender
                                                eventValue.put("af_param_3", Build.BRAND); // hardware brand
                                                eventValue.put("af_param_4", Build.DEVICE); // hardware device
                                                eventValue.put("af_param_5", Build.VERSION.RELEASE); // android version
                                                eventValue.put("af_param_6", Build.FINGERPRINT); // android fingerprint

                                                // The referrer is added only when it is set and
                                                // non-empty. The Firebase event below follows the
                                                // same rule.
                                                if (AccountService.REFERRER != null && !AccountService.REFERRER.isEmpty()) {
                                                    eventValue.put("af_param_7", AccountService.REFERRER);
                                                }

                                                // The event name joins the prefix and the method,
                                                // for example "Registration_LP" for email sign-up.
                                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Registration_" + (createUserFromSocialData ? socialNetworkName : "LP"), eventValue);
                                                /////////////////// APPS FYER REGISTRATION ////////////////////

                                                /////////////////// APPS FYER REGISTRATION BY GENDER ////////////////////

                                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_all", null);
                                                // Sends "registration_male" when sex is "1" and
                                                // "registration_female" otherwise.
                                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_" + (Integer.valueOf(sex) == 1 ? "male" : "female"), null);

                                                /////////////////// APPS FYER REGISTRATION BY GENDER ////////////////////

                                                Bundle bdl = new Bundle();
                                                if (AccountService.REFERRER!=null && !AccountService.REFERRER.isEmpty()) {
                                                    bdl.putString("referrer", AccountService.REFERRER);
                                                }
                                                LPApplication.sendFireBaseEvent("registration_send", bdl);
                                            } else {
                                                try {
                                                    HashMap<String, String> hashMap = new HashMap<>();
                                                    hashMap.put("login", String.valueOf(LPApplication.getInstance().getAccountService().getUser().login));
                                                    hashMap.put("server answer", String.valueOf(serverAnswer));

                                                    FlurryAgent.logEvent("ZERO UID", hashMap);
                                                }
                                                catch (Exception e){
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        catch(Exception e) {
                                        }

                                        // The post-registration state is set before navigation:
                                        // the just-registered flag, the stored login and password,
                                        // and application status 2. Setting result 1 before finish
                                        // tells the caller that the account exists.
                                        LPApplication.justRegistered = true;
                                        Settings.setLastUserLogin(userLogin);
                                        Settings.setLastUserLogin2(userPassword);
                                        LPApplication.getInstance().setApplicationStatus(2);

                                        Intent intent = LPApplication.getInstance().getUserHomeIntent();
                                        startActivity(intent);

                                        setResult(1);
                                        LoginCreateUserActivity.this.finish();
                                    } else {
                                        // A created account whose login then failed keeps the user
                                        // on this screen.
                                        LPApplication.getInstance().showToast(getString(R.string.err_registration_auth_failed),
                                                Toast.LENGTH_SHORT);
                                    }
								}
								});

						}
						// The response goes to onPostExecute, which acts only when it is not ok.
						return lpResponse;
					}

					@Override
					protected void onPostExecute(LPResponse lpResponse) {
						// A failed create or login enables the button again, and then exactly one
						// branch below is chosen.
						super.onPostExecute(lpResponse);
                        if (!lpResponse.ok) {

							createButton.setEnabled(true);

                            // Branches are tried in order on errno and on substrings of the server
                            // text. For example, errno 3 with both "city" and "login" in the text
                            // takes this location branch. The location screen gets every collected
                            // value plus the captcha pair, and request code 1 lets
                            // onActivityResult finish this screen on success.
                            if(lpResponse.errno == 3 && (lpResponse.strServerResponse.indexOf("region") !=-1 || lpResponse.strServerResponse.indexOf("city") != -1 || lpResponse.strServerResponse.indexOf("country") != -1)) {
                                Intent intent = new Intent(mContext, LoginCreateUserLocationActivity.class);
                                intent.putExtra(EXP_LOGIN, userLogin);
                                intent.putExtra(EXP_PASSWORD, userPassword);
                                intent.putExtra(EXP_NICK, userNickname);
                                intent.putExtra(EXP_BIRTHDAY, userBirthday);
                                intent.putExtra(EXP_SEX, sex);
                                intent.putExtra(EXP_LOOK_FOR, lookfor);
                                intent.putExtra(EXP_EMAIL, email);
                                intent.putExtra(EXP_M_PURP, meetPurpose);
                                intent.putExtra(SOCIAL_AUTH, createUserFromSocialData);
                                intent.putExtra(SOCIAL_NAME, socialNetworkName);
                                intent.putExtra(CAPTCHA, enteredCode);
                                intent.putExtra(CAPTCHA_TOKEN, captchaToken);
                                startActivityForResult(intent, 1);
                                LPApplication.sendFireBaseEvent("reg_geo_manual_show", null);
                                return;
                            } else if(lpResponse.errno == 3 && lpResponse.strServerResponse.indexOf("byear") != -1) {
	                            LPApplication.sendFireBaseEvent("reg_error_other", null);
	                            LPApplication.sendFireBaseEvent("reg_invalid_age", null);
	                            LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_year), Toast.LENGTH_SHORT);
	                        } else if(lpResponse.errno == 3 && lpResponse.strServerResponse.indexOf("iphonecrc") != -1) {
	                            LPApplication.sendFireBaseEvent("reg_error_other", null);
	                            LPApplication.sendFireBaseEvent("reg_invalid_checksum", null);
	                            LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_iphonerc), Toast.LENGTH_SHORT);
	                        } else if(lpResponse.errno == 3 && lpResponse.strServerResponse.indexOf("login") != -1) {
	                            LPApplication.sendFireBaseEvent("reg_invalid_email", null);
	                            LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_login), Toast.LENGTH_SHORT);
	                        } else if(lpResponse.errno == 5 && lpResponse.strServerResponse.indexOf("name") != -1) {
	                            LPApplication.sendFireBaseEvent("reg_invalid_name", null);
	                            LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_name), Toast.LENGTH_SHORT);
	                        } else if(lpResponse.errno == 5 && lpResponse.strServerResponse.indexOf("password") != -1) {
	                            LPApplication.sendFireBaseEvent("reg_error_other", null);
	                            LPApplication.sendFireBaseEvent("reg_invalid_password", null);
	                            LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_pass), Toast.LENGTH_SHORT);
	                        } else if(lpResponse.errno == 4) {
	                            LPApplication.sendFireBaseEvent("reg_error_other", null);
	                            LPApplication.sendFireBaseEvent("reg_invalid_user_exists", null);
	                            LPApplication.getInstance().showToast(getString(R.string.err_registration_user_exists), Toast.LENGTH_SHORT);
                            } else if (lpResponse.errno == 16) {
                                JSONObject detail = lpResponse.jsResponse.optJSONObject("detail");
                                if (detail != null){
                                    String captchaURL = detail.optString("cappic");
                                    captchaToken = detail.optString("capserv");
	                                LPApplication.sendFireBaseEvent("reg_show_captcha", null);
                                    showCaptchaPopup(captchaURL, createListener);
                                }
								createButton.setEnabled(true);
                            } else {
                                LPApplication.getInstance().showToast(lpResponse.strErr != null && lpResponse.strErr.length() > 0 ? lpResponse.strErr.toString() : lpResponse.strServerResponse,
	                                Toast.LENGTH_SHORT);
	                            LPApplication.sendFireBaseEvent("reg_error_other", null);

	                            try {
		                            HashMap<String, String> hashMap = new HashMap<>();

		                            hashMap.put("createUserFromSocialData", String.valueOf(createUserFromSocialData));
		                            hashMap.put("mLogin", String.valueOf(userLogin));
		                            hashMap.put("userNickname", String.valueOf(userNickname));
		                            hashMap.put("userBirthday", String.valueOf(userBirthday));
		                            hashMap.put("sex", String.valueOf(sex));
		                            hashMap.put("lookfor", String.valueOf(lookfor));
                                    hashMap.put("serverAnswer", String.valueOf(lpResponse.strServerResponse));

	                                FlurryAgent.logEvent("IPHONEREG", hashMap);
	                            } catch (Exception e) {
		                            e.printStackTrace();
	                            }
                            }
                        }

					}
				}.executeInThreadPool();
			}
		};
        // The button is bound after createListener exists, so a tap can never reach a null
        // listener.
        createButton = (Button) findViewById(R.id.login_create_new_btn_ok);
        createButton.setOnClickListener(createListener);

        // Birthday Detail

        // get the current date
        final Calendar c = Calendar.getInstance();
        int first_year=18;
        c.add(Calendar.YEAR, -first_year);
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

	    datepickerTitle = getLayoutInflater().inflate(R.layout.view_custom_datepicker_title, null);

        datePicker = (EditText) findViewById(R.id.userBirthday);


	    // The dialog gets no date-set callback. Every change comes through the DatePicker's init
	    // listener below.
	    final SpinnerDatePickerDialog dpd = new SpinnerDatePickerDialog(new ContextThemeWrapper(this,android.R.style.Theme_Holo_Light_Dialog), null, mYear, mMonth, mDay);
	    dpd.setCustomTitle(datepickerTitle);
	    DatePicker pickerSpinner = dpd.getDatePicker();
	    // The dialog shows spinners only, with the calendar view hidden.
	    pickerSpinner.setSpinnersShown(true);
	    pickerSpinner.setCalendarViewShown(false);
	    pickerSpinner.setMinDate(-2145916800000L); // Дата значения 01/01/1902


	    pickerSpinner.setCalendarViewShown(false);
	    pickerSpinner.setVisibility(View.VISIBLE);

	    // A picked date later than now minus 18 years means an age under 18. In that case every
	    // component that differs is replaced with the default, so the field shows the default at
	    // once and the spinners snap back 1.5 s later. For example, picking the default year plus
	    // one gives a later date, and the date is reverted.
	    pickerSpinner.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
		    @Override
		    public void onDateChanged(final DatePicker view, int year, int monthOfYear, int dayOfMonth)
		    {

			    if (datePicker == null) {
				    return;
			    }

			    Log.v("TEST", "1 mYear:"+mYear + " mMonth:"+mMonth+" mDay:"+mDay+ " c:"+c);
			    // A date equal to the default changes nothing. mYear, mMonth and mDay are never
			    // updated, so the comparison is always against the default date and not the last
			    // pick.
			    if (mYear != year || mMonth != monthOfYear || mDay != dayOfMonth) {
			    	Calendar calendar = Calendar.getInstance();
				    // кол-во лет проверяемое
				    int first_year = 18;
					calendar.add(Calendar.YEAR, -first_year);
					// The test date takes its time from the reference calendar, so the comparison
					// is mostly about the chosen day against the day 18 years back.
					Calendar test = new GregorianCalendar(year, monthOfYear, dayOfMonth, calendar.get(Calendar.HOUR), calendar.get(Calendar.MINUTE));
					if (test.getTimeInMillis() > calendar.getTimeInMillis()) {

						// Возврат даты
						if (mYear != year) {
							year = mYear;
						}
						if (mMonth != monthOfYear) {
							monthOfYear = mMonth;
						}
						if (mDay != dayOfMonth) {
							dayOfMonth = mDay;
						}
						final int setYear = year;
						final int setMonth = monthOfYear;
						final int setDay = dayOfMonth;

						// The delayed runnable checks datePicker again because onDestroy may null
						// it during the 1.5 s wait.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (datePicker != null) {
									view.updateDate(setYear, setMonth, setDay);
									datePicker.setText(setDay + "/" + (setMonth + 1) + "/" + setYear);
								}
							}
						}, 1500);
					}
				    if (datePicker != null) {
					    // Months are zero-based, hence the +1. Day 5, month index 2, year Y gives
					    // "5/3/Y", with no zero padding.
					    datePicker.setText("" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
				    }
			    }
		    }
	    });




	    datePicker.setText(mDay + "/" + (mMonth+1) + "/" + mYear);

        // MOVE events are forwarded to the picker and then consumed. Hover and outside events are
        // consumed. Every other event goes on to normal handling.
        pickerSpinner.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    v.onTouchEvent(ev);
                    return true;
                }
                else {
                    return ev.getAction() == MotionEvent.ACTION_HOVER_EXIT || ev.getAction() == MotionEvent.ACTION_OUTSIDE || ev.getAction() == MotionEvent.ACTION_HOVER_ENTER || ev.getAction() == MotionEvent.ACTION_HOVER_MOVE;
                }

            }
        });


		// Touching the field hides the keyboard and opens the dialog only if it is not already
		// open. An emptied field is refilled with the default first. Returning false lets the
		// EditText handle the touch as well.
		datePicker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LPApplication.hideSoftKeyboard(LoginCreateUserActivity.this, 0);
                if (!dpd.isShowing())
                {
	                if (datePicker.getText().length() == 0)
                    {
                        datePicker.setText(mDay + "/" + (mMonth+1) + "/" + mYear);
                    }
                    dpd.show();
                }
                return false;
            }
        });

        if (createUserFromSocialData) // Создание аккаунта из данных соц сети
        {
            // The social birthday is shown as given, and the create listener only swaps dots for
            // slashes.
            String bDay = bundle.getString(EXP_BIRTHDAY);
            if (bDay != null)
            {
	            datePicker.setText(bDay);
            }
            String strGender = bundle.getString(EXP_SEX);
            // Gender code "1" checks the male button, and any other number checks female. parseInt
            // throws on a non-numeric string.
            if (strGender != null) {
		    	RadioGroup genderGroup = (RadioGroup) findViewById(R.id.radiogrp_gender);
	            genderGroup.check(Integer.parseInt(strGender) == 1 ? R.id.radio_user_sex_male : R.id.radio_user_sex_female);
		    }
	        String strLookFor = bundle.getString(EXP_LOOK_FOR);

            if (strLookFor != null)
	        {
	        	CheckBox lookfor_male = (CheckBox) findViewById(R.id.radio_lookformale);
		        CheckBox lookfor_female = (CheckBox) findViewById(R.id.radio_lookforfemale);
	            // Lookfor 1 or 3 checks male, and 2 or 3 checks female, the reverse of the mapping
	            // in the create listener.
	            lookfor_male.setChecked(Integer.parseInt(strLookFor) == 1 || Integer.parseInt(strLookFor) == 3);
		        lookfor_female.setChecked(Integer.parseInt(strLookFor) == 2 || Integer.parseInt(strLookFor) == 3);
		    }
        }

	    TextView tvTermsAndConditions = (TextView)findViewById(R.id.terms_and_conditions);
	    // The text is parsed from HTML. Tapping anywhere on it opens RulesActivity rather than
	    // following individual links.
	    tvTermsAndConditions.setText(Html.fromHtml(getString(R.string.terms_and_conditions)), TextView.BufferType.SPANNABLE); // преобразование текста с объявлением инлайновых ссылок(тэги href)
	    tvTermsAndConditions.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,RulesActivity.class));
			}
	    });

	    // A tap on the background goes to onClick, which hides the keyboard.
	    findViewById(R.id.mainLayout).setOnClickListener(this);

	    // The spinner is built from the "m_purp" options of the profile "meet" block. Labels come
	    // from each field's value, and numeric codes from its key.
	    try {
		    Spinner spinnerSeekFor = (Spinner) findViewById(R.id.look_for_target);
		    ProfileBlock     meet		  = (ProfileBlock)ProfileManager.getBlocks().get("meet");
		    ProfileAttrOptionsMulti mlooking = (ProfileAttrOptionsMulti) meet.getElements().get("m_purp");
		    int target_index = 0;
		    String [] lookForTargetKeys = new String[mlooking.getFieldsAttr().length];
		    lookForTargetValues       = new int[mlooking.getFieldsAttr().length];

		    for (ProfileAttrOptionFields field : mlooking.getFieldsAttr()) {
			    lookForTargetKeys[target_index] = field.value;
			    lookForTargetValues [target_index] = Integer.valueOf((field.key));
			    target_index+=1;
		    }
		    ArrayAdapter<String> lookForTargetAdapter = new ArrayAdapter<String>(this, R.layout.spinner_location, lookForTargetKeys);
		    spinnerSeekFor.setAdapter(lookForTargetAdapter);
	    }
	    catch (Exception e)
	    {
		    findViewById(R.id.look_for_target_container).setVisibility(View.GONE);

		    try {
			    HashMap<String, String> hashMap = new HashMap<>();
			    hashMap.put("blocks_size:", String.valueOf(ProfileManager.getBlocks() != null ? ProfileManager.getBlocks().size() : 0));
			    hashMap.put("has_blocks_meet:", String.valueOf(ProfileManager.getBlocks().containsKey("meet") ? 1 : 0));
			    if (ProfileManager.getBlocks().get("meet") != null)
			    {
				    hashMap.put("meet_size:", String.valueOf(((ProfileBlock) ProfileManager.getBlocks().get("meet")).getElements().size()));
				    hashMap.put("has_meet_purp:", String.valueOf(((ProfileBlock) ProfileManager.getBlocks().get("meet")).getElements().containsKey("m_purp") ? 1 : 0));
				    hashMap.put("has_meet_purp_new:", String.valueOf(((ProfileBlock) ProfileManager.getBlocks().get("meet")).getElements().containsKey("m_purp_new") ? 1 : 0));
			    }

			    FlurryAgent.logEvent("BLOCKS_PROBLEM", hashMap);
		    } catch (Exception ex) {
			    ex.printStackTrace();
		    }
	    }

    }

	/**
	 * The side margins are read again from the dimension resource on each configuration change.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		View v = findViewById(R.id.activity_container);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.login_screen_offset);
		params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.login_screen_offset);
	}

    /**
     * Request code 1 is the location screen. Its result 1 means registration finished there, so
     * this screen passes result 1 on and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }
    /**
     * The back button acts like system back, and the background tap only hides the keyboard.
     */
    @Override
    public void onClick(View view) {
	    switch (view.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.mainLayout:
			LPApplication.hideSoftKeyboard(this, 0);
			break;
	    }
    }

	@Override
	public void onResume() {
		super.onResume();
	}

    /**
     * Nulling the field makes the date listener and its delayed runnables return without touching
     * the view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
	    datePicker = null;
    }

	/**
	 * Backing out of social mode clears the stored social auth data so it does not carry into
	 * another attempt.
	 */
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// Переопределяем операцию анимации
		overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);

        if (createUserFromSocialData){
            LPApplication.getInstance().clearSocialAuthData();
        }

	}

	/**
	 * The default birthday components are set in onCreate and are the fixed reference for the
	 * under-18 check.
	 */
	private View 	datepickerTitle;
	static final int DATE_DIALOG_ID = 0;
	private int mYear, mMonth, mDay;

    /**
     * The create-button listener, kept so the captcha popup can re-run a registration attempt.
     */
    private View.OnClickListener createListener;

    /**
     * Shows a full-screen captcha popup on the UI thread. All view wiring and the image load run
     * in the popup's configuration-changed callback, so they run whenever LPPopupWindow calls it.
     * Sending a code or tapping the image calls retryListener and dismisses the popup.
     */
    public void showCaptchaPopup(final String captchaURLIn, final View.OnClickListener retryListener) {
        runOnUiThread(new Runnable() {
            View.OnClickListener updateCaptcha;
            String captchaURL = captchaURLIn;
            @Override
            public void run() {
                PopupWindow.OnDismissListener listener = new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                };
                final LPPopupWindow captchaPopup = LPApplication.getInstance().showFullScreenPopup(LoginCreateUserActivity.this, R.id.captcha_layout, R.layout.popup_captcha, listener);
                captchaPopup.setAnimStyle(android.R.style.Animation);

                captchaPopup.addOnConfigurationChangedListener(new LPPopupWindow.onConfigurationChanged() {
                    @Override
                    public void onConfigurationChanged() {
                        final View contentView = captchaPopup.getContentView();
                        final EditText captchaCode = (EditText) contentView.findViewById(R.id.activity_captcha_code);
                        final Button btnSendCaptchaCode = (Button) contentView.findViewById(R.id.activity_captcha_btn_ok);
                        final ImageView image = (ImageView) contentView.findViewById(R.id.activity_captcha_picture);

                        btnSendCaptchaCode.setOnClickListener(new Button.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty code is refused with a toast. Otherwise the code is
                                // stored for the next request, the create listener runs again with
                                // the stored token, and the popup closes.
                                String strEnteredCode = captchaCode.getText().toString().trim();
                                if (strEnteredCode.length() == 0) {
                                    LPApplication.getInstance().showToast(R.string.err_missed_code, Toast.LENGTH_LONG);
                                    return;
                                }

                                enteredCode = strEnteredCode;;
                                retryListener.onClick(null);
                                captchaPopup.dismiss();
                            }
                        });

                        captchaCode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // The send button is enabled only at exactly 4 characters: 3 or 5
                                // characters leave it disabled at half opacity.
                                if (charSequence.length() == 4) {
                                    btnSendCaptchaCode.setEnabled(true);
                                    btnSendCaptchaCode.setAlpha(1.0f);
                                } else {
                                    btnSendCaptchaCode.setEnabled(false);
                                    btnSendCaptchaCode.setAlpha(0.5f);
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {}
                        });

                        // Tapping the image re-runs the create click with whatever captcha values
                        // are stored and closes the popup. A new image appears only if the server
                        // answers errno 16 again.
                        updateCaptcha = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryListener.onClick(null);
                                captchaPopup.dismiss();
                            }
                        };

                        loadCaptcha(captchaPopup, image, captchaURL, updateCaptcha);

                    }
                });
                captchaPopup.show();
            }

            // Shows the loader and locks the input, then loads the image with Glide. A failed load
            // dismisses the popup, and returning true stops Glide from passing on the error. A
            // successful load shows the image and unlocks the input.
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
                        LPApplication.showSoftKeyboard(LoginCreateUserActivity.this, InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
                        // The request is tied to the base context, so it does not follow this
                        // activity's lifecycle.
                        final RequestManager loader = Glide.with(getBaseContext());

                        loader.asBitmap().load(captchaURL).listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException glideException, Object o, Target<Bitmap> target, boolean b) {

                                captchaPopup.dismiss();
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                return false;
                            }
                        }).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                image.setImageBitmap(bitmap);
                                image.setOnClickListener(updateCaptcha);
                                captchaLoader.setVisibility(View.INVISIBLE);
                                image.setVisibility(View.VISIBLE);
                                captchaCode.setEnabled(true);
                                // The send button is enabled on load even with an empty code. The
                                // text watcher takes over at the first edit, and an empty send is
                                // still refused by the click handler.
                                btnSendCaptchaCode.setEnabled(true);
                                LPApplication.showSoftKeyboard(LoginCreateUserActivity.this, InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);

                            }
                        });

                    }
                });
            }
        });
    }

	/**
	 * Extra keys for the typed captcha code and its token, forwarded to the location screen.
	 */
	public static final String CAPTCHA 		= "c1";
	public static final String CAPTCHA_TOKEN 	= "c2";

	private static final int CHILD = 1;

    /**
     * Asks for fine location with request code 8001 and returns false until the permission is
     * granted.
     */
    public boolean checkPermission() {
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION, 8001);
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts the system
     * request and returns false, and the answer arrives in onRequestPermissionsResult.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    /**
     * Code 8001 has no break and falls through into 8002, so both codes are handled the same way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.v("TEST","onRequestPermissionsResult "+requestCode+" "+ Arrays.toString(permissions)+" "+Arrays.toString(grantResults));

        switch (requestCode) {
            case 8001: {
            }

            case 8002: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    LPApplication.sendFireBaseEvent("reg_geo_sucess", null);
                    LPApplication.getInstance().getGeoLocation().startLocationUpdates();
                    userCreateLogin.requestFocus();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LPApplication.showSoftKeyboard(LoginCreateUserActivity.this, InputMethodManager.SHOW_IMPLICIT, 0);
                        }
                    }, 200);
                }
                else {
                    LPApplication.sendFireBaseEvent("reg_geo_refusal",null);
                }
                break;
            }

        }
    }

}
