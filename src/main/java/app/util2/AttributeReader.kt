/*
 * Reads typed values from a styled attribute array and turns any Exception thrown by a getter,
 * such as a value whose type the getter rejects, into a logged error plus the caller's default.
 * Every method is stateless and follows the same try/catch pattern, and none of them recycles the
 * array.
 */
package app.util2

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import app.log2.AppLogger

object AttributeReader {
    fun getBooleanOrDefault(attributes: TypedArray, @StyleableRes styleable: Int, defaultValue: Boolean) =
            try {
                // getBoolean already returns defaultValue when the index holds no value, so the
                // catch only matters when the read itself throws.
                attributes.getBoolean(styleable, defaultValue)
            } catch (exception: Exception) {
                AppLogger.logError("Invalid Boolean attribute: $exception", exception)
                defaultValue
            }

    fun getColorOrDefault(attributes: TypedArray, @StyleableRes styleable: Int,
                          @ColorInt defaultValue: Int) =
            try {
                attributes.getColor(styleable, defaultValue)
            } catch (exception: Exception) {
                AppLogger.logError("Invalid Boolean attribute: $exception", exception)
                defaultValue
            }

    fun getDimensionOrDefault(attributes: TypedArray, @StyleableRes styleable: Int, defaultValue: Int) =
            try {
                // Converts units such as dp into pixels for the current display and rounds the
                // result to an integer.
                attributes.getDimensionPixelSize(styleable, defaultValue)
            } catch (exception: Exception) {
                AppLogger.logError("Invalid Dimension attribute: $exception", exception)
                defaultValue
            }

    fun getDrawableOrDefault(attributes: TypedArray, styleable: Int,
                             defaultValue: Drawable? = null) =
            try {
                // getDrawable returns null for an unset attribute, so the elvis applies the
                // default there as well, not only after an exception.
                attributes.getDrawable(styleable) ?: defaultValue
            } catch (exception: Exception) {
                AppLogger.logError("Invalid Drawable attribute: $exception", exception)
                defaultValue
            }

    fun getIntOrDefault(attributes: TypedArray, @StyleableRes styleable: Int, defaultValue: Int) =
            try {
                attributes.getInt(styleable, defaultValue)
            } catch (exception: Exception) {
                AppLogger.logError("Invalid Int attribute: $exception", exception)
                defaultValue
            }

    fun getStringOrDefault(attributes: TypedArray, styleable: Int, default: String) =
            try {
                // A missing string also yields null, so the non-null default keeps the return type
                // String.
                attributes.getString(styleable) ?: default
            } catch (exception: Exception) {
                AppLogger.logError("Invalid String attribute: $exception", exception)
                default
            }
}
