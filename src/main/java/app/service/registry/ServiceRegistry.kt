/*
 * Registers four services with the base manager during construction, all built from the given
 * context: analytics upload, screen state, activity recognition and Android Auto initialization.
 * They are added in that order.
 */
package app.service.registry

import android.content.Context
import app.analytics.upload.AnalyticsService
import app.service3.ServiceManagerBase
import pl.lorletix.pelnodex.mobi.android.common.services.activity.recognition.ActivityRecognitionService
import pl.lorletix.pelnodex.mobi.android.common.services.androidauto.AndroidAutoInitializationService
import pl.lorletix.pelnodex.mobi.android.common.services.screen.ScreenStateController

class ServiceRegistry(context: Context) : ServiceManagerBase() {

    init {
        addService(AnalyticsService(context))

        addService(ScreenStateController(context))

        addService(ActivityRecognitionService(context))

        addService(AndroidAutoInitializationService(context))
    }
}
