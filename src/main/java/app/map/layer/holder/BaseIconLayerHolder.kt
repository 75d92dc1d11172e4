/*
 * Keeps items of one class in a map keyed by id and mirrors them into one GeoJSON source and one
 * symbol layer with the same id on a Mapbox style. addElement and removeElement only change that
 * map and set isDirty. refreshLayer then registers missing icon bitmaps and rebuilds every
 * feature; it either updates the existing source or creates the source and layer and inserts the
 * layer through LayerInserter. Icons are picked per feature by a match expression over the
 * registered icon names, so layer properties are reapplied whenever a new name appears. Clicks
 * arrive through the LayerClickManager this holder registers with at construction and are passed
 * to the subclass's handlers.
 */
package app.map.layer.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap as drawableToBitmap
import app.device.intDpToPx
import app.log2.AppLogger
import app.navi.map.poi.click.FancyElement
import app.navi.map.poi.click.LayerClickManager
import app.navi.map.poi.click.LayerItemClickListener
import app.navi.map.poi.click.LayerItemHandler
import app.navi.map.poi.click.MapLayerItem
import app.navi.map.poi.click.StyledLayerItem
import app.navi.map.poi.click.TrafficLayerItem
import app.navi.traffic.extra.model.NaviElementModel
import app.navi.traffic.extra.model.getAllIcons
import app.navi.traffic.extra.model.getPinIcons
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

/**
 * This abstract class handles a symbol layer with elements of type [StyledLayerItem]. It keeps the added items,
 * builds their features and icons and handles click events.
 *
 * Clients of this class must override [createLayerId] with id of the layer and
 * [createClickFilters] with the click filters used to handle click events. They may override
 * [populateFeature] to add their own properties to each Feature, and other functions
 * for custom symbol layers.
 */
abstract class BaseIconLayerHolder<T : StyledLayerItem>(
    private val elementClass: Class<T>,
    layerClickManager: LayerClickManager,
    val context: Context
) : LayerItemClickListener<T> {
    /**
     * Holds all current items by id. addedIds marks which of them have had their icon name and
     * bitmap processed, and addElement clears that mark so a replaced item is processed again.
     */
    private val elements: HashMap<Long, T> = hashMapOf()
    /**
     * Both values are filled by calling abstract methods while the base constructor runs, before
     * subclass properties are initialized, so overrides must not depend on subclass state.
     */
    private val clickFilters = createClickFilters()
    private val layerId = createLayerId()
    /**
     * Collects every icon name seen since the last clearAll; these names become the cases of the
     * icon-image match expression.
     */
    private val iconNames: HashSet<String> = hashSetOf()
    private val addedIds = ArrayList<Long>()
    /**
     * Set by addElement and removeElement; refreshLayer does nothing while it is false.
     */
    var isDirty: Boolean = false

    abstract fun createClickFilters(): List<LayerItemHandler<*>>

    abstract fun createLayerId(): String

    open fun populateFeature(feature: Feature, element: T) {
    }

    /**
     * Returns whether the symbol layer ignores collisions (icon-ignore-placement).
     * By default the layer doesn't ignore collisions.
     */
    open fun shouldIgnorePlacement() = false

    /**
     * Returns whether the symbol layer icons may overlap other items (icon-allow-overlap).
     * By default they do not overlap.
     */
    open fun shouldOverlap() = false

    init {
        layerClickManager.addListener(this)
    }

    /**
     * Renders any non-bitmap drawable into a 44dp square whatever its intrinsic size, so these
     * icons all share one size; bitmap drawables are returned as they are.
     */
    private fun Drawable?.toFixedBitmap(): Bitmap {
        return when (this) {
            is BitmapDrawable -> this.bitmap
            else -> {
                // Use a fixed size for the bitmap that won't change based on the icon
                val size = 44.intDpToPx(context)
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                this!!.setBounds(0, 0, canvas.width, canvas.height)
                this.draw(canvas)
                bitmap
            }
        }
    }

    private fun Drawable?.toBitmap(): Bitmap {
        return when (this) {
            is BitmapDrawable -> this.bitmap
            else -> {
                val bitmap = Bitmap.createBitmap(
                    this?.intrinsicWidth ?: 1,
                    this?.intrinsicHeight ?: 1,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                this!!.setBounds(0, 0, canvas.width, canvas.height)
                this.draw(canvas)
                this.drawableToBitmap()
            }
        }
    }

    /**
     * Picks an item's bitmap in three cases. The fee control, obstruction and getAllIcons
     * resources use the fixed 44dp render. Pin icons are converted at their own size; if the
     * drawable is missing or conversion throws, the resource is decoded when imageResId is
     * positive, otherwise item.bitmap is used. Anything else is decoded when imageResId is
     * positive and otherwise uses item.bitmap. A null result means no image is registered for that
     * name.
     */
    private fun loadIconBitmap(item: StyledLayerItem): Bitmap? {
        return if (item.imageResId == R.drawable.ic_fee_control_map ||
            item.imageResId == R.drawable.traffic_inform_obstruction_icon || getAllIcons().contains(item.imageResId)
        ) {
            context.getDrawable(item.imageResId).toFixedBitmap()
        } else if (getPinIcons().contains(item.imageResId)) {
            try {
                context.getDrawable(item.imageResId)?.drawableToBitmap() ?: if (item.imageResId > 0) {
                    BitmapFactory.decodeResource(context.resources, item.imageResId)
                } else {
                    item.bitmap
                }
            } catch (e: Exception) {
                if (item.imageResId > 0) {
                    BitmapFactory.decodeResource(context.resources, item.imageResId)
                } else {
                    item.bitmap
                }
            }
        } else {
            if (item.imageResId > 0) {
                BitmapFactory.decodeResource(context.resources, item.imageResId)
            } else {
                item.bitmap
            }
        }
    }

    /**
     * Feeds each feature's symbol_order value into symbol-sort-key, so element.order sets
     * placement priority among colliding icons.
     */
    private fun createSortKeyExpression() =
        PropertyFactory.symbolSortKey(Expression.get(symbolOrderKey))

    // Helper function to provide consistent icon naming for both add logic and feature creation
    private fun iconNameFor(item: StyledLayerItem): String =
        if (item is TrafficLayerItem) "traffic${item.trafficJam.delayInSeconds}"
        else "${item.javaClass.simpleName}${item.displayImageId}${item.identifier}"

    /**
     * Builds the full property set but applies it only when getElementIconProperties returns a
     * non-empty array; otherwise this call leaves the layer unchanged.
     */
    private fun applyLayerProperties(layer: Layer?, elementMap: Map<Long, T>) {
        val layerProperties = mutableListOf<PropertyValue<*>>().apply {
            add(iconAllowOverlap())
            add(createSortKeyExpression())
            add(PropertyFactory.symbolZOrder("auto"))
            add(iconIgnorePlacement())
            add(PropertyFactory.iconPadding(0f))
        }

        // Each registered name maps to itself. A feature whose icon_type matches no name falls
        // back to the image named by its originMarker property. Example: with names {traffic120},
        // a feature tagged traffic120 shows image traffic120.
        val iconKeys = iconNames.map { Expression.stop(it, Expression.literal(it)) }.toTypedArray()
        val iconExpression = Expression.match(
            Expression.toString(Expression.get(iconTypeKey)),
            Expression.get("originMarker"),
            *iconKeys
        )
        layerProperties.add(PropertyFactory.iconImage(iconExpression))

        getElementIconProperties(elementMap)?.let { elementProperties ->
            if (elementProperties.isNotEmpty()) {
                layerProperties.addAll(elementProperties)
                layer!!.setProperties(*layerProperties.toTypedArray())
            }
        }
    }

    open fun iconIgnorePlacement(): PropertyValue<*> = PropertyFactory.iconIgnorePlacement(shouldIgnorePlacement())

    open fun iconAllowOverlap(): PropertyValue<*> = PropertyFactory.iconAllowOverlap(shouldOverlap())

    /**
     * Takes zoomValues from whichever element HashMap iteration yields first, so that one
     * element's values style the whole layer; returns null when there are no elements. It reads
     * elements rather than the argument, which refreshLayer passes as the same map.
     */
    open fun getElementIconProperties(elementMap: Map<Long, T>): Array<PropertyValue<*>>? = elements.keys.firstOrNull()?.let {
        elements[it]!!.zoomValues
    }

    /**
     * Needs a loaded style. A null map, a missing style or a holder that is not dirty ends the
     * call with no changes.
     */
    fun refreshLayer(map: MapboxMap?) {
        if (map == null || !isDirty) return

        val style = map.style ?: return
        var layerRefreshNeeded = false

        // Process new elements
        elements.keys.filterNot { addedIds.contains(it) }.forEach { id ->
            val element = elements[id]!!
            // Only ids not yet in addedIds reach this point, so icon work runs once per element
            // until it is added again.
            val iconName = iconNameFor(element)

            // Check if this is a new icon
            if (!iconNames.contains(iconName)) {
                iconNames.add(iconName)
                // A new name extends the match expression, so an existing layer must have its
                // properties reapplied.
                layerRefreshNeeded = true
            }

            // Only load bitmap if it doesn't exist yet
            if (style.getImage(iconName) == null) {
                // The style may already hold this image, for example after clearAll, so a bitmap
                // is loaded only for names it lacks; a null bitmap is skipped.
                loadIconBitmap(element)?.let { bitmap ->
                    style.addImage(iconName, bitmap)
                }
            }
            addedIds.add(id)
        }

        // Create features
        val features = elements.keys.map { id ->
            val element = elements[id]!!
            // Every element, not only new ones, is turned into a feature on each refresh;
            // populateFeature runs last, so subclasses can add properties after the base tags.
            val feature = element.feature
            feature.addStringProperty(iconTypeKey, iconNameFor(element))
            feature.addNumberProperty(symbolOrderKey, element.order)
            populateFeature(feature, element)
            feature
        }

        val collection = FeatureCollection.fromFeatures(features)
        // The source id equals layerId, so finding the source means an earlier refresh already
        // created the layer.
        val source = style.getSourceAs(layerId) as GeoJsonSource?

        AppLogger.logDebug("${javaClass.simpleName} refreshLayer: recreate - $layerRefreshNeeded")
        if (source != null) {
            if (layerRefreshNeeded) {
                val layer = style.getLayer(layerId)
                applyLayerProperties(layer, elements)
            }
            source.setGeoJson(collection)
        } else {
            // The source id comes from createLayerId() and the SymbolLayer takes layerId for both
            // its layer id and source id, so both come from the same override. LayerInserter
            // throws if this id is not in its order list.
            style.addSource(
                GeoJsonSource(createLayerId(), collection)
            )

            val symbolLayer = SymbolLayer(layerId, layerId)
            applyLayerProperties(symbolLayer, elements)
            LayerInserter.addLayerInOrder(style, symbolLayer, createLayerId())
        }
    }

    /**
     * Offers the click to each handler in order and stops at the first that returns true. An
     * unknown id of zero or less is not handled and returns false.
     */
    override fun onItemClick(generatedId: Long): Boolean {
        val element = elements[generatedId]
        when {
            element != null -> {
                clickFilters.forEach {
                    if (it.handle(element)) return true
                }
            }
            generatedId > 0 -> {
                // Route ids have no element, so the handlers get a placeholder carrying the route id
                val fancyElement = FancyElement.FancyElementBuilder()
                    .setOrder(0f)
                    .setId(generatedId)
                    .setLocation(SimpleLocation(0.0, 0.0))
                    .withType(NaviElementModel.ElementType.ROUTE_ALTERNATIVE)
                    .withRouteId(generatedId)
                    .build()
                clickFilters.forEach {
                    if (it.handle(fancyElement)) return true
                }
            }
        }

        return false;
    }

    /**
     * Ignores items of other classes. Removing the id from addedIds makes the next refresh recheck
     * its icon name and bitmap, since a replacement item can carry a different image.
     */
    open fun addElement(element: MapLayerItem) {
        if (elementClass.isInstance(element)) {
            elements[element.id] = element as T
            addedIds.remove(element.id)
            isDirty = true
        }
    }

    /**
     * Only the map changes; the next refreshLayer drops the feature because it rebuilds the
     * collection from the remaining items.
     */
    fun removeElement(element: MapLayerItem) {
        if (elementClass.isInstance(element)) {
            elements.remove(element.id)
            isDirty = true
        }
    }

    /**
     * Adds the layer on top of the style without LayerInserter ordering; map.style must be
     * non-null or the call throws.
     */
    open fun addLayerToStyle(map: MapboxMap, layer: Layer) {
        val style = map.style
        style!!.addLayer(layer)
    }

    /**
     * Resets holder state only, without setting isDirty or touching the style, so the source,
     * layer and images stay until a later add or remove triggers refreshLayer.
     */
    fun clearAll() {
        addedIds.clear()
        iconNames.clear()
        elements.clear()
    }

    /**
     * Feature property names shared by the tags written in refreshLayer and by the icon and sort
     * expressions that read them.
     */
    companion object {
        val iconTypeKey = "icon_type"
        val symbolOrderKey = "symbol_order"
    }
}
