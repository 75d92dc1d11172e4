/*
 * Gives names to the numeric results of sending feedback.
 */
package app.radio.model

enum class SendFeedbackStatus(val code : Int) {

    SEND_FEEDBACK_STATUS_OK(0),
    SEND_FEEDBACK_STATUS_TOO_LARGE_AUDIO(1),
    SEND_FEEDBACK_STATUS_TEXT_HAS_DIRTY_WORD(2),
    SEND_FEEDBACK_STATUS_TEXT_HAS_HYPERLINK(3),
    SEND_FEEDBACK_STATUS_WRONG_REQUEST(4),
    SEND_FEEDBACK_STATUS_WRONG_AUDIO_FORMAT(5),
    UNKNOWN(-1);

    companion object {
        /**
         * Searches every value in turn; a code with no match, such as 7, yields UNKNOWN instead of
         * throwing.
         */
        fun fromCode(value: Int) : SendFeedbackStatus {
            return values().find { it.code == value } ?: UNKNOWN
        }
    }

}
