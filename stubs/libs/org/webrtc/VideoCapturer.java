// Stand-in for WebRTC's video capturer (a device: no camera runs under Robolectric).
package org.webrtc;

public interface VideoCapturer {
}
