/*
 * Renders offers in a RecyclerView with lazy loading. An offer that is not loaded yet is drawn
 * blank, with a placeholder foreground and the fading_load animation. Once it is loaded, its
 * photo, title, price, year, mileage and fuel badge are filled in, with a fade-in that runs only
 * once per offer. The row equal to currentOffer uses an empty layout, takes no taps and is not
 * bound. Every other bind ends by passing the position, load state and holder to the optional
 * listener.
 */
package app.offers.ui

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import app.ui.widgets.formatWithSpaces
import offer.model.FuelType2 as FuelType
import offer.model.Offer
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class OfferListAdapter2(
    val items: List<Offer>,
    val currentOffer: Offer,
    val recycler: RecyclerView,
    val listener: OfferActionListener? = null
) : RecyclerView.Adapter<OfferListAdapter2.OfferViewHolder>() {
    /**
     * View type ids: 1 for regular rows and 2 for the currentOffer row; getItemViewType and
     * onCreateViewHolder both branch on them.
     */
    private val viewTypeOffer = 1
    private val viewTypeCurrent = 2
    /**
     * Both animations are created once per adapter and shared by all rows.
     */
    val fadeInAnimation =
        AnimationUtils.loadAnimation(recycler.context, R.anim.fade_in)
    val fadingLoadAnimation =
        AnimationUtils.loadAnimation(recycler.context, R.anim.fading_load)

    private val clickListener = View.OnClickListener { onItemClick(it) }

    private fun onItemClick(view: View) {
        val index = recycler.getChildAdapterPosition(view)
        // Taps that arrive while the row has no adapter position are ignored.
        if (index == RecyclerView.NO_POSITION) return
        listener?.onOfferClicked(items[index])
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        val offer = items[position]

        // The currentOffer row returns before any binding, so onOfferBound is never called for it.
        if (holder.itemViewType == viewTypeCurrent)
            return
        // lazy loading offers
        if (offer.isLoaded) {
            // This removes the placeholder foreground and animation left by an unloaded bind.
            // View.foreground needs API 23 (M), so older devices get neither the placeholder nor
            // the fade.
            for (view in holder.textViews) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.foreground = null
                    view.clearAnimation()
                    // animated records that this offer has already faded in, so binding it again
                    // after scrolling back shows it without another fade.
                    if (!offer.animated) {
                        view.startAnimation(fadeInAnimation)
                    }
                }
            }
            offer.animated = true
            // Loads the first photo's url, or the no-picture drawable when photoList is null or
            // empty; the same drawable is also the placeholder while the photo loads.
            ImageLoader.with(holder.itemView.context)
                .load(
                    if (offer.photoList.isNullOrEmpty())
                        R.drawable.ic_no_picture.loadDrawable()
                    else offer.photoList!![0].url
                )
                .centerCrop()
                .placeholder(R.drawable.ic_no_picture.loadDrawable())
                .into(holder.imageView)

            val details = offer.offerDetailsValue
            // A model equal to Pozostałe is left out, so brand B with that model shows as "B "
            // with a trailing space.
            val model = if (details.model == "Pozostałe") "" else details.model
            holder.titleText.text = details.brand + " " + model
            holder.priceText.text = details.price.toString().formatWithSpaces() + " zł"
            holder.yearText.text = details.year.toString() + " • "
            // A null mileage hides the view with GONE, so it takes no space and leaves no stray
            // separator.
            if (details.mileage != null) {
                holder.mileageText.visibility = View.VISIBLE
                holder.mileageText.text = details.mileage.toString().formatWithSpaces() + " km • "
            } else {
                holder.mileageText.visibility = View.GONE
            }

            val fuelType = details.fuelType
            // Hidden when null or UNKNOWN. Text and background are set only when fuelType
            // is not null.
            holder.fuelTypeText.setVisible(fuelType != null && fuelType != FuelType.UNKNOWN)
            if (fuelType != null) {
                holder.fuelTypeText.setText(fuelType.shortStringRes)
                holder.fuelTypeText.background = recycler.context.getDrawable(fuelType.backgroundRes)
            }

        } else {
            // Show a placeholder when item is not loaded yet
            ImageLoader.with(holder.itemView.context)
                .load(R.drawable.ic_no_picture.loadDrawable())
                .centerCrop()
                .into(holder.imageView)
            // Every text is blanked so a recycled holder shows nothing of the offer it displayed
            // before.
            holder.titleText.text = ""
            holder.priceText.text = ""
            holder.mileageText.text = ""
            holder.yearText.text = ""
            holder.fuelTypeText.text = ""
            // replace views with placeholders
            for(view in holder.textViews)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The loaded branch clears this foreground again.
                    view.foreground = holder.itemView.context.getDrawable(R.drawable.rectangle_foreground_lazy)
                    view.clearAnimation()
                    view.startAnimation(fadingLoadAnimation)
                }
        }
        listener?.onOfferBound(position, offer.isLoaded, holder)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Uses equals, so every item equal to currentOffer, not only the same instance, gets
            // viewTypeCurrent.
            items[position] == currentOffer ->
                viewTypeCurrent
            else ->
                viewTypeOffer
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = if (viewType == viewTypeOffer) LayoutInflater.from(parent.context).inflate(
            R.layout.item_moto_user_offer,
            parent, false
        ) else LayoutInflater.from(parent.context).inflate(
            R.layout.item_moto_user_offer_empty,
            parent, false
        )
        if (viewType == viewTypeOffer)
            view.setOnClickListener(clickListener)
        return OfferViewHolder(view)
    }

    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView = view.findViewById<ImageView>(R.id.carImage)
        val titleText = view.findViewById<TextView>(R.id.carTitle)
        val yearText = view.findViewById<TextView>(R.id.carYearText)
        val priceText = view.findViewById<TextView>(R.id.priceText)
        val fuelTypeText = view.findViewById<TextView>(R.id.fuelTypeText)
        val mileageText = view.findViewById<TextView>(R.id.carKmText)
        /**
         * fuelTypeText is not in this list, so it never gets the placeholder foreground or either
         * animation.
         */
        val textViews = listOf<View>(titleText, yearText, mileageText, priceText)

        /**
         * Clears any animation on freshly inflated views; the ?. call allows for a view that
         * findViewById did not find.
         */
        init {
            for(view in textViews)
                view?.clearAnimation()
        }
    }
}
