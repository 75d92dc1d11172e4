/*
 * Stateless Kotlin extension helpers, exposed to Java under the class name ExtensionsKt. They
 * convert between the location models (ILocation, ISimpleLocation, Coordinates, GpsPosition,
 * BasicGpsPosition), map between three POI type models, and wrap small Android view, toast, color
 * and orientation calls. The two GPS converters stamp the server clock from Clock2 at call time.
 * Both POI mappers collapse subtypes onto one default member per family and fall back to
 * PoiGenericType.
 */
@file:JvmName("ExtensionsKt")

package app.util4

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.device.Clock2
import app.gps.model.BasicGpsPosition
import app.gps.model.GpsPosition
import app.poi.PoiType
import app.poi.PoiType.*
import app.poi.alerts.PoiType as PoiTypeAlert
import app.poi.model.PoiType as PoiCategory
import app.ui.widgets.BaseActivity
import app.util2.OrientationUtil
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.utils.kotlin.roundToNearestHalf
import pl.lorletix.pelnodex.mobi.android.common.App
import kotlin.math.roundToLong

fun BaseActivity.isLandscape() = OrientationUtil.getActivityOrientation(this) == OrientationUtil.Orientation.LANDSCAPE

fun BaseActivity.isPortrait() = OrientationUtil.getActivityOrientation(this) == OrientationUtil.Orientation.PORTRAIT

/**
 * Scales both coordinates by precision and rounds each to a whole number, so the default of 100000
 * compares to five decimal places. For example, 52.123454 and 52.123446 both become 5212345 and
 * count as the same, while 52.123456 becomes 5212346 and does not.
 */
fun ILocation.isSameLocation(location: ILocation, precision: Int = 100000): Boolean {
    return (this.latitude * precision).roundToLong() == (location.latitude * precision).roundToLong()
            && (this.longitude * precision).roundToLong() == (location.longitude * precision).roundToLong()
}

fun TextView.setDrawablesWithBounds(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
}

/**
 * Masks uiMode down to its night bits. A null resources, configuration or uiMode makes the
 * comparison fail, so the result is false.
 */
fun isNightMode(context: Context) = context.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/**
 * Calls action only when the receiver is true and returns its result; otherwise returns null
 * without calling it. A null result from action looks the same as the false case.
 */
inline fun <T> Boolean.runIfTrue(action: () -> T): T? {
    return when {
        this -> action.invoke()
        else -> null
    }
}

/**
 * Behaves exactly like runIfTrue.
 */
inline fun <T> Boolean.runIfTrueAlt(action: () -> T): T? {
    return when {
        this -> action.invoke()
        else -> null
    }
}

@Deprecated("Używać tego z utilsów")
@ColorInt
fun Int.getColorFromRes(context: Context = App.getContext()): Int {
    return ContextCompat.getColor(context, this)
}

fun ISimpleLocation.toCoordinates(): Coordinates {
    return Coordinates(latitude, longitude)
}

// speed is converted from m/s to km/h, time from ms to s
fun ILocation?.toLocationInfo(): GpsPosition = when (this) {
    // A null location gives a default GpsPosition. Otherwise speed is multiplied by 3.6 and
    // truncated toward zero, so 5.5 m/s gives 19.8 and then 19. Bearing is truncated the same way,
    // and the time is the current server time in whole seconds.
    null -> GpsPosition()
    else -> GpsPosition(
        Coordinates(latitude, longitude),
        (speed * 3.6f).toInt(),
        bearing.toInt(),
        Clock2.getServerTime() / 1000
    )
}

fun ILocation?.toLocationData(): BasicGpsPosition {
    // Same conversion and null handling as toLocationInfo, but it produces a BasicGpsPosition.
    if (this == null) return BasicGpsPosition()

    return BasicGpsPosition(
        Coordinates(latitude, longitude),
        (speed * 3.6f).toInt(),
        bearing.toInt(),
        Clock2.getServerTime() / 1000
    )
}

fun Coordinates.toSimpleLocation(): ISimpleLocation {
    return SimpleLocation(latitude, longitude)
}

/**
 * Each value from 1 to 13 picks the default member of one POI family. Any other value, including 0
 * or a negative number, gives PoiGenericType.
 */
val PoiCategory.toPoiType: PoiType
    get() = when (value) {
        1 -> PoiKind.DynamicUnknown
        2 -> AreaPoiType.StaticUnknown
        3 -> CustomPoiType.Other
        4 -> SectionPoiType.SectionUnknown
        5 -> AdvertPoiType.AdvertUnknown
        6 -> UnknownType
        7 -> CheckpointPoiType.CheckpointUnknown
        8 -> SignboardType
        9 -> WorkshopType.DefaultServiceCategory
        10 -> RestaurantType.NoRecommendationRestaurantCategory
        11 -> HighwayType
        12 -> FuelType.OtherFuel
        13 -> CameraType.UnknownTechnicalControlCategory
        else -> PoiGenericType
    }

val PoiType.toPoiTypeWrapper: PoiCategory
    get() = PoiCategory(typeId)

/**
 * Delegates to roundToNearestHalf from the utils library.
 */
fun Float.roundFloat(): Float {
    return this.roundToNearestHalf()
}

fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

@Deprecated("Używać tego z utilsów")
fun View.setVisibleOrGone(value: Boolean) {
    this.visibility = if (value) View.VISIBLE else View.GONE
}

/**
 * Keeps, in order, every character for which isDigit is true, which includes non-ASCII Unicode
 * digits. Input with no digits gives an empty string.
 */
fun CharSequence.digitsOnly(): String {
    val result = StringBuilder()
    for (ch in this) if (ch.isDigit()) result.append(ch)
    return result.toString()
}

/**
 * Uses INVISIBLE rather than GONE, so the hidden view still takes up its space in the layout.
 */
fun View.setInvisibleIf(isNinja: Boolean) {
    this.visibility = if (isNinja) View.INVISIBLE else View.VISIBLE
}

/**
 * Compares poiName with each subtype's debugName and collapses variants onto one default per
 * family. For example, the recommended restaurant name maps to NoRecommendationRestaurantCategory.
 * Unmatched names give PoiGenericType. Because when stops at the first match, two subtypes sharing
 * a debugName would resolve to the earlier branch.
 */
fun PoiTypeAlert.fromPoiName(): PoiType {
    return when (poiName) {
        PoiKind.DynamicUnknown.debugName -> PoiKind.DynamicUnknown
        AreaPoiType.StaticUnknown.debugName -> AreaPoiType.StaticUnknown
        CustomPoiType.Other.debugName -> CustomPoiType.Other
        SectionPoiType.SectionUnknown.debugName -> SectionPoiType.SectionUnknown
        AdvertPoiType.AdvertUnknown.debugName -> AdvertPoiType.AdvertUnknown
        UnknownType.debugName -> UnknownType
        CheckpointPoiType.CheckpointUnknown.debugName -> CheckpointPoiType.CheckpointUnknown
        SignboardType.debugName -> SignboardType
        WorkshopType.DefaultServiceCategory.debugName,
        WorkshopType.RecommendedServiceCategory.debugName,
        WorkshopType.PromotedServiceCategory.debugName,
        WorkshopType.PromotedRecommendedServiceCategory.debugName,
        WorkshopType.PromotedDiscountServiceCategory.debugName
        -> WorkshopType.DefaultServiceCategory
        RestaurantType.NoRecommendationRestaurantCategory.debugName,
        RestaurantType.RecommendedRestaurantCategory.debugName
        -> RestaurantType.NoRecommendationRestaurantCategory
        HighwayType.debugName -> HighwayType
        FuelType.OtherFuel.debugName,
        FuelType.EvlanorCategory.debugName,
        FuelType.ElectroCategory.debugName,
        FuelType.ElectroPetrolCategory.debugName -> FuelType.OtherFuel
        CameraType.UnknownTechnicalControlCategory.debugName,
        CameraType.RegionalTechnicalControlCategory.debugName -> CameraType.UnknownTechnicalControlCategory
        else -> PoiGenericType
    }
}
