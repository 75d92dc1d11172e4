/*
 * Names where a record came from; both lookups, by enum name or by numeric value, return USER when
 * nothing matches.
 */
package app.charging.model

enum class DataSource(val value: Int) {
    USER(1), FLOTEX(2);

    companion object {
        fun fromName(name: String): DataSource {
            for (e in values()) if (e.name == name) return e
            return USER
        }

        fun fromValue(value: Int): DataSource {
            for (e in values()) if (e.value == value) return e
            return USER
        }
    }
}
