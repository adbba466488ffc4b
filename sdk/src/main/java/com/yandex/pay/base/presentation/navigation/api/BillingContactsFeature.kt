/*
 * Feature graph for billing contacts whose createOnPayScreen builds a screen route from a contact
 * that may be null.
 */
package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.core.navigation.FeaturesGraph
import com.yandex.pay.core.navigation.ScreenRoute

interface BillingContactsFeature : FeaturesGraph {

    fun createOnPayScreen(contact: Contact?): ScreenRoute
}
