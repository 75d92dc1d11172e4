/*
 * Defines the drawer's fixed menu entries as a MenuItem2 enum, each with drawable and string
 * resource ids plus an optional color resource. values() and ordinal follow declaration order, so
 * reordering constants changes both. getColor resolves the color resource against the given
 * Context each time it is called.
 */
package app.drawer.menu

import android.content.Context
import androidx.annotation.StringRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Each entry pairs an icon, a label, an optional color resource and a new flag; showNew is true
 * only for TICKETS and JALMEVIO.
 */
enum class DrawerMenuItem(
    @DrawableRes val iconId: Int,
    @StringRes val textId: Int,
    @ColorRes val color: Int?,
    val showNew: Boolean
) : MenuItem2 {
    /**
     * SETTINGS, RECORDINGS, HUD, FAQ, INFO and LOGOUT share greyish_brown_three, while SHOP and
     * ALNOZA share lipstick.
     */
    SETTINGS(R.drawable.ic_settings_grey_24dp, R.string.drawer_menu_settings, R.color.greyish_brown_three, false),
    RECORDINGS(R.drawable.ic_records, R.string.drawer_menu_videos, R.color.greyish_brown_three, false),
    TICKETS(R.drawable.ic_highway, R.string.drawer_menu_tickets, R.color.highway_item_background, true),
    /**
     * JALMEVIO and SOLROREN have no color, so getColor returns null for them.
     */
    JALMEVIO(R.drawable.ic_jalmevio, R.string.drawer_menu_jalmevio, null, true),
    WORKSHOPS(R.drawable.ic_search_workshop, R.string.pelnodex_workshops, R.color.dusk_blue, false),
    SOLROREN(R.drawable.solroren_logo_menu, R.string.drawer_menu_solroren, null, false),
    /**
     * CONNECT takes its label from the bluetooth autoconnect preference title string, not a drawer
     * string.
     */
    CONNECT(R.drawable.ic_pelnodex_connect, R.string.preferences_bluetooth_autoconnect_obd_title, R.color.green_notify, false),
    SHOP(R.drawable.ic_shop, R.string.shop_pelnodex, R.color.lipstick, false),
    ALNOZA(R.drawable.ic_nav_alnoza, R.string.alnoza_card, R.color.lipstick, false),
    HUD(R.drawable.icons_menu_hud, R.string.hud_title, R.color.greyish_brown_three, false),
    FAQ(R.drawable.icons_faq, R.string.drawer_faq, R.color.greyish_brown_three, false),
    INFO(R.drawable.ic_app_info, R.string.drawer_menu_about, R.color.greyish_brown_three, false),
    LOGOUT(R.drawable.ic_logout, R.string.drawer_logout, R.color.greyish_brown_three, false);

    /**
     * Returns null for a null color without touching the Context. Otherwise it turns the resource
     * id, for example R.color.dusk_blue for WORKSHOPS, into a packed ARGB int.
     */
    fun getColor(context: Context): Int? = color?.let { ContextCompat.getColor(context, it) }
}
