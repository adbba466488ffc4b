// Stand-in for WebRTC's EGL context holder (a renderer: no EGL runs under Robolectric). It holds no surface.
package org.webrtc;

public class EglBase {
    public static class Context {
    }

    private final Context context = new Context();

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public boolean hasSurface() {
        return false;
    }

    public void releaseSurface() {
    }

    public void release() {
    }
}
