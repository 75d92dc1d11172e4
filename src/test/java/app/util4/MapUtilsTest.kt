package app.util4

import android.app.Application
import android.graphics.Point
import app.device.openAppContext
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The map's visible region grown on screen by a tenth of half the screen's sides for each step of the scale factor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h740dp-mdpi")
class MapUtilsTest {

    @Test
    fun theResizedBoundingBoxReachesBeyondTheVisibleCorners() {
        RuntimeEnvironment.getApplication().openAppContext()
        // A map whose screen pixel (x, y) shows latitude -y, longitude x; 50 px square visible.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IProjectionDelegate::class.java)) { _, method, args ->
            when (method.name) {
                "toScreenLocation" -> (args[0] as LatLng).let { ObjectWrapper.wrap(Point(it.longitude.toInt(), -it.latitude.toInt())) }
                "fromScreenLocation" -> (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Point).let { LatLng(-it.y.toDouble(), it.x.toDouble()) }
                else -> VisibleRegion(LatLng(-50.0, 0.0), LatLng(-50.0, 50.0), LatLng(0.0, 0.0), LatLng(0.0, 50.0),
                    LatLngBounds(LatLng(-50.0, 0.0), LatLng(0.0, 50.0)))
            }
        } as IProjectionDelegate
        val projection = Projection::class.java.getDeclaredConstructor(IProjectionDelegate::class.java)
            .apply { isAccessible = true }.newInstance(delegate)

        // Scale 1 of a 360 x 740 px screen: 18 px sideways, 37 px up and down.
        val region = MapUtils.getResizedBoundingBox(1f, projection)

        assertEquals(LatLng(37.0, -18.0), region.farLeft)
        assertEquals(LatLng(-87.0, 68.0), region.nearRight)
        assertEquals(LatLngBounds(LatLng(-87.0, -18.0), LatLng(37.0, 68.0)), region.latLngBounds)
    }
}
