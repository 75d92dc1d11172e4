/*
 * Builds an email report about a point of interest from the view's fields and sends it through a
 * lazily created ReportSenderPresenter, which calls back into this presenter. submit turns
 * progress on and sends; onSuccess or onFailure turns progress off and tells the view the outcome.
 * initialize and uninitialize are forwarded to the sender.
 */
package norlavan.presenter

import app.config.build.UserAccountStore
import app.network.ack.SendEmailRequest
import app.poi.model.PoiType
import app.release.AppVersion
import app.roadservice.model.PoiCategory

class PoiReportPresenter(val view: PoiReportContract.ReportView, val poiType: Int, val poiSubType: Int) : PoiReportContract.ReportLifecycle, PoiReportContract.ReportSender.ReportCallback {

    /**
     * Created on first use; passing this makes the presenter the sender's callback target.
     */
    private val sender: ReportSenderPresenter by lazy {
        ReportSenderPresenter(this)
    }

    override fun initialize() {
        sender.initialize()
    }

    override fun uninitialize() {
        sender.uninitialize()
    }

    override fun submit() {
        view.showProgress(true)
        sender.sendReport(buildReport())
    }

    override fun onSuccess() {
        view.showProgress(false)
        view.onReportSuccess()
    }

    override fun onFailure() {
        view.showProgress(false)
        view.showError()
    }

    private fun buildReport(): SendEmailRequest {
        val message = SendEmailRequest()
        // Recipient chosen by poiType: service stations and restaurants have their own addresses,
        // and any other type goes to the map address.
        message.address = when (poiType) {
            PoiType.SERVICE_STATION_POI.value -> "warsztaty@poi-reports.example"
            PoiType.RESTAURANT_POI.value -> "restauracje@poi-reports.example"
            else -> "mapa@poi-reports.example"
        }
        // For types other than service station or restaurant, poiSubType decides the label: a
        // value equal to CHARGING_STATION.value() gives the charging-station prefix, anything else
        // the fuel-station prefix, followed by view.name.
        message.title = when (poiType) {
            PoiType.SERVICE_STATION_POI.value -> "Warsztat - " + view.name
            PoiType.RESTAURANT_POI.value -> "Restauracja - " + view.name
            else -> when (poiSubType) {
                PoiCategory.CHARGING_STATION.value() -> "Stacja ładowania pojazdów elektrycznych - " + view.name
                else -> "Stacja benzynowa - " + view.name
            }
        }
        // Replies go to the email held by UserAccountStore, which the body repeats next to the
        // nick.
        message.replyTo = UserAccountStore.getEmail()
        // The body opens with an ID label branched the same way as the title, then appends the
        // location coordinates, the reporter's nick and email, the view's description and the app
        // version name.
        message.text = when (poiType) {
            PoiType.SERVICE_STATION_POI.value -> "ID Warsztatu: " + view.poiId + ". "
            PoiType.RESTAURANT_POI.value -> "ID Restauracji: " + view.poiId + ". "
            else -> when (poiSubType) {
                PoiCategory.CHARGING_STATION.value() -> "ID Stacji ładowania pojazdów elektrycznych: " + view.poiId + ". "
                else -> "ID Stacji benzynowej: " + view.poiId + ". "
            }
        } +
                "Lokalizacja POI: " + view.location.toCoordinateString() +
                ".Zgłaszający: " + UserAccountStore.getNick() +
                " (" + UserAccountStore.getEmail() + "). Opis Zgłaszającego: " + view.description +
                ". Wersja aplikacji: " + AppVersion.versionName
        return message
    }
}
