// Stand-in for Firebase Remote Config (a config service, not served): one value.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }

    public long asLong() {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            // Unparsable text gives 0 here; the real asLong throws IllegalArgumentException.
            return 0;
        }
    }

    public double asDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public byte[] asByteArray() {
        return value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public boolean asBoolean() {
        return "true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim());
    }
}
