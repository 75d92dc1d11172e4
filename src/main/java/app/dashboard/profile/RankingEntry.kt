/*
 * Holds one ranking row: a nick, its points, its position and a serialized size.
 */
package app.dashboard.profile

class RankingEntry(val points: Int, val nick: String, val position: Int, val serializedSize: Int)
