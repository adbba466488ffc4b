/*
 * Screen on which the signed-in user sets a new password. Two text watchers enable the submit
 * button only once the new password reaches the minimum length and both trimmed entries are equal.
 * Submitting publishes an "assign_password" fragment result with the in-progress flag set, which
 * the listener from onViewCreated turns into a non-dismissible screen. savePassword then validates
 * and changes the password on a background thread. On success the password is offered to the
 * credential manager and the screen goes back. On failure the flag is cleared, an error event is
 * sent and the server message is shown.
 */
package app.resetpassword;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CredentialManager;

import app.api.ApiResult;
import app.binding.PasswordResetBinding;
import app.executor.BackgroundExecutor2;
import app.navigation.Analytics;
import app.notify.KeyboardUtils;
import app.subscription.SubscriptionService;
import app.textwatch.SingleShotTextWatcher;
import app.ui.UiHandler;
import app.util.ScreenUtils;

import i2.AttributeRegistry;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;
import ru.zendavex.data.profile.ProfileAttrInt;
import ru.zendavex.data.user.User;

@AndroidEntryPoint
public class ResetPasswordFragment extends BaseBindingFragment<PasswordResetBinding> {

	/**
	 * Built from the user's auth type in onViewCreated and reused by every event here; error
	 * events copy it before adding fields.
	 */
	private Bundle eventParams;
	/**
	 * Maps the user's authType to the bundle from which eventParams are built.
	 */
	public Analytics mapper;
	private User user;
	/**
	 * Guards inject so the component's inject runs at most once per instance.
	 */
	private boolean injected;

	@Override
	protected void inject() {
		if (!injected) {
			injected = true;
			((FragmentInjector) generatedComponent()).inject(this);
		}
	}

	// Accessors used by the text watchers and the credential callback
	static void onPasswordSaveDone(final ResetPasswordFragment fragment) {
		fragment.onResetSuccess();
	}

	static Bundle getEventParams(final ResetPasswordFragment fragment) {
		return fragment.eventParams;
	}

	static boolean checkPasswordsMatch(final ResetPasswordFragment fragment) {
		return fragment.passwordsMatch();
	}

	@Override
	public PasswordResetBinding createBinding(final LayoutInflater inflater, final android.view.ViewGroup container) {
		return PasswordResetBinding.inflate(inflater, container, false);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final android.view.ViewGroup container, final Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return binding.getRoot();
	}

	@Override
	public void applyInsets(final WindowInsetsCompat insets) {
		var bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
		var bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
		var isVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
		// Focus follows the keyboard: a shown keyboard focuses the new-password field, and a
		// hidden one clears focus.
		if (isVisible) {
			keyboardHeight = bottom;
			binding.newPasswordInput.requestFocus();
		} else {
			binding.newPasswordInput.clearFocus();
		}

		var layoutParams = (ViewGroup.MarginLayoutParams) binding.headerLayout.getLayoutParams();
		layoutParams.topMargin = bars.top + ScreenUtils.dpToPx(requireActivity(), 76);

		// Lift the submit button above the keyboard without letting it overlap the password fields
		int buttonMargin;
		var locationOnScreen = new int[2];
		binding.passwordContainer.getLocationOnScreen(locationOnScreen);
		var pointY = locationOnScreen[1];
		var height = ScreenUtils.getDisplayMetrics(requireActivity()).heightPixels;
		buttonMargin = ScreenUtils.dpToPx(requireActivity(), 16);
		// By default the button sits 16dp above the keyboard, or above the bottom bar when there
		// is no keyboard. If that plus the button height and a 12dp gap does not fit below the
		// password container, the button is placed 12dp under the container instead. Example with
		// 16dp=48px, 12dp=36px, screen 2400, container bottom at 1500, button 150, keyboard 900:
		// 48+900+150+36=1134 exceeds 2400-1500=900, so the margin becomes 2400-(1500+150+36)=714.
		if (buttonMargin + (isVisible ? bottom : bars.bottom) + binding.submitButton.getLayoutParams().height + ScreenUtils.dpToPx(requireActivity(), 12) > height - (pointY + binding.passwordContainer.getHeight())) {
			buttonMargin = height - (pointY + binding.passwordContainer.getHeight() + binding.submitButton.getLayoutParams().height + ScreenUtils.dpToPx(requireActivity(), 12));
		} else {
			buttonMargin = buttonMargin + (isVisible ? bottom : bars.bottom);
		}
		var submitButtonParams = (ViewGroup.MarginLayoutParams) binding.submitButton.getLayoutParams();
		submitButtonParams.bottomMargin = buttonMargin;
		binding.submitButton.requestLayout();

		var closeButtonParams = (ViewGroup.MarginLayoutParams) binding.closeButton.getLayoutParams();
		closeButtonParams.topMargin = bars.top + ScreenUtils.dpToPx(requireActivity(), 10);
	}

	@Override
	public void clearInsetsState() {

	}

	private void navigateBack() {
		// It runs from the UI handler queue, so the fragment may be detached by then, and in that
		// case nothing happens.
		if (isAdded() && getActivity() != null) {
			var resultBundle = new Bundle();
			// Clears the in-progress flag first, so the result listener can make the screen
			// dismissible before the back press.
			resultBundle.putBoolean("assign_password_in_progress", false);
			getActivity().getSupportFragmentManager().setFragmentResult("assign_password", resultBundle);
			getActivity().onBackPressed();
		}
	}

	public void scheduleNavigateBack() {
		// Posting lets background code such as savePassword trigger navigation, while the work
		// itself runs on the UI thread.
		UiHandler.handler.post(this::navigateBack);
	}

	private void onBackClicked(final View view) {
		scheduleNavigateBack();
	}

	private void onCloseClicked(final View view) {
		// Only the close button reports an event; the back button just navigates.
		analytics.sendEventAsync("reset_password_close", eventParams);
		scheduleNavigateBack();
	}

	private void onSubmitClicked(final View view) {
		// When isActionAllowed refuses, nothing is sent, shown or changed.
		if (!isActionAllowed()) {
			return;
		}
		var resultBundle = new Bundle();
		// Marks the change as in progress, which keeps the screen until the result says it ended.
		resultBundle.putBoolean("assign_password_in_progress", true);
		getActivity().getSupportFragmentManager().setFragmentResult("assign_password", resultBundle);
		setDismissible(false);
		analytics.sendEventAsync("reset_password", eventParams);
		// Trimmed the same way passwordsMatch compares, so surrounding spaces are not part of the
		// saved password.
		var newPassword = binding.newPasswordInput.getText().toString().trim();
		KeyboardUtils.hideKeyboardForView(getActivity(), 0, binding.newPasswordInput);
		KeyboardUtils.hideKeyboardForView(getActivity(), 0, binding.confirmPasswordInput);
		submitNewPassword(newPassword);
	}

	private void showKeyboard() {
		KeyboardUtils.showKeyboard(binding.newPasswordInput);
	}

	private WindowInsetsCompat onApplyInsets(final View v, final WindowInsetsCompat insets) {
		applyInsets(insets);
		// Insets are returned unconsumed after the layout is adjusted.
		return insets;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, this::onApplyInsets);
		// A current user is required: its authType feeds the event parameters, and its login and
		// email are used when saving.
		user = SubscriptionService.getCurrentUser();
		eventParams = analytics.createFromBundle(mapper.map(user.authType));
		analytics.sendEventAsync("scr_reset_password", eventParams);
		binding.scrollView.setOnClickListener((v -> {
		}));
		// The screen can be left again once the change is no longer in progress.
		getActivity().getSupportFragmentManager().setFragmentResultListener("assign_password", getViewLifecycleOwner(),
				(key, result) -> setDismissible(!result.getBoolean("assign_password_in_progress")));
		if (getArguments() != null && getArguments().containsKey("email")) {
			binding.descriptionText.setText(getString(R.string.str_assign_password_desc, getArguments().getString("email")));
		} else {
			binding.descriptionText.setVisibility(View.GONE);
		}
		// Default minimum length. A throw anywhere in the block keeps whatever minLength was read
		// so far and skips the length filters.
		int minLength = 1;

		try {
			minLength = ((ProfileAttrInt) AttributeRegistry.getAll().get("const").getAttributes().get("password")).min;
			int maxLength = ((ProfileAttrInt) AttributeRegistry.getAll().get("const").getAttributes().get("password")).max;
			InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
			InputFilter[] filters = new InputFilter[]{lengthFilter};
			binding.newPasswordInput.setFilters(filters);
			binding.confirmPasswordInput.setFilters(filters);
		} catch (Exception ignored) {

		}
		// Effectively final copy, needed so the watchers below can capture it.
		var finalMinLength = minLength;
		binding.newPasswordInput.addTextChangedListener(new SingleShotTextWatcher() {
			// Kept per watcher, so the active-button event can be sent once from each field, up to
			// twice in all.
			protected boolean buttonActivated = false;

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

				// sent comes from SingleShotTextWatcher and limits the start event to once per
				// watcher.
				if (!sent && binding.newPasswordInput.length() >= finalMinLength) {
					analytics.sendEventAsync("reset_password_start", getEventParams(ResetPasswordFragment.this));
					sent = true;
				}
				// Submit is enabled only when both fields have equal length and match. A mismatch
				// disables the button, shows the error and returns.
				if (binding.newPasswordInput.length() >= finalMinLength && binding.confirmPasswordInput.length() == binding.newPasswordInput.length()) {
					if (!checkPasswordsMatch(ResetPasswordFragment.this)) {
						binding.submitButton.setEnabled(false);
						binding.submitButton.setAlpha(0.5f);
						binding.errorText.setText(R.string.err_new_password);
						binding.errorText.setVisibility(View.VISIBLE);
						// Returning here skips the error reset below, so the mismatch error stays
						// visible.
						return;
					} else {
						binding.submitButton.setEnabled(true);
						binding.submitButton.setAlpha(1f);
						if (!buttonActivated) {
							analytics.sendEventAsync("reset_password_active_button", getEventParams(ResetPasswordFragment.this));
							buttonActivated = true;
						}
					}
				} else {
					binding.submitButton.setEnabled(false);
					binding.submitButton.setAlpha(0.5f);
				}
				// Reached on a match or while the lengths differ, so an earlier mismatch error is
				// hidden as the user keeps typing.
				binding.errorText.setText(null);
				binding.errorText.setVisibility(View.GONE);
			}
		});
		binding.confirmPasswordInput.addTextChangedListener(new SingleShotTextWatcher() {
			protected boolean buttonActivated = false;

			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

				if (!sent && binding.confirmPasswordInput.length() >= finalMinLength) {
					analytics.sendEventAsync("reset_password_confirm_start", getEventParams(ResetPasswordFragment.this));
					sent = true;
				}
				// Unlike the new-password watcher, this one checks as soon as the confirmation is
				// at least as long as the new password. Example: new "abcd" with confirm "abcde"
				// gives 5 >= 4, a mismatch and the error. Confirm "abc" gives 3 < 4, so the button
				// is only disabled.
				if (binding.confirmPasswordInput.length() >= finalMinLength && binding.confirmPasswordInput.length() >= binding.newPasswordInput.length()) {
					if (!checkPasswordsMatch(ResetPasswordFragment.this)) {
						binding.submitButton.setEnabled(false);
						binding.submitButton.setAlpha(0.5f);
						binding.errorText.setText(R.string.err_new_password);
						binding.errorText.setVisibility(View.VISIBLE);
						return;
					} else {
						binding.submitButton.setEnabled(true);
						binding.submitButton.setAlpha(1f);
						if (!buttonActivated) {
							analytics.sendEventAsync("reset_password_active_button", getEventParams(ResetPasswordFragment.this));
							buttonActivated = true;
						}
					}
				} else {
					binding.submitButton.setEnabled(false);
					binding.submitButton.setAlpha(0.5f);
				}
				binding.errorText.setText(null);
				binding.errorText.setVisibility(View.GONE);
			}
		});
		// The keyboard opens 200 ms later, after focus is requested on the new-password field.
		UiHandler.handler.postDelayed(this::showKeyboard, 200L);
		binding.newPasswordInput.requestFocus();
		binding.submitButton.setOnClickListener(this::onSubmitClicked);
		binding.closeButton.setOnClickListener(this::onCloseClicked);
		binding.backButton.setOnClickListener(this::onBackClicked);
	}

	private void onResetSuccess() {
		// May run off the UI thread, from the credential callback or the catch in savePassword, so
		// the success text is posted.
		analytics.sendEventAsync("reset_password_success", eventParams);
		SubscriptionService.clearPendingState();
		UiHandler.handler.post(this::showSuccessMessage);
	}

	private void showSuccessMessage() {
		binding.successText.setVisibility(View.VISIBLE);
	}

	private void submitNewPassword(final String newPassword) {
		binding.errorText.setText(null);
		binding.errorText.setVisibility(View.GONE);
		// The button is disabled before the background work starts, which blocks a second submit;
		// only the text watchers enable it again.
		binding.submitButton.setEnabled(false);
		binding.submitButton.setAlpha(0.5f);
		BackgroundExecutor2.execute(() -> savePassword(newPassword));
	}

	private void savePassword(final String newPassword) {
		// Runs on BackgroundExecutor2. The password is first checked against the "pass" rule, then
		// changed with the same value as both new password and confirmation.
		ApiResult apiResult = SubscriptionService.validateField(newPassword, "pass");
		if (apiResult.success) {
			apiResult = SubscriptionService.changePassword(user.login, newPassword, newPassword);
			if (apiResult.success) {
				try {
					CredentialManager credentialManager = CredentialManager.create(requireActivity());
					// The credential id is the email when non-empty, otherwise the login.
					CreatePasswordRequest createPasswordRequest = new CreatePasswordRequest(!TextUtils.isEmpty(user.email) ? user.email : user.login, newPassword);
					credentialManager.createCredentialAsync(requireActivity(), createPasswordRequest, null, BackgroundExecutor2.getExecutor(), new CredentialCallback(this));
				} catch (Exception exception) {
					// A failure to start the save, including requireActivity throwing after
					// detach, still counts as success because the password has already changed.
					onResetSuccess();
					FirebaseCrashlytics.getInstance().recordException(exception);
				}
				// The password is changed: the screen closes, whatever the credential store answers.
				scheduleNavigateBack();
				return;
			}
		}
		// Reached when either validation or the change failed; apiResult then holds that step's
		// error.
		var result = new Bundle();
		result.putBoolean("assign_password_in_progress", false);
		// Posted to the UI thread and skipped if detached; clearing the flag lets the user leave
		// the screen again.
		UiHandler.handler.post(() -> {
			if (getActivity() != null) {
				getActivity().getSupportFragmentManager().setFragmentResult("assign_password", result);
			}
		});
		// Copied so the error fields never enter eventParams. Example: errorCode 12 gives
		// code_error "lp_12".
		var params = new Bundle(eventParams);
		params.putString("code_error", "lp_" + apiResult.errorCode);
		params.putString("description_error", apiResult.message.toString());
		analytics.sendEventAsync("reset_password_error", params);
		var finalResult = apiResult.message.toString();
		UiHandler.handler.post(() -> showError(finalResult));
	}

	private boolean passwordsMatch() {
		// Both sides are trimmed, so "abc " and "abc" count as a match.
		return binding.newPasswordInput.getText().toString().trim().equals(binding.confirmPasswordInput.getText().toString().trim());
	}

	private void showError(final String message) {
		binding.errorText.setText(message);
		binding.errorText.setVisibility(View.VISIBLE);
		// Reopens the keyboard and returns focus to the new-password field for another try.
		KeyboardUtils.toggleKeyboard(getActivity(), InputMethodManager.SHOW_IMPLICIT, 0);
		binding.newPasswordInput.requestFocus();
	}

	/**
	 * Presets fields inherited from the base fragment class.
	 */
	public ResetPasswordFragment() {
		hasMenu = false;
		containerId = 0;
		windowFlags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
		menuVisible = true;
		retainInstance = false;
		userVisibleHint = true;
		deferStart = true;
	}
}
