/*
 * Pairs each header with its name on the wire; the X-prefixed names are custom rather than
 * standard HTTP headers.
 */
package com.yandex.pay.core.network.common

/**
 * Names of the HTTP headers the SDK sends and reads.
 */
public enum class Header(public val value: String) {
    Accept("Accept"),
    AppVersion("X-App-Version"),
    Authorization("Authorization"),
    Connection("Connection"),
    ContentType("Content-Type"),
    FormId("X-Form-Id"),
    LibVersion("X-Lib-Version"),
    /**
     * A separate header from Authorization that carries the OAuth token.
     */
    OAuthToken("X-OAuth-Token"),
    Platform("X-Platform"),
    RequestId("X-Request-Id"),
    ServiceToken("X-Service-Token"),
    SessionId("X-Session-Id"),
    UserAgent("User-Agent"),
}
