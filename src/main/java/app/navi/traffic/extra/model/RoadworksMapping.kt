/*
 * Extension functions mapping an area type to a layout, a drawable and a list of colors. Only
 * ROADWORKS and ROADWORKS_FINISHED are mapped: ROADWORKS gets two colors and ROADWORKS_FINISHED
 * one, while any other type gets 0 as its resource id and an empty color list.
 */
package app.navi.traffic.extra.model

import androidx.annotation.LayoutRes
import androidx.annotation.DrawableRes
import app.navigation.route.AreaPoiType
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R
import android.graphics.Color

@LayoutRes
fun AreaPoiType.getLayoutRes(): Int {
    return when (this) {
        AreaPoiType.ROADWORKS -> R.layout.item_navi_extra_info
        AreaPoiType.ROADWORKS_FINISHED -> R.layout.item_navi_extra_white
        else -> 0
    }
}

@DrawableRes
fun AreaPoiType.getDrawableRes(): Int {
    return when (this) {
        AreaPoiType.ROADWORKS -> R.drawable.v_roadworks
        AreaPoiType.ROADWORKS_FINISHED -> R.drawable.v_autobahn
        else -> 0
    }
}

fun AreaPoiType.getColors(): List<Int> {
    return when(this) {
        AreaPoiType.ROADWORKS -> listOf(Color.RED, Color.WHITE)
        AreaPoiType.ROADWORKS_FINISHED -> listOf(Color.parseColor("#2cabe3"))
        else -> emptyList()
    }
}
