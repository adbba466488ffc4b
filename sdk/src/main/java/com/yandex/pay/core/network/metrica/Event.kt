/*
 * A metrics event with a name, string parameters and a readable description.
 */
package com.yandex.pay.core.network.metrica

interface Event {
    val name: String
    val additionalParams: Map<String, String>
    val description: String
}
