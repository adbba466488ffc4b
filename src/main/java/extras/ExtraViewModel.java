package extras;

import androidx.lifecycle.ViewModel;

/**
 * Created in the home shell's scope, so the screens can share it.
 */
public class ExtraViewModel extends ViewModel {
}
