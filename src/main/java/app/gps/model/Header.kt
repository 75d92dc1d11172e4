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
   * The group comes from the request's runtime class.
   */
  constructor(request: ProtobufRequest) : this(MessageType.valueOf(request.javaClass))

  /**
   * Read from app state on every access, not cached.
   */
  private val timestamp: Long get() = AppEnvironment.appState.getTimestamp()

  /**
   * Only 2 (connected) or 0 are ever produced.
   */
  private val connectionType: Int
    get() = if (AppEnvironment.activation.isConnected()) 2 else 0

  private fun getLanguageCode(): String {
    // Lowercasing follows the device default locale, so the result depends on it.
    return AppEnvironment.activation.getLanguage().lowercase(Locale.getDefault())
  }

  fun createHeader(): MessageNano {
    // Every branch builds a new message from values read at call time, so two calls can differ in
    // timestamp and connection state.
    return when (messageGroup) {
      16 -> {
        val stateReq = TelemetryProto.Payload()
        stateReq.setVersion(AppVersion.VERSION_CODE)
        stateReq.setDeviceId(AppEnvironment.activation.getDeviceId())
        stateReq.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        stateReq.setBeta(AppEnvironment.isBeta)
        stateReq.setTimestamp(timestamp)
        stateReq.setUserId(AppEnvironment.activation.getUserId())
        stateReq
      }
      // Unlike group 16, this header also carries the language code and connection type.
      9 -> {
        val header = MessageTypes.Header()
        header.version = AppVersion.VERSION_CODE
        header.timestamp = AppEnvironment.activation.getDeviceId()
        header.locale = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        header.description = getLanguageCode()
        header.deprecated = AppEnvironment.isBeta
        header.priority = connectionType
        header.size = AppEnvironment.activation.getUserId()
        header.sequence = timestamp
        header
      }
      15 -> {
        val header = Messages2.Header()
        header.setVersion(AppVersion.VERSION_CODE)
        header.setDeviceId(AppEnvironment.activation.getDeviceId())
        header.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        header.setBeta(AppEnvironment.isBeta)
        header.setTimestamp(timestamp)
        header.setUserId(AppEnvironment.activation.getUserId())
        header
      }
      12 -> {
        val clientInfo = Messages13.ClientInfo()
        clientInfo.sdkVersion = AppVersion.VERSION_CODE
        clientInfo.clientId = AppEnvironment.activation.getDeviceId()
        clientInfo.countryCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        clientInfo.appVersion = getLanguageCode()
        clientInfo.debugEnabled = AppEnvironment.isBeta
        clientInfo.connectionType = connectionType
        clientInfo.installTime = AppEnvironment.activation.getUserId()
        clientInfo.sessionId = timestamp
        clientInfo
      }
      2 -> {
        val header = Messages11.Header()
        header.priority = AppVersion.VERSION_CODE
        header.sequence = AppEnvironment.activation.getDeviceId()
        header.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        header.setLanguage(getLanguageCode())
        header.setBeta(AppEnvironment.isBeta)
        header.setConnectionType(connectionType)
        // Always sent as false, here and in the other branches that call setEnabled.
        header.setEnabled(false)
        header.setUserId(AppEnvironment.activation.getUserId())
        header.setTimestamp(timestamp)
        header
      }
      3 -> {
        val settings = ProtoMessages.Settings()
        settings.count = AppVersion.VERSION_CODE
        settings.timestamp = AppEnvironment.activation.getDeviceId()
        settings.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        settings.setLanguage(getLanguageCode())
        settings.setBeta(AppEnvironment.isBeta)
        settings.setConnectionType(connectionType)
        settings.setEnabled(false)
        settings.setUserId(AppEnvironment.activation.getUserId())
        settings.setTimestamp(timestamp)
        settings
      }
      4 -> {
        val config = ProtoMessages2.Config()
        config.priority = AppVersion.VERSION_CODE
        config.sequence = AppEnvironment.activation.getDeviceId()
        config.setLanguage(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        config.setRegion(getLanguageCode())
        config.setBeta(AppEnvironment.isBeta)
        config.setRetries(connectionType)
        config.setEnabled(false)
        config.setStartTime(timestamp)
        config.setDeadline(AppEnvironment.activation.getUserId())
        config
      }
      else -> throw IllegalStateException("Zjebałeś (messageGroup: $messageGroup)")
    }
  }

  /**
   * A user id of 0 skips the token fetch and yields "". The isNullOrBlank checks below then leave
   * the token field unset. Otherwise the fetch must finish within 10000 ms, or withTimeout throws
   * TimeoutCancellationException to the caller, and no message is built.
   */
  @Suppress("UNCHECKED_CAST")
  suspend fun <T : MessageNano> createHeaderAsync(): T {
    // Without a user id no access token is requested
    var token: String? = if (AppEnvironment.activation.getUserId() == 0L) "" else
      withTimeout(10000) {
        FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()
      }
    // Group 9 also appears in createHeader with another message type, so the message a group 9
    // caller gets depends on which builder it calls.
    return when (messageGroup) {
      6 -> {
        val message = MessageTypes2.ConfigMessage()
        message.kind = AppVersion.VERSION_CODE
        message.offset = AppEnvironment.activation.getDeviceId()
        message.region = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        message.owner = getLanguageCode()
        message.active = AppEnvironment.isBeta
        // Null, empty and blank tokens are never written, so the field keeps its default.
        message.apply { if (!token.isNullOrBlank()) setAlias(token) }
        message.priority = connectionType
        message.limit = AppEnvironment.activation.getUserId()
        message.size = timestamp
        message
      }
      -1 -> {
        val metadata = Messages12.Metadata()
        metadata.priority = AppVersion.VERSION_CODE
        metadata.timestampMillis = AppEnvironment.activation.getDeviceId()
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
        media.version = AppVersion.VERSION_CODE
        media.deviceId = AppEnvironment.activation.getDeviceId()
        media.platform = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        media.language = getLanguageCode()
        media.apply { if (!token.isNullOrBlank()) setExtra(token) }
        media.beta = AppEnvironment.isBeta
        media.connectionType = connectionType
        media.userId = AppEnvironment.activation.getUserId()
        media.timestamp = timestamp
        media
      }
      1 -> {
        val info = Messages9.Info()
        info.version = AppVersion.VERSION_CODE
        info.created = AppEnvironment.activation.getDeviceId()
        info.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        info.setLanguage(getLanguageCode())
        info.setBeta(AppEnvironment.isBeta)
        if (!token.isNullOrBlank()) info.setAccessToken(token)
        info.setConnectionType(connectionType)
        info.setEnabled(false)
        info.setUserId(AppEnvironment.activation.getUserId())
        info.setTimestamp(timestamp)
        info
      }
      90 -> {
        Messages.Source2().apply {
          setVersion(AppVersion.VERSION_CODE)
          setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
          setDeviceId(AppEnvironment.activation.getDeviceId())
          // The non-blank check above makes the non-null assertion hold.
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          setUserId(AppEnvironment.activation.getUserId())
          setFeatureDisabled(AppEnvironment.isFeatureDisabled())
        }
      }
      26 -> {
        SettingsProto.Meta().apply {
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          setVersion(AppVersion.VERSION_CODE)
          setDeviceId(AppEnvironment.activation.getDeviceId())
          setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
          setBeta(AppEnvironment.isBeta)
          setUserId(AppEnvironment.activation.getUserId())
        }
      }
      20 -> {
        val event = Messages4.Event()
        event.setVersion(AppVersion.VERSION_CODE)
        event.setDeviceId(AppEnvironment.activation.getDeviceId())
        event.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
        if (!token.isNullOrBlank()) event.setAccessToken(token!!)
        event.setUserId(AppEnvironment.activation.getUserId())
        event.setFeatureDisabled(AppEnvironment.isFeatureDisabled())
        event
      }
      9,19 -> {
        Messages3.Event().apply {
          setVersion(AppVersion.VERSION_CODE)
          setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.context))
          setDeviceId(AppEnvironment.activation.getDeviceId())
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          setUserId(AppEnvironment.activation.getUserId())
          setFeatureDisabled(AppEnvironment.isFeatureDisabled())
        }
      }
      // These groups all share one message type, so a field change here affects all seven.
      13,7,17,18,24,25,27 -> {
        app.proto.messages2.Messages2.Session2().apply {
          version = AppVersion.VERSION_CODE
          startTime = AppEnvironment.activation.getDeviceId()
          platform = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
          appVersion = getLanguageCode()
          flagged = AppEnvironment.isBeta
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          source = connectionType
          duration = AppEnvironment.activation.getUserId()
          endTime = timestamp
        }
      }
      11 -> {
        val header = Messages6.Device()
        header.platform = AppVersion.VERSION_CODE
        header.deviceId = AppEnvironment.activation.getDeviceId()
        header.brand = DeviceInfoUtils.getCurrentLocale(AppEnvironment.context)
        header.osVersion = getLanguageCode()
        header.enabled = AppEnvironment.isBeta
        if (!token.isNullOrBlank()) header.setNickname(token!!)
        header.deviceType = connectionType
        header.uptime = AppEnvironment.activation.getUserId()
        header.firstSeen = timestamp
        header
      }
      else -> throw IllegalStateException("Jesteś zwolniony! Skontaktuj się ze swoim przełożonym. Ale najpierw napraw header dla messageGroup: $messageGroup")
    } as T
  }
}
