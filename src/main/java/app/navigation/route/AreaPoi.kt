/*
 * Describes an area point of interest spanning two geometry indexes, with a mutable duration.
 */
package app.navigation.route

class AreaPoi(
        val originalId: Long,
        val startGeometryId: Int,
        val endGeometryId: Int,
        val type: Int,
        val description: String,
        var duration: Int,
)
