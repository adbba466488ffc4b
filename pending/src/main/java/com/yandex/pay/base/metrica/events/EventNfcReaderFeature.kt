package com.yandex.pay.base.metrica.events

object EventNfcReaderFeature {
    /**
     * This is the prefix of every event name here, e.g. "nfc_reader_feature_is_supported".
     */
    private const val EVENT_TAG = "nfc_reader_feature"

    /**
     * Events that take a value are classes, so each instance carries its own params. The Boolean
     * is sent as the string "true" or "false".
     */
    internal class NfcSupported(isSupported: Boolean) : PayEvent(
        eventName = "${EVENT_TAG}_is_supported",
        details = """Присутствие Nfc модуля на девайсе""".trimMargin(),
        params = mapOf("is_supported" to isSupported.toString())
    )

    internal class ExperimentEnabled(isEnabled: Boolean) : PayEvent(
        eventName = "${EVENT_TAG}_experiment_enabled",
        details = """Nfc эксперимент включен/выключен""".trimMargin(),
        params = mapOf("is_enabled" to isEnabled.toString())
    )

    /**
     * These details skip trimMargin, which gives the same result for one-line text.
     */
    internal object NfcScannerOpened : PayEvent(
        eventName = "${EVENT_TAG}_nfc_scanner_opened",
        details = """Открыт экран Nfc""",
    )

    internal class NfcAdapterEnabledAtStart(isEnabled: Boolean) : PayEvent(
        eventName = "${EVENT_TAG}_nfc_adapter_enabled_at_start",
        details = """Nfc adapter включен при входе на экран сканирования""".trimMargin(),
        params = mapOf("is_enabled" to isEnabled.toString())
    )

    internal object NfcAdapterTurnOn : PayEvent(
        eventName = "${EVENT_TAG}_nfc_adapter_turn_on",
        details = """Nfc adapter включен""".trimMargin(),
    )

    internal object LeaveToSettings : PayEvent(
        eventName = "${EVENT_TAG}_leave_to_settings",
        details = """пользователь открыл настройки для включения Nfc""".trimMargin(),
    )

    internal object CardDetected : PayEvent(
        eventName = "${EVENT_TAG}_card_detected",
        details = """Пользователь поднес карту""".trimMargin(),
    )

    internal object SuccessScan : PayEvent(
        eventName = "${EVENT_TAG}_success_scan",
        details = """Успешное распознавание""".trimMargin(),
    )

    /**
     * Leaving via back navigation and leaving via the manual-entry button are reported as separate
     * events.
     */
    internal object CancelScanByNavigation : PayEvent(
        eventName = "${EVENT_TAG}_cancel_scan_by_navigation",
        details = """Процесс сканирования прерван переходом назад""".trimMargin(),
    )

    internal object CancelScanByButton : PayEvent(
        eventName = "${EVENT_TAG}_cancel_scan_by_button",
        details = """Процесс сканирования прерван переходом через кнопку - 'Ввести вручную'""".trimMargin(),
    )

}
