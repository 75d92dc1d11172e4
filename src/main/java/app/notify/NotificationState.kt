/*
 * Models a notification flow as a closed set of state classes, each fixed to one
 * NotificationStatus by its status getter. The informing, near-informing, continue-informing,
 * notifying and notified states require a non-null PoiType. The cancel, confirm, no-GPS and
 * stop-informing states pass none, so their notyfyingPoi is null.
 */
package app.notify

import app.poi.PoiType

sealed class NotificationState(val notyfyingPoi: PoiType? = null) {

    abstract val status: NotificationStatus

    /**
     * Each of the nine values is returned by exactly one of the nine nested state classes, so a
     * status maps back to a single class.
     */
    enum class NotificationStatus {
        CANCEL,
        CONFIRM,
        INFORMING,
        NEAR_INFORMING,
        NOTIFYING,
        NOTIFIED,
        NO_GPS,
        STOP_INFORMING,
        CONTINUE_INFORMING
    }

    /**
     * The class is open, so code elsewhere may extend it; a when over the sealed type still covers
     * such subclasses through this branch.
     */
    open class CancelState : NotificationState() {
        override val status: NotificationStatus
            get() = NotificationStatus.CANCEL
    }

    open class ConfirmState : NotificationState() {
        override val status: NotificationStatus
            get() = NotificationStatus.CONFIRM
    }

    /**
     * The constructor takes a non-null PoiType, so this state always carries a point of interest.
     */
    open class InformingState(notyfyingPoi: PoiType) : NotificationState(notyfyingPoi) {
        override val status: NotificationStatus
            get() = NotificationStatus.INFORMING
    }

    open class NearInformingState(notyfyingPoi: PoiType) : NotificationState(notyfyingPoi) {
        override val status: NotificationStatus
            get() = NotificationStatus.NEAR_INFORMING
    }

    open class ContinueInformingState(notyfyingPoi: PoiType) : NotificationState(notyfyingPoi) {
        override val status: NotificationStatus
            get() = NotificationStatus.CONTINUE_INFORMING
    }

    open class NotifyingState(notyfyingPoi: PoiType) : NotificationState(notyfyingPoi) {
        override val status: NotificationStatus
            get() = NotificationStatus.NOTIFYING
    }

    open class NotifiedState(notyfyingPoi: PoiType) : NotificationState(notyfyingPoi) {
        override val status: NotificationStatus
            get() = NotificationStatus.NOTIFIED
    }

    /**
     * No PoiType is passed here, so notyfyingPoi keeps its null default.
     */
    open class NoGpsState : NotificationState() {
        override val status: NotificationStatus
            get() = NotificationStatus.NO_GPS
    }

    open class StopInformingState : NotificationState() {
        override val status: NotificationStatus
            get() = NotificationStatus.STOP_INFORMING
    }
}
