package com.yandex.pay.base.presentation.navigation.bottomsheet

/**
 * One-off events of the bottom sheet navigation host; it sends none.
 */
sealed interface BottomSheetNavSideEffect
