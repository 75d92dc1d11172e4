/*
 * Holds one location upload: raw data bytes, a distance, optional statistics, checkpoint reports
 * and a sent counter, routed through KafkaServerPacket. It is built either from fresh values or
 * from a stored Bundle2 plus an id. communicate turns the fields back into a Bundle2 with a new
 * header, and toByteArray serialises it, so the stored form can be read again by the second
 * constructor.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.poi.model.PoiCheckPoints
import app.proto.messages2.Messages2.Session2
import app.proto.messages2.Records.Bundle2
import app.proto.messages2.Records.Group
import app.proto.messages2.Records.Metrics
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import java.util.Arrays

class LocationUploadRequest : ProtobufRequest {

    /**
     * lateinit, but both constructors assign it, the second one also in its catch branch, so it is
     * set before communicate or toString reads it.
     */
    lateinit var data: ByteArray
    var distance: Int = 0
    /**
     * Only the second constructor sets requestId, and communicate does not write it into the
     * Bundle2.
     */
    var requestId: Long = 0
    var locationUploadStatistics: LocationUploadStatistics? = null
    var checkPointReports: List<PoiCheckPoints>? = null
    /**
     * Read from and written back to Bundle2.flags; requests built by the first constructor keep 0.
     */
    var sentCount: Int = 0

    constructor(data: ByteArray, distance: Int, checkPointReports: List<PoiCheckPoints>?) {
        this.data = data
        this.distance = distance
        this.checkPointReports = checkPointReports
    }

    /**
     * Rebuilds a request from a stored Bundle2. requestId is set before parsing, so it survives a
     * parse failure. If parsing fails, the error is printed and data and checkPointReports are left
     * empty.
     */
    constructor(protobufData: ByteArray?, id: Long) {
        try {
            requestId = id
            val uploadRequest = Bundle2.parseFrom(protobufData)
            data = uploadRequest.data
            distance = uploadRequest.version
            if (uploadRequest.meta != null) {
                locationUploadStatistics = LocationUploadStatistics(uploadRequest.meta)
            }
            checkPointReports = ArrayList()
            // Each stored Group becomes a PoiCheckPoints; a null parts array leaves the list
            // empty.
            uploadRequest.parts?.forEach {(checkPointReports as ArrayList<PoiCheckPoints>).add(PoiCheckPoints(it))}
            sentCount = uploadRequest.flags
        } catch (e: InvalidProtocolBufferNanoException) {
            e.printStackTrace()
            data = ByteArray(0)
            checkPointReports = ArrayList()
        }

    }

    override suspend fun communicate(): app.proto.messages2.Records.Bundle2 {
        val build = Bundle2()
        build.common=Header(this@LocationUploadRequest).createHeaderAsync() as Session2
        build.data=data
        build.version=distance
        // flags is written only for a positive count, so a zero count leaves the message default.
        if (sentCount > 0) build.flags=sentCount
        // A null locationUploadStatistics gives a null meta.
        build.meta = locationUploadStatistics?.toProto() as Metrics?
        val parts = arrayOfNulls<Group>(checkPointReports!!.size)
        // each report is placed at the index of its first occurrence in the list
        checkPointReports?.forEach { checkPointReport: PoiCheckPoints ->
            parts[checkPointReports!!.indexOf(checkPointReport)] = checkPointReport.toProto() as Group
        }
        build.parts = parts
        return build
    }

    /**
     * Serialises a fresh result of communicate, so each call builds a new header.
     */
    suspend fun toByteArray(): ByteArray {
        return MessageNano.toByteArray(communicate())
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaServerPacket()
    }

    override fun toString(): String {
        return "LocationUploadRequestMessage{" +
                "data=" + Arrays.toString(data) +
                ", distance=" + distance +
                ", locationUploadStatistics=" + locationUploadStatistics +
                ", checkPointReports=" + checkPointReports +
                '}'
    }

    companion object {

        private const val serialVersionUID = -9091903706760175845L
    }
}
