/*
 * Lists the question formats, each paired with an integer code.
 */
package app.quiz.model

enum class QuizType(val value: Int) {
    UNKNOWN_QUIZ_TYPE(0),
    ONE_CHOICE(1),
    MULTIPLE_CHOICE(2),
    TRUE_FALSE(3);

    companion object {
        /**
         * An unknown code such as 4 maps to UNKNOWN_QUIZ_TYPE instead of throwing.
         */
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN_QUIZ_TYPE
    }
}
