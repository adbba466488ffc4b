/*
 * Final registration step: the user picks who may see the profile, then one tap sends the gathered
 * sign-up data to the account service on a background task. The registration data arrives as a
 * RegUserStub extra and is read by the submit listener, the avatar preview and the manual-location
 * hand-off. On success the task initialises the user, uploads the avatar, and then starts interest
 * upload, analytics and the home screen. On failure it shows a toast, opens a location screen, or
 * opens a captcha popup that fills enteredCode and re-runs the same submit listener. isBusy blocks
 * the back button while a request is in flight.
 */
package ru.zendavex.ui.createmaster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.AccountService;
import ru.zendavex.data.user.photo.Album;
import app.tags.Interest;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;
import ru.zendavex.ui.LoginCreateUserLocationActivity;
import ru.zendavex.ui.LoginSocialAuthorizationActivity;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.LPCookieManager;
import ru.zendavex.utill.LPPopupWindow;
import ru.zendavex.utill.Settings;

/**
 * Screen state lives in fields because the submit listener, the background task and the captcha
 * popup all read and write it across several submit attempts.
 */
public class CreateMasterActivity8 extends BaseActivity {

    private static final String TAG = CreateMasterActivity8.class.getSimpleName();
    /**
     * Request code for the manual-location screen; onActivityResult only reacts to results
     * carrying this code.
     */
    private static final int CHILD = 1;

    /**
     * Chosen through the two option views; it picks the analytics event name sent on submit and
     * whether the avatar preview shows the stub.
     */
    private boolean isPrivateModeEnabled = false;
    /**
     * Sign-up data gathered by the earlier steps; it is read throughout and forwarded whole to the
     * location screen when the server rejects the location.
     */
    private RegUserStub user;
    private int currentPage;
    /**
     * Kept as a field so the captcha popup can call it again as its retry action with a null view.
     */
    private View.OnClickListener createListener;
    private Button nextButton;

    /**
     * Captcha pair: captchaToken comes from an errno 16 response and enteredCode from the popup's
     * text field; both are null on the first submit.
     */
    private String enteredCode;
    private String captchaToken;
    private String socialNetworkName = "";

    /**
     * True from the moment a request starts until a failure response arrives; the success path
     * finishes the activity without resetting it.
     */
    private boolean isBusy = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LPApplication.sendFireBaseEvent("scr_reg_privacy", null);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_8);
        // Cancelled is the default so leaving by back reports cancellation; success and a
        // successful location screen overwrite it with 1.
        setResult(Activity.RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The activity requires a "user" extra of type RegUserStub; without it getExtras() or the
        // cast fails.
        user = (RegUserStub) getIntent().getExtras().get("user");

        currentPage = user.currentPage;

        // Bounds check on the social list, e.g. an id of -1 or one equal to the list length gives
        // "not detected" instead of an index error.
        socialNetworkName = user.socialNetworkId >= 0 && user.socialNetworkId < LoginSocialAuthorizationActivity.SOCIAL_LIST.length ?
                LoginSocialAuthorizationActivity.SOCIAL_LIST[user.socialNetworkId] : "not detected";

        // request click
        createListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early when offline, before the overlay is shown or isBusy is set, so
                // nothing has to be undone.
                if (!LPApplication.getInstance().getAccountService().isOnline(true)) return;

                LPApplication.sendFireBaseEvent(isPrivateModeEnabled ? "privacy_select_users" : "privacy_all_users", null);

                // The overlay takes an empty click listener so taps are consumed and never reach
                // the views beneath it while the request runs.
                final View progress = findViewById(R.id.create_user_progress);
                progress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // swallows clicks while the progress overlay is shown
                    }
                });
                progress.setVisibility(View.VISIBLE);

                isBusy = true;

                // The pair is sent either complete or not at all, e.g. a token saved from an errno
                // 16 response while no code has been typed yet is cleared here.
                if (enteredCode == null || captchaToken == null) {
                    enteredCode = null;
                    captchaToken = null;
                }

                new LPAsyncTask<String, Void, LPResponse>(CreateMasterActivity8.this) {
                    protected void onPreExecute() {
                        // The activity uses its own overlay, so the task's dialog flag is cleared
                        // and the task is made non-cancelable before the base setup runs.
                        showDialog = false;
                        setCancelable(false);
                        super.onPreExecute();
                    }

                    protected ru.zendavex.data.LPResponse doInBackground(String... strings) {

                        // Local data and the stored session fields are cleared before the call, so
                        // the new account does not carry over any earlier session.
                        LPApplication.clearDBandMaps();

                        LPCookieManager.getInstance().prevSession = null;
                        LPCookieManager.getInstance().currSession = null;
                        LPCookieManager.getInstance().lastSessionUpdate = 0;

                        // Social sign-ups send null login and password, and a missing location fix
                        // sends 0 for both longitude and latitude.
                        LPResponse response = LPApplication.getInstance().getAccountService().createNewUser(
                                user.isFromSocial ? null : user.login,
                                user.isFromSocial ? null : user.pass,
                                user.name,
                                user.birth,
                                String.valueOf(user.sexId),
                                String.valueOf(user.m_pol),
                                null,
                                null,
                                null,
                                user.isFromSocial,
                                String.valueOf(user.m_purp),
                                LPApplication.getInstance().getGeoLocation().getLocation() != null ? LPApplication.getInstance().getGeoLocation().getLocation().getLongitude() : 0,
                                LPApplication.getInstance().getGeoLocation().getLocation() != null ? LPApplication.getInstance().getGeoLocation().getLocation().getLatitude() : 0,
                                captchaToken,
                                enteredCode,
                                user.email);

                        // Location updates stop after the create call whatever its result, since
                        // the coordinates have already been sent.
                        LPApplication.getInstance().getGeoLocation().stopLocationUpdates();

                        if (response.ok) {
                            // response is replaced here, so onPostExecute's success check reflects
                            // initUser rather than createNewUser; the photo upload result never
                            // changes it.
                            response = LPApplication.getInstance().getAccountService().initUser();

                            // upload the avatar photo
                            Album mainAlbum = LPApplication.getInstance().getAccountService().getUser().mainAlbum;

                            // The avatar is uploaded only when the user supplied a local photo and
                            // the initialised account has a main album.
                            if (user.photoFile != null && mainAlbum != null) {

                                LPResponse response2 = LPApplication.getInstance().getAccountService().addPhotoUserAlbum(mainAlbum, user.photoFile, "");

                                if (response2.ok) {
                                    LPApplication.sendFireBaseEvent("reg_upload_photo_sucess", null);
                                    // The photo is added locally only when the server returned an
                                    // id; a missing name falls back to " №" plus the current photo
                                    // count, e.g. " №2" when the album already holds two photos.
                                    if (response2.jsResponse.has("id")) {
                                        Photo photo = new Photo();
                                        photo.id = response2.jsResponse.optInt("id");
                                        photo.intim = response2.jsResponse.optInt("intim");
                                        photo.name = response2.jsResponse.optString("name", " №" + (mainAlbum != null ? mainAlbum.photos.size() : ""));
                                        photo.state = 1;
                                        photo.setUrl(response2.jsResponse.optString("url"));

                                        // The photo is appended before the avatar link is read
                                        // from it, so the local album and the avatar agree.
                                        mainAlbum.photos.add(photo);

                                        // после того как фото добавлено на сервер, актуализовать аватарку пользователя (через ссылку)
                                        LPApplication.getInstance().getAccountService().getUser().avatarURL = photo.getPhoto().mUrl;
                                    }
                                } else {
                                    // A failed upload only reports its error code and text to
                                    // analytics; registration still counts as successful.
                                    Bundle b1 = new Bundle();
                                    b1.putString("err_code", String.valueOf(response2.errno));
                                    b1.putString("err_desc", response2.strErr.toString());
                                    LPApplication.sendFireBaseEvent("reg_upload_photo_failed", b1);
                                }
                            }

                            // The temporary photo file is deleted once the account exists, whether
                            // or not the upload worked; a delete error is printed and ignored.
                            try {
                                if (user.photoFile != null)
                                    user.photoFile.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Carries the initUser result when creation succeeded, otherwise the
                        // createNewUser failure that onPostExecute sorts by errno.
                        return response;
                    }

                    protected void onPostExecute(LPResponse response) {
                        super.onPostExecute(response);
                        if (response.ok) {
                            // All analytics calls sit in one try block whose exceptions are
                            // dropped, so a tracking error cannot stop the user from reaching the
                            // home screen.
                            try {
                                Bundle analyticBundle = new Bundle();
                                if (AccountService.REFERRER != null && !AccountService.REFERRER.isEmpty()) {
                                    analyticBundle.putString("referrer", AccountService.REFERRER);
                                }
                                LPApplication.getInstance().setUserDataForAnalytics();
                                LPApplication.sendFireBaseEvent("registration_send", analyticBundle);

                                // Starts its own background task and is not awaited; the activity
                                // finishes while the interests may still be uploading.
                                uploadInterests();

                                // send to af
                                Map<String, Object> eventValues = new HashMap<>();
                                eventValues.put("af_registration_method", user.isFromSocial ? socialNetworkName : "LP");
                                eventValues.put("af_param_1", LPApplication.currentLocale.toString());
                                // sexId 1 maps to "male" and any other value to "female"; the same
                                // rule is applied, inverted, in the per-gender event name below.
                                eventValues.put("af_param_2", Integer.valueOf(user.sexId) == 1 ? "male" : "female");

                                eventValues.put("af_param_3", Build.BRAND);
                                eventValues.put("af_param_4", Build.DEVICE);
                                eventValues.put("af_param_5", Build.VERSION.RELEASE);
                                eventValues.put("af_param_6", Build.FINGERPRINT);

                                if (AccountService.REFERRER != null && !AccountService.REFERRER.isEmpty())
                                    eventValues.put("af_param_7", AccountService.REFERRER);

                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "Registration_" + (user.isFromSocial ? socialNetworkName : "LP"), eventValues);
                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_all", null);
                                AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "registration_" + (Integer.valueOf(user.sexId) != 1 ? "female" : "male"), null);
                            } catch (Exception e) {
                            }

                            // The just-registered flag and stored credentials are set before the
                            // home intent is built.
                            LPApplication.justRegistered = true;
                            Settings.setLastUserLogin(user.login);
                            Settings.setLastUserLogin2(user.pass);

                            LPApplication.getInstance().setApplicationStatus(2);

                            Intent home = LPApplication.getInstance().getUserHomeIntent();
                            startActivity(home);
                            // Result 1 is the same success code onActivityResult expects back from
                            // the location screen, so both paths report success alike.
                            setResult(1);
                            finish();

                        } else {
                            // Failure path: overlay hidden and isBusy cleared so the user can
                            // edit, go back or submit again.
                            progress.setVisibility(View.GONE);
                            isBusy = false;

                            // Errors are told apart by substrings of the raw server text, and the
                            // first matching branch wins, e.g. an errno 3 reply mentioning both
                            // "city" and "login" opens the location screen and never shows the
                            // login toast.
                            if (response.errno == 3 && (response.strServerResponse.indexOf("region") != -1 || response.strServerResponse.indexOf("city") != -1 || response.strServerResponse.indexOf("country") != -1)) {
                                // The location screen receives every field as a separate extra
                                // plus the whole user object; the captcha pair goes along as c1
                                // and c2.
                                Intent intent = new Intent(CreateMasterActivity8.this, LoginCreateUserLocationActivity.class);
                                intent.putExtra("login", user.login);
                                intent.putExtra("pwd", user.pass);
                                intent.putExtra("nick", user.name);
                                intent.putExtra("birthday", user.birth);
                                intent.putExtra("sex", String.valueOf(user.sexId));
                                intent.putExtra("lookfor", String.valueOf(user.m_pol));
                                intent.putExtra("email", user.email);
                                intent.putExtra("m_purp", String.valueOf(user.m_purp));
                                intent.putExtra("social_auth", user.isFromSocial);
                                intent.putExtra("social_name", socialNetworkName);
                                intent.putExtra("c1", enteredCode);
                                intent.putExtra("c2", captchaToken);

                                intent.putExtra("user", user);

                                startActivityForResult(intent, CHILD);

                                LPApplication.sendFireBaseEvent("reg_geo_manual_show", null);
                                return;
                            } else if (response.errno == 3 && (response.strServerResponse.indexOf("byear") != -1)) {
                                Bundle b1 = new Bundle();
                                b1.putString("birth", user.birth);
                                LPApplication.sendFireBaseEvent("reg_error_other", b1);
                                LPApplication.sendFireBaseEvent("reg_invalid_age", b1);

                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_year), Toast.LENGTH_SHORT);
                            } else if (response.errno == 3 && (response.strServerResponse.indexOf("iphonecrc") != -1)) {
                                Bundle b1 = new Bundle();
                                b1.putString("err_code", String.valueOf(response.errno));
                                b1.putString("err_desc", response.strErr.toString());
                                LPApplication.sendFireBaseEvent("reg_error_other", b1);
                                LPApplication.sendFireBaseEvent("reg_invalid_checksum", b1);

                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_iphonerc), Toast.LENGTH_SHORT);
                            } else if (response.errno == 3 && (response.strServerResponse.indexOf("login") != -1)) {
                                Bundle b1 = new Bundle();
                                b1.putString("email", user.email);
                                b1.putString("err_code", String.valueOf(response.errno));
                                b1.putString("err_desc", response.strErr.toString());
                                LPApplication.sendFireBaseEvent("reg_invalid_email", b1);

                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_login), Toast.LENGTH_SHORT);
                            } else if (response.errno == 5 && (response.strServerResponse.indexOf("name") != -1)) {
                                Bundle b1 = new Bundle();
                                b1.putString("err_code", String.valueOf(response.errno));
                                b1.putString("err_desc", response.strErr.toString());
                                LPApplication.sendFireBaseEvent("reg_invalid_name", b1);

                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_name), Toast.LENGTH_SHORT);
                            } else if (response.errno == 5 && (response.strServerResponse.indexOf("password") != -1)) {
                                Bundle b1 = new Bundle();
                                b1.putString("err_code", String.valueOf(response.errno));
                                b1.putString("err_desc", response.strErr.toString());
                                LPApplication.sendFireBaseEvent("reg_error_other", b1);
                                LPApplication.sendFireBaseEvent("reg_invalid_password", b1);

                                LPApplication.getInstance().showToast(getString(R.string.err_registration_wrong_pass), Toast.LENGTH_SHORT);
                            } else if (response.errno == 4) {
                                Bundle b1 = new Bundle();
                                b1.putString("err_code", String.valueOf(response.errno));
                                b1.putString("err_desc", response.strErr.toString());
                                LPApplication.sendFireBaseEvent("reg_error_other", b1);
                                LPApplication.sendFireBaseEvent("reg_invalid_user_exists", b1);

                                LPApplication.getInstance().showToast(getString(R.string.err_registration_user_exists), Toast.LENGTH_SHORT);
                            } else if (response.errno == 16) {
                                // captcha

                                JSONObject detail = response.jsResponse.optJSONObject("detail");
                                // Without a detail object no popup opens; the captcha token from
                                // capserv is saved so the retry sends it alongside the code typed
                                // in the popup.
                                if (detail != null) {
                                    String capPicURL = detail.optString("cappic");
                                    captchaToken = detail.optString("capserv");

                                    LPApplication.sendFireBaseEvent("reg_show_captcha", null);
                                    showCaptchaPopup(capPicURL, createListener);

                                }

                                // Re-enabled so the user can also retry straight from this screen
                                // when the captcha popup is closed.
                                nextButton.setEnabled(true);

                            } else {
                                // Fallback for unmatched errors: the server's error text when
                                // non-empty, otherwise the raw response body.
                                LPApplication.getInstance().showToast(response.strErr != null && response.strErr.length() > 0 ? response.strErr.toString() : response.strServerResponse, Toast.LENGTH_SHORT);

                                Bundle b1 = new Bundle();
                                b1.putString("err_code", String.valueOf(response.errno));
                                b1.putString("err_desc", response.strErr != null ? response.strErr.toString() : "");
                                LPApplication.sendFireBaseEvent("reg_error_other", b1);
                            }
                        }
                    }
                }.executeInThreadPool();
            }
        };

        // default private mode
        findViewById(R.id.user_private_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPrivateMode(false);
            }
        });
        findViewById(R.id.user_private_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPrivateMode(true);
            }
        });
        // Applies the initial "all users" state so the icons, alpha values and avatar match the
        // flag before any tap.
        setPrivateMode(isPrivateModeEnabled);

        // next btn
        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next delegates to the shared listener so a tap here and a captcha retry run the
                // same submit code.
                createListener.onClick(v);
            }
        });

        // progress bar
        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    /**
     * Selected option at full alpha and the other at 0.7, with only the selected option's check
     * icon visible; the lock icon and avatar preview follow the flag.
     */
    private void setPrivateMode(boolean enabled) {
        isPrivateModeEnabled = enabled;

        findViewById(R.id.user_private_all).setAlpha(!isPrivateModeEnabled ? 1f : 0.7f);
        findViewById(R.id.user_private_selected).setAlpha(!isPrivateModeEnabled ? 0.7f : 1f);
        findViewById(R.id.user_private_all_icon).setVisibility(!isPrivateModeEnabled ? View.VISIBLE : View.GONE);
        findViewById(R.id.user_private_selected_icon).setVisibility(!isPrivateModeEnabled ? View.GONE : View.VISIBLE);

        ((ImageView)findViewById(R.id.user_private_mode_icon)).setImageResource(isPrivateModeEnabled ? R.drawable.ic_private_lock_2 : R.drawable.ic_private_lock);

        // Stub shown when private mode is on, or when there is no local file and no social photo
        // URL, e.g. an email sign-up without a photo.
        if (isPrivateModeEnabled || (user.photoFile == null && (!user.isFromSocial || user.photoUrl == null))) {
            ((ImageView)findViewById(R.id.user_avatar)).setImageResource(R.drawable.img_regmaster_photo_stub);
        } else {

            // A local file wins over a social URL; the URL is used only for social sign-ups
            // without a local file, and both are cropped to a circle.
            if (user.isFromSocial && user.photoFile == null) {
                Glide.with(this).load(user.photoUrl).transform(new CropCircleTransformation()).into((ImageView)findViewById(R.id.user_avatar));
            } else {
                Glide.with(this).load(user.photoFile.getPath()).transform(new CropCircleTransformation()).into((ImageView)findViewById(R.id.user_avatar));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a success code from the location screen closes this step too; any other result
        // leaves the user here to retry.
        if (requestCode == CHILD) {
            if (resultCode == 1) {
                setResult(1);
                finish();
            }
        }
    }

    public void onBackPressed() {
        // Ignored while a request is in flight so the activity stays alive for the task's result.
        if (isBusy) return;
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up is routed through onBackPressed so the busy check and exit animation apply
        // here as well.
        onBackPressed();
        return true;
    }

    /**
     * Sends each saved interest string, with emoji removed, as a separate background call; results
     * are not checked and nothing is shown.
     */
    public void uploadInterests() {

        // The list is built on the calling thread so the background loop only touches its own
        // copies.
        final ArrayList<Interest> interestList = new ArrayList<Interest>();

        for (String item : user.interestsList) {
            Interest i = new Interest();
            i.name = LPApplication.getInstance().removeEmoji(item);
            interestList.add(i);
        }

        new LPAsyncTask<Void, Void, Void>(null) {
            protected Void doInBackground(Void... voids) {

                for (Interest interest : interestList)
                    LPApplication.getInstance().getAccountService().addUserInterest(interest);

                return null;
            }

            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.executeInThreadPool();
    }

    /**
     * Runs on the UI thread whatever thread calls it; retryListener is the submit listener, so
     * confirming a code or tapping the image starts a new registration request.
     */
    public void showCaptchaPopup(String captchaURLIn, View.OnClickListener retryListener) {

        final String captchaURL = captchaURLIn;

        runOnUiThread(new Runnable() {
            // Stored on the runnable so the configuration callback can build it and hand it to
            // loadCaptcha for the image's tap action.
            View.OnClickListener updateCaptcha;

            public void run() {

                PopupWindow.OnDismissListener popupDismiss = new PopupWindow.OnDismissListener() {
                    public void onDismiss() {
                    }
                };

                // Full-screen popup with a do-nothing dismiss listener; closing it leaves the
                // saved token and code untouched.
                final LPPopupWindow captchaPopup = LPApplication.getInstance().showFullScreenPopup(CreateMasterActivity8.this, R.id.captcha_layout, R.layout.popup_captcha, popupDismiss);

                captchaPopup.setAnimStyle(android.R.style.Animation);
                captchaPopup.setReduceWindowSize(false);
                // All view wiring runs inside this callback, so the content view and its fields
                // are looked up again each time the popup reports a configuration change.
                captchaPopup.addOnConfigurationChangedListener(new LPPopupWindow.onConfigurationChanged() {
                    public void onConfigurationChanged() {

                        View contentView = captchaPopup.getContentView();

                        final EditText captchaCode = (EditText) contentView.findViewById(R.id.activity_captcha_code);
                        final Button btnSendCaptchaCode = (Button) contentView.findViewById(R.id.activity_captcha_btn_ok);
                        final ImageView captchaImage = (ImageView) contentView.findViewById(R.id.activity_captcha_picture);

                        btnSendCaptchaCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Input is trimmed first, so a code made only of spaces counts as
                                // empty and shows the missing-code toast.
                                String code = captchaCode.getText().toString().trim();

                                if (code.length() == 0) {
                                    LPApplication.getInstance().showToast(R.string.err_missed_code, Toast.LENGTH_LONG);
                                } else {
                                    // The code is stored before the retry so the submit listener
                                    // pairs it with the token saved from the captcha response.
                                    enteredCode = code;
                                    retryListener.onClick(null);
                                    captchaPopup.dismiss();
                                }
                            }
                        });

                        captchaCode.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                // Exactly four characters enable the button, e.g. "ab3d" enables
                                // it while "ab3" or "ab3de" disable it and dim it to half alpha.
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

                        // Tapping the image resubmits without a new code; if no code has been
                        // stored yet, the pair check clears the token too and the request goes
                        // without captcha data.
                        updateCaptcha = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                retryListener.onClick(null);
                                captchaPopup.dismiss();
                            }
                        };

                        // start load image
                        loadCaptcha(captchaPopup, captchaImage, captchaURL, updateCaptcha);
                    }
                });

                captchaPopup.show();
            }

            // Resets the popup to a loading state on the main looper, then loads the captcha
            // bitmap; the field and button are unlocked only once the image arrives.
            private void loadCaptcha(final LPPopupWindow captchaPopup, final ImageView image, final String captchaURL, final View.OnClickListener updateCaptcha) {

                final ProgressBar captchaLoader = (ProgressBar) captchaPopup.getContentView().findViewById(R.id.captcha_image_loader_progress);

                final EditText captchaCode = (EditText) captchaPopup.getContentView().findViewById(R.id.activity_captcha_code);
                final Button btnSendCaptchaCode = (Button) captchaPopup.getContentView().findViewById(R.id.activity_captcha_btn_ok);

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        captchaLoader.setVisibility(View.VISIBLE);
                        image.setVisibility(View.INVISIBLE);
                        captchaCode.setEnabled(false);
                        btnSendCaptchaCode.setEnabled(false);
                        btnSendCaptchaCode.setAlpha(0.5f);

                        // Clearing the text also runs the text watcher, which dims and disables
                        // the button.
                        captchaCode.setText("");

                        LPApplication.showSoftKeyboard(CreateMasterActivity8.this, 2, 2);

                        // The bitmap goes into a plain target so this code can show the image and
                        // unlock the input itself once it arrives.
                        Glide.with(getBaseContext())
                                .asBitmap()
                                .load(captchaURL)
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed (GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // A failed image load closes the popup; returning true
                                        // marks the failure as handled so the target is not
                                        // notified.
                                        captchaPopup.dismiss();
                                        return true;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // Returning false lets Glide pass the bitmap on to the
                                        // target below.
                                        return false;
                                    }
                                })
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // The loaded image becomes tappable to fetch a new captcha
                                        // through a new submit.
                                        image.setImageBitmap(resource);
                                        image.setOnClickListener(updateCaptcha);

                                        captchaLoader.setVisibility(View.INVISIBLE);
                                        image.setVisibility(View.VISIBLE);
                                        captchaCode.setEnabled(true);
                                        // The button is enabled here even with an empty field; the
                                        // text watcher's four-character rule applies again on the
                                        // next edit.
                                        btnSendCaptchaCode.setEnabled(true);

                                        LPApplication.showSoftKeyboard(CreateMasterActivity8.this, 2, 2);
                                    }
                                });




                    }
                });

            }
        });
    }


}
