// Stand-in for WebRTC's video sink (the WebRTC engine is native code that can't run under Robolectric):
// something decoded video can be drawn into. The media stand-in delivers no frames.
package org.webrtc;

public interface VideoSink {
}
