/*
 * Eight compass points, each holding the resource id of its 40dp white arrow drawable;
 * IconFactory.directionOf picks one from a course in degrees.
 */
package app.auto.poi

import pl.lorletix.features.androidauto.R

enum class CompassDirection(val resId: Int) {
    NORTH_EAST(R.drawable.ic_north_east_white_40dp),
    NORTH_WEST(R.drawable.ic_north_west_white_40dp),
    NORTH(R.drawable.ic_north_white_40dp),
    WEST(R.drawable.ic_west_white_40dp),
    EAST(R.drawable.ic_east_white_40dp),
    SOUTH(R.drawable.ic_south_white_40dp),
    SOUTH_EAST(R.drawable.ic_south_east_white_40dp),
    SOUTH_WEST(R.drawable.ic_south_west_white_40dp)
}
