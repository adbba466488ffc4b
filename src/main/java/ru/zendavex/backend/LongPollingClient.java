/*
 * Long-polls a server over HTTP with OkHttp. On ON_START a worker thread registers through
 * ApiClient and then repeatedly requests url/id/ts. Each reply supplies the next ts, and its
 * updates are sent through LocalBroadcastManager. ON_STOP sets stopped, cancels in-flight calls
 * and clears worker, which the loop checks after each pass. retryCount drives waitBackoff and
 * grows with each failure. lastTs carries the poll position across re-registrations.
 */
package ru.zendavex.backend;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

import timber.log.Timber;

import app.api.ApiResult;
import app.net.ApiClient;

public class LongPollingClient implements LifecycleEventObserver {

    private final ApiClient session;
    private volatile boolean stopped = false;
    /**
     * Non-null while polling, and startPolling does nothing while it is set. The loop compares it
     * with itself to detect that it was cleared or replaced.
     */
    private volatile Thread worker;
    /**
     * The connect timeout comes from an integer resource and is read as milliseconds.
     */
    private OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(LPApplication.getInstance().getResources().getInteger(R.integer.long_poling_connection_timeout), TimeUnit.MILLISECONDS).build();
    long retryCount = 1;
    /**
     * The ts of the last reply. A re-registration uses it in place of the server's fresh ts and
     * then clears it.
     */
    String lastTs = null;

    public LongPollingClient(ApiClient session) {
        this.session = session;
    }

    private void startPolling() {
        Timber.tag("LONGPOLLING_LP").i("about to call startLongPollingClientService() %s", this);

        try {
            if (worker == null) {
                stopped = false;
                worker = new Thread() {
                    public void run() {
                        JSONObject jsonObject = null;
                        String url = null;
                        String id = null;
                        String ts = null;
                        // Starts at -1, so the first pass always registers.
                        int errno = -1;

                        while (!isInterrupted()) {
                            // A failed registration skips the rest of the attempt and goes to the stop check
                            attempt:
                            try {
                                if (errno != 0) {
                                    Timber.tag("LONGPOLLING_LP").v("try to register on longpolling server");
                                    // If requestInit returns null, the next line throws. The catch
                                    // then backs off and the next pass registers again.
                                    ApiResult initResult = requestInit();
                                    jsonObject = initResult.json;
                                    id = jsonObject.optString("id");
                                    ts = jsonObject.optString("ts");
                                    if (!TextUtils.isEmpty(lastTs)) {
                                        ts = lastTs;
                                        lastTs = null;
                                    }
                                    url = jsonObject.optString("url");

                                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(ts) && !TextUtils.isEmpty(url)) {
                                        Timber.tag("LONGPOLLING_LP").v("Register on longpolling server is OK");
                                    } else {
                                        // errno keeps its non-zero value, so the next pass
                                        // registers again.
                                        break attempt;
                                    }
                                }

                                // On the first pass after registration this reads the init JSON.
                                // Later it reads the last poll reply.
                                errno = jsonObject.optInt("errno", 0);

                                if (errno == 0) {
                                    // For url U, id 7 and ts 42 the request goes to U/7/42.
                                    String serverUrl = String.format("%s/%s/%s", url, id, ts);
                                    Request request = new Request.Builder().url(serverUrl).build();
                                    // Blocks until the server replies. A cancelAll from
                                    // stopPolling aborts the call, and the catch below handles it.
                                    ResponseBody responseBody = httpClient.newCall(request).execute().body();
                                    String result = responseBody.string();


                                    // An empty body leaves ts unchanged, and the next pass polls
                                    // again at once with no backoff.
                                    if (result.length() > 0) {
                                        byte[] bytes = result.getBytes();
                                        String responseString = new String(bytes, StandardCharsets.UTF_8);

                                        Timber.tag("LONGPOLLING_LP").v("long polling result:" + responseString);

                                        jsonObject = new JSONObject(responseString);
                                        // A reply with no ts continues from "0".
                                        ts = jsonObject.optString("ts", "0");
                                        lastTs = ts;

                                        errno = jsonObject.optInt("errno", 0);

                                        if (errno == 0) {
                                            // Only a successful poll resets the backoff; a
                                            // successful registration does not.
                                            retryCount = 1;
                                            broadcastData(jsonObject.getJSONArray("updates").toString());
                                        } else {
                                            // A non-zero errno also makes the next pass register
                                            // again, resuming from lastTs.
                                            retryCount++;

                                            waitBackoff();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                retryCount++;

                                waitBackoff();
                            }

                            // worker != this also ends this thread after a stop followed by a new
                            // start has put another worker in place.
                            if (stopped || worker != this) {
                                break;
                            }
                        }
                    }
                };

                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(worker);
                executor.shutdown();
            }
        } catch (Exception e) {
        }
    }

    private void stopPolling() {
        try {
            Timber.tag("LONGPOLLING_LP").w("about to call stopLongPollingClientService()");

            if (worker != null) {
                // Set first because waitBackoff swallows the interrupt, so the loop's
                // isInterrupted check may miss it and this flag ends the loop instead.
                stopped = true;

                if (httpClient != null) {
                    // Cancels every call on this client, so a blocking execute returns instead of
                    // waiting out the poll.
                    httpClient.dispatcher().cancelAll();
                }

                worker.interrupt();
                // Lets the next start create a fresh worker and makes requestInit stop retrying.
                worker = null;
            }
        } catch (Exception e) {
        }
    }

    private ApiResult requestInit() {
        ApiResult initResult = null;

        do {
            try {
                waitBackoff();

                // Checked after the pause, so a stop during the sleep ends registration at once,
                // returning null or the last failed result.
                if (worker == null || worker.isInterrupted()) {
                    break;
                }

                Timber.tag("LONGPOLLING_LP").d("Try to connect longpolling server");
                initResult = session.request("a-lpool_init/", null, false);
                Timber.tag("LONGPOLLING_LP").d("longpolling server connect response:%s", initResult.response);

                if (!initResult.success) {
                    retryCount++;
                }
            } catch (Exception e) {
                Timber.tag("LONGPOLLING_LP").e(e);
                retryCount++;
            }
        } while (retryCount != 50 && (initResult == null || !initResult.success));

        return initResult;
    }

    private void broadcastData(Object data) {
        Intent intent = new Intent("ru.zendavex.backend.LongPollingObservable");
        intent.setPackage(LPApplication.getInstance().getPackageName());
        intent.putExtra("data", data.toString());
        // Delivered only to receivers registered in this process through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(LPApplication.getInstance()).sendBroadcast(intent);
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
        if (event == Lifecycle.Event.ON_START) {
            startPolling();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopPolling();
        }
    }
}
