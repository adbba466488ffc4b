package app.textwatch;

import javax.inject.Inject;

import app.photo.BaseFragment2;
import sympathy.SympathyFragmentFactory;

/**
 * Builds the likes screen (SYMP_TAG) that a push or an in-app notice opens; source names the
 * notice it was opened from.
 */
public class MessageFactory {
    @Inject
    public MessageFactory() {
    }

    public BaseFragment2 create(String source) {
        return SympathyFragmentFactory.create();
    }
}
