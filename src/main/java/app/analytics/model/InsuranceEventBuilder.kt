/*
 * Collects the fields of one insurance analytics event and lets callers change them through
 * setters that return the builder. The builder can post itself to EventBus or convert itself to a
 * Page message. The secondary constructor reads a Page back into the same fields that toEventData
 * writes. The header is one held object that setIpAddress changes in place; the other fields are
 * replaced.
 */
package app.analytics.model

import app.device.AppEnvironment
import app.events2.EventBus
import app.proto.messages.Messages3.Page

/**
 * Insurance event builder
 *
 * @property source from which source event was triggered (screen/dialog)
 * @property vehicle vehicle identity
 * @property data insurance offers data
 * @property header event header
 * @property userId user id
 */
class InsuranceEventBuilder @JvmOverloads constructor(
    val viewId: Long,
    private var source: String = "",
    private var vehicle: VehicleIdentity? = null,
    private var data: InsuranceOffers? = null,
    private var pathId: Int = 0,
    private val header: EventHeader = EventHeader(),
    private val userId: Long = AppEnvironment.activation.userId
) {

    /**
     * Field mapping: endTime holds the view id, label the source, thumbnail the vehicle, extras
     * the offers, pageNumber the path id, info the header and startTime the user id.
     */
    constructor(eventData: Page) : this(
        eventData.endTime, eventData.label,
        VehicleIdentity(eventData.thumbnail),
        InsuranceOffers(eventData.extras), eventData.pageNumber,
        EventHeader(eventData.info), eventData.startTime
    )

    fun setData(data: InsuranceOffers?) = this.apply {
        this.data = data
    }

    /**
     * Discards any earlier offers, because the new InsuranceOffers carries only the error, keyed
     * by the enum constant's name.
     */
    fun withError(errorType: ErrorType, description: String) = this.setData(
        InsuranceOffers().withError(
            ErrorInfo(errorType.name, description)
        )
    )

    fun setIpAddress(ipAddress: String): InsuranceEventBuilder {
        header.ipAddress = ipAddress
        return this
    }

    fun setPathId(id: Int): InsuranceEventBuilder {
        this.pathId = id
        return this
    }

    fun send() {
        EventBus.postEvent(this, false)
    }

    fun setSource(source: String) = this.apply {
        this.source = source
    }

    fun setVehicle(vehicle: VehicleIdentity?) = this.apply {
        this.vehicle = vehicle
    }

    fun toEventData() = Page().apply {
        this.extras = data?.toEventData()
        this.info = this@InsuranceEventBuilder.header.toProto()
        this.startTime = userId
        this.info = this@InsuranceEventBuilder.header.toProto()
        this.thumbnail = vehicle?.toEventData()
        this.label = this@InsuranceEventBuilder.source
        this.endTime = viewId
        this.pageNumber = pathId
    }
}
