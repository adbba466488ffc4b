package events;

import androidx.lifecycle.ViewModel;

/**
 * The home shell's scope for the server's in-app events; it goes with each long poll update.
 */
public class EventViewModel extends ViewModel {
}
