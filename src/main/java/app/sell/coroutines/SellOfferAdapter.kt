/*
 * A RecyclerView adapter that shows a fixed list of offers as rows with a photo, title, price and
 * status, and sends user actions to optional callbacks. onCreateViewHolder inflates a row and
 * attaches click listeners that every row shares, while onBindViewHolder either fills the row from
 * a loaded offer or shows a pulsing placeholder. The more button opens one of two popup menus
 * chosen by isArchiveMode: archive actions go to menuActions with the offer id, and the regular
 * menu passes the raw item id to listener. Both animations are loaded once and reused by every
 * row.
 */
package app.sell.coroutines

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import offer.model.Offer
import offer.model.OfferStatus
import app.ui.widgets.formatWithSpaces
import androidx.appcompat.widget.PopupMenu
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class SellOfferAdapter(
        val offers: List<Offer>,
        val recycler: RecyclerView,
        val listener: OfferItemListener? = null,
        val isArchiveMode: Boolean = false
) : RecyclerView.Adapter<SellOfferAdapter.SellOfferViewHolder>() {

    /**
     * Receives the republish and delete actions of the archive menu.
     */
    var menuActions: OfferListener? = null

    val fadeInAnimation: Animation = AnimationUtils.loadAnimation(recycler.context, R.anim.fade_in)
    val fadingLoadAnimation: Animation = AnimationUtils.loadAnimation(recycler.context, R.anim.fading_load)
    /**
     * One instance serves every row: it asks the recycler for the adapter position of the clicked
     * row view and looks up the offer at that index.
     */
    private val itemClickListener = View.OnClickListener {
        val index = recycler.getChildAdapterPosition(it)
        listener?.onOfferEdited(offers[index])
    }

    private val moreClickListener = View.OnClickListener {
        // The clicked view is the delete button, and its parent's parent is taken as the row root,
        // so this relies on the nesting inside item_moto_sell.
        val index = recycler.getChildAdapterPosition(it.parent.parent as View)
        listener?.onOfferOpened(offers[index])
    }

    private fun getColor(id: Int): Int {
        return recycler.context.resources.getColor(id)
    }

    private fun getDrawable(id: Int): Drawable? {
        return recycler.context.getDrawable(id)
    }

    private fun getFormattedString(stringId: Int, name: String): String {
        return recycler.context.resources.getString(stringId, name)
    }

    private fun onOfferClick(offer: Offer, view: View) {
        // Uses the first photo's url, or an empty string when the list is null or empty, and
        // passes index 0 with it.
        val url = offer.photoList?.let { photos ->
            photos.firstOrNull()?.url ?: ""
        } ?: ""
        listener?.onPictureSelected(offer, url, 0)
    }

    private fun onMoreClick(offer: Offer, view: View) {
        if(isArchiveMode) {
            showArchiveMenu(view, offer)
        } else {
            showOfferMenu(view, offer)
        }
    }

    private fun showArchiveMenu(view: View, offer: Offer) {
        val popupMenu = PopupMenu(recycler.context, view, Gravity.END)
        popupMenu.inflate(R.menu.sell_list_archive_menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            onArchiveMenuItemClick(offer, menuItem)
        }
        popupMenu.show()
    }

    /**
     * Returns true for every item id, including unmatched ones, so the menu treats each click as
     * handled.
     */
    private fun onArchiveMenuItemClick(offer: Offer, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_republish -> {
                menuActions?.onOfferSelected(offer.offerDetails.offerId)
            }R.id.menu_delete -> {
                menuActions?.onOfferRemoved(offer.offerDetails.offerId)
            }
        }

        return true
    }

    private fun showOfferMenu(view: View, offer: Offer) {
        val popupMenu = PopupMenu(recycler.context, view, Gravity.END)
        popupMenu.inflate(R.menu.sell_list_menu)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            onOfferMenuItemClick(offer, menuItem)
        }
        popupMenu.show()
    }

    private fun onOfferMenuItemClick(offer: Offer, menuItem: MenuItem): Boolean {
        // The item id is forwarded unchanged, so the listener decides what each entry of
        // sell_list_menu does.
        listener?.onMenuItemClicked(menuItem.itemId, offer)
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SellOfferViewHolder, position: Int) {
        val item = offers[position]
        // A loaded offer fills the row; otherwise the row shows a placeholder until the data
        // arrives.
        if (item.isLoaded) {
            holder.animatedViews.forEach {
                // View.foreground exists only from API 23, so below that version all animation and
                // overlay steps are skipped for each view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return@forEach
                // Removes the placeholder overlay that a recycled row may still carry from an
                // earlier unloaded bind.
                it.foreground = null
                it.clearAnimation()
                // The fade-in plays only when the flag is exactly false, and the flag is then set,
                // so it runs on the first loaded bind of an offer and not on later rebinds.
                if (item.animated == false) {
                    it.startAnimation(fadeInAnimation)
                    item.animated = true
                }
            }

            ImageLoader.with(holder.itemView.context)
                    .load(if (item.photoList.isNullOrEmpty()) getDrawable(R.drawable.no_picture_grey_background) else item.photoList!![0].url)
                    .centerCrop()
                    .placeholder(getDrawable(R.drawable.no_picture_grey_background))
                    .into(holder.photoView)

            holder.messageButton.setVisible(false)
            // The model is left out when it equals that literal. For example, brand Audi with
            // model A4 gives "Audi A4", while a model equal to the literal gives "Audi " with a
            // trailing space.
            holder.carTitleView.text = "${item.offerDetails.brand} ${if (item.offerDetails.model != "Pozostałe") item.offerDetails.model else ""}"
            holder.carPriceView.text = getFormattedString(R.string.price_format_zl, item.offerDetails.price.toString().formatWithSpaces())
            if (isArchiveMode) {
                holder.carStatus.setVisible(false)
            } else {
                // Published offers get the surface color and a view count; any other status gets
                // the lipstick color and the status enum's text.
                holder.carStatus.setTextColor(if (item.offerDetails.status == OfferStatus.PUBLISHED) getColor(R.color.colorOnSurface) else getColor(R.color.lipstick))
                holder.carStatus.text = when (item.offerDetails.status == OfferStatus.PUBLISHED)
                {
                    false -> item.offerDetails.status.toString()

                    // viewsCounter converted to Int selects the plural form, and the original
                    // value fills the format argument.
                    true -> recycler.context.resources.getQuantityString(R.plurals.sell_offer_view_count, item.offerDetails.viewsCounter.toInt(), item.offerDetails.viewsCounter)

                }
            }
        } else {
            ImageLoader.with(holder.itemView.context)
                    .load(getDrawable(R.drawable.no_picture_grey_background))
                    .centerCrop()
                    .placeholder(getDrawable(R.drawable.no_picture_grey_background))
                    .into(holder.photoView)

            holder.messageButton.setVisible(false)
            holder.carTitleView.text = ""
            holder.carPriceView.text = ""
            holder.carStatus.text = ""

            holder.animatedViews.forEach {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return@forEach
                // This overlay stays until a loaded bind clears it.
                it.foreground = holder.itemView.context.getDrawable(R.drawable.rectangle_foreground_lazy)
                it.startAnimation(fadingLoadAnimation)
            }
        }

        // These listeners are set on every bind so that they capture the offer bound at that
        // moment.
        holder.photoView.setOnClickListener {
            onOfferClick(item, it)
        }

        // Hides the separator only under the last row.
        holder.separator.setVisible(position != offers.size - 1)

        holder.moreButton.setOnClickListener {
            onMoreClick(item, it)
        }

        // Archive mode forces the more button visible.
        if(isArchiveMode){
            holder.moreButton.setVisible(true)
            holder.messageButton.setVisible(false)
        }
        // Reports each bind's position and loaded state to the listener.
        listener?.onItemLoaded(position, item.isLoaded)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellOfferViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_moto_sell, parent, false)
        itemView.setOnClickListener(itemClickListener)
        return SellOfferViewHolder(itemView).apply {
            deleteButton.setOnClickListener(moreClickListener)
        }
    }

    override fun getItemCount() = offers.size

    class SellOfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photoView = view.findViewById<ImageView>(R.id.motoSellPhoto)
        val carTitleView = view.findViewById<TextView>(R.id.motoSellCarTitle)
        val carStatus = view.findViewById<TextView>(R.id.motoSellCarStatus)
        val carPriceView = view.findViewById<TextView>(R.id.motoSellCarPrice)
        val notificationCounterView = view.findViewById<TextView>(R.id.motoSellNotificationCounter)
        val messageButton = view.findViewById<View>(R.id.motoSellMessageButton)
        val moreButton = view.findViewById<View>(R.id.motoSellMoreButton)
        val separator = view.findViewById<View>(R.id.motoSellSeparator)
        val deleteButton = view.findViewById<View>(R.id.motoDeleteButton)
        /**
         * These are the three text views that get the fade-in, the overlay and the loading
         * animation.
         */
        val animatedViews: List<View> = listOf(carTitleView, carStatus, carPriceView)

        init {
            // Clears any animation left on the views when the holder is created.
            animatedViews.forEach(View::clearAnimation)
        }
    }
}
