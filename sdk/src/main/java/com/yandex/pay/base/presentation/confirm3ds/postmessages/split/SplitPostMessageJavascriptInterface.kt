/*
 * Receives JSON strings from WebView JavaScript, decodes each one into a SplitPostMessage and
 * publishes the latest through a state flow, silently dropping input that fails to decode.
 */
package com.yandex.pay.base.presentation.confirm3ds.postmessages.split

import com.yandex.pay.base.presentation.confirm3ds.postmessages.PostMessageJavascriptInterface
import com.yandex.pay.base.presentation.confirm3ds.postmessages.split.models.SplitPostMessage
import com.yandex.pay.core.network.serializer.Serializer
import kotlin.reflect.full.createType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException

internal class SplitPostMessageJavascriptInterface(
    private val serializer: Serializer,
) : PostMessageJavascriptInterface() {

    /**
     * Page JavaScript reaches this object under this name instead of the base class's name.
     */
    override val interfaceName: String = "YandexPaySplitChallenge"

    /**
     * Starts at null, so collectors see null until the first message decodes.
     */
    private val _splitMessageFlow = MutableStateFlow<SplitPostMessage?>(null)

    val splitMessageFlow: Flow<SplitPostMessage?> = _splitMessageFlow

    override fun messageReceived(data: String) {
        try {
            val postMessage = serializer.decodeFromJson(
                data,
                SplitPostMessage::class.createType()
            ) as SplitPostMessage?
            if (postMessage != null) {
                // A state flow keeps only the latest value, so an equal repeat message is not
                // emitted again.
                _splitMessageFlow.tryEmit(
                    value = postMessage
                )
            }
        } catch (_: SerializationException) { }
    }
}
