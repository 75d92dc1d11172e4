/*
 * Holds one 5G NR cell snapshot and converts it to a Messages11.Bounds nano protobuf message.
 * Unlike the other cell models here, the cell identity is a Long and the MCC and MNC are nullable
 * strings. These three values therefore travel in the timestamp, name and label fields of Bounds
 * rather than in numbered slots. The constructor copies every argument unchanged into a private
 * read-only field, which toProto and toString then read.
 */
package app.telemetry.cell

import app.proto.messages2.Messages11
import java.io.Serializable

/**
 * Implements Serializable. The state is one Long, two nullable Strings and eleven Ints, and Java
 * serialization writes all of them.
 */
@Suppress("MemberVisibilityCanBePrivate")
class NrCellModel(
    cellIdentityNci: Long,
    cellIdentityMcc: String?,
    cellIdentityMnc: String?,
    cellIdentityPci: Int,
    cellIdentityTac: Int,
    cellSignalStrengthAsuLevel: Int,
    cellSignalStrengthDbm: Int,
    cellSignalStrengthLevel: Int,
    cellSignalStrengthCsiRsrp: Int,
    cellSignalStrengthSsRsrp: Int,
    cellSignalStrengthCsiRsrq: Int,
    cellSignalStrengthSsRsrq: Int,
    cellSignalStrengthCsiSinr: Int,
    cellSignalStrengthSsSinr: Int
) : Serializable {
    /**
     * Kept as a Long, matching the constructor and Bounds.timestamp. Storing it in an Int would
     * truncate values above Int.MAX_VALUE.
     */
    private val nrNci: Long
    /**
     * MCC and MNC may be null, and toString then prints the text null for them.
     */
    private val nrMcc: String?
    private val nrMnc: String?
    private val nrPci: Int
    private val nrTac: Int
    private val nrAsuLevel: Int
    private val nrDbm: Int
    private val nrLevel: Int
    private val nrCsiRsrp: Int
    private val nrSsRsrp: Int
    private val nrCsiRsrq: Int
    private val nrSsRsrq: Int
    private val nrCsiSinr: Int
    private val nrSsSinr: Int

    init {
        nrNci = cellIdentityNci
        nrMcc = cellIdentityMcc
        nrMnc = cellIdentityMnc
        nrPci = cellIdentityPci
        nrTac = cellIdentityTac
        nrAsuLevel = cellSignalStrengthAsuLevel
        nrDbm = cellSignalStrengthDbm
        nrLevel = cellSignalStrengthLevel
        nrCsiRsrp = cellSignalStrengthCsiRsrp
        nrSsRsrp = cellSignalStrengthSsRsrp
        nrCsiRsrq = cellSignalStrengthCsiRsrq
        nrSsRsrq = cellSignalStrengthSsRsrq
        nrCsiSinr = cellSignalStrengthCsiSinr
        nrSsSinr = cellSignalStrengthSsSinr
    }

   
    /**
     * @return message
     */
    fun toProto(): Messages11.Bounds {
        // Timestamp holds the NCI, name the MCC and label the
        // MNC. Slots first through eleventh follow the remaining constructor order, from PCI to SS
        // SINR.
        val bounds = Messages11.Bounds()
        bounds.timestamp = nrNci
        bounds.name = nrMcc
        bounds.label = nrMnc
        bounds.first = nrPci
        bounds.second = nrTac
        bounds.third = nrAsuLevel
        bounds.fourth = nrDbm
        bounds.fifth = nrLevel
        bounds.sixth = nrCsiRsrp
        bounds.seventh = nrSsRsrp
        bounds.eighth = nrCsiRsrq
        bounds.ninth = nrSsRsrq
        bounds.tenth = nrCsiSinr
        bounds.eleventh = nrSsSinr
        return bounds
    }

   
    /**
     * Wraps the values in parentheses rather than the braces the other cell models use, and labels
     * them with the constructor parameter names.
     */
    override fun toString(): String {
        return "BtsNrModel(" +
                "cellIdentityNci=" + nrNci +
                ", cellIdentityMcc=" + nrMcc +
                ", cellIdentityMnc=" + nrMnc +
                ", cellIdentityPci=" + nrPci +
                ", cellIdentityTac=" + nrTac +
                ", cellSignalStrengthAsuLevel=" + nrAsuLevel +
                ", cellSignalStrengthDbm=" + nrDbm +
                ", cellSignalStrengthLevel=" + nrLevel +
                ", cellSignalStrengthCsiRsrp=" + nrCsiRsrp +
                ", cellSignalStrengthSsRsrp=" + nrSsRsrp +
                ", cellSignalStrengthCsiRsrq=" + nrCsiRsrq +
                ", cellSignalStrengthSsRsrq=" + nrSsRsrq +
                ", cellSignalStrengthCsiSinr=" + nrCsiSinr +
                ", cellSignalStrengthSsSinr=" + nrSsSinr +
                ')'
    }
}
