package actionbar;

import app.photo.BaseFragment2;

/**
 * A full screen with its own bar: the shell's action bar and drawer come back when it closes.
 */
public abstract class ActionBarFragment extends BaseFragment2 {
}
