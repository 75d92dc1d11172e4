/*
 * Builds the start-up Record message from the header, device info, user id, push token,
 * advertising id, push flag and permission states, sent through MainServerPacket.
 */
package app.network.login

import app.device.AppEnvironment
import app.gps.model.Header
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.permission.PermissionChecker
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.MessageNano

internal class StartAppRequest(
    private val userId: Long,
    private val accessToken: String? = null,
    private val fcmToken: String = "",
    private val googleAdvertisingId: String? = "",
    private val pushEnabled: Boolean = true,
    private val allowedPermissions: Map<PermissionChecker.Permission, Boolean>
) : ProtobufRequest() {
    override suspend fun communicate(): MessageNano {
        val protoPermissionsUtil = PermissionChecker()
        val request = MessageTypes2.Record().apply {
            // Inside apply, plain this is the Record, so the request is named explicitly for the
            // header. detail is assigned first because the limit and alias lines below write into
            // it.
            detail = Header(this@StartAppRequest).createHeaderAsync()
            title = UserAgentFactory.buildDeviceInfo(AppEnvironment.context)
            detail.limit = userId
            label = fcmToken
            tag = googleAdvertisingId
            setEnabled(pushEnabled)
            links = protoPermissionsUtil.toProtoStates(allowedPermissions)
            // The token goes into the header's alias only when present; with null, alias keeps
            // whatever createHeaderAsync set.
            accessToken?.let {
                detail.alias = it
            }
        }
        return request
    }

    override fun createServerConf(): MainServerPacket = MainServerPacket()
}
