/*
 * Builds the per-request header protobuf for one message group, filling each message type with the
 * same device and app values: version code, device id, current locale, lowercased nick, beta flag,
 * connection type, user id and uptime. The group is fixed at construction and picks both the
 * message class and which optional fields it gets. createHeader is synchronous and never adds a
 * token. createHeaderAsync may first wait for an access token and writes it only into types that
 * carry one. The two methods share no state apart from reading AppEnvironment afresh on every
 * call.
 */
package app.gps.model

import app.action2.FeaturesProvider
import app.device.AppEnvironment
import app.device.DeviceInfoUtils
import app.net.message.MessageType
import app.net.message.ProtobufRequest
import app.proto.messages.Messages
import app.proto.messages.Messages2
import app.proto.messages.Messages3
import app.proto.messages.Messages4
import app.proto.messages.SettingsProto
import app.proto.messages.TelemetryProto
import app.proto.messages2.MessageTypes
import app.proto.messages2.MessageTypes2
import app.proto.messages2.Messages11
import app.proto.messages2.Messages12
import app.proto.messages2.Messages13
import app.proto.messages2.Messages6
import app.proto.messages2.Messages9
import app.proto.messages2.ProtoMessages
import app.proto.messages2.ProtoMessages2
import app.proto.messages2.ProtoMessages3
import app.release.AppVersion
import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.withTimeout
import java.util.Locale

/**
 * Builds the header message for one message group. The group picks the message type. createHeader
 * covers the groups that need no access token, and createHeaderAsync covers the groups that
 * may carry one. A group that matches no branch makes the builder throw IllegalStateException.
 */
class Header(private val messageGroup: Int) {

  @JvmOverloads
  constructor(requestMessageType: MessageType = MessageType.UNKNOWN) : this(requestMessageType.messageGroup)

  /**
   * Resolves the request's runtime class to a MessageType through valueOf, then uses that type's
   * group, so the header follows the concrete request class.
   */
  constructor(request: ProtobufRequest) : this(MessageType.valueOf(request.javaClass))

  /**
   * A getter rather than a stored value, so uptime is read when each header field is set, not when
   * the Header is constructed.
   */
  private val timestamp: Long get() = AppEnvironment.appState.uptime

  /**
   * 2 when activation reports activated, otherwise 0; each message type stores this under its own
   * field name, such as priority, level, retries or rank.
   */
  private val connectionType: Int
    get() = if (AppEnvironment.activation.isActivated) 2 else 0

  /**
   * Lowercasing uses the device's default Locale, so the result can differ between devices; a
   * Turkish locale, for example, maps "I" to a dotless "ı".
   */
  private fun getLanguageCode(): String {
    return AppEnvironment.activation.nick.lowercase(Locale.getDefault())
  }

  /**
   * Synchronous and token-free. Group 9 builds a MessageTypes.Header here, while createHeaderAsync
   * builds a Messages3.Event for group 9, so the caller's choice of method decides the type.
   */
  fun createHeader(): MessageNano {
    return when (messageGroup) {
      // Group 16 sends neither the language code nor the connection type. The setter names do not
      // match the values given, for example version code into setRetryCount and device id into
      // setStartTime, so what the receiver reads is set by each type's field layout, not by these
      // names.
      16 -> {
        val stateReq = TelemetryProto.Payload()
        stateReq.setRetryCount(AppVersion.versionCode)
        stateReq.setStartTime(AppEnvironment.activation.deviceId)
        stateReq.setHost(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        stateReq.setEnabled(AppEnvironment.isBeta)
        stateReq.setEndTime(timestamp)
        stateReq.setSequence(AppEnvironment.activation.userId)
        stateReq
      }
      9 -> {
        val header = MessageTypes.Header()
        header.version = AppVersion.versionCode
        header.timestamp = AppEnvironment.activation.deviceId
        header.locale = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        header.description = getLanguageCode()
        header.deprecated = AppEnvironment.isBeta
        header.priority = connectionType
        header.size = AppEnvironment.activation.userId
        header.sequence = timestamp
        header
      }
      15 -> {
        val header = Messages2.Header()
        header.setCount(AppVersion.versionCode)
        header.setTimestamp(AppEnvironment.activation.deviceId)
        header.setTitle(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        header.setEnabled(AppEnvironment.isBeta)
        header.setDuration(timestamp)
        header.setOffset(AppEnvironment.activation.userId)
        header
      }
      12 -> {
        val clientInfo = Messages13.ClientInfo()
        clientInfo.sdkVersion = AppVersion.versionCode
        clientInfo.clientId = AppEnvironment.activation.deviceId
        clientInfo.countryCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        clientInfo.appVersion = getLanguageCode()
        clientInfo.debugEnabled = AppEnvironment.isBeta
        clientInfo.connectionType = connectionType
        clientInfo.installTime = AppEnvironment.activation.userId
        clientInfo.sessionId = timestamp
        clientInfo
      }
      // Groups 2, 3 and 4 each set their enabled flag to false explicitly, and those are the only
      // groups here that do.
      2 -> {
        val header = Messages11.Header()
        header.priority = AppVersion.versionCode
        header.sequence = AppEnvironment.activation.deviceId
        header.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        header.setLanguage(getLanguageCode())
        header.setBeta(AppEnvironment.isBeta)
        header.setConnectionType(connectionType)
        header.setEnabled(false)
        header.setUserId(AppEnvironment.activation.userId)
        header.setTimestamp(timestamp)
        header
      }
      3 -> {
        val settings = ProtoMessages.Settings2()
        settings.count = AppVersion.versionCode
        settings.timestamp = AppEnvironment.activation.deviceId
        settings.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        settings.setRegion(getLanguageCode())
        settings.setVisible(AppEnvironment.isBeta)
        settings.setLevel(connectionType)
        settings.setEnabled(false)
        settings.setLimit(AppEnvironment.activation.userId)
        settings.setRatio(timestamp)
        settings
      }
      4 -> {
        val config = ProtoMessages2.Config()
        config.priority = AppVersion.versionCode
        config.sequence = AppEnvironment.activation.deviceId
        config.setLanguage(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        config.setRegion(getLanguageCode())
        config.setFlagged(AppEnvironment.isBeta)
        config.setRetries(connectionType)
        config.setEnabled(false)
        // In group 4, uptime is set before user id, the reverse of the order in groups 2 and 3.
        // Each value still goes to its own setter.
        config.setStartTime(timestamp)
        config.setDeadline(AppEnvironment.activation.userId)
        config
      }
      else -> throw IllegalStateException("Zjebałeś (messageGroup: $messageGroup)")
    }
  }

  /**
   * The result is cast to the caller's T without a check. Because of type erasure, a T that does
   * not match the message built for this group fails with ClassCastException where the caller uses
   * the value, not inside this method.
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun <T : MessageNano> createHeaderAsync(): T {
    // Without a user id no access token is requested
    var token: String? = if (AppEnvironment.activation.userId == 0L) "" else
      withTimeout(10000) {
        // This runs before the group is inspected, so every group with a non-zero user id waits
        // for the token, even group -1, which never uses it. If 10000 ms pass, withTimeout throws
        // TimeoutCancellationException and no header is returned.
        FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()
      }
    // In every branch below, the token is written only when it is neither null nor blank. A user
    // id of 0 makes it "", which leaves the token field unset.
    return when (messageGroup) {
      6 -> {
        val message = MessageTypes2.ConfigMessage()
        message.kind = AppVersion.versionCode
        message.offset = AppEnvironment.activation.deviceId
        message.region = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        message.owner = getLanguageCode()
        message.active = AppEnvironment.isBeta
        message.apply { if (!token.isNullOrBlank()) setAlias(token) }
        message.priority = connectionType
        message.limit = AppEnvironment.activation.userId
        message.size = timestamp
        message
      }
      -1 -> {
        val metadata = Messages12.Metadata()
        metadata.priority = AppVersion.versionCode
        metadata.timestampMillis = AppEnvironment.activation.deviceId
        metadata.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        metadata.setLanguage(getLanguageCode())
        metadata.setVerbose(AppEnvironment.isBeta)
        metadata.setRetryCount(connectionType)
        metadata.setEnabled(false)
        metadata.setOffset(timestamp)
        metadata
      }
      10 -> {
        val media = ProtoMessages3.Media()
        media.type = AppVersion.versionCode
        media.id = AppEnvironment.activation.deviceId
        media.platform = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        media.title = getLanguageCode()
        media.apply { if (!token.isNullOrBlank()) setExtra(token) }
        media.flag = AppEnvironment.isBeta
        media.rank = connectionType
        media.byteCount = AppEnvironment.activation.userId
        media.duration = timestamp
        media
      }
      1 -> {
        val info = Messages9.Info()
        info.size = AppVersion.versionCode
        info.created = AppEnvironment.activation.deviceId
        info.setPath(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        info.setLabel(getLanguageCode())
        info.setFlagged(AppEnvironment.isBeta)
        if (!token.isNullOrBlank()) info.setNote(token)
        info.setExtent(connectionType)
        info.setHidden(false)
        info.setUpdated(AppEnvironment.activation.userId)
        info.setStamp(timestamp)
        info
      }
      // Group 90 has no language code or connection type, and its active flag comes from
      // isFeatureDisabled() rather than the beta flag.
      90 -> {
        Messages.Source2().apply {
          setRank(AppVersion.versionCode)
          setLabel(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
          setId(AppEnvironment.activation.deviceId)
          // The !! is reached only after the check on the same line has found a non-null,
          // non-blank token.
          if (!token.isNullOrBlank()) setName(token!!)
          setStamp(AppEnvironment.activation.userId)
          setActive(AppEnvironment.isFeatureDisabled())
        }
      }
      // Group 26 sets the token first. The order of setter calls does not affect the encoded
      // message.
      26 -> {
        SettingsProto.Meta().apply {
          if (!token.isNullOrBlank()) setLabel(token!!)
          setRank(AppVersion.versionCode)
          setSequence(AppEnvironment.activation.deviceId)
          setSource(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
          setEnabled(AppEnvironment.isBeta)
          setCreated(AppEnvironment.activation.userId)
        }
      }
      // Group 20 stores isFeatureDisabled() as the flagged value and has no language code or
      // connection type, like group 90.
      20 -> {
        val event = Messages4.Event()
        event.setLevel(AppVersion.versionCode)
        event.setTimestamp(AppEnvironment.activation.deviceId)
        event.setMessage(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        if (!token.isNullOrBlank()) event.setName(token!!)
        event.setDurationMs(AppEnvironment.activation.userId)
        event.setFlagged(AppEnvironment.isFeatureDisabled())
        event
      }
      // Groups 9 and 19 share one message type. Group 9 reaches this branch only through the async
      // path.
      9,19 -> {
        Messages3.Event().apply {
          setCount(AppVersion.versionCode)
          setSource(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
          setTimestamp(AppEnvironment.activation.deviceId)
          if (!token.isNullOrBlank()) setLabel(token!!)
          setDuration(AppEnvironment.activation.userId)
          setEnabled(AppEnvironment.isFeatureDisabled())
        }
      }
      // Seven groups share Session2, the fullest layout here: every common value plus the optional
      // token. The package-qualified name keeps this Messages2 apart from the imported
      // app.proto.messages.Messages2.
      13,7,17,18,24,25,27 -> {
        app.proto.messages2.Messages2.Session2().apply {
          version = AppVersion.versionCode
          startTime = AppEnvironment.activation.deviceId
          platform = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
          appVersion = getLanguageCode()
          flagged = AppEnvironment.isBeta
          if (!token.isNullOrBlank()) setComment(token!!)
          source = connectionType
          duration = AppEnvironment.activation.userId
          endTime = timestamp
        }
      }
      // Group 11 carries the same values as the Session2 branch, in the Messages6.Device layout.
      11 -> {
        val header = Messages6.Device()
        header.platform = AppVersion.versionCode
        header.deviceId = AppEnvironment.activation.deviceId
        header.brand = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        header.osVersion = getLanguageCode()
        header.enabled = AppEnvironment.isBeta
        if (!token.isNullOrBlank()) header.setNickname(token!!)
        header.deviceType = connectionType
        header.uptime = AppEnvironment.activation.userId
        header.firstSeen = timestamp
        header
      }
      else -> throw IllegalStateException("Jesteś zwolniony! Skontaktuj się ze swoim przełożonym. Ale najpierw napraw header dla messageGroup: $messageGroup")
    } as T
  }
}
