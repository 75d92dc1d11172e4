/*
 * Holds one WCDMA cell snapshot, six identity values and three signal-strength values, and
 * converts it to a Messages11.Counters nano protobuf message. The constructor copies the nine
 * integers unchanged into private read-only fields. toProto and toString then read those fields in
 * constructor order.
 */
package app.telemetry.cell

import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano
import java.io.Serializable

/**
 * Implements Serializable, and every field is an Int, so Java serialization writes the whole
 * snapshot.
 */
@Suppress("MemberVisibilityCanBePrivate")
class WcdmaCellModel(
    cellIdentityWcdmaCid: Int,
    cellIdentityWcdmaLac: Int,
    cellIdentityWcdmaMcc: Int,
    cellIdentityWcdmaMnc: Int,
    cellIdentityWcdmaPsc: Int,
    cellIdentityWcdmaUarfcn: Int,
    cellSignalStrengthWcdmaAsuLevel: Int,
    cellSignalStrengthWcdmaDbm: Int,
    cellSignalStrengthWcdmaLevel: Int

) : Serializable {
    /**
     * Each field is set once in init, so an instance does not change after construction.
     */
    private val wcdmaCid: Int
    private val wcdmaLac: Int
    private val wcdmaMcc: Int
    private val wcdmaMnc: Int
    private val wcdmaPsc: Int
    private val wcdmaUarfcn: Int
    private val wcdmaAsuLevel: Int
    private val wcdmaDbm: Int
    private val wcdmaLevel: Int

    init {
        wcdmaCid = cellIdentityWcdmaCid
        wcdmaLac = cellIdentityWcdmaLac
        wcdmaMcc = cellIdentityWcdmaMcc
        wcdmaMnc = cellIdentityWcdmaMnc
        wcdmaPsc = cellIdentityWcdmaPsc
        wcdmaUarfcn = cellIdentityWcdmaUarfcn
        wcdmaAsuLevel = cellSignalStrengthWcdmaAsuLevel
        wcdmaDbm = cellSignalStrengthWcdmaDbm
        wcdmaLevel = cellSignalStrengthWcdmaLevel
    }

   
    /**
     * @return message
     */
    fun toProto(): MessageNano {
        // Slots first to ninth take CID, LAC, MCC, MNC, PSC, UARFCN, ASU level, dBm and level.
        // Swapping two lines swaps what a Counters reader finds in those slots.
        val counters = Messages11.Counters()
        counters.first = wcdmaCid
        counters.second = wcdmaLac
        counters.third = wcdmaMcc
        counters.fourth = wcdmaMnc
        counters.fifth = wcdmaPsc
        counters.sixth = wcdmaUarfcn
        counters.seventh = wcdmaAsuLevel
        counters.eighth = wcdmaDbm
        counters.ninth = wcdmaLevel
        return counters
    }

    /**
     * Labels use the constructor parameter names rather than the field names.
     */
    override fun toString(): String {
        return "BtsWcdmaModel{" +
                "cellIdentityWcdmaCid=" + wcdmaCid +
                ", cellIdentityWcdmaLac=" + wcdmaLac +
                ", cellIdentityWcdmaMcc=" + wcdmaMcc +
                ", cellIdentityWcdmaMnc=" + wcdmaMnc +
                ", cellIdentityWcdmaPsc=" + wcdmaPsc +
                ", cellIdentityWcdmaUarfcn=" + wcdmaUarfcn +
                ", cellSignalStrengthWcdmaAsuLevel=" + wcdmaAsuLevel +
                ", cellSignalStrengthWcdmaDbm=" + wcdmaDbm +
                ", cellSignalStrengthWcdmaLevel=" + wcdmaLevel +
                '}'.toString()
    }
}
