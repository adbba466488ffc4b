/*
 * Bundles what a bottom-sheet navigator needs: a function supplying the dialog fragment, the
 * container view id and the NavController.
 */
package com.yandex.pay.core.navigation.bottomsheet

import androidx.navigation.NavController

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

data class BottomSheetNavigatorSettings(
   val navFragmentResolver: () -> BottomSheetDialogFragment,
   val bottomSheetContainerId: Int,
   val navController: NavController,
)
