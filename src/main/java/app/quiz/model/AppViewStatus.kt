/*
 * Maps integer codes to app-view statuses; any unmatched code becomes OK.
 */
package app.quiz.model

enum class AppViewStatus(val value: Int) {
    OK(0),
    WRONG_APP_VIEW(1);

    companion object {
        fun fromValue(value: Int) = values().firstOrNull { it.value == value } ?: OK
    }
}
