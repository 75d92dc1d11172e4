/*
 * Immutable holder of one flag that says whether drawing is on.
 */
package app.navi.state

class DrawingState(
    val drawing: Boolean
)
