/*
 * Keeps favourite-heart icons of bound offer views in step with the favourites list held by
 * FavouritesOffersViewModel. Views register through bindOffer, which sets each icon from the
 * current LiveData value and tracks the binding in a list. After observeFavourites has been
 * called, each LiveData emission repaints only tracked items whose state flipped. insertOrDelete
 * toggles an offer in the view model, while recycle and dataSetChanged drop tracked items so
 * detached views stop getting updates.
 */
package app.favourite.dao

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.view.menu.ActionMenuItemView
import app.favourites.FavouritesOffersViewModel
import app.feature.R
import app.log2.AppLogger
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class FavOffersMediator(favViewModel: FavouritesOffersViewModel,
                        lifecycleOwner: LifecycleOwner,
                        lifecycleScope: () -> LifecycleCoroutineScope) {


    /**
     * Drawable for offers not in favourites; changing either icon field affects only icons set
     * afterwards, not ones already shown.
     */
    var inactiveIconRes = R.drawable.ic_favorite_border

    var activeIconRes= R.drawable.ic_favorite

    val favViewModel : FavouritesOffersViewModel = favViewModel
    val lifecycleOwner : LifecycleOwner = lifecycleOwner
    /**
     * The supplier is called anew on every launch, so each coroutine uses whatever scope it
     * returns at that moment.
     */
    val lifecycleScope : () -> LifecycleCoroutineScope = lifecycleScope

    /**
     * Links one offer id to its views; isFavourite caches the last state shown so the observer can
     * skip unchanged items.
     */
    inner class FavOfferItem (
        val hashedId: String,
        val position: Int,
        val imageView: ImageView?,
        var isFavourite : Boolean,
        val progress: View? = null,
        val menuItem: ActionMenuItemView? = null
    )

    private val offers = mutableListOf<FavOfferItem>()

    fun bindOffer(hashedId: String, position: Int, imageView: ImageView?, progressView: View? = null, menuItem: ActionMenuItemView? = null) {
        /**
         * A null LiveData value, as before the first load, counts as not favourite, so the outline
         * icon is shown.
         */
        val isFavourite : Boolean = favViewModel.getFavouritesLiveData().value?.find { hashedId.equals(it.hashedId) } !=null
        val newItem = FavOfferItem(
                hashedId,
                position,
                imageView,
                isFavourite,
                null,
                menuItem
        )
        newItem.imageView?.setImageResource(if (isFavourite) activeIconRes else inactiveIconRes)
        setMenuFavourite(menuItem, isFavourite)
        /**
         * Blank ids still get an icon but are not tracked, so later favourite changes never
         * repaint them; an id bound twice is tracked twice.
         */
        if (hashedId.isNotBlank()) {
            offers.add(newItem)
        }
        AppLogger.logDebug("FavMediator - loaded : $hashedId")
    }

    fun recycle(hashedId: String) {
        AppLogger.logDebug("FavMediator - recycled : ${hashedId}")
        // Only the first entry with this id is removed, so a second binding of the same id stays
        // tracked.
        offers.find { hashedId.equals(it.hashedId) }?.let {
            offers.remove(it)
        }
    }

    fun observeFavourites(function : () -> Unit){
        // Waits until the owner is at least STARTED; function runs before the observer is
        // registered.
        lifecycleScope().launchWhenStarted {
            function()
            favViewModel.getFavouritesLiveData().observe(lifecycleOwner) { dbList ->
                AppLogger.logDebug("FavMediator - ids : ${dbList.map { it.hashedId }.joinToString(" ")}" +
                        " visibleSize: ${offers.size}")
                val idsList  = dbList.map { it.hashedId }
                // Update the icons of bound offers whose favourite state changed
                offers.forEach {
                    val active = idsList.contains(it.hashedId)

                    // Comparing with the cached flag repaints only flipped items: with ids [a, b]
                    // and tracked a(false), c(false), only a switches to the filled icon and c is
                    // left alone.
                    if (it.isFavourite != active) {
                        it.isFavourite = active
                        AppLogger.logDebug("FavMediator - icon changed: $active id: ${it.hashedId}")
                        it.imageView?.setImageResource(if (active) activeIconRes else inactiveIconRes)
                        setMenuFavourite(it.menuItem, active)
                    }
                }
            }
        }
    }

    fun syncFavourites() {
        // Plain launch, so unsent favourites are pushed without waiting for the owner to be
        // started.
        lifecycleScope().launch {
            favViewModel.sendNotSyncedFavOffers()
        }
    }


    /**
     *    Insert to or delete from Favourites
     */
    fun insertOrDelete(hashedId: String, context: Context, imageView: ImageView?, menuView: ActionMenuItemView?, menuPos: Int) {
        lifecycleScope().launchWhenStarted {
            // The toggle direction comes from the LiveData snapshot, not from the tracked item, so
            // a null value treats the offer as not favourite and adds it.
            val isFavourite = favViewModel.getFavouritesLiveData().value?.find { hashedId.equals(it.hashedId) } != null
            // Tracks the offer when no view for it was bound, so the observer can repaint it once
            // the change arrives; the log runs only when the item is added.
            offers.find { hashedId.equals(it.hashedId) } ?: offers.add(FavOfferItem(
                    hashedId,
                    menuPos,
                    imageView,
                    isFavourite,
                    menuItem = menuView
            )).also {
                AppLogger.logDebug("FavMediator - item not found : $hashedId")
            }
            if (isFavourite) {
                AppLogger.logDebug("FavMediator - remove : $hashedId")
                favViewModel.removeOfferFromFavourite(hashedId)
            } else {
                // When the limit applies, nothing is added and a dialog is shown instead.
                if (isLimitReached(limit = 10)) {
                    buildLimitDialog(context)
                } else {
                    AppLogger.logDebug("FavMediator - add : $hashedId")
                    favViewModel.addOfferToFavourite(hashedId)
                }
            }
        }
    }

    /** Dialogs */

    private fun buildLimitDialog(context: Context) {
        // The positive button starts an activity for the given action through the caller's
        // context; the negative button only dismisses.
        MaterialAlertDialogBuilder(context)
                .setTitle("Limit osiągnięty")
                .setMessage("Dodanie kolejnej oferty do ulubionych wymaga rejestracji. Załóż konto już teraz, to trwa tylko chwilę.")
                .setPositiveButton("Zarejestruj się", { dialogInterface, which ->
                    Intent("jalmevio.account.feature").let {
                        context.startActivity(it)
                    }
                })
                .setNegativeButton("Nie, dzięki", { dialogInterface, which -> })
                .show()
    }

    private fun isLimitReached(limit: Int) : Boolean = false

    @SuppressLint("RestrictedApi")
    private fun setMenuFavourite(menuItem: ActionMenuItemView?, favourite: Boolean){
    }

    fun dataSetChanged() {
        AppLogger.logDebug("FavMediator - dataSetChanged")
        // Drops all tracked items so the list can be rebound from scratch; views bound earlier get
        // no icon updates until bound again.
        offers.clear()
    }
}
