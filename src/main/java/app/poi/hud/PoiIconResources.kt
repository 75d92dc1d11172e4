package app.poi.hud

import d.b.n_2
import d.b.u_2

/**
 * Parameter order matters: each value is checked only by the annotation on it, and the last two
 * may be left null.
 */
class PoiIconResources(
        @n_2 val iconTint: Int,
        @n_2 val colorNotificationBackground: Int,
        @u_2 val popupBackgroundDrawable: Int,
        @u_2 val hudBackground: Int,
        @u_2 val reportBackgroundDrawable: Int,
        @u_2 val buttonBackgroundDrawable: Int,
        @u_2 val androidAutoIcon: Int? = null,
        @n_2 val androidAutoBackground: Int? = null
)
