/*
 * Serializable wrapper that holds offers as pairs of a Long and a String.
 */
package app.backup.model2

import java.io.Serializable

class OfferList(
        val offers: List<Pair<Long, String>>
) : Serializable {
    @Suppress("UNUSED")
    constructor() : this(emptyList())
}
