/*
 * Binds a list of OfferMarker items to three kinds of RecyclerView row: plain title rows, promo
 * title rows with an info dialog, and offer cards. onBindViewHolder sends each offer card to
 * bindOffer. That method either fills the card from offerDetailsValue and wires four price tabs,
 * or blanks the card under a loading placeholder while the offer is not loaded. Each card owns a
 * horizontal picture carousel whose PictureAdapter list is cleared and refilled on every bind, and
 * ImagesScrollListener keeps the photo counter current. Taps are mapped back to a position in
 * items and forwarded to OfferInteractionListener, while FavOffersMediator is bound on bind and
 * released on recycle.
 */
package app.offers.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.net.URLDecoder
import kotlin.math.roundToInt
import app.appraisal.report.ReportStatus
import app.device.AppEnvironment
import app.favourite.dao.FavOffersMediator
import app.filter.FilterKey
import app.image2.ImageLoader
import app.alvitia.FilterViewModel
import app.alvitia.OfferTextFormatter
import app.pictures.PictureAdapter
import app.ui.widgets.formatWithSpaces
import offer.model.EmptyOffer
import offer.model.FuelType2
import offer.model.NoOpImplementation
import offer.model.Offer
import offer.model.OfferMarker
import offer.model.VatRate
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * Holds no copy of items, so positions index straight into the given list, and any outside change
 * to that list must be followed by a notify call. recycler supplies the animation context and
 * turns a clicked child view back into an adapter position. activity may be null, and then dialogs
 * and link intents are skipped. It must still be set before the first loaded offer is bound,
 * because viewModel needs it. As a PictureActionListener, this adapter receives photo events from
 * every nested PictureAdapter.
 */
class OfferListAdapter(
    val items: List<OfferMarker>,
    val recycler: RecyclerView,
    val activity: FragmentActivity?,
    val listener: OfferInteractionListener? = null,
    val favOffersMediator: FavOffersMediator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PictureAdapter.PictureActionListener {

    /**
     * Created on first read, which happens only in the location step of a loaded offer. It is
     * scoped to the activity, so it is the same FilterViewModel that any other code asking that
     * activity receives.
     */
    private val viewModel by lazy { ViewModelProviders.of(activity!!).get(FilterViewModel::class.java) }
    /**
     * One Animation instance shared by every card. It is started on each view of allViews when a
     * loaded offer is bound for the first time, so several views and cards may run it together.
     */
    val fadeInAnimation =
        AnimationUtils.loadAnimation(recycler.context, R.anim.fade_in)
    /**
     * Played on the placeholder views while an offer is not loaded. The loaded branch clears it
     * before starting the fade-in.
     */
    val fadingLoadAnimation =
        AnimationUtils.loadAnimation(recycler.context, R.anim.fading_load)
    /**
     * Stroke colours are read once at construction: blueDarkColor outlines promoted cards, and
     * greyDarkColor outlines normal and placeholder cards. The other colours in bindOffer are
     * looked up on every bind.
     */
    var blueDarkColor = ContextCompat.getColor(AppEnvironment.context, R.color.blue_dark)
    var greyDarkColor = ContextCompat.getColor(AppEnvironment.context, R.color.grey_dark)

    /**
     * Only two holder kinds need work here: promo title rows get their info click wired, and offer
     * cards are filled by bindOffer. OfferTitleViewHolder matches neither case and stays as
     * inflated. The lint suppression covers the string templates passed to text views below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is PromoTitleViewHolder ->
                holder.bindInfoClick()

            holder is OfferViewHolder -> {
                holder.bindOffer(position)
            }
        }
    }

    /**
     * Written as an extension on OfferViewHolder so the card's views are reached by name. Holders
     * are reused, so both branches overwrite the state a previous offer left behind. A loaded
     * offer fills every section from offerDetailsValue, which must then be non-null, and rebinds
     * the tab and link listeners. A not-loaded offer empties the texts, drops the listeners and
     * shows the loading placeholder. In both cases listener.onPhotoLoaded receives the position
     * and the loaded state at the end.
     */
    private fun OfferViewHolder.bindOffer(position: Int) {
        // The cast holds because getItemViewType gives TYPE_OFFER, and so an OfferViewHolder, only
        // to Offer items.
        val offer = items[position] as Offer

        if (offer.isLoaded)
        {
            // Hands the favourite icon to the mediator, keyed by hashedId. onViewRecycled later
            // releases the same hashedId, so the two calls stay paired for each bound offer.
            favOffersMediator.bindOffer(
                hashedId = offer.offerDetailsValue!!.hashedId,
                position = position,
                imageView = favButton,
                null
            )

              // Read once before the loop, because the flag is set during the first iteration.
              // With six views in allViews and a fresh offer, shouldAnimate stays true and all six
              // fade in. On any later bind of the same offer it is false, and the views appear
              // without animation.
              val shouldAnimate = !offer.animated
              for (view in allViews)
                              {
                                  // View.foreground exists from API 23, so on older devices the
                                  // placeholder is never added and this whole step, fade-in
                                  // included, is skipped.
                                  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                                  {
                                      // drop the loading placeholder
                                      view.foreground = null
              
                                      // Stops the fadingLoadAnimation that the not-loaded branch
                                      // may have started on this reused view.
                                      view.clearAnimation()
              
                                      if (shouldAnimate) {
                                          view.startAnimation(fadeInAnimation)
                                          // The flag lives on the Offer object in items, not on
                                          // the holder, so it persists when the card scrolls away
                                          // and the holder is reused for another row.
                                          offer.animated = true
                                      }
                                  }
                              }



            //promoted label
                    promotedView.setVisible(offer.offerDetailsValue!!.offerPromoted == true)
                    
                    // Every bind starts with the vehicle price tab selected: its data container is
                    // shown and the loan, leasing and rent containers are hidden. This undoes
                    // whatever tab was picked on the offer this holder showed before.
                    priceVehicleDataContainer.visibility = View.VISIBLE
                    priceLoanVehicleDataContainer.visibility = View.GONE
                    leasingPriceContainer.visibility = View.GONE
                    rentPriceContainer.visibility = View.GONE

                     // offerPromoted is nullable, so null counts as not promoted here and in every
                     // later promoted check.
                     if(offer.offerDetailsValue!!.offerPromoted==true) {
                             // Both branches set the same views, so a reused card never keeps the
                             // other style. The vehicle and auction tabs lose their background
                             // because the vehicle tab is the selected one at bind time. Rent,
                             // leasing and loan get the unselected top-right border.
                             offerCardView.setBackgroundResource(R.drawable.rectangle_corners_blue)
                             offerCardView.strokeColor = blueDarkColor
                             vehiclePriceText.background = null
                             auctionPriceText.background = null
                             
                             rentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                             leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                             loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                             viewBelowCarTitle.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.view_section_blue))
                             viewBelowPriceSection.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.view_section_blue))
                             viewBelowCarData.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.view_section_blue))
                             viewBelowLocationData.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.view_section_blue))
                         }
                         else{
                                // Non-promoted counterpart: white card, grey stroke, plain
                                // top-right borders and light grey dividers.
                                offerCardView.setBackgroundResource(R.drawable.rectangle_corners_white)
                                offerCardView.strokeColor = greyDarkColor
                                vehiclePriceText.background = null
                                auctionPriceText.background = null
                                rentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                viewBelowCarTitle.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.very_light_grey))
                                viewBelowPriceSection.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.very_light_grey))
                                viewBelowCarData.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.very_light_grey))
                                viewBelowLocationData.setBackgroundColor(ContextCompat.getColor(AppEnvironment.context, R.color.very_light_grey))
                             }

             // images
                    val adapter = (imagesRecycler.adapter as? PictureAdapter)
                    // The PictureAdapter list is the ArrayList created in onCreateViewHolder, so
                    // the cast to MutableList holds. Clearing first removes the previous offer's
                    // photos, and each photo is then reduced to its url string.
                    adapter?.apply {
                        (getItems() as MutableList<Any>).clear()
                        // A null photo list leaves the picture list empty, and the refresh still
                        // runs so the old photos disappear.
                        offer.photoList?.run {
                            (getItems() as MutableList<Any>).addAll(map { it.url })
                        }
                        notifyDataSetChanged()
                    }

                    // fav
                    favButton.setVisible(true)
                
                    // Shown only when appraiserReportStatus is set and is not
                    // NO_PERMISSION_FOR_VISIT. Any other status shows the label.
                    eReportLabel.setVisible(
                                             offer.offerDetailsValue!!.appraiserReportStatus != ReportStatus.NO_PERMISSION_FOR_VISIT &&
                                                     offer!!.offerDetailsValue!!.appraiserReportStatus != null)

                    // title
                    carTitleText.text =
                        if(offer.offerDetailsValue!!.model == "Pozostałe")
                            // When model equals the literal above, only the brand is shown.
                            // Otherwise brand and model are joined with one space, so brand A and
                            // model B read "A B".
                            offer.offerDetailsValue!!.brand
                        else
                            "${offer.offerDetailsValue!!.brand} " +
                                "${offer.offerDetailsValue!!.model}"


                    // Resets the tab fonts to the bind-time selection: vehicle and auction prices
                    // bold and black, the three installment tabs normal weight. The click
                    // listeners below change these, so the reset keeps a reused card from showing
                    // a stale selection.
                    vehiclePriceText.setTypeface(null, Typeface.BOLD)
                    vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.black))// vehicle price is selected by default

                    auctionPriceText.setTypeface(null, Typeface.BOLD)
                    auctionPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.black))

                    leasingPriceText.setTypeface(null, Typeface.NORMAL)
                    loanInstallmentPriceText.setTypeface(null, Typeface.NORMAL)
                    rentPriceText.setTypeface(null, Typeface.NORMAL)
                        /* price label | start*/

                    if(offer.offerDetailsValue!!.auction==true) {
                                 // Auction offers show a single auction price in place of the
                                 // whole tab strip. While this container is hidden, the
                                 // installment tabs and their listeners cannot be reached.
                                 pricesContainer.visibility = View.GONE
                                 auctionPriceText.visibility = View.VISIBLE
                                 }
                    else {

                                // Each installment tab is shown only when its value is present. An
                                // offer with only leasingInstallment set shows the vehicle and
                                // leasing tabs and hides rent and loan.
                                pricesContainer.visibility = View.VISIBLE
                                auctionPriceText.visibility = View.GONE

                                rentPriceText.setVisibility(if(offer.offerDetailsValue!!.rentalInstallment!=null) View.VISIBLE else View.GONE)
                                leasingPriceText.setVisibility(if(offer.offerDetailsValue!!.leasingInstallment!=null) View.VISIBLE else View.GONE)
                                loanInstallmentPriceText.setVisibility(if(offer.offerDetailsValue!!.loanInstallment!=null) View.VISIBLE else View.GONE)
                                                             }

                         // Unselected tab text is blue on promoted cards and grey otherwise. Each
                         // click listener reapplies this rule to the tabs it deselects.
                         if(offer.offerDetailsValue!!.offerPromoted==true){
                                                   rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                   leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                   loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                             }
                                      else{
                                               rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                               leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                               loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                 }
                            // set vehicle data
                            vehiclePriceText.setOnClickListener {
                                                    // The four tab listeners are replaced on every bind
                                                    // and capture this offer, reading offerDetailsValue
                                                    // when clicked. They share one pattern: the clicked
                                                    // tab loses its background, turns bold and black,
                                                    // and shows only its own container. Deselected tabs
                                                    // that come before it in the order vehicle, rent,
                                                    // leasing, loan get a bottom-right border, and those
                                                    // after it get a top-right border. Vehicle comes
                                                    // first, so selecting it gives all three others
                                                    // top-right borders, matching the bind-time state.
                                                    vehiclePriceText.background = null
                                                    vehiclePriceText.setTypeface(null, Typeface.BOLD)
                                                    rentPriceText.setTypeface(null, Typeface.NORMAL)
                                                    leasingPriceText.setTypeface(null, Typeface.NORMAL)
                                                    loanInstallmentPriceText.setTypeface(null, Typeface.NORMAL)
                                                    vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.black))

                                                    // After any tab click exactly one of the four price
                                                    // containers is visible, because each listener hides
                                                    // the other three.
                                                    priceVehicleDataContainer.visibility = View.VISIBLE
                                                    rentPriceContainer.visibility = View.GONE
                                                    priceLoanVehicleDataContainer.visibility = View.GONE
                                                    leasingPriceContainer.visibility = View.GONE

                                                    // Rent, leasing and loan all come after vehicle, so
                                                    // they return to the top-right border and the blue
                                                    // or grey text of the bind-time state.
                                                    if(offer.offerDetailsValue!!.offerPromoted==true){
                                                                                rentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                                                                                leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                                                                                loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                                                                                rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                  }
                                                                              else{
                                                                                rentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                                                                leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                                                                loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                                                                rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                              }
                                                  }
                             // rent
                             rentPriceText.setOnClickListener {
                                                     // Rent is second in the order, so vehicle, before
                                                     // it, gets the bottom-right border, and leasing and
                                                     // loan, after it, get the top-right one.
                                                     rentPriceText.background = null
                                                     rentPriceText.setTypeface(null, Typeface.BOLD)
                                                     leasingPriceText.setTypeface(null, Typeface.NORMAL)
                                                     loanInstallmentPriceText.setTypeface(null, Typeface.NORMAL)
                                                     vehiclePriceText.setTypeface(null, Typeface.NORMAL)
                                                     rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.black))

                                                     rentPriceContainer.visibility = View.VISIBLE
                                                     // Reads rentalInstallment from the captured offer at
                                                     // click time and shows its plain string form,
                                                     // without formatWithSpaces. The rent tab is visible
                                                     // only when that value was non-null at bind time.
                                                     rentPriceValueText.text = "${offer.offerDetailsValue!!.rentalInstallment}"
                             
                                                     priceVehicleDataContainer.visibility = View.GONE
                                                     priceLoanVehicleDataContainer.visibility = View.GONE
                                                     leasingPriceContainer.visibility = View.GONE

                                                     if(offer.offerDetailsValue!!.offerPromoted==true){
                                                                                 vehiclePriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right_promoted)
                                                                                 leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                                                                                 loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                                                                                 leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                 loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                 vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                   }
                                                                   else{
                                                                                 vehiclePriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right)
                                                                                 leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                                                                 loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                                                                 leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                 loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                 vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                 }
                                                     }
                             // leasing
                             leasingPriceText.setOnClickListener {
                                                     // Leasing is third: vehicle and rent get
                                                     // bottom-right borders, and only loan keeps the
                                                     // top-right one.
                                                     leasingPriceText.background = null
                                                     leasingPriceText.setTypeface(null, Typeface.BOLD)
                                                     loanInstallmentPriceText.setTypeface(null, Typeface.NORMAL)
                                                     vehiclePriceText.setTypeface(null, Typeface.NORMAL)
                                                     rentPriceText.setTypeface(null, Typeface.NORMAL)
                                                     leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.black))

                                                     leasingPriceContainer.visibility = View.VISIBLE
                                                     leasingPriceValueText.text= "${offer.offerDetailsValue!!.leasingInstallment}"
                             
                                                     priceVehicleDataContainer.visibility = View.GONE
                                                     priceLoanVehicleDataContainer.visibility = View.GONE
                                                     rentPriceContainer.visibility = View.GONE

                                                     if(offer.offerDetailsValue!!.offerPromoted==true){
                                                                                 vehiclePriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right_promoted)
                                                                                 rentPriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right_promoted)
                                                                                 loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right_promoted)
                                                                                 loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                 vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                 rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                     }
                                                     else{
                                                                                 vehiclePriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right)
                                                                                 rentPriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right)
                                                                                 loanInstallmentPriceText.setBackgroundResource(R.drawable.rectangle_border_top_right)
                                                                                 loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                 vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                 rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                     }
                             }
                            // loan installment
                                loanInstallmentPriceText.setOnClickListener {
                                                                            // Loan is last in the order, so all three other tabs
                                                                            // get the bottom-right border.
                                                                            loanInstallmentPriceText.background = null
                                                                            loanInstallmentPriceText.setTypeface(null, Typeface.BOLD)
                                                                            vehiclePriceText.setTypeface(null, Typeface.NORMAL)
                                                                            rentPriceText.setTypeface(null, Typeface.NORMAL)
                                                                            leasingPriceText.setTypeface(null, Typeface.NORMAL)
                                                                            loanInstallmentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.black))

                                                                            priceLoanVehicleDataContainer.visibility = View.VISIBLE
                                                                            // Same capture rule as the rent value. This tab is
                                                                            // only visible when loanInstallment is
                                                                            // non-null.
                                                                            priceInstallmentValueText.text= "${offer.offerDetailsValue!!.loanInstallment}"
                                                                            priceVehicleDataContainer.visibility = View.GONE
                                                                            rentPriceContainer.visibility = View.GONE
                                                                            leasingPriceContainer.visibility = View.GONE

                                                                            if(offer.offerDetailsValue!!.offerPromoted==true){
                                                                                                                          vehiclePriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right_promoted)
                                                                                                                          rentPriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right_promoted)
                                                                                                                          leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right_promoted)
                                                                                                                          vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                                                          rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                                                          leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_price_text))
                                                                                                                          }
                                                                                                                          else {
                                                                                                                          vehiclePriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right)
                                                                                                                          rentPriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right)
                                                                                                                          leasingPriceText.setBackgroundResource(R.drawable.rectangle_border_bottom_right)
                                                                                                                         vehiclePriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                                                         rentPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                                                         leasingPriceText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.grey_text))
                                                                                                                           }
                                                                                 }

                             /* price label | end*/


                            /*check offer*/
                                             checkOffer.visibility = if (offer.offerDetailsValue!!.url != null) View.VISIBLE else View.GONE
                                             // The button is visible only when url is set,
                                             // and the listener checks it again at click time.
                                             checkOffer.setOnClickListener {
                                                                             // The stored url is decoded from its percent-encoded
                                                                             // form as UTF-8 before parsing, so "%2F" becomes "/"
                                                                             // and "+" becomes a space. The intent is started
                                                                             // only when activity is present.
                                                                             offer.offerDetailsValue!!.url?.let {
                                                                                                                    val url = URLDecoder.decode(it, "UTF-8")
                                                                                                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                                                                                                    activity?.startActivity(intent)
                                                                                                                            }
                                                                                               }
                                            // The monthly box opens the same url as checkOffer.
                                            // Its visibility follows loanInstallment rather than
                                            // url, so when url is null a click here does nothing.
                                            pricePerMonthContainer.setOnClickListener {
                                                                            offer.offerDetailsValue!!.url?.let {
                                                                                     val url = URLDecoder.decode(it, "UTF-8")
                                                                                     activity?.let {
                                                                                         val intent = Intent(Intent.ACTION_VIEW)
                                                                                         intent.data = Uri.parse(url)
                                                                                         activity.startActivity(intent)
                                                                                     }
                                                                                 }
                                                                   }

                            /* price label and currency | start*/

                             when (offer.offerDetailsValue!!.currency) {
                                                                        "EUR" -> currencyText.setText(R.string.euro_text)
                                                                        "USD" -> currencyText.setText(R.string.usd_text)
                                                                        else -> {
                                                                                 // Any currency other than EUR and USD, PLN and null
                                                                                 // included, gets the PLN label.
                                                                                 currencyText.setText(R.string.pln_text)
                                                                                  }
                                                                        }
                            // Chooses the label and the amount together. A PLN or null currency
                            // uses priceBrutto or price, and any other currency uses the foreign
                            // fields. For example, EUR with brutto true shows
                            // foreignCurrencyPriceBrutto under the brutto label. USD with brutto
                            // false shows foreignCurrencyPrice under the netto label.
                            if (offer.offerDetailsValue!!.brutto) {
                                                                    nettoBruttoText.setText(R.string.brutto_text)
                                                                    if (offer.offerDetailsValue!!.currency == "PLN" || offer.offerDetailsValue!!.currency == null)
                                                                        fullPriceText.text = "${offer.offerDetailsValue!!.priceBrutto}".formatWithSpaces()
                                                                    else
                                                                        fullPriceText.text = "${offer.offerDetailsValue!!.foreignCurrencyPriceBrutto}".formatWithSpaces()
                                                                      } 
                            else {
                                                              nettoBruttoText.setText(R.string.netto_text)
                                                              if (offer.offerDetailsValue!!.currency == "PLN" || offer.offerDetailsValue!!.currency == null)
                                                                    fullPriceText.text = "${offer.offerDetailsValue!!.price}".formatWithSpaces()
                                                              else
                                                                    fullPriceText.text = "${offer.offerDetailsValue!!.foreignCurrencyPrice}".formatWithSpaces()
                                                                    }
                            // This must stay after the brutto/netto choice because it overrides
                            // it. With no priceBrutto the card always shows the netto label and
                            // price, whatever the currency or the brutto flag.
                            if (offer.offerDetailsValue!!.priceBrutto == null) {
                                   nettoBruttoText.setText(R.string.netto_text)
                                   fullPriceText.text = "${offer.offerDetailsValue!!.price}".formatWithSpaces()
                                                                             }

                            /* month price */
                            if (offer.offerDetailsValue!!.loanInstallment == null) {
                                                                                         // The monthly box is tied to loanInstallment,
                                                                                         // the same value that controls the loan tab.
                                                                                         pricePerMonthContainer.visibility = View.GONE
                                                                                    } else {
                                                                                         // Shown as the plain string of loanInstallment, not
                                                                                         // passed through formatWithSpaces like the full
                                                                                         // price.
                                                                                         pricePerMonthContainer.visibility = View.VISIBLE
                                                                                         priceMonthlyValueText.text = "${offer.offerDetailsValue!!.loanInstallment}"
                                                                                           }
                    // Resets the counter text to the first photo over the photo count, with a null
                    // list counted as zero. ImagesScrollListener rewrites it after each swipe.
                    imagesCountText.text = "1 z ${offer.photoList?.size ?: 0}"

                    // details
                    var details = ""
                    // Starts with a bullet separator padded by spaces, then the year. When mileage
                    // is present, it adds another padded bullet, the value passed through
                    // formatWithSpaces, and " km". A null mileage leaves only the leading
                    // separator and the year.
                    details = "$details      \u2022      ${offer.offerDetailsValue!!.year}"
                    offer.offerDetailsValue!!.mileage?.let {
                        details = "$details     \u2022      ${it.toString().formatWithSpaces()} km"
                    }
                    carDetailsText.text = details

                    // engine capacity
                    val engineCapacity = offer.offerDetailsValue!!.engineCapacity ?: 0
                    // Converts cm3 to litres rounded to one decimal. For 1598, 1598 / 100 is
                    // 15.98, roundToInt gives 16, and 16 / 10 gives 1.6, shown as "1.6 l". Values
                    // below 1000 stay in cm3, so 998 shows "998 cm3". A null capacity counts as 0.
                    val engineCapacityLitersFloat = (engineCapacity.toFloat() / 100f).roundToInt() / 10f

                    var engineCapacityText =
                        if (engineCapacity >= 1000)
                            "${engineCapacityLitersFloat} l"
                        else
                            "$engineCapacity cm3"

                    // The local engineCapacityText string shadows the holder field of the same
                    // name, so this. is needed to reach the TextView. A zero or missing capacity
                    // hides it.
                    if(engineCapacity==0){
                                            this.engineCapacityText.setVisibility(View.GONE)

                    }
                    else{
                        this.engineCapacityText.setVisibility(View.VISIBLE)

                    }

                    // Appends a padded bullet only when a known fuel type follows. This is the
                    // same condition that shows fuelTypeText, so a card without a fuel label shows
                    // no trailing separator.
                    offer.offerDetailsValue!!.fuelType?.let {
                        if (it != FuelType2.UNKNOWN)
                            engineCapacityText = "$engineCapacityText     \u2022      "
                    }
                    this.engineCapacityText.text = engineCapacityText

                    // fuelTypeText
                    val fuelType = offer.offerDetailsValue!!.fuelType

                    fuelTypeText.setVisible(
                        fuelType != FuelType2.UNKNOWN && fuelType != null)

                    // The text is set for UNKNOWN too, but the view is hidden in that case.
                    fuelType?.let {
                        this.fuelTypeText.setText(it.shortStringRes)
                    }

                    //FV
                    val vatType = offer.offerDetailsValue!!.fv
                    // Hidden for null, UNKNOWN and NONE. Among the visible rates, FV23 reads "FV
                    // 23" and every other rate gets the second literal. The text is assigned even
                    // while the view is hidden.
                    fvTypeText.setVisible(vatType != null && vatType != VatRate.UNKNOWN && vatType != VatRate.NONE)
                    val FV = if(vatType == VatRate.FV23) String.format("FV %s", "23") else String.format("FV %s", "Marża")
                    fvTypeText.text = FV

                    // location
                    val district = if (viewModel.tempFilters.value.find {it.key == FilterKey.DISTRICT_NAME} != null)
                                       // The district name is used only while the temporary
                                       // filters contain a DISTRICT_NAME entry and the name is not
                                       // blank. Otherwise the voivodeship name is shown.
                                       offer.offerDetailsValue!!.districtName?.takeIf { it.isNotBlank() }?.capitalize() ?: itemView.context.getString(offer.offerDetailsValue!!.voivodeship.text)
                                   else
                                       itemView.context.getString(offer.offerDetailsValue!!.voivodeship.text)

                    // The value is computed from the filters as they stand at bind time. A later
                    // change to tempFilters shows only after the card is bound again.
                    locationVoivodeshipText.text = district

                    //miasto
                    val city = offer.offerDetailsValue!!.cityName
                    // cityName may be null. The text is assigned as it is, and the view is hidden
                    // when the name is null or blank.
                    locationCityText.text = city
                    locationCityText.setVisible(!city.isNullOrBlank())

                    // A missing dealer marks a private offer: only the private container is shown,
                    // and its text colour follows the promoted flag.
                    if (offer.dealer == null) {
                                                    offerPrivateContainer.visibility = View.VISIBLE
                                                    offerDealerContainer.visibility = View.GONE
                                                    offerPrivateText.setText(R.string.private_offer)

                                                    if (offer.offerDetailsValue!!.offerPromoted==true) offerPrivateText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.blue_private_offer))
                                                    else offerPrivateText.setTextColor(ContextCompat.getColor(AppEnvironment.context, R.color.gray_private_offer))

                           }

                    else {
                                  offerDealerContainer.visibility = View.VISIBLE
                                  offerPrivateContainer.visibility = View.GONE

                                  // With a null or empty logo url, the dealer description stands
                                  // in for the logo. Otherwise ImageLoader loads the logo into the
                                  // reused ImageView and the description is hidden.
                                  if (offer.dealer?.logoWebpUrl.isNullOrEmpty()) {
                                                                                         dealerLogo.visibility = View.GONE
                                                                                         dealerDescriptionText.visibility = View.VISIBLE
                                                                                         dealerDescriptionText.text = offer.dealer?.description
                                                                                      } else {
                                                                                         dealerLogo.visibility = View.VISIBLE
                                                                                         dealerDescriptionText.visibility = View.GONE
                                                                                         ImageLoader
                                                                                            .with(itemView.context)
                                                                                            .load(offer.dealer?.logoWebpUrl)
                                                                                            .into(dealerLogo)
                                                                                          }

                          }

                    /*auction*/
                    if(offer.offerDetailsValue!!.auction==true) {

                              auctionTypeText.setVisible(true)

                              // The remaining time is formatted once per bind from the offer.
                              // Nothing here refreshes it while the card stays on screen.
                              remainingTimeText.text = OfferTextFormatter.formatTimeUntilEnd(offer, itemView.context)
                              remainingTimeText.setVisible(true)

                             }
                    else {
                             // Non-auction cards hide both auction labels, clearing any left by a
                             // previous auction offer on this holder.
                             auctionTypeText.setVisible(false)
                             remainingTimeText.setVisible(false)
                          }
                     }
        else {
                (imagesRecycler.adapter as? PictureAdapter)?.apply {
                                                                    (getItems() as MutableList<Any>).clear()
                                                                    notifyDataSetChanged()
                                                                   }
                // A not-loaded offer gets a blank card: texts emptied, and labels and the fav
                // button hidden. This way nothing from an offer previously bound to the reused
                // holder stays visible.
                auctionTypeText.setVisible(false)
                remainingTimeText.setVisible(false)
                favButton.setVisible(false)
                carTitleText.text = ""
                distanceText.text = ""
                imagesCountText.text = ""
                priceText.text = ""
                priceMonthlyValueText.text = ""
                carDetailsText.text = ""
                fuelTypeText.text = ""
                fuelTypeText.background = null
                engineCapacityText.text = ""
                locationVoivodeshipText.text = ""
                locationCityText.text = ""
                fvTypeText.setVisible(false)
                cepikContainer.setVisible(false)
                promotedView.setVisible(false)
                eReportLabel.setVisible(false)
                // The same white background and grey stroke as a non-promoted loaded card.
                offerCardView.setBackgroundResource(R.drawable.rectangle_corners_white)
                offerCardView.strokeColor = greyDarkColor
                checkOffer.visibility = View.GONE
                // Removed because the listeners set by a loaded bind captured that earlier offer.
                // Without this, tapping the placeholder would open the earlier offer's url or
                // switch its tabs.
                checkOffer.setOnClickListener(null)
                pricePerMonthContainer.setOnClickListener(null)
                vehiclePriceText.setOnClickListener(null)
                rentPriceText.setOnClickListener(null)
                leasingPriceText.setOnClickListener(null)
                loanInstallmentPriceText.setOnClickListener(null)

                // On API 23 and above, each view in allViews gets the placeholder foreground and
                // the fading animation. The loaded branch removes both once the offer is loaded.
                for (view in allViews) {
                                           if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                                 view.foreground = itemView.context.getDrawable(R.drawable.rectangle_foreground_lazy)
                                                 view.clearAnimation()
                                                 view.startAnimation(fadingLoadAnimation)
                                            }
                                          }
            }
        // Reported after both branches, with the position and whether real data was shown.
        listener?.onPhotoLoaded(position, offer.isLoaded)
        }

    /**
     * Set on each offer card's root view, so the clicked view is itself the recycler child and its
     * position can be read directly. NO_POSITION, which the recycler reports for a view being
     * removed or not yet laid out, ends the click without effect. Otherwise the offer is forwarded
     * to onOfferOpened.
     */
    private val itemClickListener = View.OnClickListener { view ->
        val position = recycler.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return@OnClickListener
        val holder = recycler.findViewHolderForAdapterPosition(position) as? OfferViewHolder
        listener?.onOfferOpened(items[position] as Offer, position)
    }

    /**
     * The favourite button sits three parents below the card root. The walk must end on a direct
     * child of recycler, so changing the nesting in item_moto breaks this lookup. The click only
     * forwards the offer and its position to onOfferClicked.
     */
    private val favClickListener = View.OnClickListener { view ->
        val itemLayout = view.parent.parent.parent as View
        val position = recycler.getChildAdapterPosition(itemLayout)
        if (position == RecyclerView.NO_POSITION) return@OnClickListener
        val offer = items[position] as Offer
        listener?.onOfferClicked(offer, position)
    }

    /**
     * Builds one holder per view type, and any other type throws. Offer cards get their listeners
     * and picture carousel here, once per holder. The listeners find the position at click time,
     * so they stay correct when the holder is rebound to another offer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_EMPTY -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.item_offer_title, parent, false)
                OfferTitleViewHolder(view)
            }
            TYPE_PROMO -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.item_promo_offer_title, parent, false)
                PromoTitleViewHolder(view)
            }
            TYPE_OFFER -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val offerView = layoutInflater.inflate(R.layout.item_moto, parent, false)
                offerView.setOnClickListener(itemClickListener)
                val holder = OfferViewHolder(offerView)
                holder.favButton.setOnClickListener(favClickListener)
                val snapHelper = PagerSnapHelper()
                val context = holder.imagesRecycler.context
                val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.imagesRecycler.layoutManager = manager
                // The carousel starts with an empty ArrayList that bindOffer fills. Passing this
                // adapter as the action listener routes photo taps and more-photos requests back
                // to onPictureSelected and onMorePhotosRequested.
                holder.imagesRecycler.adapter = PictureAdapter(
                    ArrayList<Any>(),
                    holder.imagesRecycler,
                    R.layout.item_picture_small,
                    this
                )
                // Snapping settles each swipe on one picture, which lets ImagesScrollListener take
                // the first visible item as the current photo.
                snapHelper.attachToRecyclerView(holder.imagesRecycler)
                holder.imagesRecycler.addOnScrollListener(ImagesScrollListener(manager, holder))
                return holder
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Looks up the position through recycler, and the range check drops NO_POSITION and any
     * position beyond the current items. Only Offer rows release their favourite binding, using
     * the same hashedId passed in bindOffer.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val position = recycler.getChildAdapterPosition(holder.itemView)
        if (position >= 0 && position < items.size) {
            val offer = items[position]
            if (offer is Offer) {
                favOffersMediator.recycle(offer.offerDetailsValue!!.hashedId)

            }
        }
    }

    /**
     * The nested picture recycler sits two parents below the card root, so that ancestor is the
     * view recycler knows. Tapping a photo opens the offer just like tapping the card, and the
     * picture and its index go unused.
     */
    override fun onPictureSelected(picture: String, pos: Int, recylerView: RecyclerView) {
        val itemLayout = recylerView.parent.parent as View
        val position = recycler.getChildAdapterPosition(itemLayout)
        if (position == RecyclerView.NO_POSITION) return
        val holder = recycler.findViewHolderForAdapterPosition(position) as? OfferViewHolder
        listener?.onOfferOpened(items[position] as Offer, position)
    }

    /**
     * Uses the same two-parent walk as onPictureSelected and forwards the offer to
     * onOfferSelected.
     */
    override fun onMorePhotosRequested(recyclerView: RecyclerView) {
        val itemLayout = recyclerView.parent.parent as View
        val position = recycler.getChildAdapterPosition(itemLayout)
        if (position == RecyclerView.NO_POSITION) return
        listener?.onOfferSelected(items[position] as Offer)
    }

    /**
     * Decides the row kind from the item's class: Offer gives a card, EmptyOffer a title row and
     * NoOpImplementation a promo title row. Any other OfferMarker throws, so a new marker type
     * needs a case here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Offer -> TYPE_OFFER
            is EmptyOffer -> TYPE_EMPTY
            is NoOpImplementation -> TYPE_PROMO
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Counts every marker, title rows included, so adapter positions match indexes in items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Finds every card view once at creation, and bindOffer and the listeners then write to these
     * references. The ids come from item_moto, the layout onCreateViewHolder inflates for this
     * holder.
     */
    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val imagesRecycler = view.findViewById<RecyclerView>(R.id.carImages)
        val carTitleText = view.findViewById<TextView>(R.id.carTitle)
        val carDetailsText = view.findViewById<TextView>(R.id.carDetailsText)
        val priceText = view.findViewById<TextView>(R.id.priceText)
        val vehiclePriceText = view.findViewById<TextView>(R.id.vehiclePriceText)
        val distanceText = view.findViewById<TextView>(R.id.distanceText)
        val imagesCountText = view.findViewById<TextView>(R.id.imagesCount)
        val favButton = view.findViewById<ImageView>(R.id.favButton)
        val fuelTypeText = view.findViewById<TextView>(R.id.fuelTypeText)
        val engineCapacityText = view.findViewById<TextView>(R.id.engineCapacity)
        val fvTypeText = view.findViewById<TextView>(R.id.fvTypeText)
        val cepikContainer = view.findViewById<LinearLayout>(R.id.cepikContainer)
        val auctionTypeText = view.findViewById<TextView>(R.id.auctionTypeText)
        val remainingTimeText = view.findViewById<TextView>(R.id.remainingTimeText)
        val locationVoivodeshipText: TextView = view.findViewById(R.id.locationVoivodeshipText)
        val locationCityText: TextView = view.findViewById(R.id.locationCity)
        val promotedView: View = view.findViewById(R.id.promoted)
        val eReportLabel: View = view.findViewById(R.id.eReportLabel)
        val rentPriceText : TextView = view.findViewById(R.id.rentPriceText)
        val leasingPriceText : TextView = view.findViewById(R.id.leasingPriceText)
        val loanInstallmentPriceText : TextView = view.findViewById(R.id.loanInstallmentPriceText)
        val fullPriceText:TextView = view.findViewById(R.id.fullPriceText)
        val offerCardView : MaterialCardView = view.findViewById(R.id.cardViewOfferContainer)
        val nettoBruttoText: TextView=view.findViewById(R.id.nettoBruttoText)
        val currencyText : TextView=view.findViewById(R.id.currencyText)
        val rentPriceValueText:TextView=view.findViewById(R.id.rentPriceValueText)
        val leasingPriceValueText:TextView=view.findViewById(R.id.leasingPriceValueText)
        val priceInstallmentValueText:TextView=view.findViewById(R.id.priceInstallmentValueText)
        val priceLoanVehicleDataContainer:LinearLayout=view.findViewById(R.id.priceLoanVehicleDataContainer)
        val priceVehicleDataContainer:LinearLayout=view.findViewById(R.id.priceVehicleDataContainer)
        val priceMonthlyValueText:TextView=view.findViewById(R.id.priceMonthlyValueText)
        val auctionPriceText : TextView = view.findViewById(R.id.auctionPriceText)
        val pricePerMonthContainer :LinearLayout = view.findViewById(R.id.pricePerMonth)
        val rentPriceContainer :LinearLayout = view.findViewById(R.id.rentPriceContainer)
        val leasingPriceContainer :LinearLayout = view.findViewById(R.id.leasingPriceContainer)
        val offerPrivateContainer: LinearLayout = view.findViewById(R.id.offerPrivateContainer)
        val offerPrivateText: TextView = view.findViewById(R.id.offerPrivate)
        val dealerLogo: ImageView = view.findViewById(R.id.dealerLogoIv)
        val dealerDescriptionText: TextView = view.findViewById(R.id.dealerDescription)
        val offerDealerContainer: LinearLayout = view.findViewById(R.id.offerDealerContainer)
        val pricesContainer: LinearLayout = view.findViewById(R.id.pricesContener)
        val viewBelowCarTitle = view.findViewById<View>(R.id.viewBelowCarTitle)
        val viewBelowPriceSection = view.findViewById<View>(R.id.viewBelowPriceSection)
        val viewBelowCarData = view.findViewById<View>(R.id.viewBelowCarData)
        val viewBelowLocationData = view.findViewById<View>(R.id.viewBelowLocationData)
        val checkOffer = view.findViewById<View>(R.id.checkOffer)

            /**
             * The six text views that carry the loading placeholder and the fade-in. A view added
             * here takes part in both.
             */
            val allViews: List<View> = listOf(
                carTitleText,
                carDetailsText,
                distanceText,
                priceText,
                imagesCountText,
                locationVoivodeshipText
            )

        /**
         * A newly created holder starts with no animation on these views, and binding then decides
         * which one to start.
         */
        init {
            allViews.forEach {
                view -> view.clearAnimation()
            }
        }
    }

    /**
     * Inner so it can reach activity for the dialog. The info icon listener is replaced on every
     * bind. Without an activity the tap does nothing; otherwise a dialog shows the promo info text
     * with one button that dismisses it.
     */
    inner class PromoTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val infoImage = view.findViewById<ImageView>(R.id.infoImage)

        fun bindInfoClick() {
            infoImage.setOnClickListener {
                activity?.let {
                    AlertDialog.Builder(it)
                        .setMessage(R.string.info_offer_promo)
                        .setPositiveButton(R.string.info_ok_text) { dialog,_ -> dialog.dismiss() }
                        .create()
                        .show()
                }
            }
        }
    }

    /**
     * Used for EmptyOffer rows. It has no fields, and onBindViewHolder does nothing for it.
     */
    class OfferTitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // updates the image counter once scrolling stops or settles
    class ImagesScrollListener(
        private val manager: LinearLayoutManager,
        private val holder: OfferViewHolder
    ) : RecyclerView.OnScrollListener() {

        /**
         * findFirstVisibleItemPosition is zero-based, hence the +1. On the third of eight photos
         * the text becomes "3 z 8", with the total taken from the picture adapter's itemCount.
         * With no items the manager returns NO_POSITION, -1, which gives "0 z 0".
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                val pos = manager.findFirstVisibleItemPosition() + 1
                holder.imagesRecycler.adapter?.run {
                    holder.imagesCountText.text = "$pos z $itemCount"
                }
            }
        }
    }

    /**
     * Row view types shared by getItemViewType and onCreateViewHolder. Each value must stay
     * distinct for the two to agree.
     */
    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_PROMO = 1
        const val TYPE_OFFER = 2
    }
}
