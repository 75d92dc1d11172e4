/*
 * Queues analytics events in a local database and sends them one at a time. Subscriptions set up
 * in onCreateAsync pass each InsuranceEventBuilder to onNewEventData, and other event types update
 * the cached source, vehicle, offer and path values attached to later events. Each event is
 * enriched, turned into a request, passed through communicate(), serialized to bytes and inserted,
 * and then sendIfPossible hands the first stored row to the downloader. The sending flag allows
 * one send at a time. Success deletes that row and chains to the next one, while a failure only
 * clears the flag.
 */
package pl.lorletix.libraries.kioskanalytics

import android.content.Context
import androidx.annotation.Keep
import app.analytics3.AnalyticsEntity
import app.analytics.model.ClickEvent
import app.analytics.model.EventRequest
import app.analytics.model.EventSource
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.InsuranceOffers
import app.analytics.model.OfferData
import app.analytics.model.VehicleIdentity
import app.events2.EventReceiver
import login.oauth.Auth
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.message.DelayedMsgTypeMessage
import app.proto.messages.Messages3
import app.service2.BaseService
import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
class KioskAnalyticsService(context: Context) : BaseService(context), Downloader.Listener<EventRequest, DelayedMsgTypeMessage> {

    @Volatile
    private var sending = false

    private val downloader = Downloader.Builder<EventRequest, DelayedMsgTypeMessage>(this)
            .withDispatcher(Dispatchers.IO)
            .withTag(this.provideUniqueServiceTag())
            .withDelays(30, 30, 30)
            .build()

    private var offerEventDataForYu: OfferData? = null
    private var vehicleEventDataForYU: VehicleIdentity? = null

    private fun onNewOfferEventData(offerEventData: OfferData) {
        this.offerEventDataForYu = offerEventData
    }

    // Events that get the vehicle and offer data attached
    private val yuEvents = listOf(2000L, 2020L, 2025L, 2100L, 2200L, 2220L, 2300L, 2400L, 2420L, 2500L, 2520L, 2600L, 2700L, 2800L, 2999L)

    private fun onNewVehicleData(vehicleEventData: VehicleIdentity) {
        this.vehicleEventDataForYU = vehicleEventData
    }

    private val yuIPAdressEvents: List<Long> = listOf(2700L, 2800L, 3500L, 3600L, 3610L)

    // Events of the buy path get the IP address and the path id attached
    private val buyPathEvents = 2000L..3700L

    private val eventsReceiver: EventReceiver by lazy { EventReceiver(this) }

    private fun onNewEventData(insuranceEventBuilder: InsuranceEventBuilder) {
        logger.writeDebug("- onNewEventData()")

        // Stays UNKNOWN unless the viewId falls in buyPathEvents.
        var pathId: ClickEvent = ClickEvent.UNKNOWN

        // Every event gets its own IO coroutine, so two close events may be stored in either
        // order.
        CoroutineScope(Dispatchers.IO).launch {

            // The range is inclusive. For example, 2700 gets the IP address, the path id and also
            // the vehicle and offer data; 3500 gets only the IP address and path id; 3800 gets
            // none of these.
            if (insuranceEventBuilder.viewId in buyPathEvents) {

                withContext(Dispatchers.Default) {

                    // If no IP model comes back, the event is stored without an IP address.
                    val ipModel = Auth.fetchIpAddress()
                    if (ipModel != null) {
                        insuranceEventBuilder.setIpAddress(ipModel.ip)
                    }
                }
                pathId = pathIdSource
            }

            var insuranceEvB = insuranceEventBuilder.setSource(kioskSource.name).setPathId(pathId.id)

            if (insuranceEventBuilder.viewId in yuEvents) {
                // Uses the latest cached vehicle and offer, which are null until the first
                // VehicleIdentity or OfferData event arrives.
                insuranceEvB = insuranceEvB.setVehicle(vehicleEventDataForYU).setData(InsuranceOffers().withOffer(offerEventDataForYu))
            }

            val request = EventRequest(insuranceEvB)

            val response = request.communicate()

            val bytes = MessageNano.toByteArray(response)

            // With no database the event is lost, and the following sendIfPossible call finds no
            // DAO.
            analDataBase?.analyticsDao()?.insert(AnalyticsEntity(request = bytes))

            sendIfPossible()
        }
    }

    private val analDataBase: KioskAnalyticsDatabase? by lazy { KioskAnalyticsDatabase.getDatabase(context) }

    private var kioskSource = EventSource.NATIVE_SOURCE

    private fun onNewSourceType(eventSource: EventSource) {
        this.kioskSource = eventSource
    }

    // Sends the oldest stored event unless a send is already running
    @Synchronized
    private fun sendIfPossible() {
        logger.writeDebug("- sendIfPossible()")
        analDataBase?.analyticsDao()?.let { dao ->
            val dataBaseSize = dao.size()

            logger.writeDebug("- dataBaseSize - $dataBaseSize")

            // Checking and setting the flag under the method's lock keeps concurrent event
            // coroutines from starting two sends.
            if (!sending && dataBaseSize > 0) {
                sending = true
                val request = parseFromBytes(dao.getFirst().request)
                logger.writeDebug("- sending()")
                downloader.send(request)
            }
        }
    }

    private var pathIdSource: ClickEvent = ClickEvent.UNKNOWN

    private fun onNewPathIdSource(pathCode: ClickEvent) {
        this.pathIdSource = pathCode
    }

    private fun parseFromBytes(request: ByteArray): EventRequest {
        // Only the page field of the stored bundle is used to rebuild the request.
        val court = Messages3.Bundle4.parseFromBytes(request)

        val insuranceEventBuilder = InsuranceEventBuilder(court.page)

        return EventRequest(insuranceEventBuilder)
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        // Each handler only stores a value or starts a coroutine, so the values attached depend on
        // which events arrived earlier.
        eventsReceiver.subscribeSuspendTo(InsuranceEventBuilder::class.java, false) { kioskGUIEventData -> onNewEventData(kioskGUIEventData) }
                .subscribeSuspendTo(EventSource::class.java, false) { eventSource -> onNewSourceType(eventSource) }
                .subscribeSuspendTo(VehicleIdentity::class.java, false) { vehicleIdentity -> onNewVehicleData(vehicleIdentity) }
                .subscribeSuspendTo(OfferData::class.java, false) { offerEventData -> onNewOfferEventData(offerEventData) }
                .subscribeSuspendTo(ClickEvent::class.java, false) { newPathCode -> onNewPathIdSource(newPathCode) }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        // Stops new events from arriving once the service is destroyed.
        eventsReceiver.unsubscribeAll()
    }

    override fun provideUniqueServiceTag(): String = KioskAnalyticsService::class.java.simpleName

    override fun onCustomError(request: EventRequest, response: ProtobufMessage?) {
        logger.write("Kiosk analytics cust error: ${response?.javaClass?.simpleName}")
        // The row stays stored and is retried only when sendIfPossible next runs, after a new
        // event.
        sending = false
    }

    override fun onNetworkFail(request: EventRequest) {
        logger.write("Kiosk analytics fails")
        // As with a custom error, the row stays stored for a later attempt.
        sending = false
    }

    override fun onSuccess(request: EventRequest, response: DelayedMsgTypeMessage) {
        logger.writeDebug("onSuccess response ok")
        analDataBase?.analyticsDao()?.run {
            // Removes the first row, which is the one handed to the downloader in sendIfPossible,
            // before clearing the flag and sending the next row.
            delete(getFirst())
        }
        sending = false
        sendIfPossible()
    }

    override fun shouldRunOnUiThread() = false
}
