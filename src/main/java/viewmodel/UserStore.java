package viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.net.ApiClient;

import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.viewmodels.EventWrapper;

/**
 * The activity's shared state of the other users: what changes about a user on one screen (a like, a
 * block, a favourite, a VIP chat, a read chat) is saved and announced to the others, and what the
 * server pushes (a new message, a read receipt, typing) is handed on to the open chat.
 */
public class UserStore extends ViewModel {
    /** A message that arrived for a chat. */
    public final MutableLiveData<ChatMessage> newMessage = new MutableLiveData<>();
    /** (timestamp up to which this user's messages were read, login of the reader). */
    public final MutableLiveData<Pair> messageStatus = new MutableLiveData<>();
    /** (login, seconds) of a user who is typing. */
    public final MutableLiveData<EventWrapper> typing = new MutableLiveData<>();
    /** A user who is gone for this one (blocked or deleted). */
    public final MutableLiveData<EventWrapper> removedUser = new MutableLiveData<>();
    /** The login of a user whose VIP chat was bought. */
    public final MutableLiveData<EventWrapper> vipChatActivated = new MutableLiveData<>();
    /** A user whose data changed. */
    public final MutableLiveData<EventWrapper<OtherUser>> userEvents = new MutableLiveData<>();
    /** A potential pair whose chat was unlocked. */
    public final MutableLiveData<OtherUser> pairUnlocked = new MutableLiveData<>();
    /** Set when a VIP purchase went through. */
    public final MutableLiveData<EventWrapper> vipActivated = new MutableLiveData<>();

    private ApiClient api() {
        return ApiClient.getInstance();
    }

    /** Marks the chat read on the server and locally (a-mapi/ srd). */
    public void markChatRead(OtherUser user) {
        user.newmessage = 0;
        api().taskExecutor.execute(() -> {
            api().searchByRd(user.login);
            user.saveUser();
        });
    }

    /** Tells the other user this one is typing (a-mapi/ stp). */
    public void sendTyping(OtherUser user) {
        api().taskExecutor.execute(() -> api().stopSearch(user.login));
    }

    public void activateVipChat(OtherUser user) {
        user.isVipChat = true;
        updateUser(user);
    }

    public void updateBlockedUser(OtherUser user) {
        updateUser(user);
        removedUser.postValue(new EventWrapper<>(user));
    }

    public void updateFavourite(OtherUser user) {
        updateUser(user);
    }

    public void updateLike(OtherUser user) {
        updateUser(user);
    }

    public void addLikedUser(OtherUser user) {
        updateUser(user);
    }

    /** Saves the user and tells the screens that show it. */
    public void updateUser(OtherUser user) {
        user.saveUser();
        userEvents.postValue(new EventWrapper<>(user));
    }

    public void onNewMessage(ChatMessage message) {
        newMessage.postValue(message);
    }

    public void onMessagesRead(long timestamp, String login) {
        messageStatus.postValue(new Pair<>(timestamp, login));
    }

    public void onUserTyping(String login, int seconds) {
        typing.postValue(new EventWrapper<>(new Pair<>(login, seconds)));
    }

    public void onVipChatBought(String login) {
        vipChatActivated.postValue(new EventWrapper<>(login));
    }

    public void onVipActivated() {
        vipActivated.postValue(new EventWrapper<>(Boolean.TRUE));
    }
}
