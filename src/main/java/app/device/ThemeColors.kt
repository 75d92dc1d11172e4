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
    @d.b.n_2
    fun selectColorRes(@d.b.n_2 day: Int, @d.b.n_2 night: Int): Int =
        // default night mode 2 means the night theme is active
        if (d.c.a.g_2.o() == 2) night else day

    /**
     * Selects the appropriate color integer based on the current theme (day/night).
     *
     * @param day The color integer for the day theme.
     * @param night The color integer for the night theme.
     * @return The selected color integer based on the theme.
     */
    @d.b.u_2
    fun selectColorInt(@d.b.u_2 day: Int, @d.b.u_2 night: Int): Int =
        if (d.c.a.g_2.o() == 2) night else day
}
