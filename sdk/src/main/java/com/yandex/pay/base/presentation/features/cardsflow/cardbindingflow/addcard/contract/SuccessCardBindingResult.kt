/*
 * A parcelable singleton BottomSheetResult that bottom-sheet navigation can return, carrying no
 * data.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

import com.yandex.pay.base.presentation.navigation.bottomsheet.navigation.BottomSheetResult
import kotlinx.parcelize.Parcelize

@Parcelize
object SuccessCardBindingResult : BottomSheetResult
