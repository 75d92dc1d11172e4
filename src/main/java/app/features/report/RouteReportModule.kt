/*
 * Feature whose service manager is loaded by class name. FeatureRegistry builds it only when that
 * class is present and the configuration is available.
 */
package app.features.report

import app.action.model.AlwaysAvailable
import app.action2.FeatureModule

/**
 * Moduł udostępniający trasę do raportu
 */
class RouteReportModule : FeatureModule<AlwaysAvailable>() {

    override val shortName: String = "LocationToJsonManager"
    override val title: String = "trasa do raportu"

    override val managerClassName: String = "pl.lorletix.libraries.report.json.LocationToJsonManager"
}
