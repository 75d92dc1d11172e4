/*
 * Abstract fragment base for advert screens, with shared argument key names and a DashboardData
 * implementation that returns only constant values instead of loaded data.
 */
package app.advert.ui

import androidx.fragment.app.Fragment
import app.advert.model.report.InsuranceOffer2
import app.dashboard.profile.DashboardData
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

abstract class AdvertFragment : Fragment() {
    /**
     * Compile-time key names, reachable as AdvertFragment.BANNER_ID and so on without an instance.
     */
    companion object {
        const val BANNER_ID = "banner_id"
        const val CAMPAIGN_TYPE = "campaign_type"
        const val CAMPAIGN_JSON = "campaign_json"
    }

    /**
     * Returns a data source filled with fixed sample values.
     */
    fun createStubProvider(): DashboardData = StubVehicleDataSource()

    /**
     * A nested class rather than an inner one, so it keeps no reference to the fragment, and each
     * createStubProvider call creates a fresh instance.
     */
    class StubVehicleDataSource : DashboardData {
        override fun getIndex(): Int = 0
        override fun getTitle(): String = "Jan Kowalski"
        override fun getQuantity(): Int = 0
        override fun getBeganAt(): Long = 0
        override fun getStartTime(): Long = 0
        override fun getEndTime(): Long = 0
        override fun getTimestamp(): Long = 0
        override fun getDeadline(): Long = 0
        override fun isBlocked(): Boolean = false
        override fun isExpired(): Boolean = false
        override fun getRemaining(): Int = 1
        override fun getPoints(): Int = 0
        override fun getRating(): Int = 1
        override fun getUpdatedAt(): Long = 0
        override fun getStreak(): Int = 3
        override fun getTotal(): Int = 0
        override fun getLastSeen(): Long = 0
        override fun getLevel(): Int = 0
        override fun getRank(): Int = 553000
        override fun getScore(): Int = 0
        // Builds a new VehicleModel on each call with fixed positional values, whose order must
        // follow the VehicleModel constructor.
        override fun getVehicle(): VehicleModel =
            VehicleModel(
                213123L, "Cinquecento", "W holenderskim gazie", null, null, null, null, "FZA 65P3",
                null, null, 0, 0, null, 0L, true, 2000, "", "", 0, 0, null, false
            )
        // Returns a new default InsuranceOffer2 on each call.
        override fun getState(): InsuranceOffer2 = InsuranceOffer2()
        override fun isValid(): Boolean = true

        // Does nothing, so the returned values never change.
        override fun refresh() {

        }
    }
}
