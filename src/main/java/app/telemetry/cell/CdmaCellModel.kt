/*
 * Holds one CDMA cell snapshot of identity and signal-strength values, and turns it into a nano
 * protobuf message. The constructor copies thirteen integers into private read-only fields.
 * toProto writes them into a Messages11.Label2 in the same order, and toString renders them for
 * logging. Nothing is checked or converted on the way, so whatever value the caller passes,
 * including any sentinel, reaches the message unchanged.
 */
package app.telemetry.cell

import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano
import java.io.Serializable

/**
 * Implements Serializable, and all state is plain Int fields, so Java serialization writes every
 * value.
 */
@Suppress("MemberVisibilityCanBePrivate")
class CdmaCellModel(
    cellIdentityCdmaBasestationId: Int,
    cellIdentityCdmaLatitude: Int,
    cellIdentityCdmaLongitude: Int,
    cellIdentityCdmaNetworkId: Int,
    cellIdentityCdmaSystemId: Int,
    cellSignalStrengthCdmaAsuLevel: Int,
    cellSignalStrengthCdmaEcio: Int,
    cellSignalStrengthCdmaDbm: Int,
    cellSignalStrengthCdmaEvdoDbm: Int,
    cellSignalStrengthCdmaEvdoEcio: Int,
    cellSignalStrengthCdmaEvdoLevel: Int,
    cellSignalStrengthCdmaEvdoSnr: Int,
    cellSignalStrengthCdmaLevel: Int
) : Serializable {
    /**
     * These are private vals set once in init, so an instance is immutable and can be shared
     * without copying.
     */
    private val cdmaBasestationId: Int
    private val cdmaLatitude: Int
    private val cdmaLongitude: Int
    private val cdmaNetworkId: Int
    private val cdmaSystemId: Int
    private val cdmaAsuLevel: Int
    private val cdmaEcio: Int
    private val cdmaDbm: Int
    private val cdmaEvdoDbm: Int
    private val cdmaEvdoEcio: Int
    private val cdmaEvdoLevel: Int
    private val cdmaEvdoSnr: Int
    private val cdmaLevel: Int

    init {
        cdmaBasestationId = cellIdentityCdmaBasestationId
        cdmaLatitude = cellIdentityCdmaLatitude
        cdmaLongitude = cellIdentityCdmaLongitude
        cdmaNetworkId = cellIdentityCdmaNetworkId
        cdmaSystemId = cellIdentityCdmaSystemId
        cdmaAsuLevel = cellSignalStrengthCdmaAsuLevel
        cdmaEcio = cellSignalStrengthCdmaEcio
        cdmaDbm = cellSignalStrengthCdmaDbm
        cdmaEvdoDbm = cellSignalStrengthCdmaEvdoDbm
        cdmaEvdoEcio = cellSignalStrengthCdmaEvdoEcio
        cdmaEvdoLevel = cellSignalStrengthCdmaEvdoLevel
        cdmaEvdoSnr = cellSignalStrengthCdmaEvdoSnr
        cdmaLevel = cellSignalStrengthCdmaLevel
    }

   
    /**
     * @return message
     */
    fun toProto(): MessageNano {
        // Slot order follows the constructor's parameter order: first is the base station ID and
        // thirteenth is the CDMA level. Reordering these lines changes which value a reader of
        // Label2 finds in each slot.
        val label2 = Messages11.Label2()
        label2.first = cdmaBasestationId
        label2.second = cdmaLatitude
        label2.third = cdmaLongitude
        label2.fourth = cdmaNetworkId
        label2.fifth = cdmaSystemId
        label2.sixth = cdmaAsuLevel
        label2.seventh = cdmaEcio
        label2.eighth = cdmaDbm
        label2.ninth = cdmaEvdoDbm
        label2.tenth = cdmaEvdoEcio
        label2.eleventh = cdmaEvdoLevel
        label2.twelfth = cdmaEvdoSnr
        label2.thirteenth = cdmaLevel
        return label2
    }

   
    /**
     * Labels use the constructor parameter names rather than the field names, so log lines match
     * the arguments the object was built from.
     */
    override fun toString(): String {
        return "BtsCdmaModel{" +
                "cellIdentityCdmaBasestationId=" + cdmaBasestationId +
                ", cellIdentityCdmaLatitude=" + cdmaLatitude +
                ", cellIdentityCdmaLongitude=" + cdmaLongitude +
                ", cellIdentityCdmaNetworkId=" + cdmaNetworkId +
                ", cellIdentityCdmaSystemId=" + cdmaSystemId +
                ", cellSignalStrengthCdmaAsuLevel=" + cdmaAsuLevel +
                ", cellSignalStrengthCdmaEcio=" + cdmaEcio +
                ", cellSignalStrengthCdmaDbm=" + cdmaDbm +
                ", cellSignalStrengthCdmaEvdoDbm=" + cdmaEvdoDbm +
                ", cellSignalStrengthCdmaEvdoEcio=" + cdmaEvdoEcio +
                ", cellSignalStrengthCdmaEvdoLevel=" + cdmaEvdoLevel +
                ", cellSignalStrengthCdmaEvdoSnr=" + cdmaEvdoSnr +
                ", cellSignalStrengthCdmaLevel=" + cdmaLevel +
                '}'.toString()
    }
}
