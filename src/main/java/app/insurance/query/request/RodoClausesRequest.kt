/*
 * Sends the ids of the given statement types to the insurance server in a Messages.Record,
 * together with the header created for this request.
 */
package app.insurance.query.request

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.InsuranceServerCodec
import app.net.message.ProtobufRequest
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.bigdata.StatementType

class RodoClausesRequest(val statements: List<StatementType>) : ProtobufRequest() {

    override fun getResponseModel(): MessageNano? = null

    override suspend fun communicate(): MessageNano? = Messages.Record().apply {
        header = Header(this@RodoClausesRequest).createHeaderAsync()
        // Ids keep the list's order and any duplicates, so an empty statements list sends an empty
        // codes array.
        codes = statements.map { it.id }.toIntArray()
    }

    override fun createServerConf(): AbstractServerConf = InsuranceServerCodec()
}
