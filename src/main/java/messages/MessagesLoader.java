package messages;

import com.activeandroid.sebbia.query.Select;

import java.util.ArrayList;

import org.json.JSONArray;

import app.api.ApiResult;
import app.attrs.BackgroundExecutor;
import app.net.ApiClient;
import search.listener.CountListener;

import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.user.OtherUser;

/**
 * Pages one conversation's history (a-mapi/ gmh), newest first, PAGE_SIZE messages at a time, and
 * stores each message locally. offset is the number of messages already loaded; the chat moves it on
 * by one for each message that arrives while it is open.
 */
public class MessagesLoader {
    public static final int PAGE_SIZE = 50;

    public ApiClient apiClient;
    public BackgroundExecutor executor;
    public int offset = 0;
    private int hasMore = 1;
    private final OtherUser otherUser;

    public MessagesLoader(ApiClient apiClient, BackgroundExecutor executor, OtherUser otherUser) {
        this.apiClient = apiClient;
        this.executor = executor;
        this.otherUser = otherUser;
    }

    public boolean hasMore() {
        return hasMore == 1;
    }

    /**
     * Runs on the caller's (background) thread. The page goes to countResults, oldest message last;
     * a failed request goes to onQuery and ends paging.
     */
    public void loadNextPage(CountListener listener) {
        int pageOffset = offset;
        ApiResult result = apiClient.getMapiList(otherUser.login, pageOffset, PAGE_SIZE);
        if (!result.success || result.data == null) {
            hasMore = 0;
            listener.onQuery(result);
            return;
        }
        // "messages" or "mess" hold the page; "has_more" wins over "more".
        JSONArray items = result.data.optJSONArray("messages");
        if (items == null) {
            items = result.data.optJSONArray("mess");
        }
        hasMore = result.data.optInt("has_more", result.data.optInt("more", 0));
        ArrayList<ChatMessage> messages = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                // A stored row with the same muid is updated rather than added again.
                ChatMessage message = new Select().from(ChatMessage.class)
                        .where("otherUser = ? and muid = ?", otherUser.getId(), items.optJSONObject(i).optLong("muid", -1)).executeSingle();
                if (message == null) {
                    message = new ChatMessage();
                    message.otherUser = otherUser;
                }
                if (message.initMessage(items.optJSONObject(i))) {
                    message.sent = true;
                    message.save();
                    messages.add(message);
                }
            }
        }
        if (messages.isEmpty()) {
            hasMore = 0;
        }
        offset += items == null ? 0 : items.length();
        // The first page read marks the conversation read; fake users' chats never are.
        if (pageOffset == 0 && !otherUser.isFakeUser) {
            markAllRead();
        }
        listener.countResults(messages);
    }

    /** Tells the server that every message of this conversation has been read (a-mapi/ srd). */
    public void markAllRead() {
        executor.execute(() -> apiClient.searchByRd(otherUser.login));
    }
}
