package app.device

/**
 * Both selectors read the mode on every call. Only the value 2 picks night; any other value gives
 * day.
 */
object ThemeColors {

    /**
     * Selects the appropriate color resource ID based on the current theme (day/night).
     *
     * @param day The color resource ID for the day theme.
     * @param night The color resource ID for the night theme.
     * @return The selected color resource ID based on the theme.
     */
    @androidx.annotation.ColorRes
    fun selectColorRes(@androidx.annotation.ColorRes day: Int, @androidx.annotation.ColorRes night: Int): Int =
        // default night mode 2 means the night theme is active
        if (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() == 2) night else day

    /**
     * Selects the appropriate color integer based on the current theme (day/night).
     *
     * @param day The color integer for the day theme.
     * @param night The color integer for the night theme.
     * @return The selected color integer based on the theme.
     */
    @androidx.annotation.DrawableRes
    fun selectColorInt(@androidx.annotation.DrawableRes day: Int, @androidx.annotation.DrawableRes night: Int): Int =
        if (androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode() == 2) night else day
}
