package ru.zendavex.data.kurento.response;

import ru.zendavex.data.kurento.models.CandidateModel;

/**
 * One message from the signalling server, read with Gson. Which fields are set depends on its id:
 * "response" and "message" on replies, "sdpAnswer" on answers, "candidate" on ICE candidates, "name"
 * on participant events, "data" (participant names) on the participant list, "from" on an incoming
 * call, "userLogin" on a co-stream request.
 */
public class ServerResponse {
    private String id;
    private String response;
    private String message;
    private String sdpAnswer;
    private CandidateModel candidate;
    private String name;
    private String[] data;
    private String from;
    private String userLogin;

    public IdResponse getIdRes() {
        return IdResponse.fromId(id);
    }

    public TypeResponse getTypeRes() {
        return TypeResponse.fromType(response);
    }

    public String getMessage() {
        return message;
    }

    public String getSdpAnswer() {
        return sdpAnswer;
    }

    public CandidateModel getCandidate() {
        return candidate;
    }

    public String getName() {
        return name;
    }

    public String[] getData() {
        return data;
    }

    public String getFrom() {
        return from;
    }

    public String getUserLogin() {
        return userLogin;
    }

    @Override
    public String toString() {
        return id + " " + response + (message != null ? " " + message : "");
    }
}
