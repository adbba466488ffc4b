/*
 * Defines the analytics events for reading a card over NFC: device support, the experiment switch,
 * opening the scanner, the adapter's state, going to settings and how the scan ends. Events that
 * report a yes/no fact are classes that take a Boolean and pass it as one string parameter. Events
 * with no data are singletons. The enclosing object is public, while each event is internal.
 */
package com.yandex.pay.base.metrica.events

object EventNfcReaderFeature {
    private const val EVENT_TAG = "nfc_reader_feature"

    /**
     * Each instance carries its own flag as "true" or "false", so NfcSupported(false) gives the
     * parameter "is_supported" to "false".
     */
    internal class NfcSupported(isSupported: Boolean) : PayEvent(
        name = "${EVENT_TAG}_is_supported",
        description = """Присутствие Nfc модуля на девайсе""".trimMargin(),
        additionalParams = mapOf("is_supported" to isSupported.toString())
    )

    internal class ExperimentEnabled(isEnabled: Boolean) : PayEvent(
        name = "${EVENT_TAG}_experiment_enabled",
        description = """Nfc эксперимент включен/выключен""".trimMargin(),
        additionalParams = mapOf("is_enabled" to isEnabled.toString())
    )

    internal object NfcScannerOpened : PayEvent(
        name = "${EVENT_TAG}_nfc_scanner_opened",
        description = """Открыт экран Nfc""",
    )

    /**
     * Shares the key "is_enabled" with ExperimentEnabled, so only the event name tells the two
     * apart.
     */
    internal class NfcAdapterEnabledAtStart(isEnabled: Boolean) : PayEvent(
        name = "${EVENT_TAG}_nfc_adapter_enabled_at_start",
        description = """Nfc adapter включен при входе на экран сканирования""".trimMargin(),
        additionalParams = mapOf("is_enabled" to isEnabled.toString())
    )

    internal object NfcAdapterTurnOn : PayEvent(
        name = "${EVENT_TAG}_nfc_adapter_turn_on",
        description = """Nfc adapter включен""".trimMargin(),
    )

    internal object LeaveToSettings : PayEvent(
        name = "${EVENT_TAG}_leave_to_settings",
        description = """пользователь открыл настройки для включения Nfc""".trimMargin(),
    )

    internal object CardDetected : PayEvent(
        name = "${EVENT_TAG}_card_detected",
        description = """Пользователь поднес карту""".trimMargin(),
    )

    internal object SuccessScan : PayEvent(
        name = "${EVENT_TAG}_success_scan",
        description = """Успешное распознавание""".trimMargin(),
    )

    /**
     * These two cancel events separate leaving the scan by back navigation from pressing the
     * "enter manually" button.
     */
    internal object CancelScanByNavigation : PayEvent(
        name = "${EVENT_TAG}_cancel_scan_by_navigation",
        description = """Процесс сканирования прерван переходом назад""".trimMargin(),
    )

    internal object CancelScanByButton : PayEvent(
        name = "${EVENT_TAG}_cancel_scan_by_button",
        description = """Процесс сканирования прерван переходом через кнопку - 'Ввести вручную'""".trimMargin(),
    )

}
