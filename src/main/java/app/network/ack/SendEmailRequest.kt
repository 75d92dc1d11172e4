/*
 * Builds the protobuf Records.Request2 sent to MainServerPacket: communicate copies title, text,
 * address, the optional replyTo and the address type's value behind a session header, and packs
 * each annex as a named byte blob. Callers set the fields and annexes first.
 */
package app.network.ack

import app.attachment.ImageSource2
import app.gps.model.Header
import app.home.types.AddressType
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Records
import com.google.protobuf.nano.MessageNano
import java.io.IOException

class SendEmailRequest : ProtobufRequest() {
    var title: String? = null

    var text: String? = null

    var address: String? = null

    var replyTo: String = ""

    /**
     * Starts as AddressType.DEFAULT_ADDRESS_TYPE from init and changes only through
     * setAddressType; communicate sends its value as priority.
     */
    private var addressType: AddressType

    var annexes: MutableList<ImageSource2> = ArrayList()

    init {
        addressType = AddressType.DEFAULT_ADDRESS_TYPE
    }

    public override suspend fun communicate(): MessageNano? {
        val request = Records.Request2()
        // The cast throws ClassCastException if the header comes back as another type.
        val sessionHeader = Header(this).createHeaderAsync() as Messages2.Session2
        request.context = sessionHeader
        request.method = title
        request.path = text
        request.host = address
        // An empty replyTo leaves body unset instead of sending an empty string.
        if (replyTo.length > 0) request.body = replyTo
        request.priority = addressType.value

        // One slot per annex in list order; an annex whose reading throws IOException keeps a null
        // slot while the loop goes on.
        val headers = arrayOfNulls<Records.Blob>(annexes.size)
        for ((i, annex) in annexes.withIndex()) {
            try {
                val blob = Records.Blob()
                blob.name = annex.name
                blob.data = annex.bytes
                headers[i] = blob
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        request.headers = headers
        return request
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    fun addAnnex(annex: ImageSource2) {
        annexes.add(annex)
    }

    fun setAddressType(addressType: AddressType) {
        this.addressType = addressType
    }

    companion object {
        /** serialVersionUID.  */
        private val serialVersionUID = 806883259590333401L
    }
}
