/*
 * An OtherUserPhotoFragment whose constructor sets the inherited mode field to 2.
 */
package app.fragment;

import app.otheruser.OtherUserPhotoFragment;

public class DefaultSettingsHolder extends OtherUserPhotoFragment {
    public DefaultSettingsHolder() {
        mode = 2;
    }
}
