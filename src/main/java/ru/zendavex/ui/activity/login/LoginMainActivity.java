/*
 * Presents the first screen for logging in or registering, either with a password, through one of
 * several social networks, or by starting registration with a chosen gender. Remote config flags
 * decide which button layouts are shown, and many buttons share this activity's click handler.
 * Social SDK logins come back through onActivityResult or registered callbacks. Each one hands its
 * token to LoginSocialAuthorizationActivity under the CHILD request code. Any non-canceled CHILD
 * result finishes this screen, so the child that completes login or registration replaces it.
 */
package ru.zendavex.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;
import ru.zendavex.ui.LoginSocialAuthorizationActivity;
import ru.zendavex.ui.createmaster.CreateMasterActivity2;
import ru.zendavex.ui.createmaster.CreateMasterActivityRequestGeo;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.util.OkAuthType;

public class LoginMainActivity extends BaseActivity implements View.OnClickListener {

    public static final String isQip = "isQIP";
    /**
     * Request code for every child screen started here; onActivityResult finishes this activity
     * when such a child returns anything other than RESULT_CANCELED.
     */
    public static final int CHILD = 1;
    public Odnoklassniki mOdnoklassniki;
    /**
     * Created in onCreate and fed every activity result, so the Facebook login callback registered
     * with it can fire.
     */
    CallbackManager FBCallbackManager;
    /**
     * Holds this activity so anonymous callbacks, where this means the callback, can still build
     * intents and pass a context.
     */
    private Activity mContext;
    private View btnContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialized before setContentView, which inflates the Facebook
        // LoginButton from the layout.
        FacebookSdk.sdkInitialize(LPApplication.getInstance());
        setContentView(R.layout.activity_login);
        LPApplication.sendFireBaseEvent("scr_first_screen", null);
        mContext = this;
        findViewById(R.id.login_btn_auth).setOnClickListener(this);

        btnContainer = findViewById(R.id.social_reg_container);
        // Making the container clickable swallows taps on its empty area, so they never reach
        // mainLayout's listener below, which would hide the container.
        btnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //container click self
            }
        });
        findViewById(R.id.mainLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnContainer.setVisibility(View.GONE);
            }
        });

        // The same flag drives this line and the next with opposite results, so exactly one of the
        // two button containers is visible.
        findViewById(R.id.login_button_container_all).setVisibility(FireBaseRemoteConfigHelper.isRegMasterFBLoginVariantIsEnabled() ? View.GONE : View.VISIBLE);
        findViewById(R.id.login_button_container_en).setVisibility(FireBaseRemoteConfigHelper.isRegMasterFBLoginVariantIsEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.login_btn_auth_facebook_en).setOnClickListener(this);
        TextView tvPolicy = (TextView) findViewById(R.id.policy_tv_social);
        tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        //all social
        findViewById(R.id.login_btn_login_vkontakte).setOnClickListener(this);
        findViewById(R.id.login_btn_login_ok).setOnClickListener(this);
        findViewById(R.id.login_btn_login_mailru).setOnClickListener(this);
        findViewById(R.id.login_btn_login_facebook_wrapper).setOnClickListener(this);

        //main new views
        findViewById(R.id.socal_login_with_more).setVisibility(FireBaseRemoteConfigHelper.isSocialWithMoreBtnEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.socal_login_full).setVisibility(FireBaseRemoteConfigHelper.isSocialWithMoreBtnEnabled() ? View.GONE : View.VISIBLE);

        findViewById(R.id.login_btn_auth_fb_2).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_vk_2).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_fb_3).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_vk_3).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_ok_2).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_mr_2).setOnClickListener(this);
        findViewById(R.id.start_reg_female).setOnClickListener(this);
        findViewById(R.id.start_reg_male).setOnClickListener(this);

        findViewById(R.id.show_more_social_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.social_reg_container).setVisibility(View.VISIBLE);
            }
        });

        FBCallbackManager = CallbackManager.Factory.create();
        // Registered before any click, because the hidden LoginButton's result is delivered
        // through FBCallbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(FBCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Intent intent = new Intent(mContext, LoginSocialAuthorizationActivity.class);
                intent.putExtra("social", LoginSocialAuthorizationActivity.FACEBOOK_SOCIAL);
                intent.putExtra("token", String.valueOf(loginResult.getAccessToken().getToken()));
                intent.putExtra("user_id", "");
                // Sends the time left on the token in milliseconds, as a string: a token expiring
                // 3,600,000 ms from now gives "3600000".
                intent.putExtra("expires_in", String.valueOf(loginResult.getAccessToken().getExpires().getTime() - System.currentTimeMillis()));
                startActivityForResult(intent, CHILD);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
            }
        });

        // The real Facebook LoginButton loses its icon, padding and text; the visible Facebook
        // buttons in onClick trigger it with performClick.
        LoginButton loginButton = (LoginButton) findViewById(R.id.login_btn_login_facebook);
        loginButton.setReadPermissions("public_profile", "user_friends", "email");
        loginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        loginButton.setCompoundDrawablePadding(0);
        loginButton.setPadding(0, 0, 0, 0);
        loginButton.setText("");

        // Created once per activity instance; onActivityResult relies on it being set here.
        mOdnoklassniki = Odnoklassniki.createInstance(mContext, getResources().getString(R.string.OK_APP_ID), getResources().getString(R.string.OK_PUBLIC_KEY));

        LPApplication.getInstance().clearSocialAuthData();
    }

    @Override
    public void onClick(View v) {
        // Only login_btn_auth and login_btn_create_new skip the online check; every other button
        // does nothing unless isOnline(true) returns true. Ids matched by no case also fall
        // through and do nothing.
        if (v.getId() == R.id.login_btn_auth || v.getId() == R.id.login_btn_create_new || LPApplication.getInstance().getAccountService().isOnline(true))
            switch (v.getId()) {
                case R.id.login_btn_auth_facebook_en:
                case R.id.login_btn_auth_fb_2:
                case R.id.login_btn_auth_fb_3:
                    findViewById(R.id.login_btn_login_facebook).performClick();
                    LPApplication.sendFireBaseEvent("start_social_facebook", null);
                    return;
                case R.id.login_btn_login_facebook_wrapper:
                    findViewById(R.id.login_btn_login_facebook).performClick();
                    LPApplication.sendFireBaseEvent("start_social_facebook", null);
                    return;
                case R.id.login_btn_login_vkontakte:
                case R.id.login_btn_auth_vk_2:
                case R.id.login_btn_auth_vk_3:
                    VKSdk.login(this, LoginSocialAuthorizationActivity.VK_PERMISSIONS);
                    LPApplication.sendFireBaseEvent("start_social_vk", null);
                    return;
                case R.id.login_btn_login_ok:
                case R.id.login_btn_auth_ok_2:
                    // Starts Odnoklassniki authorization; the answer arrives in onActivityResult,
                    // where isActivityRequestOAuth picks it out.
                    mOdnoklassniki.requestAuthorization(mContext, getString(R.string.OK_android_host), OkAuthType.ANY, "VALUABLE_ACCESS");
                    LPApplication.sendFireBaseEvent("start_social_ok", null);
                    return;
                case R.id.login_btn_auth_mr_2:
                case R.id.login_btn_login_mailru:
                    // This network uses web auth in the child activity itself, with no SDK round
                    // trip, so its result comes back directly under CHILD.
                    Intent intent = new Intent(getBaseContext(), LoginSocialAuthorizationActivity.class);
                    intent.putExtra("usewebauth", true);
                    intent.putExtra("social", LoginSocialAuthorizationActivity.MAILRU_SOCIAL);
                    startActivityForResult(intent, CHILD);
                    LPApplication.sendFireBaseEvent("start_social_mailru", null);
                    return;
                case R.id.login_btn_auth:
                    startActivityForResult(new Intent(this, LoginAuthorizationActivity.class), CHILD);
                    LPApplication.sendFireBaseEvent("start_login", null);
                    return;

                case R.id.start_reg_male:
                case R.id.start_reg_female:
                    // Without the fine location permission, registration opens the screen that
                    // asks for location; when it is granted, registration goes straight to
                    // CreateMasterActivity2.
                    Intent registrationIntent = new Intent(this, ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ? CreateMasterActivityRequestGeo.class : CreateMasterActivity2.class);

                    RegUserStub regUserStub = new RegUserStub();
                    // The stub carries one page fewer than its default page count before it is
                    // handed to registration.
                    regUserStub.totalPages--;
                    // The two fields use opposite codes: female gives sexId 2 and m_pol 1, and
                    // male gives sexId 1 and m_pol 2.
                    regUserStub.sexId = v.getId() == R.id.start_reg_female ? 2 : 1;
                    regUserStub.m_pol = v.getId() == R.id.start_reg_female ? 1 : 2;

                    registrationIntent.putExtra("user", regUserStub);
                    startActivityForResult(registrationIntent, CHILD);
                    LPApplication.sendFireBaseEvent("start_registration_gender", null);
                    return;
            }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Every result is offered first to the VK SDK, then to the Facebook callback manager, and
        // only then, if it recognizes the request code, to Odnoklassniki.
        VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                // User passed Authorization
                if (res == null) {
                    // A null token counts as a failed VK login: a long toast is shown and no child
                    // screen starts.
                    LPApplication.getInstance().showToast(R.string.err_vk_auth_error, Toast.LENGTH_LONG);
                    return;
                }
                Log.v("TEST", "VK userID:" + res.userId + " " + res.email);
                Intent intent = new Intent(mContext, LoginSocialAuthorizationActivity.class);
                intent.putExtra("social", LoginSocialAuthorizationActivity.VK_SOCIAL);
                intent.putExtra("token", String.valueOf(res.accessToken));
                intent.putExtra("user_id", String.valueOf(res.userId));
                intent.putExtra("expires_in", String.valueOf(res.expiresIn));
                // The email extra is set only when VK returned one, so the receiver can find it
                // missing.
                if (res.email != null)
                    intent.putExtra("email", res.email);
                startActivityForResult(intent, CHILD);
            }

            @Override
            public void onError(VKError error) {
                // User didn't pass Authorization
            }
        });

        // FaceBook
        FBCallbackManager.onActivityResult(requestCode, resultCode, data);


        if (mOdnoklassniki.isActivityRequestOAuth(requestCode)) {
            mOdnoklassniki.onAuthActivityResult(requestCode, resultCode, data, new OkListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    try {
                        // optString returns an empty string for an absent key, so a reply lacking
                        // a token still starts the child, with "" as the token.
                        String token = json.optString("access_token");
                        String expires_in = json.optString("expires_in");
                        Intent intent = new Intent(getBaseContext(), LoginSocialAuthorizationActivity.class);
                        intent.putExtra("social", LoginSocialAuthorizationActivity.ODNOCLASSNIKI_SOCIAL);
                        intent.putExtra("token", token);
                        // Like Facebook, Odnoklassniki passes an empty user_id; only VK supplies
                        // one.
                        intent.putExtra("user_id", "");
                        intent.putExtra("expires_in", expires_in);
                        startActivityForResult(intent, CHILD);
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onError(String error) {
                    Log.v("TEST", "ok:onError:" + error);
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-canceled result of a CHILD request closes this screen, whether it came from
        // password login, social login or registration.
        if (requestCode == CHILD && resultCode != RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns to the front, for example after a child
        // activity with text fields is canceled.
        LPApplication.hideSoftKeyboard(this, 0);
    }

    @Override
    public void onBackPressed() {
        // While the extra social container is open, Back hides it, hides the rows holding the OK
        // and mail buttons, and shows the row with the show-more button instead of leaving the
        // screen.
        if (btnContainer.getVisibility() == View.VISIBLE) {
            ((View) findViewById(R.id.login_btn_auth_ok_2).getParent()).setVisibility(View.GONE);
            ((View) findViewById(R.id.login_btn_auth_mr_2).getParent()).setVisibility(View.GONE);
            ((View) findViewById(R.id.show_more_social_btn).getParent()).setVisibility(View.VISIBLE);
            btnContainer.setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

}
