/*
 * Lists the kinds of offer groups as a sealed hierarchy, each giving a color, a light color, a
 * label and a title resource. Three singleton types cover OC, OC with mini AC, and OC with AC. The
 * insurer-specific types carry an InsurerId and set only a title, leaving the other three ids at
 * 0.
 */
package app.dashboard.insurance.ocac.offers

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.kiosk.mapper.InsurerId
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import java.io.Serializable

/**
 * Being Serializable lets a value travel as an intent extra, as OfferIntents does under the
 * OFFER_TYPE and OFFERS_TYPE keys.
 */
sealed class OfferItemType : Serializable {
    @get:ColorRes
    abstract val colorRes: Int

    @get:ColorRes
    abstract val lightColorRes: Int

    @get:StringRes
    abstract val labelRes: Int

    @get:StringRes
    abstract val titleRes: Int

    object OcType : OfferItemType() {
        override val colorRes = R.color.lipstick
        override val lightColorRes = R.color.lipstick_15
        override val labelRes = R.string.OC
        override val titleRes = R.string.insurance_oc_title
    }

    object OcAcMiniType : OfferItemType() {
        override val colorRes = R.color.bright_sky_blue
        override val lightColorRes = R.color.bright_sky_blue_15
        override val labelRes = R.string.OC_AC_MINI
        override val titleRes = R.string.insurance_oc_ac_mini_title
    }

    object OcAcType : OfferItemType() {
        override val colorRes = R.color.greenish_teal
        override val lightColorRes = R.color.greenish_teal_15
        override val labelRes = R.string.OC_AC
        override val titleRes = R.string.insurance_oc_ac_title
    }

    /**
     * These are plain classes, so each construction gives a distinct instance, and two of them
     * with the same insurer are not equal unless they are the same object.
     */
    sealed class InsurerOfferType(val insurerCompany: InsurerId) : OfferItemType() {
        class RecommendationType(insurerCompany: InsurerId) : InsurerOfferType(insurerCompany) {
            override val colorRes = 0
            override val lightColorRes = 0
            override val labelRes = 0
            override val titleRes = R.string.recommendation_offers
        }

        class ChoosePackageType(insurerCompany: InsurerId) : InsurerOfferType(insurerCompany) {
            override val colorRes = 0
            override val lightColorRes = 0
            override val labelRes = 0
            override val titleRes = R.string.choose_package
        }
    }
}
