/*
 * Helpers for service stations. formatNumber turns a raw number into a display string for the PL
 * region by going through E.164 and normalization. isPopupDisplayable decides whether a station
 * has any detail worth showing: hours, a full address, a usable phone, email, homepage, card
 * payment, a positive price or amenities.
 */
package app.cards

import android.telephony.PhoneNumberUtils
import app.charging.model.FeatureFormatter
import app.charging.model.ServiceStation
import pl.lorletix.pelnodex.mobi.android.common.App as App2

object PhoneNumbers {

    fun formatNumber(phoneNumber: String?): String? {
        // formatNumberToE164 returns null when the number cannot be formatted for the PL region.
        val formatToE164 = PhoneNumberUtils.formatNumberToE164(phoneNumber, "PL")

        val normalized = PhoneNumberUtils.normalizeNumber(formatToE164)

        return PhoneNumberUtils.formatNumber(normalized, "PL")
    }

    // True when the model carries at least one detail worth showing in the popup
    fun isPopupDisplayable(popupModel: ServiceStation): Boolean {
        // Since && binds tighter than ||, the address counts only when city, postcode and street
        // are all non-empty, and the phone counts only when PL formatting accepts it.
        return OpeningHours.hasOpeningHours(popupModel) ||
                !popupModel.address?.city.isNullOrEmpty() &&
                !popupModel.address?.postcode.isNullOrEmpty() &&
                !popupModel.address?.street.isNullOrEmpty() ||
                !popupModel.contactNumber.isNullOrEmpty() &&
                PhoneNumberUtils.formatNumber(popupModel.contactNumber!!, "PL") != null ||
                !popupModel.email.isNullOrEmpty() ||
                !popupModel.homepageUrl.isNullOrEmpty() ||
                popupModel.paymentCard == true ||
                popupModel.prices != null && popupModel.prices!! > 0 ||
                FeatureFormatter.formatAmenities(
                    popupModel,
                    App2.getContext()
                ).isNotEmpty()
    }
}
