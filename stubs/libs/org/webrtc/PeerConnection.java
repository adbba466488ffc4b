// Stand-in for WebRTC's peer connection types (the WebRTC engine is native code that can't run under
// Robolectric): only the ICE server description that the app collects from the server's reply.
package org.webrtc;

import java.util.Collections;
import java.util.List;

public class PeerConnection {
    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.urls = Collections.singletonList(uri);
            this.username = username;
            this.password = password;
        }
    }
}
