/*
 * Passes image sync events from the receiver to the result callback once initialize subscribes
 * post; uninitialize in the base class unsubscribes it.
 */
package app.poi.favourite

import app.renravo.PoiAddImageService

class PictureUploadDispatcher(callback: UploadContract.UploadLifecycle.UploadResultCallback) : EventDispatcher<PoiAddImageService.PoiImageSyncEvent>(callback) {

    override fun post(event: PoiAddImageService.PoiImageSyncEvent) {
        dispatch(event)
    }

    override fun initialize() {
        super.initialize()
        bus.subscribeSuspendTo(PoiAddImageService.PoiImageSyncEvent::class.java, false, this::post)
    }

}
