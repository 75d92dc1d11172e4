package app.prefs.remote

import android.content.Context
import app.action.model.FeatureConfig
import app.config.loader.ConfigurationTask
import app.events.navigation.PolygonShape
import app.events2.EventBus
import app.service2.BaseService

/**
 * Abstract class for [android.app.Service] components
 * responsible for provisioning remote configurations to client
 * and, after fetching, applying configurations
 *
 * @see [ConfigurationTask]
 */
abstract class RemotePrefService(context: Context) : BaseService(context) {

    /**
     * Started in onCreateAsync and stopped in onDestroyAsync, matching the service lifecycle.
     */
    abstract val configurationProvider: ConfigurationTask

    val newInterpreter = RemoteInterpreter2()

    override fun onCreateAsync() {
        super.onCreateAsync()
        configurationProvider.onStart()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        configurationProvider.onStop()
    }

    override fun shouldRunOnUiThread() = false

    /**
     * Success and failure both apply configuration, so features are configured even when loading
     * fails.
     */
    val defaultListener = object : ConfigurationTask.ConfigurationListener {
        override fun onLoaded() {
            applyConfiguration()
        }

        override fun onFailed() {
            applyConfiguration()
        }
    }

    fun applyConfiguration() {
        /*
            Use [InterpreterRegistry] to iterate over provided FeatureConfig list
            separate old interpreters (FeatureConfig has implementation)
            and new interpreters (FeatureConfig has no default implementation -> null)
         */
        val oldInterpreters = RemoteInterpreterRegistry.getInterpreters()
        // Every FeatureConfig lands in exactly one list: those with a registered interpreter, and
        // the rest.
        val (olds, news) = FeatureConfig.values().partition { it in oldInterpreters.keys }

        // Resolve [RemoteInterpreter] for every
        // FeatureConfig and apply config object
        olds.forEach { config ->
            val interpreter = oldInterpreters[config] ?: return@forEach
            // Each registered interpreter receives its own FeatureConfig.
            interpreter.applyConfiguration(config)
        }

        // Configs without a registered interpreter are resolved together through their
        // configCreator.
        newInterpreter.applyInterpreters(news)

        // Post a PolygonShape event on the event bus
        EventBus.postEvent(PolygonShape())
    }
}
