/*
 * Handles websocket callbacks for LongPollingClientOnSocket. Each non-empty text message is parsed
 * as JSON, and its ts and errno are copied into the owner. An errno of 0 broadcasts the updates
 * array. Open and close only flip socketOpened, and the other callbacks only log.
 */
package ru.zendavex.backend;

import android.text.TextUtils;

import dev.gustavoavila.websocketclient.WebSocketClient;

import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import timber.log.Timber;

class SocketListener extends WebSocketClient {
    /**
     * Its fields are written from the socket's callback thread without taking the owner's lock.
     */
    final LongPollingClientOnSocket owner;

    SocketListener(LongPollingClientOnSocket owner, URI serverUri) {
        super(serverUri);
        this.owner = owner;
    }

    @Override
    public void onOpen() {
        // Only logged by stopPolling, which closes the socket whether or not it has opened.
        owner.socketOpened = true;
        Timber.tag("LONGPOLLING_WS").d("onOpen");
    }

    @Override
    public void onTextReceived(String message) {
        Timber.tag("LONGPOLLING_WS").d("onTextReceived");

        try {
            if (message.length() > 0) {
                byte[] bytes = message.getBytes();
                String responseString = new String(bytes, StandardCharsets.UTF_8);

                owner.response = new JSONObject(responseString);
                // A message with no ts falls back to the last saved ts, or to "0" when none is
                // saved.
                owner.timestamp = owner.response.optString("ts", !TextUtils.isEmpty(owner.savedTimestamp) ? owner.savedTimestamp : "0");

                Timber.tag("LONGPOLLING_WS").v("long polling result:" + responseString + " ts:" + owner.timestamp);
                // Kept so that a later connectSocket uses this ts in the new socket URL.
                owner.savedTimestamp = owner.timestamp;

                // The owner's connect loop reads this errno; a missing errno counts as 0.
                owner.errno = owner.response.optInt("errno", 0);

                // If updates is missing, getJSONArray throws, and the catch below only logs it.
                if (owner.errno == 0) {
                    owner.broadcastData(owner.response.getJSONArray("updates").toString());
                }
            }
        } catch (Exception e) {
            Timber.tag("LONGPOLLING_WS").e(e, "onTextReceived: failed to handle message");
        }
    }

    @Override
    public void onBinaryReceived(byte[] data) {
        Timber.tag("LONGPOLLING_WS").d("onBinaryReceived");
    }

    @Override
    public void onPingReceived(byte[] data) {
        Timber.tag("LONGPOLLING_WS").d("onPingReceived");
    }

    @Override
    public void onPongReceived(byte[] data) {
        Timber.tag("LONGPOLLING_WS").d("onPongReceived");
    }

    @Override
    public void onException(Exception e) {
        Timber.tag("LONGPOLLING_WS").d("onException:" + e.getMessage());
    }

    @Override
    public void onCloseReceived(int code, String description) {
        // Cleared so that stopPolling's log reflects the closed state.
        owner.socketOpened = false;
        Timber.tag("LONGPOLLING_WS").d("onCloseReceived:" + code + " desc:" + description);
    }
}
