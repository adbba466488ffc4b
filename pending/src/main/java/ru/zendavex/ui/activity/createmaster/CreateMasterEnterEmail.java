/*
 * Runs the email step of registration. The user enters an address, it is validated, and it is sent
 * to the server on a background executor; the reply decides which panel is shown. On success a
 * check panel appears, and a static CountDownTimer polls every 5 seconds for up to 24 hours until
 * the refreshed user's emailStatus equals 2, then shows a return-to-app panel. Server code 16
 * switches to a captcha panel: its image is loaded with Glide, and its submit and refresh actions
 * resend the email together with captchaCode and captchaServer. The inherited clickAllowed flag
 * blocks repeat submissions until each server reply has been handled.
 */
package ru.zendavex.ui.activity.createmaster;

import analytics.EventTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import session.SessionManager;

import helpers.IntentHelper;

import com.activeandroid.sebbia.app.Application;
import com.bumptech.glide.Glide;
import com.google.common.base.Function;

import settings.QuickMessagesHelper;
import settings.RegistrationFlags;

import utils.KeyboardHeightHelper;
import utils.KeyboardUtils;
import utils.ToastUtils;

import org.json.JSONObject;

import ru.zendavex.app.AfterPushLauncher;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User;

import base.BaseActivity;

import api.ApiClient;

import app.api.ApiResult;
import core.ValidationPatterns;

/**
 * Activity для регистрации пользователя: ввод email.
 */
public class CreateMasterEnterEmail extends BaseActivity implements KeyboardHeightHelper.Listener
{
	private Button nextButton;
	private User user;
	/**
	 * Sent to registerEmail only when captchaServer is also set, because sendRegistrationEmail
	 * clears both fields if either one is null.
	 */
	protected String captchaCode;
	protected String captchaServer;
	/**
	 * Rebuilt every time the captcha panel is shown and handed to the captcha image target, so it
	 * always validates the current captcha email field.
	 */
	View.OnClickListener captchaRefreshListener;
	/**
	 * Kept in fields so showCaptchaScreen can remove the previous watchers before adding new ones;
	 * without this, watchers would stack each time a captcha is shown again.
	 */
	private TextWatcher captchaEmailWatcher;
	private TextWatcher captchaCodeWatcher;
	/**
	 * Static, so the reference outlives this instance; every path that replaces the panel or
	 * destroys the activity cancels it and sets it to null, and onFinish also sets it to null.
	 */
	private static CountDownTimer resendTimer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The confirmation timer later raises the stage to 2 once the server reports the email as
		// confirmed.
		RegistrationFlags.setRegistrationStage(1);
		EventTracker.track("scr_reg_email", null);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
		setContentView(R.layout.activity_create_master_enter_email);
		// Stays canceled because this screen never sets another result.
		setResult(Activity.RESULT_CANCELED);

		user = ApiClient.getInstance().getCurrentUser();

		//стартуем трекер высоты клавы
		KeyboardHeightHelper.register(this, this);

		//найдем контрол с вводом email
		EditText emailEditText = (EditText) findViewById(R.id.user_email);
		emailEditText.addTextChangedListener(new TextWatcher()
		{
			// Per-watcher flag, so reg_email_start is tracked at most once while this activity
			// lives.
			boolean metrikaInputEventPosted = false;
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (!metrikaInputEventPosted && emailEditText.length() >= 1) {
					EventTracker.track("reg_email_start", null);
					metrikaInputEventPosted = true;
					}
				if (emailEditText.length() >= 5) {
					nextButton.setEnabled(true);
					nextButton.setAlpha(1f);
					EventTracker.track("reg_email_active_button", null);
					}
				else {
					nextButton.setEnabled(false);
					nextButton.setAlpha(0.5f);
					}
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		emailEditText.requestFocus();

		nextButton = (Button) findViewById(R.id.next_btn);
		// Both the next and resend buttons end in submitEmail; the wrappers only add their own
		// tracking, and resend also stops polling.
		View.OnClickListener nextClickListener = view -> submitEmail(emailEditText, view);
		nextButton.setOnClickListener(view -> onNextClick(nextClickListener, view));
		findViewById(R.id.enter_email_send_again_btn).setOnClickListener(view -> onResendClick(nextClickListener, view));
		findViewById(R.id.enter_email_check_btn).setOnClickListener(this::openMailApp);
		findViewById(R.id.enter_email_trouble_desc_2).setOnClickListener(view -> onTroubleDescClick(emailEditText, view));

		// Pre-filling through setText runs the watcher, so a stored address of five or more
		// characters enables the button at once.
		if (!TextUtils.isEmpty(user.email))
		{
			emailEditText.setText(user.email);
			// Places the cursor after the pre-filled text instead of at its start.
			emailEditText.setSelection(emailEditText.getText().length());
		}

		findViewById(R.id.enter_email_logout_btn).setOnClickListener(this::logOut);
	}

	/**
	 * Static because it touches only the static timer and its arguments.
	 */
	private static void onResendClick(View.OnClickListener nextClickListener, View view)
	{
		if (resendTimer != null)
			{
			resendTimer.cancel();
			resendTimer = null;
			}
		EventTracker.track("send_mail_again", null);
		nextClickListener.onClick(view);
	}

	private static void onNextClick(View.OnClickListener nextClickListener, View view)
	{
		EventTracker.track("reg_email", null);
		nextClickListener.onClick(view);
	}

	/**
	 * Проверка и отправка введенного email.
	 */
	private void submitEmail(EditText emailEditText, View view)
	{
		// Stays false until sendRegistrationEmail finishes on the executor; only the
		// invalid-address branch below restores it immediately.
		if (!clickAllowed) return;
		clickAllowed = false;

		String email = emailEditText.getText().toString().trim();
		if (ValidationPatterns.EMAIL_PATTERN.matcher(email).matches())
		{
			KeyboardUtils.hideKeyboard(this, 0, emailEditText);
			requestEmailSend(email);
			// Returns with clickAllowed still false; the background request re-enables it.
			return;
		}
		ToastUtils.showToast(LPApplication.getAppContext().getResources().getString(R.string.err_registration_email_not_valid));
		clickAllowed = true;
	}

	/**
	 * Клик по ссылке "открыть почту".
	 */
	private void openMailApp(View view)
	{
		// ACTION_MAIN with CATEGORY_APP_EMAIL asks the system for a mail client, and NEW_TASK
		// opens that client in its own task.
		Intent mailIntent = new Intent(Intent.ACTION_MAIN);
		mailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
		mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(mailIntent);
		EventTracker.track("redirect_to_mail", null);
	}

	/**
	 * Клик по ссылке "Указан неверный адрес электронной почты?".
	 */
	private void onTroubleDescClick(EditText emailEditText, View view)
	{
		// Returning to address entry stops polling, so a confirmation of the old address cannot
		// switch panels afterwards.
		if (resendTimer != null)
		{
			resendTimer.cancel();
			resendTimer = null;
		}
		findViewById(R.id.enter_email_container).setVisibility(View.VISIBLE);
		findViewById(R.id.enter_email_check_container).setVisibility(View.GONE);
		emailEditText.requestFocus();
	}

	/**
	 * Кнопка "выйти".
	 */
	private void logOut(View view)
	{
		SessionManager.logout(this, findViewById(R.id.enter_email_root));
		SessionManager.clearSession();
		EventTracker.track("reg_email_log_out", null);
	}

	/**
	 * Посылаем email вместе с кодом капчи.
	 */
	private void submitCaptchaCode(Function<Void, String> validateEmailFunction, EditText captchaCodeEditText, View view)
	{
		EventTracker.track("click_send_mail", null);
		String email = validateEmailFunction.apply(null);
		if (TextUtils.isEmpty(email)) return;

		String captchaCode = captchaCodeEditText.getText().toString().trim();
		if (captchaCode.length() == 0)
		{
			ToastUtils.showToast(R.string.err_missed_code, Toast.LENGTH_LONG);
			return;
		}

		this.captchaCode = captchaCode;
		requestEmailSend(email);
		showCaptchaCheckScreen();
	}

	/**
	 * Обновить капчу.
	 */
	private void refreshCaptcha(Function<Void, String> validateEmailFunction, View view)
	{
		Log.v("TEST", "updateCaptcha:" + captchaRefreshListener);

		// Resends with whatever captchaCode is stored; if the server again answers code 16, a new
		// image is loaded through showCaptchaScreen.
		String email = validateEmailFunction.apply(null);
		if (TextUtils.isEmpty(email)) return;

		requestEmailSend(email);
		showCaptchaCheckScreen();
	}

	private static void focusEditText(EditText editText)
	{
		editText.requestFocus();
	}

	/**
	 * Показать экран проверки почты и скрыть капчу.
	 */
	final void showCaptchaCheckScreen()
	{
		findViewById(R.id.enter_email_check_container).setVisibility(View.VISIBLE);
		findViewById(R.id.captcha_layout).setVisibility(View.GONE);
		EventTracker.track("scr_check_reg_email", null);
	}

	/**
	 * Проверка введенного email.
	 */
	private String validateEmail(EditText emailEditText, Void aVoid)
	{
		String email = emailEditText.getText().toString().trim();

		if (ValidationPatterns.EMAIL_PATTERN.matcher(email).matches())
		{
			KeyboardUtils.hideKeyboard(this, 0, emailEditText);
			return email;
		}
		else
		{
			ToastUtils.showToast(R.string.err_registration_email_not_valid, Toast.LENGTH_LONG);
			return null;
		}
	}

	/**
	 * Показать экран проверки почты.
	 *
	 * @param email адрес куда посылается письмо
	 */
	private void showCheckEmailScreen(String email)
	{
		// Posted from the executor, so the activity may already be finishing by the time this
		// runs.
		if (this.isFinishing()) return;

		findViewById(R.id.enter_email_container).setVisibility(View.GONE);
		findViewById(R.id.enter_email_check_container).setVisibility(View.VISIBLE);

		((TextView) findViewById(R.id.enter_email_check)).setText(email);
		((TextView) findViewById(R.id.enter_email_trouble_desc_2)).setText(Html.fromHtml(getString(R.string.str_intro_screen_enter_email_trouble_desc_2, email)));
		// Stored in the static field so the resend, captcha and destroy paths can cancel it.
		resendTimer = createCheckTimer();
		resendTimer.start();
		EventTracker.track("scr_check_reg_email", null);
	}

	/**
	 * Послать запрос о регистрации по email.
	 */
	private void sendRegistrationEmail(Bundle params, String email)
	{
		// Normalizes the captcha data to both-or-neither, so a captcha code is never sent without
		// its server value.
		if (captchaCode == null || captchaServer == null)
			{
			captchaCode = null;
			captchaServer = null;
			}
		if (captchaCode != null)
		{
			EventTracker.track("captcha_send", params);
		}
		ApiResult res = ApiClient.getInstance().registerEmail(email, false, captchaServer, captchaCode);
		if (res.success)
		{
			if (captchaCode != null)
			{
				EventTracker.track("captcha_ok", params);
			}
			LPApplication.mainHandler.post(() -> showCheckEmailScreen(email));
		}
		else if (res.code == 16)
		{
			JSONObject detail = res.detail.optJSONObject("detail");
			if (detail != null)
			{
				String newCaptchaUrl = detail.optString("cappic");
				captchaServer = detail.optString("capserv");

				// A code of 16 after a captcha was sent means the answer was rejected; without a
				// code it means the first captcha was shown.
				EventTracker.track(captchaCode != null ? "captcha_error" : "captcha_shown", params);

				LPApplication.mainHandler.post(() -> showCaptchaScreen(newCaptchaUrl, email));
			}
		}
		else
		{
			//если такой email уже был
			if (res.code == 11)
			{
				Bundle params2 = new Bundle();
				params2.putString("code_error", "lp_" + res.code);
				params2.putString("description_error", res.error.toString());

				EventTracker.track("reg_email_err_double", params2);
			}
			ToastUtils.showToast(res.error.toString());
		}
		// Reached in every branch, so the next button works again after any reply, including
		// errors.
		clickAllowed = true;
	}

	/**
	 * Called only on the main thread, through mainHandler. The code field and its button are
	 * re-armed on every call, so a refreshed captcha starts from an empty code.
	 */
	public void showCaptchaScreen(String newCaptchaUrl, String email)
	{
		if (resendTimer != null)
		{
			resendTimer.cancel();
			resendTimer = null;
		}
		findViewById(R.id.enter_email_check_container).setVisibility(View.GONE);
		findViewById(R.id.enter_email_container).setVisibility(View.GONE);
		findViewById(R.id.captcha_layout).setVisibility(View.VISIBLE);

		EventTracker.track("scr_confirm_email", null);
		// Re-enabled here as well, because the captcha submit path never clears the flag itself.
		clickAllowed = true;

		final ImageView imageView = findViewById(R.id.activity_captcha_picture);

		final EditText codeEditText = (EditText) findViewById(R.id.activity_captcha_code);
		final EditText emailEditText = (EditText) findViewById(R.id.user_email_captcha);
		final Button okButton = (Button) findViewById(R.id.activity_captcha_btn_ok);
		emailEditText.setText(email);
		emailEditText.removeTextChangedListener(captchaEmailWatcher);
		captchaEmailWatcher = new TextWatcher()
		{
			boolean metrikaInputEventPosted = false;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (!metrikaInputEventPosted && s.length() >= 1) {
					EventTracker.track("reg_email_change", null);
					metrikaInputEventPosted = true;
					}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		};
		emailEditText.addTextChangedListener(captchaEmailWatcher);
		KeyboardUtils.setSoftInputMode(this, 2, 2);
		//Устанавливаем фокус с задержкой
		LPApplication.mainHandler.postDelayed(() -> focusEditText(codeEditText), 100);

		// Validates the email field on the captcha panel, which the user may have edited, not the
		// first screen's field.
		final Function<Void, String> validateEmailFunction = aVoid -> validateEmail(emailEditText, aVoid);
		okButton.setOnClickListener(view -> submitCaptchaCode(validateEmailFunction, codeEditText, view));

		codeEditText.removeTextChangedListener(captchaCodeWatcher);
		captchaCodeWatcher = new TextWatcher()
		{
			boolean metrikaInputEventPosted = false;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Exactly four characters enables OK; three or five disable it again.
				// reg_email_code is tracked only on the first time four characters are reached.
				if (s.length() == 4)
				{
					okButton.setEnabled(true);
					okButton.setAlpha(1f);
					if (!metrikaInputEventPosted) {
						EventTracker.track("reg_email_code", null);
						metrikaInputEventPosted = true;
						}
				}
				else
				{
					okButton.setEnabled(false);
					okButton.setAlpha(0.5f);
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		};
		codeEditText.addTextChangedListener(captchaCodeWatcher);
		captchaRefreshListener = view -> refreshCaptcha(validateEmailFunction, view);
		showCaptcha(imageView, newCaptchaUrl, captchaRefreshListener);
	}

	/**
	 * Установить капчу в окно с кодом.
	 */
	private void showCaptcha(ImageView imageView, String newCaptchaUrl, View.OnClickListener captchaRefreshListener)
	{
		ProgressBar progressBar = findViewById(R.id.captcha_image_loader_progress);
		EditText codeEditText = findViewById(R.id.activity_captcha_code);
		Button okButton = findViewById(R.id.activity_captcha_btn_ok);

		// Posting defers the load to a later main-loop pass, after the panel's visibility changes
		// above have been applied.
		LPApplication.mainHandler.post(() -> loadCaptchaImage(progressBar, imageView, codeEditText, okButton, newCaptchaUrl, captchaRefreshListener));
	}

	private void loadCaptchaImage(ProgressBar progressBar, ImageView imageView, EditText codeEditText, Button okButton, String newCaptchaUrl,
            View.OnClickListener captchaRefreshListener)
	{
		// During loading the spinner replaces the image, and the code field is cleared and
		// disabled; Glide's target receives these views and the refresh listener.
		progressBar.setVisibility(View.VISIBLE);
		imageView.setVisibility(View.INVISIBLE);

		codeEditText.setEnabled(false);
		okButton.setEnabled(false);
		okButton.setAlpha(0.5f);
		codeEditText.setText("");

		Glide.with(getBaseContext()).asBitmap()
				.load(newCaptchaUrl)
				.listener(new CaptchaLoadListener(this))
				.into(new CaptchaImageTarget(this, imageView, captchaRefreshListener, progressBar, codeEditText));
	}

	/**
	 * Послать запрос о регистрации.
	 */
	private void requestEmailSend(String email)
	{
		// These params go with every captcha event raised by this request.
		final Bundle params = new Bundle();
		params.putString("source", "enter_email");

		// Keeps the blocking registerEmail call off the main thread.
		com.activeandroid.sebbia.app.Application.executorService.execute(() ->
		{
			sendRegistrationEmail(params, email);
		});
	}

	@Override
	public void onKeyboardHeightChanged(boolean opened, int keyboardHeight)
	{
		//если сохраненная высота клавиатуры отличается от текущей
		if (KeyboardUtils.getKeyboardHeight(LPApplication.getAppContext()) != keyboardHeight)
		{
			//проверяем, чтобы не была слишком маленькой
			if (keyboardHeight > getResources().getDisplayMetrics().heightPixels / 5)
			{
				KeyboardUtils.saveKeyboardHeight(LPApplication.getAppContext(), keyboardHeight);
			}
		}
	}

	/**
	 * Создаем таймер для периодической проверки подтвержденности почты.
	 */
	private CountDownTimer createCheckTimer()
	{
		// 24 hours is 86,400,000 ms and each tick comes every 5,000 ms, so there are at most
		// 17,280 ticks.
		return new CountDownTimer(1000 * 60 * 60 * 24 * 1, 1000 * 5)
		{

			@Override
			public void onFinish()
			{
				resendTimer = null;
			}

			@Override
			public void onTick(long millisUntilFinished)
			{
				// Each tick queues a network refresh on the executor instead of blocking the main
				// thread.
				Application.executorService.execute(this::checkEmailConfirmed);
			}

			private void checkEmailConfirmed()
			{
				ApiClient.getInstance().refreshUser();
				// refreshUser runs first, so getCurrentUser returns the updated status; once the
				// status equals 2, polling stops and the stage becomes 2.
				if (ApiClient.getInstance().getCurrentUser().emailStatus == 2)
				{
					RegistrationFlags.setRegistrationStage(2);
					LPApplication.mainHandler.post(this::showReturnToApp);
					cancel();
				}
			}

			private void showReturnToApp()
			{
				// Guards against a post that arrives after the activity has begun finishing.
				if (isFinishing()) return;

				findViewById(R.id.enter_email_container).setVisibility(View.GONE);
				findViewById(R.id.enter_email_check_container).setVisibility(View.GONE);
				findViewById(R.id.return_to_app_container).setVisibility(View.VISIBLE);
				EventTracker.track("scr_confirm_email_success", null);
				findViewById(R.id.go_app_check_btn).setOnClickListener(this::openApp);
			}

			private void openApp(View view)
			{
				EventTracker.track("back_to_app", null);
				Intent mainIntent = IntentHelper.getMainIntent(CreateMasterEnterEmail.this);
				// A null or empty pendingDeeplink opens the main screen; otherwise
				// AfterPushLauncher receives the deeplink, flagged as started from a notification.
				Intent launchIntent = (TextUtils.isEmpty(ApiClient.pendingDeeplink) || ApiClient.pendingDeeplink == null ? mainIntent :
						new Intent(CreateMasterEnterEmail.this, AfterPushLauncher.class)
								.putExtra("isStartedFromNotification", true)
								.putExtra("deeplink", ApiClient.pendingDeeplink)
								.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP));
				//сигналим, что только что прошли регистрацию до конца
				RegistrationFlags.setReturnedFromEmail(true);
				startActivity(launchIntent);

				// при необходимости показываем экран настройки быстрых сообщений
				if (QuickMessagesHelper.shouldSetupQuickMessages(ApiClient.getInstance().getCurrentUser().gender,
						ApiClient.getInstance().getCurrentUser().lookingFor)) {
					// Started after launchIntent, so this screen appears on top of it.
					startActivity(new Intent(CreateMasterEnterEmail.this, CreateMasterSetupQuickMessagesActivity.class));
					}

				finish();
			}
		};
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Cancels after the super call; without this, the static timer would keep polling and
		// posting to a destroyed activity.
		if (resendTimer != null)
		{
			resendTimer.cancel();
			resendTimer = null;
		}
	}

	/**
	 * Блокируем переход назад.
	 */
	@Override
	public void onBackPressed()
	{
	}

	/**
	 * The up button goes through the empty onBackPressed, so it does nothing and still reports the
	 * event as handled.
	 */
	@Override
	public boolean onSupportNavigateUp()
	{
		onBackPressed();
		return true;
	}

}
