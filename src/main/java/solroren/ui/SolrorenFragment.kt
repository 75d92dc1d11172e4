/*
 * Shows the main subscription screen and keeps it in step with an activity-scoped
 * SolrorenViewModel. Each solrorenLiveData emission redraws the two car slots, the alert banner,
 * the subscription label and the wash-code history. User actions go out through two
 * activity-result launchers (adding a car, picking a place in NearbyMapActivity) and through
 * controller.replaceFragment navigation. The latest ServiceStatusResponse is cached in
 * serviceStatus so click handlers registered before any data arrives read current values. Picking
 * a place sets appointmentFlag, and the next paymentLiveData emission is consumed once to decide
 * which fragment replaces this one.
 */
package solroren.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_main.*

import pl.lorletix.features.solroren.R
import pl.lorletix.features.solroren.controllers.PaymentController
import pl.lorletix.features.solroren.ui.CarButton
import pl.lorletix.features.solroren.ui.SolrorenButton
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity

import app.solroren.BaseSolrorenFragment
import solroren.ui.carlimit.CarLimitDialog
import solroren.ui.carlimit.SolrorenErrorView
import app.solroren.state.CarButtonListener
import app.solroren.state.CarState
import app.solroren.state.SolrorenButtonListener
import app.solroren.state.SolrorenState
import app.login.oauth.SolrorenViewModel
import app.torbevio.ActiveUserStatus
import app.torbevio.CarData
import app.torbevio.CarStatus
import app.torbevio.GenerateWashCodeStatus
import app.torbevio.ServicePaymentStatus
import app.torbevio.ServiceStatusResponse
import app.torbevio.WashCodeData
import app.events2.EventBus
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.builder.EventParamsBuilder
import app.client.core.cards.ServiceCategory

/**
 * Serves as its own history-list click listener, and as the SolrorenErrorView handed to
 * PaymentController in onViewCreated.
 */
class SolrorenFragment : BaseSolrorenFragment(), HistoryAdapter.OnItemClickListener, SolrorenErrorView {
    private lateinit var paymentController: PaymentController
    /**
     * Null until solrorenLiveData first emits, so early taps on the contact or car buttons pass
     * null receipt and invoice numbers, a null status and a zero balance.
     */
    private var serviceStatus: ServiceStatusResponse? = null
    /**
     * Scoped to requireActivity(), so the same instance and its LiveData outlive this fragment
     * being replaced, and are shared with any fragment of the activity that asks for it the same
     * way.
     */
    private val viewModel: SolrorenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }
    /**
     * One lazily created CarLimitDialog is shared by both car slots.
     */
    private val controller2: CarLimitDialog by lazy { CarLimitDialog() }
    /**
     * Guards the paymentLiveData observer. LiveData replays its latest value to every new
     * observer, so without this flag a re-created view would navigate again on a stale payment
     * result. Only solrorenLauncher sets it, and the observer clears it after one reaction.
     */
    private var appointmentFlag = false;
    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is started. Missing extras fall back to 0 and empty strings rather than aborting
     * the add.
     */
    private var addCarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val carId = result.data?.getLongExtra("carId", 0) ?: 0
            val brand = result.data?.getStringExtra("brand") ?: ""
            val model = result.data?.getStringExtra("model") ?: ""
            val number = result.data?.getStringExtra("number") ?: ""

            // The outcome of addCar arrives through carStatusLiveData. On success it triggers
            // requestAllServices, which refreshes the cars via solrorenLiveData.
            controller.showLoading()
            // With no status loaded yet, the balance sent is 0L.
            viewModel.addCar(serviceStatus?.balance ?: 0L, carId, brand, model, number)
        }
    }

    /**
     * Handles the result of the place picker started by onAddCarClick. A result without data, or
     * with a code other than RESULT_OK, is ignored, and appointmentFlag stays false.
     */
    private val solrorenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val solrorenId = intent.getLongExtra("solrorenId", 0)
                // The three extras are stored on viewModel fields as they stand (lastUpdate,
                // statusMessage, errorMessage) before requestDeactivate runs, so the request can
                // see them.
                viewModel.lastUpdate = solrorenId
                val solrorenName = result.data?.getStringExtra("solrorenName") ?: ""
                viewModel.statusMessage = solrorenName
                val solrorenPhone = result.data?.getStringExtra("solrorenPhone") ?: ""
                viewModel.errorMessage = solrorenPhone
                // Set before the request so the paymentLiveData emission it causes is acted on.
                appointmentFlag = true
                viewModel.requestDeactivate(viewModel.monthsLeft)
            }
        }
    }

    private val isFeatureEnabled: Boolean
        get() = true

    private fun initViews() {

    }

    private fun releaseResources() {
    }
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    /**
     * Every observer uses viewLifecycleOwner, so they are dropped when the view is destroyed and
     * the next view gets fresh observers. Those observers immediately receive each stream's latest
     * value.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.solroren_feature_name)
        // Created before any listener that uses it, and rebuilt on each view creation.
        paymentController = PaymentController(this, this)
        initViews()

        // Reads the cached serviceStatus at tap time, not at registration, so it always passes the
        // most recent receipt and invoice numbers.
        contactButton.setOnClickListener(object : SolrorenButtonListener {
            override fun onStateChanged(button: SolrorenButton, state: SolrorenState) {
                controller.replaceFragment(ContactFragment.newInstance(serviceStatus?.receiptNumber, serviceStatus?.invoiceNumber))
            }
        })

        // Both slots start in add mode. onServiceStatusChanged resets them again on every emission
        // before filling in active cars.
        carButton1.setAddMode()
        carButton1.setOnClickListener(object : CarButtonListener {
            override fun onStateChanged(button: CarButton, state: CarState) {
                // Looks the car up by the slot's current carId at tap time, and hands
                // CarLimitDialog the context, that car, the cached status and addCarLauncher.
                controller2.handleCarActivation(requireContext(), viewModel.findCarById(carButton1.carId), serviceStatus, addCarLauncher)
            }
        })
        carButton2.setAddMode()
        carButton2.setOnClickListener(object : CarButtonListener {
            override fun onStateChanged(button: CarButton, state: CarState) {
                controller2.handleCarActivation(requireContext(), viewModel.findCarById(carButton2.carId), serviceStatus, addCarLauncher)
            }
        })
        viewModel.solrorenLiveData.observe(viewLifecycleOwner) { serviceStatus ->
            onServiceStatusChanged(serviceStatus)
        }
        // SUCCESS reloads all services, and the redraw then arrives through solrorenLiveData. The
        // three failure statuses each show a fixed message, and any other status is ignored.
        viewModel.carStatusLiveData.observe(viewLifecycleOwner) { addCar ->
            when (addCar.carStatus) {
                CarStatus.SUCCESS_CAR_STATUS -> {
                    viewModel.requestAllServices()
                }

                CarStatus.CANT_CHANGE_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Nie można zmienić pojazdu.")
                }

                CarStatus.WRONG_DATA_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Błędne dane.")
                }

                CarStatus.UNKNOWN_CAR_STATUS -> {
                    controller.showLoading()
                    controller.showMessage("Nie udało się dodać pojazdu.")
                }

                else -> {}
            }
        }

        historyRecyclerView.isNestedScrollingEnabled = false
        historyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // One adapter per view. onServiceStatusChanged casts the adapter back to HistoryAdapter,
        // so replacing it with another type would throw there.
        historyRecyclerView.adapter = HistoryAdapter(this)
        // Compares raw status codes rather than enum identity. The generation-failure code shows
        // the limit dialog and reloads this screen as a new fragment. Success moves on to
        // SelectCarFragment. Any other code also reloads this screen. All three paths clear the
        // flag.
        viewModel.paymentLiveData.observe(viewLifecycleOwner) {
            if (appointmentFlag) {
                if (it.generateCodeStatus.status == GenerateWashCodeStatus.CODE_GENERATE_FAILURE_GENERATED.status) {
                    showCodesLimitDialog()
                    controller.replaceFragment(SolrorenFragment())
                } else if (it.generateCodeStatus.status == GenerateWashCodeStatus.CODE_GENERATE_SUCCESS.status) {
                    controller.replaceFragment(SelectCarFragment())
                } else {
                    controller.replaceFragment(SolrorenFragment())
                }
                appointmentFlag = false
            }
        }
        // Starts the place-picker flow. The alert banners disable this button and only hideAlert
        // enables it again.
        btnSave.setOnClickListener {
            onAddCarClick(it)
        }

        solrorenArchiv.setOnClickListener {
            onArchiveClick(it)
        }
        // Posted on every view creation, including each time the fragment is re-created by the
        // navigation above.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_MAIN.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    /**
     * Fills the slots from active cars in list order, and only the first two active cars are
     * shown. Example: A active, B inactive, C active, D active gives slot one A and slot two C,
     * with D not shown. The banner is only updated for ACTIVE and NEW users; for other statuses it
     * keeps whatever it showed before.
     */
    private fun onServiceStatusChanged(serviceStatus: ServiceStatusResponse) {
        controller.showLoading()
        carButton1.setAddMode()
        carButton2.setAddMode()
        // setup cars
        val activeCars = serviceStatus.cars.filter { c: CarData -> c.active }
        activeCars.let {
            if (activeCars.isNotEmpty()) {
                carButton1.showCar(activeCars[0].carId, "${activeCars[0].carBrand} ${activeCars[0].carModel}", activeCars[0].vehicleRegistration)
            }
            if (activeCars.size > 1) {
                carButton2.showCar(activeCars[1].carId, "${activeCars[1].carBrand} ${activeCars[1].carModel}", activeCars[1].vehicleRegistration)
            }
        }
        // Cached before binding, so listeners created by bindSubscriptionInfo and the earlier
        // click handlers see this emission.
        this@SolrorenFragment.serviceStatus = serviceStatus
        if (serviceStatus.status == ActiveUserStatus.ACTIVE_USER_ACTIVE ||
            serviceStatus.status == ActiveUserStatus.ACTIVE_USER_NEW) {
            // UNKNOWN and PROCESSING both show the processing banner, NOT_PAID shows the unpaid
            // banner, and any other payment type falls through to the date check.
            if (serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_UNKNOWN) {
                showProcessingAlert()
            } else if (serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_PROCESSING) {
                showProcessingAlert()
            } else if (serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_NOT_PAID) {
                showUnpaidServiceAlert()
            } else {
                // totalWashes is compared against the current epoch milliseconds. A value one day
                // ahead of now shows the inactive banner with that date. A value of now or earlier
                // hides the banner and enables btnSave again.
                if (serviceStatus.totalWashes > Calendar.getInstance().time.time) {
                    showInactiveAlert(serviceStatus.totalWashes)
                } else {
                    hideAlert()
                }
            }
        }
        bindSubscriptionInfo(serviceStatus)
        bindContact(serviceStatus.receiptNumber, serviceStatus.invoiceNumber)
        (historyRecyclerView.adapter as HistoryAdapter).addItems(serviceStatus.washCodes)
        (historyRecyclerView.adapter as HistoryAdapter).notifyDataSetChanged()
        // An empty washCodes list hides the history list.
        historyRecyclerView.visibility = if (serviceStatus.washCodes.size > 0) View.VISIBLE else View.GONE
        // The empty-state view shows only when the list is hidden and the payment type is PAID.
        // Example: no codes with NOT_PAID hides both views, while no codes with PAID shows the
        // empty-state view.
        solroren_no_bookings.visibility = if (historyRecyclerView.visibility == View.VISIBLE) {
            View.GONE
        } else if (serviceStatus.paymentType != ServicePaymentStatus.SERVICE_PAYMENT_PAID) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * The view argument is not read. The configurator extra tells the map screen which service
     * instance to open for.
     */
    private fun onAddCarClick(view: View) {
        val intent = Intent(requireContext(), NearbyMapActivity::class.java)
        // The result comes back through solrorenLauncher, which reads the solrorenId,
        // solrorenName and solrorenPhone extras.
        intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.SolrorenCategory.SolrorenInstance)
        solrorenLauncher.launch(intent)
        // Posted right after launch, whether or not the user completes the picker.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_APPOINTMENT.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    private fun onArchiveClick(view: View) {
        controller.replaceFragment(HistoryFragment())
    }

    /**
     * Opens the tapped code's details. The position is not needed because the item itself is
     * passed.
     */
    override fun onItemClicked(position: Int, item: WashCodeData) {
        controller.replaceFragment(CodeFragment.newInstance(item))
    }

    /**
     * Called with receiptNumber and invoiceNumber. The two values are joined with a newline. Email
     * alone gives a leading newline, which still counts as not blank. Only both null, or both
     * blank, shows the add state with a hidden subtitle.
     */
    private fun bindContact(phone: String?, email: String?) {
        var text = phone ?: ""
        text += if (email != null) "\n${email}" else ""
        if (text.isNotBlank()) {
            contactButton.showChangeState(resources.getString(R.string.subject_contact), text)
            contactButton.subtitleVisible = true
        } else {
            contactButton.showAddState(resources.getString(R.string.subject_nocontact))
            contactButton.subtitleVisible = false
        }
    }

    /**
     * Builds a two-colour label: the subscription prefix in the onSurface colour, then a status
     * word in its own colour. The status word, subtitle, action text and icon are chosen from the
     * same payment-type and date branches as onServiceStatusChanged. For users who are neither
     * ACTIVE nor NEW, no status is appended and showCustomState is not called, so the button keeps
     * its previous content. The click listener is still replaced in that case.
     */
    private fun bindSubscriptionInfo(serviceStatus: ServiceStatusResponse) {
        val spannableStringBuilder = SpannableStringBuilder()
        val subTitle = getString(R.string.solroren_subscription) + ": "
        val text = SpannableString(subTitle)
        val onSurfaceColor = requireContext().getColor(R.color.colorOnSurface)
        text.setSpan(ForegroundColorSpan(onSurfaceColor), 0, text.length, 0)
        spannableStringBuilder.append(text)
        var statusText = requireContext().getString(R.string.solroren_status_unpaid)
        var status = SpannableString(statusText)
        var statusColor = requireContext().getColor(R.color.statusUnpaid)
        if (serviceStatus.status == ActiveUserStatus.ACTIVE_USER_ACTIVE ||
            serviceStatus.status == ActiveUserStatus.ACTIVE_USER_NEW) {
            val calendar = Calendar.getInstance()
            if (serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_UNKNOWN
                || serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_PROCESSING) {
                statusText = requireContext().getString(R.string.solroren_status_processing)
                status = SpannableString(statusText)
                statusColor = requireContext().getColor(R.color.processingBackground)
                status.setSpan(ForegroundColorSpan(statusColor), 0, status.length, 0)
                spannableStringBuilder.append(status)
                subscriptionInfoButton.showCustomState(spannableStringBuilder,
                    getString(R.string.solroren_processing_payment), "", null)
            } else if(serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_NOT_PAID) {
                status = SpannableString(requireContext().getString(R.string.solroren_status_unpaid))
                statusColor = requireContext().getColor(R.color.statusUnpaid)
                status.setSpan(ForegroundColorSpan(statusColor), 0, status.length, 0)
                spannableStringBuilder.append(status)
                // A null card and a blank number are handled alike: both show the no-card message
                // with no action or icon.
                val ccNumber = serviceStatus.card?.cardNumber ?: ""
                if (ccNumber.isBlank()) {
                    subscriptionInfoButton.showCustomState(
                        spannableStringBuilder,
                        getString(R.string.solroren_no_creditcard), "", null
                    )
                } else {
                    // freeWashes is read as epoch milliseconds for the next payment-retry date.
                    calendar.setTimeInMillis(serviceStatus.freeWashes)
                    // The date is rendered as a two-digit day and month and a four-digit year,
                    // separated by dots, in the device locale.
                    val dateText = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
                    subscriptionInfoButton.showCustomState(
                        spannableStringBuilder,
                        getString(R.string.solroren_next_try_payment_date, dateText),
                        getString(R.string.solroren_manage),
                        R.drawable.ic_solroren_cog_red
                    )
                }
            }
            else{
                // Uses the same future-timestamp test as the banner, so the label and the banner
                // agree on the inactive state.
                if(serviceStatus.totalWashes>Calendar.getInstance().time.getTime()) {
                    status = SpannableString(requireContext().getString(R.string.solroren_status_inactive))
                    statusColor = requireContext().getColor(R.color.statusInactive)
                    status.setSpan(ForegroundColorSpan(statusColor), 0, status.length, 0)
                    spannableStringBuilder.append(status)
                    calendar.setTimeInMillis(serviceStatus.totalWashes)
                    val dateText = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
                    subscriptionInfoButton.showCustomState(
                        spannableStringBuilder,
                        getString(R.string.solroren_inactive_payment_date, dateText),
                        getString(R.string.solroren_manage),
                        R.drawable.ic_solroren_cog_red
                    )
                }
                else
                {
                    status = SpannableString(requireContext().getString(R.string.solroren_status_active))
                    statusColor = requireContext().getColor(R.color.statusActive)
                    status.setSpan(ForegroundColorSpan(statusColor), 0, status.length, 0)
                    spannableStringBuilder.append(status)
                    calendar.setTimeInMillis(serviceStatus.freeWashes)
                    calendar.setTimeInMillis(serviceStatus.freeWashes)
                    val dateText = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.time)
                    subscriptionInfoButton.showCustomState(
                        spannableStringBuilder,
                        getString(R.string.solroren_next_payment_date, dateText),
                        getString(R.string.solroren_manage),
                        R.drawable.ic_solroren_cog_red
                    )
                }
            }
        }
        // Re-registered on every bind, with the branch chosen by the paymentType captured for this
        // emission. The card check reads the live value at tap time: a missing or blank card
        // starts payment for monthsLeft, and a present card opens SubscriptionErrorFragment. A
        // PAID status opens the manage screen, and other payment types do nothing.
        subscriptionInfoButton.setOnClickListener(object : SolrorenButtonListener {
            override fun onStateChanged(button: SolrorenButton, state: SolrorenState) {
                if (serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_NOT_PAID) {
                    val status = viewModel.solrorenLiveData.value
                    if (status?.card?.cardNumber == null || status.card?.cardNumber?.isBlank() == true) {
                        paymentController.startPayment(viewModel.monthsLeft)
                    } else {
                        controller.replaceFragment(SubscriptionErrorFragment())
                    }
                } else if (serviceStatus.paymentType == ServicePaymentStatus.SERVICE_PAYMENT_PAID) {
                    controller.replaceFragment(SubscriptionManageFragment())
                }
            }
        })
    }

    /**
     * Names the month after the current one inside a dialog message. The list is indexed by
     * Calendar.MONTH, where 0 is January.
     */
    private fun showCodesLimitDialog() {
        val  calendar  = Calendar.getInstance()
        val singleMonths = listOf(
            "styczniu",
            "lutym",
            "marcu",
            "kwietniu",
            "maju",
            "czerwcu",
            "lipcu",
            "sierpniu",
            "wrześniu",
            "październiku",
            "listopadzie",
            "grudniu"
        )
        // Pinning the day to 1 before adding a month keeps the result independent of today's day
        // of month. In December, MONTH goes from 11 to 0 as the year rolls over, so the first list
        // entry is picked.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
        val singleNextMonth = singleMonths[calendar.get(Calendar.MONTH)]
        // The positive button only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.solroren_codeslimit_title))
            .setMessage(getString(R.string.solroren_codeslimit_description, singleNextMonth))
            .setPositiveButton(getString(R.string.solroren_isee)) { _, _ ->
                // Respond to positive button press
            }
            .show()
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_MAP_DETAILS.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND))
    }

    /**
     * beginTime is epoch milliseconds. The pattern quotes a literal suffix after the year, and the
     * HTML in the string resource is rendered in compact mode. The banner also disables btnSave.
     */
    private fun showInactiveAlert(beginTime: Long) {
        alertContainer.setBackgroundColor(resources.getColor(R.color.warningBackground, null))
        alertText.setTextColor(resources.getColor(R.color.black, null))
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(beginTime)
        val dateText = SimpleDateFormat("dd.MM.yyyy'r.'", Locale.getDefault()).format(calendar.time)
        alertText.text = HtmlCompat.fromHtml(
            resources.getString(R.string.inactive_service_alert, dateText),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        alertAction.text = resources.getString(R.string.more)
        alertAction.setTextColor(resources.getColor(R.color.black, null))
        alertContainer.visibility = View.VISIBLE
        messageBottomContainer.visibility = View.VISIBLE
        btnSave.isEnabled = false
        // Indexed by Calendar.MONTH, from 0 to 11.
        val day = arrayOf(
            "stycznia",
            "lutego",
            "marca",
            "kwietnia",
            "maja",
            "czerwca",
            "lipca",
            "sierpnia",
            "września",
            "października",
            "listopada",
            "grudnia"
        )[calendar.get(Calendar.MONTH)]
        // Has 31 entries indexed by DAY_OF_MONTH minus one. Example: day 3 gives index 2, the
        // third word, and day 31 gives index 30, the last.
        val number = arrayOf(
            "pierwszego",
            "drugiego",
            "trzeciego",
            "czwartego",
            "piątego",
            "szóstego",
            "siódmego",
            "ósmego",
            "dziewiątego",
            "dziesiątego",
            "jedenastego",
            "dwunastego",
            "trzynastego",
            "czternastego",
            "piętnastego",
            "szesnastego",
            "siedemnastego",
            "osiemnastego",
            "dziewiętnastego",
            "dwudziestego",
            "dwudziestego pierwszego",
            "dwudziestego drugiego",
            "dwudziestego trzeciego",
            "dwudziestego czwartego",
            "dwudziestego piątego",
            "dwudziestego szóstego",
            "dwudziestego siódmego",
            "dwudziestego ósmego",
            "dwudziestego dziewiątego",
            "trzydziestego",
            "trzydziestego pierwszego")[calendar.get(Calendar.DAY_OF_MONTH) - 1]
        val expDate = "$number $day"
        val message = getString(R.string.inactive_service_inactive_this_month, expDate)
        // The message is built now and captured, so the detail screen shows the date from this
        // emission even if the data changes later.
        alertAction.setOnClickListener { onInactiveAlertClick(message, it) }
    }

    private fun onInactiveAlertClick(textMessage: String, view: View) {
        val title = getString(R.string.title_inactive_service)
        // The third argument to MessageFragment is passed as an empty string.
        controller.replaceFragment(MessageFragment.newInstance(title, textMessage, ""))
    }

    /**
     * The only place that enables btnSave again after any banner disabled it.
     */
    private fun hideAlert() {
        alertContainer.visibility = View.GONE
        messageBottomContainer.visibility = View.GONE
        btnSave.isEnabled = true
    }

    /**
     * Used by showError. The error text is not shown; this fixed dialog appears instead.
     */
    private fun showUnpaidAlertDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.solroren_unpaied_alert_title))
            .setMessage(getString(R.string.solroren_unpaied_alert_body))
            .setPositiveButton(getString(R.string.solroren_isee)) { _, _ ->
                // Respond to positive button press
            }
            .show()
    }

    /**
     * The refresh action reloads all services. The new status comes back through solrorenLiveData,
     * which redraws or hides this banner.
     */
    private fun showProcessingAlert() {
        alertContainer.setBackgroundColor(resources.getColor(R.color.processingBackground, null))
        alertText.setTextColor(resources.getColor(R.color.white, null))
        alertText.text = resources.getString(R.string.solroren_processing_payment)
        alertAction.text = resources.getString(R.string.solroren_refresh)
        alertAction.setTextColor(resources.getColor(R.color.white, null))
        alertContainer.visibility = View.VISIBLE
        messageBottomContainer.visibility = View.VISIBLE
        btnSave.isEnabled = false
        alertAction.setOnClickListener { onProcessingAlertClick(it) }
    }

    private fun onProcessingAlertClick(view: View) {
      viewModel.requestAllServices()
    }

    /**
     * The fix action goes through onFixAlertClick, which chooses between starting payment and an
     * error screen.
     */
    private fun showUnpaidServiceAlert() {
        alertContainer.setBackgroundColor(resources.getColor(R.color.errorBackground, null))
        alertText.setTextColor(resources.getColor(R.color.white, null))
        alertText.text = resources.getString(R.string.unpaid_service_alert)
        alertAction.text = resources.getString(R.string.fix)
        alertAction.setTextColor(resources.getColor(R.color.white, null))
        alertContainer.visibility = View.VISIBLE
        messageBottomContainer.visibility = View.VISIBLE
        btnSave.isEnabled = false
        alertAction.setOnClickListener { onFixAlertClick(it) }
    }

    /**
     * Reads the live value rather than the cached field. A null status, a null card and a blank
     * number all lead to startPayment with monthsLeft. This is the same rule the subscription
     * button applies for NOT_PAID.
     */
    private fun onFixAlertClick(view: View) {
        val status = viewModel.solrorenLiveData.value
        if (status?.card?.cardNumber == null || status.card?.cardNumber?.isBlank() == true) {
            paymentController.startPayment(viewModel.monthsLeft)
        } else {
            controller.replaceFragment(SubscriptionErrorFragment())
        }
    }

    /**
     * The message argument is ignored, and every error shows the same unpaid dialog.
     */
    override fun showError(message: String) {
        showUnpaidAlertDialog()
    }

    /**
     * Retrying reloads all services, which refreshes the screen through solrorenLiveData.
     */
    override fun retryAction() {
        viewModel.requestAllServices()
    }

}
