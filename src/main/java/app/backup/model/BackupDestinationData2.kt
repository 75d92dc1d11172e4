/*
 * Adds no state to BackupFavouriteDestinationData; it passes both constructors through and only
 * wraps toString output in its own prefix.
 */
package app.backup.model

import pl.lorletix.libraries.network.model.GeocodeDescription

internal class BackupDestinationData2 : BackupFavouriteDestinationData {

    constructor() : super()

    constructor(description: GeocodeDescription) : super(description)

    override fun toString() = "BackupYourPlaceDestinationData{${super.toString()}}"

}
