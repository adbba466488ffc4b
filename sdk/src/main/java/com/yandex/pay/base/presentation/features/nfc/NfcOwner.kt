/*
 * Contract for any object that can supply an NfcController.
 */
package com.yandex.pay.base.presentation.features.nfc

import com.yandex.pay.base.presentation.features.nfc.tools.NfcController

interface NfcOwner {

    val nfcController: NfcController
}
