// Stand-in for the webrtcpeer library's peer connection client over the WebRTC engine (native media code
// that can't run under Robolectric). It keeps one connection per key and walks the offer/answer steps the
// app drives, reporting them back on the main thread as the engine would: a created offer or answer comes
// back as the local description, a connection whose local and remote descriptions are both set reports
// itself connected, and a closed one disconnected. No media flows; the SDP text names the key only.
package com.nhancv.webrtcpeer.rtc_peer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeerConnectionClient {

    public interface PeerConnectionEvents {
        void onLocalDescription(String key, SessionDescription sdp);

        void onIceCandidate(String key, IceCandidate candidate);

        void onIceCandidatesRemoved(String key, IceCandidate[] candidates);

        void onIceConnected(String key);

        void onIceDisconnected(String key);

        void onConnected(String key);

        void onDisconnected(String key);

        void onPeerConnectionClosed(String key);

        void onPeerConnectionStatsReady(String key, StatsReport[] reports);

        void onPeerConnectionError(String key, String description);
    }

    public static class PeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final int videoMaxBitrate;

        public PeerConnectionParameters(boolean videoCallEnabled, int videoMaxBitrate) {
            this.videoCallEnabled = videoCallEnabled;
            this.videoMaxBitrate = videoMaxBitrate;
        }
    }

    private static class Connection {
        boolean local;
        boolean remote;
        boolean connected;
    }

    private final PeerConnectionEvents events;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();

    public PeerConnectionClient(Context context, EglBase eglBase, PeerConnectionParameters params,
                                PeerConnectionEvents events) {
        this.events = events;
    }

    public PeerConnectionClient(Context context, EglBase eglBase, PeerConnectionParameters params,
                                PeerConnectionEvents events, PeerConnectionFactory.Options options) {
        this(context, eglBase, params, events);
    }

    public void createPeerConnectionFactory(PeerConnectionFactory.Options options) {
    }

    /**
     * The sinks, capturer and parameters are ignored here, and no media ever flows; the library
     * builds a WebRTC connection and its media tracks from them.
     */
    public void createPeerConnection(String key, VideoSink localSink, VideoSink remoteSink,
                                     VideoCapturer capturer, SignalingParameters params) {
        connections.put(key, new Connection());
    }

    public void createOffer(String key) {
        describe(key, SessionDescription.Type.OFFER);
    }

    public void createAnswer(String key) {
        describe(key, SessionDescription.Type.ANSWER);
    }

    private void describe(final String key, SessionDescription.Type type) {
        Connection connection = connections.get(key);
        if (connection == null) {
            return;
        }
        connection.local = true;
        final SessionDescription sdp = new SessionDescription(type, "v=0\r\ns=" + key + "\r\n");
        handler.post(() -> events.onLocalDescription(key, sdp));
        connectIfReady(key, connection);
    }

    public void setRemoteDescription(String key, SessionDescription sdp) {
        Connection connection = connections.get(key);
        if (connection == null) {
            return;
        }
        connection.remote = true;
        connectIfReady(key, connection);
    }

    private void connectIfReady(final String key, Connection connection) {
        if (connection.local && connection.remote && !connection.connected) {
            connection.connected = true;
            handler.post(() -> {
                events.onIceConnected(key);
                events.onConnected(key);
            });
        }
    }

    /**
     * Remote candidates are dropped here; a real client adds them to its WebRTC connection,
     * whereas this stub counts a connection as connected once both of its descriptions are set.
     */
    public void addRemoteIceCandidate(String key, IceCandidate candidate) {
    }

    public void removeRemoteIceCandidates(String key, IceCandidate[] candidates) {
    }

    public void closePeerConnection(final String key) {
        final Connection connection = connections.remove(key);
        if (connection == null) {
            return;
        }
        handler.post(() -> {
            if (connection.connected) {
                events.onDisconnected(key);
            }
            events.onPeerConnectionClosed(key);
        });
    }

    public void close() {
        for (String key : new ArrayList<>(connections.keySet())) {
            closePeerConnection(key);
        }
    }

    /**
     * No stats are ever produced, so onPeerConnectionStatsReady never fires here; the library,
     * when enabled, reports stats every periodMs.
     */
    public void enableStatsEvents(String key, boolean enable, int periodMs) {
    }

    public void setVideoMaxBitrate(Integer maxBitrateKbps) {
    }

    public void switchCamera() {
    }

    public void setVideoEnabled(boolean enable, boolean local) {
    }
}
