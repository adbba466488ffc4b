package input;

/**
 * A screen that closes the soft keyboard when the shell asks it to.
 */
public interface KeyboardListener {
    void onHideSoftKeyboard();
}
