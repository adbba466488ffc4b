package com.yandex.pay.base;

/**
 * The build settings of the SDK's base module, as the Android build generates them.
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.yandex.pay.base";
    public static final String BUILD_TYPE = "release";
}
