package app.map.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * These pass BottomSheetState ids to setState, so callers avoid raw state ints.
 */
fun BottomSheetBehavior<*>.collapse() {
    state = BottomSheetState.STATE_COLLAPSED.id
}

fun BottomSheetBehavior<*>.expand() {
    state = BottomSheetState.STATE_EXPANDED.id
}

fun BottomSheetBehavior<*>.hide() {
    state = BottomSheetState.STATE_HIDDEN.id
}
