/*
 * Holds one lane's listed directions and its valid direction; toString prints the list and appends
 * the valid direction only when it is not UNKNOWN.
 */
package navi.guide.lane

class Lane(val directions: List<Direction>, val validDirection: Direction) {

    override fun toString() = StringBuilder()
        .append("Lane(")
        .append(directions)
        .append(
            validDirection.takeIf { it != Direction.UNKNOWN }?.let { direction ->
                ", valid=[$direction]"
            } ?: ""
        )
        .append(')')
        .toString()
}
