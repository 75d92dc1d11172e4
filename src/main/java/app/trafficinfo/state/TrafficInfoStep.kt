/*
 * Flow steps whose numeric ids give the order used to move forward and back.
 */
package app.trafficinfo.state

enum class TrafficInfoStep(val id: Int) {
    CANCEL(-1),
    SEARCH(0),
    MAP(1),
    FAVORITE(2),
    SUCCESS(3),
    FINISH(99)
}
