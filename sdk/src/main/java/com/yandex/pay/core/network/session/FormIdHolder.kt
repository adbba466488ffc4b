/*
 * Keeps the current form id, which is null while no form is open; starting generates a new one,
 * and restarting clears then regenerates it.
 */
package com.yandex.pay.core.network.session

import com.yandex.pay.core.network.models.session.FormId

public class FormIdHolder(
    private val formIdGenerator: FormIdGenerator
) {

    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    @Volatile
    public var formId: FormId? = null
        private set

    public fun onFormClosed() {
        formId = null
    }

    public fun onFormRestarted() {
        onFormClosed()
        onFormStarted()
    }

    public fun onFormStarted() {
        formId = formIdGenerator.generateRealFormId()
    }
}
