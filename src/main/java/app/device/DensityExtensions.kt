package app.device

import android.content.Context

@JvmOverloads
fun Float.floatDpToPx(context: Context = AppEnvironment.context) =
    DensityUtils.dpToPx(this, context)

/**
 * toInt truncates, so 10.9 px becomes 10.
 */
@JvmOverloads
fun Int.intDpToPx(context: Context = AppEnvironment.context) =
    DensityUtils.dpToPx(this, context).toInt()

/**
 * The same conversion in function form: intDpToPx(8, context) equals 8.intDpToPx(context).
 */
@JvmName("intDpToPxOf")
fun intDpToPx(dp: Int, context: Context = AppEnvironment.context) = dp.intDpToPx(context)
