/*
 * Package-level Compose colours in ARGB hex. accentColor and borderColor are almost transparent
 * black, with alpha 0x0C and 0x05.
 */
package app.expenses.chart.format

import androidx.compose.ui.graphics.Color

val shadowColor = Color(0xFF51A8EB)
val transparentColor = Color(0xFFE32C33)
val surfaceColor = Color(0xFF464D6A)
val secondaryTextColor = Color(0xFF419269)
val disabledColor = Color(0xFF415992)
val accentColor = Color(0x0C000000)
val borderColor = Color(0x05000000)
