/*
 * Serializable review holding text, an optional format string and an optional rating.
 */
package app.gps.model

import java.io.Serializable

class Review(
        var plainText: String,
        var format: String?,
        var rating: Float? = null)

    : Serializable
