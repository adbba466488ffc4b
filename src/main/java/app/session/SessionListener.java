package app.session;

/**
 * What the request executor asks of the API client when a reply calls for it: the listener side
 * of HttpUtil under the names the newer client implements.
 */
public interface SessionListener {
    boolean requestApiToken();

    boolean reAuth();

    void connectionGone();

    void worksOnServerStub();

    void showFatalErrorAndExit();

    void showError(String error);
}
