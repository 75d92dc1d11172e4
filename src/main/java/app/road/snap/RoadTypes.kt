/*
 * Holds a fixed, shared array of road type name strings in a companion object.
 */
package app.road.snap

class RoadTypes {

    companion object {
        val roadTypeNames: Array<String> = arrayOf(
            "ways-speed",
            "polygons-speed",
            "roads",
            "roads_link",
            "tunnels",
            "bridges")
    }
}
