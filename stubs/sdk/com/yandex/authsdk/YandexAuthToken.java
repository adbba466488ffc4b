// Stand-in for the Yandex sign-in SDK (a sign-in service, not rebuilt here): an OAuth token.
package com.yandex.authsdk;

public final class YandexAuthToken {
    private final String value;

    public YandexAuthToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
