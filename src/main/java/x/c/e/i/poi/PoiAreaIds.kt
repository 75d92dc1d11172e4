package x.c.e.i.poi

/**
 * Ids of pois and areas
 *
 * @param [poisID] the id of poi
 * @param [areasID] the id of area
 */
class PoiAreaIds(
        val poisID: List<Long>,
        val areasID: List<Long>
)
