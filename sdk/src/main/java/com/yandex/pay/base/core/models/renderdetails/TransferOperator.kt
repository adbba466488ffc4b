/*
 * Like Supplier, a plain class with reference equality and all properties nullable.
 */
package com.yandex.pay.base.core.models.renderdetails

public class TransferOperator(
    public val inn: String?,
    public val name: String?,
    public val address: String?,
    public val phones: List<String>?
)
