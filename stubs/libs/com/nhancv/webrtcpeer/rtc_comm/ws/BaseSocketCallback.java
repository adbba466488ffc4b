// Replacement for the webrtcpeer library's socket callback (not served by any registry): what the socket
// reports, on its own thread. Each report does nothing here; the app overrides the ones it needs.
package com.nhancv.webrtcpeer.rtc_comm.ws;

import org.java_websocket.handshake.ServerHandshake;

public class BaseSocketCallback {
    public void onOpen(ServerHandshake handshakedata) {
    }

    public void onMessage(String message) {
    }

    public void onClose(int code, String reason, boolean remote) {
    }

    public void onError(Exception ex) {
    }
}
