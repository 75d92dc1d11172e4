package app.analytics.menu

/**
 * Values start with Sidemenu_, except AUTOPAY_CLICK.
 */
object SidemenuEvents {
    const val PROFILE_CLICK = "Sidemenu_profile_click"// Click on avatar
    const val YKEY_CLICK = "Sidemenu_ykey_click"// Click on the small key in the upper corner of the screen
    const val COFFE_CLICK = "Sidemenu_coffe_click"
    const val SETTINGS_CLICK = "Sidemenu_settings_click"// Click Settings
    const val RECORDS_CLICK = "Sidemenu_records_click"// Click "How do you drive"
    /**
     * This is a separate event from CarEvents.JALMEVIO_CLICK and BottomNavEvents.JALMEVIO_CLICK,
     * so each entry point is counted on its own.
     */
    const val JALMEVIO_CLICK = "Sidemenu_jalmevio_click"
    const val YANOSIKPAY_CLICK = "Sidemenu_yanosikpay_click"// Click "Pelnodex Pay"
    const val MECHANIC_CLICK = "Sidemenu_mechanic_click"// Click "Mechanic"
    const val CONNECT_CLICK = "Sidemenu_connect_click"// Click "Licensing service.
    const val CARD_CLICK = "Sidemenu_card_click"// Click "Cards status"
    const val HUD_CLICK = "Sidemenu_hud_click"// Click "HUD"
    const val FAQ_CLICK = "Sidemenu_faq_click"// Click "FAQ"
    const val APPABOUT_CLICK = "Sidemenu_appabout_click"// Click "App info"
    const val LOGOUT_CLICK = "Sidemenu_logout_click"// Click "Log out"
    /**
     * This value starts with Autopay_, so by prefix it groups with the AutopayEvents names.
     */
    const val AUTOPAY_CLICK = "Autopay_sidemenu_click"// Click "Autopay"
	const val ETOLL_CLICK = "Sidemenu_etoll_click"// Click e-Toll description
}
