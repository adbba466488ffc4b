// Replacement for the webrtcpeer library's signalling socket (not served by any registry): the WebSocket
// to the server's signalUrl over which the app sends and receives its JSON signalling messages.
package com.nhancv.webrtcpeer.rtc_comm.ws;

public interface SocketService {
    void connect(String url, BaseSocketCallback callback);

    void sendMessage(String message);

    void close();

    boolean isConnected();
}
