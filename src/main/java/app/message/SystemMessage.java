/*
 * System message holding a numeric code and an optional OtherUser set after construction; the body
 * is always empty.
 */
package app.message;

import ru.zendavex.data.user.OtherUser;

public class SystemMessage extends MessageType {

    private int code;

    private OtherUser user;

    public SystemMessage(int code) {
        super(TYPE_SYS);
        this.code = code;
    }

    @Override
    public String getBody() {
        return "";
    }

    public void setUser(OtherUser user) {
        this.user = user;
    }
}
