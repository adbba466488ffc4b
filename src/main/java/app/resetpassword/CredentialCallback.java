/*
 * Receives the outcome of the credential manager's password save started in
 * ResetPasswordFragment.savePassword. Success and failure both end in
 * ResetPasswordFragment.onPasswordSaveDone, so the reset is reported as successful whether or not
 * the password was stored. Failures of any type outside the excluded list are also sent to
 * Crashlytics. The untyped onResult and onError cast their argument and route it to the typed
 * handlers.
 */
package app.resetpassword;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialCancellationException;
import androidx.credentials.exceptions.CreateCredentialCustomException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialInterruptedException;
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException;
import androidx.credentials.exceptions.CreateCredentialUnknownException;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

class CredentialCallback implements CredentialManagerCallback {
    /**
     * Fragment to notify when the save finishes.
     */
    final ResetPasswordFragment fragment;

    CredentialCallback(ResetPasswordFragment resetPasswordFragment) {
        fragment = resetPasswordFragment;
    }

    public void handleError(CreateCredentialException exception) {
        ResetPasswordFragment.onPasswordSaveDone(fragment);
        // Expected outcomes such as a cancelled save are not reported
        if (!(exception instanceof CreateCredentialUnknownException) && !(exception instanceof CreateCredentialCancellationException) && !(exception instanceof CreateCredentialNoCreateOptionException) && !(exception instanceof CreateCredentialInterruptedException) && !(exception instanceof CreateCredentialCustomException)) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    public void handleResult(CreateCredentialResponse response) {
        ResetPasswordFragment.onPasswordSaveDone(fragment);
    }

    @Override
    public void onError(Object error) {
        // Expects a CreateCredentialException; the cast fails for any other type.
        handleError((CreateCredentialException) error);
    }

    @Override
    public void onResult(Object result) {
        handleResult((CreateCredentialResponse) result);
    }
}
