package com.yandex.pay.token

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.pay.base.api.annotation.PublicApi

/**
 * Yandex Pay Sdk entry point.
 *
 * Creates the payment intent for [YPayContractParams] and parses its result:
 * - [PAY_RESULT_CODE]: the [YPayResult] stored under [RESULT_KEY], or [YPayResult.Failure] if it is absent
 * - [Activity.RESULT_CANCELED]: [YPayResult.Cancelled]
 * - any other code: [YPayResult.Failure]
 */
@PublicApi
public class YPayContract :
    ActivityResultContract<YPayContractParams, YPayResult>() {

    @Suppress("MaxLineLength")
    override fun createIntent(context: Context, input: YPayContractParams): Intent {
        val sessionComponent = input.session.sessionComponent
        return sessionComponent.intentFactory.createIntent(context, input.tokenData)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YPayResult {
        return when (resultCode) {
            PAY_RESULT_CODE -> parseResultFrom(intent)
            Activity.RESULT_CANCELED -> YPayResult.Cancelled
            else -> YPayResult.Failure("invalid result code")
        }
    }

    private fun parseResultFrom(result: Intent?): YPayResult {
        // A null intent or a missing extra becomes a Failure instead of an exception, so parsing
        // always returns a result.
        return result?.getParcelableExtra<YPayResult>(RESULT_KEY)
            ?: YPayResult.Failure("invalid intent parsing")
    }

    public companion object {
        /**
         * RESULT_FIRST_USER keeps this code apart from RESULT_OK and RESULT_CANCELED, so a plain
         * RESULT_OK is parsed as a failure.
         */
        public const val PAY_RESULT_CODE: Int = Activity.RESULT_FIRST_USER
        public const val RESULT_KEY: String = "result_key"
    }
}
