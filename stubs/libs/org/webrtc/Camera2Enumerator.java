// Stand-in for WebRTC's Camera2 enumerator (a device: no camera runs under Robolectric). Camera2 is not
// offered, so the app takes the Camera1 stand-in.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends Camera1Enumerator {
    public Camera2Enumerator(Context context) {
        super(true);
    }

    public static boolean isSupported(Context context) {
        return false;
    }
}
