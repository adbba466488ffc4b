/*
 * Bank flags that all default to false; as a plain class, instances compare by reference.
 */
package com.yandex.pay.base.core.models.cards

public class YaBankData(
    public val isYaBank: Boolean = false,
    public val isSplit: Boolean = false,
    public val isPlus: Boolean = false,
    public val isOwner: Boolean = false,
    public val isPro: Boolean = false,
)
