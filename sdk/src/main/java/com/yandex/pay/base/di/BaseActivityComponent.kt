/*
 * Declares the activity-level root component as a set of factory accessors, one for each screen or
 * flow component, from auth and cart through NFC, split info and bottom-sheet navigation. The
 * class holds no state and implements nothing itself; a concrete subclass supplies every accessor.
 * Callers get a factory here and build the child component from it, so the factory is the only way
 * in to each of these flows.
 */
package com.yandex.pay.base.di

import com.yandex.pay.base.architecture.dagger.abstrations.IRootComponent
import com.yandex.pay.base.presentation.features.auth.di.AuthComponent
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.features.cart.impl.di.CartComponent
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent
import com.yandex.pay.base.presentation.features.error.di.ErrorComponent
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.base.presentation.features.nfc.di.NfcComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.SplitInfoComponent
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent

/**
 * Adding a new flow means adding an accessor here and a matching implementation in the subclass
 * that extends this class.
 */
abstract class BaseActivityComponent : IRootComponent {
    internal abstract fun authComponentFactory(): AuthComponent.Factory

    internal abstract fun cartComponentFactory(): CartComponent.Factory

    internal abstract fun cardListComponentFactory(): CardListComponent.Factory

    internal abstract fun cashbackComponentFactory(): CashbackComponent.Factory

    internal abstract fun userSettingsComponentFactory(): UserSettingsComponent.Factory

    internal abstract fun billingContactListComponentFactory(): BillingContactListComponent.Factory

    internal abstract fun cardBindingComponentFactory(): CardBindingComponent.Factory

    /**
     * Despite the name, this and the next accessor return factories, not built components; the
     * return variant and the continuous variant have separate factory types.
     */
    internal abstract fun paymentCardBindingReturnVariantComponent(): ReturnVariantComponent.Factory

    internal abstract fun paymentCardBindingContinueVariantComponent(): ContinueVariantComponent.Factory

    internal abstract fun errorComponentFactory(): ErrorComponent.Factory

    internal abstract fun externalLinkComponentFactory(): ExternalLinkComponent.Factory

    internal abstract fun nfcComponentFactory(): NfcComponent.Factory

    internal abstract fun splitInfoComponentFactory(): SplitInfoComponent.Factory

    internal abstract fun bottomSheetNavComponentFactory(): BottomSheetNavComponent.Factory
}
