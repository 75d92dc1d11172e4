/*
 * Decodes an Envelope reply carrying an invoice file and exposes its status, file name and bytes
 * through read-only getters. Until parseFrom4 succeeds, these keep their defaults of ERROR, an
 * empty name and null data.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class InvoiceFileResponse : ProtobufMessage() {
    private var _status: InvoiceFileStatus = InvoiceFileStatus.ERROR
    private var _fileName: String = ""
    private var _file: ByteArray? = null
    val status: InvoiceFileStatus
        get() = _status

    val fileName: String
        get() = _fileName

    val fileData: ByteArray?
        get() = _file

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(data: ByteArray) {
        // A malformed payload throws here, before any field is assigned.
        val response = Messages5.Envelope.parseFrom(data)
        // Unknown codes map to ERROR.
        _status = InvoiceFileStatus.fromStatus(response.code)
        _fileName = response.label
        _file = response.payload
    }
}
