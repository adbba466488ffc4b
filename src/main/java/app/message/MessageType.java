/*
 * Base for chat message payloads, keeping a string name and an integer code for each kind in step.
 * The constructor maps a name to the code stored in type, and parseType does the same mapping
 * statically, returning -1 for unknown or null names. getName maps the code back, returning null
 * for unknown codes, and subclasses supply getBody.
 */
package app.message;

public abstract class MessageType {

    /**
     * Stays 0 when the constructor gets a name matching no branch; 0 is not a TYPE_*_INT code, so
     * getName then returns null.
     */
    public int type;

    /**
     * Package-private, so only subclasses inside app.message can call it, each passing its own
     * TYPE_ constant. Example: TYPE_CALL, "call", sets type to 5.
     */
    MessageType(String typeName) {
        if (TYPE_GIFT.equals(typeName)) {
            type = TYPE_GIFT_INT;
        }
        else if (TYPE_PHOTO.equals(typeName)) {
            type = TYPE_PHOTO_INT;
        }
        else if (TYPE_STICKER.equals(typeName)) {
            type = TYPE_STICKER_INT;
        }
        else if (TYPE_ANIM.equals(typeName)) {
            type = TYPE_ANIM_INT;
        }
        else if (TYPE_CALL.equals(typeName)) {
            type = TYPE_CALL_INT;
        }
        else if (TYPE_SYS.equals(typeName)) {
            type = TYPE_SYS_MESSAGE_INT;
        }
        else if (TYPE_QUOTE.equals(typeName)) {
            type = TYPE_QUOTE_INT;
        }
    }

    /**
     * Names pair with the int codes below in order; a new kind needs entries in the constructor,
     * parseType and getName.
     */
    public static final String TYPE_GIFT = "gift";

    public static final String TYPE_PHOTO = "image";

    public static final String TYPE_STICKER = "stick";

    public static final String TYPE_ANIM = "anim";

    public static final String TYPE_CALL = "call";

    public static final String TYPE_SYS = "sys_message";

    public static final String TYPE_QUOTE = "quote";



    public static final int TYPE_GIFT_INT = 1;

    public static final int TYPE_PHOTO_INT = 2;

    public static final int TYPE_STICKER_INT = 3;

    public static final int TYPE_ANIM_INT = 4;

    public static final int TYPE_CALL_INT = 5;

    public static final int TYPE_SYS_MESSAGE_INT = 6;

    public static final int TYPE_QUOTE_INT = 7;

    /**
     * Works for null input because equals is called on the constants. Example: "stick" returns 3,
     * "text" returns -1.
     */
    public static int parseType(String typeName) {

        if (TYPE_GIFT.equals(typeName)) {
            return TYPE_GIFT_INT;
        }
        else if (TYPE_PHOTO.equals(typeName)) {
            return TYPE_PHOTO_INT;
        }
        else if (TYPE_STICKER.equals(typeName)) {
            return TYPE_STICKER_INT;
        }
        else if (TYPE_ANIM.equals(typeName)) {
            return TYPE_ANIM_INT;
        }
        else if (TYPE_CALL.equals(typeName)) {
            return TYPE_CALL_INT;
        }
        else if (TYPE_SYS.equals(typeName)) {
            return TYPE_SYS_MESSAGE_INT;
        }
        else if (TYPE_QUOTE.equals(typeName)) {
            return TYPE_QUOTE_INT;
        }
        return -1;
    }

    public abstract String getBody();

    /**
     * Inverse of parseType. Example: type 7 returns "quote".
     */
    public String getName() {
        if (type == TYPE_GIFT_INT) {
            return TYPE_GIFT;
        }
        else if (type == TYPE_PHOTO_INT) {
            return TYPE_PHOTO;
        }
        else if (type == TYPE_STICKER_INT) {
            return TYPE_STICKER;
        }
        else if (type == TYPE_ANIM_INT) {
            return TYPE_ANIM;
        }
        else if (type == TYPE_CALL_INT) {
            return TYPE_CALL;
        }
        else if (type == TYPE_SYS_MESSAGE_INT) {
            return TYPE_SYS;
        }
        else if (type == TYPE_QUOTE_INT) {
            return TYPE_QUOTE;
        }
        return null;
    }
}
