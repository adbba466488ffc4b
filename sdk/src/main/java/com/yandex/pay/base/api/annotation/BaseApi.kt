package com.yandex.pay.base.api.annotation

/**
 * Marks the declarations that the SDK's modules share.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class BaseApi
