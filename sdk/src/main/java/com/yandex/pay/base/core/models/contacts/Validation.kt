/*
 * Internal holder that implements Validated with only the given status.
 */
package com.yandex.pay.base.core.models.contacts

internal class Validation(
    override val validationStatus: ValidationStatus,
) : Validated
