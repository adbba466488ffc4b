package app.events;

import javax.inject.Inject;

import app.net.ApiClient;
import repository.PhotoRepository;

/**
 * Gives the gifts list its source: the gifts of the user with this login, or the signed-in user's
 * own when the login is null.
 */
public class EventLogger {
    private final ApiClient apiClient;

    @Inject
    public EventLogger(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public PhotoRepository forUser(String login) {
        return new PhotoRepository(apiClient, login != null ? login : apiClient.getUser().login);
    }
}
