/*
 * Declares an always-available feature module, described only by a title, a short name and a
 * manager class name.
 */
package app.action2

import app.action.model.AlwaysAvailable

class KioskAnalyticsFeature : FeatureModule<AlwaysAvailable>() {
	override val title: String
		get() = "analityka kiosku"
	override val shortName: String
		get() = "KioskAnalService"
	/**
	 * Names the manager class as a string literal.
	 */
	override val managerClassName: String
		get() = "pl.lorletix.libraries.kioskanalytics.KioskAnalyticsService"
}
