/*
 * Edits the free "about me" text of the profile on top of BaseEditTextFragment. The text is
 * optional, the counter starts from 800, and analytics events carry the section "about_me". On
 * save, the trimmed text goes into the "selfwr" attribute of the user's "meet" block, that block
 * is marked changed, and the updated user is posted to the shared view model.
 */
package profile.edit;

import android.os.Bundle;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import app.navigation.Analytics;

import ru.zendavex.app.R;
import ru.zendavex.data.user.UserBlock;

@AndroidEntryPoint
public class AboutMeEditFragment extends HiltAboutMeFragmentBase {
    @Inject
    public Analytics profileRepository;
    @Override
    int getMaxLength() {
        // Used by the base only for the remaining-characters counter.
        return 800;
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
        return getString(R.string.str_my_profile_free_about_yourself_hint);
    }

    @Override
    String getTitleText() {
        return getString(R.string.str_my_profile_free_about_yourself_title);
    }

    @Override
    boolean isOptional() {
        return true;
    }

    @Override
    boolean saveValue() {
        // Unchanged text returns true with nothing written or posted. Any exception while writing
        // returns false, so the base re-enables save and stays open.
        if (!viewModel.getUser().getSelfWr().equals(currentText))
            try {
                ((UserBlock) viewModel.getUser().getBlocksMap().get("meet")).getAttribut("selfwr").setValue(currentText);
                ((UserBlock) viewModel.getUser().getBlocksMap().get("meet")).setChanged(true);
                profileRepository.setProfileChanged(true);
                // postValue hands the same user object to observers on the main thread.
                viewModel.getUserLiveData().postValue(viewModel.getUser());
            }catch (Exception ex){
                return false;
            }
        return true;
    }

    @Override
    Bundle getAnalyticsParams() {
        Bundle params = new Bundle();
        params.putString("section", "about_me");
        return params;
    }

    @Override
    String getCurrentValue() {
        return viewModel.getUser().getSelfWr();
    }
}
