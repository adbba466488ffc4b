/*
 * Gift message whose GiftItem is taken from the static DictionaryManager.giftsById map at
 * construction, with optional accompanying text. If the lookup yields null, getGiftText and
 * getBody return an empty string; getBody asks for size 2.
 */
package app.message;

import app.catalog.DictionaryManager;

import app.gift.GiftItem;

public class GiftMessage extends MessageType {

    private GiftItem giftItem;

    private String message;

    public String getMessage() {
        return message;
    }

    public GiftMessage(int giftId) {
        super(TYPE_GIFT);
        giftItem = (GiftItem) DictionaryManager.giftsById.get(giftId);
    }

    public GiftMessage(int giftId, String text) {
        this(giftId);
        message = text;
    }

    public String getGiftText(int size) {
        return giftItem != null ? giftItem.getText(size) : "";
    }

    @Override
    public String getBody() {
        return getGiftText(2);
    }
}
