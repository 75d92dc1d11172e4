/*
 * Receives the expanded and collapsed states that BottomSheetSlideListener reports.
 */
package app.alvitia

interface BottomSheetListener {

    fun onExpanded()

    fun onCollapsed()
}
