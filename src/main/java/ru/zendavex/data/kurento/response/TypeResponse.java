package ru.zendavex.data.kurento.response;

/**
 * The "response" field of a signalling reply: "accepted" or "rejected".
 */
public enum TypeResponse {
    ACCEPTED("accepted"),
    REJECTED("rejected");

    private final String type;

    TypeResponse(String type) {
        this.type = type;
    }

    public static TypeResponse fromType(String type) {
        return REJECTED.type.equals(type) ? REJECTED : ACCEPTED;
    }
}
