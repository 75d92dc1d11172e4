package app.analytics.events

/**
 * VISITED marks entry to the screen and the rest are clicks. All values share the Home_ prefix.
 */
object HomeEvents {
    const val VISITED = "Home_visited"// Entering the screen
    const val ALERT_CLICK = "Home_alert_click"// Entering the alert section
    const val NAV_CLICK = "Home_nav_click"// Click "Guide"
    const val DRIVESTYLE_CLICK = "Home_drivestyle_click"// Click on the driver type box
    const val KM_CLICK = "Home_km_click"// Click on "License service kilometers"
    const val THX_CLICK = "Home_thx_click"
    const val PROFILE_CLICK = "Home_profile_click"// Click on the "Edit profile" link from your avatar box
    const val AVATAR_CLICK = "Home_avatar_click"
}
