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
  private val timestamp: Long get() = AppEnvironment.getAppState().getTimestamp()

  /**
   * Only 2 (connected) or 0 are ever produced.
   */
  private val connectionType: Int
    get() = if (AppEnvironment.getActivation().isConnected()) 2 else 0

  private fun getLanguageCode(): String {
    // Lowercasing follows the device default locale, so the result depends on it.
    return AppEnvironment.getActivation().getLanguage().lowercase(Locale.getDefault())
  }

  fun createHeader(): MessageNano {
    // Every branch builds a new message from values read at call time, so two calls can differ in
    // timestamp and connection state.
    return when (messageGroup) {
      16 -> {
        val stateReq = TelemetryProto.Payload()
        stateReq.setVersion(AppVersion.VERSION_CODE)
        stateReq.setDeviceId(AppEnvironment.getActivation().getDeviceId())
        stateReq.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        stateReq.setBeta(AppEnvironment.isBeta())
        stateReq.setTimestamp(timestamp)
        stateReq.setUserId(AppEnvironment.getActivation().getUserId())
        stateReq
      }
      // Unlike group 16, this header also carries the language code and connection type.
      9 -> {
        val header = MessageTypes.Header()
        header.version = AppVersion.VERSION_CODE
        header.timestamp = AppEnvironment.getActivation().getDeviceId()
        header.locale = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext())
        header.description = getLanguageCode()
        header.deprecated = AppEnvironment.isBeta()
        header.priority = connectionType
        header.size = AppEnvironment.getActivation().getUserId()
        header.sequence = timestamp
        header
      }
      15 -> {
        val header = Messages2.Header()
        header.setVersion(AppVersion.VERSION_CODE)
        header.setDeviceId(AppEnvironment.getActivation().getDeviceId())
        header.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        header.setBeta(AppEnvironment.isBeta())
        header.setTimestamp(timestamp)
        header.setUserId(AppEnvironment.getActivation().getUserId())
        header
      }
      12 -> {
        val clientInfo = Messages13.ClientInfo()
        clientInfo.sdkVersion = AppVersion.VERSION_CODE
        clientInfo.clientId = AppEnvironment.getActivation().getDeviceId()
        clientInfo.countryCode = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext())
        clientInfo.appVersion = getLanguageCode()
        clientInfo.debugEnabled = AppEnvironment.isBeta()
        clientInfo.connectionType = connectionType
        clientInfo.installTime = AppEnvironment.getActivation().getUserId()
        clientInfo.sessionId = timestamp
        clientInfo
      }
      2 -> {
        val header = Messages11.Header()
        header.priority = AppVersion.VERSION_CODE
        header.sequence = AppEnvironment.getActivation().getDeviceId()
        header.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        header.setLanguage(getLanguageCode())
        header.setBeta(AppEnvironment.isBeta())
        header.setConnectionType(connectionType)
        // Always sent as false, here and in the other branches that call setEnabled.
        header.setEnabled(false)
        header.setUserId(AppEnvironment.getActivation().getUserId())
        header.setTimestamp(timestamp)
        header
      }
      3 -> {
        val settings = ProtoMessages.Settings()
        settings.count = AppVersion.VERSION_CODE
        settings.timestamp = AppEnvironment.getActivation().getDeviceId()
        settings.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        settings.setLanguage(getLanguageCode())
        settings.setBeta(AppEnvironment.isBeta())
        settings.setConnectionType(connectionType)
        settings.setEnabled(false)
        settings.setUserId(AppEnvironment.getActivation().getUserId())
        settings.setTimestamp(timestamp)
        settings
      }
      4 -> {
        val config = ProtoMessages2.Config()
        config.priority = AppVersion.VERSION_CODE
        config.sequence = AppEnvironment.getActivation().getDeviceId()
        config.setLanguage(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        config.setRegion(getLanguageCode())
        config.setBeta(AppEnvironment.isBeta())
        config.setRetries(connectionType)
        config.setEnabled(false)
        config.setStartTime(timestamp)
        config.setDeadline(AppEnvironment.getActivation().getUserId())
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
    var token: String? = if (AppEnvironment.getActivation().getUserId() == 0L) "" else
      withTimeout(10000) {
        FeaturesProvider.getAnalyticsFeature().getTokensProvider().getAccessToken()
      }
    // Group 9 also appears in createHeader with another message type, so the message a group 9
    // caller gets depends on which builder it calls.
    return when (messageGroup) {
      6 -> {
        val message = MessageTypes2.ConfigMessage()
        message.kind = AppVersion.VERSION_CODE
        message.offset = AppEnvironment.getActivation().getDeviceId()
        message.region = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext())
        message.owner = getLanguageCode()
        message.active = AppEnvironment.isBeta()
        // Null, empty and blank tokens are never written, so the field keeps its default.
        message.apply { if (!token.isNullOrBlank()) setAlias(token) }
        message.priority = connectionType
        message.limit = AppEnvironment.getActivation().getUserId()
        message.size = timestamp
        message
      }
      -1 -> {
        val metadata = Messages12.Metadata()
        metadata.priority = AppVersion.VERSION_CODE
        metadata.timestampMillis = AppEnvironment.getActivation().getDeviceId()
        metadata.setLanguageCode(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        metadata.setLanguage(getLanguageCode())
        metadata.setVerbose(AppEnvironment.isBeta())
        metadata.setRetryCount(connectionType)
        metadata.setEnabled(false)
        metadata.setOffset(timestamp)
        metadata
      }
      10 -> {
        val media = ProtoMessages3.Media()
        media.version = AppVersion.VERSION_CODE
        media.deviceId = AppEnvironment.getActivation().getDeviceId()
        media.platform = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext())
        media.language = getLanguageCode()
        media.apply { if (!token.isNullOrBlank()) setExtra(token) }
        media.beta = AppEnvironment.isBeta()
        media.connectionType = connectionType
        media.userId = AppEnvironment.getActivation().getUserId()
        media.timestamp = timestamp
        media
      }
      1 -> {
        val info = Messages9.Info()
        info.version = AppVersion.VERSION_CODE
        info.created = AppEnvironment.getActivation().getDeviceId()
        info.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        info.setLanguage(getLanguageCode())
        info.setBeta(AppEnvironment.isBeta())
        if (!token.isNullOrBlank()) info.setAccessToken(token)
        info.setConnectionType(connectionType)
        info.setEnabled(false)
        info.setUserId(AppEnvironment.getActivation().getUserId())
        info.setTimestamp(timestamp)
        info
      }
      90 -> {
        Messages.Source2().apply {
          setVersion(AppVersion.VERSION_CODE)
          setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
          setDeviceId(AppEnvironment.getActivation().getDeviceId())
          // The non-blank check above makes the non-null assertion hold.
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          setUserId(AppEnvironment.getActivation().getUserId())
          setFeatureDisabled(AppEnvironment.isFeatureDisabled())
        }
      }
      26 -> {
        SettingsProto.Meta().apply {
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          setVersion(AppVersion.VERSION_CODE)
          setDeviceId(AppEnvironment.getActivation().getDeviceId())
          setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
          setBeta(AppEnvironment.isBeta())
          setUserId(AppEnvironment.getActivation().getUserId())
        }
      }
      20 -> {
        val event = Messages4.Event()
        event.setVersion(AppVersion.VERSION_CODE)
        event.setDeviceId(AppEnvironment.getActivation().getDeviceId())
        event.setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
        if (!token.isNullOrBlank()) event.setAccessToken(token!!)
        event.setUserId(AppEnvironment.getActivation().getUserId())
        event.setFeatureDisabled(AppEnvironment.isFeatureDisabled())
        event
      }
      9,19 -> {
        Messages3.Event().apply {
          setVersion(AppVersion.VERSION_CODE)
          setLocale(DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext()))
          setDeviceId(AppEnvironment.getActivation().getDeviceId())
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          setUserId(AppEnvironment.getActivation().getUserId())
          setFeatureDisabled(AppEnvironment.isFeatureDisabled())
        }
      }
      // These groups all share one message type, so a field change here affects all seven.
      13,7,17,18,24,25,27 -> {
        app.proto.messages2.Messages2.Session2().apply {
          version = AppVersion.VERSION_CODE
          startTime = AppEnvironment.getActivation().getDeviceId()
          platform = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext())
          appVersion = getLanguageCode()
          flagged = AppEnvironment.isBeta()
          if (!token.isNullOrBlank()) setAccessToken(token!!)
          source = connectionType
          duration = AppEnvironment.getActivation().getUserId()
          endTime = timestamp
        }
      }
      11 -> {
        val header = Messages6.Device()
        header.platform = AppVersion.VERSION_CODE
        header.deviceId = AppEnvironment.getActivation().getDeviceId()
        header.brand = DeviceInfoUtils.getCurrentLocale(AppEnvironment.getContext())
        header.osVersion = getLanguageCode()
        header.enabled = AppEnvironment.isBeta()
        if (!token.isNullOrBlank()) header.setNickname(token!!)
        header.deviceType = connectionType
        header.uptime = AppEnvironment.getActivation().getUserId()
        header.firstSeen = timestamp
        header
      }
      else -> throw IllegalStateException("Jesteś zwolniony! Skontaktuj się ze swoim przełożonym. Ale najpierw napraw header dla messageGroup: $messageGroup")
    } as T
  }
}
