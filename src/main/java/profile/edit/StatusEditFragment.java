/*
 * Edits the profile status on top of BaseEditTextFragment. The status is optional, the counter
 * starts from 200, and the event names match the about-me editor, with the section "status". On
 * save, the trimmed text is written to user.status and the changed user is posted to the shared
 * view model.
 */
package profile.edit;

import android.os.Bundle;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.Analytics;

import ru.zendavex.app.R;

@AndroidEntryPoint
public class StatusEditFragment extends HiltStatusFragmentBase {

    @Inject public Analytics profileRepository;

    @Override
    int getMaxLength() {
        return 200;
    }

    @Override
    String getOkEventName() {
        return "profile_info_ok";
    }

    @Override
    String getStartEventName() {
        return "start_profile_info";
    }

    @Override
    String getHintText() {
        return getString(R.string.str_status_hint);
    }

    @Override
    String getTitleText() {
        return getString(R.string.str_my_profile_status_title);
    }

    @Override
    boolean isOptional() {
        return true;
    }

    @Override
    boolean saveValue() {

        // An unchanged status returns true with nothing posted. An exception while writing returns
        // false, so the base keeps the screen open and re-enables save.
        if (!viewModel.getUser().status.equals(currentText)){
            try {
                viewModel.getUser().status = currentText;
                profileRepository.setProfileChanged(true);
                viewModel.getUserLiveData().postValue(viewModel.getUser());
            }catch (Exception ex){
                return false;
            }
        }
        return true;
    }

    @Override
    Bundle getAnalyticsParams() {
        Bundle params = new Bundle();
        params.putString("section", "status");
        return params;
    }

    @Override
    String getCurrentValue() {
        return viewModel.getUser().status;
    }
}
