/*
 * Pairs a label key with its parsed Review for traffic news details.
 */
package app.dashboard.messages

import app.gps.model.Review

data class RalleVikDescription(
    val key: String?,
    val description: Review?
) : TrafficBase()
