/*
 * The bottom sheet's navigator, which takes only BottomSheetCommand.
 */
package com.yandex.pay.core.navigation.bottomsheet

import com.yandex.pay.core.navigation.Navigator

internal interface BottomSheetNavigator : Navigator<BottomSheetCommand>
