/*
 * Declares the view-side surface a map component relies on: posting runnables, reading bounds and
 * size, reaching the logo, compass and attribution widgets, and holding MapboxMapOptions. It also
 * declares listener interfaces for camera, load, render, style, source and image events. Only the
 * camera-did-change and finished-loading listeners have add and remove methods here; the other
 * listener types are declared but not registered through this interface.
 */
package app.map.gesture

import android.content.Context
import android.widget.ImageView
import com.mapbox.mapboxsdk.maps.MapboxMapOptions
import com.mapbox.mapboxsdk.maps.widgets.CompassView

interface MapView2 {

    fun postDelayed(r: Runnable, delayMillis: Long): Boolean

    fun getLogoView(): ImageView

    fun getCompassView(): CompassView

    fun getAttributionView(): ImageView

    fun getContext(): Context

    fun removeCameraDidChangeListener(listener: CameraDidChangeListener)

    fun removeOnDidFinishLoadingMapListener(listener: MapLoadedListener)

    fun getLeft(): Int

    fun getHeight(): Int

    /**
     * The options are nullable, so getMapboxMapOptions may return null and callers must handle
     * that.
     */
    fun setMapboxMapOptions(options: MapboxMapOptions?)

    fun getWidth(): Int

    fun addOnDidFinishLoadingMapListener(listener: MapLoadedListener)

    fun addCameraDidChangeListener(listener: CameraDidChangeListener)

    fun getRight(): Int

    fun getMapboxMapOptions(): MapboxMapOptions?

    fun post(r: Runnable): Boolean

    interface CameraChangeStartListener {

        /**
         * The animated flag tells the listener whether the change was animated.
         */
        fun onCameraChangeStart(animated: Boolean)
    }

    interface CameraChangingListener {

        fun onCameraChanging()
    }

    interface CameraDidChangeListener {

        fun onCameraDidChange(animated: Boolean)
    }

    interface MapLoadStartListener {

        fun onMapLoadStart()
    }

    interface MapRenderStartListener {

        fun onMapRenderStart()
    }

    interface MapLoadErrorListener {

        /**
         * The error message may be null, so listeners cannot rely on receiving text.
         */
        fun onMapLoadError(errorMessage: String?)
    }

    interface FrameRenderStartListener {

        fun onFrameRenderStart()
    }

    interface FrameRenderedListener {

        fun onFrameRendered(fully: Boolean)
    }

    interface StyleLoadedListener {

        fun onStyleLoaded()
    }

    interface MapRenderedListener {

        fun onMapRendered(fully: Boolean)
    }

    interface MapIdleListener {

        fun onMapIdle()
    }

    interface MapLoadedListener {

        fun onMapLoaded()
    }

    interface SourceChangedListener {

        /**
         * The source id here is nullable, while ImageMissingListener receives a non-null id.
         */
        fun onSourceChanged(id: String?)
    }

    interface ImageMissingListener {

        fun onImageMissing(id: String)
    }

    interface ImageRemovalListener {

        /**
         * Unlike the other listeners, this one returns a value, giving a Boolean answer for each
         * image id.
         */
        fun canRemoveImage(id: String): Boolean
    }
}
