package com.yandex.pay.base.presentation.navigation.bottomsheet

/**
 * The bottom sheet navigation host keeps no state of its own; navigation lives in its NavController.
 */
internal class BottomSheetNavState
