package app.map.bottomsheet

import com.google.android.material.bottomsheet.CopiedBottomShit

/**
 * These pass BottomSheetState ids to d0, so callers avoid raw state ints.
 */
fun CopiedBottomShit<*>.collapse() {
    d0(BottomSheetState.STATE_COLLAPSED.id)
}

fun CopiedBottomShit<*>.expand() {
    d0(BottomSheetState.STATE_EXPANDED.id)
}

fun CopiedBottomShit<*>.hide() {
    d0(BottomSheetState.STATE_HIDDEN.id)
}
