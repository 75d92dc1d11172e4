/*
 * Wraps content in MaterialTheme built from ThemeColors, choosing dark when forced or when the
 * system is dark. ThemedSurface overrides the four primary and secondary slots with one given
 * colour, while ThemedSurfaceCompact keeps the palette as it is.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import pl.lorletix.libraries.uicomponents.R

@Composable
fun ThemedSurface(id: Color = colorResource(R.color.lipstick), isDarkForced: Boolean = false, content: @Composable () -> Unit) {
    val isSystemDark = isSystemInDarkTheme()
    // Dark when isDarkForced is true or the system is dark; otherwise light
    // colours.
    val isDarkTheme = isDarkForced || isSystemDark
    MaterialTheme(
        // The given colour replaces the primary and secondary colours of the theme
        colors = ThemeColors.getColors(isDarkTheme).copy(
            secondaryVariant = id,
            secondary = id,
            primaryVariant = id,
            primary = id
        ),
        typography = ThemeColors.getTextFieldColors(isDarkTheme),
        shapes = ThemeColors.shapes
    ) {
        content()
    }
}

/**
 * With the default id, both functions give the same colours, since ThemeColors already uses
 * lipstick for those four slots.
 */
@Composable
fun ThemedSurfaceCompact(isDarkForced: Boolean = false, content: @Composable () -> Unit) {
    val isSystemDark = isSystemInDarkTheme()
    val isDarkTheme = isDarkForced || isSystemDark
    MaterialTheme(
        colors = ThemeColors.getColors(isDarkTheme),
        typography = ThemeColors.getTextFieldColors(isDarkTheme),
        shapes = ThemeColors.shapes
    ) {
        content()
    }
}
