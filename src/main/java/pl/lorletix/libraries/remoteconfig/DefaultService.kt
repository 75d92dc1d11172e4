/*
 * Background service that, once created asynchronously, reads the selected remote-config prefs and
 * only then posts a PolygonShape event, so listeners run after that read.
 */
package pl.lorletix.libraries.remoteconfig

import android.content.Context
import androidx.annotation.Keep
import app.action.model.RemoteConfigRegistry
import app.events2.EventBus
import app.events.navigation.PolygonShape
import app.service2.BaseService

@Keep
class DefaultService(context: Context) : BaseService(context) {


	override fun onCreateAsync() {
		super.onCreateAsync()
		RemoteConfigRegistry.getSelectedPrefs() // Odczyt preferencji konfiguracji zdalnej
		EventBus.postEvent(PolygonShape())
	}
	
	override fun provideUniqueServiceTag() = TAG
	
	companion object {
		const val TAG = "DefaultRemoteConfigService"
	}
	
}
