/*
 * Lists the two origins, NAVIMAP and REPORT, that traffic information can be tagged with.
 */
package app.traffic.informing

enum class TrafficInformationSource {
    NAVIMAP,
    REPORT
}
