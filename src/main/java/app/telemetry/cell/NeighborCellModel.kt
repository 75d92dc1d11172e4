/*
 * Holds one neighboring-cell reading (CID, LAC, network type, PSC and RSSI) and converts it to a
 * Messages11.Dimensions nano protobuf message. The constructor stores each value unchanged in a
 * private read-only field.
 */
package app.telemetry.cell

import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano
import java.io.Serializable

@Suppress("MemberVisibilityCanBePrivate")
class NeighborCellModel(
    neighboringCellInfoCid: Int,
    neighboringCellInfoLac: Int,
    neighboringCellInfoNetworkType: Int,
    neighboringCellInfoPsc: Int,
    neighboringCellInfoRssi: Int
) : Serializable {
    /**
     * Each field is set once in init and never reassigned.
     */
    private val neighborCid: Int
    private val neighborLac: Int
    private val neighborNetworkType: Int
    private val neighborPsc: Int
    private val neighborRssi: Int

    init {
        neighborCid = neighboringCellInfoCid
        neighborLac = neighboringCellInfoLac
        neighborNetworkType = neighboringCellInfoNetworkType
        neighborPsc = neighboringCellInfoPsc
        neighborRssi = neighboringCellInfoRssi
    }

   
    /**
     * @return message
     */
    fun toProto(): MessageNano {
        // The mapping is positional and ignores the Dimensions field names: width gets the CID,
        // height the LAC, depth the network type, channels the PSC and bitDepth the RSSI.
        val dimensions = Messages11.Dimensions()
        dimensions.width = neighborCid
        dimensions.height = neighborLac
        dimensions.depth = neighborNetworkType
        dimensions.channels = neighborPsc
        dimensions.bitDepth = neighborRssi
        return dimensions
    }

    override fun toString(): String {
        return "BtsNeighborModel{" +
                "neighboringCellInfoCid=" + neighborCid +
                ", neighboringCellInfoLac=" + neighborLac +
                ", neighboringCellInfoNetworkType=" + neighborNetworkType +
                ", neighboringCellInfoPsc=" + neighborPsc +
                ", neighboringCellInfoRssi=" + neighborRssi +
                '}'.toString()
    }
}
