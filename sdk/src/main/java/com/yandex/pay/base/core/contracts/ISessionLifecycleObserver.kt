/*
 * Callbacks for when a session is created and when it is deleted.
 */
package com.yandex.pay.base.core.contracts

interface ISessionLifecycleObserver {
    fun onSessionCreate()

    fun onSessionDelete()
}
