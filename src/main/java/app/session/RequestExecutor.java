/*
 * The constructor adapts a SessionListener into HttpUtil's HttpStateListener, forwarding the state
 * callbacks under the listener's names. Both request methods wrap HttpUtil's raw result in an
 * ApiResult.
 */
package app.session;

import org.apache.http.NameValuePair;

import java.util.ArrayList;

import app.api.ApiResult;
import ru.zendavex.utill.HttpUtil;
import ru.zendavex.utill.InternetStatus;

/**
 * HttpUtil as the newer client calls it. A request with removeSensitiveData goes as a multipart
 * POST, so its values stay out of the URL; the token type is HttpUtil's action ("ra", "lo",
 * "get").
 */
public class RequestExecutor extends HttpUtil {
    private final InternetStatus connectionState;

    public RequestExecutor(final SessionListener listener) {
        // The anonymous listener captures the given SessionListener, so token requests,
        // re-authentication and connection or server events raised inside HttpUtil reach it, and
        // its boolean answers go back to HttpUtil.
        super(new HttpStateListener() {
            public boolean sendAPIToken() {
                return listener.requestApiToken();
            }

            public boolean reAuth() {
                return listener.reAuth();
            }

            public void connectionGone() {
                listener.connectionGone();
            }

            public void devServerError() {
            }

            public void worksOnServerStub() {
                listener.worksOnServerStub();
            }

            // quitApp is mapped to showFatalErrorAndExit, and showServerWarning to showError with
            // the same text.
            public void quitApp() {
                listener.showFatalErrorAndExit();
            }

            public void showServerWarning(String s) {
                listener.showError(s);
            }
        });
        // One InternetStatus is built per executor from the application instance and returned by
        // getConnectionState.
        connectionState = new InternetStatus(ru.zendavex.app.LPApplication.getInstance());
    }

    public ApiResult execute(String url, ArrayList<NameValuePair> params, int errno, int errorMessageId, boolean removeSensitiveData, String tokenType) {
        return new ApiResult(httpRequestWrapper(url, params, errno, errorMessageId, removeSensitiveData, tokenType));
    }

    /**
     * addTo is passed to sendMultiPart unchanged.
     */
    public ApiResult uploadFile(String url, Object[] params, int addTo) {
        return new ApiResult(sendMultiPart(url, params, addTo));
    }

    public void reset() {
        resetState();
    }

    public InternetStatus getConnectionState() {
        return connectionState;
    }
}
