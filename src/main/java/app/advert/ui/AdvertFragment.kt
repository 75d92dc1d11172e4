package app.advert.ui

import androidx.fragment.app.Fragment
import app.advert.model.report.InsuranceOffer2
import app.dashboard.profile.DashboardData
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel

abstract class AdvertFragment : Fragment() {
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
     * Every scalar property is constant. Each read of vehicle or state builds a new instance, so
     * two reads are never the same object.
     */
    class StubVehicleDataSource : DashboardData {
        override val index: Int
            get() = 0
        override val title: String
            get() = "Jan Kowalski"
        override val quantity: Int
            get() = 0
        override val beganAt: Long
            get() = 0
        override val startTime: Long
            get() = 0
        override val endTime: Long
            get() = 0
        override val timestamp: Long
            get() = 0
        override val deadline: Long
            get() = 0
        override val isBlocked: Boolean
            get() = false
        override val isExpired: Boolean
            get() = false
        override val remaining: Int
            get() = 1
        override val points: Int
            get() = 0
        override val rating: Int
            get() = 1
        override val updatedAt: Long
            get() = 0
        override val streak: Int
            get() = 3
        override val total: Int
            get() = 0
        override val lastSeen: Long
            get() = 0
        override val level: Int
            get() = 0
        override val rank: Int
            get() = 553000
        override val score: Int
            get() = 0
        override val vehicle: VehicleModel
            get() = VehicleModel(
                213123L, "Cinquecento", "W holenderskim gazie", null, null, null, null, "FZA 65P3",
                null, null, 0, 0, null, 0L, true, 2000, "", "", 0, 0, null, false
            )
        override val state: InsuranceOffer2
            get() = InsuranceOffer2()
        override val isValid: Boolean
            get() = true

        // Empty, so refreshing leaves every value unchanged.
        override fun refresh() {

        }
    }
}
