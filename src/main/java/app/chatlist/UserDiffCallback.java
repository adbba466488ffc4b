/*
 * Tells DiffUtil how two OtherUser lists differ. Rows are matched by uid, and a matched row is
 * redrawn when forced, or when its last message or promo flag changes. Both lists are raw List
 * values whose elements are cast to OtherUser.
 */
package app.chatlist;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;

public class UserDiffCallback extends DiffUtil.Callback {

    /**
     * Snapshot of the rows before the update; UserChatListAdapter passes a copy here.
     */
    private final List oldList;
    private final List newList;

    public UserDiffCallback(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Changes to fields other than uid, lastMessage and isLikedYouPromo do not trigger a rebind
     * unless forceDiffUpdate is set on either user.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        if (oldItemPosition <= oldList.size()) {
            newList.size();
        }

        OtherUser oldUser = (OtherUser) oldList.get(oldItemPosition);
        OtherUser newUser = (OtherUser) newList.get(newItemPosition);

        // если возвращается false, то адаптер перерисует элемент с анимацией
        if (oldUser.forceDiffUpdate || newUser.forceDiffUpdate || oldUser.uid != newUser.uid)
            return false;

        // Needs oldUser.lastMessage to be non-null, because equals is called on it.
        if (!oldUser.lastMessage.equals(newUser.lastMessage))
            return false;

        if (oldUser.isLikedYouPromo != newUser.isLikedYouPromo)
            return false;

        return true;
    }
    
    /**
     * Two rows are the same item when their uids match, whatever their login or other fields.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldItemPosition <= oldList.size()) {
            newList.size();
        }
        // Every element must be an OtherUser; anything else throws ClassCastException here.
        AbstractUser oldUser = (OtherUser) oldList.get(oldItemPosition);
        AbstractUser newUser = (OtherUser) newList.get(newItemPosition);

        // если идентификаторы не совпадают, то это разные элементы
        return (oldUser.uid == newUser.uid);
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
