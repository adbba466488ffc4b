/*
 * Entry screen of the registration flow, offering password login, new-account creation and social
 * sign-in through VK, Odnoklassniki, Mail.ru and Facebook. Every path starts a child activity with
 * request code CHILD. Results from the VK, Facebook and OK SDKs come back through
 * onActivityResult, which turns each provider's token into extras for
 * LoginSocialAuthorizationActivity. The "social" extra is 0 for VK, 1 for Mail.ru, 2 for Facebook
 * and 3 for OK. A social button container is opened over the main layout and closed again by
 * tapping the layout or pressing back. Any CHILD result other than RESULT_CANCELED finishes this
 * screen.
 */
package ru.zendavex.ui.createmaster;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import ru.zendavex.ui.BaseActivity;
import ru.zendavex.ui.activity.login.LoginAuthorizationActivity;
import ru.zendavex.ui.LoginSocialAuthorizationActivity;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;
import ru.ok.android.sdk.util.OkAuthType;

public class CreateMasterActivity0 extends BaseActivity implements OnClickListener {
    /**
     * Created in onCreate and used by both onClick and onActivityResult, so it must exist before
     * any OK button can be tapped or any result can arrive.
     */
    public Odnoklassniki mOdnoklassniki;
    /**
     * Registered with LoginManager in onCreate. The Facebook onSuccess callback only runs because
     * onActivityResult forwards every result to this manager.
     */
    CallbackManager FBCallbackManager;
    private Activity mContext;
    /**
     * Holds the social sign-in buttons. Its visibility decides whether back closes the panel or
     * leaves the screen.
     */
    private View btnContainer;
    /**
     * Request code for every child this screen starts, including social logins started from SDK
     * callbacks. onActivityResult checks it before finishing.
     */
    public static final int CHILD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LPApplication.sendFireBaseEvent("scr_select_method_in", null);
        // Initialized before setContentView, because the inflated layout contains the Facebook
        // LoginButton.
        FacebookSdk.sdkInitialize(LPApplication.getInstance());
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_0);
        btnContainer = findViewById(R.id.social_reg_container);
        btnContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes taps so they don't reach the layout behind the container
            }
        });
        mContext = this;

        // These clicks all go to the onClick switch below. The full-size and compact buttons of
        // the same provider share a case there.
        findViewById(R.id.login_btn_auth).setOnClickListener(this);
        findViewById(R.id.login_btn_create_new).setOnClickListener(this);
        findViewById(R.id.login_btn_login_vkontakte).setOnClickListener(this);
        findViewById(R.id.login_btn_login_ok).setOnClickListener(this);
        findViewById(R.id.login_btn_login_mailru).setOnClickListener(this);
        findViewById(R.id.login_btn_login_facebook_wrapper).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        FBCallbackManager = CallbackManager.Factory.create();
        // On success the token is passed on with social 2 and an empty user id. Cancel and error
        // leave the user on this screen with no message.
        LoginManager.getInstance().registerCallback(FBCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Intent loginSocialIntent = new Intent(mContext, LoginSocialAuthorizationActivity.class);
                loginSocialIntent.putExtra("social", 2);
                loginSocialIntent.putExtra("token", String.valueOf(loginResult.getAccessToken().getToken()));
                loginSocialIntent.putExtra("user_id", "");
                // The expiry is sent as the milliseconds left until the token expires. For
                // example, a token expiring 3,600,000 ms after now gives "3600000".
                loginSocialIntent.putExtra("expires_in", String.valueOf(String.valueOf(loginResult.getAccessToken().getExpires().getTime() - System.currentTimeMillis())));
                startActivityForResult(loginSocialIntent, CHILD);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
            }
        });

        // The real Facebook button is stripped of its icon, text and padding. Taps on the wrapper
        // and on the compact fb button reach it through performClick, so its registered callback
        // handles the login.
        LoginButton button = (LoginButton) findViewById(R.id.login_btn_login_facebook);
        button.setReadPermissions("public_profile", "user_friends", "email");
        button.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        button.setCompoundDrawablePadding(0);
        button.setPadding(0,0,0,0);
        button.setText("");

        // The OK SDK instance is built from the app id and public key string resources.
        mOdnoklassniki = Odnoklassniki.createInstance(mContext, getResources().getString(R.string.OK_APP_ID), getResources().getString(R.string.OK_PUBLIC_KEY));
        ((TextView) findViewById(R.id.policy_tv)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.policy_tv_social)).setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping outside resets the panel to its collapsed state: the OK and Mail.ru rows are
        // hidden, the "show more" row is shown and the container is hidden. onBackPressed does the
        // same reset.
        findViewById(R.id.mainLayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((View) findViewById(R.id.login_btn_auth_ok_2).getParent()).setVisibility(View.GONE);
                ((View) findViewById(R.id.login_btn_auth_mr_2).getParent()).setVisibility(View.GONE);
                ((View) findViewById(R.id.show_more_social_btn).getParent()).setVisibility(View.VISIBLE);
                btnContainer.setVisibility(View.GONE);
            }
        });

        // Opening the panel is the only place the container becomes visible.
        findViewById(R.id.login_social_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnContainer.setVisibility(View.VISIBLE);
                LPApplication.sendFireBaseEvent("start_social", null);
                LPApplication.sendFireBaseEvent("scr_select_social", null);
            }
        });
        // Exactly one of the two social layouts is shown, chosen by the remote config flag: one
        // with a "more" button or the full one.
        findViewById(R.id.socal_login_with_more).setVisibility(FireBaseRemoteConfigHelper.isSocialWithMoreBtnEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.socal_login_full).setVisibility(!FireBaseRemoteConfigHelper.isSocialWithMoreBtnEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.login_btn_auth_fb_2).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_vk_2).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_ok_2).setOnClickListener(this);
        findViewById(R.id.login_btn_auth_mr_2).setOnClickListener(this);
        // Reveals the OK and Mail.ru rows and hides the row holding this button itself.
        findViewById(R.id.show_more_social_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((View) findViewById(R.id.login_btn_auth_ok_2).getParent()).setVisibility(View.VISIBLE);
                ((View) findViewById(R.id.login_btn_auth_mr_2).getParent()).setVisibility(View.VISIBLE);
                ((View) v.getParent()).setVisibility(View.GONE);
            }
        });

        // Clears any stored social auth data each time the screen is created, before a new login
        // can start.
        LPApplication.getInstance().clearSocialAuthData();

    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        // Login and create-new proceed without a connectivity check. Every other button needs
        // isOnline(true) to return true, and otherwise the click does nothing here.
        if (itemId == R.id.login_btn_auth || itemId == R.id.login_btn_create_new || LPApplication.getInstance().getAccountService().isOnline(true)) {
            switch (itemId) {
                case R.id.login_btn_auth:
                    Intent loginIntent = new Intent(mContext, LoginAuthorizationActivity.class);
                    startActivityForResult(loginIntent, CHILD);
                    LPApplication.sendFireBaseEvent("start_login", null);
                    break;
                case R.id.login_btn_auth_fb_2:
                case R.id.login_btn_login_facebook_wrapper:
                    // Facebook goes through the hidden LoginButton rather than calling
                    // LoginManager directly.
                    findViewById(R.id.login_btn_login_facebook).performClick();
                    LPApplication.sendFireBaseEvent("start_social_facebook", null);
                    break;
                case R.id.login_btn_auth_ok_2:
                case R.id.login_btn_login_ok:
                    // The result of this request comes back in onActivityResult, where
                    // isActivityRequestOAuth picks it out.
                    mOdnoklassniki.requestAuthorization(mContext, getString(R.string.OK_android_host), OkAuthType.ANY, "VALUABLE_ACCESS");
                    LPApplication.sendFireBaseEvent("start_social_ok", null);
                    break;
                case R.id.login_btn_auth_vk_2:
                case R.id.login_btn_login_vkontakte:
                    // The token is delivered to onActivityResult through VKSdk.onActivityResult.
                    VKSdk.login(this, LoginSocialAuthorizationActivity.VK_PERMISSIONS);
                    LPApplication.sendFireBaseEvent("start_social_vk", null);
                    break;
                case R.id.login_btn_create_new:
                    // Without fine location permission, the geo request screen runs first.
                    // Otherwise the gender step, CreateMasterActivity1, opens directly.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(this, CreateMasterActivityRequestGeo.class);
                        startActivityForResult(intent, CHILD);
                    } else {
                        Intent intent = new Intent(this, CreateMasterActivity1.class);
                        startActivityForResult(intent, CHILD);
                    }
                    LPApplication.sendFireBaseEvent("start_registration", null);
                    break;
                case R.id.login_btn_auth_mr_2:
                case R.id.login_btn_login_mailru:
                    // Mail.ru has no SDK call here. The child activity is told to use web auth
                    // with social 1 and gets no token.
                    Intent intent = new Intent(getBaseContext(), LoginSocialAuthorizationActivity.class);
                    intent.putExtra("usewebauth", true);
                    intent.putExtra("social", 1);
                    startActivityForResult(intent, CHILD);
                    LPApplication.sendFireBaseEvent("start_social_mailru", null);
                    break;

            }


        }
    }

    public static final String isQip = "isQIP";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is offered to the VK SDK first. On a token, the callback passes social 0,
        // the user id, the expiry and the email when present. A null token shows an error toast.
        VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                if (res == null) {
                    LPApplication.getInstance().showToast(R.string.err_vk_auth_error, Toast.LENGTH_LONG);
                } else {
                    Log.v("TEST", "VK userID:" + res.userId + " " + res.email);
                    Intent loginSocialIntent = new Intent(mContext, LoginSocialAuthorizationActivity.class);
                    loginSocialIntent.putExtra("social", 0);
                    loginSocialIntent.putExtra("token", String.valueOf(res.accessToken));
                    loginSocialIntent.putExtra("user_id", String.valueOf(res.userId));
                    loginSocialIntent.putExtra("expires_in", String.valueOf(res.expiresIn));
                    if (res.email != null) loginSocialIntent.putExtra("email", res.email);

                    CreateMasterActivity0.this.startActivityForResult(loginSocialIntent, CHILD);
                }
            }

            @Override
            public void onError(VKError error) {

            }
        });

        // Forwarding here is what triggers the FacebookCallback registered in onCreate.
        FBCallbackManager.onActivityResult(requestCode, resultCode, data);
        // OK only handles its own OAuth request codes, so other results skip this block.
        if (mOdnoklassniki.isActivityRequestOAuth(requestCode)) {
            mOdnoklassniki.onAuthActivityResult(requestCode, resultCode, data, new OkListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    try {
                        // optString returns an empty string for a missing key, so a missing token
                        // or expiry is passed on as "" rather than throwing.
                        String access_token = json.optString("access_token");
                        String expires_in = json.optString("expires_in");

                        Intent loginSocialIntent = new Intent(getBaseContext(), LoginSocialAuthorizationActivity.class);
                        loginSocialIntent.putExtra("social", 3);
                        loginSocialIntent.putExtra("token", access_token);
                        loginSocialIntent.putExtra("user_id", "");
                        loginSocialIntent.putExtra("expires_in", expires_in);

                        startActivityForResult(loginSocialIntent, CHILD);
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onError(String error) {
                    Log.v("TEST", "ok:onError:" + error);
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after the SDK handling. Any non-cancelled CHILD result closes this screen, such as
        // RESULT_FIRST_USER passed up from the registration steps.
        if (requestCode == CHILD && resultCode != Activity.RESULT_CANCELED) finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        LPApplication.hideSoftKeyboard(this, 0);
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an open social panel. Only when it is hidden does back
        // leave, using the reverse slide animation.
        if (btnContainer.getVisibility() == View.VISIBLE) {
            ((View) findViewById(R.id.login_btn_auth_ok_2).getParent()).setVisibility(View.GONE);
            ((View) findViewById(R.id.login_btn_auth_mr_2).getParent()).setVisibility(View.GONE);
            ((View) findViewById(R.id.show_more_social_btn).getParent()).setVisibility(View.VISIBLE);
            btnContainer.setVisibility(View.GONE);
        } else {

            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
