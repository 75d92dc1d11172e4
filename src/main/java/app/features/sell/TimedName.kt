/*
 * Pairs a name with a timestamp; equality, hashing and toString use only the name.
 */
package app.features.sell

data class TimedName(val name: String, val timestamp: Long) {
	override fun equals(other: Any?): Boolean = when {
		other == null -> false
		other is TimedName -> name == other.name
		else -> false
	}

	override fun hashCode(): Int = name.hashCode()

	override fun toString(): String = name
}
