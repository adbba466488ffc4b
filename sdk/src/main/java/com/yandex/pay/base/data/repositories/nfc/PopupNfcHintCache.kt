/*
 * Stores one boolean flag for the NFC hint popup in SharedPreferences under a fixed key.
 */
package com.yandex.pay.base.data.repositories.nfc

import android.content.SharedPreferences

import com.yandex.pay.base.core.cache.Cache

import javax.inject.Inject

class PopupNfcHintCache @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : Cache<Boolean> {

    /**
     * Writes false instead of removing the key; because get() also defaults to false, a dropped
     * flag and an unset one read the same.
     */
    override fun drop() {
        sharedPreferences.edit()
            .putBoolean(TAG, false)
            .apply()
    }

    override fun get(): Boolean {
        return sharedPreferences.getBoolean(TAG, false)
    }

    override fun save(value: Boolean) {
        sharedPreferences.edit()
            .putBoolean(TAG, value)
            .apply()
    }

    private companion object {
        const val TAG = "PopupNfcHintState"
    }
}
