/*
 * Two buttons lead through a yes/no dialog to one background request. The delete flag chosen at
 * the click picks the warning text, the API call, whether the user is logged out, and how
 * onPostExecute handles the reply.
 */
package app.resetpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiResult;
import app.net.ApiClient;
import app.photo.BaseFragment2;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.utill.LPAsyncTask;

/**
 * Deleting the account, which the settings' delete row opens: freeze it instead (a-accfrzreq;
 * the profile is hidden) or delete it (a-accdelreq), each after a confirmation. A deleted account
 * is signed out and the login opens; a frozen one goes back; a refusal shows the server's
 * message.
 */
public class DeleteProfileFragment extends BaseFragment2 {

    @Override
    public String getTitle() {
        // getString needs an attached activity, so a title asked for before attach or after detach
        // is null instead of an exception.
        return getActivity() != null ? getString(R.string.str_delete_account) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_delete_profile, container, false);
        // The boolean passed here travels unchanged through confirm and send, so each button keeps
        // its own request and outcome.
        rootView.findViewById(R.id.btn_freeze_account).setOnClickListener(v -> confirm(R.string.str_freeze_account_warning, false));
        rootView.findViewById(R.id.btn_delete_account).setOnClickListener(v -> confirm(R.string.str_delete_account_warning, true));
        return rootView;
    }

    /**
     * Nothing is sent until the positive button is pressed. The negative button has no listener,
     * so it only dismisses the dialog.
     */
    private void confirm(int message, boolean delete) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> send(delete))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    private void send(boolean delete) {
        new LPAsyncTask<Void, Void, ApiResult>(getActivity()) {
            @Override
            protected ApiResult doInBackground(Void... voids) {
                ApiClient api = ApiClient.getInstance();
                // A deletion that succeeds also calls logout within the same background call, so
                // the session is closed before the login screen opens. A freeze keeps the session.
                ApiResult result = delete ? api.requestAccountDeletion() : api.freezeAccountRequest();
                if (result.success && delete) {
                    api.logout(null);
                }
                return result;
            }

            @Override
            protected void onPostExecute(ApiResult result) {
                super.onPostExecute(result);
                // Any failure, whether freeze or delete, shows the server's message and leaves
                // this screen open.
                if (!result.success) {
                    Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
                } else if (!delete) {
                    Toast.makeText(context, R.string.str_account_frozen, Toast.LENGTH_LONG).show();
                    // The activity check covers the screen having been detached while the request
                    // ran; the toast is still shown.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                } else if (getActivity() != null) {
                    Intent intent = LPApplication.getInstance().getLoginIntent();
                    // NEW_TASK with CLEAR_TASK drops every activity of the task, so back can't
                    // return into the signed-out account; finish then ends this one too.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);
                    getActivity().finish();
                }
            }
        }.executeInThreadPool();
    }
}
