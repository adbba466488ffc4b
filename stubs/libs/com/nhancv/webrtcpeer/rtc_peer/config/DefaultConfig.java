// Replacement for the webrtcpeer library's default settings (not served by any registry): video calls on,
// no bitrate cap, capture to texture, Camera1.
package com.nhancv.webrtcpeer.rtc_peer.config;

import com.nhancv.webrtcpeer.rtc_peer.PeerConnectionClient;

public class DefaultConfig {
    public PeerConnectionClient.PeerConnectionParameters createPeerConnectionParams() {
        return new PeerConnectionClient.PeerConnectionParameters(true, 0);
    }

    public boolean isCaptureToTexture() {
        return true;
    }

    public boolean isUseCamera2() {
        return false;
    }
}
