/*
 * Builds ButtonModel instances for POI cards. Each method picks text, icon, colours and style from
 * resources and wraps the caller's action as the click handler. Phone-based buttons first run the
 * number through PhoneNumbers.formatNumber and return null when it yields nothing. The
 * correct-prices and share-location buttons are likewise null when their data is missing, so
 * callers must skip null buttons. Follow buttons read LastLocationStore.bestLocation when they are
 * built, so their distance label stays fixed until the button is rebuilt.
 */
package app.cards

import app.poi.buttons.ButtonModel
import app.charging.model.ServiceStation
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import app.device.DistanceFormatter
import app.events2.LastLocationStore
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.poicards.R

object PoiActionButtons {

    fun makeAppointmentButton(action: () -> Unit): ButtonModel {
        return ButtonModel(
            text = App2.getContext().getString(R.string.make_appointment),
            style = R.style.Button_Pelnodex_Outlined2
        ) {
            action()
        }
    }

    /**
     * Returns null when formatting yields null or empty text; the click passes the formatted
     * number, not the raw input, to action.
     */
    fun callButton(
        phoneNumber: String?,
        action: (String) -> Unit
    ): ButtonModel? {
        val formatNumber = PhoneNumbers.formatNumber(phoneNumber)
        if (formatNumber.isNullOrEmpty()) {
            return null
        }
        return ButtonModel(
            text = null,
            icon = R.drawable.ic_earphone,
            iconColor = R.color.colorOnSurface,
            style = R.style.Button_Pelnodex_Outlined2_IconOnly
        ) {
            action(formatNumber)
        }
    }

    fun followButton(location: ILocation?, action: () -> Unit): ButtonModel {
        // The icon is null during a tracking session or when either location is missing, so the
        // button may show text only; during a session the text becomes the add-stop label.
        val (drawable, text) = PoiLocationHelper.iconAndTextPair(LastLocationStore.bestLocation, location)
        return ButtonModel(
            text = text,
            icon = drawable,
            style = R.style.Widget_MaterialComponents_Button_UnelevatedButton
        ) {
            action()
        }
    }

    fun followPoiButton(poiLocation: ILocation, action: () -> Unit): ButtonModel {
        // Unlike followButton, this always shows ic_follow and ignores any tracking session; it
        // shows the distance from the last location, or the follow text when there is none.
        val lastLocation = LastLocationStore.bestLocation
        val buttonText = if (lastLocation == null) {
            App2.getContext().getString(R.string.follow)
        } else {
            DistanceFormatter.formatDistance(
                App2.getContext(),
                lastLocation.distanceInMeters(poiLocation)
            )
        }
        return ButtonModel(
            text = buttonText,
            icon = R.drawable.ic_follow,
            style = R.style.Widget_MaterialComponents_Button_UnelevatedButton
        ) {
            action()
        }
    }

    fun shortcutButton(action: () -> Unit): ButtonModel {
        return ButtonModel(
            text = null,
            icon = R.drawable.ic_shortcut,
            iconColor = R.color.colorOnSurface,
            style = R.style.Button_Pelnodex_Outlined2_IconOnly
        ) {
            action()
        }
    }

    fun offersButton(action: () -> Unit): ButtonModel {
        return ButtonModel(
            text = App2.getContext().getString(R.string.offers),
            style = R.style.Button_Pelnodex_Outlined2
        ) {
            action()
        }
    }

    fun correctPrizesButton(
        item: ServiceStation,
        action: () -> Unit
    ): ButtonModel? {
        // The button appears only when FuelPopupHelper finds a fuel with a price in the station's
        // lists.
        if (FuelPopupHelper.findFirstWithPrice(
                item.fuelTypeList,
                item.fuelPriceList
            ) == null
        ) {
            return null
        }
        return ButtonModel(
            text = App2.getContext().getString(R.string.correct_prizes),
            style = R.style.Button_Pelnodex_Outlined2
        ) {
            action()
        }
    }

    /**
     * Same null rule and callback argument as callButton, but drawn with a white_four icon on a
     * lipstick background.
     */
    fun callNumberButton(
        phoneNumber: String?,
        action: (String) -> Unit
    ): ButtonModel? {
        val formatNumber = PhoneNumbers.formatNumber(phoneNumber)
        if (formatNumber.isNullOrEmpty()) {
            return null
        }

        return ButtonModel(
            text = null,
            icon = R.drawable.ic_earphone,
            iconColor = R.color.white_four,
            backgroundColor = R.color.lipstick,
            style = R.style.Button_Pelnodex_Outlined2_IconOnly
        ) {
            action(formatNumber)
        }
    }

    fun shareLocationButton(
        location: ILocation?,
        action: (ILocation) -> Unit
    ): ButtonModel? {
        // A null location hides the button; after this line the location is smart-cast to non-null
        // for the click lambda.
        location ?: return null

        return ButtonModel(
            text = null,
            icon = R.drawable.ic_share_black_24dp,
            iconColor = R.color.colorOnSurface,
            style = R.style.Button_Pelnodex_Outlined2_IconOnly
        ) {
            action(location)
        }
    }

    /**
     * Declared nullable, yet it always returns a button.
     */
    fun sharePositionButton(action: () -> Unit): ButtonModel? {
        return ButtonModel(
            text = App2.getContext().getString(R.string.share_position),
            style = R.style.Button_Pelnodex_Outlined2
        ) {
            action()
        }
    }

    /**
     * Shows a text label instead of the number. It still returns null when the number cannot be
     * formatted, and it passes the formatted number to action.
     */
    fun makeAppointmentTextButton(
        phoneNumber: String?,
        action: (String) -> Unit
    ): ButtonModel? {
        val formatNumber = PhoneNumbers.formatNumber(phoneNumber)
        if (formatNumber.isNullOrEmpty()) {
            return null
        }
        return ButtonModel(
            text = App2.getContext().getString(R.string.make_appointment_text),
            style = R.style.Widget_MaterialComponents_Button_UnelevatedButton
        ) {
            action(formatNumber)
        }
    }
}
