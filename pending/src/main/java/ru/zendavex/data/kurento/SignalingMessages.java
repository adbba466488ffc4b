/*
 * Builds the JSON text messages for a signaling channel: each static method fills one of the
 * nested message classes and serializes it with one shared Gson instance. The "id" key carries the
 * message kind ("register", "call", "stop" and so on), except in sdpOffer, where it carries the
 * session id. The JSON keys equal the field names, which the JsonName values repeat. Gson leaves
 * out null fields by default, so a null argument drops its key rather than writing null.
 */
package ru.zendavex.data.kurento;

import com.google.gson.Gson;

import unnamed.JsonName;

public final class SignalingMessages {
    private static final Gson GSON = new Gson();

    private SignalingMessages() {}

    /**
     * Example: register("42") gives {"id":"register","name":"42"}, with the user id under "name".
     */
    public static String register(String userId) {
        return GSON.toJson(new RegisterMsg("register", userId));
    }

    /**
     * myId is written as a JSON number under "name", and targetId goes under "room".
     */
    public static String joinRoom(long myId, String targetId) {
        return GSON.toJson(new JoinRoomMsg("joinRoom", myId, targetId));
    }

    public static String call(String me, String peer, String sdpOffer) {
        return GSON.toJson(new CallMsg("call", me, peer, sdpOffer));
    }

    /**
     * callResponse is always "accept", and the answer SDP travels under the "sdpOffer" key.
     */
    public static String incomingCallResponse(String me, String sdpAnswer) {
        return GSON.toJson(new IncomingCallResponseMsg("incomingCallResponse", me, "accept", sdpAnswer));
    }

    /**
     * Here the caller's sessionId becomes the "id" value instead of a fixed message kind.
     */
    public static String sdpOffer(String sessionId, String me, String sdpOffer) {
        return GSON.toJson(new SdpOfferMsg(sessionId, me, sdpOffer));
    }

    /**
     * With no target the "name" key is omitted; candidate, sdpMid and sdpMLineIndex are nested in
     * an object under "candidate".
     */
    public static String onIceCandidate(String candidate, String sdpMid, int sdpMLineIndex) {
        return GSON.toJson(new IceCandidateMsg("onIceCandidate", null, new IceCandidatePayload(candidate, sdpMid, sdpMLineIndex)));
    }

    public static String onIceCandidate(String target, String candidate, String sdpMid, int sdpMLineIndex) {
        return GSON.toJson(new IceCandidateMsg("onIceCandidate", target, new IceCandidatePayload(candidate, sdpMid, sdpMLineIndex)));
    }

    /**
     * playUrl goes under "translation", webrtcPeerId under "owner" and myRandomUserId under
     * "userLogin"; crc is written as a JSON number.
     */
    public static String translationInit(String presenter, long crc, String playUrl, String key,
                                         String webrtcPeerId, String myRandomUserId) {
        return GSON.toJson(new TranslationInitMsg("translationInit", presenter, crc, playUrl, key, webrtcPeerId, myRandomUserId));
    }

    public static String serverPong() {
        return idOnly("serverPong");
    }

    public static String stop() {
        return idOnly("stop");
    }

    /**
     * Example: stop() yields {"id":"stop"}.
     */
    public static String idOnly(String id) {
        return GSON.toJson(new IdMsg(id));
    }

    public static String idWithUserLogin(String id, String userLogin) {
        return GSON.toJson(new UserLoginMsg(id, userLogin));
    }

    public static class RegisterMsg {
        @JsonName("id") final String id;
        @JsonName("name") final String name;

        public RegisterMsg(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class JoinRoomMsg {
        @JsonName("id") final String id;
        @JsonName("name") final long name;
        @JsonName("room") final String room;

        public JoinRoomMsg(String id, long name, String room) {
            this.id = id;
            this.name = name;
            this.room = room;
        }
    }

    public static class CallMsg {
        @JsonName("id") final String id;
        @JsonName("from") final String from;
        @JsonName("to") final String to;
        @JsonName("sdpOffer") final String sdpOffer;

        public CallMsg(String id, String from, String to, String sdpOffer) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.sdpOffer = sdpOffer;
        }
    }

    public static class IncomingCallResponseMsg {
        @JsonName("id") final String id;
        @JsonName("from") final String from;
        @JsonName("callResponse") final String callResponse;
        @JsonName("sdpOffer") final String sdpOffer;

        public IncomingCallResponseMsg(String id, String from, String callResponse, String sdpOffer) {
            this.id = id;
            this.from = from;
            this.callResponse = callResponse;
            this.sdpOffer = sdpOffer;
        }
    }

    public static class SdpOfferMsg {
        @JsonName("id") final String id;
        @JsonName("sender") final String sender;
        @JsonName("sdpOffer") final String sdpOffer;

        public SdpOfferMsg(String id, String sender, String sdpOffer) {
            this.id = id;
            this.sender = sender;
            this.sdpOffer = sdpOffer;
        }
    }

    /**
     * Shared by both onIceCandidate overloads; name holds the target, or null.
     */
    public static class IceCandidateMsg {
        @JsonName("id") final String id;
        @JsonName("name") final String name;
        @JsonName("candidate") final IceCandidatePayload candidate;

        public IceCandidateMsg(String id, String name, IceCandidatePayload candidate) {
            this.id = id;
            this.name = name;
            this.candidate = candidate;
        }
    }

    /**
     * sdpMLineIndex is written as a JSON number.
     */
    public static class IceCandidatePayload {
        @JsonName("candidate") final String candidate;
        @JsonName("sdpMid") final String sdpMid;
        @JsonName("sdpMLineIndex") final int sdpMLineIndex;

        public IceCandidatePayload(String candidate, String sdpMid, int sdpMLineIndex) {
            this.candidate = candidate;
            this.sdpMid = sdpMid;
            this.sdpMLineIndex = sdpMLineIndex;
        }
    }

    public static class TranslationInitMsg {
        @JsonName("id") final String id;
        @JsonName("presenter") final String presenter;
        @JsonName("crc") final long crc;
        @JsonName("translation") final String translation;
        @JsonName("key") final String key;
        @JsonName("owner") final String owner;
        @JsonName("userLogin") final String userLogin;

        public TranslationInitMsg(String id, String presenter, long crc, String translation, String key,
                           String owner, String userLogin) {
            this.id = id;
            this.presenter = presenter;
            this.crc = crc;
            this.translation = translation;
            this.key = key;
            this.owner = owner;
            this.userLogin = userLogin;
        }
    }

    public static class IdMsg {
        @JsonName("id") final String id;

        public IdMsg(String id) {
            this.id = id;
        }
    }

    public static class UserLoginMsg {
        @JsonName("id") final String id;
        @JsonName("userLogin") final String userLogin;

        public UserLoginMsg(String id, String userLogin) {
            this.id = id;
            this.userLogin = userLogin;
        }
    }
}
