/*
 * Loads a geo chat's messages page by page, saves them to the local LanraVoMessage table and
 * passes them to the callback. Each response also updates the chat's ban, subscription, owner and
 * moderator data in the LanraVo row. loadMessages holds the lock and may repeat the request up to
 * five times, gathering rows in the shared messages list until parseMessage reports that loading
 * is complete. The adapter decides how many of the rows are new, and that count advances the
 * offset. isNext compares the stored row count with currentDBOffset and the chat's topIsReached
 * flag. Marking messages read is skipped when the parent fragment is in mode 1.
 */
package ru.zendavex.manager.lanravo;

import android.util.Log;

import com.activeandroid.sebbia.query.Select;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import ru.zendavex.adapter.CurrentLanraVoMessageAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LanraVo;
import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.data.LPResponse;
import ru.zendavex.manager.ILoadingManager;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.ui.CurrentLanraVoFragment;

public class LanraVoMessagesManager implements ILoadingManager {

    private static final String TAG = LanraVoMessagesManager.class.getSimpleName();

    private int more = 1;
    /**
     * Collects messages across all attempts of one loadMessages call. It is reset at the start of
     * each call and passed whole to onFinish.
     */
    List<LanraVoMessage> messages;
    public int currentMessagesNumber;
    /**
     * Holds the offset at the start of the current loadMessages call. It is used only in the log
     * line.
     */
    private int currentMessagesNumberSave;
    public static final int LOAD_MESSAGES_PER_PAGE = 50;

    private LanraVo lanraVo;

    /**
     * The reference is weak, so get() can return null. nextPage then passes a null adapter.
     */
    private WeakReference<CurrentLanraVoFragment> parentFragment = new WeakReference<>(null);

    /**
     * Counts only the rows this manager had to create. isNext compares it with the number of
     * stored rows for the chat.
     */
    public int currentDBOffset = 0;

    private Object lock = new Object();

    IManagerUsersCallback callbackForScroll;

    public LanraVoMessagesManager(LanraVo frndId, IManagerUsersCallback cbs, CurrentLanraVoFragment parentFragment) {
        this.callbackForScroll = cbs;
        this.lanraVo = frndId;
        this.parentFragment = new WeakReference<>(parentFragment);
    }

    public void loadMessages(IManagerUsersCallback callback, CurrentLanraVoMessageAdapter adapter) {

        // The skip applies only after something has been loaded, so the first call always sends a
        // request.
        if (more == 0 && currentMessagesNumber > 0) {
            return;
        }

        messages = new ArrayList<LanraVoMessage>();
        currentMessagesNumberSave = currentMessagesNumber;

        synchronized (lock) {

            Log.e(TAG, "---about to load geo chat messages starting from " + currentMessagesNumber);


            // Counts the attempts left, allowing at most five requests per call. The loop ends
            // when parseMessage returns true or the count reaches 0.
            int loadCount = 5;

            while (true) {
                // the first request loads one page, retries load a larger chunk
                int limit = loadCount < 5 ? 100 : LOAD_MESSAGES_PER_PAGE;
                LPResponse response = LPApplication.getInstance().getAccountService().loadLanraVoMessages(lanraVo.chat_id, currentMessagesNumber, limit);

                boolean completed = parseMessage(response, callback, loadCount, adapter);

                loadCount--;

                if (completed || loadCount == 0) {
                    return;
                }
            }
        }
    }

    /**
     * return true, chat loading completed, otherwise not
     */
    private boolean parseMessage(LPResponse response, IManagerUsersCallback callback, int loadCount, CurrentLanraVoMessageAdapter adapter) {

        // This is the offset before this response. When it is 0, the response is treated as
        // complete, so a first load never retries.
        int messagesNumberBefore = currentMessagesNumber;

        try {

            // Failure paths return true so that the retry loop in loadMessages ends.
            if (!response.ok) {
                String message = response.jsResponse.optString("error", LPApplication.getInstance().getString(R.string.err_internet_failed));
                callback.onException(new LPResponse(response.errno, message, response.strServerResponse));
                more = 0;
                return true;
            }

            JSONArray jsMessages = response.jsResponse.optJSONArray("messages");

            if (jsMessages == null) {
                callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), response.strServerResponse));
                more = 0;
                return true;
            }

            // A missing has_more counts as 0.
            more = response.jsResponse.optInt("has_more", 0);

            LanraVoMessage message = new Select().from(LanraVoMessage.class).where("parentLanraVo = ?", lanraVo.getId()).limit(1).orderBy("timestamp DESC").executeSingle();

            if (jsMessages != null) {
                // The loop runs in reverse array order, as in the contacts message loader.
                for (int i = jsMessages.length() - 1; i >= 0; i--) {

                    LanraVoMessage lanraVoMessage = new Select().from(LanraVoMessage.class).where("muid = ?", jsMessages.getJSONObject(i).optLong("muid", -1)).executeSingle();
                    if (lanraVoMessage == null) {
                        lanraVoMessage = new LanraVoMessage();
                        // Counts only the rows created here, not the rows found by muid.
                        currentDBOffset++;
                    }

                    lanraVoMessage.initMessage(jsMessages.getJSONObject(i), lanraVo);
                    lanraVoMessage.sent = true;
                    lanraVoMessage.save();
                    messages.add(lanraVoMessage);
                }
            }

            lanraVo.ban = response.jsResponse.optInt("ban", lanraVo.ban);
            lanraVo.subscr = response.jsResponse.optInt("subscr", lanraVo.subscr ? 1 : 0) == 1;
            lanraVo.user_id = response.jsResponse.optLong("user_id", lanraVo.user_id);
            // Unlike the fields above, these fall back to -1 or 0 when the response lacks them,
            // instead of keeping the stored value.
            lanraVo.userIconId = response.jsResponse.optInt("icon_id", -1);
            lanraVo.userIconColorId = response.jsResponse.optInt("icolor_id", -1);
            lanraVo.owner_id = response.jsResponse.optInt("owner_id", -1);
            lanraVo.canModerate = response.jsResponse.optInt("is_moder", 0) == 1;
            // This is derived after both ids are updated from the response.
            lanraVo.isOwn = lanraVo.owner_id == lanraVo.user_id;
            lanraVo.isBanned = response.jsResponse.optInt("ban", lanraVo.isBanned ? 1 : 0) == 1;

            // Once true, the flag stays true. It is taken from more only after at least one
            // message has been collected in this call.
            if (!lanraVo.topIsReached && messages.size() > 0) {
                lanraVo.topIsReached = more == 0;
            }

            lanraVo.save();

            Log.v("TEST", "lanraVo.topIsReached:" + lanraVo.topIsReached);

            if (messages.size() == 0) {
                more = 0;
            }

            // The adapter decides how many collected messages are new, and only that count
            // advances the offset.
            int newMsgCount = adapter.checkMessagesToAdd(messages);
            currentMessagesNumber += newMsgCount;

            Log.e("TEST", "more:" + more + " newMsgCount:" + newMsgCount + " maxCount:" + loadCount + " currentMessagesNumber:" + currentMessagesNumber + " currentMessagesNumberSave:" + currentMessagesNumberSave + " count:" + adapter.getCount());
            // Returns false to retry only when more is not 0, when attempts remain after this one,
            // when the offset was nonzero before the response, and when more is not 1 or fewer
            // than 50 new messages were added. Example: at offset 50 with has_more 1, if the
            // adapter accepts 20 new messages, the loop retries with loadCount 4 and a limit of
            // 100. onFinish is not called for that attempt.
            if ((more != 1 || newMsgCount < LOAD_MESSAGES_PER_PAGE) && more != 0 && loadCount - 1 != 0 && messagesNumberBefore != 0) {
                return false;
            }

            if (callbackForScroll != null) {
                callbackForScroll.onFinish(null);
            }

            callback.onFinish(messages);

            // Runs after every completed load, in the caller's thread rather than a background
            // task.
            markAllMsgsRead(null);

        } catch (Exception e) {
            Log.e(TAG, "", e);
            callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), response.strServerResponse));
            return true;
        }

        return true;
    }

    public void markAllMsgsRead(final IManagerUsersCallback callback) {

        // The server call is skipped while the parent fragment is in mode 1.
        if (parentFragment.get() != null && parentFragment.get().mode == 1) {
            return;
        }

        LPApplication.getInstance().getAccountService().markAllLanraVoMessagesAsReaded(lanraVo.chat_id);
        if (callback != null) {
            callback.onFinish(null);
        }
    }

    @Override
    public boolean isNext() {

        // Each call runs a count query on the message table.
        int countDb = new Select().from(LanraVoMessage.class).where("parentLanraVo = ?", lanraVo.getId()).count();

        Log.e(TAG, "about to load messages isNext " + ((!lanraVo.topIsReached || countDb != currentDBOffset) && more == 1));
        // Paging continues while the top has not been reached or the stored count differs from
        // currentDBOffset, and only while more is 1.
        return (!lanraVo.topIsReached || countDb != currentDBOffset) && more == 1;
    }

    @Override
    public void nextPage(IManagerUsersCallback callback) {
        if (!isNext()) {
            callback.onFinish(null);
        } else {
            loadMessages(callback, parentFragment.get() != null ? parentFragment.get().getLanraVoMessagesAdapter() : null);
        }
    }

    public void setMore(int more) {
        this.more = more;
    }
}
