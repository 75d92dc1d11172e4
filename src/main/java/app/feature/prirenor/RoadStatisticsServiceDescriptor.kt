/*
 * Feature module descriptor for the road statistics service: a constant short name and title, and
 * a manager class given only as a string that nothing here loads.
 */
package app.feature.prirenor

import app.action2.FeatureModule
import app.action.model.AlwaysAvailable

class RoadStatisticsServiceDescriptor : FeatureModule<AlwaysAvailable>() {

    override val shortName: String = name

    override val title: String = description

    override val managerClassName: String get() = className

    companion object {
        private const val name: String = "RoadStatisticsService"
        private const val className: String = "pl.lorletix.features.prirenor.roadstatistics.RoadStatisticsService"
        private const val description: String = "travel statistics for travel summary service"
    }
}
