/*
 * Wraps the given users, card height, photo listener and config in a new CardAdapter for the
 * dating game's card stack.
 */
package adapters;

import java.util.ArrayList;

import javax.inject.Inject;

import cardconfig.CardConfig;
import cardstack.CardAdapter;
import listeners.PhotoSelectionListener;
import ru.zendavex.view.flingcard.flingswipe.SwipeFlingAdapterView;

/**
 * Makes the dating game's card adapter for its stack.
 */
public class AdapterFactory {

    @Inject
    public AdapterFactory() {
    }

    public CardAdapter createAdapter(ArrayList users, SwipeFlingAdapterView stack, int cardHeight, PhotoSelectionListener listener, CardConfig config) {
        return new CardAdapter(users, cardHeight, listener, config);
    }
}
