/*
 * Edits the signed-in user's name in one text field. The field and the Save button's enabled state
 * start from the user held by ApiClient, and a text watcher re-enables Save whenever the trimmed
 * text is non-empty. Saving writes the trimmed name onto that shared user and sends it in the
 * background. On the result, the user is either stored, published and the screen closed, or the
 * old name is put back.
 */
package app.myprofile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.api.ApiResult;
import app.binding.BaseEditFieldBinding;
import app.net.ApiClient;
import app.photo.BaseFragment2;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.utill.LPAsyncTask;

/**
 * The main data editor the edit-profile screen opens: the user's name, sent with the rest of the
 * main data (a-edit/prof-main, ApiClient.saveMainProfile). Save stays off while the name is blank;
 * a refused save keeps the old name and shows the server's message.
 */
public class EditTextFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseEditFieldBinding b = BaseEditFieldBinding.bind(inflater.inflate(R.layout.fragment_edit_text_item, container, false));
        binding = b;
        rootView = b.getRoot();
        User user = ApiClient.getInstance().getUser();
        b.setCaption(getString(R.string.str_edit_profile_main_info));
        b.setHint(getString(R.string.str_reg_name_hint));
        b.setInputText(user != null ? user.name : "");
        b.executePendingBindings();
        // Starts disabled for a missing user or a blank name, matching the watcher's rule; for
        // example, a name of two spaces trims to empty.
        b.saveButton.setEnabled(user != null && user.name != null && !user.name.trim().isEmpty());
        b.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                b.saveButton.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        b.backButton.setOnClickListener(v -> getActivity().onBackPressed());
        // The text is trimmed before saving, so leading and trailing spaces are never sent.
        b.saveButton.setOnClickListener(v -> save(b.editText.getText().toString().trim()));
        return rootView;
    }

    private void save(String name) {
        User user = ApiClient.getInstance().getUser();
        // The old name is kept so a refused save can restore it. saveMainProfile takes no name
        // argument, so the new name is set on the user before the request.
        String oldName = user.name;
        user.name = name;
        new LPAsyncTask<Void, Void, ApiResult>(getActivity()) {
            @Override
            protected ApiResult doInBackground(Void... voids) {
                return ApiClient.getInstance().saveMainProfile();
            }

            @Override
            protected void onPostExecute(ApiResult result) {
                super.onPostExecute(result);
                if (result.success) {
                    // On success the user is stored locally and posted to the user LiveData, so
                    // observers see the new name.
                    user.saveUser();
                    ApiClient.getInstance().getUserLiveData().postValue(user);
                    // Goes back only while still attached, since the request may finish after the
                    // screen has left.
                    if (isAdded()) {
                        getActivity().onBackPressed();
                    }
                } else {
                    // The name reverts so the shared user does not keep a name the server refused.
                    user.name = oldName;
                    Toast.makeText(context, result.message, Toast.LENGTH_LONG).show();
                }
            }
        }.executeInThreadPool();
    }
}
