/*
 * Holds one LTE cell snapshot, six identity values followed by eight signal-strength values, and
 * converts it to a Messages11.Metric2 nano protobuf message. Arguments go unchanged into private
 * read-only fields in init. toProto and toString read them back in the same order, so the
 * constructor's parameter order defines the layout of both the message and the log string.
 */
package app.telemetry.cell

import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano
import java.io.Serializable

/**
 * Implements Serializable, and every field is an Int, so Java serialization writes the entire
 * snapshot.
 */
@Suppress("MemberVisibilityCanBePrivate")
class LteCellModel(
    cellIdentityLteCi: Int,
    cellIdentityLteEarfcn: Int,
    cellIdentityLteMcc: Int,
    cellIdentityLteMnc: Int,
    cellIdentityLtePci: Int,
    cellIdentityLteTac: Int,
    cellSignalStrengthLteAsuLevel: Int,
    cellSignalStrengthLteCqi: Int,
    cellSignalStrengthLteDbm: Int,
    cellSignalStrengthLteLevel: Int,
    cellSignalStrengthLteRsrp: Int,
    cellSignalStrengthLteRsrq: Int,
    cellSignalStrengthLteRssnr: Int,
    cellSignalStrengthLteTimingAdvance: Int
) : Serializable {
    /**
     * These are private vals set once in init, so an instance never changes after construction and
     * needs no copying when shared.
     */
    private val lteCi: Int
    private val lteEarfcn: Int
    private val lteMcc: Int
    private val lteMnc: Int
    private val ltePci: Int
    private val lteTac: Int
    private val lteAsuLevel: Int
    private val lteCqi: Int
    private val lteDbm: Int
    private val lteLevel: Int
    private val lteRsrp: Int
    private val lteRsrq: Int
    private val lteRssnr: Int
    private val lteTimingAdvance: Int

    init {
        lteCi = cellIdentityLteCi
        lteEarfcn = cellIdentityLteEarfcn
        lteMcc = cellIdentityLteMcc
        lteMnc = cellIdentityLteMnc
        ltePci = cellIdentityLtePci
        lteTac = cellIdentityLteTac
        lteAsuLevel = cellSignalStrengthLteAsuLevel
        lteCqi = cellSignalStrengthLteCqi
        lteDbm = cellSignalStrengthLteDbm
        lteLevel = cellSignalStrengthLteLevel
        lteRsrp = cellSignalStrengthLteRsrp
        lteRsrq = cellSignalStrengthLteRsrq
        lteRssnr = cellSignalStrengthLteRssnr
        lteTimingAdvance = cellSignalStrengthLteTimingAdvance
    }

   
    /**
     * @return message
     */
    fun toProto(): MessageNano {
        // Slots first to fourteenth take CI, EARFCN, MCC, MNC, PCI, TAC, ASU level, CQI, dBm,
        // level, RSRP, RSRQ, RSSNR and timing advance, in that order. Values are copied as-is,
        // with no range check.
        val metric2 = Messages11.Metric2()
        metric2.first = lteCi
        metric2.second = lteEarfcn
        metric2.third = lteMcc
        metric2.fourth = lteMnc
        metric2.fifth = ltePci
        metric2.sixth = lteTac
        metric2.seventh = lteAsuLevel
        metric2.eighth = lteCqi
        metric2.ninth = lteDbm
        metric2.tenth = lteLevel
        metric2.eleventh = lteRsrp
        metric2.twelfth = lteRsrq
        metric2.thirteenth = lteRssnr
        metric2.fourteenth = lteTimingAdvance
        return metric2
    }

   
    /**
     * Labels use the constructor parameter names, not the shorter field names.
     */
    override fun toString(): String {
        return "BtsLteModel{" +
                "cellIdentityLteCi=" + lteCi +
                ", cellIdentityLteEarfcn=" + lteEarfcn +
                ", cellIdentityLteMcc=" + lteMcc +
                ", cellIdentityLteMnc=" + lteMnc +
                ", cellIdentityLtePci=" + ltePci +
                ", cellIdentityLteTac=" + lteTac +
                ", cellSignalStrengthLteAsuLevel=" + lteAsuLevel +
                ", cellSignalStrengthLteCqi=" + lteCqi +
                ", cellSignalStrengthLteDbm=" + lteDbm +
                ", cellSignalStrengthLteLevel=" + lteLevel +
                ", cellSignalStrengthLteRsrp=" + lteRsrp +
                ", cellSignalStrengthLteRsrq=" + lteRsrq +
                ", cellSignalStrengthLteRssnr=" + lteRssnr +
                ", cellSignalStrengthLteTimingAdvance=" + lteTimingAdvance +
                '}'
    }
}
