/*
 * Reports whether the device has NFC hardware by asking for the default adapter once, with the
 * application context, when the object is built.
 */
package com.yandex.pay.base.data.contracts.nfc

import android.content.Context
import android.nfc.NfcAdapter
import com.yandex.pay.base.core.contracts.INfcHardWareContract
import com.yandex.pay.core.di.context.ApplicationContext
import javax.inject.Inject

public class NfcHardWareContract @Inject constructor(
    @ApplicationContext private val context: Context,
) : INfcHardWareContract {

    private var nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)

    /**
     * Computed once at construction: a null adapter means no NFC support, and later calls never
     * query again.
     */
    private val isNfcSupported = nfcAdapter != null

    override fun isNfcSupported(): Boolean = isNfcSupported
}
