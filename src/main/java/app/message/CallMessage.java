/*
 * Call event message holding an action string and a numeric status. Status 0 counts as finished,
 * and the close_in test uses an equals call that is safe when action is null. The body is always
 * empty.
 */
package app.message;

public class CallMessage extends MessageType {

    private int status;

    private String action;

    public CallMessage(String action, int status) {
        super(TYPE_CALL);
        this.status = status;
        this.action = action;
    }

    @Override
    public String getBody() {
        return "";
    }

    public int getStatus() {
        return status;
    }

    public boolean isFinished() {
        return status == 0;
    }

    public boolean isCloseIn() {
        return "close_in".equals(action);
    }
}
