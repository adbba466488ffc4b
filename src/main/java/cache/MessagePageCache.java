/*
 * Loads a geo chat's history one page at a time. Each loadPage asks for PAGE_SIZE messages
 * starting at offset, copies the reply's ban and subscription flags onto the chat, then stores and
 * parses each message. It advances offset by the messages it kept and hands them to the
 * CountListener. hasMore turns false after a failure, a has_more of 0 or an empty page, so callers
 * check it before asking again.
 */
package cache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiResult;
import app.net.ApiClient;
import search.listener.CountListener;

import ru.zendavex.data.lanravo.LanraVo;
import ru.zendavex.data.lanravo.LanraVoMessage;

/**
 * Pages one geo chat's messages (a-gchat act=msg_get), newest first, and stores them locally; the
 * reply's ban and subscription state go to the chat. offset is the number of messages loaded.
 */
public class MessagePageCache {
    public static final int PAGE_SIZE = 50;

    public int offset = 0;
    private int hasMore = 1;
    private final ApiClient apiClient;
    private final LanraVo lanraVo;

    public MessagePageCache(ApiClient apiClient, LanraVo lanraVo) {
        this.apiClient = apiClient;
        this.lanraVo = lanraVo;
    }

    public boolean hasMore() {
        return hasMore == 1;
    }

    /** Runs on the caller's (background) thread; the page goes to countResults, a failure to onQuery. */
    public void loadPage(CountListener listener) {
        // The offset is read once, so the request and the new offset below both start from the
        // same value.
        int pageOffset = offset;
        ApiResult result = apiClient.getChatMessages(lanraVo.chat_id, pageOffset, PAGE_SIZE);
        // A failed reply, or one without data, ends paging and goes to onQuery instead of
        // countResults.
        if (!result.success || result.data == null) {
            hasMore = 0;
            listener.onQuery(result);
            return;
        }
        hasMore = result.data.optInt("has_more", 0);
        // optInt falls back to the chat's current values, so a reply without ban or subscr leaves
        // them unchanged.
        lanraVo.ban = result.data.optInt("ban", lanraVo.ban);
        lanraVo.isBanned = lanraVo.ban != 0;
        lanraVo.subscr = result.data.optInt("subscr", lanraVo.subscr ? 1 : 0) != 0;
        // Only a chat that has not been stored yet is saved here.
        if (lanraVo.getId() == null) {
            lanraVo.save();
        }
        JSONArray items = result.data.optJSONArray("messages");
        ArrayList<LanraVoMessage> messages = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                // Items that are not objects are skipped and are not counted in offset.
                if (item == null) {
                    continue;
                }
                LanraVoMessage message = new LanraVoMessage();
                message.initMessage(item, lanraVo);
                // A message is marked outgoing when isMyMessage says so, otherwise incoming. Every
                // loaded message counts as already sent.
                message.type = message.isMyMessage() ? LanraVoMessage.MESSAGE_TYPE_OUT : LanraVoMessage.MESSAGE_TYPE_IN;
                message.sent = true;
                message.save();
                messages.add(message);
            }
        }
        // A page with no usable messages also ends paging, whatever has_more said.
        if (messages.isEmpty()) {
            hasMore = 0;
        }
        // For example, offset 50 with 37 messages kept gives offset 87 for the next page.
        offset = pageOffset + messages.size();
        listener.countResults(messages);
    }
}
