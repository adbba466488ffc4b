package com.yandex.pay.base.api.annotation

/**
 * Marks the declarations that host apps use.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class PublicApi
