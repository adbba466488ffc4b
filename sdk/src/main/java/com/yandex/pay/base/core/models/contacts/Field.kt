package com.yandex.pay.base.core.models.contacts

/**
 * A field of a billing contact that an order can require.
 */
enum class Field {
    EMAIL,
    PHONE,
}
