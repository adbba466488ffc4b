/*
 * Builds a UserChatListAdapter from the given listener and context.
 */
package app.chatlist;

import android.content.Context;

public abstract class AdapterFactory {

    public static UserChatListAdapter createAdapter(UserChatListAdapter.UserActionListener listener, Context context) {
        return new UserChatListAdapter(listener, context);
    }

}
