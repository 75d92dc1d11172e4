/*
 * Defines the view, actions and lifecycle of picture uploads; a lifecycle object delivers results
 * through UploadResultCallback, which the presenter relays to UploadView.
 */
package app.poi.favourite

interface UploadContract {

    interface UploadView {
        fun onUploadResult(
                receivedMap: MutableMap<String, String>,
                errorList: List<String>,
                deletedMap: MutableMap<String, String>
        )
    }

    interface UploadActions {
        fun uploadAll(pathList: List<String>)
        fun upload(path: String)
        fun delete(path: String)
        /**
         * Results reach the view only between initialize and uninitialize.
         */
        fun initialize()
        fun uninitialize()
    }

    interface UploadLifecycle {
        interface UploadResultCallback {
            fun onResult(receivedMap: MutableMap<String, String>, errorList: List<String>, deletedMap: MutableMap<String, String>)
        }

        fun initialize()
        fun uninitialize()
    }
}
