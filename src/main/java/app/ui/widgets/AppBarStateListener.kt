/*
 * Turns the app bar's raw vertical offsets into coarse scroll states and reports each change
 * through onStateChanged. onOffsetChanged classifies each offset against totalScrollRange and the
 * previous offset, stores the result in state, and calls the callback only when the state differs,
 * so repeated offsets in one state fire once.
 */
package app.ui.widgets

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarStateListener: AppBarLayout.OnOffsetChangedListener {

    private var state: ScrollState = ScrollState.IDLE
    /**
     * Previous offset, compared with the new one to tell the scroll direction; it starts at 0, the
     * expanded position.
     */
    private var lastOffset: Int = 0

    /**
     * Fires when appBar's state has been changed!
     * @param appBarLayout - parent of appBarScroll state changes catcher.
     * @param state - current appBar state
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: ScrollState);

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if(offset == 0) {
            if (state != ScrollState.EXPANDED) {
                onStateChanged(appBarLayout, ScrollState.EXPANDED)
            }
            state = ScrollState.EXPANDED
        } else if(Math.abs(offset) >= appBarLayout.totalScrollRange) {
            if (state != ScrollState.COLLAPSED) {
                onStateChanged(appBarLayout, ScrollState.COLLAPSED)
            }
            state = ScrollState.COLLAPSED
        } else {
            // Offsets run from 0 down to minus totalScrollRange, so a smaller offset means moving
            // toward collapse. With range 300, a move from -100 to -160 is COLLAPSING since 160 >
            // 150, but -100 to -120 falls through to IDLE.
            if(offset < lastOffset && (Math.abs(offset) > appBarLayout.totalScrollRange / 2)) {
                if (state != ScrollState.COLLAPSING) {
                    onStateChanged(appBarLayout, ScrollState.COLLAPSING)
                }
                state = ScrollState.COLLAPSING
            } else if(offset > lastOffset && (Math.abs(offset) < (appBarLayout.totalScrollRange / 1.5))) {
                if (state != ScrollState.EXPANDING) {
                    onStateChanged(appBarLayout, ScrollState.EXPANDING)
                }
                state = ScrollState.EXPANDING
            } else {
                if(state != ScrollState.IDLE) {
                    onStateChanged(appBarLayout, ScrollState.IDLE)
                }
                state = ScrollState.IDLE
            }
        }
        lastOffset = offset
    }

    /**
     * Represents appBar's states:
     *  1) EXPANDED - rigidly expanded.
     *  2) COLLAPSED - rigidly collapsed.
     *  3) EXPANDING - expanding gradually.
     *  4) COLLAPSING - collapsing gradually.
     *  5) IDLE - neither expanding nor collapsing.
     */
    enum class ScrollState {
        EXPANDED,
        COLLAPSED,
        EXPANDING,
        COLLAPSING,
        IDLE
    }

}
