/*
 * Default peek height: 30 dp, converted to pixels once when first used.
 */
package app.map.bottomsheet

import app.device.DensityUtils

object BottomSheetDefaults {
    val peekHeight: Float = DensityUtils.dpToPx(30)
}
