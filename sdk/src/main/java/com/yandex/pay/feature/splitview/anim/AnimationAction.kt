package com.yandex.pay.feature.splitview.anim

/**
 * How an item of an animated list changed.
 */
enum class AnimationAction {
    ADD,
    REMOVE,
    UPDATE,
}
