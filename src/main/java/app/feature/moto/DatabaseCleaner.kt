package app.feature.moto

/**
 * Implemented by the class that TalraLioFeature.clearDatabases loads reflectively and then
 * casts.
 */
interface DatabaseCleaner {
    fun dropDatabases()
}
