/*
 * Declares four nullable contact fields: name, surname, email and phone.
 */
package com.yandex.pay.base.core.models.contacts

interface ContactData {
    val name: String?
    val surname: String?
    val email: String?
    val phone: String?
}
