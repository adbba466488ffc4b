package cardconfig;

import javax.inject.Inject;

/**
 * How a dating card shows its user: how many of the user's photos it offers.
 */
public class CardConfig {
    public int maxPhotos = 5;

    @Inject
    public CardConfig() {
    }
}
