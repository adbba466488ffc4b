/*
 * Holds the single connectivity flag that the snackbar controller renders from.
 */
package com.yandex.pay.base.presentation.activity.snackbar

data class NetworkSnackBarState(internal val hasConnections: Boolean)
