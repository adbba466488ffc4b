package callback;

import model.ItemKey;

/**
 * The stream's gift panel tells its chat that a gift was picked (visible) or the panel closed.
 */
public interface GiftCallback {
    void onGiftToggled(ItemKey gift, boolean visible);
}
