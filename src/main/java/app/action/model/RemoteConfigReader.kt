/*
 * Abstract reader of typed remote config values keyed by FeatureConfig; RemoteConfigRegistry
 * builds concrete subclasses by class name and hands them out as this type.
 */
package app.action.model

abstract class RemoteConfigReader {
    abstract fun getInt(remoteConfigType: FeatureConfig): Int
    abstract fun getString(remoteConfigType: FeatureConfig): String
    abstract fun <T> getObject(remoteConfigType: FeatureConfig, clazz: Class<T>): T
    abstract fun getFloat(remoteConfigType: FeatureConfig): Float
    abstract fun getLong(remoteConfigType: FeatureConfig): Long
    abstract fun getBoolean(remoteConfigType: FeatureConfig): Boolean

    /**
     * Reified shortcut that passes T's Class to the abstract getObject, so callers can write
     * getObject<Foo>(key).
     */
    inline fun <reified T> getObject(remoteConfigType: FeatureConfig): T {
        return getObject(remoteConfigType, T::class.java)

    }
}
