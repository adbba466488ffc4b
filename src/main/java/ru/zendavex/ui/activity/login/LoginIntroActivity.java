/*
 * Runs the first login screen, which offers registration or log-in and closes itself once a flow
 * it started comes back with a result other than cancel. Both buttons start activities with
 * request code 1. onActivityResult finishes this screen for any non-cancelled result of that
 * request. On creation it may also open authorization directly with a stored mobile-web login. An
 * insets listener lifts the background and the log-in button above the system bars.
 */
package ru.zendavex.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import g3.Analytics;

import j3.AppConfig;
import j3.AppSettings;

import k3.ActivityHelper;
import k3.UiUtils;

import ru.zendavex.app.R;

import v1.BaseActivity;

public class LoginIntroActivity extends BaseActivity {

  private void openMobileWebLogin() {
    // Runs only while the handled flag is unset and a login value is stored, and sets the flag
    // afterwards, so the stored login is offered at most once.
    if (!AppSettings.isMobileWebLoginHandled() && !TextUtils.isEmpty(AppSettings.getMobileWebLogin())) {
      Analytics.loginSource = null;
      Intent authIntent = new Intent(this, LoginAuthorizationActivity.class);
      authIntent.putExtra("mobile_web_login", AppSettings.getMobileWebLogin());
      startActivityForResult(authIntent, 1);
      Analytics.logEvent("user_from_mob_web");
      AppSettings.setMobileWebLoginHandled();
    }
  }

  private WindowInsetsCompat applyWindowInsets(View v, WindowInsetsCompat insets) {
    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    ConstraintLayout.LayoutParams lp = ((ConstraintLayout.LayoutParams) findViewById(R.id.intro_bg).getLayoutParams());
    // The background ends at the top of the system bars, and the button sits 16 dp above them. For
    // example, a 48 px bottom inset and dpToPx returning 48 give a margin of 96.
    lp.bottomMargin = systemBars.bottom;
    ConstraintLayout.LayoutParams btnLp = ((ConstraintLayout.LayoutParams) findViewById(R.id.login_btn_auth).getLayoutParams());
    btnLp.bottomMargin = systemBars.bottom + UiUtils.dpToPx(this, 16);
    findViewById(R.id.login_btn_auth).requestLayout();
    // The insets are returned unconsumed, so child views still receive them.
    return insets;
  }

  private void onRegisterClicked(View view) {
    startActivityForResult(new Intent(this, LoginMainActivity.class), 1);
    Analytics.logEvent("start_reg");
    // This screen closes right after starting registration instead of waiting for its result,
    // unlike the log-in path.
    finish();
  }

  private void onAuthClicked(View view) {
    // Clears the login source before a log-in started from this screen, as the mobile-web path
    // also does.
    Analytics.loginSource = null;
    startActivityForResult(new Intent(this, LoginAuthorizationActivity.class), 1);
    Analytics.logEvent("start_login");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if ((requestCode == 1) && (resultCode != RESULT_CANCELED)) {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login_intro);

    Analytics.logEvent("scr_first_screen");

    TextView policyTv = findViewById(R.id.policy_tv_social_main);
    // LinkMovementMethod makes the links in the text clickable, and the link color is set to
    // white.
    policyTv.setMovementMethod(LinkMovementMethod.getInstance());
    policyTv.setLinkTextColor(Color.WHITE);

    TextView adviseTechTv = findViewById(R.id.advise_tech_tv_social_main);
    adviseTechTv.setMovementMethod(LinkMovementMethod.getInstance());
    adviseTechTv.setLinkTextColor(Color.WHITE);
    // The hint is shown only for a positive advise-tech state from AppConfig and is removed from
    // layout otherwise.
    adviseTechTv.setVisibility(AppConfig.getAdviseTechState() > 0 ? View.VISIBLE : View.GONE);

    ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_login_root_container), this::applyWindowInsets);

    findViewById(R.id.login_btn_register).setOnClickListener(this::onRegisterClicked);

    findViewById(R.id.login_btn_auth).setOnClickListener(this::onAuthClicked);

    // Called last, after the layout and listeners are set, so this screen is ready behind the
    // authorization screen it may open.
    openMobileWebLogin();
  }

  @Override
  public void onResume() {
    super.onResume();
    ActivityHelper.onActivityResumed(this, 0);
  }
}
