// Stand-in for WebRTC's statistics report (the WebRTC engine is native code that can't run under
// Robolectric); the media stand-in has no statistics, so no report is ever made.
package org.webrtc;

public class StatsReport {
}
