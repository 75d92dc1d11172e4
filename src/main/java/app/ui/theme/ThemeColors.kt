/*
 * Central Material styling: fixed corner shapes, a light and a dark palette chosen by one flag,
 * and a typography whose text colours follow the same flag. Colours are read from resources with
 * colorResource, so every function here must run inside a composition; only the shapes value does
 * not. The ThemedSurface functions pass one dark flag to both getColors and getTextFieldColors,
 * which keeps the palette and the text colours in step.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.lorletix.libraries.uicomponents.R

object ThemeColors {
    /**
     * Built once when the object initialises; it needs no composition because it reads no
     * resources.
     */
    val shapes = Shapes(
        small = RoundedCornerShape(18.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(16.dp)
    )

    /**
     * The flag picks the palette; both branches share the same primary, secondary, error,
     * onPrimary, onSecondary and onError values.
     */
    @Composable
    fun getColors(useDarkTheme: Boolean): Colors = if (useDarkTheme) getDarkColors() else getLightColors()

    /**
     * All four primary and secondary slots use one colour, lipstick.
     */
    @Composable
    fun getLightColors() = lightColors(
            primary = colorResource(R.color.lipstick),
            primaryVariant = colorResource(R.color.lipstick),
            secondary = colorResource(R.color.lipstick),
            secondaryVariant = colorResource(R.color.lipstick),
            background = colorResource(R.color.white_four),
            surface = colorResource(R.color.white_four),
            error = colorResource(R.color.orange_yellow),
            onPrimary = colorResource(R.color.white_four_87),
            onSecondary = colorResource(R.color.white_four_87),
            onBackground = colorResource(R.color.black_six_87),
            onSurface = colorResource(R.color.black_six_87),
            onError = colorResource(R.color.black_six_54)
    )

    /**
     * Returns a Typography rather than a colour set: body1 takes the full-strength content colour
     * and body2 the dimmer placeholder colour for the chosen theme, while button is white_four in
     * both themes.
     */
    @Composable
    fun getTextFieldColors(useDarkTheme: Boolean): Typography {
        // For example, useDarkTheme false gives black_six_87 here and black_six_54 for the
        // placeholder below.
        val contentColor =
                colorResource(if (useDarkTheme) R.color.white_four_87 else R.color.black_six_87)
        val placeholderColor =
                colorResource(if (useDarkTheme) R.color.white_four_54 else R.color.black_six_54)

        // Styles not listed keep Material's defaults, drawn in defaultFontFamily.
        return Typography(
                defaultFontFamily = FontFamily.Default,
                button = TextStyle(
                        color = colorResource(R.color.white_four),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.02.sp
                ),
                body1 = TextStyle(
                        color = contentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.25.sp
                ),
                body2 = TextStyle(
                        color = placeholderColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.SansSerif,
                        letterSpacing = 0.25.sp
                )
        )
    }

    /**
     * Differs from the light palette only in background, surface, onBackground and onSurface.
     */
    @Composable
    fun getDarkColors() = darkColors(
            primary = colorResource(R.color.lipstick),
            primaryVariant = colorResource(R.color.lipstick),
            secondary = colorResource(R.color.lipstick),
            secondaryVariant = colorResource(R.color.lipstick),
            background = colorResource(R.color.black_six),
            surface = colorResource(R.color.black_six),
            error = colorResource(R.color.orange_yellow),
            onPrimary = colorResource(R.color.white_four_87),
            onSecondary = colorResource(R.color.white_four_87),
            onBackground = colorResource(R.color.white_four_87),
            onSurface = colorResource(R.color.white_four_87),
            onError = colorResource(R.color.black_six_54)
    )
}
