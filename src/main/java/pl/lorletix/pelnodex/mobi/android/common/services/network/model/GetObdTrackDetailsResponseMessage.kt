/*
 * Decodes an ObdTrackDetailsResponse from raw bytes and wraps each of its tracks in a TrackData.
 * The wrapped tracks are appended to trackDatas in their original order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.yanosikmobileserver.protocol.nano.PelnodexConnectProtocol
import app.net.message.ProtobufMessage

class GetObdTrackDetailsResponseMessage : ProtobufMessage() {

    /**
     * parseFrom appends to this list and never clears it, so entries build up across calls.
     */
    var trackDatas: MutableList<TrackData> = mutableListOf()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        PelnodexConnectProtocol.ObdTrackDetailsResponse.parseFrom(buffer).tracks.forEach {
            trackDatas.add(TrackData(it))
        }
    }
}
