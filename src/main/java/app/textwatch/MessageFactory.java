package app.textwatch;

import javax.inject.Inject;

import app.photo.BaseFragment2;
import sympathy.SympathyFragment;
import sympathy.SympathyFragmentFactory;

/**
 * Builds the likes screen (SYMP_TAG) of who liked the user (mode 5), which a like push or an
 * in-app notice opens; source names the notice it was opened from.
 */
public class MessageFactory {
    @Inject
    public MessageFactory() {
    }

    public BaseFragment2 create(String source) {
        SympathyFragment fragment = SympathyFragmentFactory.create();
        fragment.setMode(5);
        return fragment;
    }
}
