/*
 * Lets an activity expose its ActivityInsetsController to code that needs keyboard state.
 */
package com.yandex.pay.base.presentation.activity.insets

interface InsetsOwner {
    val insetsController: ActivityInsetsController
}
