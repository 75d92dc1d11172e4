/*
 * Holds one backup's contents for the given version: settings grouped under outer keys into
 * key-value maps, thanks entries, and sets of destinations for history, favorites and your places,
 * where each set drops equal duplicates.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json

import app.prefs.PreferenceRegistry
import app.poi.analyzer.thanks.ThanksEntity
import pl.lorletix.libraries.network.model.backup.BackupDestinationData
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer.BackupVersion

class BackupModel(val version: BackupVersion) {
    val settings = mutableMapOf<String, MutableMap<String, Any>>()
    internal val thanks: MutableList<ThanksEntity> = mutableListOf()
    val history = mutableSetOf<BackupDestinationData>()
    val favorites = mutableSetOf<BackupDestinationData>()
    val yourPlaces = mutableSetOf<BackupDestinationData>()

    fun removeDeprecatedSettings() {
        // Drops every inner entry whose key PreferenceRegistry.isKnownKey accepts; outer groups
        // stay even when emptied.
        settings.entries.forEach { setting ->
            setting.value.entries.removeAll {
                PreferenceRegistry.isKnownKey(it.key)
            }
        }
    }
}
