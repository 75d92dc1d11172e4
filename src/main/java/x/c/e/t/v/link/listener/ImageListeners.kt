package x.c.e.t.v.link.listener

import app.net.message.ProtobufRequest

/**
 * Holds only nested callback interfaces and declares no members of its own.
 */
open interface ImageListeners {

    open interface RequestHandler{

        open interface Completion {
            fun onSuccess()
            fun onCancel()
        }

        fun initialize()

        fun uninitialize()

        /**
         * To send request to make some action
         * @param request ProtobufRequest
         */
        fun handle(request: ProtobufRequest)
    }

    open interface UrlListener {

        fun initialize()

        fun uninitialize()

        /**
         * To handle action when on uri were converted to url
         * @param urls List<String>
         */
        fun onUrls(urls: MutableList<String>)

        /**
         * To handle action when on uri were converted to url
         * @param url String
         */
        fun onUrl(url: String)
    }


    interface PictureListener {
        fun showProgress(show: Boolean)
        fun pictureDeleted()
        fun puctureNotDeleted()
    }

}
