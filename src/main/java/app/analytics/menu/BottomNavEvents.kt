package app.analytics.menu

/**
 * One click per bottom navigation icon. The BN_ prefix keeps them separate from side menu and home
 * clicks.
 */
object BottomNavEvents {
    const val HOME_CLICK = "BN_home_click"// Click on the icon
    const val INSURANCE_CLICK = "BN_insurance_click"// Click on the icon
    const val SHOP_CLICK = "BN_shop_click"// Click on the icon
    const val ALERT_CLICK = "BN_alert_click"// Click on the icon
    const val JALMEVIO_CLICK = "BN_jalmevio_click"// Click on the icon
    const val CAR_CLICK = "BN_car_click"// Click on the icon
    const val OFFERS_CLICK = "BN_offers_click"// Click on the icon
}
