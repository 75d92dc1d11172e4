package app.ui.base

/**
 * Contract for components that can be told to reload their content.
 */
interface Refreshable {
    fun refresh()
}
