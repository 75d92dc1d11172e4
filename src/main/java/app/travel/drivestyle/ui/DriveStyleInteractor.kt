/*
 * Contract between the drive-style presenter and its data source: send a request, read stored
 * tracks, and report the request outcome through Listener.
 */
package app.travel.drivestyle.ui

import app.net.message.ProtobufRequest
import app.network.messages.tracklist.TracksListResponse2
import app.sytavik.model.SytaVik

interface DriveStyleInteractor {

    fun initialize()

    fun uninitialize()

    fun sendRequest(request: ProtobufRequest)

    fun getTracks(): ArrayList<SytaVik>

    interface Listener {
        fun onResponse(response: TracksListResponse2)
        fun onError()
    }
}
