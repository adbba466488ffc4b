package messages;

import app.attrs.BackgroundExecutor;
import app.net.ApiClient;

import ru.zendavex.data.user.OtherUser;

/**
 * Makes the history loader of a conversation.
 */
public class MessageLoaderFactory {
    public ApiClient apiClient;
    public BackgroundExecutor executor;

    public MessageLoaderFactory(ApiClient apiClient, BackgroundExecutor executor) {
        this.apiClient = apiClient;
        this.executor = executor;
    }

    /** The second argument, the page already shown, is not used: each loader starts from the newest message. */
    public MessagesLoader create(OtherUser otherUser, Object page) {
        return new MessagesLoader(apiClient, executor, otherUser);
    }
}
