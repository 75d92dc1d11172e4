package app.core.common.device

import app.device.intDpToPx

/**
 * dp to whole pixels with the application context's density.
 */
fun intDpToPxAppContext(dp: Int): Int = dp.intDpToPx()
