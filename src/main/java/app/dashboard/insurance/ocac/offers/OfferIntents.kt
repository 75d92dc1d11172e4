/*
 * Builds the intents that open the offer detail, offer list, web offer, extra detail, policy
 * detail and purchase flow screens, packing offers, vehicles and ids as extras under string keys.
 * Every method only builds an intent and never starts it. The exception to purely building is
 * createYuFillDataIntent, which also writes a preference flag.
 */
package app.dashboard.insurance.ocac.offers

import android.content.Context
import android.content.Intent
import app.core.runtime.config.AppConfig
import app.insurance.purchase.CoverageType
import app.kiosk.mapper.CategoryType
import app.kiosk.mapper.RiskType
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetail
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.detail.InsuranceOfferDetailActivity2
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.detail.InsuranceOfferMoreDetailActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.offers.InsuranceOffersTypeActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.policy.detail.PolicyDetailsActivity2
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.fentador.FentadorPathActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity

object OfferIntents {
    /**
     * When itemType is left out, the OFFER_TYPE extra is put with a null value.
     */
    fun createOfferDetailIntent(
        context: Context,
        vehicle: VehicleData,
        offer: InsuranceOfferRanking,
        itemType: OfferItemType? = null
    ): Intent {
        return Intent(context, InsuranceOfferDetailActivity2::class.java).apply {
            putExtra("InsuranceOfferDetailActivity2.OFFER_EXTRA", offer)
            putExtra("InsuranceOfferDetailActivity2.VEHICLE_EXTRA", vehicle)
            putExtra("InsuranceOfferDetailActivity2.OFFER_TYPE", itemType)
        }
    }

    fun createOffersTypeIntent(
        context: Context,
        type: OfferItemType,
        vehicle: VehicleData,
        offers: List<InsuranceOfferRanking>
    ): Intent {
        return Intent(context, InsuranceOffersTypeActivity::class.java).apply {
            // The list is copied into an ArrayList because the parcelable-list extra takes only
            // that type.
            putParcelableArrayListExtra("InsuranceOffersTypeActivity.OFFERS_EXTRA", ArrayList(offers))
            putExtra("InsuranceOffersTypeActivity.VEHICLE_EXTRA", vehicle)
            putExtra("InsuranceOffersTypeActivity.OFFERS_TYPE", type)
        }
    }

    fun createOfferIntent(
        context: Context,
        vehicle: VehicleData,
        offer: InsuranceOfferRanking
    ): Intent {
        // The target activity class is read from AppConfig rather than fixed here, and its extras
        // use short keys without a class prefix.
        return Intent(context, AppConfig.kioskPolisWebViewActivity).apply {
            putExtra("EXTRA_OFFER", offer)
            putExtra("EXTRA_VEHICLE", vehicle)
        }
    }

    fun createOfferMoreDetailIntent(
        context: Context,
        details: List<InsuranceDetail>
    ): Intent {
        return Intent(context, InsuranceOfferMoreDetailActivity::class.java).apply {
            putParcelableArrayListExtra("InsuranceOfferMoreDetailActivity.DETAILS_EXTRA", ArrayList(details))
        }
    }

    fun createPolicyDetailsIntent(
        context: Context,
        policy: InsurancePolicyWithOffers
    ): Intent {
        return Intent(context, PolicyDetailsActivity2::class.java).apply {
            putExtra("PolicyDetailsActivity2.POLICY_EXTRA", policy)
        }
    }

    fun createFentadorPathIntent(
        context: Context,
        vehicle: VehicleData,
        offer: InsuranceOfferRanking,
        selectedRiskVariants: List<RiskType> = listOf()
    ): Intent {
        return Intent(context, FentadorPathActivity::class.java).apply {
            putExtra("OfferId", offer.offer.id)
            putExtra("VehicleId", vehicle.id)
            // Only OC_CATEGORY maps to CoverageType.OC; every other category maps to OC_AC.
            putExtra(
                "OfferVariant",
                if (offer.offer.insuranceCategory == CategoryType.OC_CATEGORY) CoverageType.OC else CoverageType.OC_AC
            )
        }
    }

    fun createYuFillDataIntent(
        context: Context,
        vehicle: VehicleData,
        offer: InsuranceOfferRanking,
        selectedRiskVariants: List<RiskType> = listOf()
    ): Intent {
        // The offer counts as OC only when it carries no AC risk variant
        val isOc = offer
            .offer
            .risksVariants
            .find { it == RiskType.AC_MAX || it == RiskType.AC_MIN }
            .run { this == null }
        // The flag is stored as a side effect while the intent is built, so it is written even if
        // the intent is never started. For example, variants that include AC_MAX store false, and
        // variants with neither AC_MAX nor AC_MIN store true.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.YU_IS_OC, isOc)
        // An empty selection falls back to all of the offer's variants. For example, passing no
        // selection for an offer with two variants preselects both.
        val preselectedRiskVariants = selectedRiskVariants
            .takeIf { it.isNotEmpty() }
            ?: offer.offer.risksVariants

        return Intent(context, YuFillDataActivity::class.java).apply {
            // The same offer id goes out under both "hestiaOfferId" and "insurance_id".
            putExtra("hestiaOfferId", offer.offer.id)
            // Variants are sent as an int array of their value fields, keeping their order.
            putExtra("preselected_variants", preselectedRiskVariants.map { it.value }.toIntArray())
            putExtra("vehicle_id", vehicle.id)
            putExtra("insurance_id", offer.offer.id)
            putExtra("insuranceOfferFromKiosk", offer)
        }
    }

    /**
     * A minimal form that sends only the offer id and vehicle id, with no preselected variants, no
     * offer object and no preference write.
     */
    fun createYuFillDataForOfferIntent(context: Context, vehicle: VehicleData, id: Long): Intent {
        return Intent(context, YuFillDataActivity::class.java).apply {
            putExtra("hestiaOfferId", id)
            putExtra("vehicle_id", vehicle.id)
        }
    }
}
