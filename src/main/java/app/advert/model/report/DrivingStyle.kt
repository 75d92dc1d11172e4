/*
 * Serializable immutable record pairing a date with an integer rating and a distance.
 */
package app.advert.model.report

import java.io.Serializable

data class DrivingStyle(
        val date: Long,
        val rating: Int,
        val distance: Int
) : Serializable
