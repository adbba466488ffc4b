/*
 * Tells DiffUtil how a chat's message list changed. Rows match when their muid values are equal. A
 * matched row keeps its view only when both lists hold the very same message object and it carries
 * no forced update. The constructor takes the new list before the old one.
 */
package app.chatlist;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import ru.zendavex.data.chat.ChatMessage;

/**
 * Diff for a chat's message list (the new list first); items match by muid.
 */
public class MessageDiffCallback extends DiffUtil.Callback {

    private final List<ChatMessage> newList;
    private final List<ChatMessage> oldList;

    public MessageDiffCallback(List<ChatMessage> newList, List<ChatMessage> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).muid == newList.get(newItemPosition).muid;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChatMessage oldMessage = oldList.get(oldItemPosition);
        ChatMessage newMessage = newList.get(newItemPosition);
        // A different object at the matched position, or a message flagged forceDiffUpdate, makes
        // the row rebind.
        if (oldMessage != newMessage || newMessage.forceDiffUpdate) {
            return false;
        }
        return oldMessage.sent == newMessage.sent && oldMessage.isRead == newMessage.isRead;
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
