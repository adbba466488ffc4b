package navigation;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;

/**
 * The picture shown in place of another user's photos while they load: by the user's sex.
 */
@Singleton
public class PlaceholderProvider {

    @Inject
    public PlaceholderProvider() {
    }

    public int getPlaceholderResId(AbstractUser user) {
        return user != null && user.sexId == AbstractUser.SEX_MAN ? R.drawable.stub_default_user_male : R.drawable.stub_default_user_female;
    }
}
