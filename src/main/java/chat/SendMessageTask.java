/*
 * Runs on a worker thread. It builds and stores the outgoing message, posts it to the UI handler
 * to be shown as sending, then makes the blocking send and posts one of three outcomes. Each UI
 * step first checks that the fragment is still added and has its adapter, because the fragment may
 * go away while the request runs. The loader's offset goes up when the pending row is shown and
 * back down when it fails, so the paging offset stays in step with the rows the adapter holds.
 */
package chat;

import android.view.View;

import com.activeandroid.sebbia.query.Select;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.ApiResult;
import app.message.MessageType;

import ru.zendavex.app.R;
import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.user.OtherUser;

/**
 * Sends one message of the open chat (a-mapi/ snd) on the executor. The message is shown at once as
 * sending, under a temporary id; the server's reply then gives it its ids, marks it restricted
 * (errno 8, the unpaid limit), or drops it (the other user blocked this one: errno 2; any other
 * error, whose text is shown).
 */
class SendMessageTask implements Runnable {
    private final ChatFragment fragment;
    private final boolean fromQuestion;
    private final String text;
    /**
     * A raw list that is copied into a CopyOnWriteArrayList of MessageType, so its elements must
     * be MessageType.
     */
    private final ArrayList media;
    /**
     * Passed as-is to the send call; the message's otherUser comes from the fragment.
     */
    private final String recipient;

    SendMessageTask(ChatFragment fragment, boolean fromQuestion, String text, ArrayList media, String recipient) {
        this.fragment = fragment;
        this.fromQuestion = fromQuestion;
        this.text = text;
        this.media = media;
        this.recipient = recipient;
    }

    @Override
    public void run() {
        OtherUser otherUser = fragment.getOtherUser();
        // With no chat partner, nothing is stored or sent.
        if (otherUser == null) {
            return;
        }
        ChatMessage message = new ChatMessage();
        message.type = ChatMessage.MESSAGE_TYPE_OUT;
        message.message = text;
        message.otherUser = otherUser;
        // Seconds since the epoch; time holds the same value as text.
        message.timestamp = System.currentTimeMillis() / 1000L;
        message.time = String.valueOf(message.timestamp);
        message.isQuickMessage = fromQuestion;
        message.sent = false;
        message.sendInProgress = true;
        message.lastSendingTryTime = System.currentTimeMillis();
        if (media != null) {
            message.attachList = new CopyOnWriteArrayList<MessageType>(media);
            // attachData is set only when the attachments' JSON has a non-zero length.
            if (message.getAttachAsJSON().length() > 0) {
                message.attachData = message.getAttachAsJSON().toString();
            }
        }
        // A temporary id above the newest stored one, replaced by the server's on success.
        ChatMessage last = new Select().from(ChatMessage.class).where("otherUser = ?", otherUser.getId())
                .limit(1).orderBy("timestamp DESC").executeSingle();
        // For example, a newest stored muid of 2000000500 plus a random part of 300000 (the range
        // is 0 to 999999) gives 2000300500. With no stored message, the base is 2000000000.
        message.muid = (last != null ? last.muid : 2000000000L) + (int) (Math.random() * 1000000);
        message.mid = message.muid;
        message.newMsgId = message.mid;
        // Saved before the request, so the pending message exists locally while it is being sent.
        message.save();
        // The temporary id is captured here, so the failure path removes the row that showSending
        // added.
        final long tempId = message.muid;
        fragment.uiHandler.handler.post(() -> showSending(message));

        // A blocking call on this thread; the sending row has already been posted to the UI.
        ApiResult result = fragment.userSession.sendChatMessage(recipient, message, null, null);
        if (result.success) {
            // Each value falls back to the local one when the reply lacks that key.
            message.timestamp = result.data.optLong("time", message.timestamp);
            message.time = String.valueOf(message.timestamp);
            message.muid = result.data.optLong("muid", message.muid);
            message.mid = result.data.optLong("mid", message.mid);
            message.sent = true;
            message.sendInProgress = false;
            message.save();
            // The partner's counter and last message are changed and saved only on success.
            otherUser.outMessageCount++;
            otherUser.lastMessage = text;
            otherUser.saveUser();
            fragment.uiHandler.handler.post(() -> showSent(message));
            return;
        }
        if (result.errno == 8) {
            // The unpaid limit: the message stays, restricted, with the server's text.
            message.showRestrictions = true;
            message.sendInProgress = false;
            message.restrictionsText = result.message;
            message.save();
            fragment.uiHandler.handler.post(() -> showSent(message));
            return;
        }
        // Any other failure removes the stored message; errno 2 is told apart only on the UI side.
        message.delete();
        fragment.uiHandler.handler.post(() -> showFailed(tempId, result));
    }

    private void showSending(ChatMessage message) {
        if (!fragment.isAdded() || fragment.messageAdapter == null) {
            return;
        }
        // The row is prepended at position 0, which the list then scrolls to.
        fragment.messageAdapter.prependMessage(message);
        if (ChatFragment.messageLoaderOf(fragment) != null) {
            // The new row shifts the history, so the next page must be fetched from one further
            // on.
            ChatFragment.messageLoaderOf(fragment).offset++;
        }
        if (ChatFragment.quoteContainerOf(fragment) != null) {
            ChatFragment.quoteContainerOf(fragment).setVisibility(View.GONE);
        }
        // Sending uses up the quote: its bar is hidden and the quoted message is cleared.
        ChatFragment.setQuotedMessage(fragment, null);
        ChatFragment.setChatAlreadyStarted(fragment, true);
        ChatFragment.messageListOf(fragment).scrollToPosition(0);
    }

    private void showSent(ChatMessage message) {
        if (!fragment.isAdded() || fragment.messageAdapter == null) {
            return;
        }
        fragment.messageAdapter.updateSentMessage(message);
        // Reached both on success and on the restricted errno 8 path, so both raise the fragment's
        // own outgoing count that recheckVipOffer uses.
        ChatFragment.setOutMessageCount(fragment, ChatFragment.outMessageCountOf(fragment) + 1);
        fragment.recheckVipOffer();
    }

    private void showFailed(long tempId, ApiResult result) {
        if (!fragment.isAdded() || fragment.messageAdapter == null) {
            return;
        }
        fragment.messageAdapter.removeMessage(tempId);
        if (ChatFragment.messageLoaderOf(fragment) != null) {
            // The failed row is gone, so the offset raised in showSending is undone.
            ChatFragment.messageLoaderOf(fragment).offset--;
        }
        // errno 2 switches the chat to its blocked state instead of showing a toast.
        if (result.errno == 2) {
            ChatFragment.setBlocked(fragment, true);
            ChatFragment.callUpdateBlockState(fragment, false);
            return;
        }
        String error = result.message;
        // When the server gave no text, a fixed string is shown.
        fragment.toastHelper.showToastWithDuration(error != null && !error.isEmpty() ? error
                : fragment.getString(R.string.err_message_user_not_found), 1);
    }
}
