/*
 * Builds arrays of Mapbox style properties for traffic jam lines, arrow overlays, icon shadows and
 * delay labels. Lines and arrows share one zoom-based width ramp, so arrows stay as wide as the
 * lines beneath them.
 */
package app.traffic.style;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

/**
 * Default styling for the traffic jams
 */

@Deprecated
public class TrafficJamStyles {

    /**
     * ARROW_IMAGE_ID names the line pattern in createArrowStyle, so an image must be added to the
     * style under that id.
     */
    public static String BIG_IMAGE_ID = "traffic_jam_big_image";
    public static String ARROW_IMAGE_ID = "traffic_jam_arrow_image";

    @SuppressWarnings("ResourceType")
    public static PropertyValue[] createScalableStyle(@ColorInt int color, boolean hasOutline){
        // With an outline, the width follows the zoom ramp; without one, it is fixed at the ramp's
        // top value of 9.25.
        if(hasOutline) {
            // Width interpolates linearly between stops and holds the end values outside them:
            // zoom 12 gives 4.25 + 0.5 × 1.2 = 4.85, zoom 9 gives 0 and zoom 18 gives 9.25.
            return new PropertyValue[]{
                    PropertyFactory.lineColor(color),
                    /*
                    zoom: target width
                    10	0.00
                    11	4.25
                    13	5.45
                    14	6.65
                    15	7.85
                    16	8.05
                    17	9.25
                    */

                    PropertyFactory.lineWidth(Expression.interpolate(
                            Expression.linear(), Expression.zoom(),
                            Expression.stop(10.0f, 0.0f),
                            Expression.stop(11.0f, 4.25f),
                            Expression.stop(13.0f, 5.45f),
                            Expression.stop(14.0f, 6.65f),
                            Expression.stop(15.0f, 7.85f),
                            Expression.stop(16.0f, 8.05f),
                            Expression.stop(17.0f, 9.25f))
                    )
            };
        }
        return new PropertyValue[] {
                PropertyFactory.lineColor(color),
                PropertyFactory.lineWidth(9.25f)
        };
    }

    /**
     * Shifts the icon 20 units up from its anchor, since negative y points upward.
     */
    public static PropertyValue[] createShadowStyle(){
        return new PropertyValue[]{
                PropertyFactory.iconOffset(new Float[]{0f, -20f})
        };
    }

    @SuppressWarnings("ResourceType")
    public static PropertyValue[] createLineStyle(){
        // Round caps with a fixed dark color and the shared width ramp.
        return new PropertyValue[]{
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineWidth(Expression.interpolate(
                        Expression.linear(), Expression.zoom(),
                        Expression.stop(10.0f, 0.0f),
                        Expression.stop(11.0f, 4.25f),
                        Expression.stop(13.0f, 5.45f),
                        Expression.stop(14.0f, 6.65f),
                        Expression.stop(15.0f, 7.85f),
                        Expression.stop(16.0f, 8.05f),
                        Expression.stop(17.0f, 9.25f))
                ),
                PropertyFactory.lineColor(Color.parseColor("#303a45"))
        };

    }

    @SuppressWarnings("ResourceType")
    public static PropertyValue[] createArrowStyle(){
        // Draws the line as a repeating ARROW_IMAGE_ID pattern, with the same width ramp as the
        // line beneath it.
        return new PropertyValue[]{
                PropertyFactory.linePattern(ARROW_IMAGE_ID),
                PropertyFactory.lineWidth(Expression.interpolate(
                        Expression.linear(), Expression.zoom(),
                        Expression.stop(10.0f, 0.0f),
                        Expression.stop(11.0f, 4.25f),
                        Expression.stop(13.0f, 5.45f),
                        Expression.stop(14.0f, 6.65f),
                        Expression.stop(15.0f, 7.85f),
                        Expression.stop(16.0f, 8.05f),
                        Expression.stop(17.0f, 9.25f))
                )
        };
    }


    public static PropertyValue[] createEmptyStyle(){
        return new PropertyValue[0];
    }

    public static PropertyValue[] createEmptyLayerStyle(){
        return new PropertyValue[0];
    }

    /**
     * Returns an empty array whatever the delay, so delay labels get no extra style properties.
     */
    public static PropertyValue[] createDelayStyle(int delayInSeconds) {
        return new PropertyValue[]{

        };
    }
}
