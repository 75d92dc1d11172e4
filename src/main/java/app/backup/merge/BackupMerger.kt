/*
 * Builds backup JSON from the local destination tables, preferences and thanks records, and
 * restores those stores from a backup. Each session wraps the previously stored backup text.
 * getBackupData merges a freshly built model over that text and validates the result. restore
 * parses the text, drops both Room databases, then rewrites settings, thanks and the three
 * destination tables. The object-level helpers serve both directions, choosing a geocode manager
 * for each GeocodeTable value and converting destinations with toHistory, toFavourite and
 * toYourPlace.
 */
package app.backup.merge

import app.backup.model.BackupDefaultDestinationData
import app.backup.model.BackupDestinationData2
import app.backup.model.BackupFavouriteDestinationData
import app.backup.model.NamedItem
import app.backup.service.BackupTrigger
import app.data.TextHolder
import app.geocode.db.AbstractGeocodeManager
import app.geocode.db.FavoriteGeocodeManager
import app.geocode.db.HistoryGeocodeRepository
import app.geocode.db.PlacesGeocodeTable
import app.geocode2.GeocodeTable
import app.geocode2.createWaypointsGeocodeFrom
import app.log2.CrashReporter
import app.poi.analyzer.thanks.ThanksEntity
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.PreferenceRegistry
import app.settings3.PreferenceCategory
import org.json.JSONException
import org.json.JSONObject
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.geocode.room.GeocodeRoomDatabase
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.network.model.backup.BackupDestinationData
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupModel
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer.BackupSerializer
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer.BackupVersion
import pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks.ThanksRoomDatabase

object BackupMerger: BackupMergeFactory {

    override fun createSession(backupData: NamedItem?): BackupMergeFactory.MergeSession {
        return MergeSessionImpl(backupData)
    }

    /**
     * Holds the previous backup as the name of a NamedItem, and that name is treated as the backup
     * JSON text.
     */
    private class MergeSessionImpl(private val source: NamedItem?) : BackupMergeFactory.MergeSession {

        override fun getBackupData(): NamedItem? {
            // The fresh model is built before the previous one is parsed. The newest version is
            // recorded as the last backup version whether or not a merge follows.
            val backupModel = buildBackupModel()
            val previousModel = parseBackupModel()
            AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.LAST_BACKUP_VERSION, backupModel.version.value)
            if (previousModel == null) {
                return TextHolder(BackupSerializer.toJson(backupModel))
            }

            // previousModel is non-null only when source is non-null and parsed, so the !! cannot
            // fail here.
            val previous = source!!.name
            val current = BackupSerializer.toJson(backupModel)
            // Current values win: they are merged into the previous JSON, so keys found only in
            // the old backup survive while shared keys take the fresh value. A JSONException is
            // logged and leaves merged null, including one from mergeJson meeting a nested object
            // whose old counterpart is not an object.
            val merged = try {
                val target = JSONObject(previous)
                mergeJson(JSONObject(current), target).toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                CrashReporter.logException(Exception("Error merging backup JSON", e))
                null
            }

            // Whichever text will be returned must parse back into a BackupModel; otherwise the
            // session yields null instead of that text.
            if (BackupSerializer.fromJson(merged ?: current) == null) {
                return null
            }
            return TextHolder(merged ?: current)
        }

        /**
         * Returns null when there is no source or its text does not parse. A parsed model has its
         * deprecated settings stripped before either caller sees it.
         */
        fun parseBackupModel() : BackupModel? {
            return source?.let {
                BackupSerializer.fromJson(it.name)?.also { backup -> backup.removeDeprecatedSettings() }
            }
        }

        override fun restore() {
            val source = parseBackupModel() ?: return
            AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.LAST_BACKUP_VERSION, source.version.value)
            // Only a backup whose version differs from the newest one requests a new send; a
            // newest-version backup restores without one.
            if (source.version.value != BackupVersion.getNewest().value) {
                BackupTrigger.requestSendIfSyncEnabled()
            }

            // Both databases are dropped before any insert below, so these calls must stay ahead
            // of restoreThanks and storeDestinations.
            GeocodeRoomDatabase.dropDatabase()
            ThanksRoomDatabase.dropDatabase()

            // Each settings entry pairs a category name with its key-value map, and
            // restoreSettings checks every key against that category.
            source.settings.entries.forEach { restoreSettings(Pair(it.key, it.value)) }
            restoreThanks(source.thanks)

            with(source) {
                storeDestinations(GeocodeTable.HISTORY, history)
                storeDestinations(GeocodeTable.FAVOURITE, favorites)
                storeDestinations(GeocodeTable.YOUR_PLACES, yourPlaces)
            }
        }
    }

    /**
     * History keeps at most this many destinations in a backup, and THANKS_LIMIT caps thanks
     * records the same way.
     */
    private const val HISTORY_LIMIT = 30
    private const val THANKS_LIMIT = 7

    /**
     * Reads every row of one geocode table and wraps each description in the backup class that
     * matches that table. It then trims the result for places and history. Results are sets, so
     * equal entries collapse into one.
     */
    private fun loadDestinations(type: GeocodeTable): Set<BackupDestinationData> {
        val map = { geocode: WaypointsGeocode ->
            when (type) {
                GeocodeTable.HISTORY -> BackupDefaultDestinationData(geocode.geocode.geocodeDescription)
                GeocodeTable.FAVOURITE -> BackupFavouriteDestinationData(geocode.geocode.geocodeDescription)
                GeocodeTable.YOUR_PLACES -> BackupDestinationData2(geocode.geocode.geocodeDescription)
            }
        }

        val geocodeManager: AbstractGeocodeManager<*> = when (type) {
            GeocodeTable.HISTORY -> HistoryGeocodeRepository
            GeocodeTable.FAVOURITE -> FavoriteGeocodeManager
            GeocodeTable.YOUR_PLACES -> PlacesGeocodeTable
        }
        val destinations = geocodeManager.getAll().map(map)

        // with more than two places only the "Dom" and "Praca" entries are kept
        if (type == GeocodeTable.YOUR_PLACES && destinations.size > 2) {
            // The cast holds because the map above builds BackupDestinationData2 for YOUR_PLACES.
            // Example: five places named Dom, Praca, Gym, Dom, Shop give a set of the first Dom
            // and Praca. If neither name occurs, the set is empty; two or fewer places are kept
            // whatever their names.
            val dom = destinations.firstOrNull { (it as BackupDestinationData2).recordName == "Dom" }
            val praca = destinations.firstOrNull { (it as BackupDestinationData2).recordName == "Praca" }
            return listOfNotNull(dom, praca).toSet()
        }
        // history is limited to the last HISTORY_LIMIT entries, in reversed order
        else if (type == GeocodeTable.HISTORY && destinations.size > HISTORY_LIMIT) {
            // Example: 45 rows give rows 44 down to 15, which are the last 30 in getAll order.
            // Thirty rows or fewer are kept whole by the else branch.
            val limited = destinations
                .asReversed()
                .take(HISTORY_LIMIT)
            return setOf(*limited.toTypedArray())
        } else {
            return setOf(*destinations.toTypedArray())
        }
    }

    /**
     * Produces one map per PreferenceCategory, keyed by its name, even when the category has no
     * values. Each value comes from the entry's listener first. Failing that, it comes from the
     * typed preference, but only if that preference is stored, and otherwise from a lookup by
     * name. Null results are left out rather than written.
     */
    private fun collectSettings(): Map<String, MutableMap<String, Any>> {
        val settings = HashMap<String, MutableMap<String, Any>>()
        for (category in PreferenceCategory.values()) {
            val prefs = HashMap<String, Any>()
            PreferenceRegistry.getEntriesByCategory(category).forEach {
                val value = it.listener?.value ?: it.type.let { pref ->
                    if (pref != null) {
                        if (AppPreferencesHolder.appPreferences.containsPreference(pref)) {
                            AppPreferencesHolder.appPreferences.getPrefValue(pref)
                        } else null
                    } else {
                        it.name?.let { name -> AppPreferencesHolder.appPreferences.findValue(name) }
                    }
                }

                if (value != null) {
                    prefs[it.key] = value
                }
            }
            settings[category.getName()] = prefs
        }

        return settings
    }

    /**
     * Keeps only the last THANKS_LIMIT rows of getAll, in that order; fewer rows are returned
     * whole.
     */
    private fun loadThanks(): List<ThanksEntity> {
        return ThanksRoomDatabase.getDatabase(App.getContext()).thanksDao
            .getAll()
            .takeLast(THANKS_LIMIT)
    }

    /**
    Merges source into target. Objects present in both are merged recursively, all other values from source overwrite those in target.

    @param source Source JSONObject
    @param target Target JSONObject
    @return Returns the target JSONObject with source merged into it.
     */
    private fun mergeJson(source: JSONObject, target: JSONObject): JSONObject {
        // Mutates target in place. Only JSONObject values recurse; arrays and primitives replace
        // the target value wholesale. Example: merging source {a:{x:1},b:2} into target
        // {a:{y:3},c:4} gives {a:{y:3,x:1},b:2,c:4}.
        val keys = source.keys()

        while(keys.hasNext()){
            val key = keys.next()
            val value = source.get(key)
            if(!target.has(key)){
                // new value for "key":
                target.put(key, value)
            } else {
                // existing value for "key" - recursively deep merge:
                if(value is JSONObject) {
                    // Throws JSONException when target holds a non-object under this key;
                    // getBackupData catches it and falls back to the fresh JSON.
                    val valueJson = target.getJSONObject(key)
                    mergeJson(value, valueJson)
                } else {
                    target.put(key, value)
                }
            }
        }
        return target
    }

    /**
     * The model always carries the newest version, with history, favourites, places, settings and
     * thanks loaded from local storage and trimmed by the loaders.
     */
    private fun buildBackupModel(): BackupModel {
        return BackupModel(BackupVersion.getNewest()).apply {
            history.addAll(loadDestinations(GeocodeTable.HISTORY))
            favorites.addAll(loadDestinations(GeocodeTable.FAVOURITE))
            yourPlaces.addAll(loadDestinations(GeocodeTable.YOUR_PLACES))
            settings.putAll(collectSettings())
            thanks.addAll(loadThanks())
        }
    }

    /**
     * Sorts by the natural ordering of BackupDestinationData, converts each entry to the table's
     * class and inserts it one row at a time. Places are rebuilt without waypoints, while history
     * and favourites keep theirs.
     */
    private fun storeDestinations(type: GeocodeTable, dests: Set<BackupDestinationData>) {
        val sortedDests = dests.toMutableList()
        sortedDests.sort()
        val geocodeManager: AbstractGeocodeManager<*> = when (type) {
            GeocodeTable.HISTORY -> HistoryGeocodeRepository
            GeocodeTable.FAVOURITE -> FavoriteGeocodeManager
            GeocodeTable.YOUR_PLACES -> PlacesGeocodeTable
        }
        sortedDests.forEachIndexed { index: Int, destination: BackupDestinationData ->
            val geocode = when (type) {
                GeocodeTable.HISTORY -> GeocodeAdapter(GeocodeDescription(toHistory(destination))).createWaypointsGeocodeFrom(destination.waypoints?.toList())
                GeocodeTable.FAVOURITE -> GeocodeAdapter(GeocodeDescription(toFavourite(destination))).createWaypointsGeocodeFrom(destination.waypoints?.toList())
                GeocodeTable.YOUR_PLACES -> GeocodeAdapter(GeocodeDescription(toYourPlace(destination))).createWaypointsGeocodeFrom()
            }
            // Entries whose timestamp is below 1000 get their sort position as id; for example,
            // the third sorted entry gets id 2.
            if (geocode.timestamp < 1000L) {
                geocode.geocode.geocodeDescription.id = index
            }
            geocodeManager.insertVarargs(geocode)

        }
    }

    /**
     * settings.first is the category name and settings.second holds its stored values. Keys
     * missing from the registry, or registered under another category, are skipped.
     */
    private fun restoreSettings(settings: Pair<String, Map<String, Any>>) {
        settings.second.forEach {
            val pref = PreferenceRegistry.findEntry(it.key) ?: return@forEach // skip invalid

            // skip entries that belong to another category
            if (pref.category != PreferenceCategory.fromString(settings.first)) {
                return@forEach
            }

            // A listener that accepts the value handles it. When there is no listener, or the
            // listener refuses, the value is written to preferences here.
            if (pref.listener?.accepts(it.value) != true) {
                try {
                    val type = pref.type
                    val name = pref.name
                    if (type != null) {
                        AppPreferencesHolder.appPreferences.put(type, it.value)
                    } else if (name != null) {
                        val value = it.value
                        // Only 1 maps to true; 0 or any other Int becomes false. Values that are
                        // neither Int nor Boolean are ignored for named entries.
                        if (value is Int) {
                            // update bool prefs, from ints
                            AppPreferencesHolder.appPreferences.getPreferences(App.getContext())
                                .edit()
                                .putBoolean(name, value == 1)
                                .apply()
                        } else if (value is Boolean) {
                            AppPreferencesHolder.appPreferences.getPreferences(App.getContext()).edit()
                                .putBoolean(name, value)
                                .apply()
                        }
                    }
                } catch (e: ClassCastException) {
                    // report preference name, value and move on
                    CrashReporter.logException(Exception("Error restoring prefs '${pref.name}', value=${it.value}", e))
                }
            }
        }
    }

    /**
     * Inserts every thanks record in one call. A backup built by buildBackupModel holds at most
     * THANKS_LIMIT of them.
     */
    private fun restoreThanks(models: List<ThanksEntity>) {
        ThanksRoomDatabase.getDatabase(App.getContext()).thanksDao
            .insert(models.toTypedArray())
    }
}
