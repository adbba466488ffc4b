package chat;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiResult;
import search.listener.CountListener;

import ru.zendavex.data.chat.ChatMessage;

/**
 * Receives a page of the chat's history from MessagesLoader (on the executor) and shows it on the UI
 * handler: the first page replaces the list, later pages are merged in; the message counters then
 * decide the VIP-chat offer and the limits.
 */
class MessagesLoadCallback implements CountListener {
    private final ChatFragment fragment;

    MessagesLoadCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int countResults(List results) {
        ArrayList<ChatMessage> messages = new ArrayList<>(results);
        fragment.uiHandler.handler.post(() -> showPage(messages));
        return messages.size();
    }

    @Override
    public void onQuery(ApiResult result) {
        fragment.uiHandler.handler.post(this::finishLoading);
    }

    private void finishLoading() {
        ChatFragment.setLoadingPage(fragment, false);
        if (ChatFragment.swipeRefreshOf(fragment) != null) {
            ChatFragment.swipeRefreshOf(fragment).setRefreshing(false);
        }
        if (ChatFragment.paginatorOf(fragment) != null && ChatFragment.messageLoaderOf(fragment) != null) {
            ChatFragment.paginatorOf(fragment).setHasMoreDataToLoad(ChatFragment.messageLoaderOf(fragment).hasMore());
        }
    }

    private void showPage(ArrayList<ChatMessage> messages) {
        if (!fragment.isAdded() || fragment.messageAdapter == null) {
            finishLoading();
            return;
        }
        boolean firstPage = ChatFragment.swipeRefreshOf(fragment) != null && ChatFragment.swipeRefreshOf(fragment).isRefreshing()
                || !ChatFragment.isInitialLoadDone(fragment);
        fragment.messageAdapter.submitMessages(messages, firstPage);
        finishLoading();
        int countIn = 0;
        int countOut = 0;
        for (int i = 0; i < fragment.messageAdapter.getItemCount(); i++) {
            if (fragment.messageAdapter.getMessage(i).type == ChatMessage.MESSAGE_TYPE_IN) {
                countIn++;
            } else {
                countOut++;
            }
        }
        // A chat with messages has been started, so the free-chats gate no longer applies to it.
        ChatFragment.setChatAlreadyStarted(fragment, countIn + countOut > 0);
        if (firstPage) {
            ChatFragment.layoutManagerOf(fragment).scrollToPosition(0);
            ChatFragment.setUnreadCount(fragment, 0);
            fragment.refreshUnreadBadge();
        }
        ChatFragment.setInitialLoadDone(fragment, true);
        ChatFragment.callCheckVipOffer(fragment, countIn, countOut);
        ChatFragment.callUpdateVipPromoHint(fragment);
    }
}
