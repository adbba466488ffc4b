package ru.zendavex.data.kurento.models;

/**
 * An ICE candidate as the signalling server sends it: {"candidate", "sdpMid", "sdpMLineIndex"}.
 */
public class CandidateModel {
    private String candidate;
    private String sdpMid;
    private int sdpMLineIndex;

    public String getSdp() {
        return candidate;
    }

    public String getSdpMid() {
        return sdpMid;
    }

    public int getSdpMLineIndex() {
        return sdpMLineIndex;
    }
}
