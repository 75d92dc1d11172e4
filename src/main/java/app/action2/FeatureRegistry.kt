/*
 * Holds a fixed list of feature modules, hands each the configuration of its own type, and builds
 * service managers for the modules that are ready. applyConfigurations should run before
 * createServiceManagers, because readiness depends on the configuration applied. A module with no
 * matching configuration keeps its default. A common service class is looked up by name, then
 * started through a reflective static call or stopped through an Intent.
 */
package app.action2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.action.model.Availability
import app.action.model.RemoteConfigRegistry
import app.ads.addapptr.AddapptrService
import app.feature.advert.StartAppAdvertServiceDescriptor
import app.feature.geocode.GeocodeServiceDescriptor
import app.feature.silentlogin.SilentLoginServiceDescriptor
import app.feature.prirenor.RoadStatisticsServiceDescriptor
import app.features.report.RouteReportModule
import app.service2.BaseService
import app.util.getSuperTypeArguments
import ads.banners.AdsServiceDescriptor
import ads.banners.AdvertStatisticsServiceDescriptor
import analytics.services.AnalyticsServiceDescriptor
import coffee.service.CoffeeServiceDescriptor
import analytics.services.UsageAnalyticsServiceDescriptor
import overlay.services.OverlayServiceDescriptor
import robbery.services.BtsServiceDescriptor
import x.c.e.b.connect.ObdServiceAction
import x.c.e.b.dvr.DvrServiceConfig

object FeatureRegistry {

    private val modules: List<FeatureModule<*>>

    init {
        // listOfNotNull drops any null entry, so a null from createActiveService simply leaves
        // that module out.
        modules = listOfNotNull(
                ObdServiceAction(),
                SilentLoginServiceDescriptor(),
                AdsServiceDescriptor(),
                AddapptrService(),
                AdvertStatisticsServiceDescriptor(),
                RouteReportModule(),
                RoadStatisticsServiceDescriptor(),
                KioskAnalyticsFeature(),
                DvrServiceConfig(),
                BtsServiceDescriptor(),
                GeocodeServiceDescriptor(),
                UsageAnalyticsServiceDescriptor(),
                StartAppAdvertServiceDescriptor(),
                OverlayServiceDescriptor(),
                AnalyticsServiceDescriptor(),
                CoffeeServiceDescriptor(),
                RemoteConfigRegistry.createActiveService()
        )

    }

    fun applyConfigurations(configurations: List<Availability>) {
        modules.forEach { module ->

            val c = module.javaClass.getSuperTypeArguments().first()
            // A module takes the first configuration whose runtime class equals the first type
            // argument reported by getSuperTypeArguments. Subclasses do not match.
            val config = configurations.firstOrNull { c == it.javaClass }
            config?.let { module.configure(it) }
        }
    }

    fun getCommonServiceClass(): Class<*> = Class.forName("pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService")


    fun createServiceManagers(context: Context): List<BaseService> = modules.filter { it.isReady() }.map { it.createServiceManager(context) }

    fun startService(context: Context, extras: Bundle?, startSource: String) {
        try {
            // invoke with a null receiver requires startService to be static on that class. Any
            // failure, including a missing class, is printed and not rethrown.
            getCommonServiceClass().getDeclaredMethod("startService", Context::class.java, Bundle::class.java, String::class.java)
                    .invoke(null, context, extras, startSource)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun stopService(context: Context): Boolean {
        try {
            // Returns true once stopService has been called, whatever it reports. It returns false
            // only when building the Intent or the call throws.
            val intent = Intent(context.applicationContext, getCommonServiceClass())
            context.stopService(intent)
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }


}
