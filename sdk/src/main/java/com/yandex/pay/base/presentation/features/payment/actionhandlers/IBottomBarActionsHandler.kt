/*
 * Declares the bottom bar's two callbacks: plus points info, and a license agreement for an
 * AnnotationType.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

import com.yandex.pay.base.core.models.annotation.AnnotationType

internal interface IBottomBarActionsHandler {
    fun openPlusPointsInfo()
    fun openLicenseAgreement(annotationType: AnnotationType)
}
