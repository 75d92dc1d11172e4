/*
 * Converts between dp, px and sp using a context's display metrics, defaulting to the context
 * supplied by AppEnvironment.
 */
package app.device

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

object DensityUtils {

    @JvmStatic
    @JvmOverloads
    fun dpToPx(dp: Number, context: Context? = AppEnvironment.context): Float {
        // The scale is densityDpi / 160. At 480 dpi, 10 dp becomes 30 px. A null context throws.
        return dp.toFloat() * (context!!.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }

    @JvmStatic
    @JvmOverloads
    fun pxToDp(px: Number, context: Context? = AppEnvironment.context): Float {
        // This is the inverse of dpToPx: at 480 dpi, 30 px gives 10 dp.
        return px.toFloat() / (context!!.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
    }

    @JvmStatic
    @JvmOverloads
    fun dpToPxWithContext(dp: Number, context: Context = AppEnvironment.context): Float {
        return dpToPx(dp, context)
    }

    @JvmStatic
    @JvmOverloads
    fun spToPx(sp: Float, context: Context = AppEnvironment.context): Float {
        // Unlike the dp methods, this goes through TypedValue, so the user's font scale is
        // included.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }
}
