package app.pager.scroll

/**
 * Every method has an empty default, so implementers override only the events they need.
 */
interface PageChangeListener {

    /**
     * Called once the view has either been bound through the
     * adapter or has scrolled and become fully selected.
     */
    fun onPageSelected(index: Int) {

    }

    /**
     * Called when the [ScrollState] changes.
     */
    fun onScrollStateChanged(state: ScrollState) {

    }

    /**
     * Called on each scroll with the states of the pages that are at least partly on screen.
     */
    fun onVisiblePagesChanged(pagesState: List<VisiblePageState>) {

    }
}
