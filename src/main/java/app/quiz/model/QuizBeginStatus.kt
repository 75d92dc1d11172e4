/*
 * Lists the possible results of beginning a quiz, each paired with an integer code.
 */
package app.quiz.model

enum class QuizBeginStatus(val value: Int) {
    UNKNOWN_QUIZ_BEGIN_STATUS(0),
    OK_QUIZ_BEGIN(1),
    WRONG_APP_VIEW_QUIZ_BEGIN(2),
    QUIZ_NOT_START(3),
    QUIZ_IS_OVER(4),
    NO_MORE_AWARD(5),
    NO_STATEMENT(6),
    AWARD_ALREADY_GRANTED(7);

    companion object {
        /**
         * Scans all constants in order; a code outside 0..7, such as 9, yields
         * UNKNOWN_QUIZ_BEGIN_STATUS.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN_QUIZ_BEGIN_STATUS
    }
}
