/*
 * Registers the geofencing feature with AbstractFeature and supplies its default configuration. It
 * also hands out a GeofencingService whose implementation class is located by reflection at
 * runtime. The first getService call runs the loader, and later calls reuse the same instance.
 */
package app.geofencing

import android.text.format.DateUtils
import app.action2.AbstractFeature

class GeofencingFeature : AbstractFeature<GeofencingConfig>() {

	private val featureKeyList = listOf("pl.lorletix.features.geofencing.Geofencing")

	// The implementation is loaded by reflection once, on first use
	private val serviceLazy = lazy(GeofencingLoader)

	override val featureKeys: List<String> get() {
		return featureKeyList
	}

	override val key: String get() = "Geofencing"

	override val label: String get() = "Geopłotkowanie"

	override fun onConfigChanged(config: GeofencingConfig) {
		super.onConfigChanged(config)
	}

	/**
	 * Arguments follow the constructor order: available, a 3-day cooldown, a 30-day per-POI
	 * cooldown, a 30-minute notification delay and at most 4 pushes per POI.
	 */
	override fun createDefaultConfig(): GeofencingConfig  {
		return GeofencingConfig(
				true,
				3 * DateUtils.DAY_IN_MILLIS,
				30 * DateUtils.DAY_IN_MILLIS,
				30 * DateUtils.MINUTE_IN_MILLIS,
				4
		)
	}

	fun getService(): GeofencingService {
		return serviceLazy.value
	}

	object GeofencingLoader : Function0<GeofencingService> {
		override fun invoke(): GeofencingService {
            val forName = Class.forName("pl.lorletix.features.geofencing.Geofencing")
			// A Kotlin object keeps its singleton in the static INSTANCE field, so a null receiver
			// is passed. A missing class or field throws out of getService.
			val objectInstance = forName.getDeclaredField("INSTANCE").get(null)
			return objectInstance as GeofencingService
		}
	}
}
