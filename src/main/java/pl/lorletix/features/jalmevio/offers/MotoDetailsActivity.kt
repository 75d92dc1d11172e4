/*
 * Shows one vehicle offer in full: pictures, price, status, specification, history data and a
 * horizontal strip of the same seller's other offers. An Offer passed in the intent is bound at
 * once and then refreshed through DetailsViewModel; with only an id, the screen stays unbound
 * until offerResult delivers. The offerResult observer fills the detail rows and, while no
 * other-offers list is held, asks the view model for one. otherOffersResult pads that list with
 * dummy offers up to the total count, and visibleRange and onOfferBound swap in real offers as
 * they load. Results go back to the caller as setResult extras for observation changes, photo
 * editing and editing.
 */
package pl.lorletix.features.jalmevio.offers

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.kittinunf.fuel.core.FuelError
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import androidx.recyclerview.widget.PagerSnapHelper

import java.util.ArrayList

import kotlinx.android.synthetic.main.view_moto_details.*
import kotlin.math.roundToInt

import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.history.CarHistoryActivity
import pl.lorletix.features.jalmevio.report.ReportActivity
import pl.lorletix.libraries.network.model.picture.PictureMine
import pl.lorletix.libraries.utils.kotlin.setVisible


import app.offers.ui.DetailsViewModel
import app.offers.ui.OfferListAdapter2
import app.core.features.moto.details.OnOfferClickListener
import app.pictures.PictureAdapter
import app.alvitia.OfferTextFormatter
import offer.model.BodyType
import offer.model.FuelType2
import offer.model.GearboxType
import offer.model.Offer
import offer.model.OfferStatus
import offer.model.Result2
import history.ui.CarHistoryAdapter
import app.action2.FeaturesProvider
import x.c.e.b.donate.DonateFeature
import app.config.share.ShareUtils
import app.core.common.format.formatNumber
import app.config.build.UserAccountStore
import app.device.DateFormats
import app.log2.CrashReporter
import app.log2.AppLogger

/**
 * Implements both adapter callbacks itself: PictureAdapter reports picture taps, and
 * OfferListAdapter2 reports binds and clicks of the seller's other offers.
 */
@Deprecated("dialog and new activity")
class MotoDetailsActivity : AppCompatActivity(), PictureAdapter.OnPictureClickListener, OnOfferClickListener {

    /**
     * Read once, on first access, from EXTRA_MODEL. It is null when the extra is absent or not an
     * Offer, and then onCreate loads by offerId instead.
     */
    private val offer: Offer? by lazy { intent.getSerializableExtra(EXTRA_MODEL) as? Offer }

    /**
     * Defaults to 0 when the key is missing. The observer reaches showLoadError only when this is
     * positive, and editButton uses it to choose between opening the editor and returning the
     * offer to the caller.
     */
    private val offerId: Long by lazy { intent.getLongExtra("offer_id_extra", 0L) }

    private val fromEditing: Boolean by lazy { intent.getBooleanExtra(EXTRA_FROM_EDITING, false) }

    /**
     * The dialog_verifing dialog appears on first creation only when this is true and fromEditing
     * is false.
     */
    private val showCoffeeDialog: Boolean by lazy { intent.getBooleanExtra(EXTRA_SHOW_COFFEE_DIALOG, false) }

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance and its LiveData
     * outlive configuration changes; that is why onCreate skips loading when savedInstanceState is
     * non-null.
     */
    private val viewModel: DetailsViewModel by lazy { ViewModelProvider(this).get(DetailsViewModel::class.java) }

    /**
     * Backing list handed to OfferListAdapter2: real offers first, then dummy placeholders up to
     * totalCount. visibleRange replaces entries in place, so its size is the item count the strip
     * shows.
     */
    private val otherOffers = ArrayList<Offer>()
    /**
     * Reset to 0 whenever a fresh other-offers result arrives.
     */
    private var otherOffersScrollPosition = 0
    private var totalOffersCount = 0
    /**
     * The offset passed to loadMoreOtherOffers. It starts as the number of real offers in the
     * first page and is recounted as the entries marked loaded after each visibleRange event.
     */
    private var loadedOffersCount = 0

    /**
     * A successful report shows a snackbar. A child details screen that reports an observation
     * change has its data passed on unchanged as this activity's result, so the change reaches
     * whoever opened this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_NEW_OFFER) {
            if (resultCode == RESULT_OK) {

            }
        } else if (requestCode == REQUEST_REPORT) {
            if (resultCode == RESULT_OK) {
                Snackbar.make(container, getString(R.string.report_sent_message), Snackbar.LENGTH_LONG).show()
            }
        } else if (requestCode == REQUEST_OFFER_DETAILS) {
            if (data?.hasExtra(EXTRA_OBSERVE_STATUS_CHANGED) == true) {
                setResult(RESULT_OK, data)
            }
        }
    }

    override fun onBackPressed() {
        // observedState is a pair, and favButton's icon follows its first value. When the two
        // values differ, the offer id is returned under EXTRA_OBSERVE_STATUS_CHANGED, taken from
        // the intent offer or else from the loaded result. Equal values, or a null pair, leave the
        // result untouched.
        if (viewModel.observedState.value?.first != viewModel.observedState.value?.second) {
            val intent = Intent()
            intent.putExtra(EXTRA_OBSERVE_STATUS_CHANGED, offer?.details?.id ?: viewModel.offerResult.value?.data?.details?.id)
            setResult(RESULT_OK, intent)
        }
        // The result above must be set before the activity finishes. finishAfterTransition lets
        // the scene transition used to open this screen play in reverse.
        finishAfterTransition()
        super.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.view_moto_details)

        // Loads only on a fresh start. After recreation the view model still holds offerResult,
        // whose observer below rebinds on re-delivery, so only the intent offer is bound directly
        // here.
        if (savedInstanceState == null) {

            if (offer != null) {
                // Both pair values start from the intent offer's observed flag, so onBackPressed
                // reports nothing unless the first value later differs.
                viewModel.observedState.q(Pair(offer!!.details.observed, offer!!.details.observed))
                offer!!.let {
                    bindOffer(it)

                    viewModel.loadOffer(it.details.id, offer!!.details.status == OfferStatus.ARCHIVED)
                }
            } else {
                // Without an intent Offer nothing is bound until offerResult arrives; an offerId
                // of 0 from a missing extra is still passed on.
                viewModel.loadOfferById(offerId)
            }

            // Shown only on first creation, not after recreation. Its positive button opens the
            // published-offer screen from FeaturesProvider.deliveryFeature under
            // REQUEST_NEW_OFFER.
            if (showCoffeeDialog && !fromEditing)
                MaterialAlertDialogBuilder(this).setView(R.layout.dialog_verifing)
                    .setPositiveButton(getString(R.string.button_understood)) { d, a ->
                        FeaturesProvider.deliveryFeature.createPublishedIntent(this,
                            DonateFeature.DonateSource.OTHER).also { startActivityForResult(it, REQUEST_NEW_OFFER) }
                    }.show()
        } else {
            offer?.let { bindOffer(it) }
        }
        // Also read by the pictures scroll listener below to compute the 1-based position shown in
        // imagesCount.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        picturesRecycler.layoutManager = layoutManager

        // Runs for every offerResult value, including the one re-delivered after recreation. On
        // success it binds the offer when none came in the intent, then fills the detail rows. A
        // failure with a positive offerId goes to showLoadError, and any other failure shows a
        // snackbar. The history/VIN sections, progress, share and auction wiring after the branch
        // run in every case.
        viewModel.offerResult.observe(this) {
            if (it?.success == true) {
                // With an intent offer, bindOffer already ran in onCreate, so only the later rows
                // are filled here; calButton is enabled only on this path.
                if (offer == null) {
                    bindOffer(it.data!!)

                    findViewById<MaterialCardView>(R.id.calButton).isEnabled = true
                }
                it.data?.also { s ->
                    if (s.details.auction == true) {
                        auctionTypeText.setVisible(true)
                        remainingTimeText.text = OfferTextFormatter.formatTimeUntilEnd(s, this)
                        remainingTimeText.setVisible(true)
                    }
                }

                registeredText.text = getString(if (it.data?.details?.registered == true) R.string.yes_text else R.string.no_text)
                // The owner of the offer does not see the favourite control; bindOffer applies the
                // same rule.
                favContainer.visible = it.data?.details?.userId != UserAccountStore.getUserId()

                vinText.text = it.data?.details?.vin ?: ""

                // The adapter is rebuilt on each successful result around the same otherOffers
                // list, so later changes to that list only need notify calls.
                otherUserOffersRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                otherUserOffersRecycler.adapter = OfferListAdapter2(otherOffers, it.data!!, otherUserOffersRecycler, this)

                // The subject leaves out the model when it equals the literal "Pozostałe", the
                // same rule carTitle uses in bindOffer; the body carries the offer URL.
                writeButton.setOnClickListener { v ->
                    val subj = if (it.data!!.details.model != "Pozostałe") it.data!!.details.model else ""
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(it.data!!.details.email))
                        putExtra(Intent.EXTRA_SUBJECT, "[motoads.example] Jestem zainteresowany zakupem ${it.data!!.details.brand} $subj")
                        putExtra(Intent.EXTRA_TEXT, "Link do ogłoszenia: ${it.data!!.details.url}")
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(intent, "Wyślij email.."))
                }

                // Mail contact is offered only for non-auction offers that have a non-blank email.
                writeButton.visible = !it.data!!.details.email.isNullOrBlank() && it.data!!.details.auction != true

                // Inside this block it is the history object, which is also stored on the intent
                // offer. A row is shown only when its field is set: a null ocDate, a zero
                // maintenance date or a zero mileage hides it.
                it.data!!.history?.also {
                    offer?.history = it
                    ocContainer.visible = it.ocDate != null
                    technicalMaintenanceContainer.visible = it.technicalMaintenanceDate != 0L
                    mileageHistoryContainer.visible = it.mileage != 0L

                    it.ocDate?.also {
                        val ocTime = it.toLong()
                        ocText.text = DateFormats.dateTimeSm.format(ocTime)
                        if (ocTime > 0) ocContainer.setVisible(true)
                    }
                    technicalMaintenanceText.text = DateFormats.dateTimeSm.format(it.technicalMaintenanceDate)
                    mileageHistoryText.text = formatNumber(it.mileage.toString()) + " km"

                    // The subtitle uses the last event's date; an empty event list leaves the
                    // subtitle as it was.
                    it.events.lastOrNull()?.also { e -> sourceSubTitle.text = "Dane z ${DateFormats.dateTime.format(e.date)}" }
                }

                historyRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                // An offer without history gets an empty adapter, and historySection is hidden
                // further down.
                historyRecycler.adapter = CarHistoryAdapter(it.data!!.history?.events ?: ArrayList())

                it.data!!.let { s ->
                    bodyTypeText.text = s.details.bodyType.toString()
                    // The enum's toString text is replaced by the no-data string when the body
                    // type is null or UNKNOWN; gearbox below follows the same rule.
                    if (s.details.bodyType == null || s.details.bodyType == BodyType.UNKNOWN) {
                        bodyTypeText.setText(R.string.jalmevio_no_data)
                    }
                    // kW converted to horsepower
                    horsePowerText.text = "${((s.details.power ?: 0) * 1.34102209).roundToInt()} KM"
                    // Example: a power of 100 gives 100 × 1.34102209 = 134.1, rounded to "134 KM".
                    // A null power first yields "0 KM", which is then overwritten with the no-data
                    // string.
                    if (s.details.power == null) {
                        horsePowerText.setText(R.string.jalmevio_no_data)
                    }

                    descriptionText.text = s.details.description
                    descriptionSection.visible = s.details.description.isNullOrBlank().not()

                    // Capacity is turned into one decimal: 1598 / 100 = 15.98, rounded to 16, then
                    // / 10 = 1.6, shown as "1.6 dm3". A null capacity gives "0.0 dm3", which is
                    // then replaced with the no-data string.
                    val dm3 = Math.round(((s.details.engineCapacity ?: 0).div(100f))).div(10f)
                    capactiyText.text = "$dm3 dm3"
                    if (s.details.engineCapacity == null) {
                        capactiyText.text = getString(R.string.jalmevio_no_data)
                    }

                    cityText.text = s.details.city
                    cityText.visible = !s.details.city.isNullOrBlank()
                    districtText.text = s.details.region.name

                    // Each of these four rows has three values: true, false and null (no data)
                    // each map to their own string.
                    domesticText.text = when {
                        s.details.domestic == true -> getString(R.string.domestic)
                        s.details.domestic == null -> getString(R.string.jalmevio_no_data)
                        else -> getString(R.string.foreign)
                    }
                    firstOwnerText.text = when {
                        s.details.firstOwner == true -> getString(R.string.yes_text)
                        s.details.firstOwner == null -> getString(R.string.jalmevio_no_data)
                        else -> getString(R.string.no_text)
                    }
                    noAccidentText.text = when {
                        s.details.noAccident == true -> getString(R.string.yes_text)
                        s.details.noAccident == null -> getString(R.string.jalmevio_no_data)
                        else -> getString(R.string.no_text)
                    }
                    damagedText.text = when {
                        s.details.damaged == true -> getString(R.string.yes_text)
                        s.details.damaged == null -> getString(R.string.jalmevio_no_data)
                        else -> getString(R.string.no_text)
                    }
                    if (s.details.gearbox == null || s.details.gearbox == GearboxType.UNKNOWN) {
                        gearboxText.setText(R.string.jalmevio_no_data)
                    } else {
                        gearboxText.text = s.details.gearbox.toString()
                    }
                    // A positive date shows the title and text; zero or a negative value hides
                    // both. A null date is handled by the check right after this block.
                    s.details.ocInsuranceDate?.also {
                        val ocTime = it.toLong()
                        ocInsuranceOfferTtitle.visible = ocTime > 0
                        ocInsuranceOfferText.visible = ocTime > 0

                        if (ocTime > 0)
                            ocInsuranceOfferText.text = DateFormats.dateTimeSm.format(s.details.ocInsuranceDate)
                    }
                    if (s.details.ocInsuranceDate == null) {
                        ocInsuranceOfferTtitle.setVisible(false)
                        ocInsuranceOfferText.setVisible(false)
                    }

                    // Other offers are requested only while none are held: a null result, null
                    // data, or null or empty offers. A re-delivered offerResult therefore does not
                    // reload or reset a strip that is already filled.
                    val otherData = viewModel.otherOffersResult.value

                    if (otherData?.data?.offers?.isNullOrEmpty() != false) viewModel.loadOtherOffers(it.data!!.details.userId)
                }

                allDetailsSection.setVisible(true)
            } else if (offerId > 0) {
                showLoadError(it)
            } else {
                Snackbar.make(picturesRecycler, getString(R.string.exception_download_offer_details), Snackbar.LENGTH_SHORT).show()
            }
            // These depend only on whether the result carries history, so they are set on success
            // and failure alike.
            historySection.visible = it?.data?.history != null
            vinSection.visible = it?.data?.history != null
            progress.setVisible(false)

            // Sharing is offered only for PUBLISHED offers, and the listener shares the offer URL.
            it?.data?.also { shared ->
                shareButton.visible = shared.details.status == OfferStatus.PUBLISHED
                shareButton.setOnClickListener { v ->
                    ShareUtils.share(this, shared.details.url, null)
                }
            }

            // The listener is replaced on every result, and a null auctionUrl makes the click do
            // nothing; bindOffer shows this button only for auctions.
            auctionButton.setOnClickListener { v ->
                it?.data?.details?.auctionUrl?.also {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(OfferTextFormatter.normalizeUrl(it))))
                }
            }
        }

        // Only failures are reported, each with its own snackbar.
        viewModel.addObservedResult.observeEvent(this) {
            if (!it) {
                Snackbar.make(mainSection, getString(R.string.exception_adding_observed), Snackbar.LENGTH_SHORT).show()
            }
        }
        viewModel.deleteObservedResult.observeEvent(this) {
            if (!it) {
                Snackbar.make(mainSection, getString(R.string.exception_delete_observed), Snackbar.LENGTH_SHORT).show()
            }
        }
        viewModel.observedState.observe(this) {
            favButton.setImageResource(if (it.first) R.drawable.star else R.drawable.star_off)
        }

        // Each successful page rebuilds the whole strip: scroll reset, list refilled from the
        // returned offers, then padded. Example: totalCount 10 with 4 offers returned gives
        // loadedOffersCount 4 and 6 dummy offers, 10 items in all. The section shows only when
        // totalCount is above 1.
        viewModel.otherOffersResult.observe(this) {
            if (it?.success == true) {
                otherUserOffersRecycler.scrollToPosition(0)
                otherOffersScrollPosition = 0

                otherOffers.clear()
                otherOffers.addAll(it.data!!.offers)

                otherUserOffersSection.visible = it.data!!.totalCount > 1

                loadedOffersCount = otherOffers.size
                totalOffersCount = it.data!!.totalCount

                // placeholders for offers that are not downloaded yet
                if (it.data!!.offers.size < it.data!!.totalCount) {
                    var toAdd = it.data!!.totalCount - it.data!!.offers.size
                    // The outer check already makes toAdd positive, so the loop adds exactly toAdd
                    // placeholders.
                    if (toAdd > 0) {
                        do {
                            otherOffers.add(Offer.Companion.dummyOffer())
                            toAdd--
                        } while (toAdd > 0)
                    }
                }
                // A full refresh, because both the contents and the size of the list may have
                // changed.
                otherUserOffersRecycler.adapter?.notifyDataSetChanged()

                val controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down)
                otherUserOffersRecycler.layoutAnimation = controller
            }
        }
        // The event carries a start index and a count: start 4 with count 3 covers indices 4..6.
        // For each index, the offer at that position in otherOffersResult's list, when that list
        // exists, is marked loaded and written over the entry in otherOffers, with one
        // notifyItemChanged per index. An index past the end of otherOffers is sent to
        // CrashReporter instead.
        viewModel.visibleRange.observeEvent(this) {
            val visible = (it.first..(it.first + (it.second - 1)))
            AppLogger.log("AlviTia binding $visible")
            visible.forEach { v ->
                val offer = viewModel.otherOffersResult.value?.data?.offers?.get(v)
                if (offer != null) {
                    offer.loaded = true
                    if (v < otherOffers.size) {
                        otherOffers[v] = offer
                        AppLogger.log("AlviTia notifyIte $visible")
                        otherUserOffersRecycler.adapter?.notifyItemChanged(v)
                    } else {
                        CrashReporter.report(IllegalStateException("Moto - more offers than before"))
                    }
                }
            }
            // Recounted over the whole list, so this count is the offset for the next
            // loadMoreOtherOffers call.
            loadedOffersCount = otherOffers.filter { it.loaded }.size
        }

        PagerSnapHelper().attachToRecyclerView(picturesRecycler)
        closeButton.setOnClickListener { onBackPressed() }

        // While the list is settling or idle, imagesCount shows the first visible picture as a
        // 1-based position. For example, index 2 of five pictures shows "3 z 5".
        picturesRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val positionInAdapter = layoutManager.findFirstVisibleItemPosition() + 1
                    picturesRecycler.adapter?.also {
                        imagesCount.text = "$positionInAdapter z ${it.itemCount}"
                    }
                }
            }
        })

        // Passes offerResult's offer, so the history screen gets the view model's copy rather than
        // the intent offer.
        showHistoryButton.setOnClickListener {
            val intent = Intent(this, CarHistoryActivity::class.java)
            intent.putExtra(EXTRA_MODEL, viewModel.offerResult.value!!.data)
            startActivity(intent)
        }
    }

    /**
     * Fills the parts that need only the Offer itself (pictures, status banner, title, summary,
     * badges, location and the owner or visitor buttons) and wires their click listeners. It is
     * called from onCreate when the intent has an offer, and otherwise from each successful
     * offerResult. Ownership is decided by comparing details.userId with
     * UserAccountStore.getUserId().
     */
    @SuppressLint("SetTextI18n")
    private fun bindOffer(it: Offer) {
        picturesRecycler.adapter = PictureAdapter(ArrayList(it.pictures?.map { it.url } ?: emptyList()), picturesRecycler,
            R.layout.item_picture_big, this)

        // Only VERIFYING, NO_PHOTOS and BLOCKED show the banner, and BLOCKED also gives it the
        // lipstick colour. Any status not listed leaves the banner as the layout has it.
        when (it.details.status) {
            OfferStatus.PUBLISHED -> statusContainer.setVisible(false)
            OfferStatus.VERIFYING -> {
                statusText.text = getString(R.string.verifycation_in_progress)
                statusContainer.setVisible(true)
            }
            OfferStatus.NO_PHOTOS -> {
                statusText.text = getString(R.string.exception_no_photos)
                statusContainer.setVisible(true)
            }
            OfferStatus.ARCHIVED -> statusContainer.setVisible(false)
            OfferStatus.ENDED -> statusContainer.setVisible(false)
            OfferStatus.BLOCKED -> {
                statusText.setText(R.string.offer_status_blocked)
                statusContainer.setVisible(true)
                statusContainer.setBackgroundResource(R.color.lipstick)
            }
            else -> {
            }
        }

        // Shown only for NO_PHOTOS. It returns the offer id under EXTRA_PHOTOS_EDIT and closes,
        // leaving photo editing to the caller.
        statusActionButton.visible = it.details.status == OfferStatus.NO_PHOTOS
        statusActionButton.setOnClickListener { v ->
            val intent = Intent()
            intent.putExtra(EXTRA_PHOTOS_EDIT, it.details.id)
            setResult(RESULT_OK, intent)
            finish()
        }

        priceText.text = "${formatNumber(it.details.price.toString())} zł"
        val subj = if (it.details.model != "Pozostałe") it.details.model else ""
        carTitle.text = "${it.details.brand} $subj"
        // The summary is the year, then " • mileage km" when mileage is set, then a trailing " • "
        // when the fuel type is known. The fuel type itself is shown in fuelTypeMainText, not in
        // this text.
        var carDesc = "${it.details.year}"

        it.details.mileage?.also {
            carDesc += " • ${formatNumber(it.toString())} km"
        }

        carDesc = if (it.details.fuelType != FuelType2.UNKNOWN && it.details.fuelType != null) "$carDesc • " else carDesc
        carDetails.text = carDesc

        yearText.text = it.details.year.toString()
        fuelTypeMainText.visible = (it.details.fuelType != FuelType2.UNKNOWN && it.details.fuelType != null)
        // The string and background come from the enum's own resources. UNKNOWN still sets them,
        // but the view was hidden just above.
        it.details.fuelType?.also {
            fuelTypeMainText.setText(it.shortStringRes)
            fuelTypeMainText.background = getDrawable(it.backgroundRes)
        }

        fvTypeText.visible = it.details.invoiceType != null
        fvTypeText.text = getString(R.string.fv_template, it.details.invoiceType.toString())

        // A null cepikVerified counts as not verified.
        cepikContainer.visible = it.details.cepikVerified ?: false
        locationSection.visible = it.details.location != null
        locationShowButton.visible = (it.details.coordinates != null)
        locationText.text = StringBuilder().append("${it.details.location?.let { it.capitalize() } ?: "null"}").append(", ${it.details.region}")
            .toString()

        // Editing is only for the owner of a non-archived offer. When the screen was opened by id,
        // it starts the editor from FeaturesProvider.loginFeature with the offer under
        // "extra_offer"; otherwise the offer goes back to the caller under EXTRA_EDITING_ENTERED.
        // Either way this screen finishes.
        editButton.visible = it.details.userId == UserAccountStore.getUserId() && it.details.status != OfferStatus.ARCHIVED
        editButton.setOnClickListener { v ->
            if (offerId > 0) {
                val intent = FeaturesProvider.loginFeature?.createOfferIntent(this)?.also { i ->
                    i.putExtra("extra_offer", it)
                }
                if (intent != null) startActivity(intent)
                finish()
            } else {
                val intent = Intent()
                intent.putExtra(EXTRA_EDITING_ENTERED, it)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        // Reporting is offered only for PUBLISHED offers. ReportActivity gets the offer id, and a
        // successful report comes back through REQUEST_REPORT to onActivityResult.
        reportButton.visible = it.details.status == OfferStatus.PUBLISHED
        reportButton.setOnClickListener { v ->
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra(EXTRA_MODEL, it.details.id)
            startActivityForResult(intent,
                REQUEST_REPORT, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        }

        // Starts at "1 z N" to match the first picture. With no pictures the counter is hidden and
        // the empty-car image is shown instead.
        imagesCount.text = "1 z ${it.pictures?.size?.toString() ?: "null"}"
        if (it.pictures.isNullOrEmpty()) {
            imagesCount.setVisible(false)
            emptyCarImage.setVisible(true)
        }
        // Opens the dialer with the stored phone number; the button is hidden when phone is null.
        calButton.setOnClickListener { v -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.details.phone}"))) }
        calButton.visible = (it.details.phone != null)

        // Auctions swap the contact buttons for the auction link. This runs after calButton's
        // visibility is set, so it takes precedence.
        if (it.details.auction == true) {
            auctionButton.setVisible(true)
            writeButton.setVisible(false)
            calButton.setVisible(false)
        }

        favButton.setOnClickListener {

        }

        // The owner sees neither the favourite control nor the buttons container.
        favContainer.visible = it.details.userId != UserAccountStore.getUserId()
        buttonsContainer.visible = if (it.details.userId != UserAccountStore.getUserId()) { true } else { false }
    }

    /**
     * Only a FuelError with HTTP status 404 replaces the content with the "offer does not exist"
     * error view. Any other error, or a null result or error, changes nothing here, and the
     * observer still hides the progress bar.
     */
    private fun showLoadError(result: Result2<Offer>?) {
        val error = result?.error
        if (error != null) {
            if (error is FuelError && error.response.statusCode == 404) {
                mainContainer.setVisible(false)
                errorTitle.text = getString(R.string.exception_download_offer_one_short)
                errorSubtitle.text = getString(R.string.exception_download_offer_non_existent)
                includedError.setVisible(true)
            }
        }
    }

    override fun onRecyclerViewReady(recyclerView: RecyclerView) {
    }

    override fun onPictureClick(picture: String, pos: Int, recylerView: RecyclerView) {
        // Opens the picture viewer from FeaturesProvider.mapFeature. It takes the title and image
        // list from the intent offer first, then the loaded one. The clicked position is always
        // sent, even when neither offer is available.
        val intent = FeaturesProvider.mapFeature.createPicturesIntent(this)
        (offer ?: viewModel.offerResult.value?.data).also { offer ->
            if (offer != null) {
                intent.putExtra("TaltaDorActivity.TITLE", "${offer.details.brand} ${offer.details.model}")
                val pictures = offer.pictures?.map { PictureMine(it.url, false) } ?: emptyList()
                intent.putExtra("TaltaDorActivity.IMAGES", ArrayList(pictures))
            }
        }

        intent.putExtra("TaltaDorActivity.POSITION", pos)
        startActivity(intent)
    }

    /**
     * Called as the adapter binds a row. Binding an entry whose loaded flag is false asks the view
     * model for more of the seller's offers, starting at offset loadedOffersCount. Nothing is
     * requested before offerResult holds an offer, since the seller id comes from it.
     */
    override fun onOfferBound(position: Int, loaded: Boolean, holder: OfferListAdapter2.OfferViewHolder) {
        AppLogger.log("MotoDetails newBinded: $position loaded: $loaded")
        if (!loaded) {
            val data = viewModel.offerResult.value
            data?.data?.also {
                viewModel.loadMoreOtherOffers(it.details.userId, loadedOffersCount)
            }
        }
    }

    /**
     * Clicks on unloaded entries are ignored. A loaded one opens another instance of this screen
     * under REQUEST_OFFER_DETAILS, and onActivityResult forwards that screen's observation change.
     */
    override fun onOfferClick(offer: Offer) {
        if (offer.loaded) {
            val intent = Intent(this, MotoDetailsActivity::class.java)
            intent.putExtra(EXTRA_MODEL, offer)
            startActivityForResult(intent,
                REQUEST_OFFER_DETAILS, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        }
    }


    /**
     * The request codes tell results apart in onActivityResult; the extra keys are public so
     * callers can start this screen and read its result with the same names.
     */
    companion object {

        const val REQUEST_NEW_OFFER = 3461
        const val REQUEST_REPORT = 3462
        const val REQUEST_OFFER_DETAILS = 3546
        const val EXTRA_PHOTOS_EDIT = "photos_edit"
        const val EXTRA_PICTURES = "Pictures"
        const val EXTRA_PRICE = "Price"
        const val EXTRA_CAR_TITLE = "CarTitle"
        const val EXTRA_CAR_DETAILS_TEXT = "carDetailsText"
        const val EXTRA_FUEL_TYPE_TEXT = "fuelTypeText"
        const val EXTRA_FROM_EDITING = "from_editing"
        const val EXTRA_EDITING_ENTERED = "editing_entered"
        const val EXTRA_SHOW_COFFEE_DIALOG = "show_coffee_dialog"
        const val EXTRA_MODEL = "extra_model"
        const val EXTRA_OBSERVE_STATUS_CHANGED = "observe_status_changed"

        const val EXTRA_LOCATION = "extra_location"

    }
}
