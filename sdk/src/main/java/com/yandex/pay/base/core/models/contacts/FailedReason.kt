/*
 * Why a contact field failed: left empty, or filled in invalidly.
 */
package com.yandex.pay.base.core.models.contacts

enum class FailedReason {
    EMPTY,
    INVALID,
}
