/*
 * Builds the registration confirmation request for the main server. It copies a profile's email,
 * phone, confirmation code and id, account type and four consent flags into a Session2 message,
 * after attaching a header.
 */
package app.autopay.messages

import app.autopay.model.AutopayProfile
import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class RegisterConfirmRequest(
    val profile: AutopayProfile
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return Messages8.Session2().apply {

            // The header is built from this request, so the outer instance is named explicitly
            // inside apply.
            header = Header(this@RegisterConfirmRequest).createHeaderAsync()

            id = profile.email
            extra = profile.phone
            label = profile.authConfirmCode
            sequence = profile.authConfirmId
            priority = profile.type
            // The four agreement flags map in order to active, visible, pinned and archived.
            active = profile.generalRegulationAgree
            visible = profile.marketingRegulationAgree
            pinned = profile.marketingRegulationPartnerAgree
            archived = profile.personalDataStatementConsent
        }
    }

    override fun createServerConf() = MainServerPacket()
}
