/*
 * Marks a class as owning a store, which intent and observe act on.
 */
package com.yandex.pay.core.mvi.components

public interface StoreHost<STATE : Any, SIDE_EFFECT> {

    public val store: Store<STATE, SIDE_EFFECT>
}
