package app.map.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

enum class BottomSheetState(val id: Int) {
    STATE_DRAGGING(BottomSheetBehavior.STATE_DRAGGING),
    STATE_SETTLING(BottomSheetBehavior.STATE_SETTLING),
    STATE_EXPANDED(BottomSheetBehavior.STATE_EXPANDED),
    STATE_COLLAPSED(BottomSheetBehavior.STATE_COLLAPSED),
    STATE_HIDDEN(BottomSheetBehavior.STATE_HIDDEN),
    STATE_HALF_EXPANDED(BottomSheetBehavior.STATE_HALF_EXPANDED);

    companion object {
        /**
         * Ids match the ints the sheet reports and setState takes. An unknown id throws.
         */
        fun findById(id: Int): BottomSheetState = values().find { it.id == id }!!
    }

}
