/*
 * Tags for navigation log entries; STATUS marks guidance status updates.
 */
package app.navi.events

enum class NaviLogTag {
  STATUS
}
