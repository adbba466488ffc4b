package app.message;

/**
 * A marker in a geo chat message (attachment type 7 there).
 */
public class MarkerMessage extends MessageType {

    private final int markerId;

    public MarkerMessage(int markerId) {
        super(TYPE_QUOTE);
        this.markerId = markerId;
    }

    public int getMarkerId() {
        return markerId;
    }

    @Override
    public String getBody() {
        return "";
    }
}
