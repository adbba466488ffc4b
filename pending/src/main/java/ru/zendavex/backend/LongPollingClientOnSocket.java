/*
 * Registers with a long-polling server through Session and then opens a SocketListener websocket
 * at url/id/ts. ON_START runs that connect loop on a one-off background thread, and ON_STOP closes
 * the socket under socketLock. SocketListener callbacks write response, errno, timestamp and
 * savedTimestamp straight into this object. connectSocket later reads savedTimestamp so a new
 * registration resumes from the last ts seen. retryCount is shared by requestInit and waitBackoff
 * and sets how long each pause lasts.
 */
package ru.zendavex.backend;

import api.ApiResponse;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dev.gustavoavila.websocketclient.WebSocketClient;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import ru.zendavex.app.LPApplication;

import timber.log.Timber;

import network.Session;

public class LongPollingClientOnSocket implements LifecycleEventObserver {
    public WebSocketClient socket;
    /**
     * Multiplier for waitBackoff: a value of 1 gives a 500 ms pause, and 4 gives 2000 ms. A
     * successful init resets it to 1.
     */
    long retryCount = 1;
    JSONObject response = null;
    int errno = -1;
    String timestamp = null;
    String savedTimestamp = null;
    boolean socketOpened = false;
    private final Object socketLock = new Object();
    /**
     * Written on the lifecycle thread and read by the connect loop on the executor thread. When
     * false, the loop stops and no socket is created.
     */
    private volatile boolean active = false;

    private void startPolling() {
        Timber.tag("LONGPOLLING_WS").i("about to call startLongPollingClientService() %s", this);

        active = true;
        // A new single-thread executor for each start keeps the blocking connect off the caller's
        // thread. shutdown lets the queued task finish and then the thread exits.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> connectSocket());
        executor.shutdown();
    }

    private void stopPolling() {
        Timber.tag("LONGPOLLING_WS").w("about to call stopLongPollingClientService():socketIsOpened:" + socketOpened + " socketService:" + socket);

        // The socket is closed whether it is opened or still connecting.
        synchronized (socketLock) {
            active = false;
            if (socket != null) {
                try {
                    socket.close(0, 1000, "closed");
                    // Cleared so that the next connectSocket does not return early because of the
                    // old socket.
                    socket = null;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    private ApiResponse requestInit() {
        ApiResponse initResult = null;

        do {
            try {
                // The pause comes before every request, including the first, so even a first
                // attempt waits 500 ms.
                waitBackoff();

                Timber.tag("LONGPOLLING_WS").d("Try to connect longpolling server");
                initResult = Session.getInstance().request("a-lpool_init/ws", null, false);
                Timber.tag("LONGPOLLING_WS").d("longpolling server connect response:%s", initResult.response);

                if (!initResult.success) {
                    retryCount++;
                } else {
                    retryCount = 1;
                }
            } catch (Exception e) {
                Timber.tag("LONGPOLLING_WS").e(e);
                retryCount++;
            }
        } while (retryCount < 50 && (initResult == null || !initResult.success));

        return initResult;
    }

    /**
     * Synchronized, so overlapping starts take turns. A start that finds a socket already set
     * returns without registering again.
     */
    private synchronized void connectSocket() {
        if (socket != null) {
            return;
        }
        // Clears the state so every start without a socket registers anew. savedTimestamp is kept
        // so the new socket resumes from it.
        response = null;
        errno = -1;
        timestamp = null;

        JSONObject jsonObject = null;
        String url = null;
        String id = null;

        do {
            try {
                // errno is -1 after the reset, so the first pass always registers.
                if (errno != 0) {
                    Timber.tag("LONGPOLLING_WS").v("try to register on longpolling server");

                    ApiResponse initResult = requestInit();
                    jsonObject = initResult.json;
                    response = jsonObject;

                    id = jsonObject.optString("id");
                    timestamp = jsonObject.optString("ts");

                    if (!TextUtils.isEmpty(savedTimestamp)) {
                        timestamp = savedTimestamp;
                        savedTimestamp = null;
                    }

                    url = jsonObject.optString("url");

                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(timestamp) && !TextUtils.isEmpty(url)) {
                        Timber.tag("LONGPOLLING_WS").v("Register on longpolling server is OK ts:" + timestamp);
                    } else {
                        // continue jumps straight to the loop condition and skips the backoff at
                        // the end. Only requestInit's own pause then paces the next registration.
                        continue;
                    }
                }

                // response holds either the init JSON or the last message that SocketListener
                // stored. A missing errno counts as 0.
                errno = response.optInt("errno", 0);

                if (errno == 0) {
                    synchronized (socketLock) {
                        // Checked again under the lock, so a stopPolling that ran during
                        // registration wins and no socket is opened after stop.
                        if (active && socket == null) {
                            // For url U, id 7 and ts 42 this builds U/7/42.
                            String serverUrl = String.format("%s/%s/%s", url, id, timestamp);
                            URI serverUri = new URI(serverUrl);
                            socket = new SocketListener(this, serverUri);
                            socket.setConnectTimeout(60000);
                            socket.setReadTimeout(60000);
                            // Once a socket exists the loop below ends, so reconnecting after a
                            // drop is left to the client library, with 5000 ms between tries.
                            socket.enableAutomaticReconnection(5000);
                            socket.connect();
                        }
                    }
                }

            } catch (Exception e) {
            }

            // Backs off and retries until a socket exists or the client is stopped.
            waitBackoff();
        } while (socket == null && active);
    }

    void broadcastData(Object data) {
        // A regular broadcast limited to this app's package. The receiver gets the updates array
        // as JSON text under the extra data.
        Intent intent = new Intent("ru.zendavex.backend.LongPollingObservable");
        intent.setPackage(LPApplication.getInstance().getPackageName());
        intent.putExtra("data", data.toString());
        LPApplication.getInstance().sendBroadcast(intent);
    }

    // Waits longer with every failed attempt
    private void waitBackoff() {
        try {
            // retryCount 3 sleeps for 1500 ms. An interrupt only cuts the current pause short.
            Thread.sleep(retryCount * 500);
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_START) {
            startPolling();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopPolling();
        }
    }
}
