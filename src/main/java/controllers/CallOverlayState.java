package controllers;

/**
 * Whether a call's overlay covers the screen; while it does, the chat leaves the keyboard and its input
 * alone.
 */
public class CallOverlayState {
    private boolean shown;

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }
}
