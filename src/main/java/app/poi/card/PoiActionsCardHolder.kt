/*
 * Card holder that shows shortcut buttons for calling, location, website and navigation, and hides
 * the rating area. Each button builder may return null when its data is missing, so a POI without
 * phone numbers or a homepage gets fewer buttons.
 */
package app.poi.card

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.device.TextHelper
import app.cards.PoiActionButtons
import app.poi.buttons.ButtonModel
import app.poi.paging.PoiCard
import androidx.appcompat.app.AlertDialog
import pl.lorletix.libraries.poicards.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class PoiActionsCardHolder(view: View, cardSize: CardSize) : PoiCardHolder(view, cardSize) {

	private fun buildWebsiteAction(item: PoiCard): ButtonModel? {
		val website = item.popupModel.homepageUrl ?: return null
		return PoiActionButtons.shortcutButton {
			// If no app can open the URL, the exception is caught and the tap does nothing.
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(website))
			try {
				itemView.context.startActivity(intent)
			} catch (e: ActivityNotFoundException) {
			}
		}
	}

	/**
	 * Actions that are unavailable, such as no website or no phone numbers, are left out.
	 */
	override fun buildButtonItems(item: PoiCard): List<ButtonModel> {
		return listOfNotNull(
				createTextButton(item),
				createLocationButton(item),
				buildWebsiteAction(item),
				createNavigateButton(item)
		)
	}

	override fun createTextButton(item: PoiCard): ButtonModel? {
		// A null or empty list gives no call button. With exactly one number, the tap calls it
		// directly.
		val phoneNumbers = item.popupModel.phoneNumbers?.takeIf { it.isNotEmpty() } ?: return null
		if (phoneNumbers.size == 1) {
			return PoiActionButtons.callButton(phoneNumbers.first()) {
				actionListener?.callPhone(item.poi.id, it)
			}
		}

		// Several numbers: let the user pick one from a dialog
		return PoiActionButtons.callButton(phoneNumbers.first()) {
			val builder = AlertDialog.Builder(itemView.context)
			builder.setTitle(R.string.choose_number)
			// The dialog lists formatted numbers, but the index picks from the raw list, so the
			// listener gets the unformatted number.
			builder.setItems(phoneNumbers.map { TextHelper.formatPhoneNumber(it) }.toTypedArray()) { _, idx ->
				actionListener?.callPhone(item.poi.id, phoneNumbers[idx])
			}
			builder.create().show()
		}
	}

	override fun bindRating(item: PoiCard) {
		// Rating, opinion, picture and order views are hidden on every bind.
		ratingContainer.setVisible(false)
		addOpinionText.setVisible(false)
		picturesRecycler.setVisible(false)
		orderImageView.setVisible(false)
	}
}
