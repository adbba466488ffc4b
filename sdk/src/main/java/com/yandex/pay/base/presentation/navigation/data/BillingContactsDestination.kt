/*
 * Supplies the billing contacts feature's navigation entry points. The create route extends the
 * start route and can carry a contact as a parcelable argument. The graph is inflated from the
 * caller's NavController, so it has no state of its own.
 */
package com.yandex.pay.base.presentation.navigation.data

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavType
import com.yandex.pay.base.R
import com.yandex.pay.base.core.models.contacts.Contact
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract.ContactArgument
import com.yandex.pay.base.presentation.navigation.api.BillingContactsFeature
import com.yandex.pay.core.navigation.ScreenRoute
import com.yandex.pay.core.navigation.arguments.NavigationArg

internal class BillingContactsDestination : BillingContactsFeature {

    /**
     * The same constant is the prefix of CREATE_FLOW_ROUTE, so both routes change together.
     */
    override val startRoute: String = START_ROUTE

    /**
     * With a null contact the route carries no arguments. Otherwise the contact goes as a
     * parcelable ContactArgument under contact_arg.
     */
    override fun createOnPayScreen(
        contact: Contact?
    ): ScreenRoute = createFeatureScreen(
        route = CREATE_FLOW_ROUTE,
        args = buildMap {
            if (contact != null) {
                // ContactArgument.fromContact builds the ContactArgument value that the
                // ParcelableType below declares.
                put(
                    CREATE_FLOW_ROUTE_ARG_KEY,
                    NavigationArg(
                        type = NavType.ParcelableType(ContactArgument::class.java),
                        value = ContactArgument.fromContact(contact),
                    )
                )
            }
        },
    )

    override fun provideFeaturesGraph(navController: NavController): NavGraph {
        // Each call returns a newly inflated NavGraph.
        return navController.navInflater.inflate(R.navigation.ypay_billing_contacts_grpah)
    }

    private companion object {
        /**
         * Key that the screen reading this route must use to find the contact.
         */
        const val CREATE_FLOW_ROUTE_ARG_KEY = "contact_arg"
        const val START_ROUTE = "yandex-pay://billing/contact"
        const val CREATE_FLOW_ROUTE = "$START_ROUTE/create"
    }
}
