/*
 * Converts Android package data into app messages: package info into updated or installed app
 * records, and a package intent into an uninstalled record.
 */
package app.mapper

import android.content.Intent
import android.content.pm.PackageInfo
import app.message2.InstalledApp
import app.message2.UninstalledApp
import app.message2.UpdatedApp

interface PackageInfoConverter {

    fun toAppInfo(infoApp: PackageInfo): UpdatedApp
    fun toAppInfoFlagged(infoApp: PackageInfo): InstalledApp
    fun toPackageEvent(infoApp: Intent, timestamp: Long): UninstalledApp
}
