/*
 * Computes an HMAC over a UTF-8 string and returns it as lowercase hex, with the key given either
 * as a UTF-8 string or as raw bytes. Both overloads run the same steps and return an empty string
 * if any step throws.
 */
package selsalor.payments.sdk.crypto

import android.util.Log
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object HMAC {
    fun hash(type:String?, value:String, key:String):String
    {
        try {
            val mac = Mac.getInstance(type)
            // The same algorithm name labels the key spec, so type picks both the MAC and the key
            // algorithm.
            mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), type))
            val bytes = mac.doFinal(value.toByteArray(Charsets.UTF_8))
            val hashBuilder = StringBuilder(bytes.size * 2)
            for (i in 0..bytes.size-1) {
                // keep the low byte's two hex digits, zero-padded
                val s = Integer.toHexString(bytes[i].toInt())
                // Sign extension makes byte -1 give "ffffffff", which is trimmed here to "ff";
                // byte 10 gives "a", which is padded below to "0a".
                val x = s.takeLast(2)
                if (x.length == 1) {
                    hashBuilder.append('0')
                }
                hashBuilder.append(x)
            }
            return hashBuilder.toString()
        }
        catch (ex:Exception)
        {
            Log.v("TAG", "Exception ["+ex.message+"]", ex);
        }
        // This is reached only after an exception, so callers get "" instead of a hash.
        return ""
    }

    fun hash(type:String?, value:String, key:ByteArray):String
    {
        try {
            val mac = Mac.getInstance(type)
            mac.init(SecretKeySpec(key, type))
            val bytes = mac.doFinal(value.toByteArray(Charsets.UTF_8))
            val hashBuilder = StringBuilder(bytes.size * 2)
            for (i in 0..bytes.size-1) {
                val s = Integer.toHexString(bytes[i].toInt())
                val x = s.takeLast(2)
                if (x.length == 1) {
                    hashBuilder.append('0')
                }
                hashBuilder.append(x)
            }
            return hashBuilder.toString()
        }
        catch (ex:Exception)
        {
            Log.v("TAG", "Exception ["+ex.message+"]", ex);
        }
        return ""
    }
}
