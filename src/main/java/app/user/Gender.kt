/*
 * Maps an integer code to a Gender through the companion invoke, so Gender(2) gives FEMALE and any
 * unmatched code, including 0, gives UNSET.
 */
package app.user

enum class Gender(val value: Int) {
    MALE(value = 1),
    FEMALE(value = 2),
    UNSET(value = 3),

    ;

    companion object {

        @JvmStatic
        operator fun invoke(value: Int): Gender {
            for (type in values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNSET;
        }
    }
}
