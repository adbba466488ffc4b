/*
 * Loads one kind of geo chat list, chosen by the constructor's type, in a single request. Each
 * chat is merged into the local LanraVo table by chat_id, and a filtered list goes to the
 * callback. isNext returns false, so nextPage finishes with null at once, and callers load through
 * loadChatList directly. The response's may_create value is kept for the screen to read through
 * isAllowToCreateChat. Server errors, a missing chats array and exceptions are reported through
 * onException.
 */
package ru.zendavex.manager.lanravo;

import android.util.Log;

import com.activeandroid.sebbia.query.Select;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LanraVo;
import ru.zendavex.data.LPResponse;
import ru.zendavex.manager.ILoadingManager;
import ru.zendavex.manager.IManagerUsersCallback;

public class LanraVoListManager implements ILoadingManager {

    /**
     * Список тех чатах, в которые юзер уже вошел
     */
    public static final int GEO_CHAT_TYPE_USER_ALREADY_REGISTERED = 1;

    /**
     * Список ближайших гео чатов
     */
    public static final int GEO_CHAT_TYPE_NEAR_LIST = 2;

    /**
     * Список популярных чатов
     */
    public static final int GEO_CHAT_TYPE_POPULAR_LIST = 3;

    private static final String TAG = LanraVoListManager.class.getSimpleName();
    private int hasMore = 1;
    private int lanraVoManagerType;
    /**
     * Starts as true. A response without may_create keeps the previous value.
     */
    private boolean isAllowToCreateChat = true;

    public int offset;

    public LanraVoListManager(int type) {
        lanraVoManagerType = type;
    }

    @Override
    public boolean isNext() {
        return false;
    }

    @Override
    public void nextPage(IManagerUsersCallback callback) {
        if (isNext()) {
            loadChatList(callback);

        } else {
            callback.onFinish(null);
        }
    }

    public void loadChatList(IManagerUsersCallback callback) {

        try {

            // The popular type has no request of its own. It fetches the nearby list and differs
            // only in the status filter below.
            LPResponse response = LPApplication.getInstance().getAccountService().loadLanraVoList(lanraVoManagerType == GEO_CHAT_TYPE_POPULAR_LIST ? GEO_CHAT_TYPE_NEAR_LIST : lanraVoManagerType);

            JSONObject jsResponse = new JSONObject(response.strServerResponse);
            int code = jsResponse.optInt("errno");

            JSONArray jsMessages = jsResponse.optJSONArray("chats");

            if (code != 0 || jsMessages == null) {
                hasMore = 0;
                String message = jsResponse.optString("error", LPApplication.getInstance().getString(R.string.err_internet_failed));
                callback.onException(new LPResponse(code, message, response.strServerResponse));
                return;
            }

            // Completed

            hasMore = 0;

            List<LanraVo> resultList = new ArrayList<LanraVo>();
            for (int i = 0, size = jsMessages.length(); i < size; i++) {

                // Looks up the stored chat with the same chat_id. An entry without chat_id is
                // looked up as 0.
                LanraVo lanraVo = new Select().from(LanraVo.class).where("chat_id = ?", jsMessages.getJSONObject(i).optLong("chat_id", 0)).executeSingle();

                boolean newChat = false;
                if (lanraVo == null) {
                    lanraVo = new LanraVo();
                    newChat = true;
                }

                int oldStatus = lanraVo.status;

                // For the nearby list, the stored avatar URL replaces whatever initLanraVo set
                // from the response.
                if (lanraVoManagerType == GEO_CHAT_TYPE_NEAR_LIST) {
                    String oldAvatar = new String(lanraVo.avaurl);
                    lanraVo.initLanraVo(jsMessages.getJSONObject(i));
                    lanraVo.avaurl = oldAvatar;
                } else {
                    lanraVo.initLanraVo(jsMessages.getJSONObject(i));
                }

                // In the joined list, the server's status is discarded and the stored status is
                // kept.
                if (lanraVoManagerType == GEO_CHAT_TYPE_USER_ALREADY_REGISTERED) {
                    lanraVo.status = oldStatus;
                }

                // This method calls save only for chats that were not found in the table.
                if (newChat) {
                    lanraVo.save();
                }

                // The joined list keeps every chat, the popular list keeps chats whose status is
                // neither 1 nor 3, and the nearby list keeps statuses 1, 2, 3 and 7. For example,
                // a status-2 chat appears in both the nearby and popular lists, while a status-1
                // chat appears only in the nearby list.
                if (lanraVoManagerType != GEO_CHAT_TYPE_NEAR_LIST && lanraVoManagerType != GEO_CHAT_TYPE_POPULAR_LIST) {
                    resultList.add(lanraVo);

                } else if (lanraVoManagerType == GEO_CHAT_TYPE_POPULAR_LIST) {

                    if (lanraVo.status != 1 && lanraVo.status != 3) {
                        resultList.add(lanraVo);
                    }

                } else {

                    if (lanraVo.status == 1 || lanraVo.status == 2
                            || lanraVo.status == 3 || lanraVo.status == 3
                            || lanraVo.status == 7) {
                        resultList.add(lanraVo);
                    }
                }
            }

            // The current flag is used as the default, so a response without may_create leaves it
            // unchanged.
            isAllowToCreateChat = jsResponse.optInt("may_create", isAllowToCreateChat ? 1 : 0) == 1;
            callback.onFinish(resultList);

        } catch (Exception e) {
            Log.e(TAG, "", e);
            hasMore = 0;
            callback.onException(new LPResponse(-1, LPApplication.getInstance().getString(R.string.str_messages_no), null));
        }
    }

    public boolean isAllowToCreateChat() {
        return isAllowToCreateChat;
    }

    public int getLanraVoManagerType() {
        return lanraVoManagerType;
    }
}
