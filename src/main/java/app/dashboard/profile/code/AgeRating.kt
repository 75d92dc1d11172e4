/*
 * Maps an integer rating to ADULT or DEFAULT, so any code other than 10, such as 5, resolves to
 * DEFAULT.
 */
package app.dashboard.profile.code

enum class AgeRating(val value: Int) {

    DEFAULT(0),
    ADULT(10);

    companion object {
        fun fromValue(value: Int): AgeRating {
            for (s in values()) {
                if (s.value == value) {
                    return s
                }
            }
            return DEFAULT
        }

    }
}
