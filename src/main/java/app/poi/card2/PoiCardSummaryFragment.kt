/*
 * Shows the summary part of a point-of-interest card. It observes a popup model held by a view
 * model shared across the activity and fills in the description, opening hours, promotion badges
 * and inspection info. It also lays out a horizontal row of action buttons, chosen by the POI type
 * argument. Tapping a button dials a number, posts analytics or routing events on the event bus,
 * opens another activity, or sends a share-location request through the downloader; that request's
 * success callback passes the returned link to a share sheet. Text and badges refresh on every
 * model emission, but the buttons are built only once, from the view model's values at view
 * creation.
 */
package app.poi.card2

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import app.action2.FeaturesProvider
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.roadservice.model.PoiType as GeocodePoiType
import app.roadservice.model.PlaceType
import app.message.ShareLocationRequestMessage
import app.message.ShareLocationResponseMessage
import app.network.messages.poi.NoOpResponseMessage
import app.analytics.builder.EventParamsBuilder
import app.poi.model.PoiType
import app.poi.model.PromotionType
import app.charging.model.ServiceStation
import app.cards.OpeningHours
import app.cards.PhoneNumbers
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.buttons.ButtonsAdapter
import app.config.share.ShareUtils
import app.device.TextHelper
import app.ui.base.BaseFragment
import com.colormoon.readmoretextview.ReadMoreOption
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.fragment_poi_card_summary.*
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setVisible
import kotlinx.coroutines.Dispatchers

open class PoiCardSummaryFragment : BaseFragment(),
    Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Scoped to the activity, so every fragment in the same activity that asks for this class gets
     * this instance and sees the same popupModel and popupLocation.
     */
    val viewModel: PoiPopupViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(PoiPopupViewModel::class.java)
    }

    /**
     * This string is also the log tag used in onNetworkFail.
     */
    override fun getScreenTitle(): String = "PoiCardSummary.TAG"

    /**
     * Stays null unless the host activity implements PoiCardListener; the follow button then skips
     * startAppointment.
     */
    var listener: PoiCardListener? = null

    /**
     * Read lazily from the arguments bundle under the same key that create writes; open so a
     * subclass can supply the type differently.
     */
    open val poiType: PoiType by lazyArgument<PoiType>("PoiDetailCard.POI_TYPE")

    /**
     * Built on first use with this fragment as its listener. The Main dispatcher delivers
     * callbacks on the main thread, so onSuccess can touch resources and start the share sheet.
     */
    val loader: Downloader<ProtobufRequest, ProtobufMessage> by lazy {
        Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
            .withDispatcher(Dispatchers.Main)
            .withResponseClasses(NoOpResponseMessage::class.java, ShareLocationResponseMessage::class.java)
            .build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast yields null instead of throwing when the activity does not implement the
        // interface.
        this.listener = context as? PoiCardListener
    }

    @SuppressLint("SimpleDateFormat")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so updates stop when the view is destroyed. Each new model
        // value rebinds every view below.
        viewModel.popupModel.observe(viewLifecycleOwner) { popup ->
            if(popup == null)
                return@observe

            if(popup.description.isNullOrEmpty()) {
                descriptionTextView.setVisible(false)
            } else {
                descriptionTextView.setVisible(true)
                // Collapses a long, trimmed description behind expand and collapse labels drawn in
                // the lipstick colour.
                ReadMoreOption.Builder(context)
                    .moreLabel("Czytaj wi\u0119cej")
                    .lessLabel(" Poka\u017c mniej")
                    .moreLabelColor(resolveColor(R.color.lipstick))
                    .lessLabelColor(resolveColor(R.color.lipstick))
                    .labelUnderLine(true)
                    .build()
                    .addReadMoreTo(descriptionTextView as TextView, popup.description?.trim())
            }

            bindOpenClose(popup)

            // Later discount branches can overwrite this. Example: discount 5 with
            // PROMOTED_DISCOUNT shows the 5% badge and the promoted badge, while discount 5
            // without it hides both even if PROMOTED is present. For a discount such as 15, both
            // percent badges are hidden and this line decides the promoted badge.
            badgePromoted.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED) == true)

            if(popup.discount == 0) {
                badgePromotion5Percent.setVisible(false)
                badgePromotion10Percent.setVisible(false)
            }

            if(popup.discount != 5) {
                badgePromotion5Percent.setVisible(false)
            } else {
                badgePromotion5Percent.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) == true)
                badgePromoted.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) == true)
            }

            if(popup.discount != 10) {
                badgePromotion10Percent.setVisible(false)
            } else {
                badgePromotion10Percent.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) == true)
                badgePromoted.setVisible(popup.recommendationTypeList?.contains(PromotionType.PROMOTED_DISCOUNT) == true)
            }

            // A null door-to-door flag counts as hidden.
            badgeDoorToDoor.setVisible(popup.doorToDoor ?: false)

            layoutUokik.setVisible(popup.isProvenQualityUokik)
            // The inspection time is treated as epoch milliseconds and shown as a two-digit day,
            // two-digit month and four-digit year.
            uokikDateControl.setVisible(popup.uokikInspectionDate != null)
            popup.uokikInspectionDate?.let {time ->
                uokikDateControl.text = getString(R.string.uokik_control_date, SimpleDateFormat("dd.MM.yyyy").format(Date(time)))
            }

            // The click listener is replaced on each emission, so only the latest binding is
            // active.
            moreInfoButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.uokik.gov.pl/kontrola_jakosc_paliw_mapa.php")))
            }
        }

        // Built outside the observer, so later model emissions never rebuild or change the
        // buttons.
        val buttons = buildButtons()

        val adapter = ButtonsAdapter(buttons, buttonsRecycler)

        buttonsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        buttonsRecycler.adapter = adapter
    }

    /**
     * Entries are nullable and filtered at the end, so any factory that returns null simply leaves
     * that button out.
     */
    open fun buildButtons() : List<ButtonModel> {
        val buttons = mutableListOf<ButtonModel?>()

        when(poiType) {
            // Exactly one number dials directly. Zero numbers, several numbers or a null list give
            // a button seeded with the first number whose tap opens a chooser instead.
            PoiType.JALMEVIO_DEALER_POI -> when(viewModel.popupModel.value?.phoneNumbers?.size) {
                1 -> {
                    val phoneNumber = viewModel.popupModel.value?.phoneNumbers?.firstOrNull()
                    buttons.add(PoiActionButtons.callButton(phoneNumber) { n -> dialNumber(n) })
                }
                // several (or no) numbers: let the user pick one from a dialog
                else -> buttons.add(PoiActionButtons.callButton(viewModel.popupModel.value?.phoneNumbers?.firstOrNull()) { n ->
                    viewModel.popupModel.value?.phoneNumbers?.let { numbers ->
                        AlertDialog.Builder(requireContext()).let {
                            it.setTitle(R.string.choose_number)
                            // Labels are formatted for display, but the tapped index selects the
                            // raw number that is passed to dialNumber.
                            it.setItems(numbers.map { TextHelper.formatPhoneNumber(it) }.toTypedArray()) { _, id ->
                                dialNumber(numbers[id])
                            }.create().show()
                        }
                    }
                })
            }
            // This type takes its number from phone, while the other types use contactNumber.
            PoiType.SOLROREN_POI ->
                buttons.add(PoiActionButtons.callButton(viewModel.popupModel.value?.phone) { n -> dialNumber(n) })
            // Workshop types log a call event before dialling; a missing station id is sent as the
            // text "null" by Kotlin's toString on null.
            PoiType.SERVICE_STATION_POI,
            PoiType.TECHNICAL_CONTROL_STATION_POI -> buttons.add(PoiActionButtons.callButton(viewModel.popupModel.value?.contactNumber) { n ->
                EventBus.postEvent(AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.WORKSHOP_CALL_CARD_DETAILS_VIEW.actionId).addValue(viewModel.popupModel.value?.stationId.toString()),
                    AnalyticsAction.WORKSHOP_SEND))
                dialNumber(n)
            })
            else -> buttons.add(PoiActionButtons.callButton(viewModel.popupModel.value?.contactNumber) { n -> dialNumber(n) })
        }

        // Throws if popupLocation has not been set before the view is created, so callers must
        // fill it first.
        val location = viewModel.popupLocation.value!!

        // The tap sends the coordinates handed to the callback, with the station id in sentAt and
        // the enum name as the label; the reply arrives in onSuccess.
        buttons.add(PoiActionButtons.shareLocationButton(location) {
            when(poiType) {
                PoiType.SERVICE_STATION_POI,
                PoiType.TECHNICAL_CONTROL_STATION_POI -> EventBus.postEvent(AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.WORKSHOP_SHARE_CARD_DETAILS_VIEW.actionId).addValue(viewModel.popupModel.value?.stationId.toString()),
                    AnalyticsAction.WORKSHOP_SEND))
                else -> {}
            }
            val request = ShareLocationRequestMessage(Coordinates(it.latitude, it.longitude))
            request.sentAt = viewModel.popupModel.value?.stationId
            request.label = poiType.name
            loader.send(request)})

        if(poiType == PoiType.SERVICE_STATION_POI) {
            buttons.add(PoiActionButtons.makeAppointmentButton() {
                when(poiType) {
                    PoiType.SERVICE_STATION_POI,
                    PoiType.TECHNICAL_CONTROL_STATION_POI -> EventBus.postEvent(AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.WORKSHOP_APPOINTMENT_CARD_DETAILS_VIEW.actionId).addValue(viewModel.popupModel.value?.stationId.toString()),
                        AnalyticsAction.WORKSHOP_SEND))
                    else -> {}
                }
                // Launched through the activity, so the result is delivered to the activity rather
                // than to this fragment.
                requireActivity().startActivityForResult(FeaturesProvider.bannerFeature.buildIntent(requireContext(),
                    workshopId = viewModel.popupModel.value?.stationId), 6543)
            })
        }

        if(poiType == PoiType.SOLROREN_POI) {
            buttons.add(PoiActionButtons.makeAppointmentButton() {
                // The tap does nothing when no active beacon feature exists. Otherwise the extras
                // fall back to empty strings for a missing name or phone, and the host activity is
                // finished after launch.
                FeaturesProvider.findActiveBeaconFeature()?.createOpenIntent(requireContext())?.let { intent ->
                    intent.putExtra("solrorenId", viewModel.popupModel.value?.stationId)
                    intent.putExtra("solrorenName", viewModel.popupModel.value?.name ?: "")
                    intent.putExtra("solrorenPhone", viewModel.popupModel.value?.contactNumber ?: "")
                    intent.putExtra("action", "solrorenAppointment")
                    intent.putExtra("source", "MAP")
                    startActivity(intent)
                    requireActivity().finish()
                }
            })

        }

        // The offers button appears only for dealers with a homepage URL. Without a handling
        // activity the tap is swallowed.
        if(poiType == PoiType.JALMEVIO_DEALER_POI) {
            viewModel.popupModel.value?.homepageUrl?.let { url ->
                buttons.add(PoiActionButtons.offersButton({
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }))
            }
        }

        // The tap logs workshop analytics, notifies the listener, then posts a waypoint built from
        // the popup location and title. Nothing is posted if the location has become null, and a
        // missing title becomes empty strings.
        buttons.add(PoiActionButtons.followButton(viewModel.popupLocation.value) {
            when(poiType) {
                PoiType.SERVICE_STATION_POI,
                PoiType.TECHNICAL_CONTROL_STATION_POI -> EventBus.postEvent(AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.WORKSHOP_NAVIGATE_CARD_DETAILS_VIEW.actionId).addValue(viewModel.popupModel.value?.stationId.toString()),
                    AnalyticsAction.WORKSHOP_SEND))
                else -> {}
            }
            listener?.startAppointment()
            viewModel.popupLocation.value?.let {loc ->
                viewModel.popupModel.value.let {popupModel ->
                    val geocode = GeocodeDescription()
                    geocode.poiName = popupModel?.title ?: ""
                    geocode.title = popupModel?.title ?: ""
                    geocode.geocodePoiType = GeocodePoiType.UNKNOWN_POI_TYPE
                    geocode.placeType = PlaceType.POI
                    geocode.coordinates = Coordinates(loc.latitude, loc.longitude)
                    geocode.isWayPoint = true
                    val adapter = GeocodeAdapter(geocode)
                    EventBus.postEvent(CalculateWaypointEvent(listOf(adapter)), false)
                }
            }
        })

        return buttons.filterNotNull()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    private fun dialNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + PhoneNumbers.formatNumber(phoneNumber))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


    /**
     * The result of super is discarded. The layout is inflated without attaching to the container,
     * which the fragment framework adds later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_poi_card_summary, container, false)
    }

    /**
     * With no opening hours the whole container is hidden. Otherwise the status pair gives the
     * headline and the detail text, and a null status leaves both texts null.
     */
    private fun bindOpenClose(popupModel: ServiceStation) {
        if (OpeningHours.hasOpeningHours(popupModel)) {
            val status = OpeningHours.buildTodayStatus(popupModel, context)
            openCloseText.text = status?.first
            openCloseDescriptionText.text = status?.second
        } else {
            openCloseContainer.setVisible(false)
        }
    }

    /**
     * A failed share is only logged, with no message to the user.
     */
    override fun onNetworkFail(request: ProtobufRequest) {
        Log.d(getScreenTitle(), "Failed data share: $request")
    }

    /**
     * Only share responses are acted on; NoOp responses fall through the when without effect.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when(response) {
            is ShareLocationResponseMessage -> {
                ShareUtils.shareText(requireContext(), getString(R.string.shared_location), getString(R.string.share_location), resources.getString(R.string.share_location_text, response.url))
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Releases the downloader every time the fragment stops; the lazy property keeps returning
        // this same instance afterwards.
        loader.uninitialize()
    }

    companion object Factory {
        /**
         * The type is stored as a Serializable under the key that poiType reads; with null the
         * bundle is left empty.
         */
        fun create(poiTypeEnum: PoiType? = null): PoiCardSummaryFragment {
            return PoiCardSummaryFragment().apply {
                arguments = Bundle().apply {
                    poiTypeEnum?.let { putSerializable("PoiDetailCard.POI_TYPE", poiTypeEnum) }
                }
            }
        }
    }
}
