/*
 * Declares a parcelable, stateless bottom-sheet result object that carries no data of its own.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.contract

import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult
import kotlinx.parcelize.Parcelize

@Parcelize
internal object SuccessCreateContactResult : BottomSheetResult
