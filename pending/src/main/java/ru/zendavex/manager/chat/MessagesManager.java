/*
 * Loads one conversation's history from the server, 50 messages per request, and merges each
 * message into the local ChatMessage table by its muid. The saved messages then go to the caller's
 * callback. loadMessages takes the lock and requests a page, and parseMessage reads the error
 * code, the message array and the more flag. parseMessage also saves the rows and advances the
 * counters that isNext checks. Early pages are marked read on a background task unless the user is
 * a fake user. callbackForScroll is told before the caller's callback receives the list.
 */
package ru.zendavex.manager.chat;

import android.util.Log;

import com.activeandroid.sebbia.query.Select;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.ChatMessage;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.ILoadingManager;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.utill.LPAsyncTask;

public class MessagesManager implements ILoadingManager {

    private static final String TAG = MessagesManager.class.getSimpleName();

    /**
     * Paging flag: 1 while the server reports more messages. It is cleared by errors and empty
     * pages, and setMore lets callers reset it.
     */
    private int more = 1;
    public int currentMessagesNumber;
    public static final int LOAD_MESSAGES_PER_PAGE = 50;
    private static final int TOTAL_MESSAGES_NUMBER = 2500;
    private OtherUser otherUser;

    /**
     * Holds -1 until a page has been parsed successfully. After that it equals the number of
     * messages loaded so far.
     */
    public int currentDBOffset = -1;

    private Object lock = new Object();

    IManagerUsersCallback callbackForScroll;

    public MessagesManager(OtherUser frndId, IManagerUsersCallback cbs) {
        this.callbackForScroll = cbs;
        otherUser = frndId;
    }

    public void loadMessages(IManagerUsersCallback callback) {

        // The skip applies only after something has been loaded. With currentMessagesNumber at 0,
        // the first page is requested even if paging was already stopped.
        if (!isNext() && currentMessagesNumber > 0) {
            return;
        }

        synchronized (lock) {

            Log.e(TAG, "---about to load messages starting from " + currentMessagesNumber);

            try {

                LPResponse response = LPApplication.getInstance().getAccountService().loadMessages(otherUser.login, currentMessagesNumber, LOAD_MESSAGES_PER_PAGE);

                parseMessage(response.strServerResponse, callback);

            } catch (Exception e) {
                Log.e(TAG, "", e);
            }
        }
    }

    private void parseMessage(String response, IManagerUsersCallback callback) {

        try {

            JSONObject jsResponse = new JSONObject(response);

            int code = jsResponse.optInt("errno");
            if (code != 0) {
                String message = jsResponse.optString("error", LPApplication.getInstance().getString(R.string.err_internet_failed));
                callback.onException(new LPResponse(code, message, response));
                more = 0;
                return;
            }

            // The array may arrive under either key. If both keys are missing, the response counts
            // as a failure and paging stops.
            JSONArray jsMessages = jsResponse.optJSONArray("messages");
            if (jsMessages == null) {
                jsMessages = jsResponse.optJSONArray("mess");
                if (jsMessages == null) {
                    callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), response));
                    more = 0;
                    return;
                }
            }

            // The nested optInt reads has_more first, then more if has_more is absent, and 0 if
            // both are missing, which ends paging.
            more = jsResponse.optInt("has_more", jsResponse.optInt("more", 0));

            // The newest stored message for this user is read before the new page is saved. It
            // therefore reflects the table as it was before this response.
            ChatMessage message = new Select().from(ChatMessage.class).where("otherUser = ?", otherUser.getId()).limit(1).orderBy("timestamp DESC").executeSingle();

            List<ChatMessage> messageList = new ArrayList<ChatMessage>();
            if (jsMessages != null) {
                // The loop walks from the last array element to the first, so rows are saved and
                // listed in reverse of the server's order.
                for (int i = jsMessages.length() - 1; i >= 0; i--) {

                    // Reusing the stored row with the same muid makes repeated loads update rows
                    // instead of duplicating them. An entry without a muid is looked up as -1.
                    ChatMessage chatMessage = new Select().from(ChatMessage.class).where("muid = ?", jsMessages.getJSONObject(i).optLong("muid", -1)).executeSingle();

                    if (chatMessage == null) {
                        chatMessage = new ChatMessage();
                        chatMessage.otherUser = otherUser;
                    }

                    chatMessage.sent = true;

                    chatMessage.initMessage(jsMessages.getJSONObject(i));

                    if (message != null && chatMessage.muid == message.muid) {
                        currentDBOffset = currentMessagesNumber + i + 1;
                        Log.w("TEST", "getWrappedAdapter: currentDBOffset = " + currentDBOffset);
                    }

                    chatMessage.save();
                    messageList.add(chatMessage);
                }
            }

            if (messageList.size() == 0) {
                more = 0;
            }

            // The offset is checked before it is advanced. The first load (offset 0) marks the
            // chat read, and so does a second load after a full first page (offset 50), but a load
            // at offset 100 does not.
            if (!otherUser.isFakeUser && currentMessagesNumber <= LOAD_MESSAGES_PER_PAGE) {
                markAllMessagesAsReaded(null);
            }

            if (callbackForScroll != null) {
                callbackForScroll.onFinish(null);
            }

            // The offset moves by the number of messages actually saved, so the next request
            // starts after them.
            currentMessagesNumber += messageList.size();
            currentDBOffset = currentMessagesNumber;

            callback.onFinish(messageList);

        } catch (Exception e) {
            Log.e(TAG, "", e);
            callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), response));
        }
    }

    /**
     * The server call runs through executeInThreadPool with showDialog off. The optional callback
     * is invoked from doInBackground after that call returns.
     */
    public void markAllMessagesAsReaded(final IManagerUsersCallback callback) {
        new LPAsyncTask<Void, Void, Void>(LPApplication.getInstance()) {
            @Override
            protected void onPreExecute() {
                showDialog = false;
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                LPApplication.getInstance().getAccountService().markAllMessagesAsReaded(otherUser.login);
                if (callback != null) {
                    callback.onFinish(null);
                }
                return null;
            }
        }.executeInThreadPool();
    }

    @Override
    public boolean isNext() {

        Log.e(TAG, "about to load messages isNext " + (more == 1 && currentMessagesNumber <= TOTAL_MESSAGES_NUMBER));
        // Paging stops once more is cleared or the offset passes 2500. At exactly 2500, one more
        // page is still allowed.
        return more == 1 && currentMessagesNumber <= TOTAL_MESSAGES_NUMBER;
    }

    @Override
    public void nextPage(IManagerUsersCallback callback) {
        if (!isNext()) {
            callback.onFinish(null);
        } else {
            loadMessages(callback);
        }
    }

    public void setMore(int more) {
        this.more = more;
    }
}
