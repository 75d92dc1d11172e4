/*
 * Converts a generic backup destination into the class used by the history, favourite or places
 * table. An object already of that class is returned as it is; otherwise a new instance is filled
 * by copyFrom.
 */
package app.backup.merge

import app.backup.model.BackupDefaultDestinationData
import app.backup.model.BackupDestinationData2
import app.backup.model.BackupFavouriteDestinationData
import pl.lorletix.libraries.network.model.backup.BackupDestinationData

fun toFavourite(data: BackupDestinationData): BackupFavouriteDestinationData {
    return asFavourite(data)
}

fun toHistory(data: BackupDestinationData): BackupDefaultDestinationData {
    return asHistory(data)
}

/**
 * Visible only inside this module, unlike the two public converters.
 */
internal fun toYourPlace(data: BackupDestinationData): BackupDestinationData2 {
    return asYourPlace(data)
}

private fun asFavourite(data: BackupDestinationData) = data as? BackupFavouriteDestinationData
    ?: BackupFavouriteDestinationData().apply { copyFrom(data) }

private fun asHistory(data: BackupDestinationData) = data as? BackupDefaultDestinationData
    ?: BackupDefaultDestinationData().apply { copyFrom(data) }

private fun asYourPlace(data: BackupDestinationData) = data as? BackupDestinationData2
    ?: BackupDestinationData2().apply { copyFrom(data) }
