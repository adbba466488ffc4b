// Stand-in for WebRTC's video view (a renderer: no EGL runs under Robolectric). Once initialised it
// shows a solid dark placeholder where the video would be; scaling, mirroring and z-order do nothing.
package org.webrtc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class SurfaceViewRenderer extends View implements VideoSink {

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        setBackgroundColor(Color.rgb(38, 50, 56));
    }

    public void release() {
        setBackgroundColor(Color.BLACK);
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void setMirror(boolean mirror) {
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
    }
}
