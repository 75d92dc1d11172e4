/*
 * Requests details for a traffic area POI, a traffic news entry or a RalleVik entry through a
 * protobuf Downloader, and exposes each reply as one RalleVikDetailsItem in LiveData. The request
 * methods only send; replies come back to onSuccess. onSuccess maps each of the three registered
 * response classes to a detailsItem and logs it. Network failures leave detailsItem unchanged.
 * buildDescriptionHtml later reads the current detailsItem to build one readable text from its
 * descriptions.
 */
package app.route.poi2

import android.os.Handler
import android.os.Looper
import android.text.Html
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.messages.TrafficAreaDetailsMessage
import app.dashboard.messages.TrafficAreaPoiDetailsRequest
import app.dashboard.messages.TrafficInfoResponse
import app.dashboard.messages.TrafficNewsDetailsRequest
import app.dashboard.messages.TrafficNewsDetailsResponse
import app.dashboard.messages.RalleVikDescription
import app.dashboard.messages.RalleVikDetailsRequest
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import kotlinx.coroutines.Dispatchers

class RalleVikDetailsViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Built lazily on the first send, with this view model as listener. Only the three listed
     * response classes are registered. Dispatchers.Main is passed because onSuccess assigns
     * detailsItem.value, and LiveData allows that only on the main thread.
     */
    private val downloader: Downloader<ProtobufRequest, ProtobufMessage> by lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withResponseClasses(
                TrafficAreaDetailsMessage::class.java,
                TrafficInfoResponse::class.java,
                TrafficNewsDetailsResponse::class.java
            )
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    /**
     * Null until the first successful reply. Each success replaces the whole item, so replies to
     * several requests overwrite one another in arrival order.
     */
    var detailsItem: MutableLiveData<RalleVikDetailsItem> = MutableLiveData(null)

    /**
     * Each request method returns at once; the result shows up only later, through detailsItem.
     */
    fun requestTrafficAreaPoi(trafficAreaPoiId: Long) {
        // Create TrafficAreaPoiDetailsRequest with trafficAreaPoiId
        val request = TrafficAreaPoiDetailsRequest(trafficAreaPoiId)
        downloader.send(request)
    }

    fun requestTrafficNews(trafficNewsId: Long) {
        // Create TrafficNewsDetailsRequest with trafficNewsId
        val request = TrafficNewsDetailsRequest(trafficNewsId)
        downloader.send(request)
    }

    fun requestRalleVik(ralleVikId: Long) {
        val request = RalleVikDetailsRequest(ralleVikId)
        downloader.send(request)
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        // Network failures are ignored
    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        // Fall back to the listener's default error handling
        super.onCustomError(request, response)
    }

    /**
     * Each response maps to RalleVikDetailsItem; the last argument is true only for area
     * details.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // Handle response based on the message class
        when (response) {
            is TrafficInfoResponse -> {
                // Traffic info maps its locations and descriptions directly, and the area flag is
                // false.
                detailsItem.value = RalleVikDetailsItem(
                    response.title,
                    response.type,
                    response.locations,
                    response.descriptions,
                    false
                )


                // Logging only; it has no effect on detailsItem.
                AppLogger.logDebug(
                    "getRalleVikDetails response " +
                            "${response.title} ${
                                response.type
                            } ${response.locations}"
                )
                response.descriptions.forEach {
                    AppLogger.logDebug(
                        "getRalleVikDetails response description ${
                            it.key
                        } ${it.description}"
                    )
                }
            }

            is TrafficAreaDetailsMessage -> {
                // For an area, the polygon takes the place of the location list and the POI
                // entries take the place of descriptions. The flag is true.
                detailsItem.value =
                    RalleVikDetailsItem(
                        response.title,
                        response.type,
                        response.polygon,
                        response.pois,
                        true
                    )
                AppLogger.logDebug(
                    "TrafficAreaPoiDetailsResponse  " +
                            "${response.title} ${
                                response.type
                            } ${response.polygon.size}"
                )
                response.pois.forEach {
                    AppLogger.logDebug(
                        "TrafficAreaPoiDetailsResponse " +
                                "description ${it.key} ${it.description}"
                    )
                }
            }

            is TrafficNewsDetailsResponse -> {
                // News replies get type -1 here; their geometry and news descriptions fill the
                // other fields.
                detailsItem.value =
                    RalleVikDetailsItem(
                        response.title,
                        -1,
                        response.geometry,
                        response.trafficNewsDescriptions,
                        false
                    )
                AppLogger.logDebug("TrafficNewsDetailsResponse ${response.title} ${response.geometry.size}")

                response.trafficNewsDescriptions.forEach {
                    AppLogger.logDebug("TrafficNewsDetailsResponse  description ${it.key} ${it.description}")
                }
            }
        }
    }

    /**
     * Collects the plain text of each description except "icon_url" entries, and wraps each in a
     * paragraph tag. Exact duplicate strings are dropped, and the rest are joined and parsed as
     * HTML, returning the plain result. Example: [A "x", B "lokalizacja" "y", C "icon_url" "z"] is
     * ordered B, A, C. That gives "<p>y </p>" and "<p>x </p>", so the text reads y then x as
     * separate paragraphs. The forArea argument is not read in the body.
     */
    fun buildDescriptionHtml(forArea: Boolean): String {
        val itemsList = mutableListOf<String>()

        // Location entries come first, the rest keep their order
        val orderedItems: Pair<List<RalleVikDescription>, List<RalleVikDescription>>? =
            detailsItem.value?.ralleVikDescriptions?.partition {
                // partition keeps the original order inside each group, so location entries stay
                // in their relative order too.
                it.key?.contains("lokalizacja") == true;
            }

        (orderedItems?.let { it.first + it.second })?.forEach {

            val plainText = it.description?.plainText
            // Entries whose description or plain text is null are skipped entirely.
            if (it.key?.contains("icon_url") != true && plainText != null) {
                itemsList.add("<p>${plainText} </p>")
            }
        }

        // distinct removes repeated paragraphs, so two descriptions with the same text appear
        // once.
        return Html.fromHtml(itemsList.distinct().filter { !it.isNullOrEmpty() }.joinToString(" ")).toString()
    }
}
