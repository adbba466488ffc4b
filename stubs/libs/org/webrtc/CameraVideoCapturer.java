// Stand-in for WebRTC's camera capturer (a device: no camera runs under Robolectric). It captures nothing.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
    }
}
