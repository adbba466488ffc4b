// Stand-in for WebRTC's Camera1 enumerator (a device: no camera runs under Robolectric). It names one
// front camera, whose capturer delivers no frames.
package org.webrtc;

public class Camera1Enumerator implements CameraEnumerator {
    private static final String FRONT = "front";

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{FRONT};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraVideoCapturer() {
        };
    }
}
