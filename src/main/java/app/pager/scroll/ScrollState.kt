package app.pager.scroll

/**
 * Order must match the integer scroll states, because values()[newState] maps them by ordinal.
 */
enum class ScrollState {
    /**
     * Indicates that any scroll event is idle.
     */
    IDLE,

    /**
     * Indicates that a scroll has started via a user's interaction.
     */
    DRAGGING,

    /**
     * Indicates that the current scroll is no longer being directly inputted by the user, but
     * rather, the scroller is settling into its final position on a new page.
     */
    SETTLING
}
