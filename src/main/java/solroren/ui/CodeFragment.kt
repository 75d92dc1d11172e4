/*
 * Shows one wash code passed in through the fragment arguments. newInstance stores a WashCodeData
 * under "washCodeData", and onViewCreated reads it back, fills the views through bindWashCode and
 * wires the call, navigate, close and service controls. bindWashCode compares the end of the
 * code's validity day with the current time and switches the screen between an active layout and
 * an inactive one. Every button handler reads the washCode field, so they act on the code bound at
 * view creation, and the screen itself and the call and navigate actions each post an analytics
 * event on EventBus.
 */
package solroren.ui

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.map.panel.NavigationLauncher
import app.solroren.BaseSolrorenFragment
import app.login.oauth.SolrorenViewModel
import app.torbevio.WashCodeData
import pl.lorletix.features.solroren.R
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * This class handles the display of the visit data.
 *
 * @property viewModel the shared viewmodel class
 */
internal class CodeFragment : BaseSolrorenFragment() {

    /**
     * Scoped to the hosting activity, so every fragment in that activity gets the same
     * SolrorenViewModel instance.
     */
    private val viewModel: SolrorenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }

    /**
     * Null until onViewCreated reads the arguments. It stays null if the fragment was built
     * without newInstance or the argument is not a WashCodeData; then no data views are filled,
     * navigate does nothing, and call only posts its analytics event.
     */
    private var washCode: WashCodeData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_code, container, false)
    }

    /**
     * Binds the [View] created in [onCreateView] with data.
     *
     * @param view the view created in [onCreateView]
     * @param savedInstanceState the previously saved state, if any
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.solroren_feature_name)
        // The heading is the localized label plus a trailing space in the surface color, followed
        // by the literal word in bold primary color, combined into one spannable text.
        val stringBuilder = SpannableStringBuilder()

        val white = SpannableString("${getString(R.string.solroren_code_code)} ")
        white.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.colorOnSurface)), 0, white.length, 0)
        stringBuilder.append(white)
        val green = SpannableString("SolroRen")
        green.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.colorPrimary)), 0, green.length, 0)
        green.setSpan(StyleSpan(Typeface.BOLD), 0, green.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(green)

        requireView().findViewById<TextView>(R.id.codeSolroren).setText(stringBuilder, TextView.BufferType.SPANNABLE)
        // The safe cast yields null instead of throwing when the stored value has another type.
        washCode = arguments?.getSerializable("washCodeData") as? WashCodeData
        washCode?.let { bindWashCode(it) }
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener { controller.hideProgress() }
        requireView().findViewById<Button>(R.id.btnCloseInactiveCode).setOnClickListener { controller.hideProgress() }
        // Opens the dialer through ACTION_VIEW with a tel: URI only when a phone number exists,
        // but the analytics event below is posted on every tap, even with no code or phone.
        requireView().findViewById<Button>(R.id.btnCall).setOnClickListener {
            washCode?.let { code ->
                code.telephone?.let { phone ->
                    val callIntent = Intent(Intent.ACTION_VIEW)
                    // The phone value is inserted into the URI as it stands, with no formatting or
                    // checking.
                    callIntent.data = Uri.parse("tel:$phone")
                    startActivity(callIntent)
                }
            }

            EventBus.postEvent(
                AnalyticsEvent(
                    EventParamsBuilder(
                        AnalyticsAction.SOLROREN_CODE_CALL.actionId
                    ), AnalyticsAction.SOLROREN_ANALYTICS_SEND
                )
            )
        }
        // Unlike call, the analytics event and the navigation happen only when a wash code is
        // bound.
        requireView().findViewById<Button>(R.id.btnNavigate).setOnClickListener {
            washCode?.let { code ->
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(
                            AnalyticsAction.SOLROREN_CODE_NAVIGATE.actionId
                        ), AnalyticsAction.SOLROREN_ANALYTICS_SEND
                    )
                )
                val geocode = GeocodeAdapter()
                // The wash position is wrapped in a PelnodexLocation labelled "fromIntent" and set
                // on a GeocodeAdapter, which WaypointsGeocode then carries as the destination with
                // an empty list of further waypoints.
                val location = PelnodexLocation("fromIntent").apply {
                    latitude = code.latitude.toDouble()
                    longitude = code.longitude.toDouble()
                }
                geocode.location = location
                val intent = NavigationLauncher.createIntent(requireActivity()).apply {
                    putExtra("destination_extra", WaypointsGeocode(geocode, emptyList()))
                }
                NavigationLauncher.launch(requireActivity(), intent)
                // Finishing the hosting activity after the launch removes this screen from the
                // back stack, so leaving navigation does not return here.
                requireActivity().finish()
            }
        }
        requireView().findViewById<RelativeLayout>(R.id.codeService).setOnClickListener {
            controller.replaceFragment(ServicesIntroFragment())
        }
        // The screen-view event is posted each time the view is created, including recreation
        // after a configuration change.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(
                    AnalyticsAction.SOLROREN_CODE.actionId
                ), AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }

    /**
     * Fills the car, wash and code texts, then picks the active or inactive layout from the expiry
     * check. It must run after the view exists, because every lookup goes through requireView.
     */
    private fun bindWashCode(washCode: WashCodeData) {
        val calendar = Calendar.getInstance()
        // Now is captured before the same calendar is reused for the wash date and the expiry, so
        // this value stays the current time.
        val currentDate = calendar.timeInMillis
        calendar.timeInMillis = washCode.washDate
        // The pattern prints a two-digit day, month and year, then the quoted literal text as it
        // stands, then a 24-hour time, using the device's default locale and time zone.
        val simple = SimpleDateFormat("dd.MM.yy 'r.' HH:mm", Locale.getDefault()).format(calendar.time)

        controller.showTitle(washCode.carWashName)
        requireView().findViewById<TextView>(R.id.codeCarTitle).text = "${washCode.carBrand} ${washCode.carModel}"
        requireView().findViewById<TextView>(R.id.codeCarSubtitle).text = washCode.vehicleRegistration
        requireView().findViewById<TextView>(R.id.codeCarwashTitle).text = washCode.carWashName
        requireView().findViewById<TextView>(R.id.codeCarwashSubtitle).text = simple
        requireView().findViewById<TextView>(R.id.code).text = washCode.multiCodeText

        // The expiry is moved to 23:59:59 of the day that contains washCodeWalidTime in the device
        // time zone, while milliseconds keep their value. For example, a validity timestamp at
        // 08:15 keeps the code active until 23:59:59 that local day. The comparison is strict, so
        // an end equal to now counts as inactive.
        calendar.timeInMillis = washCode.washCodeWalidTime
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        if (calendar.timeInMillis > currentDate) {
            val simpleExpirationDate = SimpleDateFormat("dd.MM.yy 'r.'", Locale.getDefault()).format(calendar.time)
            requireView().findViewById<TextView>(R.id.codeExpiration).text =
                getString(R.string.solroren_code_expired, simpleExpirationDate)
            // The active layout makes the code fully opaque, shows call, navigate and close, and
            // hides the inactive-close button.
            requireView().findViewById<TextView>(R.id.code).alpha = 1.0f
            requireView().findViewById<Button>(R.id.btnCall).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNavigate).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnClose).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnCloseInactiveCode).visibility = View.INVISIBLE
        } else {
            // The inactive layout dims the code to 40% opacity and leaves only
            // btnCloseInactiveCode visible. INVISIBLE keeps the hidden buttons' layout space, so
            // positions do not shift between the two states.
            requireView().findViewById<TextView>(R.id.codeExpiration).text =
                getString(R.string.solroren_code_inactive)
            requireView().findViewById<TextView>(R.id.code).alpha = 0.4f
            requireView().findViewById<Button>(R.id.btnCall).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btnNavigate).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btnClose).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btnCloseInactiveCode).visibility = View.VISIBLE
        }
    }

    /**
     * The key used here must match the one onViewCreated reads. Fragment arguments are kept when
     * the system recreates the fragment, so the code survives recreation.
     */
    companion object Factory {
        fun newInstance(codeData: WashCodeData): CodeFragment {
            val fragment = CodeFragment()
            val args = Bundle()
            args.apply {
                putSerializable("washCodeData", codeData)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
