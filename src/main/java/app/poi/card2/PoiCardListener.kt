package app.poi.card2

/**
 * Host of PoiCardSummaryFragment, told before the summary's navigate action runs.
 */
interface PoiCardListener {
    fun startAppointment()
}
