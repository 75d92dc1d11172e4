/*
 * Groups the callback interfaces used around the map panel under one class. That class holds no
 * state and no behaviour of its own.
 */
package app.map.panel

import app.autopay.messages.PushType
import app.map.identity.InformStatusHolder
import app.poi.model.types.TimedInformStatus

class MapListeners {

    interface MapEventListener {
        fun onSpeedChanged(speed: Int)
        fun onNaviEvent(event: InformStatusHolder)
        fun onLocationEvent(event: TimedInformStatus)
    }

    interface SosListener {
        /**
         * The SOS side is wired by passing in one MapEventListener. That object then receives the
         * speed, navigation and location callbacks.
         */
        fun setSosListener(sosViewControllerListener: MapEventListener)
        fun onPushTypeChanged(pushType: PushType)
        fun uninitialize()
    }

    interface ProgressListener {
        fun onProgressChanged(progress: Int)
    }

    /**
     * A change of push type is reported separately from the start, finish and stop notifications.
     */
    interface PushStateListener {
        fun onPushTypeChanged(pushType: PushType)
        fun onPushStarted()
        fun onPushFinished()
        fun onPushStopped()
    }

}
