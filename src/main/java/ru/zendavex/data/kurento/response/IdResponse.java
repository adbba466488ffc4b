/*
 * Each constant holds the string that the server writes in a message's id field. getId gives that
 * string for outgoing messages. fromId turns a received string back into a constant by scanning
 * every constant in order.
 */
package ru.zendavex.data.kurento.response;

/**
 * The "id" of a signalling message, sent or received over the stream and call WebSocket.
 */
public enum IdResponse {
    TRANSLATION_INIT("translationInit"),
    TRANSLATION_INIT_RESPONSE("translationInitResponse"),
    REGISTER_RESPONSE("registerResponse"),
    JOIN_ROOM("joinRoom"),
    JOIN_ROOM_RESPONSE("joinRoomResponse"),
    EXISTING_PARTICIPANTS_RESPONSE("existingParticipants"),
    NEW_PARTICIPANT_ARRIVED("newParticipantArrived"),
    PARTICIPANT_LEFT("participantLeft"),
    RECEIVE_VIDEO_FROM_REQUEST("receiveVideoFrom"),
    RECEIVE_VIDEO_FROM_ANSWER("receiveVideoAnswer"),
    PRESENTER_RESPONSE("presenterResponse"),
    VIEWER_RESPONSE("viewerResponse"),
    ICE_CANDIDATE("iceCandidate"),
    SERVER_PING("serverPing"),
    STOP_COMMUNICATION("stopCommunication"),
    CALL_RESPONSE("callResponse"),
    INCOMING_CALL("incomingCall"),
    START_COMMUNICATION("startCommunication"),
    REQUEST_CO_STREAM("requestCoStream"),
    REQUEST_CO_STREAM_RESPONSE("requestCoStreamResponse"),
    CO_STREAM_REQUESTED("coStreamRequested"),
    CO_STREAM_SELECT("coStreamSelect"),
    CO_STREAM_SELECTED("coStreamSelected"),
    CO_STREAM_SELECTED_RESPONSE("coStreamSelectedResponse"),
    CO_STREAM_UNSELECT("coStreamUnselect"),
    CO_STREAM_UNSELECTED("coStreamUnselected"),
    CO_STREAM_LEAVE("coStreamLeave"),
    UNKNOWN("");

    private final String id;

    IdResponse(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** An id this client doesn't know reads as UNKNOWN. */
    public static IdResponse fromId(String id) {
        // This is a linear scan over the 28 constants, and values() returns a new array on each
        // call.
        for (IdResponse value : values()) {
            // Matching is exact and case-sensitive: "iceCandidate" gives ICE_CANDIDATE, but
            // "IceCandidate" gives UNKNOWN. A null id never equals any constant's string, so it
            // also gives UNKNOWN.
            if (value.id.equals(id)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
