package app.callbacks;

import app.analytics.PaySource;

/**
 * What the message rows hand to their chat: the buy button of a restricted message.
 */
public interface ChatListener {
    void onBuyVipChatClick(PaySource source);
}
