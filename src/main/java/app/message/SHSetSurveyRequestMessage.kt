/*
 * Builds a survey submission by copying time bounds, a coordinate list, a rate and a survey type
 * into a Batch6 with a header, and uses a OneByteCodec configuration. Callers set the public
 * fields before communicate runs.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.OneByteCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages12.Batch6
import app.proto.messages2.Messages12.Detail
import app.roadservice.model.ProtocolVersion
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class SHSetSurveyRequestMessage : ProtobufRequest() {

    var inTime: Long = 0
    var outTime: Long = 0
    var mops: List<Coordinates> = ArrayList()
    var rate: Int = 0
    /**
     * If the caller never sets a type, UNKNOWN's value() is sent as the priority.
     */
    var surveyType: ProtocolVersion = ProtocolVersion.UNKNOWN

    override suspend fun communicate(): MessageNano? {
        val batch = Batch6()
        batch.header = Header().createHeaderAsync()
        batch.firstId = inTime
        batch.lastId = outTime
        // Every index from 0 to mops.size - 1 is filled below, so the array cast holds no nulls.
        // Three coordinates give a three-element items array, and an empty list gives an empty
        // one.
        val coordinates = arrayOfNulls<Detail>(mops.size)
        mops.forEachIndexed { index, item ->
            coordinates[index] = item.toProtoPosition() as Detail
        }
        batch.items = coordinates as Array<Detail>
        batch.priority = surveyType.value()
        batch.count = rate
        return batch
    }

    override fun createServerConf(): AbstractServerConf {
        return OneByteCodec()
    }


    override fun toString(): String {
        return "SHSetSurveyRequestMessage{" +
                "inTime=" + inTime +
                ", outTime=" + outTime +
                ", mops=" + mops +
                ", rate=" + rate +
                ", surveyType=" + surveyType +
                '}'
    }

    companion object {

        private val serialVersionUID = 76238746198263746L
    }

}
