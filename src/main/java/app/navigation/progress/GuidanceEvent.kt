package app.navigation.progress

/**
 * Navigation status posted (retained) by NaviStatusManager on every status change, e.g. 0 idle,
 * 2 route preview, 3 navigating. Readers name the status and the active flag in several ways; all
 * of them read the same two values.
 */
class GuidanceEvent @JvmOverloads constructor(val state: Int, val isActive: Boolean = false) {
    val status: Int get() = state
    val naviStatus: Int get() = state
    val navigationStatus: Int get() = state
    val eventType: Int get() = state
    val type: Int get() = state
    val kind: Int get() = state
    val level: Int get() = state
    val mode: Int get() = state
    val isError: Boolean get() = isActive
}
