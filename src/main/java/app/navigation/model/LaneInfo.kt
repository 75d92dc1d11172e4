/*
 * Contract for lane data, given as a list of Int and Boolean pairs.
 */
package app.navigation.model

interface LaneInfo {
    val lanes: List<Pair<Int, Boolean>>
}
