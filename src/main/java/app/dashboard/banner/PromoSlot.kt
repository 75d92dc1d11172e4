package app.dashboard.banner

/**
 * Slot with promo
 * @param id slot id
 * @param priority priority of showing
 * @param banner banner image view info
 */
class PromoSlot(
    val id: Int,
    val priority: Int,
    val banner: ImageStartupPopup
)
