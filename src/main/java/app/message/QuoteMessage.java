/*
 * Quote message holding the quoted text and its long id, exposed through getters; the body is
 * always empty.
 */
package app.message;

public class QuoteMessage extends MessageType {

    private long id;

    private String text;

    public String getQuoteText() {
        return text;
    }

    public long getQuoteId() {
        return id;
    }

    public QuoteMessage(String quoteText, long quoteId) {
        super(TYPE_QUOTE);
        id = quoteId;
        text = quoteText;
    }

    @Override
    public String getBody() {
        return "";
    }
}
