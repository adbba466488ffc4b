// Stand-in for the Odnoklassniki sign-in SDK (a sign-in service): which login the OK app may use.
package ru.ok.android.sdk.util;

public enum OkAuthType {
    ANY, NATIVE_SSO, WEBVIEW_OAUTH
}
