// Stand-in for the webrtcpeer library's audio routing (a device: no audio hardware under Robolectric). On
// start it reports the one device it routes to: the speaker when asked for it, else the earpiece.
package com.nhancv.webrtcpeer.rtc_plugins;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public class RTCAudioManager {
    public enum AudioDevice { SPEAKER_PHONE, EARPIECE }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    public static RTCAudioManager create(Context context) {
        return new RTCAudioManager();
    }

    public void start(AudioManagerEvents events, boolean speakerOn) {
        AudioDevice device = speakerOn ? AudioDevice.SPEAKER_PHONE : AudioDevice.EARPIECE;
        events.onAudioDeviceChanged(device, Collections.singleton(device));
    }

    public void stop() {
    }
}
