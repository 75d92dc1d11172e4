package app.events.misc

/**
 * Declares an empty class with a no-argument constructor and no state.
 */
class MiscPlaceholder {
}
