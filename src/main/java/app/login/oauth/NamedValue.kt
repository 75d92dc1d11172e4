/*
 * Pairs a name with an optional value; toString returns only the name.
 */
package app.login.oauth

data class NamedValue(val name: String, val value: Any? = null) {
    override fun toString(): String = name
}
