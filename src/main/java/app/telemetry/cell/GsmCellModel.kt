/*
 * Holds one GSM cell snapshot of ten integers, identity values followed by signal strength, and
 * converts it to a Messages11.Region2 nano protobuf message. The constructor copies each argument
 * unchanged into a private read-only field. toProto and toString both read those fields in
 * constructor order.
 */
package app.telemetry.cell

import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano
import java.io.Serializable

@Suppress("MemberVisibilityCanBePrivate")
class GsmCellModel(
    cellIdentityGsmArfcn: Int,
    cellIdentityGsmBsic: Int,
    cellIdentityGsmCid: Int,
    cellIdentityGsmLac: Int,
    cellIdentityGsmMcc: Int,
    cellIdentityGsmMnc: Int,
    cellIdentityGsmPsc: Int,
    cellSignalStrengthGsmAsuLevel: Int,
    cellSignalStrengthGsmDbm: Int,
    cellSignalStrengthGsmLevel: Int
) : Serializable {
    /**
     * These are private vals assigned once in init, so the snapshot cannot change after
     * construction.
     */
    private val gsmArfcn: Int
    private val gsmBsic: Int
    private val gsmCid: Int
    private val gsmLac: Int
    private val gsmMcc: Int
    private val gsmMnc: Int
    private val gsmPsc: Int
    private val gsmAsuLevel: Int
    private val gsmDbm: Int
    private val gsmLevel: Int

    init {
        gsmArfcn = cellIdentityGsmArfcn
        gsmBsic = cellIdentityGsmBsic
        gsmCid = cellIdentityGsmCid
        gsmLac = cellIdentityGsmLac
        gsmMcc = cellIdentityGsmMcc
        gsmMnc = cellIdentityGsmMnc
        gsmPsc = cellIdentityGsmPsc
        gsmAsuLevel = cellSignalStrengthGsmAsuLevel
        gsmDbm = cellSignalStrengthGsmDbm
        gsmLevel = cellSignalStrengthGsmLevel
    }

   
    /**
     * @return message
     */
    fun toProto(): MessageNano {
        // Slots first through tenth follow constructor order, from ARFCN to level. Moving a line
        // swaps what a Region2 reader sees in that slot.
        val region2 = Messages11.Region2()
        region2.first = gsmArfcn
        region2.second = gsmBsic
        region2.third = gsmCid
        region2.fourth = gsmLac
        region2.fifth = gsmMcc
        region2.sixth = gsmMnc
        region2.seventh = gsmPsc
        region2.eighth = gsmAsuLevel
        region2.ninth = gsmDbm
        region2.tenth = gsmLevel
        return region2
    }

   
    override fun toString(): String {
        return "BtsGsmModel{" +
                "cellIdentityGsmArfcn=" + gsmArfcn +
                ", cellIdentityGsmBsic=" + gsmBsic +
                ", cellIdentityGsmCid=" + gsmCid +
                ", cellIdentityGsmLac=" + gsmLac +
                ", cellIdentityGsmMcc=" + gsmMcc +
                ", cellIdentityGsmMnc=" + gsmMnc +
                ", cellIdentityGsmPsc=" + gsmPsc +
                ", cellSignalStrengthGsmAsuLevel=" + gsmAsuLevel +
                ", cellSignalStrengthGsmDbm=" + gsmDbm +
                ", cellSignalStrengthGsmLevel=" + gsmLevel +
                '}'
    }

    /**
     * Java serialization checks this stream version on read. Changing it makes instances
     * serialized before the change fail to deserialize with InvalidClassException.
     */
    companion object {
        private const val serialVersionUID = -7330978461164846887L
    }
}
