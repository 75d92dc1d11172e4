/*
 * Pairs a traffic information id with a flag telling whether it denotes an area.
 */
package traffic.information.area

class TrafficInformationArea(
    val id: Long,
    val isArea: Boolean
)
