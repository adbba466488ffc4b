/*
 * Item state used by animated layouts, exposing only a uuid string.
 */
package com.yandex.pay.feature.splitview.anim

internal interface AnimatedItemState {
    val uuid: String
}
