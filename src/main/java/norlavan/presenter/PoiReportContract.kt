/*
 * Groups the interfaces of the POI report flow: a lifecycle that can submit, a sender that
 * transmits a ProtobufRequest and answers through ReportCallback, and a view that supplies the
 * report fields and shows progress, error and success.
 */
package norlavan.presenter

import app.net.message.ProtobufRequest
import pl.lorletix.libraries.events.model.ISimpleLocation

interface PoiReportContract {

    interface ReportLifecycle {

        fun initialize()

        fun uninitialize()

        fun submit()
    }

    interface ReportSender {

        fun initialize()

        fun uninitialize()

        fun sendReport(request: ProtobufRequest)

        interface ReportCallback {

            fun onSuccess()

            fun onFailure()
        }
    }

    interface ReportView {

        val poiId: Long
        val location: ISimpleLocation
        val name: String
        val description: String

        fun showProgress(show: Boolean)
        fun showError()
        fun onReportSuccess()
    }
}
