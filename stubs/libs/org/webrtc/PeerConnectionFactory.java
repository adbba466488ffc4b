// Stand-in for WebRTC's peer connection factory (the WebRTC engine is native code that can't run under
// Robolectric): only its options, which the app hands to the peer connection client unchanged.
package org.webrtc;

public class PeerConnectionFactory {
    public static class Options {
    }
}
