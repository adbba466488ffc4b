// Replacement for the webrtcpeer library's socket service (not served by any registry), over the
// Java-WebSocket client: each connect opens a new WebSocket to the URL and hands its reports on.
package com.nhancv.webrtcpeer.rtc_comm.ws;

import android.content.Context;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

public class DefaultSocketService implements SocketService {
    private WebSocketClient client;

    public DefaultSocketService(Context context) {
    }

    @Override
    public void connect(String url, final BaseSocketCallback callback) {
        client = new WebSocketClient(URI.create(url)) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                callback.onOpen(handshakedata);
            }

            @Override
            public void onMessage(String message) {
                callback.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                callback.onClose(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        };
        client.connect();
    }

    @Override
    public void sendMessage(String message) {
        if (isConnected()) {
            client.send(message);
        }
    }

    @Override
    public void close() {
        if (client != null) {
            client.close();
        }
    }

    @Override
    public boolean isConnected() {
        return client != null && client.isOpen();
    }
}
