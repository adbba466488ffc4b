/*
 * Base for metrics senders; subclasses decide how each event is delivered.
 */
package com.yandex.pay.core.network.metrica

abstract class Metrica {
    abstract fun send(event: Event)

    fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
        if (value != null) put(key, value)
    }
}
