package app.poi.card2

/**
 * Host of PoiCardInformationFragment, told before the shop is shown on the map.
 */
interface PoiDetailActions {
    fun startAppointment()
}
