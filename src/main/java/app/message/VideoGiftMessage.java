package app.message;

/**
 * A gift sent to a streamer, shown in the stream's geo chat (attachment type 5 there).
 */
public class VideoGiftMessage extends MessageType {

    private final int giftId;

    public VideoGiftMessage(int giftId) {
        super(TYPE_CALL);
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    @Override
    public String getBody() {
        return "";
    }
}
