/*
 * A submit reads both fields, disables the button and runs the change on BackgroundExecutor2. The
 * result is posted back to the main thread through UiHandler. There, onChangeDone re-enables the
 * button and either updates the cached user and closes, or shows the error.
 */
package app.resetpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dagger.hilt.android.AndroidEntryPoint;

import app.api.ApiResult;
import app.executor.BackgroundExecutor2;
import app.navigation.Analytics;
import app.net.ApiClient;
import app.ui.UiHandler;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

/**
 * The settings' e-mail screen (CHANGE_EMAIL_TAG): the new e-mail with the account's password, or
 * the password it is to get when it has none (a-emailchange). On success the screen closes.
 */
@AndroidEntryPoint
public class PasswordHostFragment extends HiltFragmentBaseOne {

    public Analytics analytics;

    @Override
    public String getTitle() {
        return getActivity() != null ? getString(R.string.str_change_email_title) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_change_email, container, false);
        rootView.findViewById(R.id.submit_button).setOnClickListener(this::onSubmitClicked);
        // The event is logged on each view creation, so a rebuilt view logs the screen again.
        analytics.logEvent("scr_change_email");
        return rootView;
    }

    private void onSubmitClicked(View view) {
        // When isActionAllowed refuses, nothing is read or sent and the button stays enabled.
        if (!isActionAllowed()) {
            return;
        }
        String email = ((EditText) rootView.findViewById(R.id.email_input)).getText().toString().trim();
        // Both values are trimmed, so leading or trailing spaces typed in the password are dropped
        // before it is sent.
        String password = ((EditText) rootView.findViewById(R.id.password_input)).getText().toString().trim();
        // Disabling the button keeps a second tap from sending a duplicate change while one is
        // running; only onChangeDone enables it again.
        view.setEnabled(false);
        BackgroundExecutor2.execute(() -> {
            ApiResult result = ApiClient.getInstance().changeEmail(email, password, false, null, null);
            UiHandler.handler.post(() -> onChangeDone(result, email));
        });
    }

    private void onChangeDone(ApiResult result, String email) {
        // The reply can arrive after the view is gone; when isReady is false the result is dropped
        // and no view is touched.
        if (!isReady()) {
            return;
        }
        rootView.findViewById(R.id.submit_button).setEnabled(true);
        TextView errorText = rootView.findViewById(R.id.error_text);
        if (result.success) {
            analytics.logEvent("change_email_success");
            // The cached user's e-mail is set at once, so it reads as new before refreshUserAsync
            // reloads the user.
            ApiClient.getInstance().getUser().email = email;
            ApiClient.getInstance().refreshUserAsync();
            LPApplication.getInstance().showToast(R.string.str_change_email_done, Toast.LENGTH_SHORT);
            getActivity().onBackPressed();
        } else {
            errorText.setText(result.message);
            errorText.setVisibility(View.VISIBLE);
        }
    }
}
