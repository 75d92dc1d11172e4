package app.sell.coroutines

data class OfferTag(val name: String, val timestamp: Long) {

    // Tags are equal by name only; the timestamp is ignored here
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is OfferTag) {
            return false
        }
        return name == other.name
    }

    /**
     * Printed form is the name alone, so tags differing only by timestamp print identically.
     */
    override fun toString() = name

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
