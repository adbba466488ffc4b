package app.client;

import app.session.RequestExecutor;
import app.session.SessionListener;

/**
 * Makes the request executor the API client sends through.
 */
public class ClientFactory {
    public RequestExecutor create(SessionListener listener) {
        return new RequestExecutor(listener);
    }
}
