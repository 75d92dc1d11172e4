/*
 * Lists the possible results of finishing a quiz, each paired with an integer code.
 */
package app.quiz.model

enum class QuizFinishStatus(val value: Int) {
    UNKNOWN_QUIZ_FINISH_STATUS(0),
    OK_QUIZ_FINISH(1),
    WRONG_APP_VIEW_QUIZ_FINISH(2),
    LOW_RESULT_TO_AWARD(3),
    DAILY_LIMIT_REACHED(4),
    TOTAL_LIMIT_REACHED(5),
    /**
     * Shares its name with a QuizBeginStatus constant, but its code here is 6, not 7.
     */
    AWARD_ALREADY_GRANTED(6),
    QUIZ_INACTIVE(7);

    companion object {
        /**
         * Any code outside 0..7 resolves to UNKNOWN_QUIZ_FINISH_STATUS.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN_QUIZ_FINISH_STATUS
    }
}
