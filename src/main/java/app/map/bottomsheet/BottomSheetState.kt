package app.map.bottomsheet

enum class BottomSheetState(val id: Int) {
    STATE_DRAGGING(1),
    STATE_SETTLING(2),
    STATE_EXPANDED(3),
    STATE_COLLAPSED(4),
    STATE_HIDDEN(5),
    STATE_HALF_EXPANDED(6);

    companion object {
        /**
         * Ids match the ints the sheet reports and d0 takes. An unknown id throws.
         */
        fun findById(id: Int): BottomSheetState = values().find { it.id == id }!!
    }

}
