/*
 * Reads a payment card's number and expiry date over NFC by exchanging EMV command APDUs through
 * IProvider. readEmvCard first selects the payment environment (PPSE when contactless, PSE
 * otherwise), reads its FCI and tries each AID listed there. If that yields nothing, it tries
 * every AID of every EmvCardScheme. For each AID, extractPublicData selects it, sends GET
 * PROCESSING OPTIONS built from the card's PDOL, then reads the records named by the AFL until one
 * holds Track 2 data. TRACK2_PATTERN then splits that data into PAN and expiry.
 */
package com.yandex.pay.base.presentation.features.nfc.tools.ownimpl

import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.enums.EmvCardScheme
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.enums.EmvTags
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.enums.SwEnum
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.exceptions.TlvException
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.models.Afl
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.utils.ArrayUtils
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.utils.BytesUtils
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.utils.EmvTerminal
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.utils.ResponseUtils
import com.yandex.pay.base.presentation.features.nfc.tools.ownimpl.utils.TlvUtil

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * contactLess only decides which environment name, PPSE or PSE, the first SELECT uses.
 */
internal class NfcParser(private val iProvider: IProvider, private val contactLess: Boolean) {
    private val tlvUtil: TlvUtil = TlvUtil()
    private val emvTerminal: EmvTerminal = EmvTerminal()

    private fun extractAfl(pAfl: ByteArray?): List<Afl> {
        val afl: ArrayList<Afl> = ArrayList()
        val stream = ByteArrayInputStream(pAfl)
        // Each AFL entry takes four bytes, and a trailing group shorter than four is ignored. The
        // SFI is the top five bits of the first byte, so 0x10 shr 3 gives SFI 2.
        // offlineAuthentication is true only when the fourth byte equals 1.
        while (stream.available() >= 4) {
            val entry = Afl()
            entry.sfi = stream.read() shr 3
            entry.firstRecord = stream.read()
            entry.lastRecord = stream.read()
            entry.offlineAuthentication = stream.read() == 1
            afl.add(entry)
        }
        return afl
    }

    private fun extractCardDataFromTrack(data: ByteArray): CardData? {
        val track = tlvUtil.getValue(
            data,
            EmvTags.TRACK_2_EQV_DATA,
            EmvTags.TRACK2_DATA
        )
        // The track is rendered as hex with no spaces, so the field separator nibble appears as
        // the letter D that TRACK2_PATTERN expects.
        val track2 = BytesUtils.bytesToStringNoSpace(track)
        val m = TRACK2_PATTERN.matcher(track2)
        return if (m.find()) {
            val pan = m.group(1)
            // Group 2 is YYMM, so "4111111111111111D2512..." gives year "25", month "12" and
            // expiry "12/25".
            val year = m.group(2)?.substring(0, 2)
            val month = m.group(2)?.substring(2, 4)

            if (pan != null && year != null && month != null) {
                CardData(pan, "$month/$year")
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun extractPublicData(selectAID: ByteArray): CardData? {
        var data = selectAID(selectAID)
        // Nothing after SELECT runs unless the card answered with a success status.
        if (ResponseUtils.isSucceed(data)) {
            val pdol = tlvUtil.getValue(data, EmvTags.PDOL)
            data = getGetProcessingOptions(pdol, iProvider)
            if (!ResponseUtils.isSucceed(data)) {
                // Retry GPO without PDOL data
                data = getGetProcessingOptions(null, iProvider)
                if (!ResponseUtils.isSucceed(data)) {
                    return null
                }
            }

            // In a format 1 response the first two bytes of the template value are the AIP, so
            // they are skipped and the rest is read as the AFL.
            val template = tlvUtil.getValue(data, EmvTags.RESPONSE_MESSAGE_TEMPLATE_1)
            val aflData: ByteArray?
            if (template != null) {
                aflData = ArrayUtils.subarray(template, 2, template.size)
            } else {
                // Without that template, the GPO response itself may already carry Track 2 data.
                // It is returned before any records are read.
                val data2 = extractCardDataFromTrack(data)
                if (data2 != null) {
                    return data2
                }
                aflData = tlvUtil.getValue(data, EmvTags.APPLICATION_FILE_LOCATOR)
            }
            val afl = extractAfl(aflData)

            for (entry in afl) {
                var rec = entry.firstRecord
                while (rec <= entry.lastRecord) {
                    // P1 is the record number and P2 is the SFI shifted left by three with 4 set,
                    // meaning P1 names a record. SFI 2 gives P2 0x14. Le starts at 0.
                    val command = OwnCommandApdu(Command.READ_RECORD, rec, entry.sfi shl 3 or 4, 0)

                    data = iProvider.transceive(command.toBytes())
                    // Status 6C means the length was wrong, and the card's last byte gives the
                    // correct length, which the command is resent with.
                    if (ResponseUtils.isEqual(data, SwEnum.SW_6C)) {
                        val mCommand = OwnCommandApdu(
                            Command.READ_RECORD,
                            rec,
                            entry.sfi shl 3 or 4,
                            data[data.size - 1]
                        )
                        data = iProvider.transceive(mCommand.toBytes())
                    }

                    if (ResponseUtils.isSucceed(data)) {
                        val card = extractCardDataFromTrack(data)
                        if (card != null) {
                            return card
                        }
                    }
                    // Records are read in AFL order until the first one that parses as Track 2, so
                    // later records are never requested.
                    rec++
                }
            }
        }
        return null
    }

    private fun getAids(pData: ByteArray): List<ByteArray> {
        val aids: MutableList<ByteArray> = ArrayList()
        val list = tlvUtil.getlistTLV(pData, EmvTags.AID_CARD, EmvTags.KERNEL_IDENTIFIER)
        for (tag in list) {
            // A kernel identifier is appended to the AID just before it, and the result is added
            // as an extra entry, so both the plain AID and the AID with the identifier are tried.
            // A kernel identifier arriving before any AID is kept as an AID on its own.
            if (tag.tag == EmvTags.KERNEL_IDENTIFIER && aids.size != 0) {
                val lastAid = aids[aids.size - 1]
                val concatAid = ArrayUtils.addAll(lastAid.toTypedArray(), *tag.valueBytes.toTypedArray())

                aids.add(concatAid.toByteArray())
            } else {
                aids.add(tag.valueBytes)
            }
        }
        return aids
    }

    private fun getGetProcessingOptions(pPdol: ByteArray?, pProvider: IProvider): ByteArray {
        val tags = tlvUtil.parseTagAndLength(pPdol)

        var list: ByteArray
        val stream = ByteArrayOutputStream()
        // Any exception while building the data is swallowed, and whatever bytes were written
        // before it are still sent.
        runCatching {
            stream.write(EmvTags.COMMAND_TEMPLATE.idBytes)
            // The body is the command template tag, then the total length the PDOL requests, then
            // one terminal value for each requested tag.
            stream.write(tlvUtil.getLength(tags))
            for (tag in tags) {
                stream.write(emvTerminal.constructValue(tag))
            }
        }

        list = stream.toByteArray()

        val command = OwnCommandApdu(Command.GPO, list, 0)

        return pProvider.transceive(command.toBytes())
    }

    private fun parseFCIProprietaryTemplate(pData: ByteArray): ByteArray {
        // When the FCI names an SFI, one record is read using that SFI value as both the record
        // number and the file. Otherwise the FCI is returned unchanged for AID parsing.
        val sfi = tlvUtil.getValue(pData, EmvTags.SFI)
        if (sfi != null) {
            val iSFI = BytesUtils.byteArrayToInt(sfi)
            val command = OwnCommandApdu(Command.READ_RECORD, iSFI, iSFI shl 3 or 4, 0)

            var data = iProvider.transceive(command.toBytes())

            if (ResponseUtils.isEqual(data, SwEnum.SW_6C)) {
                // We need to reissue command with offered length
                val mCommand = OwnCommandApdu(
                    Command.READ_RECORD,
                    iSFI,
                    iSFI shl 3 or 4,
                    data[data.size - 1]
                )
                data = iProvider.transceive(mCommand.toBytes())
            }
            return data
        }
        return pData
    }

    private fun readWithAID(): CardData? {
        // Schemes and their AIDs are tried in declared order, and the first one that yields card
        // data wins.
        for (scheme in EmvCardScheme.values()) {
            for (aid in scheme.aidByte.filterNotNull()) {
                val data = extractPublicData(aid)
                if (data != null) {
                    return data
                }
            }
        }
        return null
    }

    private fun readWithPSE(): CardData? {
        // runCatching is inline, so the returns inside are non-local and leave readWithPSE
        // directly. Exceptions are swallowed and end in null. The inner runCatching lets a failing
        // AID fall through to the next one.
        runCatching {
            val data = selectPaymentEnvironment()
            if (!ResponseUtils.isSucceed(data)) {
                return null
            }
            val fci = parseFCIProprietaryTemplate(data)
            if (ResponseUtils.isSucceed(fci)) {
                val aids = getAids(fci)
                for (aid in aids) {
                    runCatching {
                        val card = extractPublicData(aid)
                        if (card != null) {
                            return card
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Select card AID to READ data.
     *
     * @param pAid Application ID
     * @return Card response, including SW1-SW2
     */
    private fun selectAID(pAid: ByteArray): ByteArray {
        return iProvider.transceive(OwnCommandApdu(Command.SELECT, pAid, 0).toBytes())
    }

    /**
     * Select payment environment (PPSE or PSE).
     *
     * @return Card response, including SW1-SW2
     */
    private fun selectPaymentEnvironment(): ByteArray {
        return iProvider.transceive(
            OwnCommandApdu(
                Command.SELECT,
                if (contactLess) PPSE else PSE,
                0
            )
                .toBytes()
        )
    }

    @Throws(TlvException::class, IOException::class)
    fun readEmvCard(): CardData? {
        // readWithPSE catches its own exceptions, but readWithAID does not, so an exception can
        // still escape from the fallback path.
        return readWithPSE() ?: readWithAID()
    }

    companion object {
        /**
         * Proximity Payment System Environment (PPSE)
         */
        private val PPSE = "2PAY.SYS.DDF01".toByteArray()

        /**
         * Payment System Environment – Contact (PSE)
         */
        private val PSE = "1PAY.SYS.DDF01".toByteArray()

        /**
         * The pattern takes a PAN of 1 to 19 digits, the D separator, four-digit YYMM, an optional
         * three-digit service code and the rest. find() lets the match start anywhere in the hex
         * string.
         */
        private val TRACK2_PATTERN : Pattern = Pattern.compile("([0-9]{1,19})D([0-9]{4})([0-9]{3})?(.*)")
    }
}
