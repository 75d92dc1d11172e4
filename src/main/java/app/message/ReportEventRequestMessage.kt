/*
 * Reports one client-side event to the server. Callers set one of the nullable event fields, then
 * communicate wraps it in a Frame together with a header and a numeric event type. The fields are
 * checked in declaration order, so languageChangeEvent takes precedence when several are set. The
 * response flag is switched off at construction, and the frame uses a KafkaHeaderCodec
 * configuration.
 */
package app.message

import app.gps.model.CheckWorkTimeEvent
import app.gps.model.FeatureClickEvent
import app.gps.model.Header
import app.gps.model.LanguageSetting
import app.gps.model.PositionValue
import app.gps.model.UserActionEvent
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaHeaderCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages12.Counters
import app.proto.messages2.Messages12.Envelope
import app.proto.messages2.Messages12.Frame
import app.proto.messages2.Messages12.Label2
import app.proto.messages2.Messages12.Tag2
import app.proto.messages2.Messages12.Title
import app.roadservice.model.EventType
import com.google.protobuf.nano.MessageNano

class ReportEventRequestMessage : ProtobufRequest() {

    init {
        // This is set in init, so the flag is already false before any caller can invoke
        // communicate.
        isResponseEnabled = false
    }

    var languageChangeEvent: LanguageSetting? = null
    var checkWorkTimeEvent: CheckWorkTimeEvent? = null
    var userActionEvent: UserActionEvent? = null
    var featureClickEvent: FeatureClickEvent? = null
    var speedLimitInfo: PositionValue? = null

    /**
     * If every event field is null, the frame comes back with only its metadata set and no type
     * assigned.
     */
    override suspend fun communicate(): MessageNano? {
        val frame = Frame()
        frame.metadata = Header().createHeaderAsync()
        // Only the first event that is set gets sent.
        if (languageChangeEvent != null) {
            frame.type = EventType.LANGUAGE_CHANGE_EVENT.value()
            // Each branch casts toProto's result to the concrete type of its frame field (Title
            // here), and throws ClassCastException on a mismatch.
            frame.languageChange = languageChangeEvent!!.toProto() as Title
        } else if (checkWorkTimeEvent != null) {
            frame.type = EventType.CHECK_WORK_TIME_EVENT.value()
            frame.checkWorkTime = checkWorkTimeEvent!!.toProto() as Counters
        } else if (userActionEvent != null) {
            frame.type = EventType.USER_ACTION_EVENT.value()
            frame.userAction = userActionEvent!!.toProto() as Label2
        } else if (featureClickEvent != null) {
            frame.type = EventType.FEATURE_EVENT_CLICK.value()
            frame.featureClick = featureClickEvent!!.toProto() as Tag2
        } else if (speedLimitInfo != null) {
            frame.type = EventType.SPPED_LIMIT_INFO.value()
            frame.speedLimit = speedLimitInfo!!.toProto() as Envelope
        }
        return frame
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaHeaderCodec()
    }

    override fun toString(): String {
        return "ReportEventRequestMessage [languageChangeEvent=" + languageChangeEvent + ", checkWorkTimeEvent=" +
                checkWorkTimeEvent + ", userActionEvent=" + userActionEvent + ", featureClickEvent=" + featureClickEvent +
                "]"
    }

    companion object {

        private val serialVersionUID = -2202723239917424631L
    }
}
