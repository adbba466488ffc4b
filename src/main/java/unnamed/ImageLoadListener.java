package unnamed;

/**
 * Follows one image load: started, shown, or failed after its last attempt.
 */
public interface ImageLoadListener {
    void onLoadStarted();

    void onLoaded();

    void onFailed();
}
