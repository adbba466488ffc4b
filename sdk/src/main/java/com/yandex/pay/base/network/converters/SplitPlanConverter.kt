/*
 * Turns the server's split-plans response into the domain SplitPlans model, walking each plan and
 * building its visual properties, annotation, constructor and payment schedule field by field.
 * Payment statuses and date-time strings are the only values that get reparsed; every other field
 * is copied as is. The converter has no fields, so repeated calls do not affect each other.
 */
package com.yandex.pay.base.network.converters

import com.yandex.pay.base.architecture.usecases.converter.OneWayConverter
import com.yandex.pay.base.core.models.split.SplitPlan
import com.yandex.pay.base.core.models.split.SplitPlanAnnotation
import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.base.core.models.split.SplitPlanPayment
import com.yandex.pay.base.core.models.split.SplitPlanPaymentStatus
import com.yandex.pay.base.core.models.split.SplitPlanVisualProperty
import com.yandex.pay.base.core.models.split.SplitPlans
import com.yandex.pay.core.network.models.split.SplitPlansResponseDto
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

internal class SplitPlanConverter @Inject constructor() : OneWayConverter<SplitPlansResponseDto, SplitPlans> {

    /**
     * Plans and their payments keep the order of the response lists, and an empty plans list
     * yields SplitPlans with no plans.
     */
    override fun convert(from: SplitPlansResponseDto): SplitPlans {
        // An empty defaultPlanId is read as no default plan, so defaultPlanConstructor becomes
        // null instead of a SplitPlanConstructor wrapping an empty string.
        val defaultPlanId = if (from.defaultPlanId.isEmpty()) null else SplitPlanConstructor(from.defaultPlanId)
        return SplitPlans(
            defaultPlanConstructor = defaultPlanId,
            plans = from.plans.map { splitPlan ->
                SplitPlan(
                    id = splitPlan.id,
                    sum = splitPlan.sum,
                    productType = splitPlan.productType,
                    visualProperties = SplitPlanVisualProperty(
                        nextDateDescription = splitPlan.visualProperties.nextDateDescription,
                        nextPaymentsDescription = splitPlan.visualProperties.nextPaymentsDescription,
                        shortTitle = splitPlan.visualProperties.title,
                        title = splitPlan.visualProperties.title
                    ),
                    annotation = SplitPlanAnnotation(
                        fee = splitPlan.annotation.fee,
                        loan = splitPlan.annotation.loan,
                        payment = splitPlan.annotation.payment
                    ),
                    constructorSplit = SplitPlanConstructor(splitPlan.constructorSplit),
                    payments = splitPlan.payments.map { it ->
                        SplitPlanPayment(
                            status = it.status.toSplitPlanPaymentStatus(),
                            amount = it.amount,
                            datetime = it.dateTime.toDate()
                        )
                    }
                )
            }
        )
    }

    /**
     * The pattern names no zone or locale, so the text is read in the device's default time zone.
     * Parsing starts at the beginning and may leave trailing text unread. A string whose start
     * does not match throws ParseException, which fails the whole convert call.
     */
    private fun String.toDate(): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(this)

    // Unknown statuses are treated as failed payments.
    private fun String.toSplitPlanPaymentStatus(): SplitPlanPaymentStatus = when (this) {
        "expected" -> SplitPlanPaymentStatus.EXPECTED
        "coming" -> SplitPlanPaymentStatus.COMING
        "failed" -> SplitPlanPaymentStatus.FAILED
        "canceled" -> SplitPlanPaymentStatus.CANCELED
        "paid" -> SplitPlanPaymentStatus.PAID
        else -> SplitPlanPaymentStatus.FAILED
    }
}
