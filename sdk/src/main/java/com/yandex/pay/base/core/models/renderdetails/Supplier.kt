/*
 * A plain class, not a data class, so equality is by reference; every property is nullable.
 */
package com.yandex.pay.base.core.models.renderdetails

public class Supplier(
    public val name: String?,
    public val inn: String?,
    public val phones: List<String>?
)
