package ru.zendavex.view.customsnackbar2;

/**
 * The in-app notice on screen now, so that the next one waits until it has closed.
 */
public class SnackbarQueue {
    private static final SnackbarQueue instance = new SnackbarQueue();
    private Snackbar2 current;

    public static SnackbarQueue getInstance() {
        return instance;
    }

    public synchronized Snackbar2 getCurrent() {
        return current;
    }

    synchronized void setCurrent(Snackbar2 snackbar) {
        current = snackbar;
    }

    synchronized void clear(Snackbar2 snackbar) {
        if (current == snackbar) {
            current = null;
        }
    }
}
