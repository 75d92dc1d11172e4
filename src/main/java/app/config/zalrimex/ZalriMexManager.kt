/*
 * Runs a fixed set of service components inside one background service. The component list is
 * built once, at construction. Each component is created after the base class's asynchronous
 * creation and destroyed after its asynchronous destruction. Their permission needs are merged
 * into one list.
 */
package app.config.zalrimex

import android.content.Context
import app.crashlog.feature.ConsoleTagLogger
import app.service2.BaseService
import app.zalrimex.location.LastLocationLogger
import app.autoclose.AutoCloseService
import app.country.CountryService
import app.renravo.PoiAddImageService
import app.zalrimex.zalrimex.phonestate.PhoneStateService
import app.tunnels.SunPositionManager
import app.update.UpdateAppService
import pl.lorletix.libraries.zalrimex.zalrimex.SntpService
import pl.lorletix.libraries.zalrimex.zalrimex.powerservice.PowerService

class ZalriMexManager(context: Context, private val startedFromNavigation: Boolean) : BaseService(context) {

    override fun shouldRunOnUiThread() = false

    private val services: List<ServiceComponent>

    init {
        // listOfNotNull drops AutoCloseService when startedFromNavigation is false, because takeIf
        // then yields null. The order of this list is the order in which components are created
        // and destroyed.
        services = listOfNotNull(
                CountryService(context, handler, logger),
                SntpService(context, handler),
                LastLocationLogger(
                        context,
                        ConsoleTagLogger("LastLocationLoggerManager")
                ),
                SunPositionManager(context, logger, this),
                PoiAddImageService(context),
                AutoCloseService(context, logger).takeIf { startedFromNavigation },
                PowerService(context, logger),
                PhoneStateService(context, logger),
                UpdateAppService(context),
        )
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        // Components are created in list order. Each is logged only after its onCreate returns, so
        // a component whose onCreate throws is not logged.
        services.forEach {
            it.onCreate()
            logger.write("${it.getServiceName()} onCreate()")
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        // Destruction walks the list in the same order as creation, not in reverse.
        services.forEach {
            it.onDestroy()
            logger.write("${it.getServiceName()} onDestroy()")
        }
    }

    override fun provideRequiredPermissionsList(): List<String> {
        val permissions = mutableListOf<String>()
        services.forEach {
            permissions.addAll(it.provideRequiredPermissionsList())
        }
        // distinct keeps the first occurrence of each permission; for example, lists [A, B] and
        // [B, C] give [A, B, C].
        return permissions.distinct()
    }

    companion object {
        private const val TAG = "ZalriMex"
    }

    override fun provideUniqueServiceTag() = TAG
}
