/*
 * Holds an account's user id, status, type and iframe URL, built from a Settings2 message.
 */
package app.autopay.model

import app.proto.messages2.Messages8

class AutopayAccount(
    val userUuid: String,
    val status: String,
    val type: AccountType,
    val iframeUrl: String
) {

    companion object {

        /**
         * level goes through AccountType.fromValue, so an unexpected value gives UNKNOWN instead
         * of failing.
         */
        fun fromProto(data: Messages8.Settings2): AutopayAccount {

            return AutopayAccount(
                userUuid = data.name,
                status = data.version,
                type = AccountType.fromValue(data.level),
                iframeUrl = data.description
            )
        }
    }
}
