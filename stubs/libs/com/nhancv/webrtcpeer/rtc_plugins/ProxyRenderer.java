// Stand-in for the webrtcpeer library's frame proxy (a renderer: the WebRTC engine can't run under
// Robolectric). It names the view that frames would go to; the media stand-in delivers none.
package com.nhancv.webrtcpeer.rtc_plugins;

import org.webrtc.VideoSink;

public class ProxyRenderer implements VideoSink {
    public void setTarget(VideoSink target) {
    }
}
