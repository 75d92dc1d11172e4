/*
 * Creates FancyElement markers for route elements such as start and end icons, waypoints and
 * travel-time popups. createElement first maps the element type to a drawable. For waypoint and
 * time popup types it then inflates a layout, shows the pointer triangle for the popup's corner,
 * fills in the element text and renders the view to a bitmap. Other types keep only the drawable.
 * isElementFor compares type, location and route id, the same three values createElement copies
 * onto the builder, so a marker can be traced back to the element that produced it.
 */
package app.map.poi.elements

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import app.navi.map.poi.click.FancyElement
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.StyledLayerItem
import app.navi.traffic.extra.model.NaviElementModel
import app.navi.traffic.extra.model.NaviElementModel.ElementType
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class NaviElementsProvider(providerId: Int, context: Context) :
    BaseElementsProvider<NaviElementModel>(providerId, context) {
    override fun getObjects(): List<NaviElementModel> = arrayListOf()

    override fun getProviderName(): String = "NaviElementsProvider"

    override fun isElementFor(item: StyledLayerItem, element: NaviElementModel?): Boolean {


        // All three fields must agree, so two popups of one type at the same coordinates but on
        // different routes stay distinct; any item that is not a FancyElement never matches.
        return if (item is FancyElement) item.let { it.type == element?.type
                && it.location == element!!.coordinates
                && it.routeId == element.routeID}
        else false
    }

    override fun isLineFor(item: MapLineItem?, element: NaviElementModel?): Boolean = false

    override fun createElement(element: NaviElementModel): StyledLayerItem {

        // The when has no else, so a new ElementType constant must be mapped here before this
        // compiles. Only start, end and destination types get a drawable. All others get 0.
        val imageId = when(element.type){
            ElementType.TIME_POPUP -> 0
            ElementType.TIME_POPUP_TOP_LEFT -> 0
            ElementType.TIME_POPUP_TOP_RIGHT -> 0
            ElementType.TIME_POPUP_BOTTOM_LEFT -> 0
            ElementType.TIME_POPUP_BOTTOM_RIGHT -> 0
            ElementType.OTHER_FANCY_ELEMENT -> 0
            ElementType.ROUTE_ALTERNATIVE -> 0
            // END and DESTINATION share the meta drawable, and END_ICON and START_ICON share
            // ic_location_dot, so the type field is what tells these markers apart.
            ElementType.END -> R.drawable.meta
            ElementType.TIME_POPUP_ALTERNATIVE_TOP_LEFT -> 0
            ElementType.TIME_POPUP_ALTERNATIVE_TOP_RIGHT -> 0
            ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT -> 0
            ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_RIGHT -> 0
            ElementType.END_ICON -> R.drawable.ic_location_dot
            ElementType.WAYPOINT -> 0
            ElementType.START_ICON -> R.drawable.ic_location_dot
            ElementType.DESTINATION -> R.drawable.meta
        }

        val builder = FancyElement.FancyElementBuilder()
            .setImageResId(imageId)
            .setId(nextId())
            .setLocation(element.coordinates)
            .withType(element.type)
            .withRouteId(element.routeID)

        // Layouts are inflated with the application context, not with the context passed to the
        // provider.
        val layoutInflater = LayoutInflater.from(context.applicationContext)
        layoutInflater.factory

        // inflated view paired with the flag passed on to the bitmap creation
        val container: Pair<View, Boolean>? = when(element.type){
            // Plain TIME_POPUP and WAYPOINT are rendered with the flag false. Corner popups pass
            // true.
            ElementType.TIME_POPUP -> layoutInflater.inflate(R.layout.item_navi_route_time, null) to false
            ElementType.WAYPOINT -> layoutInflater.inflate(R.layout.item_navi_waypoint, null) to false

            // The four corner variants share one layout; the corner shows only through which
            // triangle is made visible below.
            ElementType.TIME_POPUP_TOP_LEFT, ElementType.TIME_POPUP_TOP_RIGHT, ElementType.TIME_POPUP_BOTTOM_LEFT, ElementType.TIME_POPUP_BOTTOM_RIGHT -> {
                layoutInflater.inflate(R.layout.item_navi_route_time, null) to true
            }

            // Alternative-route corner popups use their own layout with the same ids, so the text
            // and triangle code below serves both.
            ElementType.TIME_POPUP_ALTERNATIVE_TOP_LEFT, ElementType.TIME_POPUP_ALTERNATIVE_TOP_RIGHT, ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT, ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_RIGHT -> {
                layoutInflater.inflate(R.layout.item_navi_route_time_alternative, null) to true
            }

            else -> null
        }

        // Types mapped to null above skip this block: OTHER_FANCY_ELEMENT, ROUTE_ALTERNATIVE, END,
        // END_ICON, START_ICON and DESTINATION. Their marker gets no bitmap or text, only the
        // drawable chosen earlier.
        container?.let { (view, cloudStyle) ->
            view.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

            // The waypoint layout holds its label in wayPointText, and both time layouts use
            // timeText.
            val textView = if (element.type == ElementType.WAYPOINT) {
                view.findViewById<TextView>(R.id.wayPointText)
            } else {
                view.findViewById<TextView>(R.id.timeText)
            }

            // For WAYPOINT these lookups are never dereferenced, because the when below does
            // nothing for it. The time popup layouts, though, must provide all four ids.
            val triangleViewTopLeft = view.findViewById<View>(R.id.triangleViewTopLeft)
            val triangleViewBottomLEft= view.findViewById<View>(R.id.triangleViewBottomLEft)
            val triangleViewTopRight = view.findViewById<View>(R.id.triangleViewTopRight)
            val triangleViewBottomRight = view.findViewById<View>(R.id.triangleViewBottomRight)


            // Exactly one of the four triangles is shown, the one named by the corner in the type.
            // Plain TIME_POPUP is treated like the bottom-right variants.
            when(element.type){
                ElementType.TIME_POPUP -> {
                    triangleViewTopLeft.setVisible(false)
                    triangleViewBottomRight.setVisible(true)
                    triangleViewBottomLEft.setVisible(false)
                    triangleViewTopRight.setVisible(false)
                }
                ElementType.TIME_POPUP_BOTTOM_RIGHT -> {
                    triangleViewTopLeft.setVisible(false)
                    triangleViewBottomRight.setVisible(true)
                    triangleViewBottomLEft.setVisible(false)
                    triangleViewTopRight.setVisible(false)
                }
                ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_RIGHT -> {
                    triangleViewTopLeft.setVisible(false)
                    triangleViewBottomRight.setVisible(true)
                    triangleViewBottomLEft.setVisible(false)
                    triangleViewTopRight.setVisible(false)
                }

                ElementType.TIME_POPUP_TOP_LEFT -> {
                    triangleViewTopLeft.setVisible(true)
                    triangleViewBottomRight.setVisible(false)
                    triangleViewBottomLEft.setVisible(false)
                    triangleViewTopRight.setVisible(false)
                }
                ElementType.TIME_POPUP_ALTERNATIVE_TOP_LEFT -> {
                    triangleViewTopLeft.setVisible(true)
                    triangleViewBottomRight.setVisible(false)
                    triangleViewBottomLEft.setVisible(false)
                    triangleViewTopRight.setVisible(false)
                }
                ElementType.TIME_POPUP_TOP_RIGHT -> {
                    triangleViewTopLeft.setVisible(false)
                    triangleViewBottomRight.setVisible(false)
                    triangleViewBottomLEft.setVisible(false)
                    triangleViewTopRight.setVisible(true)
                }
                ElementType.TIME_POPUP_ALTERNATIVE_TOP_RIGHT -> {
                    triangleViewTopLeft.setVisible(false)
                    triangleViewBottomRight.setVisible(false)
                    triangleViewBottomLEft.setVisible(false)
                    triangleViewTopRight.setVisible(true)
                }
                ElementType.TIME_POPUP_BOTTOM_LEFT -> {
                    triangleViewTopLeft.setVisible(false)
                    triangleViewBottomRight.setVisible(false)
                    triangleViewBottomLEft.setVisible(true)
                    triangleViewTopRight.setVisible(false)
                }
                ElementType.TIME_POPUP_ALTERNATIVE_BOTTOM_LEFT -> {
                    triangleViewTopLeft.setVisible(false)
                    triangleViewBottomRight.setVisible(false)
                    triangleViewBottomLEft.setVisible(true)
                    triangleViewTopRight.setVisible(false)
                }


                else -> {}
            }

            // With only an else branch, this runs for every type that reached this block,
            // waypoints and popups alike.
            when (element.type) {
                else -> {
                    textView.text = element.text

                    // The bitmap is captured after the text and triangle visibility are set, so it
                    // shows their final state. The second argument is the flag paired with the
                    // view above.
                    builder.setBitmap(
                        BaseElementsProvider.BitmapHelper.createBitmap(
                            view,
                            cloudStyle
                        )
                    ).withText(element.text)
                }
            }
        }




        // A builder is always returned. For popups and waypoints the drawable id is 0, so their
        // look comes only from the bitmap.
        return builder.build()
    }
}
