/*
 * Declares how the session's middleware set is started and stopped.
 */
package com.yandex.pay.base.data.middleware

import kotlinx.coroutines.Job

interface MiddlewareBinder {
    fun bind(): Job
    fun unbind()
}
