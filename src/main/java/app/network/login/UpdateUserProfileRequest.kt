/*
 * Builds an Event message that updates any subset of profile fields: each non-null constructor
 * argument is copied into its field and null ones are left unset. The companion factories choose
 * the combinations for a password change, a login check and a profile edit, all sent through
 * MainServerPacket.
 */
package app.network.login

import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

class UpdateUserProfileRequest(
    private val password: String? = null,
    private val nick: String? = null,
    private val email: String? = null,
    private val newPassword: String? = null,
    private val phoneNumber: String? = null,
    private val gender: Int? = null,
    private val birthday: Long? = null
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        val request = MessageTypes2.Event().apply {
            // Inside apply, plain this is the Event, so the request is named explicitly for the
            // header.
            meta = Header(this@UpdateUserProfileRequest).createHeaderAsync()

            // Skipping nulls leaves the message defaults, so forLogin fills only meta, id and
            // source.
            password?.let { id = it }
            nick?.let { name = it }
            email?.let { source = it }
            newPassword?.let { target = it }

            phoneNumber?.let { tag = it }
            gender?.let { kind = it }
            birthday?.let { timestamp = it }
        }

        return request
    }

    override fun createServerConf(): MainServerPacket = MainServerPacket()

    companion object {
        // The current password goes into id and the new one into target.
        fun forPasswordChange(
            newPassword: String,
            password: String
        ): UpdateUserProfileRequest {
            return UpdateUserProfileRequest(password = password, newPassword = newPassword)
        }

        fun forLogin(
            email: String,
            password: String
        ): UpdateUserProfileRequest {
            return UpdateUserProfileRequest(email = email, password = password)
        }

         // Every argument may be null; with all four null, only the header is filled.
         fun forProfile(
            nick: String?,
            phoneNumber: String?,
            gender: Int?,
            birthday: Long?
        ): UpdateUserProfileRequest {
            return UpdateUserProfileRequest(
                nick = nick,
                phoneNumber = phoneNumber,
                gender = gender,
                birthday = birthday
            )
        }
    }
}
