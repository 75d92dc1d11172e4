package app.poi.card2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.charging.model.FeatureFormatter
import app.cards.OpeningHours
import app.cards.PhoneNumbers
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.image2.ImageLoader
import app.ui.base.BaseFragment

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProviders
import androidx.core.app.ShareCompat

import java.net.URL

import pl.lorletix.libraries.events.geocode.EventGeocode
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setVisible

open class PoiCardInformationFragment : BaseFragment(), ContactAdapter.ContactCallback {

    open val shouldLoadImage: Boolean by lazyArgument(SHOULD_LOAD_KEY)
    open val shopLocation: ISimpleLocation by lazyArgument(SHOP_LOCATION_KEY)
    private lateinit var adapter: DaysHoursAdapter
    private lateinit var phoneNumberAdapter: PhoneNumberAdapter
    private lateinit var emailAdapter: MailContactAdapter

    private var listener: PoiDetailActions? = null

    private val daysHoursItems = mutableListOf<Pair<CharSequence, CharSequence>>()

    /**
     * The value is created on first access. activity!! throws if it is first read while the
     * fragment is detached.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(PoiPopupViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host activity does not implement PoiDetailActions. showShopOnMap
        // then skips startAppointment but still posts the waypoint.
        listener = context as? PoiDetailActions
    }

    override fun getScreenTitle(): String = "PoiCardInformation.TAG"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_poi_card_information, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppCompatDelegate.getDefaultNightMode()


        viewModel.popupModel.observe(viewLifecycleOwner) { station ->
            if (station != null) {

                // The expand control only appears when the station has opening hours to list.
                requireView().findViewById<View>(R.id.expandButton)
                    .setVisible(OpeningHours.hasOpeningHours(station))

                // The list is cleared before refilling, so a repeated emission from popupModel
                // replaces the rows instead of appending to them.
                daysHoursItems.clear()
                daysHoursItems.addAll(
                    OpeningHours.buildDayRows(
                        station,
                        0,
                        activity
                    )
                )
                // A new adapter is built and attached on every emission, over the shared
                // daysHoursItems list.
                adapter = DaysHoursAdapter(daysHoursItems)
                requireView().findViewById<RecyclerView>(R.id.daysHoursRecycler).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.daysHoursRecycler).adapter = adapter
                adapter.notifyDataSetChanged()
                val pair = OpeningHours.buildTodayStatus(station, activity)
                requireView().findViewById<TextView>(R.id.openHoursTitleText).text =
                    TextUtils.concat(pair?.first, " ", pair?.second)


                // Joins street, postcode and city as "street, postcode city". For example "Main
                // 1", "00-001" and "Springfield" give "Main 1, 00-001 Springfield". An empty
                // street is skipped along with its comma. A null part is left out.
                var address = ""
                val addressModel = station.address
                addressModel?.street?.let { addressPart ->
                    if (addressPart.isNotEmpty()) {
                        address += "$addressPart, "
                    }
                }
                addressModel?.postcode?.let { addressPart ->
                    address += "$addressPart "
                }
                addressModel?.city?.let { addressPart ->
                    address += addressPart
                }

                // When every address part is null or skipped, the row is hidden rather than shown
                // blank.
                if (address.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.addressText2).text = address
                    requireView().findViewById<RelativeLayout>(R.id.addressContainer).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.addressContainer).visibility = View.GONE
                }

                // contactNumber takes priority over phone. dialPhone uses the same order, so the
                // dialled number matches the one displayed.
                val phoneNumber = if (!station.contactNumber.isNullOrEmpty()) {
                    PhoneNumbers.formatNumber(station.contactNumber)
                } else if (!station.phone.isNullOrEmpty()) {
                    PhoneNumbers.formatNumber(station.phone)
                } else {
                    null
                }

                if (!phoneNumber.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.phoneNumber).text = phoneNumber
                    requireView().findViewById<RelativeLayout>(R.id.contactContainer).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.contactContainer).visibility = View.GONE
                }


                // Each number is formatted, falling back to the raw string when the formatter
                // returns null. Blank results are dropped after formatting.
                station.phoneNumbers?.takeIf { it.isNotEmpty() }?.let { phoneNumbers ->
                    val filteredNumbers = phoneNumbers
                        .map { PhoneNumbers.formatNumber(it) ?: it }
                        .filter { it.isNotBlank() }

                    phoneNumberAdapter = PhoneNumberAdapter(filteredNumbers, requireView().findViewById<RecyclerView>(R.id.phoneNumbersRecycler), this)
                    requireView().findViewById<RecyclerView>(R.id.phoneNumbersRecycler).layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.phoneNumbersRecycler).adapter = phoneNumberAdapter
                    phoneNumberAdapter.notifyDataSetChanged()
                    requireView().findViewById<View>(R.id.phoneNumbersRecycler).setVisible(true)
                }

                station.email?.takeIf { it.isNotEmpty() }?.let { email ->
                    requireView().findViewById<TextView>(R.id.mailText).text = email
                    requireView().findViewById<View>(R.id.mailContainer).setVisible(true)
                    requireView().findViewById<RelativeLayout>(R.id.mailContainer).setOnClickListener {
                        sendEmail(email)
                    }
                } ?: run {
                    requireView().findViewById<View>(R.id.mailContainer).setVisible(false)
                }

                station.emails?.takeIf { it.isNotEmpty() }?.let { emails ->
                    val filteredEmails = emails.filter { it.isNotBlank() }

                    emailAdapter = MailContactAdapter(filteredEmails, requireView().findViewById<RecyclerView>(R.id.emailsRecycler), this)
                    requireView().findViewById<RecyclerView>(R.id.emailsRecycler).layoutManager =
                        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.emailsRecycler).adapter = emailAdapter
                    emailAdapter.notifyDataSetChanged()
                    requireView().findViewById<View>(R.id.emailsRecycler).setVisible(true)
                }

                (station.homepageUrl)?.takeIf { it.isNotEmpty() }?.let { url ->
                    val normalizedUrl = if (!url.startsWith("http")) "http://$url" else url
                    requireView().findViewById<TextView>(R.id.homePage).text = URL(normalizedUrl).host
                    requireView().findViewById<RelativeLayout>(R.id.homePageContainer).visibility = View.VISIBLE
                } ?: run {
                    requireView().findViewById<RelativeLayout>(R.id.homePageContainer).visibility = View.GONE
                }

                // A null paymentCard is treated as false and hides the row.
                requireView().findViewById<View>(R.id.cardPaymentContainer).setVisible(station.paymentCard ?: false)

                val prices = station.prices?.toInt()
                if (prices != null && prices > 0) {
                    // price level is shown as one dollar sign per level
                    requireView().findViewById<TextView>(R.id.dollarsText).text = List(prices) { '$' }.joinToString("")
                    requireView().findViewById<View>(R.id.dollarsContainer).setVisible(true)
                } else {
                    requireView().findViewById<View>(R.id.dollarsContainer).setVisible(false)
                }

                val info = FeatureFormatter.formatAmenities(station, context!!)
                if (!info.isNullOrEmpty()) {
                    requireView().findViewById<TextView>(R.id.infoText).text = info
                    requireView().findViewById<View>(R.id.infoContainer).setVisible(true)
                } else {
                    requireView().findViewById<View>(R.id.infoContainer).setVisible(false)
                }

                // The logo is loaded only when the creator passed shouldLoadImage = true. The URL
                // is read from the LiveData's current value.
                if (shouldLoadImage) {
                    val shopImage = requireView().findViewById<ImageView>(R.id.shopImage)
                    ImageLoader.with(shopImage.context)
                        .load(viewModel.popupModel.value?.logoUrl)
                        .into(shopImage)
                }


            }
        }

        // These listeners are registered once, outside the observer. Each reads popupModel's value
        // at click time rather than a captured station.
        requireView().findViewById<RelativeLayout>(R.id.expandButton).setOnClickListener {
            toggleDaysHours()
        }

        requireView().findViewById<RelativeLayout>(R.id.addressContainer).setOnClickListener {
            showShopOnMap()
        }

        requireView().findViewById<RelativeLayout>(R.id.contactContainer).setOnClickListener {
            dialPhone()
        }

        requireView().findViewById<RelativeLayout>(R.id.homePageContainer).setOnClickListener {
            openHomePage()
        }

    }

    open fun showShopOnMap() {
        listener?.startAppointment()

        val nav = EventGeocode()
        nav.name = viewModel.popupModel.value?.title ?: ""
        // The destination comes from the view model's popupLocation, not from the shopLocation
        // argument.
        nav.location = viewModel.popupLocation.value
        nav.isSelected = true
        EventBus.postEvent(CalculateWaypointEvent(listOf(nav)), false)
    }

    open fun dialPhone() {
        viewModel.popupModel.value?.contactNumber?.takeIf { it.isNotEmpty() }?.let {
            dialNumber(it)
        } ?: kotlin.run {
            dialNumber(viewModel.popupModel.value?.phone)
        }
    }

    open fun toggleDaysHours() {
        // The expanded state is kept only in the recycler's visibility. The chevron is at 0° when
        // expanded and 180° when collapsed.
        if (requireView().findViewById<RecyclerView>(R.id.daysHoursRecycler).visibility == View.VISIBLE) {
            collapseDaysHours()
        } else {
            expandDaysHours()
        }
    }

    open fun openHomePage() {
        val url = (viewModel.popupModel.value?.homepageUrl ?: "")
            .let { if (!it.startsWith("http")) "http://$it" else it }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    open fun collapseDaysHours() {
        requireView().findViewById<RecyclerView>(R.id.daysHoursRecycler).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.chevronImage).rotation = 180f
    }

    open fun expandDaysHours() {
        requireView().findViewById<RecyclerView>(R.id.daysHoursRecycler).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.chevronImage).rotation = 0f
    }

    override fun sendEmail(email: String) {
        ShareCompat.IntentBuilder.from(activity!!)
            .setType("message/rfc822")
            .addEmailTo(email)
            .startChooser()
    }

    override fun dialNumber(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            // The number is formatted again before building the tel: URI. ACTION_DIAL opens the
            // dialer without placing the call.
            data = Uri.parse("tel:${PhoneNumbers.formatNumber(phoneNumber)}")
        }
        startActivity(intent)
    }

    companion object {
        const val SHOULD_LOAD_KEY = "should_load"
        const val SHOP_LOCATION_KEY = "shop_location"

        @JvmOverloads
        fun create(
            shopLocation: ISimpleLocation?,
            shouldLoadImage: Boolean = false
        ): PoiCardInformationFragment {
            // The keys must match the lazyArgument delegates above, which read these arguments on
            // first access. shouldLoadImage defaults to false, so Java callers can omit it through
            // @JvmOverloads.
            return PoiCardInformationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOULD_LOAD_KEY, shouldLoadImage)
                    putParcelable(SHOP_LOCATION_KEY, shopLocation)
                }
            }
        }
    }
}
