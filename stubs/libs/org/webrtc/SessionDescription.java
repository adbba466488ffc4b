// Stand-in for WebRTC's session description (the WebRTC engine is native code that can't run under
// Robolectric): the type and the SDP text, handed between the app and its signalling server.
package org.webrtc;

public class SessionDescription {
    public enum Type { OFFER, PRANSWER, ANSWER }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
